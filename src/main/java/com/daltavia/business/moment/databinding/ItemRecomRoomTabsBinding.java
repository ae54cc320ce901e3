/*
 * Binds the tab item layout, whose root is a FrameLayout holding a single required TextView.
 * inflate builds the view and passes it to bind, which checks that tab_text exists before casting
 * the root and creating the binding.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 直播间推荐列表页签视图绑定类。
 */
public final class ItemRecomRoomTabsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tabText;

  public ItemRecomRoomTabsBinding(@NonNull FrameLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomRoomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recom_room_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomRoomTabsBinding bind(@NonNull View rootView) {
    // This is the only required child. If it is missing, the exception names tab_text.
    int id = R.id.tab_text;
    TextView tabText = ViewBindings.findChildViewById(rootView, id);
    // This check runs before the root cast, so a missing tab_text is reported even when the root
    // is not a FrameLayout.
    if (tabText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast happens last. A root of another type throws ClassCastException only after tab_text
    // has been found.
    return new ItemRecomRoomTabsBinding((FrameLayout) rootView, tabText);
  }
}
