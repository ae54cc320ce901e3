/*
 * Binds the test_gift_effect_fragment layout: a ConstraintLayout root with a button, a text field
 * and a GiftTransparentVideoViewV2. inflate builds the tree and delegates to bind. bind resolves
 * the three ids in order and stops with a NullPointerException naming the first one it cannot
 * find.
 */
package com.daltavia.business.gift.api.databinding;

import com.daltavia.business.gift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;


/**
 * Immutable after construction; each field points into the tree under rootView.
 */
public final class TestGiftEffectFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  /**
   * The child carrying testVideoView must be a GiftTransparentVideoViewV2.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 videoView;

  public TestGiftEffectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull EditText editText,
      @NonNull GiftTransparentVideoViewV2 videoView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestGiftEffectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is added to it only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.test_gift_effect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestGiftEffectFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, edit text, video view; when several are absent, only the earliest one
      // is reported.
      id = R.id.testButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.testEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.testVideoView;
      GiftTransparentVideoViewV2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All three children were found; the root is cast rather than looked up, so a
      // non-ConstraintLayout root throws ClassCastException here.
      return new TestGiftEffectFragmentBinding((ConstraintLayout) rootView, button, editText,
          videoView);
    }
    // Turns the failed id into its resource name, e.g. a message ending in id/testVideoView when
    // the video view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
