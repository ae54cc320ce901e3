/*
 * Binds the item_publish_ai_template layout to an image and a text label, held next to the
 * FrameLayout root. bind looks up imageId and then labelId beneath the root. container is the same
 * object as root.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * @Description：item_publish_ai_template.xml对应的视图工具类
 */
public final class ItemPublishAiTemplateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  public ItemPublishAiTemplateBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ImageView image, @NonNull TextView label) {
    this.root = root;
    this.container = container;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPublishAiTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional parent only supplies layout params. The addView
    // below attaches when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_ai_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAiTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a FrameLayout throws ClassCastException even
      // if both children exist.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.imageId;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // labelId is checked only once imageId was found, so this order decides which ID an error
      // reports.
      id = R.id.labelId;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemPublishAiTemplateBinding((FrameLayout) rootView, container, image, label);
    }
    // Turns the numeric ID into its resource name for the NullPointerException message. For
    // example, a layout without the label yields a message naming labelId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
