/*
 * Binds the views of the conversation list layout so callers get typed references to its title,
 * loading indicator, empty-data view, divider, refresh layout and list. inflate creates the layout
 * and passes its root to bind. bind resolves each required id in order and either builds the
 * instance or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.msg.api.R;

import com.daltavia.core.uikit.view.UiKitEmptyDataView;
import com.daltavia.core.uikit.view.common.UikitLoading;
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout;

public final class MsgFragmentConversationListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final UikitLoading loading;

  @NonNull
  public final UiKitEmptyDataView emptyData;

  /**
   * A plain View under R.id.msg_layout_divider; no narrower type is required.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public MsgFragmentConversationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conversationTitle, @NonNull UikitLoading loading,
      @NonNull UiKitEmptyDataView emptyData, @NonNull View divider,
      @NonNull RelativeLayout titleLayout, @NonNull RefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.conversationTitle = conversationTitle;
    this.loading = loading;
    this.emptyData = emptyData;
    this.divider = divider;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent only for layout parameters and attaches by hand afterwards. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static MsgFragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentConversationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks here with id still set to the failing id. For example, if
    // R.id.msg_layout_title is absent, the first four lookups succeed, id holds
    // R.id.msg_layout_title, and the refresh layout and list are never looked up.
    missingId: {
      id = R.id.conversation_title;
      TextView conversationTitle = rootView.findViewById(id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      UikitLoading loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.msg_empty_data;
      UiKitEmptyDataView emptyData = rootView.findViewById(id);
      if (emptyData == null) {
        break missingId;
      }

      id = R.id.msg_layout_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Checked like the others, so a layout without R.id.msg_layout_title makes bind throw.
      id = R.id.msg_layout_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.msg_refresh_view;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new MsgFragmentConversationListBinding((RelativeLayout) rootView, conversationTitle,
          loading, emptyData, divider, titleLayout, refreshLayout, recyclerView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
