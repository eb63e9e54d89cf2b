package com.fenvenia.fastvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvenia.fastvpn.R;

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

    public static ActivityRetrieveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRetrieveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_retrieve, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.ad_container);
        if (frameLayout != null) {
            i = R.id.back;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.back);
            if (imageView != null) {
                i = R.id.disconnect;
                TextView textView = (TextView) inflate.findViewById(R.id.disconnect);
                if (textView != null) {
                    i = R.id.img1;
                    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.img1);
                    if (imageView2 != null) {
                        i = R.id.later;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.later);
                        if (textView2 != null) {
                            i = R.id.img;
                            ImageView imageView3 = (ImageView) inflate.findViewById(R.id.img);
                            if (imageView3 != null) {
                                i = R.id.loading_root;
                                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.loading_root);
                                if (linearLayout != null) {
                                    i = R.id.root;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.root);
                                    if (constraintLayout != null) {
                                        i = R.id.text1;
                                        TextView textView3 = (TextView) inflate.findViewById(R.id.text1);
                                        if (textView3 != null) {
                                            i = R.id.text2;
                                            TextView textView4 = (TextView) inflate.findViewById(R.id.text2);
                                            if (textView4 != null) {
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                return new ActivityRetrieveBinding(constraintLayout2, frameLayout, imageView, textView, imageView2, textView2, imageView3, linearLayout, constraintLayout, textView3, textView4);
                                            }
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
