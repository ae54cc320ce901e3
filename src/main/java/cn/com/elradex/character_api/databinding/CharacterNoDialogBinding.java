/*
 * Gives typed access to the enter button of the no-character dialog's LinearLayout root. inflate
 * builds the view detached, optionally adds it to the parent, and hands it to bind. bind refuses a
 * layout without enter_button.
 */
package cn.com.elradex.character_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.character_api.R;

/** View binding of R.layout.character_no_dialog: its enter button. */
public final class CharacterNoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterButton;

  private CharacterNoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView enterButton) {
    this.rootView = rootView;
    this.enterButton = enterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterNoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag returns the inflated root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.character_no_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterNoDialogBinding bind(@NonNull View rootView) {
    TextView enterButton = rootView.findViewById(R.id.enter_button);
    if (enterButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.enter_button));
    }
    // Reached only once the button lookup has succeeded, so the enterButton field is never null.
    return new CharacterNoDialogBinding((LinearLayout) rootView, enterButton);
  }
}
