/*
 * Holds typed references to the eighteen child views of one list-item layout and its
 * ConstraintLayout root, so callers can reach them without repeated id lookups. The static bind
 * method is the only way shown to build one: it resolves each child by id from an already inflated
 * root and hands all of them to the constructor, and getRoot then returns that root. The class has
 * no inflate method, so the caller must inflate the layout itself before calling bind. Every field
 * is final and set once in the constructor, so a binding keeps pointing at the view tree it was
 * bound to.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitSpineView;


/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * concrete binding type.
 */
public final class ItemMemberRalrirelFriendCp2Binding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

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

  /**
   * Like the other fields, it is filled from a generic findChildViewById result cast to the
   * declared type. A view of another class under R.id.spineView therefore fails in bind with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final UikitSpineView spineView;

  @NonNull
  public final UiKitSVGAImageView svgaImageView;

  @NonNull
  public final UiKitSVGAImageView svgaImageView2;

  @NonNull
  public final TextView textView;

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

  public ItemMemberRalrirelFriendCp2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull UikitSpineView spineView,
      @NonNull UiKitSVGAImageView svgaImageView, @NonNull UiKitSVGAImageView svgaImageView2,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.spineView = spineView;
    this.svgaImageView = svgaImageView;
    this.svgaImageView2 = svgaImageView2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Returns the stored root without another lookup; it is the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view by id in a fixed order and fails on the first one absent. For
   * example, if imageView3 is absent, frameLayout through imageView2 are found, id is left at
   * R.id.imageView3, and the message names that resource.
   */
  @NonNull
  public static ItemMemberRalrirelFriendCp2Binding bind(@NonNull View rootView) {
    // id is always set before the lookup it names, so after a break the code below the block knows
    // which resource failed.
    int id;
    // Labeled block: each break skips the return and goes to the error path below. If every lookup
    // succeeds, the return exits the method and the throw never runs.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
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

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.spineView;
      UikitSpineView spineView = ViewBindings.findChildViewById(rootView, id);
      if (spineView == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed. A root of
      // another type therefore throws ClassCastException instead of the missing-view error.
      return new ItemMemberRalrirelFriendCp2Binding((ConstraintLayout) rootView, frameLayout,
          frameLayout2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, spineView, svgaImageView, svgaImageView2, textView, textView2, textView3,
          textView4, textView5, textView6);
    }
    // This local String is a separate thing from the block label of the same name, because Java
    // keeps labels and variables in different namespaces. getResourceName returns the full
    // package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block but crash with a message naming the
    // absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
