/*
 * Binds the chart fragment layout: a LinearLayout root with seven required children, namely three
 * TextViews, a LinearLayout, another TextView, a TabLayout and a ViewPager. bind checks them in
 * declaration order: tab_left, tab_middle, tab_right, title, title_text, tl_table, view_pager. It
 * throws on the first one missing and names it, so a layout lacking both tab_middle and view_pager
 * reports only tab_middle.
 */
package com.jalnetor.bugujizhang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnetor.bugujizhang.R;

public final class FragmentChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabLeft;

  @NonNull
  public final TextView tabMiddle;

  @NonNull
  public final TextView tabRight;

  /**
   * Unlike titleText, title is a LinearLayout. The two ids are separate views, and swapping their
   * types in XML makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView titleText;

  /**
   * bind only requires that the TabLayout and the ViewPager exist; it does not connect them to
   * each other.
   */
  @NonNull
  public final TabLayout tlTable;

  @NonNull
  public final ViewPager viewPager;

  private FragmentChartBinding(@NonNull LinearLayout rootView, @NonNull TextView tabLeft,
      @NonNull TextView tabMiddle, @NonNull TextView tabRight, @NonNull LinearLayout title,
      @NonNull TextView titleText, @NonNull TabLayout tlTable, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLeft = tabLeft;
    this.tabMiddle = tabMiddle;
    this.tabRight = tabRight;
    this.title = title;
    this.titleText = titleText;
    this.tlTable = tlTable;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.tab_left;
      TextView tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tab_middle;
      TextView tabMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tabMiddle == null) {
        break missingId;
      }

      id = R.id.tab_right;
      TextView tabRight = ViewBindings.findChildViewById(rootView, id);
      if (tabRight == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tl_table;
      TabLayout tlTable = ViewBindings.findChildViewById(rootView, id);
      if (tlTable == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast requires a
      // LinearLayout.
      return new FragmentChartBinding((LinearLayout) rootView, tabLeft, tabMiddle, tabRight, title,
          titleText, tlTable, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
