/*
 * Binds the second version of the invite-to-mic dialog layout, whose ConstraintLayout root holds
 * eleven required children: four TextViews, three ImageViews, a StateButton, a StateTextView and
 * two StateLinearLayouts. bind resolves them strictly in constructor order, each lookup nested
 * inside the success of the one before, and returns a binding only when all eleven exist. inflate
 * just inflates the layout and routes it through bind. The ids dialog_first_button,
 * dialog_second_button and dialog_text_view are names also used by other dialog bindings, and here
 * the second of them is cast to StateTextView.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.DranoLorApiIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiLayouts;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Field names follow the view type plus a counter rather than the ids; for example, textView3 is
 * the view found under dialog_text_view and textView4 the one under invite_mic_text_view4.
 */
public final class DranoLorDialogInviteMicV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StateButton stateButton;

  @NonNull
  public final StateTextView stateTextView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final StateLinearLayout linearLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final StateLinearLayout linearLayout2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  public DranoLorDialogInviteMicV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull ImageView imageView, @NonNull StateButton stateButton,
      @NonNull StateTextView stateTextView, @NonNull ImageView imageView2,
      @NonNull StateLinearLayout linearLayout, @NonNull ImageView imageView3,
      @NonNull TextView textView2, @NonNull StateLinearLayout linearLayout2,
      @NonNull TextView textView3, @NonNull TextView textView4) {
    this.root = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.stateButton = stateButton;
    this.stateTextView = stateTextView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
    this.linearLayout2 = linearLayout2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @NonNull
  public static DranoLorDialogInviteMicV2Binding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so whichever check fails, it names the missing view.
    // With the first nine views present and dialog_text_view absent, the message carries
    // dialog_text_view's resource name and invite_mic_text_view4 is never looked up.
    int id = DranoLorApiIds.invite_mic_text_view;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textView != null) {
      id = DranoLorApiIds.invite_mic_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
        id = DranoLorApiIds.dialog_first_button;
        StateButton stateButton = (StateButton) ViewBindings.findChildViewById(rootView, id);
        if (stateButton != null) {
          id = DranoLorApiIds.dialog_second_button;
          // This cast needs the view under dialog_second_button to be a StateTextView or a
          // subclass of it. A view of another type throws a ClassCastException here instead of the
          // missing-view exception.
          StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(rootView, id);
          if (stateTextView != null) {
            id = DranoLorApiIds.invite_mic_image_view2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
              id = DranoLorApiIds.invite_mic_linear_layout;
              StateLinearLayout linearLayout =
                  (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
              if (linearLayout != null) {
                id = DranoLorApiIds.invite_mic_image_view3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView3 != null) {
                  id = DranoLorApiIds.invite_mic_text_view2;
                  TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (textView2 != null) {
                    id = DranoLorApiIds.invite_mic_linear_layout2;
                    StateLinearLayout linearLayout2 =
                        (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout2 != null) {
                      id = DranoLorApiIds.dialog_text_view;
                      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                      if (textView3 != null) {
                        id = DranoLorApiIds.invite_mic_text_view4;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView4 != null) {
                          // The root is cast last, after all eleven children are found, so a root
                          // that is not a ConstraintLayout fails only once every lookup has
                          // passed.
                          return new DranoLorDialogInviteMicV2Binding((ConstraintLayout) rootView,
                              textView, imageView, stateButton, stateTextView, imageView2,
                              linearLayout, imageView3, textView2, linearLayout2, textView3,
                              textView4);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only through a null lookup. getResourceName turns the recorded int id into its full
    // package:type/name string for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static DranoLorDialogInviteMicV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams be generated while
    // attachment is left to the explicit addView below. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(DranoLorApiLayouts.friend_live_dialog_invite_mic_v2, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
