/*
 * Wraps item_category_setting: a LinearLayout root with a category icon, a category name label and
 * a delete button image. inflate builds the view tree and calls bind, which looks up the three
 * views in that order and throws at the first one that is missing. Because the constructor is
 * private, every instance comes from bind and has all four references non-null.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;

public final class ItemCategorySettingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * A second ImageView besides categoryIcon; the two are told apart only by id, so swapping their
   * ids in the layout would still bind without error.
   */
  @NonNull
  public final ImageView delCategoryBtn;

  private ItemCategorySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryName,
      @NonNull ImageView delCategoryBtn) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.delCategoryBtn = delCategoryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than the parent; a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.item_category_setting, parent, false);
    // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Stops at the first null. For example, with the icon and name present but delCategoryBtn
    // missing, id holds R.id.delCategoryBtn at the throw.
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.delCategoryBtn;
      ImageView delCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (delCategoryBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout fails the
      // cast.
      return new ItemCategorySettingBinding((LinearLayout) rootView, categoryIcon, categoryName,
          delCategoryBtn);
    }
    // Turns the missing view's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
