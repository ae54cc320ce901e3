/*
 * Binds the main beauty control panel: a linear-layout root holding six BeautyBox views and a
 * BeautyBoxGroup, a discrete seek bar, two recycler views, a touch-state image view, a tab view, a
 * linear layout and a horizontal scroll view. Both inflate overloads produce the layout root and
 * pass it to bind, which resolves all fourteen children by id in a fixed order before constructing
 * the holder. Fields are final and assigned once, so a binding always reflects the view tree it
 * was built from, and a fresh inflation needs a fresh binding.
 */
package com.faceunity.faceunitylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.faceunity.beautypanel.FuTabView;
import com.faceunity.beautypanel.FuTouchStateImageView;
import com.faceunity.faceunitylibrary.R;
import com.faceunity.fulivedemo.ui.BeautyBox;
import com.faceunity.fulivedemo.ui.BeautyBoxGroup;
import com.faceunity.fulivedemo.ui.seekbar.DiscreteSeekBar;

public final class LayoutFuBeautyControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BeautyBox beautyBoxBlurLevel;

  @NonNull
  public final BeautyBox beautyBoxCheekThinning;

  @NonNull
  public final BeautyBox beautyBoxColorLevel;

  @NonNull
  public final BeautyBox beautyBoxEyeEnlarge;

  @NonNull
  public final BeautyBox beautyBoxIntensityChin;

  @NonNull
  public final BeautyBox beautyBoxIntensityForehead;

  /**
   * The group is found by its own id, and the six boxes are looked up from the root separately, so
   * binding succeeds wherever they sit in the subtree.
   */
  @NonNull
  public final BeautyBoxGroup beautyGroupSkinBeauty;

  @NonNull
  public final DiscreteSeekBar beautySeekBar;

  @NonNull
  public final RecyclerView filterRecycleView;

  @NonNull
  public final FuTouchStateImageView ivCompare;

  @NonNull
  public final FuTabView layoutFuTab;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final RecyclerView rvFaceMakeup;

  @NonNull
  public final HorizontalScrollView skinBeautySelectBlock;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutFuBeautyControlBinding(@NonNull LinearLayout rootView,
      @NonNull BeautyBox beautyBoxBlurLevel, @NonNull BeautyBox beautyBoxCheekThinning,
      @NonNull BeautyBox beautyBoxColorLevel, @NonNull BeautyBox beautyBoxEyeEnlarge,
      @NonNull BeautyBox beautyBoxIntensityChin, @NonNull BeautyBox beautyBoxIntensityForehead,
      @NonNull BeautyBoxGroup beautyGroupSkinBeauty, @NonNull DiscreteSeekBar beautySeekBar,
      @NonNull RecyclerView filterRecycleView, @NonNull FuTouchStateImageView ivCompare,
      @NonNull FuTabView layoutFuTab, @NonNull LinearLayout layoutReset,
      @NonNull RecyclerView rvFaceMakeup, @NonNull HorizontalScrollView skinBeautySelectBlock) {
    this.rootView = rootView;
    this.beautyBoxBlurLevel = beautyBoxBlurLevel;
    this.beautyBoxCheekThinning = beautyBoxCheekThinning;
    this.beautyBoxColorLevel = beautyBoxColorLevel;
    this.beautyBoxEyeEnlarge = beautyBoxEyeEnlarge;
    this.beautyBoxIntensityChin = beautyBoxIntensityChin;
    this.beautyBoxIntensityForehead = beautyBoxIntensityForehead;
    this.beautyGroupSkinBeauty = beautyGroupSkinBeauty;
    this.beautySeekBar = beautySeekBar;
    this.filterRecycleView = filterRecycleView;
    this.ivCompare = ivCompare;
    this.layoutFuTab = layoutFuTab;
    this.layoutReset = layoutReset;
    this.rvFaceMakeup = rvFaceMakeup;
    this.skinBeautySelectBlock = skinBeautySelectBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent; the caller must add the returned root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuBeautyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens by hand below, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_fu_beauty_control, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuBeautyControlBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Each lookup searches the whole subtree under rootView. The order here decides which id is
      // reported when several views are missing: the blur-level box is checked first and the
      // scroll view last.
      id = R.id.beauty_box_blur_level;
      BeautyBox beautyBoxBlurLevel = rootView.findViewById(id);
      if (beautyBoxBlurLevel == null) {
        break missingId;
      }

      id = R.id.beauty_box_cheek_thinning;
      BeautyBox beautyBoxCheekThinning = rootView.findViewById(id);
      if (beautyBoxCheekThinning == null) {
        break missingId;
      }

      id = R.id.beauty_box_color_level;
      BeautyBox beautyBoxColorLevel = rootView.findViewById(id);
      if (beautyBoxColorLevel == null) {
        break missingId;
      }

      id = R.id.beauty_box_eye_enlarge;
      BeautyBox beautyBoxEyeEnlarge = rootView.findViewById(id);
      if (beautyBoxEyeEnlarge == null) {
        break missingId;
      }

      id = R.id.beauty_box_intensity_chin;
      BeautyBox beautyBoxIntensityChin = rootView.findViewById(id);
      if (beautyBoxIntensityChin == null) {
        break missingId;
      }

      id = R.id.beauty_box_intensity_forehead;
      BeautyBox beautyBoxIntensityForehead = rootView.findViewById(id);
      if (beautyBoxIntensityForehead == null) {
        break missingId;
      }

      id = R.id.beauty_group_skin_beauty;
      BeautyBoxGroup beautyGroupSkinBeauty = rootView.findViewById(id);
      if (beautyGroupSkinBeauty == null) {
        break missingId;
      }

      id = R.id.beauty_seek_bar;
      DiscreteSeekBar beautySeekBar = rootView.findViewById(id);
      if (beautySeekBar == null) {
        break missingId;
      }

      id = R.id.filter_recycle_view;
      RecyclerView filterRecycleView = rootView.findViewById(id);
      if (filterRecycleView == null) {
        break missingId;
      }

      id = R.id.iv_compare;
      FuTouchStateImageView ivCompare = rootView.findViewById(id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.layout_fu_tab;
      FuTabView layoutFuTab = rootView.findViewById(id);
      if (layoutFuTab == null) {
        break missingId;
      }

      id = R.id.layout_reset;
      LinearLayout layoutReset = rootView.findViewById(id);
      if (layoutReset == null) {
        break missingId;
      }

      id = R.id.rv_face_makeup;
      RecyclerView rvFaceMakeup = rootView.findViewById(id);
      if (rvFaceMakeup == null) {
        break missingId;
      }

      id = R.id.skin_beauty_select_block;
      HorizontalScrollView skinBeautySelectBlock = rootView.findViewById(id);
      if (skinBeautySelectBlock == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new LayoutFuBeautyControlBinding((LinearLayout) rootView, beautyBoxBlurLevel,
          beautyBoxCheekThinning, beautyBoxColorLevel, beautyBoxEyeEnlarge, beautyBoxIntensityChin,
          beautyBoxIntensityForehead, beautyGroupSkinBeauty, beautySeekBar, filterRecycleView,
          ivCompare, layoutFuTab, layoutReset, rvFaceMakeup, skinBeautySelectBlock);
    }
    // id still holds the value set by the failing step. For example, a missing seek bar after
    // seven successful lookups leaves R.id.beauty_seek_bar, whose resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
