package com.fenvenia.fastvpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
}
