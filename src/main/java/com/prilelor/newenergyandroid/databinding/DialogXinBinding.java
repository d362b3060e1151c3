/*
 * Inflates or wraps the dialog_xin layout and exposes its RelativeLayout root with fifteen child
 * views as final fields. Both inflate overloads lead to bind. bind resolves the ids one by one, in
 * the order of the field list, and hands all fifteen to the private constructor only after each is
 * found. The binding keeps no state besides these references, set once at construction.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogXinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final RoundRelativeLayout bgLayout;

  @NonNull
  public final LinearLayout btnBox24;

  @NonNull
  public final RoundTextView btnCar;

  @NonNull
  public final TextView btnRule;

  /**
   * Typed as ImageView, so it carries no checked state of its own; the lookup only requires the id
   * to belong to an ImageView or subclass.
   */
  @NonNull
  public final ImageView checkBox24;

  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlPrice;

  /**
   * txtUnit and txvUnit are separate ids and separate fields, and bind checks each, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final RoundTextView txvAgreement;

  @NonNull
  public final RoundTextView txvDisagreement;

  @NonNull
  public final RoundTextView txvOne;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvUnit;

  /**
   * Private and called only from bind, which passes the views in this parameter order. Swapping
   * two arguments of the same type there, such as txvPrice and txvUnit, would still compile but
   * bind the wrong views.
   */
  private DialogXinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView banner,
      @NonNull RoundRelativeLayout bgLayout, @NonNull LinearLayout btnBox24,
      @NonNull RoundTextView btnCar, @NonNull TextView btnRule, @NonNull ImageView checkBox24,
      @NonNull RoundRelativeLayout rLayout, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlPrice, @NonNull TextView txtUnit,
      @NonNull RoundTextView txvAgreement, @NonNull RoundTextView txvDisagreement,
      @NonNull RoundTextView txvOne, @NonNull TextView txvPrice, @NonNull TextView txvUnit) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgLayout = bgLayout;
    this.btnBox24 = btnBox24;
    this.btnCar = btnCar;
    this.btnRule = btnRule;
    this.checkBox24 = checkBox24;
    this.rLayout = rLayout;
    this.rlLayout = rlLayout;
    this.rlPrice = rlPrice;
    this.txtUnit = txtUnit;
    this.txvAgreement = txvAgreement;
    this.txvDisagreement = txvDisagreement;
    this.txvOne = txvOne;
    this.txvPrice = txvPrice;
    this.txvUnit = txvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root for bind. parent is then
    // added to only when attachToParent is true, and must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_xin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bgLayout;
      RoundRelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.btnBox24;
      LinearLayout btnBox24 = ViewBindings.findChildViewById(rootView, id);
      if (btnBox24 == null) {
        break missingId;
      }

      id = R.id.btnCar;
      RoundTextView btnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnCar == null) {
        break missingId;
      }

      id = R.id.btnRule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.checkBox24;
      ImageView checkBox24 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox24 == null) {
        break missingId;
      }

      // rLayout and bgLayout are both RoundRelativeLayout, so each is told apart only by its id;
      // the declared type only guards the view class.
      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txvAgreement;
      RoundTextView txvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txvAgreement == null) {
        break missingId;
      }

      id = R.id.txvDisagreement;
      RoundTextView txvDisagreement = ViewBindings.findChildViewById(rootView, id);
      if (txvDisagreement == null) {
        break missingId;
      }

      id = R.id.txvOne;
      RoundTextView txvOne = ViewBindings.findChildViewById(rootView, id);
      if (txvOne == null) {
        break missingId;
      }

      id = R.id.txvPrice;
      TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txvUnit;
      TextView txvUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvUnit == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's root element is
      // another class.
      return new DialogXinBinding((RelativeLayout) rootView, banner, bgLayout, btnBox24, btnCar,
          btnRule, checkBox24, rLayout, rlLayout, rlPrice, txtUnit, txvAgreement, txvDisagreement,
          txvOne, txvPrice, txvUnit);
    }
    // Example: with every view present except txvPrice, fourteen lookups pass and id ends as
    // R.id.txvPrice. Its full resource name goes into the NullPointerException message, and
    // txvUnit is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
