/*
 * Binds the league assistant message list layout. inflate produces the view tree. bind resolves a
 * refresh layout, a recycler list, a title bar and a message text view under the ConstraintLayout
 * root, and the constructor stores them in public final fields. Every field is non-null once
 * construction succeeds, because bind throws on the first view it cannot find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class FragmentLeagueAssistantMessageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView messageText;

  public FragmentLeagueAssistantMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueAssistantMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps bind working on the new root
    // itself rather than on the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(DranolorApiResourceIds.fragment_league_assistant_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueAssistantMessageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = DranoLorApiConstants.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The recyclerView field is filled from the messageRecyclerView id, so the field name and
      // the layout id differ.
      id = DranoLorApiConstants.messageRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = DranoLorApiConstants.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // bind expects the layout's own ConstraintLayout root; the cast fails for any other root
      // type.
      return new FragmentLeagueAssistantMessageListBinding((ConstraintLayout) rootView,
          refreshLayout, recyclerView, titleBar, messageText);
    }
    // Only reached via break, and id is the last one assigned. For example, it is messageText when
    // the first three lookups succeeded but that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
