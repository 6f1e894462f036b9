/*
 * Binds activity_add_category: back, finish and title TextViews, a category icon ImageView, a name
 * EditText and a RecyclerView, all found under a LinearLayout root. bind checks them one by one
 * and throws at the first absent id, so a returned binding always holds all six views.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;

public final class ActivityAddCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final EditText categoryName;

  @NonNull
  public final TextView finishBtn;

  /**
   * Its id is recyclerView in camelCase, unlike the snake_case ids of the other views here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleBar;

  /**
   * Only bind calls this, passing the views in declaration order.
   */
  private ActivityAddCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull ImageView categoryIcon, @NonNull EditText categoryName, @NonNull TextView finishBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.finishBtn = finishBtn;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams during inflation.
    View root = inflater.inflate(R.layout.activity_add_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCategoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still readable after break missingId.
    int id;
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.category_icon;
      // findChildViewById is generic, so the type comes from this declaration; a view of another
      // type would raise ClassCastException here.
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      EditText categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Last of six lookups; reaching the return below means none was null.
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type throws ClassCastException.
      return new ActivityAddCategoryBinding((LinearLayout) rootView, backBtn, categoryIcon,
          categoryName, finishBtn, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without category_name passes the back_btn and category_icon lookups, then
    // throws with category_name's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
