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

    public static LayoutAdmobNativeAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_admob_native_ad, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.body;
        TextView textView = (TextView) inflate.findViewById(R.id.body);
        if (textView != null) {
            i = R.id.call_to_action;
            TextView textView2 = (TextView) inflate.findViewById(R.id.call_to_action);
            if (textView2 != null) {
                i = R.id.icon;
                ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
                if (imageView != null) {
                    i = R.id.image;
                    MediaView mediaView = (MediaView) inflate.findViewById(R.id.image);
                    if (mediaView != null) {
                        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) inflate;
                        i = R.id.title;
                        TextView textView3 = (TextView) inflate.findViewById(R.id.title);
                        if (textView3 != null) {
                            return new LayoutAdmobNativeAdBinding(unifiedNativeAdView, textView, textView2, imageView, mediaView, unifiedNativeAdView, textView3);
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
