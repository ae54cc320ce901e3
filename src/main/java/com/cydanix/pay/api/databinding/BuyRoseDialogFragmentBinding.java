/*
 * Holds typed references to the fifteen named views of the dialog layout, together with its
 * ConstraintLayout root. inflate and inflateWithAttach create the view tree from
 * R.layout.buy_rose_dialog_fragment and then pass it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only if all of them exist. A single missing view aborts with
 * a NullPointerException that names its resource.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;


public final class BuyRoseDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button payButton;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final DashPointView dashIndicator;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final RecyclerView roseList;

  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout footerLayout;

  public BuyRoseDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button payButton, @NonNull LinearLayout optionsLayout, @NonNull ImageView closeIcon,
      @NonNull DashPointView dashIndicator, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull StateLinearLayout stateLayout, @NonNull RecyclerView roseList,
      @NonNull RecyclerView packageList, @NonNull TextView balanceText,
      @NonNull TextView priceText, @NonNull TextView tipText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.payButton = payButton;
    this.optionsLayout = optionsLayout;
    this.closeIcon = closeIcon;
    this.dashIndicator = dashIndicator;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.stateLayout = stateLayout;
    this.roseList = roseList;
    this.packageList = packageList;
    this.balanceText = balanceText;
    this.priceText = priceText;
    this.tipText = tipText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static BuyRoseDialogFragmentBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false. With false, inflate returns the
    // layout's own root rather than the parent, and bind needs that root; the parent's layout
    // params are still applied.
    View root = inflater.inflate(R.layout.buy_rose_dialog_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id always holds the one being tried. If pay_button is
    // missing, banner has already been found, the break leaves id as R.id.pay_button, and the
    // exception names pay_button.
    missingId: {
      id = R.id.banner;
      // The generic findChildViewById infers the target type from the variable. A view whose id
      // matches but whose class differs therefore fails here with ClassCastException rather than
      // producing null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dash_indicator;
      DashPointView dashIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dashIndicator == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any widget carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      // A StateLinearLayout is required, so the layout must use that exact class or a subclass for
      // this id.
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.rose_list;
      RecyclerView roseList = ViewBindings.findChildViewById(rootView, id);
      if (roseList == null) {
        break missingId;
      }

      id = R.id.package_list;
      RecyclerView packageList = ViewBindings.findChildViewById(rootView, id);
      if (packageList == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root fails
      // here after every child lookup has succeeded.
      return new BuyRoseDialogFragmentBinding((ConstraintLayout) rootView, banner, payButton,
          optionsLayout, closeIcon, dashIndicator, divider, headerLayout, bottomLayout, stateLayout,
          roseList, packageList, balanceText, priceText, tipText, footerLayout);
    }
    // This runs only after a break, and id then holds the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
