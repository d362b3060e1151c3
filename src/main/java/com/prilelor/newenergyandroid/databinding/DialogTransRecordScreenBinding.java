/*
 * Gives typed access to the dialog_trans_record_screen layout: two rounded action views
 * (btnQueryOK and btnQueryReset), seven radio buttons, a RadioGroup, a RadioGroupPlus and two
 * rounded text views (txvQueryStarTime and txvQueryEndTime), all inside a RoundLinearLayout root.
 * Either inflate overload builds the tree and calls bind. bind resolves all thirteen children by
 * id in a fixed order. The holder is returned only if every child is found; otherwise a
 * NullPointerException names the first id that is absent. The holder keeps only final references,
 * so the same view objects are returned for as long as it lives.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RadioGroupPlus;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogTransRecordScreenBinding implements ViewBinding {
/**
 * The root is private and reachable only through getRoot(), typed as RoundLinearLayout.
 */
@NonNull
private final RoundLinearLayout rootView;

@NonNull
public final RoundTextView btnQueryOK;

@NonNull
public final RoundTextView btnQueryReset;

/**
 * The radio buttons and the two groups are separate fields. This holder does not record which
 * button sits in which group; that comes only from the layout.
 */
@NonNull
public final RadioButton rbQueryAll;

@NonNull
public final RadioButton rbQueryConsume;

@NonNull
public final RadioButton rbQueryOneMonth;

@NonNull
public final RadioButton rbQueryRecharge;

@NonNull
public final RadioButton rbQueryRefund;

@NonNull
public final RadioButton rbQuerySixMonth;

@NonNull
public final RadioButton rbQueryThreeMonth;

@NonNull
public final RadioGroup rgpQueryMonth;

@NonNull
public final RadioGroupPlus rgpTransType;

@NonNull
public final RoundTextView txvQueryEndTime;

@NonNull
public final RoundTextView txvQueryStarTime;

/**
 * The constructor is private. Instances come from bind, which null-checks each of the thirteen
 * children before calling it.
 */
private DialogTransRecordScreenBinding(@NonNull RoundLinearLayout rootView,
    @NonNull RoundTextView btnQueryOK, @NonNull RoundTextView btnQueryReset,
    @NonNull RadioButton rbQueryAll, @NonNull RadioButton rbQueryConsume,
    @NonNull RadioButton rbQueryOneMonth, @NonNull RadioButton rbQueryRecharge,
    @NonNull RadioButton rbQueryRefund, @NonNull RadioButton rbQuerySixMonth,
    @NonNull RadioButton rbQueryThreeMonth, @NonNull RadioGroup rgpQueryMonth,
    @NonNull RadioGroupPlus rgpTransType, @NonNull RoundTextView txvQueryEndTime,
    @NonNull RoundTextView txvQueryStarTime) {
  this.rootView = rootView;
  this.btnQueryOK = btnQueryOK;
  this.btnQueryReset = btnQueryReset;
  this.rbQueryAll = rbQueryAll;
  this.rbQueryConsume = rbQueryConsume;
  this.rbQueryOneMonth = rbQueryOneMonth;
  this.rbQueryRecharge = rbQueryRecharge;
  this.rbQueryRefund = rbQueryRefund;
  this.rbQuerySixMonth = rbQuerySixMonth;
  this.rbQueryThreeMonth = rbQueryThreeMonth;
  this.rgpQueryMonth = rgpQueryMonth;
  this.rgpTransType = rgpTransType;
  this.txvQueryEndTime = txvQueryEndTime;
  this.txvQueryStarTime = txvQueryStarTime;
}

@Override
@NonNull
public RoundLinearLayout getRoot() {
  return rootView;
}

/**
 * Inflates without a parent, so the root gets no parent LayoutParams and is not attached.
 */
@NonNull
public static DialogTransRecordScreenBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The inflater receives attach=false so the parent only shapes LayoutParams. When attachToParent
 * is true, addView then attaches the root, which requires a non-null parent.
 */
@NonNull
public static DialogTransRecordScreenBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.dialog_trans_record_screen, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogTransRecordScreenBinding bind(@NonNull View rootView) {
  // Look up each required child; the first missing one leaves the block with its id set.
  int id;
  // The order is btnQueryOK, btnQueryReset, the seven rbQuery buttons, rgpQueryMonth,
  // rgpTransType, txvQueryEndTime and finally txvQueryStarTime. For example, if rbQueryRefund and
  // rgpTransType are both absent, only rbQueryRefund is reported. Adding a view to this holder
  // means adding a step inside this block and a constructor argument.
  missingId: {
    id = R.id.btnQueryOK;
    RoundTextView btnQueryOK = ViewBindings.findChildViewById(rootView, id);
    if (btnQueryOK == null) {
      break missingId;
    }

    id = R.id.btnQueryReset;
    RoundTextView btnQueryReset = ViewBindings.findChildViewById(rootView, id);
    if (btnQueryReset == null) {
      break missingId;
    }

    id = R.id.rbQueryAll;
    RadioButton rbQueryAll = ViewBindings.findChildViewById(rootView, id);
    if (rbQueryAll == null) {
      break missingId;
    }

    id = R.id.rbQueryConsume;
    RadioButton rbQueryConsume = ViewBindings.findChildViewById(rootView, id);
    if (rbQueryConsume == null) {
      break missingId;
    }

    id = R.id.rbQueryOneMonth;
    RadioButton rbQueryOneMonth = ViewBindings.findChildViewById(rootView, id);
    if (rbQueryOneMonth == null) {
      break missingId;
    }

    id = R.id.rbQueryRecharge;
    RadioButton rbQueryRecharge = ViewBindings.findChildViewById(rootView, id);
    if (rbQueryRecharge == null) {
      break missingId;
    }

    id = R.id.rbQueryRefund;
    RadioButton rbQueryRefund = ViewBindings.findChildViewById(rootView, id);
    if (rbQueryRefund == null) {
      break missingId;
    }

    id = R.id.rbQuerySixMonth;
    RadioButton rbQuerySixMonth = ViewBindings.findChildViewById(rootView, id);
    if (rbQuerySixMonth == null) {
      break missingId;
    }

    id = R.id.rbQueryThreeMonth;
    RadioButton rbQueryThreeMonth = ViewBindings.findChildViewById(rootView, id);
    if (rbQueryThreeMonth == null) {
      break missingId;
    }

    id = R.id.rgpQueryMonth;
    RadioGroup rgpQueryMonth = ViewBindings.findChildViewById(rootView, id);
    if (rgpQueryMonth == null) {
      break missingId;
    }

    // The RadioGroupPlus type is inferred from the variable, so a view with this id of another
    // type would fail with ClassCastException rather than return null.
    id = R.id.rgpTransType;
    RadioGroupPlus rgpTransType = ViewBindings.findChildViewById(rootView, id);
    if (rgpTransType == null) {
      break missingId;
    }

    id = R.id.txvQueryEndTime;
    RoundTextView txvQueryEndTime = ViewBindings.findChildViewById(rootView, id);
    if (txvQueryEndTime == null) {
      break missingId;
    }

    id = R.id.txvQueryStarTime;
    RoundTextView txvQueryStarTime = ViewBindings.findChildViewById(rootView, id);
    if (txvQueryStarTime == null) {
      break missingId;
    }

    // The root is cast only after all thirteen lookups succeed. A root that is not a
    // RoundLinearLayout throws ClassCastException at this point.
    return new DialogTransRecordScreenBinding((RoundLinearLayout) rootView, btnQueryOK,
        btnQueryReset, rbQueryAll, rbQueryConsume, rbQueryOneMonth, rbQueryRecharge, rbQueryRefund,
        rbQuerySixMonth, rbQueryThreeMonth, rgpQueryMonth, rgpTransType, txvQueryEndTime,
        txvQueryStarTime);
  }
  // getResourceName converts the id into a full name such as
  // com.prilelor.newenergyandroid:id/rgpTransType for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
