package com.fenvenia.fastvpn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.fenvenia.fastvpn.widget.CloudCardView;

public final class ItemCountryBinding implements ViewBinding {
    public final CloudCardView card;
    public final FrameLayout rootView;

    public ItemCountryBinding(FrameLayout rootView, CloudCardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
