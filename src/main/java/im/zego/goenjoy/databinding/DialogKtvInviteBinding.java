/*
 * Binds the dialog_ktv_invite layout to typed fields. One of the two inflate methods builds the
 * view tree from the layout resource, then bind finds seven child views under the FrameLayout root
 * and passes them to the private constructor. Only bind calls that constructor, and bind throws
 * unless every lookup succeeds, so each public field of an instance refers to a view in that tree.
 * Callers change the views through the fields and place the tree on screen through getRoot.
 */
package im.zego.goenjoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitAvatarView;

import im.zego.goenjoy.R;

public final class DialogKtvInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ConstraintLayout ktvContainer;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderSong;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind, which checks every view before calling it, is the only way to get an
   * instance.
   */
  private DialogKtvInviteBinding(@NonNull FrameLayout rootView, @NonNull UiKitAvatarView avatarView,
      @NonNull ImageView ivBg, @NonNull ConstraintLayout ktvContainer, @NonNull TextView tvJoin,
      @NonNull TextView tvNickname, @NonNull TextView tvOrderSong, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivBg = ivBg;
    this.ktvContainer = ktvContainer;
    this.tvJoin = tvJoin;
    this.tvNickname = tvNickname;
    this.tvOrderSong = tvOrderSong;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKtvInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML do not become layout
    // params until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKtvInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching here would make inflate
    // return the parent instead of the new root, so bind would get the wrong view. Attaching is
    // therefore done by hand below.
    View root = inflater.inflate(R.layout.dialog_ktv_invite, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKtvInviteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatarView;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ktv_container;
      ConstraintLayout ktvContainer = ViewBindings.findChildViewById(rootView, id);
      if (ktvContainer == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_order_song;
      TextView tvOrderSong = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSong == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new DialogKtvInviteBinding((FrameLayout) rootView, avatarView, ivBg, ktvContainer,
          tvJoin, tvNickname, tvOrderSong, tvTip);
    }
    // id still holds the lookup that failed. If avatarView is found but iv_bg is absent, the break
    // leaves id at R.id.iv_bg, the later lookups never run, and the message names iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
