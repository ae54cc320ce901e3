/*
 * Binds the item_publish_ai_image layout. inflate builds the view tree and bind finds the two
 * ImageView children by ID, then returns a filled binding or throws when one is absent. The
 * container field is the root FrameLayout itself, not a separate child.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * @Description：item_publish_ai_image.xml对应的视图工具类
 */
public final class ItemPublishAiImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public ItemPublishAiImageBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
    this.root = root;
    this.container = container;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPublishAiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching happens
    // below. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_publish_ai_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAiImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before any child
      // lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.imageId;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.extraImageId;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new ItemPublishAiImageBinding((FrameLayout) rootView, container, firstImage,
          secondImage);
    }
    // id still holds the ID being looked up when the block was left. So with both images absent,
    // the message names imageId only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
