/*
 * Binds a bottom button made of an image and a text under a ConstraintLayout root. inflate creates
 * the view tree and hands it to bind, which looks up both children by id and builds the binding.
 * Callers that already hold an inflated root can call bind directly. Either path throws
 * NullPointerException naming the first child id it could not find.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

public final class MsgViewItemMessageInputBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBottomButton;

  @NonNull
  public final TextView textBottomButton;

  public MsgViewItemMessageInputBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBottomButton, @NonNull TextView textBottomButton) {
    this.rootView = rootView;
    this.imageBottomButton = imageBottomButton;
    this.textBottomButton = textBottomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMessageInputBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params, while adding to
    // it is left to the next step.
    View root = inflater.inflate(R.layout.msg_view_item_message_input_bottom, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemMessageInputBottomBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id is missing.
    missingId: {
      // The layout id is imageMsgBottomButton while the field is imageBottomButton, so renaming
      // the id in the layout requires changing this line too.
      id = R.id.imageMsgBottomButton;
      ImageView imageBottomButton = rootView.findViewById(id);
      if (imageBottomButton == null) {
        break missingId;
      }

      id = R.id.textBottomButton;
      TextView textBottomButton = rootView.findViewById(id);
      if (textBottomButton == null) {
        break missingId;
      }

      return new MsgViewItemMessageInputBottomBinding((ConstraintLayout) rootView,
          imageBottomButton, textBottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
