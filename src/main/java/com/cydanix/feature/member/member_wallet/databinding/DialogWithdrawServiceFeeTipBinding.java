/*
 * Holds references to the views of dialog_withdraw_service_fee_tip. bind looks up seven children
 * by id, stopping at the first missing one, and passes them to the constructor. The constructor
 * also stores two of those views again as btnCancel and btnWithdraw, and it finds btnSingle
 * itself. Several fields are filled from ids whose names differ from the field names, so the
 * mapping in bind is the place to check which layout view a field holds.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * DialogWithdrawServiceFeeTip 视图绑定类
 * 对应布局文件：dialog_withdraw_service_fee_tip.xml
 */
public final class DialogWithdrawServiceFeeTipBinding implements ViewBinding {
    
    @NonNull
    public final StateConstraintLayout root;
    
    @NonNull
    public final StateTextView titleText;
    
    @NonNull
    public final StateTextView feeText;
    
    @NonNull
    public final StateTextView closeButton;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final LinearLayout contentLayout;
    
    @NonNull
    public final TextView tipText;
    
    @NonNull
    public final TextView confirmText;

  /**
   * Refers to the same view object as closeButton and is assigned in the constructor.
   */
  @NonNull
  public final StateTextView btnCancel;

  /**
   * Refers to the same view as confirmText, typed only as TextView.
   */
  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final android.widget.TextView btnSingle;

    public DialogWithdrawServiceFeeTipBinding(@NonNull StateConstraintLayout root,
            @NonNull StateTextView titleText,
            @NonNull StateTextView feeText,
            @NonNull StateTextView closeButton,
            @NonNull View divider,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView tipText,
            @NonNull TextView confirmText) {
        this.root = root;
        this.titleText = titleText;
        this.feeText = feeText;
        this.closeButton = closeButton;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.tipText = tipText;
        this.confirmText = confirmText;
        this.btnCancel = closeButton;
        this.btnWithdraw = confirmText;
        // Unlike the other fields, this lookup happens at construction rather than in bind. bind
        // therefore does not throw when the layout lacks btnSingle.
        this.btnSingle = root.findViewById(R.id.btnSingle);
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWithdrawServiceFeeTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root for bind's cast. A true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_withdraw_service_fee_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithdrawServiceFeeTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // titleText is taken from the view with id primaryButton, and feeText from id
            // titleText. Likewise, contentLayout, tipText and confirmText come from ids
            // stepsLayout, descText and actionText.
            id = R.id.primaryButton;
            StateTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            StateTextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.closeButton;
            StateTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.stepsLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The lookup order decides which id the error names when several are missing. The root
            // must be a StateConstraintLayout or this cast throws.
            return new DialogWithdrawServiceFeeTipBinding((StateConstraintLayout) rootView,
                    titleText, feeText, closeButton, divider, contentLayout, tipText, confirmText);
        }
        // id still holds the id of the lookup that returned null, and it is resolved here to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
