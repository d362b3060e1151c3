/*
 * Builds a typed holder for the fragment_service_index layout: a root LinearLayout plus four child
 * views, each kept in a final field. Both inflate overloads end in bind, and bind can also wrap a
 * view that is already inflated. bind looks the children up in a fixed order and returns an
 * instance only when all four are found; otherwise it throws, naming the first missing ID. An
 * instance holds no state beyond these references, and getRoot returns the same root that bind
 * received.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class FragmentServiceIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llServiceBlock;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvToolbarTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind supplies every argument
   * already checked as non-null.
   */
  private FragmentServiceIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llServiceBlock, @NonNull View titleBottomLine,
      @NonNull Toolbar toolbar, @NonNull TextView txvToolbarTitle) {
    this.rootView = rootView;
    this.llServiceBlock = llServiceBlock;
    this.titleBottomLine = titleBottomLine;
    this.toolbar = toolbar;
    this.txvToolbarTitle = txvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters, and
    // attaching is done by hand below; a true attachToParent with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_service_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure below can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, so only the first missing view
    // in this order is reported, and success returns from inside the block.
    missingId: {
      LinearLayout llServiceBlock = ViewBindings.findChildViewById(rootView, R.id.llServiceBlock);
      if (llServiceBlock == null) {
        id = R.id.llServiceBlock;
        break missingId;
      }
      View titleBottomLine = ViewBindings.findChildViewById(rootView, R.id.titleBottomLine);
      if (titleBottomLine == null) {
        id = R.id.titleBottomLine;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView txvToolbarTitle = ViewBindings.findChildViewById(rootView, R.id.txvToolbarTitle);
      if (txvToolbarTitle == null) {
        id = R.id.txvToolbarTitle;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all four lookups succeed.
      return new FragmentServiceIndexBinding((LinearLayout) rootView, llServiceBlock,
          titleBottomLine, toolbar, txvToolbarTitle);
    }
    // getResourceName returns a "package:type/entry" name, so a missing toolbar produces a message
    // ending in ":id/toolbar"; an ID that does not resolve makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
