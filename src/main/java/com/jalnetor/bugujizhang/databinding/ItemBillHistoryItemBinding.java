/*
 * Wraps item_bill_history_item, which looks like one entry inside a bill-history row. It holds the
 * root LinearLayout and five required views: a container, name and price labels, a type image and
 * a divider view. Both inflate overloads delegate to bind, which looks the views up in field order
 * and throws at the first missing one, so a built instance never holds a null field.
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

public final class ItemBillHistoryItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billHistoryItem;

  @NonNull
  public final TextView billName;

  @NonNull
  public final TextView billPrice;

  @NonNull
  public final ImageView billType;

  @NonNull
  public final View dottedLine;

  /**
   * Private; reachable only through bind once every view is known to exist.
   */
  private ItemBillHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billHistoryItem, @NonNull TextView billName,
      @NonNull TextView billPrice, @NonNull ImageView billType, @NonNull View dottedLine) {
    this.rootView = rootView;
    this.billHistoryItem = billHistoryItem;
    this.billName = billName;
    this.billPrice = billPrice;
    this.billType = billType;
    this.dottedLine = dottedLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent;
    // attaching is done by the step below.
    View root = inflater.inflate(R.layout.item_bill_history_item, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Although the row root is a LinearLayout, this is a separate child with its own id, found
      // by lookup rather than taken from rootView.
      id = R.id.bill_history_item;
      LinearLayout billHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryItem == null) {
        break missingId;
      }

      id = R.id.bill_name;
      TextView billName = ViewBindings.findChildViewById(rootView, id);
      if (billName == null) {
        break missingId;
      }

      id = R.id.bill_price;
      TextView billPrice = ViewBindings.findChildViewById(rootView, id);
      if (billPrice == null) {
        break missingId;
      }

      id = R.id.bill_type;
      ImageView billType = ViewBindings.findChildViewById(rootView, id);
      if (billType == null) {
        break missingId;
      }

      id = R.id.dotted_line;
      // Typed as plain View, so any widget class with the dotted_line id passes; only its absence
      // makes bind fail.
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      return new ItemBillHistoryItemBinding((LinearLayout) rootView, billHistoryItem, billName,
          billPrice, billType, dottedLine);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
