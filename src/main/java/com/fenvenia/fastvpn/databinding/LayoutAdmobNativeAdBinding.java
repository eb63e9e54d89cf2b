/*
 * Inflates the native ad layout, whose top element is a UnifiedNativeAdView from the Google Mobile
 * Ads library, and looks up the body, call-to-action, icon, media image and title views. The first
 * absent view stops inflation with a NullPointerException naming it. The returned binding exposes
 * the ad view twice, as rootView and nativeAdView, plus each asset view.
 */
package com.fenvenia.fastvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenvenia.fastvpn.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public final class LayoutAdmobNativeAdBinding implements ViewBinding {
    public final TextView body;
    public final TextView callToAction;
    public final ImageView icon;
    public final MediaView image;
    public final UnifiedNativeAdView nativeAdView;
    public final UnifiedNativeAdView rootView;
    public final TextView title;

    /**
     * inflate passes the same instance for rootView and nativeAdView, so both fields always refer
     * to one object when built that way.
     */
    public LayoutAdmobNativeAdBinding(UnifiedNativeAdView rootView, TextView body, TextView callToAction, ImageView icon, MediaView image, UnifiedNativeAdView nativeAdView, TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.image = image;
        this.nativeAdView = nativeAdView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static LayoutAdmobNativeAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_admob_native_ad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Lookups run body, call_to_action, icon, image, title; with body and icon present but
        // call_to_action absent, call_to_action is reported.
        int missingId = R.id.body;
        TextView body = inflate.findViewById(R.id.body);
        if (body != null) {
            missingId = R.id.call_to_action;
            TextView callToAction = inflate.findViewById(R.id.call_to_action);
            if (callToAction != null) {
                missingId = R.id.icon;
                ImageView icon = inflate.findViewById(R.id.icon);
                if (icon != null) {
                    missingId = R.id.image;
                    MediaView image = inflate.findViewById(R.id.image);
                    if (image != null) {
                        // The cast happens before the title lookup and the ad view has no id
                        // lookup of its own, so a root of another type throws ClassCastException
                        // here even if title is also missing.
                        UnifiedNativeAdView rootView = (UnifiedNativeAdView) inflate;
                        missingId = R.id.title;
                        TextView title = inflate.findViewById(R.id.title);
                        if (title != null) {
                            return new LayoutAdmobNativeAdBinding(rootView, body, callToAction, icon, image, rootView, title);
                        }
                    }
                }
            }
        }
        // Only the first absent id is reported, through its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
