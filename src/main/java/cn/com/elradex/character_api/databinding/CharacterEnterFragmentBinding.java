/*
 * Gives typed access to the enter button inside the character enter fragment's FrameLayout root.
 * inflate always inflates detached and adds the root to the parent itself when asked. bind then
 * looks up the button and throws at once if the layout lacks it.
 */
package cn.com.elradex.character_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.character_api.R;

/** View binding of R.layout.character_enter_fragment: its enter button. */
public final class CharacterEnterFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView enterButton;

  private CharacterEnterFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView enterButton) {
    this.rootView = rootView;
    this.enterButton = enterButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterEnterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, and bind needs that
    // root to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.character_enter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterEnterFragmentBinding bind(@NonNull View rootView) {
    TextView enterButton = rootView.findViewById(R.id.enter_button);
    if (enterButton == null) {
      // The message names the missing view by its full resource name, not its numeric id, so the
      // failing layout is easy to find.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_button));
    }
    return new CharacterEnterFragmentBinding((FrameLayout) rootView, enterButton);
  }
}
