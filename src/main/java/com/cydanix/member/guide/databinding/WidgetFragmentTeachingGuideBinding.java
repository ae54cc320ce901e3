/*
 * View binding for the teaching-guide layout, holding typed references to a ConstraintLayout root
 * and five child views. inflate builds the view tree from R.layout.teaching_guide_layout,
 * optionally adds it to the parent, and passes the root to bind. bind finds each child by id and,
 * only if all five are found, builds the holder. Otherwise it throws a NullPointerException naming
 * the first missing resource.
 */
package com.cydanix.member.guide.databinding;

import com.cydanix.member.guide.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;


public final class WidgetFragmentTeachingGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final UiKitSVGAImageView guideAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView skipText;

  public WidgetFragmentTeachingGuideBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button actionButton, @NonNull UiKitSVGAImageView guideAnimation,
      @NonNull TextView titleText, @NonNull TextView descText, @NonNull TextView skipText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.guideAnimation = guideAnimation;
    this.titleText = titleText;
    this.descText = descText;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received as rootView, cast to ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static WidgetFragmentTeachingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout params.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.teaching_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFragmentTeachingGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so after a break, id holds the resource that was
    // not found. The lookups run in declaration order, so only the first missing view is reported.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.guideAnimation;
      UiKitSVGAImageView guideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (guideAnimation == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WidgetFragmentTeachingGuideBinding((ConstraintLayout) rootView, actionButton,
          guideAnimation, titleText, descText, skipText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example when skipText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
