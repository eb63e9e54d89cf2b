package com.fenvenia.fastvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvenia.fastvpn.R;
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

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.ad_container);
        if (frameLayout != null) {
            i = R.id.guide_card;
            CloudCardView cloudCardView = (CloudCardView) inflate.findViewById(R.id.guide_card);
            if (cloudCardView != null) {
                i = R.id.guide_cover;
                View findViewById = inflate.findViewById(R.id.guide_cover);
                if (findViewById != null) {
                    i = R.id.indicator_tv;
                    TextView textView = (TextView) inflate.findViewById(R.id.indicator_tv);
                    if (textView != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
                        if (recyclerView != null) {
                            i = R.id.guide_tv;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.guide_tv);
                            if (textView2 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                return new ActivityMainBinding(constraintLayout, frameLayout, cloudCardView, findViewById, textView, recyclerView, textView2);
                            }
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
