/*
 * Holds references to the views of dialog_withdraw_limited_desc: a root StateConstraintLayout with
 * a title, a divider, a description and an action text. inflate creates the tree and passes it to
 * bind. bind looks up the four children by id in order and fails with the resource name of the
 * first missing one. The constructor only stores what bind found.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * DialogWithdrawLimitedDesc 视图绑定类
 * 对应布局文件：dialog_withdraw_limited_desc.xml
 */
public final class DialogWithdrawLimitedDescBinding implements ViewBinding {
    
    @NonNull
    public final StateConstraintLayout root;
    
    @NonNull
    public final StateTextView titleText;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final TextView descText;
    
    @NonNull
    public final TextView actionText;

    public DialogWithdrawLimitedDescBinding(@NonNull StateConstraintLayout root,
            @NonNull StateTextView titleText,
            @NonNull View divider,
            @NonNull TextView descText,
            @NonNull TextView actionText) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.descText = descText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWithdrawLimitedDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind casts.
        // Attaching happens afterwards, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_withdraw_limited_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithdrawLimitedDescBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id still holding
        // the id that was not found. For example, a layout lacking descText reports descText even
        // if actionText is also missing, because lookups stop at the first gap.
        missingId: {
            id = R.id.titleText;
            StateTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The root itself is not looked up by id. It must be a StateConstraintLayout, or this
            // cast throws ClassCastException.
            return new DialogWithdrawLimitedDescBinding((StateConstraintLayout) rootView, titleText,
                    divider, descText, actionText);
        }
        // Turns the stored numeric id into its resource name so the exception identifies which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
