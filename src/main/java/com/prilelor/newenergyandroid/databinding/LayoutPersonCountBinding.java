/*
 * Gives typed access to the four views of the layout_person_count layout under a RelativeLayout
 * root. The inflate overloads create the tree and hand it to bind. bind looks up each child by ID,
 * stops at the first absent one, and builds the object only when all four are found.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

public final class LayoutPersonCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCountTag;

  @NonNull
  public final TextView txvCountContent;

  /**
   * RoundTextView is a project widget. The lookup must find a view of that type, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView txvCountTag;

  @NonNull
  public final TextView txvCountTitle;

  private LayoutPersonCountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCountTag, @NonNull TextView txvCountContent,
      @NonNull RoundTextView txvCountTag, @NonNull TextView txvCountTitle) {
    this.rootView = rootView;
    this.rlCountTag = rlCountTag;
    this.txvCountContent = txvCountContent;
    this.txvCountTag = txvCountTag;
    this.txvCountTitle = txvCountTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. Attaching happens separately when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_person_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the view that failed. Checks
      // run in field order, so only the first missing view is reported.
      id = R.id.rlCountTag;
      RelativeLayout rlCountTag = ViewBindings.findChildViewById(rootView, id);
      if (rlCountTag == null) {
        break missingId;
      }

      id = R.id.txvCountContent;
      TextView txvCountContent = ViewBindings.findChildViewById(rootView, id);
      if (txvCountContent == null) {
        break missingId;
      }

      id = R.id.txvCountTag;
      // findChildViewById returns whatever type is declared here. A view with this ID that is not
      // a RoundTextView fails at this assignment.
      RoundTextView txvCountTag = ViewBindings.findChildViewById(rootView, id);
      if (txvCountTag == null) {
        break missingId;
      }

      id = R.id.txvCountTitle;
      TextView txvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvCountTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast requires the root to be a RelativeLayout.
      return new LayoutPersonCountBinding((RelativeLayout) rootView, rlCountTag, txvCountContent,
          txvCountTag, txvCountTitle);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
