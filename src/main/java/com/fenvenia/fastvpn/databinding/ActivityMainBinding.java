package com.fenvenia.fastvpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvenia.fastvpn.widget.CloudCardView;

public final class ActivityMainBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final CloudCardView guideCard;
    public final View guideCover;
    public final TextView indicatorTv;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    public ActivityMainBinding(ConstraintLayout rootView, FrameLayout adContainer, CloudCardView guideCard, View guideCover, TextView indicatorTv, RecyclerView recyclerView, TextView guideTv) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.guideCard = guideCard;
        this.guideCover = guideCover;
        this.indicatorTv = indicatorTv;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
