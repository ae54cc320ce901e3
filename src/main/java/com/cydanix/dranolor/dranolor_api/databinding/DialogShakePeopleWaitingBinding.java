/*
 * Binds the dialog_shake_people_waiting layout, whose root must be a ConstraintLayout. bind
 * resolves three required children and throws on the first one absent. It then fills two optional
 * fields by id without any check, leaving them null when the layout has no such view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydanix.dranolor.dranolor_api.R;

public final class DialogShakePeopleWaitingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvGamePlayers;

    @NonNull
    public final TextView tvTitle;

    /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public android.widget.TextView titleText;

  /** Optional view: read by the code, looked up without failing (null when the layout lacks it). */
  public androidx.recyclerview.widget.RecyclerView gamePlayersList;

  /**
   * Assigns only the root and the required views; titleText and gamePlayersList stay null until
   * bind sets them after construction.
   */
  public DialogShakePeopleWaitingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDialogBg, @NonNull RecyclerView rvGamePlayers,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvGamePlayers = rvGamePlayers;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShakePeopleWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_shake_people_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShakePeopleWaitingBinding bind(@NonNull View rootView) {
        // Looks up each child in turn; a missing one breaks out with its id.
        int id;
        // Lookups run as iv_dialog_bg, rv_game_players, tv_title; the first null one breaks out
        // with id pointing at it, so the exception names that view alone.
        missingId: {
            id = R.id.iv_dialog_bg;
            ImageView ivDialogBg = rootView.findViewById(id);
            if (ivDialogBg == null) {
                break missingId;
            }

            id = R.id.rv_game_players;
            RecyclerView rvGamePlayers = rootView.findViewById(id);
            if (rvGamePlayers == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            DialogShakePeopleWaitingBinding binding = new DialogShakePeopleWaitingBinding((ConstraintLayout) rootView, ivDialogBg,
                    rvGamePlayers, tvTitle);
      // These two lookups run only after every required view was found, and they are not checked,
      // so either field can be null. A view found under that id but of another type fails at the
      // assignment with a ClassCastException.
      binding.titleText = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.titleText);
      binding.gamePlayersList = rootView.findViewById(com.cydanix.dranolor.dranolor_api.R.id.gamePlayersList);
      return binding;
        }
        // Reached only through a break; the resource name of the failing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
