/*
 * Wraps the fragment_me layout. It holds the root LinearLayout and fourteen required child views,
 * including the app's own RoundImageView and LevelSign widgets. inflate builds the view tree and
 * then calls bind, which looks up each view by id, checking for null, in the order the fields are
 * declared. The private constructor only stores what bind found, so every instance has all fifteen
 * references non-null. If any view is missing, bind throws and no binding is produced.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;
import com.jalnetor.bugujizhang.widget.LevelSign;
import com.jalnetor.bugujizhang.widget.RoundImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind. It is cast to LinearLayout, so a layout with a
   * different root class fails in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutBtn;

  @NonNull
  public final RelativeLayout accountSettingBtn;

  @NonNull
  public final RelativeLayout feedbackBtn;

  @NonNull
  public final RelativeLayout helpBtn;

  @NonNull
  public final LinearLayout meExpBtn;

  @NonNull
  public final TextView meExpPro;

  @NonNull
  public final ProgressBar meExpProgressbar;

  @NonNull
  public final LinearLayout meInfo;

  /**
   * findChildViewById is generic, so its result is cast to RoundImageView at the assignment in
   * bind. A view with this id but of another class fails there with ClassCastException, not with
   * the missing-view message.
   */
  @NonNull
  public final RoundImageView meUserAvatar;

  @NonNull
  public final LevelSign meUserLevel;

  @NonNull
  public final TextView meUserName;

  @NonNull
  public final TextView userBillDayNum;

  @NonNull
  public final TextView userBillNum;

  @NonNull
  public final TextView userConNum;

  /**
   * Private; the fourteen arguments must be in the same order as the call in bind, since several
   * neighbours share a type and a swap would still compile.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutBtn,
      @NonNull RelativeLayout accountSettingBtn, @NonNull RelativeLayout feedbackBtn,
      @NonNull RelativeLayout helpBtn, @NonNull LinearLayout meExpBtn,
      @NonNull TextView meExpPro, @NonNull ProgressBar meExpProgressbar,
      @NonNull LinearLayout meInfo, @NonNull RoundImageView meUserAvatar,
      @NonNull LevelSign meUserLevel, @NonNull TextView meUserName,
      @NonNull TextView userBillDayNum, @NonNull TextView userBillNum,
      @NonNull TextView userConNum) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.accountSettingBtn = accountSettingBtn;
    this.feedbackBtn = feedbackBtn;
    this.helpBtn = helpBtn;
    this.meExpBtn = meExpBtn;
    this.meExpPro = meExpPro;
    this.meExpProgressbar = meExpProgressbar;
    this.meInfo = meInfo;
    this.meUserAvatar = meUserAvatar;
    this.meUserLevel = meUserLevel;
    this.meUserName = meUserName;
    this.userBillDayNum = userBillDayNum;
    this.userBillNum = userBillNum;
    this.userConNum = userConNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root. The parent only
    // supplies layout params, and attaching is done by the step below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Attaching with a null parent throws NullPointerException, so attachToParent true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id it is about to look up before checking, so breaking out leaves the
    // first missing id in place. For example, if the first four buttons are found but me_exp_btn
    // is not, the message names me_exp_btn and later views are never searched.
    missingId: {
      id = R.id.about_btn;
      RelativeLayout aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.account_setting_btn;
      RelativeLayout accountSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingBtn == null) {
        break missingId;
      }

      id = R.id.feedback_btn;
      RelativeLayout feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.help_btn;
      RelativeLayout helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.me_exp_btn;
      LinearLayout meExpBtn = ViewBindings.findChildViewById(rootView, id);
      if (meExpBtn == null) {
        break missingId;
      }

      id = R.id.me_exp_pro;
      TextView meExpPro = ViewBindings.findChildViewById(rootView, id);
      if (meExpPro == null) {
        break missingId;
      }

      id = R.id.me_exp_progressbar;
      ProgressBar meExpProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (meExpProgressbar == null) {
        break missingId;
      }

      id = R.id.me_info;
      LinearLayout meInfo = ViewBindings.findChildViewById(rootView, id);
      if (meInfo == null) {
        break missingId;
      }

      id = R.id.me_user_avatar;
      // This lookup and the next rely on the layout declaring the custom widget classes for these
      // ids; the generic cast is what enforces the field type.
      RoundImageView meUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (meUserAvatar == null) {
        break missingId;
      }

      id = R.id.me_user_level;
      LevelSign meUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (meUserLevel == null) {
        break missingId;
      }

      id = R.id.me_user_name;
      TextView meUserName = ViewBindings.findChildViewById(rootView, id);
      if (meUserName == null) {
        break missingId;
      }

      id = R.id.user_bill_day_num;
      TextView userBillDayNum = ViewBindings.findChildViewById(rootView, id);
      if (userBillDayNum == null) {
        break missingId;
      }

      id = R.id.user_bill_num;
      TextView userBillNum = ViewBindings.findChildViewById(rootView, id);
      if (userBillNum == null) {
        break missingId;
      }

      id = R.id.user_con_num;
      TextView userConNum = ViewBindings.findChildViewById(rootView, id);
      if (userConNum == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeeded; the root cast throws ClassCastException if
      // bind was given something other than a LinearLayout.
      return new FragmentMeBinding((LinearLayout) rootView, aboutBtn, accountSettingBtn,
          feedbackBtn, helpBtn, meExpBtn, meExpPro, meExpProgressbar, meInfo, meUserAvatar,
          meUserLevel, meUserName, userBillDayNum, userBillNum, userConNum);
    }
    // Maps the numeric id to its resource name so the NullPointerException message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
