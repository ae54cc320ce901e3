/*
 * Binds the moment_publish_dialog_widget_guide layout to final fields. The layout is a
 * ConstraintLayout root that holds a state text view, an image view, an SVGA image view and two
 * text views. inflate creates the root and delegates to bind. bind finds the five children in
 * order and either returns a fully populated binding or throws with the name of the first id it
 * could not find.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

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

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateTextView;


public final class MomentPublishDialogWidgetGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView stateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final UiKitSVGAImageView svgImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  /**
   * Takes the views as given; bind is the caller that ensures none of them is null.
   */
  public MomentPublishDialogWidgetGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView stateText, @NonNull ImageView iconImage,
      @NonNull UiKitSVGAImageView svgImage, @NonNull TextView titleText,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.stateText = stateText;
    this.iconImage = iconImage;
    this.svgImage = svgImage;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPublishDialogWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent-derived layout params while leaving the
    // attach decision to the next line.
    View root = inflater.inflate(R.layout.moment_publish_dialog_widget_guide, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPublishDialogWidgetGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Five lookups run in order, and a break leaves id pointing at the first child that is absent.
    missingId: {
      id = R.id.stateTextId;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.svgImageId;
      UiKitSVGAImageView svgImage = ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      // The title comes from guideTitleTextId, not from the title id the other layouts use.
      id = R.id.guideTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // descText is bound to subtitleTextId, the same id name that the state item layout uses for
      // its subtitleText field.
      id = R.id.subtitleTextId;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new MomentPublishDialogWidgetGuideBinding((ConstraintLayout) rootView, stateText,
          iconImage, svgImage, titleText, descText);
    }
    // Reached only after a break; the message carries the full package-qualified resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
