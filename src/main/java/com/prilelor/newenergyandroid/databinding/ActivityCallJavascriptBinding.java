/*
 * Binds the activity_call_javascript layout to typed fields so callers can reach its controls
 * without their own lookups. Both inflate overloads build the view tree and hand it to bind, which
 * resolves every required child by id and passes the results to the private constructor. The root
 * LinearLayout also serves as activityMain, and eleven Buttons plus one DWebView are found beneath
 * it. The first id that cannot be found stops the bind with a NullPointerException naming that id,
 * so a returned binding has every field set.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.utils.dsbridge.DWebView;

public final class ActivityCallJavascriptBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and exposed only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself instead of searching for a child with
     * this id.
     */
    @NonNull
    public final LinearLayout activityMain;

    @NonNull
    public final Button addValue;

    @NonNull
    public final Button append;

    @NonNull
    public final Button asynAddValue;

    @NonNull
    public final Button asynGetInfo;

    @NonNull
    public final Button hasMethodAddValue;

    @NonNull
    public final Button hasMethodAsynAddValue;

    @NonNull
    public final Button hasMethodAsynXX;

    @NonNull
    public final Button hasMethodXX;

    @NonNull
    public final Button startTimer;

    @NonNull
    public final Button synAddValue;

    @NonNull
    public final Button synGetInfo;

    /**
     * Web view child; its type comes from the project's dsbridge package, not from android.webkit
     * directly.
     */
    @NonNull
    public final DWebView webview;

    private ActivityCallJavascriptBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityMain, @NonNull Button addValue, @NonNull Button append,
            @NonNull Button asynAddValue, @NonNull Button asynGetInfo,
            @NonNull Button hasMethodAddValue, @NonNull Button hasMethodAsynAddValue,
            @NonNull Button hasMethodAsynXX, @NonNull Button hasMethodXX,
            @NonNull Button startTimer, @NonNull Button synAddValue, @NonNull Button synGetInfo,
            @NonNull DWebView webview) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.addValue = addValue;
        this.append = append;
        this.asynAddValue = asynAddValue;
        this.asynGetInfo = asynGetInfo;
        this.hasMethodAddValue = hasMethodAddValue;
        this.hasMethodAsynAddValue = hasMethodAsynAddValue;
        this.hasMethodAsynXX = hasMethodAsynXX;
        this.hasMethodXX = hasMethodXX;
        this.startTimer = startTimer;
        this.synAddValue = synAddValue;
        this.synGetInfo = synGetInfo;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout, the view a caller attaches to a window or parent.
        return rootView;
    }

    @NonNull
    public static ActivityCallJavascriptBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout_* attributes have no parent to resolve
        // against and the returned tree is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallJavascriptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so parent only supplies LayoutParams here.
        // Attaching happens in the next step, which keeps the returned root the layout's own top
        // view and not the parent.
        View root = inflater.inflate(R.layout.activity_call_javascript, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null or this
            // call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallJavascriptBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Labeled block: every break jumps past the return to the error path below, so success
        // leaves only through the return.
        missingId: {
            // No lookup is needed because the layout's root is this view; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout activityMain = (LinearLayout) rootView;

            id = R.id.addValue;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and returns null when nothing matches. The cast to Button is unchecked, so a
            // different view type carrying this id would fail with ClassCastException.
            Button addValue = ViewBindings.findChildViewById(rootView, id);
            if (addValue == null) {
                break missingId;
            }

            id = R.id.append;
            Button append = ViewBindings.findChildViewById(rootView, id);
            if (append == null) {
                break missingId;
            }

            id = R.id.asynAddValue;
            Button asynAddValue = ViewBindings.findChildViewById(rootView, id);
            if (asynAddValue == null) {
                break missingId;
            }

            id = R.id.asynGetInfo;
            Button asynGetInfo = ViewBindings.findChildViewById(rootView, id);
            if (asynGetInfo == null) {
                break missingId;
            }

            id = R.id.hasMethodAddValue;
            Button hasMethodAddValue = ViewBindings.findChildViewById(rootView, id);
            if (hasMethodAddValue == null) {
                break missingId;
            }

            id = R.id.hasMethodAsynAddValue;
            Button hasMethodAsynAddValue = ViewBindings.findChildViewById(rootView, id);
            if (hasMethodAsynAddValue == null) {
                break missingId;
            }

            id = R.id.hasMethodAsynXX;
            Button hasMethodAsynXX = ViewBindings.findChildViewById(rootView, id);
            if (hasMethodAsynXX == null) {
                break missingId;
            }

            id = R.id.hasMethodXX;
            Button hasMethodXX = ViewBindings.findChildViewById(rootView, id);
            if (hasMethodXX == null) {
                break missingId;
            }

            id = R.id.startTimer;
            Button startTimer = ViewBindings.findChildViewById(rootView, id);
            if (startTimer == null) {
                break missingId;
            }

            id = R.id.synAddValue;
            Button synAddValue = ViewBindings.findChildViewById(rootView, id);
            if (synAddValue == null) {
                break missingId;
            }

            id = R.id.synGetInfo;
            Button synGetInfo = ViewBindings.findChildViewById(rootView, id);
            if (synGetInfo == null) {
                break missingId;
            }

            // The last lookup: reaching the return means all twelve child views were found.
            id = R.id.webview;
            DWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityCallJavascriptBinding((LinearLayout) rootView, activityMain,
                    addValue, append, asynAddValue, asynGetInfo, hasMethodAddValue,
                    hasMethodAsynAddValue, hasMethodAsynXX, hasMethodXX, startTimer, synAddValue,
                    synGetInfo, webview);
        }
        // getResourceName gives a package:type/entry string. Example: if append is absent, id
        // equals R.id.append at the break, and the message ends in id/append.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, in keeping with the fields' @NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
