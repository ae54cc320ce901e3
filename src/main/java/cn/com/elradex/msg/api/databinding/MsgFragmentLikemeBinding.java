/*
 * Binds the views of the like-me layout, whose root is a ConstraintLayout, giving typed access to
 * its buttons, empty-data view, refresh layout and list. inflate creates the layout and hands its
 * root to bind. bind checks every required id in a fixed order and throws, naming the first
 * missing one, instead of returning a partial binding.
 */
package cn.com.elradex.msg.api.databinding;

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

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.UiKitEmptyLikeMeDataView;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public final class MsgFragmentLikemeBinding implements ViewBinding {
  /**
   * Root of this layout, cast to ConstraintLayout rather than RelativeLayout as in the other
   * conversation screens.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.btn_see_likeme.
   */
  @NonNull
  public final TextView seeLikeMeButton;

  /**
   * Found under R.id.iv_back.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Found under R.id.like_empty_data.
   */
  @NonNull
  public final UiKitEmptyLikeMeDataView emptyData;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public MsgFragmentLikemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seeLikeMeButton, @NonNull ImageView backButton,
      @NonNull UiKitEmptyLikeMeDataView emptyData, @NonNull RefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tabLikeTitle) {
    this.rootView = rootView;
    this.seeLikeMeButton = seeLikeMeButton;
    this.backButton = backButton;
    this.emptyData = emptyData;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent only for layout parameters; when attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static MsgFragmentLikemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_likeme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentLikemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves id set to that lookup's id. For example, if only
    // R.id.tv_tab_like_title is missing, the first five lookups succeed and the exception names
    // that last id.
    missingId: {
      id = R.id.btn_see_likeme;
      TextView seeLikeMeButton = rootView.findViewById(id);
      if (seeLikeMeButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.like_empty_data;
      UiKitEmptyLikeMeDataView emptyData = rootView.findViewById(id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.likeme_refresh_view;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked like the others, so its absence makes bind throw.
      id = R.id.tv_tab_like_title;
      TextView tabLikeTitle = rootView.findViewById(id);
      if (tabLikeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MsgFragmentLikemeBinding((ConstraintLayout) rootView, seeLikeMeButton, backButton,
          emptyData, refreshLayout, recyclerView, tabLikeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
