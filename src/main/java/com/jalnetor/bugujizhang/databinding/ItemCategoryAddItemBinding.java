/*
 * Wraps item_category_add_item, a RelativeLayout root holding one category icon. bind, reached
 * from both inflate overloads, looks up the icon by id and throws if it is absent. categoryItem is
 * not looked up; it is the root view itself. As a result, rootView and categoryItem always refer
 * to the same object.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;

public final class ItemCategoryAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one view that is found by lookup, and so the only possible cause of the missing-view
   * exception.
   */
  @NonNull
  public final ImageView categoryIcon;

  /**
   * Same object as rootView; it is exposed under its layout id because the root carries that id.
   */
  @NonNull
  public final RelativeLayout categoryItem;

  private ItemCategoryAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull RelativeLayout categoryItem) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryItem = categoryItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the returned view is the RelativeLayout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.item_category_add_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryAddItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      // No id is assigned and no null check is needed, because the root is used directly. A root
      // that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout categoryItem = (RelativeLayout) rootView;

      return new ItemCategoryAddItemBinding((RelativeLayout) rootView, categoryIcon, categoryItem);
    }
    // Only reachable after the category_icon lookup fails, so id always holds that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
