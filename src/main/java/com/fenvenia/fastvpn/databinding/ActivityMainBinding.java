/*
 * Inflates the main screen layout and looks up six child views in a fixed nested order, stopping
 * at the first absent one and throwing with its resource name. Otherwise it builds a binding whose
 * public fields give direct access to the ad container, guide card and cover, indicator text and
 * list. The top element is cast to ConstraintLayout, so the layout's root must be one.
 */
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

/**
 * Bindings returned by inflate never hold null fields, because the constructor is reached only
 * after every lookup succeeded.
 */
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

    /**
     * Uses no parent, so the root gets no parent layout parameters and is returned detached.
     */
    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Each missingId assignment precedes its lookup, so the message names the first absent
        // view; if both ad_container and guide_card were missing, only ad_container is reported.
        int missingId = R.id.ad_container;
        FrameLayout adContainer = inflate.findViewById(R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.guide_card;
            CloudCardView guideCard = inflate.findViewById(R.id.guide_card);
            if (guideCard != null) {
                missingId = R.id.guide_cover;
                View guideCover = inflate.findViewById(R.id.guide_cover);
                if (guideCover != null) {
                    missingId = R.id.indicator_tv;
                    TextView indicatorTv = inflate.findViewById(R.id.indicator_tv);
                    if (indicatorTv != null) {
                        missingId = R.id.recycler_view;
                        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
                        if (recyclerView != null) {
                            // guide_tv must exist for inflation to succeed even though the binding
                            // offers no field for it.
                            missingId = R.id.guide_tv;
                            TextView guideTv = inflate.findViewById(R.id.guide_tv);
                            if (guideTv != null) {
                                // The cast runs only after all lookups pass; a different root type
                                // throws ClassCastException here rather than the missing-view
                                // error.
                                ConstraintLayout rootView = (ConstraintLayout) inflate;
                                return new ActivityMainBinding(rootView, adContainer, guideCard, guideCover, indicatorTv, recyclerView, guideTv);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
