/*
 * Gives typed access to the nine child views of the room-list layout
 * DranolorApiResourceIds.fragment_pk_select_room_list, several of them uikit widgets. inflate
 * creates the view tree and hands it to bind, which looks the children up in a fixed order by ids
 * from DranoLorApiConstants and only then builds the binding. A missing child aborts with an
 * exception that names it, so a returned binding has every field filled.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

/** Binding for PK select room list screen */
public final class FragmentPkSelectRoomListBinding implements ViewBinding {
  
  /**
   * Layout root returned by getRoot. bind casts its argument to ConstraintLayout, so the view
   * passed in must be of that class.
   */
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final EditText editText;
  @NonNull
  public final ImageView firstImage;
  @NonNull
  public final ImageView secondImage;
  @NonNull
  public final StateConstraintLayout stateLayout;
  @NonNull
  public final UiKitRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Held only as a plain View, so any widget class at pk_select_room_placeholder satisfies bind.
   */
  @NonNull
  public final View placeholderView;
  /**
   * Looked up under the shared title_bar id rather than a pk_select_room id. The own-room
   * background binding uses the same constant, so renaming it affects both.
   */
  @NonNull
  public final UiKitTitleBar titleBar;
  @NonNull
  public final TextView textView;

  /**
   * Assigns without checks. bind is the route that ensures each argument was found in the layout.
   */
  public FragmentPkSelectRoomListBinding(@NonNull ConstraintLayout root,
      @NonNull EditText editText, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull StateConstraintLayout stateLayout, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull View placeholderView,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView textView) {
    this.root = root;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.placeholderView = placeholderView;
    this.titleBar = titleBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates and binds in one call. attachToParent set to true needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentPkSelectRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. The parent is passed only so layout params
    // can be taken from it.
    View view = inflater.inflate(DranolorApiResourceIds.fragment_pk_select_room_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Runs the nine lookups in order, each only after the previous one succeeded, and stops at the
   * first missing view.
   */
  @NonNull
  public static FragmentPkSelectRoomListBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. If, for instance, the edit text and both images are
    // found but the state layout is not, id is pk_select_room_state_layout at the throw.
    int id = DranoLorApiConstants.pk_select_room_edit;
    EditText editText = ViewBindings.findChildViewById(rootView, id);
    if (editText != null) {
      id = DranoLorApiConstants.pk_select_room_image_1;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage != null) {
        id = DranoLorApiConstants.pk_select_room_image_2;
        ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
        if (secondImage != null) {
          id = DranoLorApiConstants.pk_select_room_state_layout;
          StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
          if (stateLayout != null) {
            id = DranoLorApiConstants.pk_select_room_refresh_layout;
            // UiKitRefreshLayout and StateConstraintLayout come from the uikit package. A view of
            // another class under these ids makes the typed assignment fail with
            // ClassCastException.
            UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
              id = DranoLorApiConstants.pk_select_room_recycler_view;
              RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
              if (recyclerView != null) {
                id = DranoLorApiConstants.pk_select_room_placeholder;
                View placeholderView = ViewBindings.findChildViewById(rootView, id);
                if (placeholderView != null) {
                  id = DranoLorApiConstants.title_bar;
                  UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                  if (titleBar != null) {
                    id = DranoLorApiConstants.pk_select_room_text;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                      // Reached only when all nine lookups found a view.
                      return new FragmentPkSelectRoomListBinding((ConstraintLayout) rootView,
                          editText, firstImage, secondImage, stateLayout, refreshLayout, recyclerView,
                          placeholderView, titleBar, textView);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The message uses the resource name of the failed id, so the error identifies which view the
    // layout lacks.
    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }
}
