/*
 * Gives typed access to result_image and result_button_svga under a FrameLayout root. bind looks
 * them up in turn and returns a binding only when both exist.
 */
package cn.com.elradex.character_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.character_test.R;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;

/** View binding of R.layout.character_test_result_fragment: the result image and the button under it. */
public final class CharacterTestResultFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final UiKitSVGAImageView resultButtonSvga;

  private CharacterTestResultFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView resultImage, @NonNull UiKitSVGAImageView resultButtonSvga) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.resultButtonSvga = resultButtonSvga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterTestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is set, the root is added to the parent
    // afterwards.
    View root = inflater.inflate(R.layout.character_test_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterTestResultFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the single throw below names whichever view was
    // missing. That is result_image if the first lookup fails, otherwise result_button_svga.
    int id = R.id.result_image;
    ImageView resultImage = rootView.findViewById(id);
    if (resultImage != null) {
      id = R.id.result_button_svga;
      UiKitSVGAImageView resultButtonSvga = rootView.findViewById(id);
      if (resultButtonSvga != null) {
        return new CharacterTestResultFragmentBinding((FrameLayout) rootView, resultImage, resultButtonSvga);
      }
    }
    // Reached only when one of the two lookups returned null.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
