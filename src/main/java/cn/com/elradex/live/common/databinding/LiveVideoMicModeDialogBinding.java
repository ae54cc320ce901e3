/*
 * Typed access to the video mic-mode dialog layout: the video and audio option rows and the close
 * icon. inflate creates the tree and calls bind, which looks the three views up in order and
 * throws naming the first missing id.
 */
package cn.com.elradex.live.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.live.common.R;

/** View binding of R.layout.live_video_mic_mode_dialog. */
public final class LiveVideoMicModeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final ImageView micClose;

  private LiveVideoMicModeDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutVideo, @NonNull LinearLayout layoutAudio, @NonNull ImageView micClose) {
    this.rootView = rootView;
    this.layoutVideo = layoutVideo;
    this.layoutAudio = layoutAudio;
    this.micClose = micClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoMicModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoMicModeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating with attach false, so the parent's layout params
    // still apply; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_video_mic_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first id the view lacks. */
  @NonNull
  public static LiveVideoMicModeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches rootView itself, not only its descendants.
      id = R.id.layout_video;
      LinearLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.mic_close;
      ImageView micClose = rootView.findViewById(id);
      if (micClose == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new LiveVideoMicModeDialogBinding((LinearLayout) rootView, layoutVideo, layoutAudio, micClose);
    }
    // Reached only by a break, when id holds the id whose lookup returned null; the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
