/*
 * Holds direct references to the views of the rank-list fragment layout, so callers reach them
 * without repeated lookups. inflate creates the layout and hands its root to bind. bind finds each
 * required child by id, throws with the name of the first one absent, and calls the constructor
 * only after all are found. The constructor stores the views it is given and looks up seven more
 * by id in the root's tree. getRoot returns the root, which bind also passes as contentLayout.
 */
package com.fennevik.rank_list.databinding;

import resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitTitleBar;


public final class FragmentRankListBinding implements ViewBinding {
  @NonNull
  public final android.widget.TextView tvSelfScore;
  @NonNull
  public final android.widget.TextView tvSelfRank;
  @NonNull
  public final android.widget.LinearLayout layoutSelfFirst;
  @NonNull
  public final android.widget.LinearLayout layoutSelfSecond;
  @NonNull
  public final android.widget.ImageView ivFirstAvatar;
  @NonNull
  public final android.widget.ImageView ivSecondAvatar;
  @NonNull
  public final android.widget.TextView tvGap;
  /**
   * When built through bind this is the same object as contentLayout, because bind passes the
   * layout root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  public FragmentRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull FrameLayout frameContainer, @NonNull FrameLayout frameOverlay,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull UiKitTitleBar titleBar, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull TextView textThird) {
    this.rootView = rootView;
    // These seven views are not checked by bind; they are looked up by id in rootView's tree with
    // findViewById, which returns null when no view in the tree has that id.
    this.tvSelfScore = rootView.findViewById(res.R.id.tvSelfScore);
    this.tvSelfRank = rootView.findViewById(res.R.id.tvSelfRank);
    this.layoutSelfFirst = rootView.findViewById(res.R.id.layoutSelfFirst);
    this.layoutSelfSecond = rootView.findViewById(res.R.id.layoutSelfSecond);
    this.ivFirstAvatar = rootView.findViewById(res.R.id.ivFirstAvatar);
    this.ivSecondAvatar = rootView.findViewById(res.R.id.ivSecondAvatar);
    this.tvGap = rootView.findViewById(res.R.id.tvGap);
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.frameContainer = frameContainer;
    this.frameOverlay = frameOverlay;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was inflated or handed to bind, the same one the constructor stored.
    return rootView;
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root itself rather than
    // parent. The root is then added to parent by hand when requested, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListBinding bind(@NonNull View rootView) {
    // The layout root itself is cast, so it must be a ConstraintLayout or a ClassCastException is
    // thrown before any child is looked up.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view. The lookups run in this fixed order and stop at the first null: if cardView
    // and frameContainer are found but frameOverlay is not, id holds R.id.frameOverlay when
    // control leaves the block and the later views are never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frameOverlay;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.imageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; contentLayout is passed twice, once as
      // rootView and once as contentLayout.
      return new FragmentRankListBinding(contentLayout, contentLayout, cardView,
          frameContainer, frameOverlay, imageFirst, imageSecond, imageThird, refreshLayout,
          recyclerView, titleBar, textFirst, textSecond, textThird);
    }
    // Turns the id left by the failed lookup into its resource name, so the message names the
    // missing view, for instance a name ending in id/frameOverlay in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
