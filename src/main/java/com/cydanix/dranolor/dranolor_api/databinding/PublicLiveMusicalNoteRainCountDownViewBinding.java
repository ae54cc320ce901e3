/*
 * Binds the musical-note-rain countdown layout and keeps the root ConstraintLayout, the SVGA image
 * view and the seconds text as fields. bind requires six ids in order, from
 * layout_packet_assist_count_down to tv_count_down_title2. It exits at the first one absent and
 * throws a NullPointerException with that id's resource name. inflate builds the view, optionally
 * adds it to parent and then binds it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveMusicalNoteRainCountDownViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final UiKitSVGAImageView shakeSvga;

  @NonNull
  public final TextView secondsText;

  public PublicLiveMusicalNoteRainCountDownViewBinding(@NonNull ConstraintLayout root,
      @NonNull StateConstraintLayout packetAssistCountDown,
      @NonNull UiKitSVGAImageView shakeSvga, @NonNull TextView bottomText,
      @NonNull TextView secondsText, @NonNull TextView titleText, @NonNull TextView title2Text) {
    this.root = root;
    this.shakeSvga = shakeSvga;
    this.secondsText = secondsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublicLiveMusicalNoteRainCountDownViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but false for attaching. Attaching is left to
    // the addView call guarded by attachToParent.
    View root = inflater.inflate(R.layout.public_live_musical_note_rain_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveMusicalNoteRainCountDownViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The assist countdown container is checked first, so a layout missing it fails before any
      // text view is looked up.
      id = R.id.layout_packet_assist_count_down;
      StateConstraintLayout packetAssistCountDown = rootView.findViewById(id);
      if (packetAssistCountDown == null) {
        break missingId;
      }

      id = R.id.svga_shake;
      // findViewById returns its result typed by the assignment. A view with this id but of
      // another type throws ClassCastException rather than reaching the null check.
      UiKitSVGAImageView shakeSvga = rootView.findViewById(id);
      if (shakeSvga == null) {
        break missingId;
      }

      id = R.id.tv_count_down_bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.tv_count_down_seconds;
      TextView secondsText = rootView.findViewById(id);
      if (secondsText == null) {
        break missingId;
      }

      id = R.id.tv_count_down_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // If only tv_count_down_title2 is missing, the five earlier lookups succeed and the
      // exception names that id.
      id = R.id.tv_count_down_title2;
      TextView title2Text = rootView.findViewById(id);
      if (title2Text == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout is reported only
      // after all six ids were found.
      return new PublicLiveMusicalNoteRainCountDownViewBinding((ConstraintLayout) rootView,
          packetAssistCountDown, shakeSvga, bottomText, secondsText, titleText, title2Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
