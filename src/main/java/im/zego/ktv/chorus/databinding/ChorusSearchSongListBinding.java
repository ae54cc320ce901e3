/*
 * Binds the chorus_search_song_list layout, which holds an EditText, two RecyclerViews, image and
 * text views and a RelativeLayout, to typed fields. inflate builds the layout and hands its root
 * to bind, which resolves ten child ids in a fixed order and stops at the first missing one by
 * throwing NullPointerException with that id's resource name. The root is held twice: getRoot
 * returns the private rootLayout, and the public rootView field references the same object.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusSearchSongListBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same reference as the public rootView field, since bind passes the
   * cast root in both positions.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout commonClEmptyView;

  @NonNull
  public final ImageView commonIvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Exposes the root as a typed public field. It is cast from the root rather than found by id, so
   * it can never trigger the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSongTips;

  @NonNull
  public final TextView tvSearchTips;

  /**
   * Takes the root twice, first as rootLayout and again as rootView; bind always passes the same
   * object for both.
   */
  private ChorusSearchSongListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView cancelTv, @NonNull ConstraintLayout commonClEmptyView,
      @NonNull ImageView commonIvSearch, @NonNull EditText etSearch, @NonNull ImageView ivCloseRight,
      @NonNull ImageView ivLeft, @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rl,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSongTips,
      @NonNull TextView tvSearchTips) {
    this.rootLayout = rootLayout;
    this.cancelTv = cancelTv;
    this.commonClEmptyView = commonClEmptyView;
    this.commonIvSearch = commonIvSearch;
    this.etSearch = etSearch;
    this.ivCloseRight = ivCloseRight;
    this.ivLeft = ivLeft;
    this.mRecyclerView = mRecyclerView;
    this.rl = rl;
    this.rootView = rootView;
    this.rvSongTips = rvSongTips;
    this.tvSearchTips = tvSearchTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChorusSearchSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusSearchSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back rather than the parent.
    // The parent, when given, still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.chorus_search_song_list, parent, false);
    // True requires a non-null parent; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusSearchSongListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that cannot be found.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. cancelTv comes first,
      // so a layout lacking both cancelTv and et_search reports cancelTv.
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.common_cl_empty_view;
      ConstraintLayout commonClEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (commonClEmptyView == null) {
        break missingId;
      }

      id = R.id.common_iv_search;
      ImageView commonIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (commonIvSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_right;
      ImageView ivCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRight == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // No null check is needed because nothing is searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first eight lookups have
      // passed.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.rv_song_tips;
      RecyclerView rvSongTips = ViewBindings.findChildViewById(rootView, id);
      if (rvSongTips == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      // Casting the root again yields the same object as rootView1, so rootLayout and rootView end
      // up referencing one view.
      return new ChorusSearchSongListBinding((ConstraintLayout) rootView, cancelTv,
          commonClEmptyView, commonIvSearch, etSearch, ivCloseRight, ivLeft, mRecyclerView, rl,
          rootView1, rvSongTips, tvSearchTips);
    }
    // Reached only through a break, with id still holding the failing id. getResourceName gives
    // its package-qualified name, or throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
