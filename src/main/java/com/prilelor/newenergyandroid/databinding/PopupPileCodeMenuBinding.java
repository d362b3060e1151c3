/*
 * Inflates the popup_pile_code_menu layout, or wraps one that is already inflated, and holds typed
 * references to its root LinearLayout and seven named child views, so callers need no findViewById
 * calls of their own. Both inflate overloads end in bind. bind does every lookup once and either
 * returns a fully populated instance or throws, so no field is ever left null. Instances are
 * immutable and hold no state beyond these view references.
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

public final class PopupPileCodeMenuBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind requires the passed view to be a LinearLayout to fill
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGun2;

  @NonNull
  public final TextView txvPileCode1;

  @NonNull
  public final TextView txvPileCode2;

  @NonNull
  public final TextView txvPileCodeCopy1;

  @NonNull
  public final TextView txvPileCodeCopy2;

  @NonNull
  public final TextView txvPileName1;

  @NonNull
  public final TextView txvPileName2;

  /**
   * Private, so instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private PopupPileCodeMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGun2,
      @NonNull TextView txvPileCode1, @NonNull TextView txvPileCode2,
      @NonNull TextView txvPileCodeCopy1, @NonNull TextView txvPileCodeCopy2,
      @NonNull TextView txvPileName1, @NonNull TextView txvPileName2) {
    this.rootView = rootView;
    this.llGun2 = llGun2;
    this.txvPileCode1 = txvPileCode1;
    this.txvPileCode2 = txvPileCode2;
    this.txvPileCodeCopy1 = txvPileCodeCopy1;
    this.txvPileCodeCopy2 = txvPileCodeCopy2;
    this.txvPileName1 = txvPileName1;
    this.txvPileName2 = txvPileName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPileCodeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to resolve the root's layout_*
    // attributes against and drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPileCodeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only builds the root's
    // LayoutParams and inflate returns the layout's own root for bind; the add is done by hand
    // below.
    View root = inflater.inflate(R.layout.popup_pile_code_menu, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPileCodeMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the view that was not found. Only the first missing view in this order is reported;
    // for example, if both llGun2 and txvPileName2 are absent, the message names llGun2.
    missingId: {
      id = R.id.llGun2;
      LinearLayout llGun2 = ViewBindings.findChildViewById(rootView, id);
      if (llGun2 == null) {
        break missingId;
      }

      id = R.id.txvPileCode1;
      TextView txvPileCode1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPileCode1 == null) {
        break missingId;
      }

      id = R.id.txvPileCode2;
      TextView txvPileCode2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPileCode2 == null) {
        break missingId;
      }

      id = R.id.txvPileCodeCopy1;
      TextView txvPileCodeCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPileCodeCopy1 == null) {
        break missingId;
      }

      id = R.id.txvPileCodeCopy2;
      TextView txvPileCodeCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPileCodeCopy2 == null) {
        break missingId;
      }

      id = R.id.txvPileName1;
      TextView txvPileName1 = ViewBindings.findChildViewById(rootView, id);
      if (txvPileName1 == null) {
        break missingId;
      }

      id = R.id.txvPileName2;
      TextView txvPileName2 = ViewBindings.findChildViewById(rootView, id);
      if (txvPileName2 == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all seven children were found.
      return new PopupPileCodeMenuBinding((LinearLayout) rootView, llGun2, txvPileCode1,
          txvPileCode2, txvPileCodeCopy1, txvPileCodeCopy2, txvPileName1, txvPileName2);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message; it runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
