/*
 * Binds the chart detail layout: a LinearLayout root holding an AAChartView from the aachartmodel
 * package, two TextViews and a RecyclerView. bind checks four ids in order: aa_chart_view,
 * income_or_expenditure_text, recyclerView, total_price. The first one missing ends the search and
 * is reported by resource name in a NullPointerException, so a returned binding never holds a null
 * view.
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

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.jalnetor.bugujizhang.R;

public final class FragmentChartDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView aaChartView;

  @NonNull
  public final TextView incomeOrExpenditureText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalPrice;

  private FragmentChartDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView aaChartView, @NonNull TextView incomeOrExpenditureText,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.aaChartView = aaChartView;
    this.incomeOrExpenditureText = incomeOrExpenditureText;
    this.recyclerView = recyclerView;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params for the root. Attaching is done separately
    // so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_chart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aa_chart_view;
      AAChartView aaChartView = ViewBindings.findChildViewById(rootView, id);
      if (aaChartView == null) {
        break missingId;
      }

      id = R.id.income_or_expenditure_text;
      TextView incomeOrExpenditureText = ViewBindings.findChildViewById(rootView, id);
      if (incomeOrExpenditureText == null) {
        break missingId;
      }

      // This id keeps its camel-case spelling, so the field name matches it unchanged. Renaming
      // the id in XML changes the R.id constant used here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new FragmentChartDetailBinding((LinearLayout) rootView, aaChartView,
          incomeOrExpenditureText, recyclerView, totalPrice);
    }
    // The root view's resources turn the id back into its name. For example, a missing total_price
    // yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
