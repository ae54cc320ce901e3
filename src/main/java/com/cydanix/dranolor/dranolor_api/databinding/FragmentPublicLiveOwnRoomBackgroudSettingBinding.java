/*
 * Binds the layout DranolorApiResourceIds.fragment_public_live_own_room_backgroud_setting, a
 * LinearLayout holding a RecyclerView and a uikit title bar. inflate creates the tree, and bind
 * finds the two children, the RecyclerView first. It then builds the binding, or throws and names
 * the first missing child.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.daltavia.core.uikit.view.UiKitTitleBar;

/** Binding for own-room background setting fragment */
public final class FragmentPublicLiveOwnRoomBackgroudSettingBinding implements ViewBinding {
  
  /**
   * Unlike the other bindings here, this root is a LinearLayout, and bind casts its argument to
   * that class.
   */
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final UiKitTitleBar titleBar;

  public FragmentPublicLiveOwnRoomBackgroudSettingBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull UiKitTitleBar titleBar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPublicLiveOwnRoomBackgroudSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root. parent is used only for layout
    // params.
    View view = inflater.inflate(DranolorApiResourceIds.fragment_public_live_own_room_backgroud_setting, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentPublicLiveOwnRoomBackgroudSettingBinding bind(@NonNull View rootView) {
    // id is replaced before each lookup. If the RecyclerView is found but title_bar is not, the
    // message names title_bar.
    int id = DranoLorApiConstants.room_background_recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      // Uses the shared title_bar id, which the PK room-list binding also uses.
      id = DranoLorApiConstants.title_bar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar != null) {
        return new FragmentPublicLiveOwnRoomBackgroudSettingBinding((LinearLayout) rootView,
            recyclerView, titleBar);
      }
    }
    // The resource name of the failed id makes the error readable.
    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }
}
