package com.fenvenia.fastvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progress;

    public ActivityLoadingBinding(ConstraintLayout rootView, ImageView content, TextView loadingText, ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
