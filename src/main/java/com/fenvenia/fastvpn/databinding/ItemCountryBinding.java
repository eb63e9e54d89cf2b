/*
 * Inflates the list item layout, makes one lookup for the card view and throws with its resource
 * name if it is absent; otherwise the root is cast to FrameLayout and both are stored in the
 * binding.
 */
package com.fenvenia.fastvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.fenvenia.fastvpn.R;
import com.fenvenia.fastvpn.widget.CloudCardView;

public final class ItemCountryBinding implements ViewBinding {
    public final CloudCardView card;
    public final FrameLayout rootView;

    public ItemCountryBinding(FrameLayout rootView, CloudCardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The inflater never attaches; with attachToParent false the item view comes back detached,
     * leaving attachment to the caller, while viewGroup still supplies layout parameters.
     */
    public static ItemCountryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_country, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int missingId = R.id.card;
        CloudCardView card = inflate.findViewById(R.id.card);
        if (card != null) {
            FrameLayout rootView = (FrameLayout) inflate;
            return new ItemCountryBinding(rootView, card);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
