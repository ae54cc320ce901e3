/*
 * Binds one score-row layout to typed fields: an avatar image, five text views, a divider view and
 * the root LinearLayout. The inflate overloads inflate the row layout and pass the root to bind.
 * bind looks up each child by id in a fixed order and takes the root itself as ktvContainer. It
 * returns a binding only when every child is found; otherwise it throws a NullPointerException
 * naming the first id that is missing.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zego.goenjoy.R;

public final class TtKtvScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout ktvContainer;

  @NonNull
  public final TextView tvGuardScore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoteScore;

  @NonNull
  public final TextView tvPopScore;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final View vLine;

  private TtKtvScoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout ktvContainer, @NonNull TextView tvGuardScore,
      @NonNull TextView tvNickname, @NonNull TextView tvNoteScore, @NonNull TextView tvPopScore,
      @NonNull TextView tvRole, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ktvContainer = ktvContainer;
    this.tvGuardScore = tvGuardScore;
    this.tvNickname = tvNickname;
    this.tvNoteScore = tvNoteScore;
    this.tvPopScore = tvPopScore;
    this.tvRole = tvRole;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtKtvScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtKtvScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root to parent afterwards; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.tt_ktv_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtKtvScoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so on break the message reports the first missing
    // view in this order: avatar, guard score, nickname, note score, pop score, role, line.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup for the container: it is the root cast to LinearLayout, and any other root type
      // throws ClassCastException.
      LinearLayout ktvContainer = (LinearLayout) rootView;

      id = R.id.tv_guard_score;
      TextView tvGuardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardScore == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_note_score;
      TextView tvNoteScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteScore == null) {
        break missingId;
      }

      id = R.id.tv_pop_score;
      TextView tvPopScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPopScore == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so whatever widget carries this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView for getRoot and once as
      // ktvContainer.
      return new TtKtvScoreItemBinding((LinearLayout) rootView, ivAvatar, ktvContainer,
          tvGuardScore, tvNickname, tvNoteScore, tvPopScore, tvRole, vLine);
    }
    // getResourceName yields the id's full resource name, so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
