/*
 * Binds the item_support_bank layout, a LinearLayout root holding an ImageView and a TextView that
 * are found by id. inflate inflates the layout detached, adds it to the parent on request and
 * passes the root to bind. bind returns a binding only if both views exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemSupportBankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvModelIcon;

    @NonNull
    public final TextView txvModelName;

    private ItemSupportBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvModelIcon,
            @NonNull TextView txvModelName) {
        this.rootView = rootView;
        this.imvModelIcon = imvModelIcon;
        this.txvModelName = txvModelName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSupportBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSupportBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but attaching by hand gives the root matching LayoutParams while
        // keeping the inflated root, not the parent, as what bind sees; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_support_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSupportBankBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block; its id is then reported.
        int id;
        // imvModelIcon is checked first, so if both views are absent the error names imvModelIcon
        // and txvModelName is never looked up.
        missingId: {
            id = R.id.imvModelIcon;
            ImageView imvModelIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvModelIcon == null) {
                break missingId;
            }

            id = R.id.txvModelName;
            TextView txvModelName = ViewBindings.findChildViewById(rootView, id);
            if (txvModelName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; a root of a different class throws
            // ClassCastException instead of returning.
            return new ItemSupportBankBinding((LinearLayout) rootView, imvModelIcon, txvModelName);
        }
        // getResourceName yields the package:type/entry form, so the message names the absent view
        // in readable form rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
