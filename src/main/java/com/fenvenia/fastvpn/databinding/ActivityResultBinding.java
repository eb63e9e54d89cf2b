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

public final class ActivityResultBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final LinearLayout beatUser;
    public final TextView beatUserTv;
    public final ImageView close;
    public final LinearLayout itemTime;
    public final TextView resultCity;
    public final ConstraintLayout resultContainer;
    public final TextView resultCountry;
    public final TextView resultIp;
    public final TextView resultTime;
    public final TextView resultTv;
    public final ConstraintLayout rootView;

    public ActivityResultBinding(ConstraintLayout rootView, FrameLayout adContainer, LinearLayout beatUser, TextView beatUserTv, ImageView close, LinearLayout itemBeat, LinearLayout itemDown, LinearLayout itemUp, LinearLayout itemTime, TextView resultCity, ConstraintLayout resultContainer, TextView resultCountry, TextView resultIp, TextView resultTime, TextView resultTv, ConstraintLayout root) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.beatUser = beatUser;
        this.beatUserTv = beatUserTv;
        this.close = close;
        this.itemTime = itemTime;
        this.resultCity = resultCity;
        this.resultContainer = resultContainer;
        this.resultCountry = resultCountry;
        this.resultIp = resultIp;
        this.resultTime = resultTime;
        this.resultTv = resultTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityResultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.ad_container);
        if (frameLayout != null) {
            i = R.id.beat_user;
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.beat_user);
            if (linearLayout != null) {
                i = R.id.beat_user_tv;
                TextView textView = (TextView) inflate.findViewById(R.id.beat_user_tv);
                if (textView != null) {
                    i = R.id.close;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.close);
                    if (imageView != null) {
                        i = R.id.item_beat;
                        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.item_beat);
                        if (linearLayout2 != null) {
                            i = R.id.item_down;
                            LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.item_down);
                            if (linearLayout3 != null) {
                                i = R.id.item_up;
                                LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.item_up);
                                if (linearLayout4 != null) {
                                    i = R.id.item_time;
                                    LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(R.id.item_time);
                                    if (linearLayout5 != null) {
                                        i = R.id.result_city;
                                        TextView textView2 = (TextView) inflate.findViewById(R.id.result_city);
                                        if (textView2 != null) {
                                            i = R.id.result_container;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.result_container);
                                            if (constraintLayout != null) {
                                                i = R.id.result_country;
                                                TextView textView3 = (TextView) inflate.findViewById(R.id.result_country);
                                                if (textView3 != null) {
                                                    i = R.id.result_ip;
                                                    TextView textView4 = (TextView) inflate.findViewById(R.id.result_ip);
                                                    if (textView4 != null) {
                                                        i = R.id.result_time;
                                                        TextView textView5 = (TextView) inflate.findViewById(R.id.result_time);
                                                        if (textView5 != null) {
                                                            i = R.id.result_tv;
                                                            TextView textView6 = (TextView) inflate.findViewById(R.id.result_tv);
                                                            if (textView6 != null) {
                                                                i = R.id.root;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.root);
                                                                if (constraintLayout2 != null) {
                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                                                                    return new ActivityResultBinding(constraintLayout3, frameLayout, linearLayout, textView, imageView, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView2, constraintLayout, textView3, textView4, textView5, textView6, constraintLayout2);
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
                        }
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
