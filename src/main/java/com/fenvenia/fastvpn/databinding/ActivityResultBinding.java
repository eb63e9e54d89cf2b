/*
 * Inflates the result screen layout and checks fifteen child views through nested null tests,
 * reporting the first absent one by resource name in a NullPointerException. When all are found,
 * the root is cast to ConstraintLayout and a binding is built whose fields expose the ad
 * container, close button, result texts and their containers. Callers read views only through
 * these fields after inflate returns.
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

/**
 * Removing item_beat, item_down, item_up or root from the layout makes inflate throw, even though
 * this class keeps no field for them.
 */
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

    /**
     * The constructor only stores references and checks nothing, so a direct call with nulls
     * yields null fields, unlike inflate.
     */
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

    /**
     * Passes no parent, so the view gets no parent layout parameters and is not attached anywhere.
     */
    public static ActivityResultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the view is added before any lookup, so if a lookup then fails
     * the inflated view stays in viewGroup when the exception propagates.
     */
    public static ActivityResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Example: with ad_container, beat_user and beat_user_tv present but close absent,
        // missingId was set to R.id.close just before that lookup, and the message ends with the
        // resource name of close.
        int missingId = R.id.ad_container;
        FrameLayout adContainer = inflate.findViewById(R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.beat_user;
            LinearLayout beatUser = inflate.findViewById(R.id.beat_user);
            if (beatUser != null) {
                missingId = R.id.beat_user_tv;
                TextView beatUserTv = inflate.findViewById(R.id.beat_user_tv);
                if (beatUserTv != null) {
                    missingId = R.id.close;
                    ImageView close = inflate.findViewById(R.id.close);
                    if (close != null) {
                        missingId = R.id.item_beat;
                        LinearLayout itemBeat = inflate.findViewById(R.id.item_beat);
                        if (itemBeat != null) {
                            missingId = R.id.item_down;
                            LinearLayout itemDown = inflate.findViewById(R.id.item_down);
                            if (itemDown != null) {
                                missingId = R.id.item_up;
                                LinearLayout itemUp = inflate.findViewById(R.id.item_up);
                                if (itemUp != null) {
                                    missingId = R.id.item_time;
                                    LinearLayout itemTime = inflate.findViewById(R.id.item_time);
                                    if (itemTime != null) {
                                        missingId = R.id.result_city;
                                        TextView resultCity = inflate.findViewById(R.id.result_city);
                                        if (resultCity != null) {
                                            missingId = R.id.result_container;
                                            // findViewById is generic, so if result_container were
                                            // another view type the assignment would throw
                                            // ClassCastException instead of reaching the
                                            // missing-view message.
                                            ConstraintLayout resultContainer = inflate.findViewById(R.id.result_container);
                                            if (resultContainer != null) {
                                                missingId = R.id.result_country;
                                                TextView resultCountry = inflate.findViewById(R.id.result_country);
                                                if (resultCountry != null) {
                                                    missingId = R.id.result_ip;
                                                    TextView resultIp = inflate.findViewById(R.id.result_ip);
                                                    if (resultIp != null) {
                                                        missingId = R.id.result_time;
                                                        TextView resultTime = inflate.findViewById(R.id.result_time);
                                                        if (resultTime != null) {
                                                            missingId = R.id.result_tv;
                                                            TextView resultTv = inflate.findViewById(R.id.result_tv);
                                                            if (resultTv != null) {
                                                                missingId = R.id.root;
                                                                // View.findViewById also tests the view it is called
                                                                // on, so this check passes when the top element
                                                                // itself carries the id root.
                                                                ConstraintLayout root = inflate.findViewById(R.id.root);
                                                                if (root != null) {
                                                                    // Cast after every lookup; the top element must be a
                                                                    // ConstraintLayout.
                                                                    ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                                    return new ActivityResultBinding(rootView, adContainer, beatUser, beatUserTv, close, itemBeat, itemDown, itemUp, itemTime, resultCity, resultContainer, resultCountry, resultIp, resultTime, resultTv, root);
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
        // getResourceName returns the full package:type/entry name for missingId, making the
        // missing view identifiable in the crash message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
