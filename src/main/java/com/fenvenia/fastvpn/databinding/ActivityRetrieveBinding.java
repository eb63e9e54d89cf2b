package com.fenvenia.fastvpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRetrieveBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final ImageView back;
    public final TextView disconnect;
    public final TextView later;
    public final ImageView loading;
    public final LinearLayout loadingRoot;
    public final ConstraintLayout rootView;

    public ActivityRetrieveBinding(ConstraintLayout rootView, FrameLayout adContainer, ImageView back, TextView disconnect, ImageView img1, TextView later, ImageView img, LinearLayout loadingRoot, ConstraintLayout root, TextView text1, TextView text2) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.back = back;
        this.disconnect = disconnect;
        this.later = later;
        this.loading = img;
        this.loadingRoot = loadingRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
