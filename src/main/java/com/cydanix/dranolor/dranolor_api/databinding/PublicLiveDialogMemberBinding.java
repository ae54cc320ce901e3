/*
 * Gives callers typed, non-null references to a root NestedScrollView and 62 child views of one
 * layout, so code that fills the screen reaches each child through a field instead of looking up
 * ids itself. inflate builds the view tree from the layout id in DranolorApiResourceIds and hands
 * its root to bind. bind resolves each child id from DranoLorApiConstants in a fixed order and,
 * only when all 62 are found, passes them with the root to the constructor, which stores them in
 * final fields. The first child that cannot be found stops bind with an exception naming its
 * resource, so a layout that no longer matches the id constants fails at bind time rather than
 * leaving a null field. After construction a binding never changes, and getRoot hands out the
 * scroll view for the caller to place in a container.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.view.CpTelroZoBannerView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCloseRelationView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Implements the androidx ViewBinding contract, whose only required method is getRoot; the rest is
 * the set of view references plus two static factories. The class is final and has no setters, so
 * one binding describes one view tree for its whole life, and inflating the layout again needs a
 * new binding from inflate or bind.
 */
public final class PublicLiveDialogMemberBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Every field below is final and marked NonNull, but the annotation is only a hint to tools; it
   * is bind, not the constructor, that makes sure no lookup returned null before any field is set.
   * This first field is the root itself: bind does not look it up by id but casts the View it was
   * given, and getRoot returns it.
   */
  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView rootScrollView;

  /**
   * Backed by the first id bind searches for; if this view is absent, no other child is tried and
   * the exception names this view's id.
   */
  @androidx.annotation.NonNull
  public final PublicLiveCloseRelationView closeRelationView;

  @androidx.annotation.NonNull
  public final PublicLiveCPBlindTimeView cpBlindTimeView;

  @androidx.annotation.NonNull
  public final CpTelroZoBannerView cpTelroZoBannerView;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView cardView;

  /**
   * The numbers in names such as frameLayout1 to frameLayout3 only tie each field to the id
   * constant of the same name, for example frameLayout2 to frameLayout2Id; the shown code gives
   * them no other meaning.
   */
  @androidx.annotation.NonNull
  public final FrameLayout frameLayout1;

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout2;

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout3;

  @androidx.annotation.NonNull
  public final GiftTransparentVideoViewV2 giftVideoView;

  @androidx.annotation.NonNull
  public final ImageView imageView1;

  /**
   * Typed as ShapeableImageView rather than ImageView, so its shape methods are reachable without
   * a cast; bind's lookup for this id would fail with ClassCastException if the layout put a plain
   * ImageView there.
   */
  @androidx.annotation.NonNull
  public final ShapeableImageView shapeableImageView1;

  @androidx.annotation.NonNull
  public final ImageView imageView2;

  @androidx.annotation.NonNull
  public final ImageView imageView3;

  @androidx.annotation.NonNull
  public final ShapeableImageView shapeableImageView2;

  @androidx.annotation.NonNull
  public final ImageView imageView4;

  @androidx.annotation.NonNull
  public final ImageView imageView5;

  @androidx.annotation.NonNull
  public final ImageView imageView6;

  @androidx.annotation.NonNull
  public final ImageView imageView7;

  @androidx.annotation.NonNull
  public final ShapeableImageView shapeableImageView3;

  @androidx.annotation.NonNull
  public final ImageView imageView8;

  @androidx.annotation.NonNull
  public final ImageView imageView9;

  @androidx.annotation.NonNull
  public final UiKitAvatarView avatarView;

  @androidx.annotation.NonNull
  public final ImageView imageView10;

  @androidx.annotation.NonNull
  public final ImageView imageView11;

  @androidx.annotation.NonNull
  public final ImageView imageView12;

  @androidx.annotation.NonNull
  public final ImageView imageView13;

  @androidx.annotation.NonNull
  public final ImageView imageView14;

  @androidx.annotation.NonNull
  public final ImageView imageView15;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout1;

  @androidx.annotation.NonNull
  public final StateConstraintLayout stateLayout1;

  @androidx.annotation.NonNull
  public final StateConstraintLayout stateLayout2;

  @androidx.annotation.NonNull
  public final StateConstraintLayout stateLayout3;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout2;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout3;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout4;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout5;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout6;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout7;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout8;

  /**
   * bind only finds this list and sets neither an adapter nor a layout manager, so it shows no
   * items until the caller supplies both.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView textView1;

  @androidx.annotation.NonNull
  public final TextView textView2;

  @androidx.annotation.NonNull
  public final TextView textView3;

  @androidx.annotation.NonNull
  public final TextView textView4;

  @androidx.annotation.NonNull
  public final TextView textView5;

  @androidx.annotation.NonNull
  public final TextView textView6;

  @androidx.annotation.NonNull
  public final TextView textView7;

  @androidx.annotation.NonNull
  public final TextView textView8;

  @androidx.annotation.NonNull
  public final UikitGradientTextView gradientTextView;

  @androidx.annotation.NonNull
  public final StateTextView stateTextView1;

  @androidx.annotation.NonNull
  public final TextView textView9;

  @androidx.annotation.NonNull
  public final TextView textView10;

  @androidx.annotation.NonNull
  public final TextView textView11;

  @androidx.annotation.NonNull
  public final TextView textView12;

  @androidx.annotation.NonNull
  public final TextView textView13;

  @androidx.annotation.NonNull
  public final TextView textView14;

  @androidx.annotation.NonNull
  public final TextView textView15;

  @androidx.annotation.NonNull
  public final StateTextView stateTextView2;

  @androidx.annotation.NonNull
  public final TextView textView16;

  @androidx.annotation.NonNull
  public final TextView textView17;

  @androidx.annotation.NonNull
  public final TextView textView18;

  /**
   * Typed as plain View, so any widget under view1Id satisfies bind; only its absence can make
   * that lookup fail.
   */
  @androidx.annotation.NonNull
  public final View view1;

  @androidx.annotation.NonNull
  public final View view2;

  /**
   * Stores references only: nothing is looked up, inflated or null-checked here. A caller that
   * builds a binding directly must pass all 63 views in this exact order, which is the order bind
   * finds them; many neighbouring parameters share a type, so swapped arguments compile without
   * any error.
   */
  public PublicLiveDialogMemberBinding(@androidx.annotation.NonNull
      androidx.core.widget.NestedScrollView rootScrollView,
      @androidx.annotation.NonNull PublicLiveCloseRelationView closeRelationView,
      @androidx.annotation.NonNull PublicLiveCPBlindTimeView cpBlindTimeView,
      @androidx.annotation.NonNull CpTelroZoBannerView cpTelroZoBannerView,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView cardView,
      @androidx.annotation.NonNull FrameLayout frameLayout1,
      @androidx.annotation.NonNull FrameLayout frameLayout2,
      @androidx.annotation.NonNull FrameLayout frameLayout3,
      @androidx.annotation.NonNull GiftTransparentVideoViewV2 giftVideoView,
      @androidx.annotation.NonNull ImageView imageView1,
      @androidx.annotation.NonNull ShapeableImageView shapeableImageView1,
      @androidx.annotation.NonNull ImageView imageView2, @androidx.annotation.NonNull ImageView imageView3,
      @androidx.annotation.NonNull ShapeableImageView shapeableImageView2,
      @androidx.annotation.NonNull ImageView imageView4, @androidx.annotation.NonNull ImageView imageView5,
      @androidx.annotation.NonNull ImageView imageView6, @androidx.annotation.NonNull ImageView imageView7,
      @androidx.annotation.NonNull ShapeableImageView shapeableImageView3,
      @androidx.annotation.NonNull ImageView imageView8, @androidx.annotation.NonNull ImageView imageView9,
      @androidx.annotation.NonNull UiKitAvatarView avatarView, @androidx.annotation.NonNull ImageView imageView10,
      @androidx.annotation.NonNull ImageView imageView11, @androidx.annotation.NonNull ImageView imageView12,
      @androidx.annotation.NonNull ImageView imageView13, @androidx.annotation.NonNull ImageView imageView14,
      @androidx.annotation.NonNull ImageView imageView15,
      @androidx.annotation.NonNull LinearLayout linearLayout1,
      @androidx.annotation.NonNull StateConstraintLayout stateLayout1,
      @androidx.annotation.NonNull StateConstraintLayout stateLayout2,
      @androidx.annotation.NonNull StateConstraintLayout stateLayout3,
      @androidx.annotation.NonNull LinearLayout linearLayout2,
      @androidx.annotation.NonNull LinearLayout linearLayout3,
      @androidx.annotation.NonNull LinearLayout linearLayout4,
      @androidx.annotation.NonNull LinearLayout linearLayout5,
      @androidx.annotation.NonNull LinearLayout linearLayout6,
      @androidx.annotation.NonNull LinearLayout linearLayout7,
      @androidx.annotation.NonNull LinearLayout linearLayout8,
      @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView textView1,
      @androidx.annotation.NonNull TextView textView2, @androidx.annotation.NonNull TextView textView3,
      @androidx.annotation.NonNull TextView textView4, @androidx.annotation.NonNull TextView textView5,
      @androidx.annotation.NonNull TextView textView6, @androidx.annotation.NonNull TextView textView7,
      @androidx.annotation.NonNull TextView textView8,
      @androidx.annotation.NonNull UikitGradientTextView gradientTextView,
      @androidx.annotation.NonNull StateTextView stateTextView1,
      @androidx.annotation.NonNull TextView textView9, @androidx.annotation.NonNull TextView textView10,
      @androidx.annotation.NonNull TextView textView11, @androidx.annotation.NonNull TextView textView12,
      @androidx.annotation.NonNull TextView textView13, @androidx.annotation.NonNull TextView textView14,
      @androidx.annotation.NonNull TextView textView15,
      @androidx.annotation.NonNull StateTextView stateTextView2,
      @androidx.annotation.NonNull TextView textView16, @androidx.annotation.NonNull TextView textView17,
      @androidx.annotation.NonNull TextView textView18, @androidx.annotation.NonNull View view1,
      @androidx.annotation.NonNull View view2) {
    // Each assignment copies one parameter into its final field in parameter order; because the
    // fields are final, this constructor is the only place any of them can be set.
    this.rootScrollView = rootScrollView;
    this.closeRelationView = closeRelationView;
    this.cpBlindTimeView = cpBlindTimeView;
    this.cpTelroZoBannerView = cpTelroZoBannerView;
    this.cardView = cardView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.giftVideoView = giftVideoView;
    this.imageView1 = imageView1;
    this.shapeableImageView1 = shapeableImageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.shapeableImageView2 = shapeableImageView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.shapeableImageView3 = shapeableImageView3;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.avatarView = avatarView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.linearLayout1 = linearLayout1;
    this.stateLayout1 = stateLayout1;
    this.stateLayout2 = stateLayout2;
    this.stateLayout3 = stateLayout3;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.gradientTextView = gradientTextView;
    this.stateTextView1 = stateTextView1;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.stateTextView2 = stateTextView2;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the stored root with no lookup, so every call yields the same object. The return type
   * narrows ViewBinding's View to NestedScrollView, so callers need no cast to use scroll methods.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Creates a fresh view tree on each call and binds it, so two calls give two independent
   * bindings over two separate trees.
   */
  @androidx.annotation.NonNull
  public static PublicLiveDialogMemberBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater so the root gets layout params suited to the parent, but
    // attachToRoot is false so the inflater returns the inflated root; with true it would return
    // parent, and bind would then search parent's tree and cast parent to NestedScrollView.
    View root = inflater.inflate(DranolorApiResourceIds.publicLiveDialogMember, parent, false);
    // Attaching happens here by hand instead of inside the inflater. parent is marked Nullable,
    // yet addView is called on it directly, so attachToParent may be true only with a non-null
    // parent. Example: inflate(inflater, null, false) skips this branch and returns a binding
    // whose root has no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Entry point for a root that already exists, such as one inflated elsewhere. It performs all 62
   * lookups on every call and keeps no cache, so binding the same root twice gives two objects
   * that refer to the same views.
   */
  @androidx.annotation.NonNull
  public static PublicLiveDialogMemberBinding bind(@androidx.annotation.NonNull View rootView) {
    // Every child is required; the first one not found ends in the exception below.
    int id;
    // A break from this labeled block skips the return inside it; code after the block runs only
    // when a lookup failed. id is declared outside the block and set before each search, so after
    // a break it still holds the id that was not found.
    missingId: {
      // The order of these lookups decides which id is reported when several children are missing:
      // with both closeRelationView and view2 absent, only closeRelationViewId is named.
      id = DranoLorApiConstants.closeRelationViewId;
      // findChildViewById searches the descendants of rootView and skips rootView itself; if
      // rootView is not a ViewGroup, every search returns null and this first id is the one
      // reported. Its generic result is cast to the declared local type, so a view found under
      // this id but of another class raises ClassCastException here instead of the missing-view
      // exception.
      PublicLiveCloseRelationView closeRelationView = ViewBindings.findChildViewById(rootView, id);
      if (closeRelationView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cpBlindTimeViewId;
      PublicLiveCPBlindTimeView cpBlindTimeView = ViewBindings.findChildViewById(rootView, id);
      if (cpBlindTimeView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cpTelroZoBannerViewId;
      CpTelroZoBannerView cpTelroZoBannerView = ViewBindings.findChildViewById(rootView, id);
      if (cpTelroZoBannerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.cardViewId;
      androidx.cardview.widget.CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameLayout1Id;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameLayout2Id;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.frameLayout3Id;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.giftVideoViewId;
      GiftTransparentVideoViewV2 giftVideoView = ViewBindings.findChildViewById(rootView, id);
      if (giftVideoView == null) {
        break missingId;
      }

      // Worked case: if this lookup fails, the eight searches before it have already succeeded, id
      // equals imageView1Id, the break skips all later searches, and the message names the
      // resource behind imageView1Id.
      id = DranoLorApiConstants.imageView1Id;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.shapeableImageView1Id;
      ShapeableImageView shapeableImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView2Id;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView3Id;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.shapeableImageView2Id;
      ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView4Id;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView5Id;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView6Id;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView7Id;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.shapeableImageView3Id;
      ShapeableImageView shapeableImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView8Id;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView9Id;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.avatarViewId;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView10Id;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView11Id;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView12Id;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView13Id;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView14Id;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.imageView15Id;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      // The three StateConstraintLayout lookups that follow sit between linearLayout1 and
      // linearLayout2, matching the constructor's parameter order; moving a lookup changes only
      // which id is reported first, while the constructor call below must keep its own order.
      id = DranoLorApiConstants.linearLayout1Id;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateLayout1Id;
      StateConstraintLayout stateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateLayout2Id;
      StateConstraintLayout stateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateLayout3Id;
      StateConstraintLayout stateLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout2Id;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout3Id;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout4Id;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout5Id;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout6Id;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout7Id;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.linearLayout8Id;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView1Id;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView2Id;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView3Id;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView4Id;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView5Id;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView6Id;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView7Id;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView8Id;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.gradientTextViewId;
      UikitGradientTextView gradientTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradientTextView == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateTextView1Id;
      StateTextView stateTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView1 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView9Id;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView10Id;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView11Id;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView12Id;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView13Id;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView14Id;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView15Id;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.stateTextView2Id;
      StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView2 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView16Id;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView17Id;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = DranoLorApiConstants.textView18Id;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Like view2 below, this lookup is typed as plain View, so any class found under the id is
      // accepted and only a missing view can fail here.
      id = DranoLorApiConstants.view1Id;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Last of the 62 lookups; getting past this check means every child was found and the
      // binding can be built.
      id = DranoLorApiConstants.view2Id;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only now, after all child lookups; a root that is not a NestedScrollView
      // fails here with ClassCastException even when every id resolves, and the missing-view
      // message below is never reached in that case. Arguments are passed in the same order as the
      // lookups and the constructor parameters.
      return new PublicLiveDialogMemberBinding((androidx.core.widget.NestedScrollView) rootView,
          closeRelationView, cpBlindTimeView, cpTelroZoBannerView, cardView, frameLayout1,
          frameLayout2, frameLayout3, giftVideoView, imageView1, shapeableImageView1, imageView2,
          imageView3, shapeableImageView2, imageView4, imageView5, imageView6, imageView7,
          shapeableImageView3, imageView8, imageView9, avatarView, imageView10, imageView11,
          imageView12, imageView13, imageView14, imageView15, linearLayout1, stateLayout1,
          stateLayout2, stateLayout3, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
          linearLayout6, linearLayout7, linearLayout8, recyclerView, textView1, textView2, textView3,
          textView4, textView5, textView6, textView7, textView8, gradientTextView, stateTextView1,
          textView9, textView10, textView11, textView12, textView13, textView14, textView15,
          stateTextView2, textView16, textView17, textView18, view1, view2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name, so the message names the missing view instead of showing a
    // bare integer; if the id has no resource entry, getResourceName throws
    // Resources.NotFoundException before any message is built. This String may share its name with
    // the label because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a catch for other runtime exception types
    // does not stop it. Because it is thrown before the constructor runs, no binding with a null
    // field can ever exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
