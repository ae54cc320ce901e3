/*
 * Gives typed access to the member_wallet_fragment_exchange_list layout: a ConstraintLayout root
 * holding a list layout, a RecyclerView and a text view. inflateExchangeList inflates the layout
 * and hands its root to bindExchangeList. bindExchangeList finds the three children by id and
 * throws, naming the missing view's resource, if any of them is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MemberWalletFragmentExchangeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView infoText;

  public MemberWalletFragmentExchangeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletFragmentExchangeListBinding bindExchangeList(@NonNull View rootView) {
    int id;
    // The lookups run in the order list layout, recycler view, text. The first null result ends
    // the block and leaves its id in id for the error message.
    missingId: {
      id = R.id.wallet_list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.wallet_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wallet_list_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast assumes the bound root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new MemberWalletFragmentExchangeListBinding((ConstraintLayout) rootView, listLayout,
          recyclerView, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberWalletFragmentExchangeListBinding inflateExchangeList(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which
    // bindExchangeList needs. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.member_wallet_fragment_exchange_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bindExchangeList(root);
  }
}
