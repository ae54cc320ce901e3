/*
 * Binds the item_more_common_switch layout, exposing its switch, title, subtitle and divider as
 * fields. inflate creates the view tree and passes it to bind. bind casts the root to
 * StateConstraintLayout and then looks up the four children in order, stopping at the first one
 * that is absent. A successful bind stores the root twice, as rootLayout and contentLayout, while
 * a failed one throws with the resource name of the missing ID.
 */
package com.cydanix.member.common.databinding;

import com.cydanix.member.common.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitSwitchButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;


/**
 * 标题+开关的公用布局
 */
public final class ItemMoreCommonSwitchBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final StateConstraintLayout rootLayout;

    /**
     * 根布局（按 ID 引用的同一视图）
     */
    @NonNull
    public final StateConstraintLayout contentLayout;

    /**
     * 开关
     */
    @NonNull
    public final UiKitSwitchButton switchButton;

    /**
     * 标题文本
     */
    @NonNull
    public final TextView titleText;

    /**
     * 副标题文本
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * 分割线
     */
    @NonNull
    public final View divider;

    public ItemMoreCommonSwitchBinding(
            @NonNull StateConstraintLayout rootLayout,
            @NonNull StateConstraintLayout contentLayout,
            @NonNull UiKitSwitchButton switchButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.switchButton = switchButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemMoreCommonSwitchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false and adding the view afterwards keeps a single path
        // into bind whichever way attachToParent is set. When it is true, the parent argument must
        // be non-null.
        final View root = inflater.inflate(R.layout.item_more_common_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreCommonSwitchBinding bind(@NonNull View rootView) {
        // Each lookup writes its ID into id before the result is tested, so after a fall-through
        // id is the ID that returned null. If switchButton and titleText resolve but subtitleText
        // does not, the error names subtitleText.
        int id;
        // A root of any other type fails here with ClassCastException before any child lookup
        // runs.
        StateConstraintLayout contentLayout = (StateConstraintLayout) rootView;
        UiKitSwitchButton switchButton = ViewBindings.findChildViewById(rootView, (id = R.id.switchButton));
        if (switchButton != null) {
            TextView titleText = ViewBindings.findChildViewById(rootView, (id = R.id.titleText));
            if (titleText != null) {
                TextView subtitleText = ViewBindings.findChildViewById(rootView, (id = R.id.subtitleText));
                if (subtitleText != null) {
                    View divider = ViewBindings.findChildViewById(rootView, (id = R.id.divider));
                    if (divider != null) {
                        return new ItemMoreCommonSwitchBinding(
                                (StateConstraintLayout) rootView,
                                contentLayout,
                                switchButton,
                                titleText,
                                subtitleText,
                                divider
                        );
                    }
                }
            }
        }
        // The resource name replaces the raw integer in the message, so a failing bind points at
        // the layout entry that has to be added or renamed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
