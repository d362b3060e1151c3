/*
 * Gives typed access to the eleven required views of the trade detail layout through final public
 * fields: one ImageView and ten TextViews. Both inflate overloads build the view tree from
 * R.layout.activity_ewallet_trade_detail and pass the root to bind. The private constructor can
 * only be reached through bind, which looks up every child by id. bind either returns an instance
 * with every field filled or throws, so a binding a caller holds never has a null view field.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityEwalletTradeDetailBinding implements ViewBinding {
    /**
     * Root of the inflated or bound tree, handed back by getRoot(); every public field below is a
     * descendant of it.
     */
    private final LinearLayout rootView;

    public final ImageView imvTradeIcon;

    public final TextView txvItem1Left;

    public final TextView txvItem1Right;

    public final TextView txvItem2Left;

    public final TextView txvItem2Right;

    public final TextView txvItem3Left;

    public final TextView txvItem3Right;

    public final TextView txvItem4Left;

    public final TextView txvItem4Right;

    public final TextView txvTradeIconMoney;

    public final TextView txvTradeIconType;

    /**
     * Private and only stores references, so the non-null guarantee for each field comes entirely
     * from the checks in bind.
     */
    private ActivityEwalletTradeDetailBinding(LinearLayout rootView, ImageView imvTradeIcon,
            TextView txvItem1Left, TextView txvItem1Right, TextView txvItem2Left,
            TextView txvItem2Right, TextView txvItem3Left, TextView txvItem3Right,
            TextView txvItem4Left, TextView txvItem4Right, TextView txvTradeIconMoney,
            TextView txvTradeIconType) {
        this.rootView = rootView;
        this.imvTradeIcon = imvTradeIcon;
        this.txvItem1Left = txvItem1Left;
        this.txvItem1Right = txvItem1Right;
        this.txvItem2Left = txvItem2Left;
        this.txvItem2Right = txvItem2Right;
        this.txvItem3Left = txvItem3Left;
        this.txvItem3Right = txvItem3Right;
        this.txvItem4Left = txvItem4Left;
        this.txvItem4Right = txvItem4Right;
        this.txvTradeIconMoney = txvTradeIconMoney;
        this.txvTradeIconType = txvTradeIconType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEwalletTradeDetailBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to generate layout params for the root
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityEwalletTradeDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params from
        // parent without adding the view. Attaching is then done by addView, so bind always
        // receives the inflated root itself. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_ewallet_trade_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEwalletTradeDetailBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that failed. Lookups
        // run in field order, so only the first missing view is reported: if txvItem2Left and
        // txvItem4Right were both absent, the message would name txvItem2Left.
        missingId: {
            id = R.id.imvTradeIcon;
            // findChildViewById returns null rather than throwing when no view below the root
            // carries this id, which is why each lookup is followed by a null check.
            ImageView imvTradeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvTradeIcon == null) {
                break missingId;
            }

            id = R.id.txvItem1Left;
            TextView txvItem1Left = ViewBindings.findChildViewById(rootView, id);
            if (txvItem1Left == null) {
                break missingId;
            }

            id = R.id.txvItem1Right;
            TextView txvItem1Right = ViewBindings.findChildViewById(rootView, id);
            if (txvItem1Right == null) {
                break missingId;
            }

            id = R.id.txvItem2Left;
            TextView txvItem2Left = ViewBindings.findChildViewById(rootView, id);
            if (txvItem2Left == null) {
                break missingId;
            }

            id = R.id.txvItem2Right;
            TextView txvItem2Right = ViewBindings.findChildViewById(rootView, id);
            if (txvItem2Right == null) {
                break missingId;
            }

            id = R.id.txvItem3Left;
            TextView txvItem3Left = ViewBindings.findChildViewById(rootView, id);
            if (txvItem3Left == null) {
                break missingId;
            }

            id = R.id.txvItem3Right;
            TextView txvItem3Right = ViewBindings.findChildViewById(rootView, id);
            if (txvItem3Right == null) {
                break missingId;
            }

            id = R.id.txvItem4Left;
            TextView txvItem4Left = ViewBindings.findChildViewById(rootView, id);
            if (txvItem4Left == null) {
                break missingId;
            }

            id = R.id.txvItem4Right;
            TextView txvItem4Right = ViewBindings.findChildViewById(rootView, id);
            if (txvItem4Right == null) {
                break missingId;
            }

            id = R.id.txvTradeIconMoney;
            TextView txvTradeIconMoney = ViewBindings.findChildViewById(rootView, id);
            if (txvTradeIconMoney == null) {
                break missingId;
            }

            id = R.id.txvTradeIconType;
            TextView txvTradeIconType = ViewBindings.findChildViewById(rootView, id);
            if (txvTradeIconType == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here even though every lookup succeeded.
            return new ActivityEwalletTradeDetailBinding((LinearLayout) rootView, imvTradeIcon,
                    txvItem1Left, txvItem1Right, txvItem2Left, txvItem2Right, txvItem3Left,
                    txvItem3Right, txvItem4Left, txvItem4Right, txvTradeIconMoney, txvTradeIconType);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // "package:type/name" string, so the message reads like "Missing required view with ID:
        // <package>:id/imvTradeIcon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
