/*
 * Wraps the acknowledge dialog's view tree in typed, final fields. Either inflate method inflates
 * R.layout.dialog_common_know and passes the root to bind, which also accepts a view already
 * inflated from that layout. The root is a plain RelativeLayout with the rounded rLayout as a
 * child; bind finds four children by id in order and builds the binding or throws naming the first
 * missing id.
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
import com.prilelor.newenergyandroid.widget.RoundRelativeLayout;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class DialogCommonKnowBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view passed to bind, cast to RelativeLayout after all lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnKnow;

  @NonNull
  public final ImageView imvImg;

  /**
   * Found by id as a child, not taken from the root.
   */
  @NonNull
  public final RoundRelativeLayout rLayout;

  @NonNull
  public final TextView txvContent;

  /**
   * Only bind calls this, with each of the four views already checked non-null.
   */
  private DialogCommonKnowBinding(@NonNull RelativeLayout rootView, @NonNull RoundTextView btnKnow,
      @NonNull ImageView imvImg, @NonNull RoundRelativeLayout rLayout,
      @NonNull TextView txvContent) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.imvImg = imvImg;
    this.rLayout = rLayout;
    this.txvContent = txvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root; parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_common_know, parent, false);
    // parent must be non-null when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonKnowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btnKnow and imvImg are both missing, the first break leaves id at R.id.btnKnow
    // and only that id is reported.
    missingId: {
      id = R.id.btnKnow;
      RoundTextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.imvImg;
      ImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.rLayout;
      RoundRelativeLayout rLayout = ViewBindings.findChildViewById(rootView, id);
      if (rLayout == null) {
        break missingId;
      }

      id = R.id.txvContent;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      return new DialogCommonKnowBinding((RelativeLayout) rootView, btnKnow, imvImg, rLayout,
          txvContent);
    }
    // Turns the failing id into its resource name so the message shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
