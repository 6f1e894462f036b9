/*
 * Wraps the fragment_detail layout: it inflates the layout or takes an already inflated root,
 * finds eight required child views by id, and keeps them in public final fields next to the root
 * LinearLayout. Both inflate overloads end in bind, and the constructor is private, so every
 * instance comes from bind with all fields non-null. A missing view stops construction with an
 * exception, so no instance has a null field. getRoot returns the same root object that bind was
 * given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnetor.bugujizhang.R;

public final class FragmentDetailBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout, so getRoot returns exactly the view that was
   * inflated or handed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBillBtn;

  @NonNull
  public final RecyclerView billHistory;

  @NonNull
  public final LinearLayout dateLinearLayout;

  @NonNull
  public final SwipeRefreshLayout downLoadUpdate;

  @NonNull
  public final TextView expenditureText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView monthDateText;

  @NonNull
  public final TextView yearDateText;

  /**
   * Private so the only way to get an instance is bind, which has already checked every view for
   * null.
   */
  private FragmentDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBillBtn,
      @NonNull RecyclerView billHistory, @NonNull LinearLayout dateLinearLayout,
      @NonNull SwipeRefreshLayout downLoadUpdate, @NonNull TextView expenditureText,
      @NonNull TextView incomeText, @NonNull TextView monthDateText,
      @NonNull TextView yearDateText) {
    this.rootView = rootView;
    this.addBillBtn = addBillBtn;
    this.billHistory = billHistory;
    this.dateLinearLayout = dateLinearLayout;
    this.downLoadUpdate = downLoadUpdate;
    this.expenditureText = expenditureText;
    this.incomeText = incomeText;
    this.monthDateText = monthDateText;
    this.yearDateText = yearDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The inflater still uses a non-null parent to build the
    // root's layout params, and with true it would return the parent instead of the inflated root,
    // which bind could not use.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if add_bill_btn is found
    // but bill_history is not, id still holds R.id.bill_history when control reaches the throw,
    // and no instance is built.
    missingId: {
      id = R.id.add_bill_btn;
      ImageView addBillBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBillBtn == null) {
        break missingId;
      }

      id = R.id.bill_history;
      RecyclerView billHistory = ViewBindings.findChildViewById(rootView, id);
      if (billHistory == null) {
        break missingId;
      }

      id = R.id.dateLinearLayout;
      LinearLayout dateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLinearLayout == null) {
        break missingId;
      }

      id = R.id.down_load_update;
      SwipeRefreshLayout downLoadUpdate = ViewBindings.findChildViewById(rootView, id);
      if (downLoadUpdate == null) {
        break missingId;
      }

      id = R.id.expenditureText;
      TextView expenditureText = ViewBindings.findChildViewById(rootView, id);
      if (expenditureText == null) {
        break missingId;
      }

      id = R.id.incomeText;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.monthDateText;
      TextView monthDateText = ViewBindings.findChildViewById(rootView, id);
      if (monthDateText == null) {
        break missingId;
      }

      id = R.id.yearDateText;
      TextView yearDateText = ViewBindings.findChildViewById(rootView, id);
      if (yearDateText == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The cast throws ClassCastException
      // if the view passed to bind is not a LinearLayout.
      return new FragmentDetailBinding((LinearLayout) rootView, addBillBtn, billHistory,
          dateLinearLayout, downLoadUpdate, expenditureText, incomeText, monthDateText,
          yearDateText);
    }
    // Turns the int id back into its resource name so the exception message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
