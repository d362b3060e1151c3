/*
 * Binds the item_tags layout, whose root is itself the only view of interest: bind needs no id
 * lookup and exposes the root both through getRoot and as txvItem.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextViewDrawableCenter;

public final class ItemTagsBinding implements ViewBinding {
    @NonNull
    private final RoundTextViewDrawableCenter rootView;

    @NonNull
    public final RoundTextViewDrawableCenter txvItem;

    private ItemTagsBinding(@NonNull RoundTextViewDrawableCenter rootView,
            @NonNull RoundTextViewDrawableCenter txvItem) {
        this.rootView = rootView;
        this.txvItem = txvItem;
    }

    @Override
    @NonNull
    public RoundTextViewDrawableCenter getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is still done by hand so that bind gets the inflated view rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagsBinding bind(@NonNull View rootView) {
        // With no lookup that could fail, this explicit check is the only test of the argument in
        // bind; a null root is rejected before the casts.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // txvItem is the root itself, so both fields hold one reference; a root of another class
        // throws ClassCastException here.
        RoundTextViewDrawableCenter txvItem = (RoundTextViewDrawableCenter) rootView;

        return new ItemTagsBinding((RoundTextViewDrawableCenter) rootView, txvItem);
    }
}
