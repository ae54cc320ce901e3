/*
 * Binds the top-notice layout, whose root is a RelativeLayout, to typed fields. inflate builds the
 * view tree from R.layout.msg_view_top_follow, attaches it to a parent if asked, and hands the
 * root to bind. bind resolves each child by its R.id, in declaration order, before it creates any
 * object, so a caller gets either a complete holder or an exception. The private constructor only
 * stores what bind found.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.TopBossLingView;
import com.cydanix.msg.msg_api.view.TopCpMatchRoomView;
import com.cydanix.msg.msg_api.view.TopFollowMeView;
import com.cydanix.msg.msg_api.view.TopNotifyEncounterView;
import com.cydanix.msg.msg_api.view.TopRecomCpRoomView;

import cn.com.elradex.R;

/**
 * Typed holder for layout msg_view_top_follow (root RelativeLayout), the top notice shown by
 * MsgTopFloatView: three notice rows (chat message, moment, system) and the five notice views.
 * Field names are the ones MsgTopFloatView reads.
 */
public final class MsgViewTopFollowBinding implements ViewBinding {
  /**
   * The root passed to bind and cast to RelativeLayout; unlike the row containers, it is not found
   * by id.
   */
  @NonNull
  public final RelativeLayout rootView;
  /**
   * relativeLayout1, relativeLayout2 and relativeLayout3 are found under msg_top_item_msg,
   * msg_top_item_moment and msg_top_item_system; the image and text fields after each one use ids
   * with the same prefix.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;
  @NonNull
  public final ImageView imageView1;
  @NonNull
  public final TextView textView1;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final RelativeLayout relativeLayout2;
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final TextView textView3;
  @NonNull
  public final TextView textView4;
  /**
   * Bound to msg_top_item_moment_action, while textView7 holds msg_top_item_system_action; the
   * digits in the textView names do not follow the layout's rows, so check the id in bind before
   * using one of them.
   */
  @NonNull
  public final TextView textView8;
  @NonNull
  public final RelativeLayout relativeLayout3;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final TextView textView5;
  @NonNull
  public final TextView textView6;
  @NonNull
  public final TextView textView7;
  /**
   * These five fields use custom view classes; the child under each id must be an instance of the
   * declared class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TopRecomCpRoomView recomCpRoomView;
  @NonNull
  public final TopCpMatchRoomView cpMatchRoomView;
  @NonNull
  public final TopNotifyEncounterView notifyEncounterView;
  @NonNull
  public final TopBossLingView bossLingView;
  @NonNull
  public final TopFollowMeView followMeView;

  /**
   * Private, so bind (directly or through inflate) is the only way to get an instance; it stores
   * references and checks nothing.
   */
  private MsgViewTopFollowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relativeLayout1, @NonNull ImageView imageView1, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView8, @NonNull RelativeLayout relativeLayout3, @NonNull ImageView imageView3, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TopRecomCpRoomView recomCpRoomView, @NonNull TopCpMatchRoomView cpMatchRoomView, @NonNull TopNotifyEncounterView notifyEncounterView, @NonNull TopBossLingView bossLingView, @NonNull TopFollowMeView followMeView) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.relativeLayout2 = relativeLayout2;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.relativeLayout3 = relativeLayout3;
    this.imageView3 = imageView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.recomCpRoomView = recomCpRoomView;
    this.cpMatchRoomView = cpMatchRoomView;
    this.notifyEncounterView = notifyEncounterView;
    this.bossLingView = bossLingView;
    this.followMeView = followMeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container, and the caller
   * must add it to one.
   */
  @NonNull
  public static MsgViewTopFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewTopFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: the parent, if given, still supplies layout params
    // for the root, and the inflater returns the layout root instead of the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.msg_view_top_follow, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child throws while the root is already
    // attached to the parent.
    return bind(root);
  }

  /** Every child is required; the first one missing stops binding with a NullPointerException naming its id. */
  @NonNull
  public static MsgViewTopFollowBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the exception below names the first child that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skips the return and reaches the
    // exception code after it.
    missingId: {
      id = R.id.msg_top_item_msg;
      // The result type comes from this local variable, so a child of the wrong class throws
      // ClassCastException here instead of giving null.
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_msg_avatar;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_msg_content;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_msg_title;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_moment;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_moment_avatar;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_moment_content;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_moment_nickname;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_moment_action;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_system;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_system_avatar;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_system_content;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_system_title;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.msg_top_item_system_action;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.msg_top_recom_room;
      TopRecomCpRoomView recomCpRoomView = ViewBindings.findChildViewById(rootView, id);
      if (recomCpRoomView == null) {
        break missingId;
      }

      id = R.id.msg_top_cp_match_room;
      TopCpMatchRoomView cpMatchRoomView = ViewBindings.findChildViewById(rootView, id);
      if (cpMatchRoomView == null) {
        break missingId;
      }

      id = R.id.msg_top_notify_encounter;
      TopNotifyEncounterView notifyEncounterView = ViewBindings.findChildViewById(rootView, id);
      if (notifyEncounterView == null) {
        break missingId;
      }

      id = R.id.msg_top_boss_ling;
      TopBossLingView bossLingView = ViewBindings.findChildViewById(rootView, id);
      if (bossLingView == null) {
        break missingId;
      }

      id = R.id.msg_top_follow_me;
      TopFollowMeView followMeView = ViewBindings.findChildViewById(rootView, id);
      if (followMeView == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new MsgViewTopFollowBinding((RelativeLayout) rootView, relativeLayout1, imageView1, textView1, textView2, relativeLayout2, imageView2, textView3, textView4, textView8, relativeLayout3, imageView3, textView5, textView6, textView7, recomCpRoomView, cpMatchRoomView, notifyEncounterView, bossLingView, followMeView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, which replaces the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
