/*
 * Binds the five views of the activity_account layout: three EditTexts, a commit Button and a back
 * TextView under a LinearLayout root. Callers use inflate, or bind on an already inflated view;
 * both end in bind, which resolves every view once, so the final fields are non-null afterwards.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountCommit;

  @NonNull
  public final EditText accountText;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final EditText passwordTwoText;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull Button accountCommit,
      @NonNull EditText accountText, @NonNull TextView backBtn, @NonNull EditText passwordText,
      @NonNull EditText passwordTwoText) {
    this.rootView = rootView;
    this.accountCommit = accountCommit;
    this.accountText = accountText;
    this.backBtn = backBtn;
    this.passwordText = passwordText;
    this.passwordTwoText = passwordTwoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to generate LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_commit;
      // The generic lookup is cast to Button by this assignment; a view of another type under this
      // id throws ClassCastException.
      Button accountCommit = ViewBindings.findChildViewById(rootView, id);
      if (accountCommit == null) {
        break missingId;
      }

      id = R.id.account_text;
      EditText accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.password_two_text;
      // Last lookup; the order matters only for which id is reported when several are absent.
      EditText passwordTwoText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTwoText == null) {
        break missingId;
      }

      // All five found; the arguments must follow the constructor's parameter order.
      return new ActivityAccountBinding((LinearLayout) rootView, accountCommit, accountText,
          backBtn, passwordText, passwordTwoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id left in id rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
