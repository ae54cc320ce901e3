/*
 * Gives typed access to the six views of the test fragment's FrameLayout root. bind first checks
 * every required id in a fixed order and throws on the first one missing. It then looks each id up
 * again and passes the views to the private constructor by array position. The ids array and the
 * constructor's parameter order must therefore stay aligned.
 */
package cn.com.elradex.character_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.character_test.R;

import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.common.UikitLoading;

/** View binding of R.layout.character_test_fragment: a question page's animations, page count, skip button and loading. */
public final class CharacterTestFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiKitSVGAImageView characterTestEnterSvga;

  @NonNull
  public final UiKitSVGAImageView repeatSvga;

  @NonNull
  public final TextView characterTestTitleTv;

  @NonNull
  public final TextView characterTestTitleTv2;

  @NonNull
  public final TextView characterTestIgnoreBt;

  @NonNull
  public final UikitLoading loadingView;

  private CharacterTestFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull UiKitSVGAImageView characterTestEnterSvga, @NonNull UiKitSVGAImageView repeatSvga,
      @NonNull TextView characterTestTitleTv, @NonNull TextView characterTestTitleTv2,
      @NonNull TextView characterTestIgnoreBt, @NonNull UikitLoading loadingView) {
    this.rootView = rootView;
    this.characterTestEnterSvga = characterTestEnterSvga;
    this.repeatSvga = repeatSvga;
    this.characterTestTitleTv = characterTestTitleTv;
    this.characterTestTitleTv2 = characterTestTitleTv2;
    this.characterTestIgnoreBt = characterTestIgnoreBt;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind gets the fragment's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.character_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterTestFragmentBinding bind(@NonNull View rootView) {
    // Positions 0 to 5 feed the constructor's parameters in order. Inserting or moving an id
    // shifts later views into the wrong fields, and a view of the wrong type fails when it is
    // assigned.
    int[] ids = {R.id.character_test_enter_svga, R.id.repeat_svga, R.id.character_test_title_tv,
        R.id.character_test_title_tv2, R.id.character_test_ignore_bt, R.id.loading_view};
    for (int id : ids) {
      // Checks every id before building anything. For example, with repeat_svga absent, the loop
      // stops at index 1 and the message names that id.
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    // These second lookups find the same views the loop just checked; findViewById takes its
    // return type from each parameter.
    return new CharacterTestFragmentBinding((FrameLayout) rootView,
        rootView.findViewById(ids[0]), rootView.findViewById(ids[1]), rootView.findViewById(ids[2]),
        rootView.findViewById(ids[3]), rootView.findViewById(ids[4]), rootView.findViewById(ids[5]));
  }
}
