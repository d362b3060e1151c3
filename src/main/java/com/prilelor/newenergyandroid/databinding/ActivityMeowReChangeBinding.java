/*
 * Gives typed, non-null references to the views of the activity_meow_re_change layout, so an
 * activity can use them without doing its own lookups. The inflate methods inflate that layout and
 * pass its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * eight required views by id and builds the binding only if all of them are found. If one is
 * absent, it throws a NullPointerException naming the missing resource.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;
import com.prilelor.newenergyandroid.widget.RoundTextView;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so a
 * built binding always holds all nine views.
 */
public final class ActivityMeowReChangeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the given view to
   * RelativeLayout, so the layout must have one at its top or a ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final LinearLayout llChargeBottom;

  @NonNull
  public final LinearLayout llPrepaid;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView txvMenuScreen;

  @NonNull
  public final TextView txvNeedPrice;

  private ActivityMeowReChangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClear,
      @NonNull RoundTextView btnSubmit, @NonNull EditText editNumber,
      @NonNull LinearLayout llChargeBottom, @NonNull LinearLayout llPrepaid,
      @NonNull RecyclerView rcList, @NonNull TextView txvMenuScreen,
      @NonNull TextView txvNeedPrice) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.editNumber = editNumber;
    this.llChargeBottom = llChargeBottom;
    this.llPrepaid = llPrepaid;
    this.rcList = rcList;
    this.txvMenuScreen = txvMenuScreen;
    this.txvNeedPrice = txvNeedPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeowReChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeowReChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so parent only supplies layout params; the root
    // is then added by hand, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meow_re_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeowReChangeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the value just tried: if
    // btnSubmit is absent, id is R.id.btnSubmit when the throw below runs.
    missingId: {
      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editNumber;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.llChargeBottom;
      LinearLayout llChargeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llChargeBottom == null) {
        break missingId;
      }

      id = R.id.llPrepaid;
      LinearLayout llPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (llPrepaid == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.txvMenuScreen;
      TextView txvMenuScreen = ViewBindings.findChildViewById(rootView, id);
      if (txvMenuScreen == null) {
        break missingId;
      }

      id = R.id.txvNeedPrice;
      TextView txvNeedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvNeedPrice == null) {
        break missingId;
      }

      return new ActivityMeowReChangeBinding((RelativeLayout) rootView, btnClear, btnSubmit,
          editNumber, llChargeBottom, llPrepaid, rcList, txvMenuScreen, txvNeedPrice);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
