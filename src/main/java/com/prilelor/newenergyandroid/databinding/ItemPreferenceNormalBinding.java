/*
 * Binds the item_preference_normal layout: a LinearLayout root holding a FlowLayout and a title
 * TextView. inflate inflates the layout, attaches the root if asked, and hands it to bind. bind
 * resolves the two children by id, then either returns the binding or throws NullPointerException
 * naming the first id that is absent.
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
import com.prilelor.newenergyandroid.widget.FlowLayout;

public final class ItemPreferenceNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flPreferenceList;

  @NonNull
  public final TextView txvPreferenceTitle;

  private ItemPreferenceNormalBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flPreferenceList, @NonNull TextView txvPreferenceTitle) {
    this.rootView = rootView;
    this.flPreferenceList = flPreferenceList;
    this.txvPreferenceTitle = txvPreferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind always receives the layout root;
    // attaching is done by the addView below, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_preference_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // flPreferenceList is looked up before txvPreferenceTitle, so when both are absent the error
    // names flPreferenceList. If that id belongs to a view that is not a FlowLayout, the lookup
    // fails with ClassCastException instead.
    missingId: {
      id = R.id.flPreferenceList;
      FlowLayout flPreferenceList = ViewBindings.findChildViewById(rootView, id);
      if (flPreferenceList == null) {
        break missingId;
      }

      id = R.id.txvPreferenceTitle;
      TextView txvPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvPreferenceTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type fails here only after both
      // children were found.
      return new ItemPreferenceNormalBinding((LinearLayout) rootView, flPreferenceList,
          txvPreferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
