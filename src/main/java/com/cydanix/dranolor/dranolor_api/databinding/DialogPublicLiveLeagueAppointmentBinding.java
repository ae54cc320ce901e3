/*
 * Ties the league appointment dialog layout to typed fields. inflate builds
 * R.layout.dialog_public_live_league_appointment and sends its root to bind. bind fetches an
 * image, a RecyclerView and three text views by ID, in that order, then casts the root to
 * StateConstraintLayout for the constructor. The order of lookups decides which ID is reported
 * when several are missing, because binding stops at the first one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class DialogPublicLiveLeagueAppointmentBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public DialogPublicLiveLeagueAppointmentBinding(@NonNull StateConstraintLayout root,
      @NonNull ImageView image, @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.root = root;
    this.image = image;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPublicLiveLeagueAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root; if attachment is wanted, it
    // happens on the next line instead.
    View root = inflater.inflate(R.layout.dialog_public_live_league_appointment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicLiveLeagueAppointmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each assigns id first, so a break always reports the earliest
    // absent view. findChildViewById checks only rootView's descendants.
    missingId: {
      id = R.id.league_appointment_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.league_appointment_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.league_appointment_text_first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.league_appointment_text_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Unlike the fleet-recruit binding, the third text here has its own league_appointment ID
      // rather than R.id.common_text.
      id = R.id.league_appointment_text_third;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast needs a StateConstraintLayout root; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogPublicLiveLeagueAppointmentBinding((StateConstraintLayout) rootView, image,
          recyclerView, firstText, secondText, thirdText);
    }
    // The resource name is fetched only on failure, giving the package:id/entry form in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
