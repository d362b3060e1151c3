/*
 * Binds the header_talk layout, a LinearLayout root that contains the llTalkQuestion container.
 * The inflate overloads delegate to bind, which finds that container and either returns the
 * binding or throws a NullPointerException that names the absent ID.
 */
package com.prilelor.newenergyandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilelor.newenergyandroid.R;

public final class HeaderTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTalkQuestion;

  private HeaderTalkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTalkQuestion) {
    this.rootView = rootView;
    this.llTalkQuestion = llTalkQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the caller decides on attachment. attachToParent true
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.header_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTalkBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llTalkQuestion;
      // A null result sends control to the error path, where id still equals R.id.llTalkQuestion.
      LinearLayout llTalkQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llTalkQuestion == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-LinearLayout root fails with
      // ClassCastException rather than the missing-view error.
      return new HeaderTalkBinding((LinearLayout) rootView, llTalkQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
