/*
 * Wraps the login layout: a LinearLayout root plus 18 required children, namely four EditTexts,
 * four LinearLayouts, an ImageView, a CheckBox, six TextViews, a Button and a CountdownButton.
 * inflate builds the view tree and hands it to bind. bind looks up each id in declaration order
 * and calls the constructor only after all 18 lookups succeed; otherwise it throws, naming the
 * first missing id. The constructor only stores references, so every public field points at a
 * child of getRoot().
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;
import com.jalnetor.bugujizhang.widget.CountdownButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountText;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edittextPassword;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final TextView phoneDelete;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final EditText smsText;

  @NonNull
  public final CheckBox tongyi;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvForgetPsd;

  /**
   * Typed as the app's CountdownButton, so the layout must declare that class or a subclass at
   * tv_get_code. Any other view there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CountdownButton tvGetCode;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText accountText,
      @NonNull Button btnLogin, @NonNull EditText edittextPassword, @NonNull ImageView imgShow,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPin, @NonNull TextView phoneDelete,
      @NonNull EditText phoneText, @NonNull EditText smsText, @NonNull CheckBox tongyi,
      @NonNull TextView tvExperience, @NonNull TextView tvForgetPsd,
      @NonNull CountdownButton tvGetCode, @NonNull TextView tvPassword, @NonNull TextView tvPin,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.btnLogin = btnLogin;
    this.edittextPassword = edittextPassword;
    this.imgShow = imgShow;
    this.llAccount = llAccount;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llPin = llPin;
    this.phoneDelete = phoneDelete;
    this.phoneText = phoneText;
    this.smsText = smsText;
    this.tongyi = tongyi;
    this.tvExperience = tvExperience;
    this.tvForgetPsd = tvForgetPsd;
    this.tvGetCode = tvGetCode;
    this.tvPassword = tvPassword;
    this.tvPin = tvPin;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML get no container to produce
   * layout params, and the root stays detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching is requested, and the root is then added
   * by hand. This matters because inflate with true returns the parent rather than the inflated
   * LinearLayout, and bind needs the LinearLayout itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one at a time. Reaching the constructor call proves all 18 were found; the
   * first failure skips the lookups after it.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the exception below.
    missingId: {
      id = R.id.account_text;
      EditText accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edittext_password;
      EditText edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pin;
      LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.phone_delete;
      TextView phoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (phoneDelete == null) {
        break missingId;
      }

      id = R.id.phone_text;
      EditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.sms_text;
      EditText smsText = ViewBindings.findChildViewById(rootView, id);
      if (smsText == null) {
        break missingId;
      }

      id = R.id.tongyi;
      CheckBox tongyi = ViewBindings.findChildViewById(rootView, id);
      if (tongyi == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_forget_psd;
      TextView tvForgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      CountdownButton tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after all children were found.
      return new ActivityLoginBinding((LinearLayout) rootView, accountText, btnLogin,
          edittextPassword, imgShow, llAccount, llPassword, llPhone, llPin, phoneDelete, phoneText,
          smsText, tongyi, tvExperience, tvForgetPsd, tvGetCode, tvPassword, tvPin, tvPrivacy);
    }
    // Turns the numeric id back into its resource name. For example, failing at sms_text leaves id
    // equal to R.id.sms_text, so the message names sms_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
