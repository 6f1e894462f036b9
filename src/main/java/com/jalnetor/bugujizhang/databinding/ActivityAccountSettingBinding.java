/*
 * Binds the thirteen child views of activity_account_setting beneath a LinearLayout root:
 * TextViews for account values, LinearLayout containers, an avatar ImageView and a logout Button.
 * bind walks the ids in alphabetical order, stopping at the first absent view and throwing with
 * its resource name; otherwise it passes all thirteen plus the root to the private constructor.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView cancellation;

  @NonNull
  public final TextView userAccount;

  /**
   * userAccount, userGender, userNickname and userPhone each have a matching ...Btn field typed
   * LinearLayout; userId has none.
   */
  @NonNull
  public final LinearLayout userAccountBtn;

  /**
   * The only ImageView in this binding.
   */
  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userGender;

  @NonNull
  public final LinearLayout userGenderBtn;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final LinearLayout userNicknameBtn;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final LinearLayout userPhoneBtn;

  /**
   * Fourteen parameters: the root plus one per field, in the same order as the field declarations.
   */
  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull Button btnLogout, @NonNull TextView cancellation, @NonNull TextView userAccount,
      @NonNull LinearLayout userAccountBtn, @NonNull ImageView userAvatar,
      @NonNull TextView userGender, @NonNull LinearLayout userGenderBtn, @NonNull TextView userId,
      @NonNull TextView userNickname, @NonNull LinearLayout userNicknameBtn,
      @NonNull TextView userPhone, @NonNull LinearLayout userPhoneBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnLogout = btnLogout;
    this.cancellation = cancellation;
    this.userAccount = userAccount;
    this.userAccountBtn = userAccountBtn;
    this.userAvatar = userAvatar;
    this.userGender = userGender;
    this.userGenderBtn = userGenderBtn;
    this.userId = userId;
    this.userNickname = userNickname;
    this.userNicknameBtn = userNicknameBtn;
    this.userPhone = userPhone;
    this.userPhoneBtn = userPhoneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches this with a null parent and false, so addView is never called on
    // that path.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup; its last value is what the error message reports.
    int id;
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      // Typed as Button, unlike the TextViews around it; this assignment's cast fails if the
      // layout holds another type under btn_logout.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cancellation;
      TextView cancellation = ViewBindings.findChildViewById(rootView, id);
      if (cancellation == null) {
        break missingId;
      }

      id = R.id.user_account;
      TextView userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_account_btn;
      LinearLayout userAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAccountBtn == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_gender;
      TextView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.user_gender_btn;
      LinearLayout userGenderBtn = ViewBindings.findChildViewById(rootView, id);
      if (userGenderBtn == null) {
        break missingId;
      }

      id = R.id.user_id;
      // user_id has no container lookup after it, unlike account, gender, nickname and phone.
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_nickname_btn;
      LinearLayout userNicknameBtn = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameBtn == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_phone_btn;
      LinearLayout userPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneBtn == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the root must be a
      // LinearLayout.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, backBtn, btnLogout,
          cancellation, userAccount, userAccountBtn, userAvatar, userGender, userGenderBtn, userId,
          userNickname, userNicknameBtn, userPhone, userPhoneBtn);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with every view present except user_phone_btn, all earlier lookups pass and the
    // message names R.id.user_phone_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
