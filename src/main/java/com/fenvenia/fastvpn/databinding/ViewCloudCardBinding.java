package com.fenvenia.fastvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvenia.fastvpn.R;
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

    public static ViewCloudCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_cloud_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.city_tv;
        TextView textView = (TextView) inflate.findViewById(R.id.city_tv);
        if (textView != null) {
            i = R.id.connected_cl;
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.connected_cl);
            if (constraintLayout != null) {
                i = R.id.connected_time_tv;
                TextView textView2 = (TextView) inflate.findViewById(R.id.connected_time_tv);
                if (textView2 != null) {
                    i = R.id.img;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.img);
                    if (constraintLayout2 != null) {
                        i = R.id.connected_iv;
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.connected_iv);
                        if (imageView != null) {
                            i = R.id.country_tv;
                            TextView textView3 = (TextView) inflate.findViewById(R.id.country_tv);
                            if (textView3 != null) {
                                i = R.id.guide_anim;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) inflate.findViewById(R.id.guide_anim);
                                if (lottieAnimationView != null) {
                                    i = R.id.img_iv;
                                    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.img_iv);
                                    if (imageView2 != null) {
                                        i = R.id.progress_text;
                                        ProgressTextView progressTextView = (ProgressTextView) inflate.findViewById(R.id.progress_text);
                                        if (progressTextView != null) {
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                            return new ViewCloudCardBinding(constraintLayout3, textView, constraintLayout, textView2, constraintLayout2, imageView, textView3, lottieAnimationView, imageView2, progressTextView);
                                        }
                                    }
                                }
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
