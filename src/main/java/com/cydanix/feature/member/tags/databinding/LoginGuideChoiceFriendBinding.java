/*
 * Binds six child views of a FrameLayout-rooted layout to typed final fields. bind finds them one
 * id at a time and either returns a complete binding or throws, naming the first id that was not
 * found. The emptyText field is a second name for the textView5 view, not a separate view. inflate
 * creates the layout and always hands its root to bind.
 */
package com.cydanix.feature.member.tags.databinding;

import com.cydanix.feature.member.tags.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;

public final class LoginGuideChoiceFriendBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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
   * Holds the same object as textView5, set in the constructor, so a change made through either
   * field shows in the other.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * The parameters follow the lookup order in bind, not the field order above.
   */
  public LoginGuideChoiceFriendBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView5, @NonNull UiKitLoadingView loadingView2,
      @NonNull TextView textView6, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.loadingView2 = loadingView2;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.titleText = titleText;
    this.emptyText = textView5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGuideChoiceFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is deferred, so parent only supplies layout params here. A true attachToParent
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.login_guide_choice_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGuideChoiceFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The loadingView field is bound from R.id.loadingView1.
      id = R.id.loadingView1;
      // ViewBindings.findChildViewById searches only below rootView, never the root itself. It
      // returns null when rootView is not a ViewGroup, so such a root fails on this first lookup.
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LoginGuideChoiceFriendBinding((FrameLayout) rootView, loadingView, recyclerView,
          textView5, loadingView2, textView6, titleText);
    }
    // The lookup order decides which id is reported: if recyclerView and titleText are both
    // absent, the message names recyclerView, because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
