/*
 * Maps the view tree of R.layout.resource_id52 onto typed, final fields, with the same IDs, fields
 * and aliases as RecommendDialogKtvBinding; only the inflated layout differs. inflate creates the
 * tree unattached, optionally adds it to parent, and calls bind, which also works on a tree built
 * elsewhere. bind requires fourteen children found by ID under the root and passes them to the
 * constructor, which stores ten of them a second time under alias names.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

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

import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class RecommendDialogPartyBinding implements ViewBinding {
  /**
   * The object getRoot returns; frameLayout is a separate field filled by an ID lookup beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final StateTextView firstStateText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final StateTextView secondStateText;

  @NonNull
  public final StateTextView thirdStateText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * From tvClose to tvNickname every field is an alias: tvClose is firstText, btnJoin is
   * secondStateText, tvAge is firstStateText, tvMemberCount is thirdStateText, tvTags is
   * thirdText, tvNickname is secondText.
   */
  @NonNull
  public final TextView tvClose;

  @NonNull
  public final StateTextView btnJoin;

  @NonNull
  public final StateTextView tvAge;

  /**
   * ivAvatar is firstImage; ivOnlineMember1, ivOnlineMember2 and ivOnlineMember3 are thirdImage,
   * fourthImage and fifthImage, leaving secondImage without an alias.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOnlineMember1;

  @NonNull
  public final ImageView ivOnlineMember2;

  @NonNull
  public final ImageView ivOnlineMember3;

  @NonNull
  public final StateTextView tvMemberCount;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvNickname;

  /**
   * Takes fifteen views, root included; since every alias is assigned from a parameter, a
   * hand-built binding keeps each alias identical to its plain field.
   */
  public RecommendDialogPartyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull StateTextView firstStateText, @NonNull TextView firstText,
      @NonNull StateTextView secondStateText, @NonNull StateTextView thirdStateText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstStateText = firstStateText;
    this.firstText = firstText;
    this.secondStateText = secondStateText;
    this.thirdStateText = thirdStateText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tvClose = firstText;
    this.btnJoin = secondStateText;
    this.tvAge = firstStateText;
    this.ivAvatar = firstImage;
    this.ivOnlineMember1 = thirdImage;
    this.ivOnlineMember2 = fourthImage;
    this.ivOnlineMember3 = fifthImage;
    this.tvMemberCount = thirdStateText;
    this.tvTags = thirdText;
    this.tvNickname = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the ViewBinding return type from View to FrameLayout, so callers get FrameLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static RecommendDialogPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater create layout params for that parent
    // type without attaching; the attach, if any, follows.
    View root = inflater.inflate(R.layout.resource_id52, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException;
      // the root also stays attached if bind then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks fourteen IDs in fixed order, frameLayoutId first and thirdTextId last, stopping at the
   * first one with no match under rootView so that exactly one missing ID is reported.
   */
  @NonNull
  public static RecommendDialogPartyBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // Because id is reassigned before each lookup, it still holds the failing ID after a break:
    // with secondStateTextId and thirdTextId both absent, the message names secondStateTextId.
    missingId: {
      id = R.id.frameLayoutId;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageId01;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.imageId02;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.imageId03;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.imageId04;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.imageId05;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.firstLayoutId;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayoutId;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.firstStateTextId;
      StateTextView firstStateText = ViewBindings.findChildViewById(rootView, id);
      if (firstStateText == null) {
        break missingId;
      }

      id = R.id.firstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondStateTextId;
      StateTextView secondStateText = ViewBindings.findChildViewById(rootView, id);
      if (secondStateText == null) {
        break missingId;
      }

      id = R.id.thirdStateTextId;
      StateTextView thirdStateText = ViewBindings.findChildViewById(rootView, id);
      if (thirdStateText == null) {
        break missingId;
      }

      id = R.id.secondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Only reached when all fourteen views were found; the cast to FrameLayout is not covered by
      // those checks and throws ClassCastException for another root type.
      return new RecommendDialogPartyBinding((FrameLayout) rootView, frameLayout, firstImage,
          secondImage, thirdImage, fourthImage, fifthImage, firstLayout, secondLayout,
          firstStateText, firstText, secondStateText, thirdStateText, secondText, thirdText);
    }
    // getResourceName builds the full package:type/entry name shown in the message and throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
