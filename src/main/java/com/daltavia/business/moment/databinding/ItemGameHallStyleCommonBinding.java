/*
 * Holds direct references to every view of the item_game_hall_style_common layout, so callers
 * avoid repeated lookups. inflate builds the view tree from the layout and hands its root to bind.
 * bind looks up each required child by ID in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names that ID's resource. When every lookup succeeds, bind
 * passes the views to the constructor, which only stores them in final fields. The root
 * ConstraintLayout is stored twice, as rootView and as layoutAlias, and the object keeps no other
 * state.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;


/**
 * Each instance belongs to one inflated or bound view tree. Its fields are fixed at construction,
 * so binding a different tree needs a new instance from bind or inflate.
 */
public final class ItemGameHallStyleCommonBinding implements ViewBinding {
  /**
   * Same object as layoutAlias, because bind passes the cast root for both constructor arguments;
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The avatar, image, group, text and separator fields are each found under the root by their
   * matching ID in bind, so a tree missing any of them cannot produce an instance.
   */
  @NonNull
  public final UiKitAvatarView avatarView1;

  @NonNull
  public final UiKitAvatarView avatarView2;

  @NonNull
  public final UiKitAvatarView avatarView3;

  @NonNull
  public final UiKitAvatarView avatarView4;

  @NonNull
  public final UiKitAvatarView avatarView5;

  @NonNull
  public final UiKitAvatarView avatarView6;

  @NonNull
  public final ImageView imageView1;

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

  /**
   * Refers to the root view itself rather than a child, so changes made through it, such as
   * visibility or padding, affect the whole item.
   */
  @NonNull
  public final ConstraintLayout layoutAlias;

  @NonNull
  public final ConstraintLayout layoutGroup1;

  @NonNull
  public final ConstraintLayout layoutGroup2;

  @NonNull
  public final ConstraintLayout layoutGroup3;

  @NonNull
  public final ConstraintLayout layoutGroup4;

  @NonNull
  public final ConstraintLayout layoutGroup5;

  @NonNull
  public final ConstraintLayout layoutGroup6;

  @NonNull
  public final TextView textView1;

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

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final View separatorView;

  /**
   * Only assigns the arguments; the NonNull annotations are hints for tooling and nothing here
   * checks the views. bind passes the same root for both rootView and layoutAlias, while a caller
   * passing different objects would get getRoot and layoutAlias pointing at different views.
   */
  public ItemGameHallStyleCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView1, @NonNull UiKitAvatarView avatarView2,
      @NonNull UiKitAvatarView avatarView3, @NonNull UiKitAvatarView avatarView4,
      @NonNull UiKitAvatarView avatarView5, @NonNull UiKitAvatarView avatarView6,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ConstraintLayout layoutAlias,
      @NonNull ConstraintLayout layoutGroup1, @NonNull ConstraintLayout layoutGroup2,
      @NonNull ConstraintLayout layoutGroup3, @NonNull ConstraintLayout layoutGroup4,
      @NonNull ConstraintLayout layoutGroup5, @NonNull ConstraintLayout layoutGroup6,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.avatarView4 = avatarView4;
    this.avatarView5 = avatarView5;
    this.avatarView6 = avatarView6;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.layoutAlias = layoutAlias;
    this.layoutGroup1 = layoutGroup1;
    this.layoutGroup2 = layoutGroup2;
    this.layoutGroup3 = layoutGroup3;
    this.layoutGroup4 = layoutGroup4;
    this.layoutGroup5 = layoutGroup5;
    this.layoutGroup6 = layoutGroup6;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.separatorView = separatorView;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the given root, which is also the layoutAlias
   * field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a fresh tree from the layout and binds it. When attachToParent is true, parent must
   * be non-null because it receives addView. A null parent with false just inflates without
   * parent-based layout params.
   */
  @NonNull
  public static ItemGameHallStyleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent is used only to generate layout params and the
    // returned root is the layout's own top view rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_game_hall_style_common, parent, false);
    // Attaching after inflation keeps root pointing at the item view; for example, with
    // attachToParent true the item is appended as the parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose descendants carry all required IDs and whose own class is
   * ConstraintLayout. The root cast happens after the seven image lookups, so a wrong root type
   * that has those children raises ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public static ItemGameHallStyleCommonBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried after a break, which
    // is the ID reported in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below; reaching the return means
    // every lookup found a view.
    missingId: {
      // Each ID is written to id before its lookup. So if avatar_view_1 is found but avatar_view_2
      // is not, id equals R.id.avatar_view_2 at the break and the message names that resource.
      id = R.id.avatar_view_1;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. The result is assigned to the declared type, so a view with the right ID but the wrong
      // class surfaces as ClassCastException.
      UiKitAvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.avatar_view_2;
      UiKitAvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.avatar_view_3;
      UiKitAvatarView avatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3 == null) {
        break missingId;
      }

      id = R.id.avatar_view_4;
      UiKitAvatarView avatarView4 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView4 == null) {
        break missingId;
      }

      id = R.id.avatar_view_5;
      UiKitAvatarView avatarView5 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView5 == null) {
        break missingId;
      }

      id = R.id.avatar_view_6;
      UiKitAvatarView avatarView6 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView6 == null) {
        break missingId;
      }

      id = R.id.image_view_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.image_view_5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.image_view_6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.image_view_7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The root view itself is also exposed as a layout field.
      ConstraintLayout layoutAlias = (ConstraintLayout) rootView;

      // The group layouts are looked up after the root cast, so their absence is reported only for
      // a root that is already a ConstraintLayout.
      id = R.id.layout_group_1;
      ConstraintLayout layoutGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup1 == null) {
        break missingId;
      }

      id = R.id.layout_group_2;
      ConstraintLayout layoutGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup2 == null) {
        break missingId;
      }

      id = R.id.layout_group_3;
      ConstraintLayout layoutGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup3 == null) {
        break missingId;
      }

      id = R.id.layout_group_4;
      ConstraintLayout layoutGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup4 == null) {
        break missingId;
      }

      id = R.id.layout_group_5;
      ConstraintLayout layoutGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup5 == null) {
        break missingId;
      }

      id = R.id.layout_group_6;
      ConstraintLayout layoutGroup6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup6 == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view_7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view_8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_view_9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.text_view_10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.text_view_11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.text_view_12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class with this ID satisfies the lookup. As the last
      // check, its absence is reported only when every earlier ID was found.
      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // layoutAlias is passed twice, as the root and as the layoutAlias field, so getRoot and
      // layoutAlias return the same object.
      return new ItemGameHallStyleCommonBinding(layoutAlias, avatarView1,
          avatarView2, avatarView3, avatarView4, avatarView5, avatarView6, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6, imageView7, layoutAlias,
          layoutGroup1, layoutGroup2, layoutGroup3, layoutGroup4, layoutGroup5, layoutGroup6,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
          textView9, textView10, textView11, textView12, separatorView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the missing child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the NonNull return holds on every normal exit; callers
    // that bind views of unknown shape should expect this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
