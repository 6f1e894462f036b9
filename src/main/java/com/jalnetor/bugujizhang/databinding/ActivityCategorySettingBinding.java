/*
 * Binds activity_category_setting: addCategoryBtn, backBtn, tabLeft and tabRight TextViews plus a
 * RecyclerView under a LinearLayout root. The inflate overloads build the tree and call bind,
 * which looks up each id in order and throws NullPointerException naming the first absent one, so
 * a returned binding never has a null field.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;

public final class ActivityCategorySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCategoryBtn;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tabLeft and tabRight are plain TextViews, not tabs of a TabLayout.
   */
  @NonNull
  public final TextView tabLeft;

  @NonNull
  public final TextView tabRight;

  /**
   * Private: bind is the only path that creates a binding.
   */
  private ActivityCategorySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCategoryBtn, @NonNull TextView backBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView tabLeft, @NonNull TextView tabRight) {
    this.rootView = rootView;
    this.addCategoryBtn = addCategoryBtn;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.tabLeft = tabLeft;
    this.tabRight = tabRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets LayoutParams built from parent; the addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.activity_category_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySettingBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the throw, with id holding the failed lookup.
    missingId: {
      id = R.id.add_category_btn;
      TextView addCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCategoryBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Uses the camelCase id recyclerView, the same one activity_add_category's binding looks up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_left;
      TextView tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_right;
      TextView tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      // Reached after five successful lookups.
      return new ActivityCategorySettingBinding((LinearLayout) rootView, addCategoryBtn, backBtn,
          recyclerView, tabLeft, tabRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking tab_right passes four lookups, then reports tab_right's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
