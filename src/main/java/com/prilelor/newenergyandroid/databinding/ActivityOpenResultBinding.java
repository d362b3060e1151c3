/*
 * Binds the activity_open_result layout to typed view references. inflate loads the layout and
 * hands its root to bind. bind looks up eight required child views by id and either builds an
 * immutable holder that exposes them as public final fields, or throws an error naming the first
 * id it could not find. getRoot returns the LinearLayout root that those views sit under.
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
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivityOpenResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnHome;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final RoundTextView btnSubmit2;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView reChangeTips;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final LinearLayout txvTips;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null.
   */
  private ActivityOpenResultBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnHome,
      @NonNull TextView btnRecharge, @NonNull RoundTextView btnSubmit,
      @NonNull RoundTextView btnSubmit2, @NonNull LinearLayout llBtn,
      @NonNull TextView reChangeTips, @NonNull TextView txvContent,
      @NonNull LinearLayout txvTips) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnRecharge = btnRecharge;
    this.btnSubmit = btnSubmit;
    this.btnSubmit2 = btnSubmit2;
    this.llBtn = llBtn;
    this.reChangeTips = reChangeTips;
    this.txvContent = txvContent;
    this.txvTips = txvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the layout_* attributes on the layout's root get no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params from
    // parent without adding the view, so attaching happens only in the next step.
    View root = inflater.inflate(R.layout.activity_open_result, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so when a check breaks out of this labeled
    // block, id still names the view that was missing.
    missingId: {
      id = R.id.btnHome;
      RoundTextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSubmit2;
      RoundTextView btnSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit2 == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.reChangeTips;
      TextView reChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (reChangeTips == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txvTips;
      LinearLayout txvTips = ViewBindings.findChildViewById(rootView, id);
      if (txvTips == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityOpenResultBinding((LinearLayout) rootView, btnHome, btnRecharge,
          btnSubmit, btnSubmit2, llBtn, reChangeTips, txvContent, txvTips);
    }
    // Example: btnHome and btnRecharge are found and btnSubmit is absent, so id is R.id.btnSubmit
    // and the message ends with its full resource name; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
