/*
 * Binds the activity_model_step_two layout, whose LinearLayout root holds one RecyclerView.
 * inflate builds the view tree and hands it to bind. bind returns a binding only if that
 * RecyclerView is found by id; otherwise it throws with the id's resource name.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ActivityModelStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvModelList;

  private ActivityModelStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvModelList) {
    this.rootView = rootView;
    this.rvModelList = rvModelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is this layout's root rather than the parent; a
    // true flag is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_model_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelStepTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvModelList;
      RecyclerView rvModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvModelList == null) {
        break missingId;
      }

      // Only reached when the lookup succeeded. The root must be a LinearLayout for this cast to
      // hold.
      return new ActivityModelStepTwoBinding((LinearLayout) rootView, rvModelList);
    }
    // id still holds the missing RecyclerView's id, resolved here to its textual resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
