package com.fenvenia.fastvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvenia.fastvpn.R;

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

    public static ActivityLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.content;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.content);
        if (imageView != null) {
            i = R.id.loading_text;
            TextView textView = (TextView) inflate.findViewById(R.id.loading_text);
            if (textView != null) {
                i = R.id.progress;
                ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress);
                if (progressBar != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    return new ActivityLoadingBinding(constraintLayout, imageView, textView, progressBar);
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
