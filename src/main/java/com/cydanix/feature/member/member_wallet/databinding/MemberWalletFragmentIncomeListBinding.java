/*
 * Gives typed access to the member_wallet_fragment_income_list layout, whose root is a
 * LinearLayout. The root contains header, content and footer layouts, a UiKitRefreshLayout, a
 * RecyclerView and a text view. inflateIncomeList inflates the layout and passes its root to
 * bindIncomeList. bindIncomeList finds the six children by id, in order, then either builds the
 * binding or throws, naming the first id it could not find. The public fields emptyText and
 * listLayout both refer to that same text view.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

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

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class MemberWalletFragmentIncomeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * Not a constructor parameter: the constructor copies emptyText into it. Reading or changing
   * this field therefore acts on the same TextView as emptyText.
   */
  @NonNull
  public final TextView listLayout;

  /**
   * Takes seven views although the class has eight fields, because listLayout is filled from
   * emptyText, not from its own argument.
   */
  public MemberWalletFragmentIncomeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.listLayout = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentIncomeListBinding bindIncomeList(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is found by the wallet_list_layout id, the same id name the exchange list
      // binding uses for its list layout.
      id = R.id.wallet_list_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.income_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.income_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.income_refresh_layout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.wallet_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The view found under wallet_list_text becomes emptyText and, through the constructor,
      // listLayout as well.
      id = R.id.wallet_list_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the bound
      // root is not a LinearLayout.
      return new MemberWalletFragmentIncomeListBinding((LinearLayout) rootView, headerLayout,
          contentLayout, footerLayout, refreshLayout, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberWalletFragmentIncomeListBinding inflateIncomeList(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, is what bindIncomeList
    // receives.
    View root = inflater.inflate(R.layout.member_wallet_fragment_income_list, parent, false);
    // parent must be non-null here, since addView is called on it. The view is attached before
    // binding, so it stays in the parent even if binding then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bindIncomeList(root);
  }
}
