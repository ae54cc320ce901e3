/*
 * Binds one volume-adjust row: a root LinearLayout with a TextView label and a SeekBar. The
 * one-argument inflate returns a detached row, while the three-argument form lets a parent supply
 * layout params and, if asked, attaches the row. bind looks up the label and then the seek bar,
 * and it throws naming the first one that is absent.
 */
package im.zego.ktv.chorus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.ktv.chorus.R;

public final class ChorusVolumAdjustItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final SeekBar itemSeek;

  private ChorusVolumAdjustItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull SeekBar itemSeek) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemSeek = itemSeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChorusVolumAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the caller must add the returned
    // root to a container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChorusVolumAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chorus_volum_adjust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChorusVolumAdjustItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_seek;
      // The found view is assigned as a SeekBar with no type check; a different widget type under
      // this id throws a ClassCastException rather than the missing-id error.
      SeekBar itemSeek = ViewBindings.findChildViewById(rootView, id);
      if (itemSeek == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the return type of getRoot.
      return new ChorusVolumAdjustItemBinding((LinearLayout) rootView, itemName, itemSeek);
    }
    // This line is reached only through a break, when id still holds the resource id of the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
