/*
 * Holds typed references to the views of the item_member_ralrirel_friend_cp layout so callers can
 * reach them without repeated id lookups. inflate builds the view tree from that layout and passes
 * it to bind, and bind can also be called directly on a tree inflated elsewhere. bind resolves
 * each child in a fixed order and stops at the first missing id; otherwise it passes all views to
 * the constructor, whose fields getRoot and callers then read. Several fields are bound to ids
 * with different names, so the lookups in bind, not the field names, define which view each field
 * holds.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


/**
 * Binds thirty-two child views plus the root, and every field is final and assigned once in the
 * constructor.
 */
public final class ItemMemberRalrirelFriendCpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Declared between the frame layouts and the image views, apart from textView2 to textView8. The
   * constructor's parameter order follows this declaration order, so a new field must be added in
   * step in the declarations, the constructor and the call in bind.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final UiKitSVGAImageView svgaImageView;

  @NonNull
  public final UiKitSVGAImageView svgaImageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * From here the fields spell out android.widget types in full. These name the same classes as
   * the imported TextView and ImageView, so the spelling changes nothing.
   */
  @NonNull
  public final android.widget.TextView tvFriendGrade;

  @NonNull
  public final android.widget.ImageView ivLevel;

  @NonNull
  public final android.widget.TextView tvName1;

  @NonNull
  public final android.widget.TextView tvName2;

  @NonNull
  public final android.widget.TextView tvDays;

  @NonNull
  public final android.widget.ImageView ivFriendCpAdd;

  @NonNull
  public final android.widget.ImageView ivHeartBg;

  @NonNull
  public final android.widget.TextView tvNameMe;

  @NonNull
  public final android.widget.ImageView ivCpRalrirelFriend;

  @NonNull
  public final android.widget.TextView tvTogetherDay;

  @NonNull
  public final android.widget.TextView tvTogetherStart;

  @NonNull
  public final android.widget.TextView tvTogetherEnd;

  @NonNull
  public final android.widget.ImageView ivFriendCpBg;

  /**
   * Assigns the arguments without checking them, so non-null fields depend on bind having rejected
   * missing views. With this many same-typed parameters, a swapped argument compiles and silently
   * binds a field to the wrong view.
   */
  public ItemMemberRalrirelFriendCpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
      @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull UiKitSVGAImageView svgaImageView, @NonNull UiKitSVGAImageView svgaImageView2,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull android.widget.TextView tvFriendGrade, @NonNull android.widget.ImageView ivLevel, @NonNull android.widget.TextView tvName1, @NonNull android.widget.TextView tvName2, @NonNull android.widget.TextView tvDays, @NonNull android.widget.ImageView ivFriendCpAdd, @NonNull android.widget.ImageView ivHeartBg, @NonNull android.widget.TextView tvNameMe, @NonNull android.widget.ImageView ivCpRalrirelFriend, @NonNull android.widget.TextView tvTogetherDay, @NonNull android.widget.TextView tvTogetherStart, @NonNull android.widget.TextView tvTogetherEnd, @NonNull android.widget.ImageView ivFriendCpBg) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.textView = textView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.svgaImageView = svgaImageView;
    this.svgaImageView2 = svgaImageView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvFriendGrade = tvFriendGrade;
    this.ivLevel = ivLevel;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvDays = tvDays;
    this.ivFriendCpAdd = ivFriendCpAdd;
    this.ivHeartBg = ivHeartBg;
    this.tvNameMe = tvNameMe;
    this.ivCpRalrirelFriend = ivCpRalrirelFriend;
    this.tvTogetherDay = tvTogetherDay;
    this.tvTogetherStart = tvTogetherStart;
    this.tvTogetherEnd = tvTogetherEnd;
    this.ivFriendCpBg = ivFriendCpBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attach set to false gives the inflated root layout parameters from parent
   * without adding it to parent. When attachToParent is true, parent must be non-null, because
   * addView is then called on it.
   */
  @NonNull
  public static ItemMemberRalrirelFriendCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because inflate with attach true returns parent rather than
    // the layout's own root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_member_ralrirel_friend_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent when attachToParent is true, so if bind throws
    // here the view stays attached.
    return bind(root);
  }

  /**
   * Each of the thirty-two lookups must succeed. The first null sends control out of the labeled
   * block to the throw, with id still naming the failed resource. For example, if tvDays is
   * absent, every lookup through tvName2 succeeds, id stays R.id.tvDays, and the message carries
   * that resource's name.
   */
  @NonNull
  public static ItemMemberRalrirelFriendCpBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the throw; completing it returns the
    // binding.
    missingId: {
      id = R.id.frameLayout;
      // The generic lookup result is cast to the declared local type, so a view of another class
      // under this id fails with ClassCastException, not with the missing-view error.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // Field textView is bound to cpTextView, not to R.id.textView.
      id = R.id.cpTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // imageView7 comes from cpImageView; R.id.imageView7 is never looked up here.
      id = R.id.cpImageView;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      UiKitSVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.svgaImageView2;
      UiKitSVGAImageView svgaImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView2 == null) {
        break missingId;
      }

      // textView2 is bound to cpTextView2, not to R.id.textView2.
      id = R.id.cpTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // From here each field is offset by two: R.id.textView fills textView3, and so on up
      // to R.id.textView6 filling textView8. Renaming an id or a field must keep this
      // mapping intact.
      id = R.id.textView;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The thirteen lookups from here onward use ids that match their field names, unlike the
      // mappings above.
      id = R.id.tvFriendGrade;
      android.widget.TextView tvFriendGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendGrade == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      android.widget.ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvName1;
      android.widget.TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      android.widget.TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvDays;
      android.widget.TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.ivFriendCpAdd;
      android.widget.ImageView ivFriendCpAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendCpAdd == null) {
        break missingId;
      }

      id = R.id.ivHeartBg;
      android.widget.ImageView ivHeartBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartBg == null) {
        break missingId;
      }

      id = R.id.tvNameMe;
      android.widget.TextView tvNameMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMe == null) {
        break missingId;
      }

      id = R.id.ivCpRalrirelFriend;
      android.widget.ImageView ivCpRalrirelFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivCpRalrirelFriend == null) {
        break missingId;
      }

      id = R.id.tvTogetherDay;
      android.widget.TextView tvTogetherDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTogetherDay == null) {
        break missingId;
      }

      id = R.id.tvTogetherStart;
      android.widget.TextView tvTogetherStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTogetherStart == null) {
        break missingId;
      }

      id = R.id.tvTogetherEnd;
      android.widget.TextView tvTogetherEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTogetherEnd == null) {
        break missingId;
      }

      id = R.id.ivFriendCpBg;
      android.widget.ImageView ivFriendCpBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendCpBg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; a swap between same-typed
      // views would compile and mislabel them. The cast to ConstraintLayout happens only after
      // every lookup has succeeded.
      return new ItemMemberRalrirelFriendCpBinding((ConstraintLayout) rootView, frameLayout,
          frameLayout2, textView, imageView, imageView2, imageView3, imageView4, imageView5,
          imageView6, imageView7, svgaImageView, svgaImageView2, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, tvFriendGrade, ivLevel, tvName1, tvName2, tvDays, ivFriendCpAdd, ivHeartBg, tvNameMe, ivCpRalrirelFriend, tvTogetherDay, tvTogetherStart, tvTogetherEnd, ivFriendCpBg);
    }
    // getResourceName gives the package:type/entry form. If cpImageView is missing, for example,
    // the message ends in id/cpImageView even though the field it fills is imageView7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
