/*
 * Binds ten child views of a FrameLayout-rooted layout (two guidelines, an image, a button, a
 * list, two loading views and three TextViews) to typed final fields. bind looks up the ids in a
 * fixed order and either builds the binding or throws, naming the first missing id; inflate
 * creates the layout and always passes its root to bind. Four extra fields are second names for
 * views already held: textView2 for titleText, textView for textView5, and contentLoadingView and
 * submitLoadingView for loadingView and loadingView2. So fifteen fields point at eleven views,
 * root included.
 */
package com.cydanix.feature.member.tags.databinding;

import com.cydanix.feature.member.tags.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class MaleTagsFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitLoadingView loadingView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView titleText;

  /**
   * The same TextView as titleText, assigned from the same parameter.
   */
  @NonNull
  public final TextView textView2;

  /**
   * The same TextView as textView5.
   */
  @NonNull
  public final TextView textView;

  /**
   * The same view as loadingView.
   */
  @NonNull
  public final UiKitLoadingView contentLoadingView;

  /**
   * The same view as loadingView2.
   */
  @NonNull
  public final UiKitLoadingView submitLoadingView;

  /**
   * The eleven parameters follow the order in which bind finds the views, not the field order.
   * Swapping two of the same type, such as the two guidelines, would still compile but bind the
   * wrong views.
   */
  public MaleTagsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitLoadingView loadingView, @NonNull Guideline guideline1,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView5, @NonNull Guideline guideline2,
      @NonNull UiKitLoadingView loadingView2, @NonNull TextView textView6, @NonNull Button button,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.loadingView2 = loadingView2;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.titleText = titleText;
    this.textView2 = titleText;
    this.textView = textView5;
    this.contentLoadingView = loadingView;
    this.submitLoadingView = loadingView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaleTagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred, so parent only supplies layout params. A true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.male_tags_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaleTagsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This layout reuses the ids of LoginGuideChoiceFriendBinding's six views; the loadingView
      // field reads R.id.loadingView1.
      id = R.id.loadingView1;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // A Guideline is a view in the tree too, so a layout without this id fails bind like any
      // other missing view.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.loadingView2;
      UiKitLoadingView loadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new MaleTagsFragmentBinding((FrameLayout) rootView, loadingView, guideline1,
          imageView, recyclerView, textView5, guideline2, loadingView2, textView6, button,
          titleText);
    }
    // The lookup order decides the message: if guideline1 and button are both absent, it names
    // guideline1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
