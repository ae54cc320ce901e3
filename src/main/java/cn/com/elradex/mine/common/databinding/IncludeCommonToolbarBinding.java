/*
 * Binds the common toolbar layout by finding its five child views under a ConstraintLayout root
 * and failing at once when any is absent. bind does the lookups in a fixed order and passes the
 * found views to the constructor, which keeps four of them in fields. getRoot returns the stored
 * root.
 */
package cn.com.elradex.mine.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.mine.common.R;

/**
 * 通用toolbar
 */
public final class IncludeCommonToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * 左边返回
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * 右边文案
   */
  @NonNull
  public final TextView tvTitleRight;

  /**
   * rootView and tvLeftTitle are accepted but kept in no field, so after construction only root
   * and the four assigned views are reachable.
   */
  public IncludeCommonToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView ivBack, @NonNull ImageView ivTitleRight,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleRight) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivTitleRight = ivTitleRight;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @NonNull
  public static IncludeCommonToolbarBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
    // lookup runs.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // id is set before each lookup so that after a break it still holds the id that came back
    // null; the first missing view in lookup order is the one reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = rootView.findViewById(id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new IncludeCommonToolbarBinding((ConstraintLayout) rootView, root, ivBack, ivTitleRight,
          tvLeftTitle, tvTitle, tvTitleRight);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
