/*
 * Gives typed access to the views of the tt_dialog_fragment_ktv_score_result layout. inflate
 * creates the tree and passes its root to bind. bind looks up thirteen child ids in order, treats
 * the root itself as ktvContainer, and only then calls the private constructor. The first id that
 * cannot be found stops bind with a NullPointerException naming it. Because ktvContainer and
 * rootView are one object, getRoot and ktvContainer return the same view.
 */
package im.zego.goenjoy.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

import im.zego.goenjoy.R;

public final class TtDialogFragmentKtvScoreResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivApplaud;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivBgTotalScore;

  @NonNull
  public final ImageView ivKtvNote;

  @NonNull
  public final ImageView ivNoteBlue;

  /**
   * Not a separate child: bind assigns the root view here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout ktvContainer;

  @NonNull
  public final StateLinearLayout llSongName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreDesc;

  /**
   * Typed only as View, so any view class under v_holder_1 satisfies the lookup. The same holds
   * for vHolder2.
   */
  @NonNull
  public final View vHolder1;

  @NonNull
  public final View vHolder2;

  /**
   * Private and reached only from bind once every lookup has found its view, so each field is set
   * once and is non-null.
   */
  private TtDialogFragmentKtvScoreResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivApplaud, @NonNull ImageView ivBg, @NonNull ImageView ivBgTop,
      @NonNull ImageView ivBgTotalScore, @NonNull ImageView ivKtvNote,
      @NonNull ImageView ivNoteBlue, @NonNull ConstraintLayout ktvContainer,
      @NonNull StateLinearLayout llSongName, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSongName, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreDesc, @NonNull View vHolder1, @NonNull View vHolder2) {
    this.rootView = rootView;
    this.ivApplaud = ivApplaud;
    this.ivBg = ivBg;
    this.ivBgTop = ivBgTop;
    this.ivBgTotalScore = ivBgTotalScore;
    this.ivKtvNote = ivKtvNote;
    this.ivNoteBlue = ivNoteBlue;
    this.ktvContainer = ktvContainer;
    this.llSongName = llSongName;
    this.recyclerView = recyclerView;
    this.tvSongName = tvSongName;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreDesc = tvTotalScoreDesc;
    this.vHolder1 = vHolder1;
    this.vHolder2 = vHolder2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtDialogFragmentKtvScoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtDialogFragmentKtvScoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind requires.
    // Attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.tt_dialog_fragment_ktv_score_result, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtDialogFragmentKtvScoreResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Example: if every ImageView lookup passes but ll_song_name is absent, id holds
    // R.id.ll_song_name at the break and the message names it.
    missingId: {
      id = R.id.iv_applaud;
      ImageView ivApplaud = ViewBindings.findChildViewById(rootView, id);
      if (ivApplaud == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_bg_total_score;
      ImageView ivBgTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTotalScore == null) {
        break missingId;
      }

      id = R.id.iv_ktv_note;
      ImageView ivKtvNote = ViewBindings.findChildViewById(rootView, id);
      if (ivKtvNote == null) {
        break missingId;
      }

      id = R.id.iv_note_blue;
      ImageView ivNoteBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteBlue == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast rather than looked up.
      // This step sets no id and cannot break out, though a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout ktvContainer = (ConstraintLayout) rootView;

      id = R.id.ll_song_name;
      // Typed as the uikit StateLinearLayout, so a view of another class under ll_song_name would
      // throw ClassCastException at this assignment.
      StateLinearLayout llSongName = ViewBindings.findChildViewById(rootView, id);
      if (llSongName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score_desc;
      TextView tvTotalScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreDesc == null) {
        break missingId;
      }

      id = R.id.v_holder_1;
      View vHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder1 == null) {
        break missingId;
      }

      id = R.id.v_holder_2;
      View vHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (vHolder2 == null) {
        break missingId;
      }

      // The root goes in twice in effect: cast as rootView and again as ktvContainer.
      return new TtDialogFragmentKtvScoreResultBinding((ConstraintLayout) rootView, ivApplaud, ivBg,
          ivBgTop, ivBgTotalScore, ivKtvNote, ivNoteBlue, ktvContainer, llSongName, recyclerView,
          tvSongName, tvTotalScore, tvTotalScoreDesc, vHolder1, vHolder2);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
