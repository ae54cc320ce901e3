/*
 * Binds the views of the layout DranolorApiResourceIds.fragment_family_invite_list, whose root
 * must be a LinearLayout holding four required descendants: a refresh layout, a recycler view, a
 * title bar and a text view. inflate builds the tree and passes it to bind, which resolves the ids
 * in that order and throws on the first missing one. The result exposes all five views as final
 * fields and returns the root from getRoot.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;

public final class FragmentFamilyInviteListBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root;
   @NonNull
   public final UiKitRefreshLayout refreshLayout;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final UiKitTitleBar titleBar;
   @NonNull
   public final TextView textView;

   public FragmentFamilyInviteListBinding(
      @NonNull LinearLayout root,
      @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull UiKitTitleBar titleBar,
      @NonNull TextView textView
   ) {
      this.root = root;
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
      this.titleBar = titleBar;
      this.textView = textView;
   }

   // Looks up every required child view; throws naming the first id that is missing.
   @NonNull
   public static FragmentFamilyInviteListBinding bind(@NonNull View view) {
      // id is overwritten before each lookup so the throw below names the failing one. For
      // example, with refresh_layout and recycler_view present but title_bar absent, the chain
      // exits with id equal to title_bar.
      int id = DranoLorApiConstants.refresh_layout;
      UiKitRefreshLayout refreshLayout = (UiKitRefreshLayout)ViewBindings.findChildViewById(view, id);
      if (refreshLayout != null) {
         id = DranoLorApiConstants.recycler_view;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
         if (recyclerView != null) {
            id = DranoLorApiConstants.title_bar;
            UiKitTitleBar titleBar = (UiKitTitleBar)ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
               id = DranoLorApiConstants.text_view;
               TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
               if (textView != null) {
                  // The passed view is cast to LinearLayout only after all four children are
                  // found, so a root of another type fails with ClassCastException rather than the
                  // missing-view message.
                  return new FragmentFamilyInviteListBinding((LinearLayout)view, refreshLayout, recyclerView, titleBar, textView);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentFamilyInviteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
   ) {
      // attachToRoot is false here even when attachToParent is true. In that case parent must be
      // non-null, because addView is then called on it directly.
      View view = inflater.inflate(DranolorApiResourceIds.fragment_family_invite_list, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.root;
   }
}
