/*
 * Inflates the card layout and verifies nine child views in nested order, throwing with the
 * resource name of the first absent one. On success the root is cast to ConstraintLayout and a
 * binding is built exposing the city and country texts, the connected section with its time text,
 * two images, a Lottie animation and a progress text. Every lookup is tied to a view type, so the
 * layout's declared types must match or the assignment fails.
 */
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
    /**
     * Populated from the view with id connected_iv, so edits to connected_iv change what this
     * field refers to.
     */
    public final ImageView countryIv;
    public final TextView countryTv;
    public final LottieAnimationView guideAnim;
    public final ImageView imgIv;
    public final ProgressTextView progressText;
    public final ConstraintLayout rootView;

    /**
     * img is received but not stored, and connectedIv is stored as countryIv.
     */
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

    /**
     * The inflater never attaches; when attachToParent is true addView is called on viewGroup,
     * which must then be non-null.
     */
    public static ViewCloudCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_cloud_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId always names the view being looked up next; with city_tv found but
        // connected_cl absent, connected_cl is reported.
        int missingId = R.id.city_tv;
        TextView cityTv = inflate.findViewById(R.id.city_tv);
        if (cityTv != null) {
            missingId = R.id.connected_cl;
            ConstraintLayout connectedCl = inflate.findViewById(R.id.connected_cl);
            if (connectedCl != null) {
                missingId = R.id.connected_time_tv;
                TextView connectedTimeTv = inflate.findViewById(R.id.connected_time_tv);
                if (connectedTimeTv != null) {
                    // findViewById is generic, so if img were not a ConstraintLayout this
                    // assignment would throw ClassCastException instead of producing the
                    // missing-view message.
                    missingId = R.id.img;
                    ConstraintLayout img = inflate.findViewById(R.id.img);
                    if (img != null) {
                        missingId = R.id.connected_iv;
                        ImageView connectedIv = inflate.findViewById(R.id.connected_iv);
                        if (connectedIv != null) {
                            missingId = R.id.country_tv;
                            TextView countryTv = inflate.findViewById(R.id.country_tv);
                            if (countryTv != null) {
                                missingId = R.id.guide_anim;
                                LottieAnimationView guideAnim = inflate.findViewById(R.id.guide_anim);
                                if (guideAnim != null) {
                                    missingId = R.id.img_iv;
                                    ImageView imgIv = inflate.findViewById(R.id.img_iv);
                                    if (imgIv != null) {
                                        // progress_text must resolve to ProgressTextView for the
                                        // same reason.
                                        missingId = R.id.progress_text;
                                        ProgressTextView progressText = inflate.findViewById(R.id.progress_text);
                                        if (progressText != null) {
                                            // Reached only after all nine lookups succeed; the top
                                            // element must be a ConstraintLayout.
                                            ConstraintLayout rootView = (ConstraintLayout) inflate;
                                            return new ViewCloudCardBinding(rootView, cityTv, connectedCl, connectedTimeTv, img, connectedIv, countryTv, guideAnim, imgIv, progressText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first absent id is reported, via getResourceName on missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
