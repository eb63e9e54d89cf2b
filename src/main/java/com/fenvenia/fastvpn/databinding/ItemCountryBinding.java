package com.fenvenia.fastvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.fenvenia.fastvpn.R;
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

    public static ItemCountryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_country, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.card;
        CloudCardView cloudCardView = (CloudCardView) inflate.findViewById(R.id.card);
        if (cloudCardView != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            return new ItemCountryBinding(frameLayout, cloudCardView);
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
