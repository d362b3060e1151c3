/*
 * Wraps the dialog_index_law_report layout, whose root is a LinearLayout, and exposes its three
 * required children as final fields. Both inflate overloads end in bind, and bind is the only
 * place an instance is built, so every instance holds non-null views that were looked up once.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundLinearLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogIndexLawReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvLawCancel;

  @NonNull
  public final RoundLinearLayout rLayout;

  @NonNull
  public final RoundTextView txvLawApply;

  private DialogIndexLawReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvLawCancel, @NonNull RoundLinearLayout rLayout,
      @NonNull RoundTextView txvLawApply) {
    this.rootView = rootView;
    this.imvLawCancel = imvLawCancel;
    this.rLayout = rLayout;
    this.txvLawApply = txvLawApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexLawReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout_ attributes get no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndexLawReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attaching
    // stays false and is done by hand below, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_index_law_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexLawReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.imvLawCancel;
      ImageView imvLawCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvLawCancel == null) {
        // Skips the remaining lookups and the return; id still holds R.id.imvLawCancel, which the
        // code after the block turns into the error message.
        break missingId;
      }

      id = R.id.rLayout;
      RoundLinearLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.txvLawApply;
      RoundTextView txvLawApply = ViewBindings.findChildViewById(rootView, id);
      if (txvLawApply == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a root of another type fails
      // with ClassCastException instead of the missing-view error.
      return new DialogIndexLawReportBinding((LinearLayout) rootView, imvLawCancel, rLayout,
          txvLawApply);
    }
    // Reached only through a break, so id is the first of the three ids that was not found. For
    // example, if imvLawCancel exists but rLayout does not, the message names the rLayout resource
    // and txvLawApply is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
