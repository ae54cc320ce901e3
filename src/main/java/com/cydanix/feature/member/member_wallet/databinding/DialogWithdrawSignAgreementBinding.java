/*
 * Holds references to the views of dialog_withdraw_sign_agreement: three check boxes, a divider,
 * two agreement layouts, four agreement texts, a submit button and a hint. inflate builds the
 * tree, and bind resolves all twelve children by id in a fixed order, throwing as soon as one is
 * absent. The constructor stores the results, and getRoot returns the root layout that bind cast.
 * The class holds no state beyond these final references, so reading check box state or wiring
 * clicks is left to the code that uses the binding.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * DialogWithdrawSignAgreement 视图绑定类
 * 对应布局文件：dialog_withdraw_sign_agreement.xml
 */
public final class DialogWithdrawSignAgreementBinding implements ViewBinding {
    
    @NonNull
    public final StateConstraintLayout root;
    
    /**
     * The three check boxes are separate views, and nothing in this class links their checked
     * states.
     */
    @NonNull
    public final CheckBox firstCheckBox;
    
    @NonNull
    public final CheckBox secondCheckBox;
    
    @NonNull
    public final CheckBox thirdCheckBox;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final LinearLayout firstAgreementLayout;
    
    @NonNull
    public final LinearLayout secondAgreementLayout;
    
    @NonNull
    public final TextView firstAgreementText;
    
    @NonNull
    public final TextView secondAgreementText;
    
    @NonNull
    public final TextView thirdAgreementText;
    
    @NonNull
    public final TextView fourthAgreementText;
    
    @NonNull
    public final StateTextView submitButton;
    
    @NonNull
    public final TextView hintText;

    public DialogWithdrawSignAgreementBinding(@NonNull StateConstraintLayout root,
            @NonNull CheckBox firstCheckBox,
            @NonNull CheckBox secondCheckBox,
            @NonNull CheckBox thirdCheckBox,
            @NonNull View divider,
            @NonNull LinearLayout firstAgreementLayout,
            @NonNull LinearLayout secondAgreementLayout,
            @NonNull TextView firstAgreementText,
            @NonNull TextView secondAgreementText,
            @NonNull TextView thirdAgreementText,
            @NonNull TextView fourthAgreementText,
            @NonNull StateTextView submitButton,
            @NonNull TextView hintText) {
        this.root = root;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.divider = divider;
        this.firstAgreementLayout = firstAgreementLayout;
        this.secondAgreementLayout = secondAgreementLayout;
        this.firstAgreementText = firstAgreementText;
        this.secondAgreementText = secondAgreementText;
        this.thirdAgreementText = thirdAgreementText;
        this.fourthAgreementText = fourthAgreementText;
        this.submitButton = submitButton;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogWithdrawSignAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the returned view the layout root, which bind needs for its
        // cast. Attaching is done afterwards, so passing attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_withdraw_sign_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the descendants of rootView, so each child may sit
     * at any depth under the root, but the root itself is never matched.
     */
    @NonNull
    public static DialogWithdrawSignAgreementBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its search so the break path can name it. Moving an
        // assignment after its search would make a failure report the previous view's id instead.
        missingId: {
            id = R.id.firstCheckBox;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = R.id.secondCheckBox;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = R.id.thirdCheckBox;
            CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckBox == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.firstAgreementLayout;
            LinearLayout firstAgreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstAgreementLayout == null) {
                break missingId;
            }

            id = R.id.secondAgreementLayout;
            LinearLayout secondAgreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondAgreementLayout == null) {
                break missingId;
            }

            id = R.id.firstAgreementText;
            TextView firstAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (firstAgreementText == null) {
                break missingId;
            }

            id = R.id.secondAgreementText;
            TextView secondAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (secondAgreementText == null) {
                break missingId;
            }

            id = R.id.thirdAgreementText;
            TextView thirdAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (thirdAgreementText == null) {
                break missingId;
            }

            id = R.id.fourthAgreementText;
            TextView fourthAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (fourthAgreementText == null) {
                break missingId;
            }

            id = R.id.submitButton;
            StateTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // hintText is filled from the view with id actionText, not from an id named after the
            // field.
            id = R.id.actionText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // rootView must itself be a StateConstraintLayout. Otherwise this cast throws
            // ClassCastException even after all twelve lookups succeeded.
            return new DialogWithdrawSignAgreementBinding((StateConstraintLayout) rootView,
                    firstCheckBox, secondCheckBox, thirdCheckBox, divider, firstAgreementLayout,
                    secondAgreementLayout, firstAgreementText, secondAgreementText, thirdAgreementText,
                    fourthAgreementText, submitButton, hintText);
        }
        // For example, if the layout has firstCheckBox and secondCheckBox but no thirdCheckBox,
        // the block breaks at the third lookup with id set to R.id.thirdCheckBox. The message then
        // ends with that id's full resource name, ending in id/thirdCheckBox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
