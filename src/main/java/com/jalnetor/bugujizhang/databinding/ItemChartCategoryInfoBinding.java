/*
 * Binds a single category row layout: a LinearLayout root with a CategoryAnimProgressView, an
 * ImageView and three TextViews. inflate with a parent and attachToParent false creates a row that
 * takes layout params from the parent without being attached. bind then resolves the five children
 * in order and throws with the name of the first absent id. Each inflate call builds a new view
 * tree and a new binding over it.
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
import com.jalnetor.bugujizhang.widget.CategoryAnimProgressView;

public final class ItemChartCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The progress view is the app's own widget class. bind requires exactly that class or a
   * subclass at capv_first, and checks it first of all five.
   */
  @NonNull
  public final CategoryAnimProgressView capvFirst;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryPercentage;

  @NonNull
  public final TextView categoryPrice;

  private ItemChartCategoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CategoryAnimProgressView capvFirst, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryName, @NonNull TextView categoryPercentage,
      @NonNull TextView categoryPrice) {
    this.rootView = rootView;
    this.capvFirst = capvFirst;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.categoryPercentage = categoryPercentage;
    this.categoryPrice = categoryPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false gives the root layout params from that
   * container without adding it. Passing true adds it at once through addView.
   */
  @NonNull
  public static ItemChartCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chart_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a root inflated elsewhere, as long as it is a LinearLayout containing all five
   * ids. The method does no inflating itself.
   */
  @NonNull
  public static ItemChartCategoryInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.capv_first;
      CategoryAnimProgressView capvFirst = ViewBindings.findChildViewById(rootView, id);
      if (capvFirst == null) {
        break missingId;
      }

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

      id = R.id.category_percentage;
      TextView categoryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (categoryPercentage == null) {
        break missingId;
      }

      id = R.id.category_price;
      TextView categoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (categoryPrice == null) {
        break missingId;
      }

      return new ItemChartCategoryInfoBinding((LinearLayout) rootView, capvFirst, categoryIcon,
          categoryName, categoryPercentage, categoryPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
