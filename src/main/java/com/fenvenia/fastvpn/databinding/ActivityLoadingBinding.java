/*
 * Inflates the loading screen layout and confirms that its image, label and progress bar all
 * exist, throwing with the resource name of the first one that is absent; only the root layout and
 * the progress bar are kept as fields for callers.
 */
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

    /**
     * The inflater is always told not to attach, so the parent only supplies layout parameters;
     * when attachToParent is true the view is added here instead, which requires a non-null
     * viewGroup.
     */
    public static ActivityLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId is updated before each lookup, so a null result already names that view; a
        // layout lacking loading_text reports loading_text, not content.
        int missingId = R.id.content;
        ImageView content = inflate.findViewById(R.id.content);
        if (content != null) {
            missingId = R.id.loading_text;
            TextView loadingText = inflate.findViewById(R.id.loading_text);
            if (loadingText != null) {
                missingId = R.id.progress;
                ProgressBar progress = inflate.findViewById(R.id.progress);
                if (progress != null) {
                    ConstraintLayout rootView = (ConstraintLayout) inflate;
                    return new ActivityLoadingBinding(rootView, content, loadingText, progress);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
