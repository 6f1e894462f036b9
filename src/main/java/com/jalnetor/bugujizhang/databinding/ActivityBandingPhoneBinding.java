/*
 * Binds activity_banding_phone: a back TextView, the bandingPhoneText and bandingPhoneVerNumber
 * EditTexts, a commit Button and a CountdownButton, under a LinearLayout root. inflate hands the
 * inflated tree to bind, which resolves the five ids in order and either builds the binding or
 * throws NullPointerException with the first absent id's name.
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
import com.jalnetor.bugujizhang.widget.CountdownButton;

public final class ActivityBandingPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final Button bandingPhoneCommit;

  @NonNull
  public final EditText bandingPhoneText;

  @NonNull
  public final EditText bandingPhoneVerNumber;

  /**
   * Typed with CountdownButton from the app's widget package.
   */
  @NonNull
  public final CountdownButton btnBandingPhoneSendSms;

  /**
   * Reachable only from bind, so every field assigned here is a found, non-null view.
   */
  private ActivityBandingPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull Button bandingPhoneCommit, @NonNull EditText bandingPhoneText,
      @NonNull EditText bandingPhoneVerNumber, @NonNull CountdownButton btnBandingPhoneSendSms) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bandingPhoneCommit = bandingPhoneCommit;
    this.bandingPhoneText = bandingPhoneText;
    this.bandingPhoneVerNumber = bandingPhoneVerNumber;
    this.btnBandingPhoneSendSms = btnBandingPhoneSendSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBandingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; inflate returns the layout root itself, which the addView
    // below attaches.
    View root = inflater.inflate(R.layout.activity_banding_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandingPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup jumps to the code after it, skipping the return.
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banding_phone_commit;
      Button bandingPhoneCommit = ViewBindings.findChildViewById(rootView, id);
      if (bandingPhoneCommit == null) {
        break missingId;
      }

      id = R.id.banding_phone_text;
      EditText bandingPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (bandingPhoneText == null) {
        break missingId;
      }

      id = R.id.banding_phone_ver_number;
      EditText bandingPhoneVerNumber = ViewBindings.findChildViewById(rootView, id);
      if (bandingPhoneVerNumber == null) {
        break missingId;
      }

      id = R.id.btn_banding_phone_send_sms;
      // This assignment casts the lookup result to CountdownButton; another view type under this
      // id throws ClassCastException.
      CountdownButton btnBandingPhoneSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnBandingPhoneSendSms == null) {
        break missingId;
      }

      // All five lookups succeeded; the arguments follow the constructor's parameter order.
      return new ActivityBandingPhoneBinding((LinearLayout) rootView, backBtn, bandingPhoneCommit,
          bandingPhoneText, bandingPhoneVerNumber, btnBandingPhoneSendSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if banding_phone_ver_number is absent, the first three lookups pass and the message
    // names that id instead of giving a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
