/*
 * Binds the activity_withdrawal_instructions layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the layout and passes it to bind; bind finds btnTel by id and throws a
 * NullPointerException naming the id if it is absent.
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

public final class ActivityWithdrawalInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTel;

  /**
   * Holds the root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout rlModelContent;

  private ActivityWithdrawalInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTel, @NonNull LinearLayout rlModelContent) {
    this.rootView = rootView;
    this.btnTel = btnTel;
    this.rlModelContent = rlModelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdrawal_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup can fail here; a break jumps past the return to the error path below.
    missingId: {
      id = R.id.btnTel;
      TextView btnTel = ViewBindings.findChildViewById(rootView, id);
      if (btnTel == null) {
        break missingId;
      }

      // No lookup, so this step cannot fail; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout rlModelContent = (LinearLayout) rootView;

      return new ActivityWithdrawalInstructionsBinding((LinearLayout) rootView, btnTel,
          rlModelContent);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
