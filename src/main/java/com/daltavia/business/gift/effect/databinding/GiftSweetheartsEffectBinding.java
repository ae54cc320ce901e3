/*
 * Binds the gift_sweethearts_effect layout to typed fields: two avatar sides, a name label, a
 * flower view and five images. inflate builds the tree and hands it to bind, which finds eleven
 * children by ID in a fixed order and throws on the first one missing. rightLayout is not looked
 * up; it is the root itself, so root and rightLayout refer to one RelativeLayout. The binding
 * keeps only these references and no other state.
 */
package com.daltavia.business.gift.effect.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.gift.common.widget.GiftAvatarView;
import com.daltavia.business.gift.effect.view.GiftEffectFlowerView;


public final class GiftSweetheartsEffectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout effectLayout;

  @NonNull
  public final RelativeLayout leftLayout;

  /**
   * This field holds the same object as root, not a child view. Layout changes made through it
   * apply to the whole effect.
   */
  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final GiftEffectFlowerView flowerView;

  @NonNull
  public final ImageView effectImage1;

  @NonNull
  public final ImageView effectImage2;

  @NonNull
  public final GiftAvatarView avatarView1;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView effectImage3;

  @NonNull
  public final GiftAvatarView avatarView2;

  @NonNull
  public final ImageView effectImage4;

  @NonNull
  public final ImageView effectImage5;

  /**
   * The constructor takes the thirteen views in the order bind finds them. rightLayout sits in
   * fourth place and is passed the root again.
   */
  public GiftSweetheartsEffectBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout effectLayout, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout, @NonNull GiftEffectFlowerView flowerView,
      @NonNull ImageView effectImage1, @NonNull ImageView effectImage2,
      @NonNull GiftAvatarView avatarView1, @NonNull TextView nameText,
      @NonNull ImageView effectImage3, @NonNull GiftAvatarView avatarView2,
      @NonNull ImageView effectImage4, @NonNull ImageView effectImage5) {
    this.root = root;
    this.effectLayout = effectLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.flowerView = flowerView;
    this.effectImage1 = effectImage1;
    this.effectImage2 = effectImage2;
    this.avatarView1 = avatarView1;
    this.nameText = nameText;
    this.effectImage3 = effectImage3;
    this.avatarView2 = avatarView2;
    this.effectImage4 = effectImage4;
    this.effectImage5 = effectImage5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftSweetheartsEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The addView below runs when attachToParent is
    // true, and parent must not be null then.
    View root = inflater.inflate(R.layout.gift_sweethearts_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSweetheartsEffectBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup so that, after a break, it names the missing view. The
    // rightLayout step sets no id because it makes no lookup that could fail.
    missingId: {
      id = R.id.effect_layout;
      LinearLayout effectLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectLayout == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The root view itself also serves as this layout
      RelativeLayout rightLayout = (RelativeLayout) rootView;

      id = R.id.flower_view;
      GiftEffectFlowerView flowerView = ViewBindings.findChildViewById(rootView, id);
      if (flowerView == null) {
        break missingId;
      }

      // The five images use the IDs sweethearts_image_1 to sweethearts_image_5 and are checked in
      // between the avatar and name lookups. Which view is reported depends on this order: if both
      // image 2 and the name text are absent, the error names image 2.
      id = R.id.sweethearts_image_1;
      ImageView effectImage1 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage1 == null) {
        break missingId;
      }

      id = R.id.sweethearts_image_2;
      ImageView effectImage2 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage2 == null) {
        break missingId;
      }

      id = R.id.avatar_view_1;
      GiftAvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sweethearts_image_3;
      ImageView effectImage3 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage3 == null) {
        break missingId;
      }

      id = R.id.avatar_view_2;
      GiftAvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.sweethearts_image_4;
      ImageView effectImage4 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage4 == null) {
        break missingId;
      }

      id = R.id.sweethearts_image_5;
      ImageView effectImage5 = ViewBindings.findChildViewById(rootView, id);
      if (effectImage5 == null) {
        break missingId;
      }

      // Both the root and rightLayout arguments come from rootView, so the RelativeLayout cast
      // appears twice. A root of another type throws a ClassCastException at the earlier cast,
      // before the flower lookup.
      return new GiftSweetheartsEffectBinding((RelativeLayout) rootView, effectLayout, leftLayout,
          rightLayout, flowerView, effectImage1, effectImage2, avatarView1, nameText, effectImage3,
          avatarView2, effectImage4, effectImage5);
    }
    // getResourceName turns the stored int ID into its resource name, so the exception message
    // shows the layout's ID by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
