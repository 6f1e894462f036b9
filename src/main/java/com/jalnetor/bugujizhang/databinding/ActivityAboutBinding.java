/*
 * Binds the four TextViews of the activity_about layout, rooted in a LinearLayout. inflate builds
 * the view tree and passes it to bind, which finds each child by id in a fixed order and either
 * returns a binding holding all of them or throws naming the first id that was not found.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView otherDetailListBtn;

  @NonNull
  public final TextView privacyAgreementBtn;

  @NonNull
  public final TextView userDetailListBtn;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull TextView otherDetailListBtn, @NonNull TextView privacyAgreementBtn,
      @NonNull TextView userDetailListBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.otherDetailListBtn = otherDetailListBtn;
    this.privacyAgreementBtn = privacyAgreementBtn;
    this.userDetailListBtn = userDetailListBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // then done by addView when requested.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.back_btn;
      // ViewBindings.findChildViewById searches below the root view; a null result leaves the
      // labeled block.
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.other_detail_list_btn;
      TextView otherDetailListBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailListBtn == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_btn;
      TextView privacyAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementBtn == null) {
        break missingId;
      }

      id = R.id.user_detail_list_btn;
      TextView userDetailListBtn = ViewBindings.findChildViewById(rootView, id);
      if (userDetailListBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, backBtn, otherDetailListBtn,
          privacyAgreementBtn, userDetailListBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if other_detail_list_btn is absent, id still equals R.id.other_detail_list_btn and
    // the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
