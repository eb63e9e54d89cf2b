/*
 * Inflates the retrieve screen layout, looks up ten child views one after another, and throws with
 * the resource name of the first that is absent. When all are present, the root is cast to
 * ConstraintLayout and a binding exposing the ad container, back and disconnect controls, the
 * later text, an image and the loading row is returned.
 */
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
    /**
     * Filled from the view with id img, so layout changes to img affect what this field points at.
     */
    public final ImageView loading;
    public final LinearLayout loadingRoot;
    public final ConstraintLayout rootView;

    /**
     * Parameters follow lookup order; img1, root, text1 and text2 are required by inflate but not
     * stored, and img becomes loading.
     */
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

    /**
     * Passes no parent, so the view is returned detached without parent layout parameters.
     */
    public static ActivityRetrieveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRetrieveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so viewGroup must be non-null
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_retrieve, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId names the view about to be looked up; with back found but disconnect absent,
        // the message ends with the resource name of disconnect.
        int missingId = R.id.ad_container;
        FrameLayout adContainer = inflate.findViewById(R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.back;
            ImageView back = inflate.findViewById(R.id.back);
            if (back != null) {
                missingId = R.id.disconnect;
                TextView disconnect = inflate.findViewById(R.id.disconnect);
                if (disconnect != null) {
                    missingId = R.id.img1;
                    ImageView img1 = inflate.findViewById(R.id.img1);
                    if (img1 != null) {
                        missingId = R.id.later;
                        TextView later = inflate.findViewById(R.id.later);
                        if (later != null) {
                            // img is checked only after later, so a layout missing both reports
                            // later.
                            missingId = R.id.img;
                            ImageView img = inflate.findViewById(R.id.img);
                            if (img != null) {
                                missingId = R.id.loading_root;
                                LinearLayout loadingRoot = inflate.findViewById(R.id.loading_root);
                                if (loadingRoot != null) {
                                    missingId = R.id.root;
                                    ConstraintLayout root = inflate.findViewById(R.id.root);
                                    if (root != null) {
                                        missingId = R.id.text1;
                                        TextView text1 = inflate.findViewById(R.id.text1);
                                        if (text1 != null) {
                                            missingId = R.id.text2;
                                            TextView text2 = inflate.findViewById(R.id.text2);
                                            if (text2 != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // layout's root must be a ConstraintLayout.
                                                ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                return new ActivityRetrieveBinding(rootView, adContainer, back, disconnect, img1, later, img, loadingRoot, root, text1, text2);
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
        // Thrown on the first null lookup, naming it through getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
