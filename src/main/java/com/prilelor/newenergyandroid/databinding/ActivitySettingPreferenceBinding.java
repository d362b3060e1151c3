/*
 * Gives typed access to the views of the activity_setting_preference layout: a CheckBox, a
 * FrameLayout, five LinearLayouts, two RoundTextViews and a TextView. inflate builds the layout
 * and passes its root to bind. bind looks up ten children by ID in a fixed order and builds the
 * binding only when all are present. The first missing child aborts with a NullPointerException
 * naming its resource. The root here is a RelativeLayout, so getRoot returns that type and bind
 * casts to it.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class ActivitySettingPreferenceBinding implements ViewBinding {
  /**
   * Declared RelativeLayout, so getRoot narrows the interface's View return type and callers can
   * use RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSaveToCloud;

  /**
   * Assigned from an unchecked generic lookup, so a different widget type at this ID fails with
   * ClassCastException inside bind rather than later.
   */
  @NonNull
  public final FrameLayout frlBottom;

  /**
   * The five LinearLayout fields are bound by exact type, so changing one of those elements in the
   * layout means changing the matching field, constructor parameter and local in bind together.
   */
  @NonNull
  public final LinearLayout llBottomMap;

  @NonNull
  public final LinearLayout llBottomOk;

  @NonNull
  public final LinearLayout llPreferenceContent;

  @NonNull
  public final LinearLayout llSelectPreference;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Uses the project's RoundTextView; the element at this ID must be that class or a subclass of
   * it.
   */
  @NonNull
  public final RoundTextView txvSavePreference;

  @NonNull
  public final RoundTextView txvSavePreferenceMap;

  @NonNull
  public final TextView txvSelectPreference;

  private ActivitySettingPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSaveToCloud, @NonNull FrameLayout frlBottom,
      @NonNull LinearLayout llBottomMap, @NonNull LinearLayout llBottomOk,
      @NonNull LinearLayout llPreferenceContent, @NonNull LinearLayout llSelectPreference,
      @NonNull LinearLayout llTitleLayout, @NonNull RoundTextView txvSavePreference,
      @NonNull RoundTextView txvSavePreferenceMap, @NonNull TextView txvSelectPreference) {
    this.rootView = rootView;
    this.cbSaveToCloud = cbSaveToCloud;
    this.frlBottom = frlBottom;
    this.llBottomMap = llBottomMap;
    this.llBottomOk = llBottomOk;
    this.llPreferenceContent = llPreferenceContent;
    this.llSelectPreference = llSelectPreference;
    this.llTitleLayout = llTitleLayout;
    this.txvSavePreference = txvSavePreference;
    this.txvSavePreferenceMap = txvSavePreferenceMap;
    this.txvSelectPreference = txvSelectPreference;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested, so parent only supplies layout params; the
    // explicit addView below then attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Example: with cbSaveToCloud and frlBottom present but llBottomMap absent, id is
    // R.id.llBottomMap at the break, the seven later lookups are skipped, and that ID is reported
    // below.
    missingId: {
      id = R.id.cbSaveToCloud;
      CheckBox cbSaveToCloud = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveToCloud == null) {
        break missingId;
      }

      id = R.id.frlBottom;
      FrameLayout frlBottom = ViewBindings.findChildViewById(rootView, id);
      if (frlBottom == null) {
        break missingId;
      }

      id = R.id.llBottomMap;
      LinearLayout llBottomMap = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMap == null) {
        break missingId;
      }

      id = R.id.llBottomOk;
      LinearLayout llBottomOk = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOk == null) {
        break missingId;
      }

      id = R.id.llPreferenceContent;
      LinearLayout llPreferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (llPreferenceContent == null) {
        break missingId;
      }

      id = R.id.llSelectPreference;
      LinearLayout llSelectPreference = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPreference == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.txvSavePreference;
      RoundTextView txvSavePreference = ViewBindings.findChildViewById(rootView, id);
      if (txvSavePreference == null) {
        break missingId;
      }

      id = R.id.txvSavePreferenceMap;
      RoundTextView txvSavePreferenceMap = ViewBindings.findChildViewById(rootView, id);
      if (txvSavePreferenceMap == null) {
        break missingId;
      }

      id = R.id.txvSelectPreference;
      TextView txvSelectPreference = ViewBindings.findChildViewById(rootView, id);
      if (txvSelectPreference == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivitySettingPreferenceBinding((RelativeLayout) rootView, cbSaveToCloud,
          frlBottom, llBottomMap, llBottomOk, llPreferenceContent, llSelectPreference, llTitleLayout,
          txvSavePreference, txvSavePreferenceMap, txvSelectPreference);
    }
    // The int left in id by the failed step is turned into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time rather than at a later field access, since no partly
    // filled instance is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
