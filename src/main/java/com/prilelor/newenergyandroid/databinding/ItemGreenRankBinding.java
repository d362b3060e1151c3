/*
 * Gives typed access to the eight child views of the item_green_rank layout under a LinearLayout
 * root. The inflate overloads build the layout and delegate to bind. bind checks the IDs in a
 * fixed order, from comLine through txvValue, and either returns a binding whose fields are all
 * non-null or throws for the first ID it cannot find.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class ItemGreenRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * comLine and myLine are typed as plain View, so the lookup only requires that a view with that
   * ID exists, not any widget subclass.
   */
  @NonNull
  public final View comLine;

  @NonNull
  public final ImageView imvHeader;

  @NonNull
  public final ImageView imvNumber;

  @NonNull
  public final View myLine;

  @NonNull
  public final TextView txvMyNumber;

  @NonNull
  public final TextView txvName;

  @NonNull
  public final TextView txvNumber;

  @NonNull
  public final TextView txvValue;

  /**
   * The constructor is private; bind is the only path that creates instances, once all eight
   * lookups have succeeded.
   */
  private ItemGreenRankBinding(@NonNull LinearLayout rootView, @NonNull View comLine,
      @NonNull ImageView imvHeader, @NonNull ImageView imvNumber, @NonNull View myLine,
      @NonNull TextView txvMyNumber, @NonNull TextView txvName, @NonNull TextView txvNumber,
      @NonNull TextView txvValue) {
    this.rootView = rootView;
    this.comLine = comLine;
    this.imvHeader = imvHeader;
    this.imvNumber = imvNumber;
    this.myLine = myLine;
    this.txvMyNumber = txvMyNumber;
    this.txvName = txvName;
    this.txvNumber = txvNumber;
    this.txvValue = txvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreenRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout parameters from XML are then not
    // resolved against a container, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreenRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and applied by hand below. The inflated root is
    // therefore always what gets bound, even when it is also added to parent.
    View root = inflater.inflate(R.layout.item_green_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreenRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which ID is reported when several are missing. For example,
    // if both imvNumber and txvName are absent, id still holds R.id.imvNumber when the block
    // breaks.
    missingId: {
      id = R.id.comLine;
      View comLine = ViewBindings.findChildViewById(rootView, id);
      if (comLine == null) {
        break missingId;
      }

      id = R.id.imvHeader;
      ImageView imvHeader = ViewBindings.findChildViewById(rootView, id);
      if (imvHeader == null) {
        break missingId;
      }

      id = R.id.imvNumber;
      ImageView imvNumber = ViewBindings.findChildViewById(rootView, id);
      if (imvNumber == null) {
        break missingId;
      }

      id = R.id.myLine;
      View myLine = ViewBindings.findChildViewById(rootView, id);
      if (myLine == null) {
        break missingId;
      }

      id = R.id.txvMyNumber;
      TextView txvMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvMyNumber == null) {
        break missingId;
      }

      id = R.id.txvName;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      id = R.id.txvNumber;
      TextView txvNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvNumber == null) {
        break missingId;
      }

      id = R.id.txvValue;
      TextView txvValue = ViewBindings.findChildViewById(rootView, id);
      if (txvValue == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top-level
      // element is a different type.
      return new ItemGreenRankBinding((LinearLayout) rootView, comLine, imvHeader, imvNumber, myLine,
          txvMyNumber, txvName, txvNumber, txvValue);
    }
    // Reached only through a break, when id holds the ID of the missing view. A
    // NullPointerException is thrown rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
