/*
 * Gives typed access to the views of the exrecharge layout through 27 final fields. These are two
 * RoundTextViews, an EditText, two ImageViews, a NestedScrollView, several LinearLayout and
 * RelativeLayout sections, and text views. inflate builds R.layout.activity_exrecharge and hands
 * the root to bind. bind looks up 26 of the views by id in field order and takes llRootView from
 * the root itself. It then either returns a binding with every field filled or throws naming the
 * first id it could not find. The root must be a RelativeLayout, since bind casts it twice.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityExrechargeBinding implements ViewBinding {
    /**
     * The bound root, returned by getRoot(); bind stores the same object in llRootView.
     */
    private final RelativeLayout rootView;

    public final RoundTextView btnCancel;

    public final RoundTextView btnOk;

    public final EditText editCode;

    public final TextView getCode;

    public final TextView getHelp;

    public final TextView labMoney1;

    public final TextView labMoney2;

    public final LinearLayout llLayout;

    /**
     * Not looked up by id but filled by casting the root in bind, so llRootView and getRoot() are
     * one view.
     */
    public final RelativeLayout llRootView;

    public final LinearLayout llSuccess;

    public final LinearLayout llTopLayout;

    public final NestedScrollView mNestedScrollView;

    public final RelativeLayout rlCode;

    public final RelativeLayout rlCode2;

    public final ImageView rlCodeImg;

    public final ImageView rlCodeImg2;

    public final RelativeLayout rlFail;

    public final RelativeLayout rlMoney2;

    public final RelativeLayout rlNoNetwork;

    public final TextView txvCode;

    public final TextView txvCode2;

    public final TextView txvEmptyTitle;

    public final TextView txvInfo;

    public final TextView txvMoneyCode;

    public final TextView txvMoneyCode2;

    public final TextView txvMsg;

    public final TextView txvMsg2;

    /**
     * Private; the argument list in bind must match this parameter order exactly. Many neighbours
     * share a type, so swapping txvCode and txvCode2, or rlCode and rlCode2, would still compile
     * but bind the wrong views.
     */
    private ActivityExrechargeBinding(RelativeLayout rootView, RoundTextView btnCancel,
            RoundTextView btnOk, EditText editCode, TextView getCode, TextView getHelp,
            TextView labMoney1, TextView labMoney2, LinearLayout llLayout,
            RelativeLayout llRootView, LinearLayout llSuccess, LinearLayout llTopLayout,
            NestedScrollView mNestedScrollView, RelativeLayout rlCode, RelativeLayout rlCode2,
            ImageView rlCodeImg, ImageView rlCodeImg2, RelativeLayout rlFail,
            RelativeLayout rlMoney2, RelativeLayout rlNoNetwork, TextView txvCode, TextView txvCode2,
            TextView txvEmptyTitle, TextView txvInfo, TextView txvMoneyCode,
            TextView txvMoneyCode2, TextView txvMsg, TextView txvMsg2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.editCode = editCode;
        this.getCode = getCode;
        this.getHelp = getHelp;
        this.labMoney1 = labMoney1;
        this.labMoney2 = labMoney2;
        this.llLayout = llLayout;
        this.llRootView = llRootView;
        this.llSuccess = llSuccess;
        this.llTopLayout = llTopLayout;
        this.mNestedScrollView = mNestedScrollView;
        this.rlCode = rlCode;
        this.rlCode2 = rlCode2;
        this.rlCodeImg = rlCodeImg;
        this.rlCodeImg2 = rlCodeImg2;
        this.rlFail = rlFail;
        this.rlMoney2 = rlMoney2;
        this.rlNoNetwork = rlNoNetwork;
        this.txvCode = txvCode;
        this.txvCode2 = txvCode2;
        this.txvEmptyTitle = txvEmptyTitle;
        this.txvInfo = txvInfo;
        this.txvMoneyCode = txvMoneyCode;
        this.txvMoneyCode2 = txvMoneyCode2;
        this.txvMsg = txvMsg;
        this.txvMsg2 = txvMsg2;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityExrechargeBinding inflate(LayoutInflater inflater) {
        // Without a parent the root gets no generated layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityExrechargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here because attachToRoot is false. The optional
        // attach is done by addView afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_exrecharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExrechargeBinding bind(View rootView) {
        int id;
        // id is assigned before every lookup so that a break leaves it holding the failing id.
        // Lookups run in field order, so with txvCode and txvMsg both missing, the exception names
        // txvCode, because it is checked first.
        missingId: {
            id = R.id.btnCancel;
            RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            RoundTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.editCode;
            // findChildViewById is generic and its result is cast to EditText on assignment. A
            // different widget type with this id throws ClassCastException, while a missing id
            // gives null and breaks out.
            EditText editCode = ViewBindings.findChildViewById(rootView, id);
            if (editCode == null) {
                break missingId;
            }

            id = R.id.getCode;
            TextView getCode = ViewBindings.findChildViewById(rootView, id);
            if (getCode == null) {
                break missingId;
            }

            id = R.id.getHelp;
            TextView getHelp = ViewBindings.findChildViewById(rootView, id);
            if (getHelp == null) {
                break missingId;
            }

            id = R.id.labMoney1;
            TextView labMoney1 = ViewBindings.findChildViewById(rootView, id);
            if (labMoney1 == null) {
                break missingId;
            }

            id = R.id.labMoney2;
            TextView labMoney2 = ViewBindings.findChildViewById(rootView, id);
            if (labMoney2 == null) {
                break missingId;
            }

            id = R.id.llLayout;
            LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            // No lookup or null check is needed: the root itself is the value. It sits between
            // llLayout and llSuccess, so a root that is not a RelativeLayout throws
            // ClassCastException after the first eight lookups pass and before the remaining ones
            // run.
            RelativeLayout llRootView = (RelativeLayout) rootView;

            id = R.id.llSuccess;
            LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess == null) {
                break missingId;
            }

            id = R.id.llTopLayout;
            LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTopLayout == null) {
                break missingId;
            }

            id = R.id.mNestedScrollView;
            // NestedScrollView comes from androidx.core; the lookup checks the type just as it
            // does for the framework widgets.
            NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mNestedScrollView == null) {
                break missingId;
            }

            id = R.id.rlCode;
            RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCode == null) {
                break missingId;
            }

            id = R.id.rlCode2;
            RelativeLayout rlCode2 = ViewBindings.findChildViewById(rootView, id);
            if (rlCode2 == null) {
                break missingId;
            }

            id = R.id.rlCodeImg;
            // rlCodeImg and rlCodeImg2 are ImageViews despite the prefix shared with the
            // RelativeLayout fields, so their declared type must match the layout, not the name
            // pattern.
            ImageView rlCodeImg = ViewBindings.findChildViewById(rootView, id);
            if (rlCodeImg == null) {
                break missingId;
            }

            id = R.id.rlCodeImg2;
            ImageView rlCodeImg2 = ViewBindings.findChildViewById(rootView, id);
            if (rlCodeImg2 == null) {
                break missingId;
            }

            id = R.id.rlFail;
            RelativeLayout rlFail = ViewBindings.findChildViewById(rootView, id);
            if (rlFail == null) {
                break missingId;
            }

            id = R.id.rlMoney2;
            RelativeLayout rlMoney2 = ViewBindings.findChildViewById(rootView, id);
            if (rlMoney2 == null) {
                break missingId;
            }

            id = R.id.rlNoNetwork;
            RelativeLayout rlNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (rlNoNetwork == null) {
                break missingId;
            }

            id = R.id.txvCode;
            TextView txvCode = ViewBindings.findChildViewById(rootView, id);
            if (txvCode == null) {
                break missingId;
            }

            id = R.id.txvCode2;
            TextView txvCode2 = ViewBindings.findChildViewById(rootView, id);
            if (txvCode2 == null) {
                break missingId;
            }

            id = R.id.txvEmptyTitle;
            TextView txvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.txvInfo;
            TextView txvInfo = ViewBindings.findChildViewById(rootView, id);
            if (txvInfo == null) {
                break missingId;
            }

            id = R.id.txvMoneyCode;
            TextView txvMoneyCode = ViewBindings.findChildViewById(rootView, id);
            if (txvMoneyCode == null) {
                break missingId;
            }

            id = R.id.txvMoneyCode2;
            TextView txvMoneyCode2 = ViewBindings.findChildViewById(rootView, id);
            if (txvMoneyCode2 == null) {
                break missingId;
            }

            id = R.id.txvMsg;
            TextView txvMsg = ViewBindings.findChildViewById(rootView, id);
            if (txvMsg == null) {
                break missingId;
            }

            id = R.id.txvMsg2;
            TextView txvMsg2 = ViewBindings.findChildViewById(rootView, id);
            if (txvMsg2 == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail here, because the cast for llRootView
            // already succeeded on that object.
            return new ActivityExrechargeBinding((RelativeLayout) rootView, btnCancel, btnOk,
                    editCode, getCode, getHelp, labMoney1, labMoney2, llLayout, llRootView,
                    llSuccess, llTopLayout, mNestedScrollView, rlCode, rlCode2, rlCodeImg,
                    rlCodeImg2, rlFail, rlMoney2, rlNoNetwork, txvCode, txvCode2, txvEmptyTitle,
                    txvInfo, txvMoneyCode, txvMoneyCode2, txvMsg, txvMsg2);
        }
        // Only reached through a break. getResourceName turns the failing id into a
        // "package:type/name" string, so the message reads like "Missing required view with ID:
        // <package>:id/txvMsg2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
