/*
 * Holds typed references to the views of the feedback layout: a LinearLayout root with a back
 * TextView, an EditText and a submit Button. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order and throws on the first one it cannot find. The constructor is
 * private and only bind calls it, after every check has passed, so a binding always has all three
 * fields non-null and getRoot returns the same root it was bound to.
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

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final Button submitBtn;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull EditText feedbackText, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.feedbackText = feedbackText;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater takes the root's layout params from it but does not
   * attach the root. Attaching, if asked for, happens in the next step. Passing attachToParent
   * true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, backBtn, feedbackText, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
