/*
 * Gives typed access to the views of the chat guide screen layout. inflate creates the tree from
 * R.layout.register_chat_guide_fragment and passes its root to bind. bind looks up fourteen
 * children by id, one after another, and only then builds the binding through the constructor. A
 * missing child stops bind with an exception naming its id, so bind never returns an instance
 * holding a partial set of views.
 */
package com.cydanix.feature.login.register.databinding;

import com.cydanix.feature.login.register.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding for the R.layout.register_chat_guide_fragment layout. The root must be a ConstraintLayout,
 * and all fifteen views are non-null when the binding is built through bind.
 */
public final class RegisterChatGuideFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topIconOne;

  @NonNull
  public final FrameLayout guideFrame;

  @NonNull
  public final ImageView topIconTwo;

  /**
   * Typed as UiKitSVGAImageView; the view with this id must be that class or a subclass, or bind
   * fails with ClassCastException at the assignment.
   */
  @NonNull
  public final UiKitSVGAImageView svgAnimationOne;

  @NonNull
  public final UiKitSVGAImageView svgAnimationTwo;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final Button thirdButton;

  /**
   * Assigns without checks. Arguments are positional and include three Buttons, six TextViews, two
   * ImageViews and two UiKitSVGAImageViews, so swapped arguments of one type compile but bind the
   * wrong views.
   */
  public RegisterChatGuideFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topIconOne, @NonNull FrameLayout guideFrame,
      @NonNull ImageView topIconTwo, @NonNull UiKitSVGAImageView svgAnimationOne,
      @NonNull UiKitSVGAImageView svgAnimationTwo, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull Button thirdButton) {
    this.rootView = rootView;
    this.topIconOne = topIconOne;
    this.guideFrame = guideFrame;
    this.topIconTwo = topIconTwo;
    this.svgAnimationOne = svgAnimationOne;
    this.svgAnimationTwo = svgAnimationTwo;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView. parent is still passed to
   * inflate so the root's layout params suit it.
   */
  @NonNull
  public static RegisterChatGuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.register_chat_guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike FragmentRegisterV2Binding.bind, no field is taken from the root itself. The root's type
   * is therefore checked only by the cast at the constructor call, after every lookup has
   * succeeded.
   */
  @NonNull
  public static RegisterChatGuideFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With topIconTwo and thirdButton both absent,
      // the third lookup fails and thirdButton is never searched.
      id = R.id.topIconOne;
      ImageView topIconOne = ViewBindings.findChildViewById(rootView, id);
      if (topIconOne == null) {
        break missingId;
      }

      id = R.id.guideFrame;
      FrameLayout guideFrame = ViewBindings.findChildViewById(rootView, id);
      if (guideFrame == null) {
        break missingId;
      }

      id = R.id.topIconTwo;
      ImageView topIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (topIconTwo == null) {
        break missingId;
      }

      id = R.id.svgAnimationOne;
      UiKitSVGAImageView svgAnimationOne = ViewBindings.findChildViewById(rootView, id);
      if (svgAnimationOne == null) {
        break missingId;
      }

      id = R.id.svgAnimationTwo;
      UiKitSVGAImageView svgAnimationTwo = ViewBindings.findChildViewById(rootView, id);
      if (svgAnimationTwo == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.fourthTextView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifthTextView;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.sixthTextView;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // NullPointerException.
      return new RegisterChatGuideFragmentBinding((ConstraintLayout) rootView, topIconOne,
          guideFrame, topIconTwo, svgAnimationOne, svgAnimationTwo, firstButton, secondButton,
          firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView,
          thirdButton);
    }
    // id is the one whose lookup failed; getResourceName gives its package:type/entry name for the
    // message, for example ending in id/firstButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
