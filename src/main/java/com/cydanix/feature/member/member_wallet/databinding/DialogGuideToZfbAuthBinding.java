/*
 * Holds direct references to the views of the dialog_guide_to_zfb_auth layout. inflate builds the
 * view tree and hands it to bind. bind finds each required child by id in a fixed order and passes
 * them all to the constructor. The resulting object only stores those references and exposes the
 * root through getRoot. All lookups happen once, inside bind, so callers use the fields instead of
 * searching the tree again.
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
 * DialogGuideToZfbAuth 视图绑定类
 * 对应布局文件：dialog_guide_to_zfb_auth.xml
 */
public final class DialogGuideToZfbAuthBinding implements ViewBinding {
    
    @NonNull
    public final StateConstraintLayout root;
    
    @NonNull
    public final StateTextView primaryButton;
    
    @NonNull
    public final StateTextView secondaryButton;
    
    @NonNull
    public final StateConstraintLayout contentLayout;
    
    @NonNull
    public final View divider;
    
    @NonNull
    public final LinearLayout stepsLayout;
    
    @NonNull
    public final TextView stepOneText;
    
    @NonNull
    public final TextView stepTwoText;
    
    @NonNull
    public final TextView stepThreeText;

    /**
     * Only stores the references. Every argument is expected to be non-null, which bind ensures by
     * throwing before it reaches this call.
     */
    public DialogGuideToZfbAuthBinding(@NonNull StateConstraintLayout root,
            @NonNull StateTextView primaryButton,
            @NonNull StateTextView secondaryButton,
            @NonNull StateConstraintLayout contentLayout,
            @NonNull View divider,
            @NonNull LinearLayout stepsLayout,
            @NonNull TextView stepOneText,
            @NonNull TextView stepTwoText,
            @NonNull TextView stepThreeText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.stepsLayout = stepsLayout;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.stepThreeText = stepThreeText;
    }

    /**
     * Returns the narrowed StateConstraintLayout type, which bind's cast of the root view makes
     * valid.
     */
    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogGuideToZfbAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and it makes
        // the returned view the layout root rather than parent, which is what bind casts.
        // Attaching is done separately afterwards, so a true attachToParent needs a non-null
        // parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_guide_to_zfb_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideToZfbAuthBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so a break leaves id holding exactly
        // the id that failed. If primaryButton is found but secondaryButton is not, the exception
        // names secondaryButton even when later views are also absent.
        missingId: {
            id = R.id.primaryButton;
            StateTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            StateTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            StateConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.stepsLayout;
            LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepsLayout == null) {
                break missingId;
            }

            id = R.id.descText;
            // The field stepOneText is filled from the view with id descText, and stepThreeText
            // below from actionText, so search the layout by these ids rather than by the field
            // names.
            TextView stepOneText = ViewBindings.findChildViewById(rootView, id);
            if (stepOneText == null) {
                break missingId;
            }

            id = R.id.stepTwoText;
            TextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
            if (stepTwoText == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView stepThreeText = ViewBindings.findChildViewById(rootView, id);
            if (stepThreeText == null) {
                break missingId;
            }

            // The root is not looked up by id. It must be a StateConstraintLayout, or this cast
            // throws ClassCastException after all children were found.
            return new DialogGuideToZfbAuthBinding((StateConstraintLayout) rootView, primaryButton,
                    secondaryButton, contentLayout, divider, stepsLayout, stepOneText, stepTwoText,
                    stepThreeText);
        }
        // getResourceName turns the numeric id into its full package:type/name form so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
