/*
 * Binds activity_category: a cancel TextView, a TabLayout and a ViewPager under a LinearLayout
 * root. bind finds the three by id in order and throws with the resource name of the first one
 * absent; the inflate overloads only produce the root and delegate to bind.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnetor.bugujizhang.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * TabLayout from the Material Components library; this binding only holds it, and linking it to
   * viewPager is left to the caller.
   */
  @NonNull
  public final TabLayout tlTable;

  /**
   * The ViewPager from androidx.viewpager, not ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TabLayout tlTable, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.tlTable = tlTable;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups; the first null one breaks out with id still set to it.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.tl_table;
      TabLayout tlTable = ViewBindings.findChildViewById(rootView, id);
      if (tlTable == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a different root type throws ClassCastException.
      return new ActivityCategoryBinding((LinearLayout) rootView, cancelBtn, tlTable, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without view_pager, cancel_btn and tl_table are found and the message names
    // view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
