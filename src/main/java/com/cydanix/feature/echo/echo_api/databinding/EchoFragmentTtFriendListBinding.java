/*
 * Binds the friend list screen. `inflate` produces the view tree, and `bind` looks up eight
 * children by id in a nested chain that throws on the first missing one, then builds an immutable
 * holder around the `ConstraintLayout` root. The add icon is exposed under two field names,
 * `addIcon` and `ivPowerAdd`, which both point at the same `ImageView`, so code using either one
 * acts on the same view.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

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

import com.daltavia.core.uikit.view.UiKitRefreshLayout;


public final class EchoFragmentTtFriendListBinding implements ViewBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerView friendList;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final UiKitRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView addIcon;

  /**
   * Not a separate constructor argument; it is filled from `addIcon` in the constructor.
   */
  @NonNull
  public final ImageView ivPowerAdd;

    /**
     * Nine views fill ten fields. The two `ImageView` parameters are the back icon then the add
     * icon, and the four `TextView` parameters are title, count, hint and status in that order,
     * matching `bind`'s call.
     */
    public EchoFragmentTtFriendListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull UiKitRefreshLayout uiKitRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.backIcon = imageView;
        this.addIcon = imageView2;
        this.refreshLayout = uiKitRefreshLayout;
        this.friendList = recyclerView;
        this.titleText = textView;
        this.countText = textView2;
        this.hintText = textView3;
        this.statusText = textView4;
    // Reads the `addIcon` field, so this line must stay after the `addIcon` assignment; reading a
    // blank final field before it is assigned would not compile.
    this.ivPowerAdd = addIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EchoFragmentTtFriendListBinding bind(@NonNull View view) {
        // Ids here carry a `friend_` prefix that the field names drop. `i` tracks the id being
        // checked, so the exception below names whichever view was missing first.
        int i = R.id.friend_back_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.friend_add_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.friend_refresh_layout;
                UiKitRefreshLayout uiKitRefreshLayout = (UiKitRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (uiKitRefreshLayout != null) {
                    i = R.id.friend_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.friend_title_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.friend_count_text;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.friend_hint_text;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.friend_status_text;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        // The root is cast directly, so a root that is not a
                                        // `ConstraintLayout` throws `ClassCastException` here
                                        // rather than the missing-view exception.
                                        return new EchoFragmentTtFriendListBinding((ConstraintLayout) view, imageView, imageView2, uiKitRefreshLayout, recyclerView, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Lookups run in a fixed order, so with several views missing the message reports only the
        // earliest. For example, `friend_refresh_layout` is reported even if `friend_list` is
        // missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static EchoFragmentTtFriendListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if given, is used only for layout params. Adding the view is controlled by
        // `z`, which needs a non-null `viewGroup` when true.
        View inflate = layoutInflater.inflate(R.layout.echo_fragment_tt_friend_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
