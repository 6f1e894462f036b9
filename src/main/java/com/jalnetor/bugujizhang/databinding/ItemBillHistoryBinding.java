/*
 * Wraps the item_bill_history layout. It holds one row's root LinearLayout plus six required
 * views: a nested RecyclerView, a time label, and an income block and an expense block, each with
 * its price text. inflate creates the view tree and passes it to bind, which finds each view by id
 * in a fixed order and builds the instance only when none is missing. Each instance therefore
 * always has all seven references non-null.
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

public final class ItemBillHistoryBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView billHistoryItem;

  @NonNull
  public final TextView billHistoryTime;

  @NonNull
  public final LinearLayout expenditureLinearLayout;

  @NonNull
  public final TextView expenditurePrice;

  @NonNull
  public final LinearLayout incomeLinearLayout;

  @NonNull
  public final TextView incomePrice;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ItemBillHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView billHistoryItem, @NonNull TextView billHistoryTime,
      @NonNull LinearLayout expenditureLinearLayout, @NonNull TextView expenditurePrice,
      @NonNull LinearLayout incomeLinearLayout, @NonNull TextView incomePrice) {
    this.rootView = rootView;
    this.billHistoryItem = billHistoryItem;
    this.billHistoryTime = billHistoryTime;
    this.expenditureLinearLayout = expenditureLinearLayout;
    this.expenditurePrice = expenditurePrice;
    this.incomeLinearLayout = incomeLinearLayout;
    this.incomePrice = incomePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the row root that bind expects, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_bill_history, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The same id, bill_history_item, is bound as a LinearLayout in ItemBillHistoryItemBinding.
      // Each lookup only searches the rootView given to it, so the two layouts do not clash, but
      // here the view must be a RecyclerView or the cast fails.
      id = R.id.bill_history_item;
      RecyclerView billHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryItem == null) {
        break missingId;
      }

      id = R.id.bill_history_time;
      TextView billHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryTime == null) {
        break missingId;
      }

      id = R.id.expenditureLinearLayout;
      LinearLayout expenditureLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenditureLinearLayout == null) {
        break missingId;
      }

      id = R.id.expenditurePrice;
      TextView expenditurePrice = ViewBindings.findChildViewById(rootView, id);
      if (expenditurePrice == null) {
        break missingId;
      }

      id = R.id.incomeLinearLayout;
      LinearLayout incomeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLinearLayout == null) {
        break missingId;
      }

      id = R.id.incomePrice;
      TextView incomePrice = ViewBindings.findChildViewById(rootView, id);
      if (incomePrice == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast requires a LinearLayout.
      return new ItemBillHistoryBinding((LinearLayout) rootView, billHistoryItem, billHistoryTime,
          expenditureLinearLayout, expenditurePrice, incomeLinearLayout, incomePrice);
    }
    // Resolves the id left by the last attempted lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
