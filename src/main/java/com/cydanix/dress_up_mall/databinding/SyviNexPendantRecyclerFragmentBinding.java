/*
 * Binds the pendant list screen. inflate builds R.layout.pendant_recycler_id, and bind then
 * resolves the header, background image, list, refresh layout and empty text by id. The header is
 * wrapped by SyviNexPendantHeaderViewBinding.bind before anything else, so a view missing inside
 * the header is reported before a missing outer view. The returned binding's final fields let a
 * caller reach each widget without further lookups, while getRoot() supplies the view to display.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


/**
 * Binds the pendant fragment layout. The header is held as a SyviNexPendantHeaderViewBinding, and
 * contentLayout is the same object as rootView.
 */
public final class SyviNexPendantRecyclerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding, so the pendant widgets are reached as header.badgeImage, header.gradientText
   * and so on.
   */
  @NonNull
  public final SyviNexPendantHeaderViewBinding header;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  public SyviNexPendantRecyclerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SyviNexPendantHeaderViewBinding header, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.header = header;
    this.backgroundImage = backgroundImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexPendantRecyclerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater only uses parent to build layout params. The view is added
    // by addView below when attachToParent is true, and that case needs a non-null parent.
    View view = inflater.inflate(R.layout.pendant_recycler_id, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs straight after inflating, so a layout without a required id throws here.
    return bind(view);
  }

  @NonNull
  public static SyviNexPendantRecyclerFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the throw after the labeled block names the failing one. For
    // example, a missing refresh layout leaves id = R.id.refreshLayoutId.
    int id;
    missingId: {
      id = R.id.headerId;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Failures from the header's own bind propagate unchanged. These are a missing avatarId,
      // pendantImageId, gradientTextId or descId, or a header root that is not a ConstraintLayout.
      SyviNexPendantHeaderViewBinding binding_header = SyviNexPendantHeaderViewBinding.bind(header);

      id = R.id.backgroundImageId;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; this happens
      // before the list lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayoutId;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextId;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new SyviNexPendantRecyclerFragmentBinding((ConstraintLayout) rootView, binding_header,
          backgroundImage, contentLayout, recyclerView, refreshLayout, emptyText);
    }
    // getResourceName converts the int id to its "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
