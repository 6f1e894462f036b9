/*
 * Wraps item_category_add: a root LinearLayout holding a category name label and a nested
 * RecyclerView. inflate creates the view tree and hands it to bind, which looks up both views by
 * id in turn and throws if either is missing. Instances therefore always hold all three references
 * non-null.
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

public final class ItemCategoryAddBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemCategoryAddBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryName,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater's return value as this layout's root, which bind needs; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_category_add, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Stops at the first null. If category_name is missing, recyclerView is never searched and the
    // message names category_name.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails with ClassCastException for
      // a non-LinearLayout root.
      return new ItemCategoryAddBinding((LinearLayout) rootView, categoryName, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
