/*
 * Binds activity_empty_web_view: a back TextView, a titleBar LinearLayout, a titleText TextView
 * and a WebView, under a LinearLayout root. bind finds the four in order and throws naming the
 * first id that is absent; inflate only produces the root and delegates to bind.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;

public final class ActivityEmptyWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  /**
   * Unlike title_bar in activity_add_category's binding, which is a TextView, this id is bound as
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * The platform android.webkit.WebView; this binding does no setup on it.
   */
  @NonNull
  public final WebView webView;

  private ActivityEmptyWebViewBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull LinearLayout titleBar, @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_empty_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The type is fixed by this declaration, so a non-LinearLayout view with this id would throw
      // ClassCastException.
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to LinearLayout.
      return new ActivityEmptyWebViewBinding((LinearLayout) rootView, backBtn, titleBar, titleText,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if webView is absent, the three prior lookups pass and the message ends with the
    // webView resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
