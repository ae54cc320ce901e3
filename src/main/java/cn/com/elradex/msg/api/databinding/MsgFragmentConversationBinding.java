/*
 * Holds typed references to the views of the conversation screen layout so callers reach them
 * without repeated lookups. A caller either inflates the layout through inflate, which hands the
 * new root to bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and wraps five included sub-layouts in their own binding
 * types. It builds the instance only when every lookup succeeds; otherwise it throws, naming the
 * first id that was missing. The fields are final, so the instance does not change after
 * construction, and getRoot returns the same root that bind received.
 */
package cn.com.elradex.msg.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;
import cn.com.elradex.msg.api.view.MessageInputView;
import cn.com.elradex.msg.api.view.MsgIntimacyView;
import cn.com.elradex.msg.api.view.TitleBarView;
import cn.com.elradex.msg.api.view.VideoLivingFloatView;

import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class MsgFragmentConversationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands back this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for the included layout found under R.id.layoutPairAuth, built by that type's own bind
   * so the included layout's children are reached through it.
   */
  @NonNull
  public final MsgItemInviteAuthRealNameBinding layoutPairAuth;

  @NonNull
  public final MsgLayoutPairMeetBinding layoutPairMeet;

  @NonNull
  public final MsgLayoutRealnameHintBinding layoutRealNameHint;

  @NonNull
  public final MsgLayoutRequestQuestionBinding layoutRequestQuestion;

  @NonNull
  public final MsgLayoutRiskUserHintBinding layoutRiskUserHint;

  @NonNull
  public final MessageInputView messageInputView;

  /**
   * Found under R.id.msg_layout_intimacy, so the field name differs from the id that a layout edit
   * must keep.
   */
  @NonNull
  public final MsgIntimacyView intimacyView;

  /**
   * Found under R.id.msg_layout_title.
   */
  @NonNull
  public final TitleBarView titleBar;

  /**
   * Found under R.id.msg_tv_delete.
   */
  @NonNull
  public final StateTextView deleteText;

  /**
   * Found under R.id.msg_video_living.
   */
  @NonNull
  public final VideoLivingFloatView videoLiving;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found under R.id.textReport.
   */
  @NonNull
  public final TextView reportText;

  /**
   * Takes views that bind has already resolved and only assigns them, with no checks of its own,
   * so a direct caller must pass non-null views from the same layout.
   */
  public MsgFragmentConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull MsgItemInviteAuthRealNameBinding layoutPairAuth,
      @NonNull MsgLayoutPairMeetBinding layoutPairMeet,
      @NonNull MsgLayoutRealnameHintBinding layoutRealNameHint,
      @NonNull MsgLayoutRequestQuestionBinding layoutRequestQuestion,
      @NonNull MsgLayoutRiskUserHintBinding layoutRiskUserHint,
      @NonNull UikitLoading loading, @NonNull MessageInputView messageInputView,
      @NonNull MsgIntimacyView intimacyView, @NonNull TitleBarView titleBar,
      @NonNull RelativeLayout unmatchLayout, @NonNull StateTextView deleteText,
      @NonNull VideoLivingFloatView videoLiving, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView reportText) {
    this.rootView = rootView;
    this.layoutPairAuth = layoutPairAuth;
    this.layoutPairMeet = layoutPairMeet;
    this.layoutRealNameHint = layoutRealNameHint;
    this.layoutRequestQuestion = layoutRequestQuestion;
    this.layoutRiskUserHint = layoutRiskUserHint;
    this.messageInputView = messageInputView;
    this.intimacyView = intimacyView;
    this.titleBar = titleBar;
    this.deleteText = deleteText;
    this.videoLiving = videoLiving;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * parameters and the returned root is the inflated view itself, not the parent; the view is then
   * added by hand. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static MsgFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children relative to rootView. findViewById searches rootView and its descendants,
   * and each result is cast to the declared local type, so an id that points at a view of another
   * class fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static MsgFragmentConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block while id still holds the id that failed. For
    // example, if the layout lacks R.id.loading, the five include lookups succeed, id becomes
    // R.id.loading, findViewById returns null, and the break skips every later lookup.
    missingId: {
      id = R.id.layoutPairAuth;
      View layoutPairAuth = rootView.findViewById(id);
      if (layoutPairAuth == null) {
        break missingId;
      }
      // Any exception thrown by the included binding's own bind passes straight out of this
      // method.
      MsgItemInviteAuthRealNameBinding binding_layoutPairAuth = MsgItemInviteAuthRealNameBinding.bind(layoutPairAuth);

      id = R.id.layoutPairMeet;
      View layoutPairMeet = rootView.findViewById(id);
      if (layoutPairMeet == null) {
        break missingId;
      }
      MsgLayoutPairMeetBinding binding_layoutPairMeet = MsgLayoutPairMeetBinding.bind(layoutPairMeet);

      id = R.id.layoutRealNameHint;
      View layoutRealNameHint = rootView.findViewById(id);
      if (layoutRealNameHint == null) {
        break missingId;
      }
      MsgLayoutRealnameHintBinding binding_layoutRealNameHint = MsgLayoutRealnameHintBinding.bind(layoutRealNameHint);

      id = R.id.layoutRequestQuestion;
      View layoutRequestQuestion = rootView.findViewById(id);
      if (layoutRequestQuestion == null) {
        break missingId;
      }
      MsgLayoutRequestQuestionBinding binding_layoutRequestQuestion = MsgLayoutRequestQuestionBinding.bind(layoutRequestQuestion);

      id = R.id.layoutRiskUserHint;
      View layoutRiskUserHint = rootView.findViewById(id);
      if (layoutRiskUserHint == null) {
        break missingId;
      }
      MsgLayoutRiskUserHintBinding binding_layoutRiskUserHint = MsgLayoutRiskUserHintBinding.bind(layoutRiskUserHint);

      id = R.id.loading;
      UikitLoading loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.messageInputView;
      MessageInputView messageInputView = rootView.findViewById(id);
      if (messageInputView == null) {
        break missingId;
      }

      id = R.id.msg_layout_intimacy;
      MsgIntimacyView intimacyView = rootView.findViewById(id);
      if (intimacyView == null) {
        break missingId;
      }

      id = R.id.msg_layout_title;
      TitleBarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.msg_layout_unmacth;
      RelativeLayout unmatchLayout = rootView.findViewById(id);
      if (unmatchLayout == null) {
        break missingId;
      }

      id = R.id.msg_tv_delete;
      StateTextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.msg_video_living;
      VideoLivingFloatView videoLiving = rootView.findViewById(id);
      if (videoLiving == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textReport;
      TextView reportText = rootView.findViewById(id);
      if (reportText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast here throws ClassCastException if the
      // root is not a RelativeLayout.
      return new MsgFragmentConversationBinding((RelativeLayout) rootView, binding_layoutPairAuth,
          binding_layoutPairMeet, binding_layoutRealNameHint, binding_layoutRequestQuestion,
          binding_layoutRiskUserHint, loading, messageInputView, intimacyView, titleBar,
          unmatchLayout, deleteText, videoLiving, recyclerView, swipeRefreshLayout, reportText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout missing any required id always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
