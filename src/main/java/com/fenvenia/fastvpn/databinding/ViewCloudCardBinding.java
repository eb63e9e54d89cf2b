package com.fenvenia.fastvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvenia.fastvpn.widget.ProgressTextView;

public final class ViewCloudCardBinding implements ViewBinding {
    public final TextView cityTv;
    public final ConstraintLayout connectedCl;
    public final TextView connectedTimeTv;
    public final ImageView countryIv;
    public final TextView countryTv;
    public final LottieAnimationView guideAnim;
    public final ImageView imgIv;
    public final ProgressTextView progressText;
    public final ConstraintLayout rootView;

    public ViewCloudCardBinding(ConstraintLayout rootView, TextView cityTv, ConstraintLayout connectedCl, TextView connectedTimeTv, ConstraintLayout img, ImageView connectedIv, TextView countryTv, LottieAnimationView guideAnim, ImageView imgIv, ProgressTextView progressText) {
        this.rootView = rootView;
        this.cityTv = cityTv;
        this.connectedCl = connectedCl;
        this.connectedTimeTv = connectedTimeTv;
        this.countryIv = connectedIv;
        this.countryTv = countryTv;
        this.guideAnim = guideAnim;
        this.imgIv = imgIv;
        this.progressText = progressText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
