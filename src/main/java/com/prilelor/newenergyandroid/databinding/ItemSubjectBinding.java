/*
 * Binds the item_subject layout, a LinearLayout root with one required TextView, by the same
 * inflate-then-bind path: inflate ends in bind, which finds txvSubject by id or throws a
 * NullPointerException naming the missing id.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemSubjectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txvSubject;

    /**
     * Private; bind is the only caller and passes a view it has already found, so it is non-null.
     */
    private ItemSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView txvSubject) {
        this.rootView = rootView;
        this.txvSubject = txvSubject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand lets bind receive the inflated root, not the parent; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubjectBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; its id is then reported.
        int id;
        missingId: {
            id = R.id.txvSubject;
            // A view with this id that is not a TextView fails with ClassCastException rather than
            // reaching the missing-view path.
            TextView txvSubject = ViewBindings.findChildViewById(rootView, id);
            if (txvSubject == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout; a root of
            // another class throws ClassCastException.
            return new ItemSubjectBinding((LinearLayout) rootView, txvSubject);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
