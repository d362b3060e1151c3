/*
 * Maps the item_model_step_two layout, a RelativeLayout with a required ImageView and two required
 * TextViews, onto typed fields. inflate creates the view tree and passes it to bind. bind finds
 * the three children in order, throws naming the first absent one, and otherwise returns a binding
 * whose fields are all non-null.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemModelStepTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvCarIcon;

  @NonNull
  public final TextView txvCarMi;

  @NonNull
  public final TextView txvCarSeries;

  /**
   * Private; bind is the only caller and passes only views it has already null-checked.
   */
  private ItemModelStepTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvCarIcon, @NonNull TextView txvCarMi, @NonNull TextView txvCarSeries) {
    this.rootView = rootView;
    this.imvCarIcon = imvCarIcon;
    this.txvCarMi = txvCarMi;
    this.txvCarSeries = txvCarSeries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching and addView does the attaching instead, which is why
    // parent has to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_model_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelStepTwoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run imvCarIcon, txvCarMi, txvCarSeries, each setting id first; with imvCarIcon
      // present but txvCarMi absent, the error names txvCarMi and txvCarSeries is never checked.
      id = R.id.imvCarIcon;
      ImageView imvCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvCarIcon == null) {
        break missingId;
      }

      id = R.id.txvCarMi;
      TextView txvCarMi = ViewBindings.findChildViewById(rootView, id);
      if (txvCarMi == null) {
        break missingId;
      }

      id = R.id.txvCarSeries;
      TextView txvCarSeries = ViewBindings.findChildViewById(rootView, id);
      if (txvCarSeries == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, and throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemModelStepTwoBinding((RelativeLayout) rootView, imvCarIcon, txvCarMi,
          txvCarSeries);
    }
    // Turns the int id of the missing child into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
