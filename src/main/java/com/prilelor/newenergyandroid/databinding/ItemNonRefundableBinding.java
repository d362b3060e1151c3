/*
 * Gives typed access to the four required child views of the item_non_refundable layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate that layout and hand its root to bind.
 * bind looks up each child id in turn and then either builds the binding through the private
 * constructor or throws, naming the first absent id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemNonRefundableBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imvRefundIcon;

    @NonNull
    public final TextView txvNonRefundableMsg;

    @NonNull
    public final TextView txvNonRefundableTime;

    @NonNull
    public final TextView txvNonRefundableTitle;

    /**
     * Only bind calls this, after it has checked that every argument is non-null.
     */
    private ItemNonRefundableBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imvRefundIcon, @NonNull TextView txvNonRefundableMsg,
            @NonNull TextView txvNonRefundableTime, @NonNull TextView txvNonRefundableTitle) {
        this.rootView = rootView;
        this.imvRefundIcon = imvRefundIcon;
        this.txvNonRefundableMsg = txvNonRefundableMsg;
        this.txvNonRefundableTime = txvNonRefundableTime;
        this.txvNonRefundableTitle = txvNonRefundableTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNonRefundableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNonRefundableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the item root, then attaches
        // through addView only when asked; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_non_refundable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order imvRefundIcon, txvNonRefundableMsg, txvNonRefundableTime,
     * txvNonRefundableTitle. If both the message and the title are missing, only the message id is
     * reported, because the first break ends the search. The root must be a RelativeLayout, or the
     * cast in the return throws ClassCastException.
     */
    @NonNull
    public static ItemNonRefundableBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.imvRefundIcon;
            ImageView imvRefundIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvRefundIcon == null) {
                break missingId;
            }

            id = R.id.txvNonRefundableMsg;
            TextView txvNonRefundableMsg = ViewBindings.findChildViewById(rootView, id);
            if (txvNonRefundableMsg == null) {
                break missingId;
            }

            id = R.id.txvNonRefundableTime;
            TextView txvNonRefundableTime = ViewBindings.findChildViewById(rootView, id);
            if (txvNonRefundableTime == null) {
                break missingId;
            }

            id = R.id.txvNonRefundableTitle;
            TextView txvNonRefundableTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvNonRefundableTitle == null) {
                break missingId;
            }

            return new ItemNonRefundableBinding((RelativeLayout) rootView, imvRefundIcon,
                    txvNonRefundableMsg, txvNonRefundableTime, txvNonRefundableTitle);
        }
        // getResourceName yields a name of the form package:id/entry; for example, a missing
        // txvNonRefundableTime gives a message ending in ":id/txvNonRefundableTime".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
