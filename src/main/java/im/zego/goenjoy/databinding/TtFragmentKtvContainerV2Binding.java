/*
 * Binds the KTV container layout to typed fields. Each inflate overload inflates the layout
 * resource and hands its root to bind. bind treats the root itself as ktvContainer and looks up
 * the KtvPanelView child by id. If that child is absent, bind throws instead of returning a
 * partial binding.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevik.ktv.view.KtvPanelView;

import im.zego.goenjoy.R;

public final class TtFragmentKtvContainerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ktvContainer;

  @NonNull
  public final KtvPanelView ktvPanelView;

  private TtFragmentKtvContainerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ktvContainer, @NonNull KtvPanelView ktvPanelView) {
    this.rootView = rootView;
    this.ktvContainer = ktvContainer;
    this.ktvPanelView = ktvPanelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtFragmentKtvContainerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtFragmentKtvContainerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root. Attaching
    // happens afterwards through addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tt_fragment_ktv_container_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtFragmentKtvContainerV2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, so
    // the error can name it.
    missingId: {
      // The root doubles as the container, so a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      ConstraintLayout ktvContainer = (ConstraintLayout) rootView;

      id = R.id.ktv_panel_view;
      KtvPanelView ktvPanelView = ViewBindings.findChildViewById(rootView, id);
      if (ktvPanelView == null) {
        break missingId;
      }

      return new TtFragmentKtvContainerV2Binding((ConstraintLayout) rootView, ktvContainer,
          ktvPanelView);
    }
    // Turns the numeric id into its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
