/*
 * Binds the views of the dialog_bottom_phone_login layout to typed fields, without any data
 * binding expressions. inflate inflates the layout and hands the root to bind, which finds five
 * child views by id and builds the holder. getRoot returns that root as a StateConstraintLayout.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

import cn.com.elradex.login.api.R;
public final class DialogBottomPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout root;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public DialogBottomPhoneLoginBinding(@NonNull StateConstraintLayout root,
      @NonNull View backgroundView, @NonNull ImageView logoImage, @NonNull ImageView arrowImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.backgroundView = backgroundView;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomPhoneLoginBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up view so a missing one can be reported.
    int id;
    // Each step sets id before it searches. On the first null result the labelled block is left
    // and the name of that id is reported, and the later views are not searched.
    missingId: {
      id = R.id.dialog_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.dialog_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.dialog_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a StateConstraintLayout
      // fails here with ClassCastException.
      return new DialogBottomPhoneLoginBinding((StateConstraintLayout) rootView, backgroundView,
          logoImage, arrowImage, titleText, subtitleText);
    }
    // Converts the failing numeric id into its resource name, so the exception message names the
    // absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBottomPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root, because
    // attaching would return the parent instead. This way bind always receives the
    // StateConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_bottom_phone_login, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
