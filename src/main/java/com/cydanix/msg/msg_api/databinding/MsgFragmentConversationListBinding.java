/*
 * Gives typed access to the views of the conversation list layout. inflate builds the layout from
 * R.layout.msg_fragment_conversation_list and passes its root to bind. bind looks up nine child
 * views by id and hands them, with the root, to the constructor. The fields are final and set
 * once, so a binding stays tied to the view tree it came from, which getRoot returns.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.ads.view.ConversationListBannerView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class MsgFragmentConversationListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConversationListBannerView bannerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final UiKitLoadingView loadingView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given with no checks; bind is the path that ensures they are non-null and
   * come from one tree.
   */
  public MsgFragmentConversationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConversationListBannerView bannerView, @NonNull ImageView imageView,
      @NonNull EditText editText, @NonNull LinearLayout listContainer,
      @NonNull UiKitLoadingView loadingView, @NonNull UiKitRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout footerLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imageView = imageView;
    this.editText = editText;
    this.listContainer = listContainer;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order and stops at the first miss. If the banner is found but
   * conversationListImage is not, id still holds R.id.conversationListImage when the block is
   * left, so that name goes into the exception and no later view is searched.
   */
  @NonNull
  public static MsgFragmentConversationListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported below if that view is missing.
    int id;
    missingId: {
      id = R.id.conversationListBanner;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the declared type on assignment, so a view of another class with that id throws
      // ClassCastException instead.
      ConversationListBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.conversationListImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.conversationListEdit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.conversationListContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.conversationListLoading;
      UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.conversationListRefresh;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.conversationListRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.conversationListFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.conversationListTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root fails here after
      // every lookup has succeeded.
      return new MsgFragmentConversationListBinding((RelativeLayout) rootView, bannerView,
          imageView, editText, listContainer, loadingView, refreshLayout, recyclerView,
          footerLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MsgFragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root unattached. It is added below only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_fragment_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root may already be inside
    // parent.
    return bind(root);
  }
}
