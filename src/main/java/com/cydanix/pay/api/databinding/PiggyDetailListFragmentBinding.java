/*
 * Inflates the piggy_detail_list_fragment layout and binds eight children beneath its root
 * ConstraintLayout. Among them are a refresh layout, a record list, an empty-state container, a
 * banner image and three texts. inflate builds the view without attaching it, adds it to the
 * parent only on request, and then hands it to bind. bind searches the ids in a fixed order and
 * throws at the first one with no matching child, naming it. Once bound, the final fields keep
 * their views for the holder's lifetime.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class PiggyDetailListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView totalText;

  /**
   * The parameter order (baseLayout, banner, emptyView, refreshLayout, recordList, balanceText,
   * tipText, totalText) matches the lookup order in bind; the three TextView parameters can be
   * swapped without a compile error.
   */
  public PiggyDetailListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull ImageView banner,
      @NonNull LinearLayout emptyView, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recordList, @NonNull TextView balanceText,
      @NonNull TextView tipText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.balanceText = balanceText;
    this.banner = banner;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.tipText = tipText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form is offered; a caller with no parent passes null and false.
   */
  @NonNull
  public static PiggyDetailListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; the view joins parent only
    // through the addView below.
    View view = inflater.inflate(R.layout.piggy_detail_list_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(view);
    }
    // bind runs after any addView, so a missing child throws while the view is already attached.
    return bind(view);
  }

  @NonNull
  public static PiggyDetailListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseLayout;
      ConstraintLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The empty-state view must be a LinearLayout; a child with this id of another class throws
      // ClassCastException on assignment.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A child with this id that is not a UiKitRefreshLayout throws ClassCastException on
      // assignment rather than returning null.
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recordList;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // All eight children were found; the cast then requires the root itself to be a
      // ConstraintLayout.
      return new PiggyDetailListFragmentBinding((ConstraintLayout) rootView, baseLayout, banner,
          emptyView, refreshLayout, recordList, balanceText, tipText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id left by the break into its full resource name, for example the
    // balanceText id when only that text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
