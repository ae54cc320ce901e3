/*
 * Binds a loading overlay, a progress bar plus a background view, onto an existing container
 * rather than onto a fresh root. inflate adds the layout's views straight into the given parent
 * and then binds that parent, so getRoot returns the caller's own ViewGroup.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusViewProcessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final View vPbBg;

  private ChorusViewProcessBinding(@NonNull View rootView, @NonNull ProgressBar pbLoading,
      @NonNull View vPbBg) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.vPbBg = vPbBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusViewProcessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check fails fast with a named message, because the layout is always inflated
    // into this parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent at once, so no separate
    // addView is needed.
    inflater.inflate(R.layout.chorus_view_process, parent);
    return bind(parent);
  }

  @NonNull
  public static ChorusViewProcessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.v_pb_bg;
      View vPbBg = ViewBindings.findChildViewById(rootView, id);
      if (vPbBg == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type is accepted here,
      // unlike the holders that cast their root.
      return new ChorusViewProcessBinding(rootView, pbLoading, vPbBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
