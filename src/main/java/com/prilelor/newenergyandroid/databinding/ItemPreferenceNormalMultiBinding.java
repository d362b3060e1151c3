/*
 * Binds the item_preference_normal_multi layout to the same pair of views that
 * ItemPreferenceNormalBinding exposes, a FlowLayout list and a title TextView under a LinearLayout
 * root, but from a separate layout resource. Control runs from inflate to bind, which looks up
 * both children by id. bind returns the binding, or throws naming the first child it cannot find.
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

public final class ItemPreferenceNormalMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flPreferenceList;

  @NonNull
  public final TextView txvPreferenceTitle;

  private ItemPreferenceNormalMultiBinding(@NonNull LinearLayout rootView,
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
  public static ItemPreferenceNormalMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferenceNormalMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is what sets this class apart from
    // ItemPreferenceNormalBinding; attachToParent false keeps the returned view as the layout root
    // for bind.
    View root = inflater.inflate(R.layout.item_preference_normal_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferenceNormalMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves it on the view that was not found,
    // for example R.id.txvPreferenceTitle when only the title is missing; getResourceName below
    // turns that id into the message.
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

      // The cast to LinearLayout runs only after both lookups succeed, so a different root type
      // throws ClassCastException rather than the missing-id error.
      return new ItemPreferenceNormalMultiBinding((LinearLayout) rootView, flPreferenceList,
          txvPreferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
