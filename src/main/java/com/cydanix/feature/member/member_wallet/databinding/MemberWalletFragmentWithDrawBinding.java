/*
 * Binds the layout R.layout.with_draw_fragment_layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up 27 child views by id one after another, each
 * lookup nested inside the previous null check. Only when all of them are found does it call the
 * constructor, with the root cast to ConstraintLayout. The first missing id ends the chain and is
 * reported in a NullPointerException; the resulting object holds final fields set once, and
 * getRoot gives back the root.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import com.cydanix.feature.member.member_wallet.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitTitleBar;
import com.daltavia.core.uikit.view.stateview.StateTextView;


/**
 * 申请提现
 */
public final class MemberWalletFragmentWithDrawBinding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout. A layout whose outer element is another
     * type therefore fails with ClassCastException, and only after all 27 child lookups have
     * already succeeded.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as plain View, so an element of any type with this id satisfies bind; only the more
     * specific fields can fail on type.
     */
    @NonNull
    public final View headerDivider;

    @NonNull
    public final View footerDivider;

    /**
     * The five icons are found in order, first to fifth. Each result is assigned to an ImageView
     * local in bind, so an element of another type with this id throws ClassCastException there
     * instead of reaching the missing-view message.
     */
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView fifthIcon;

    /**
     * bind searches every id from rootView rather than from a card. A view can therefore move into
     * or out of a card in the layout with no change here, as long as it stays under the root.
     */
    @NonNull
    public final ConstraintLayout firstCard;

    @NonNull
    public final ConstraintLayout secondCard;

    @NonNull
    public final ConstraintLayout thirdCard;

    /**
     * Required like every other field, since bind has no optional views. Removing this box from
     * the layout makes bind throw even if no caller reads the field.
     */
    @NonNull
    public final CheckBox agreeCheckBox;

    /**
     * Declared as UiKitHrefTextView, so the element with this id must be that class or a subclass.
     */
    @NonNull
    public final UiKitHrefTextView agreementText;

    @NonNull
    public final UiKitTitleBar titleBar; // 标题

    /**
     * There are six label fields but only five value fields. Labels and values cannot be paired by
     * index alone, because sixthLabel has no value field at the same position.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    /**
     * Value fields are found after all six labels. They are plain TextView, so any TextView
     * subclass in the layout also binds.
     */
    @NonNull
    public final TextView firstValue;

    @NonNull
    public final TextView secondValue;

    @NonNull
    public final TextView thirdValue;

    @NonNull
    public final TextView fourthValue;

    @NonNull
    public final TextView fifthValue;

    /**
     * bind types this lookup as StateTextView, so the id must name such a view in the layout.
     */
    @NonNull
    public final StateTextView submitButton;

    /**
     * hintText and balanceText are the last two lookups. A missing balanceText is detected only
     * after the 26 other views were found.
     */
    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView balanceText;

    /**
     * Parameters follow the field order. bind is the path in this class that fills them, after
     * checking each for null. Two TextView arguments swapped by a caller still compile, so the
     * order must be kept by hand.
     */
    public MemberWalletFragmentWithDrawBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View headerDividerValue,
            @NonNull View footerDividerValue,
            @NonNull ImageView firstIconValue,
            @NonNull ImageView secondIconValue,
            @NonNull ImageView thirdIconValue,
            @NonNull ImageView fourthIconValue,
            @NonNull ImageView fifthIconValue,
            @NonNull ConstraintLayout firstCardValue,
            @NonNull ConstraintLayout secondCardValue,
            @NonNull ConstraintLayout thirdCardValue,
            @NonNull CheckBox agreeCheckBoxValue,
            @NonNull UiKitHrefTextView agreementTextValue,
            @NonNull UiKitTitleBar titleBarValue,
            @NonNull TextView firstLabelValue,
            @NonNull TextView secondLabelValue,
            @NonNull TextView thirdLabelValue,
            @NonNull TextView fourthLabelValue,
            @NonNull TextView fifthLabelValue,
            @NonNull TextView sixthLabelValue,
            @NonNull TextView firstValueValue,
            @NonNull TextView secondValueValue,
            @NonNull TextView thirdValueValue,
            @NonNull TextView fourthValueValue,
            @NonNull TextView fifthValueValue,
            @NonNull StateTextView submitButtonValue,
            @NonNull TextView hintTextValue,
            @NonNull TextView balanceTextValue
    ) {
        // Only references are stored. Changes made through these fields act on the views in the
        // inflated tree.
        this.rootLayout = rootLayout;
        this.headerDivider = headerDividerValue;
        this.footerDivider = footerDividerValue;
        this.firstIcon = firstIconValue;
        this.secondIcon = secondIconValue;
        this.thirdIcon = thirdIconValue;
        this.fourthIcon = fourthIconValue;
        this.fifthIcon = fifthIconValue;
        this.firstCard = firstCardValue;
        this.secondCard = secondCardValue;
        this.thirdCard = thirdCardValue;
        this.agreeCheckBox = agreeCheckBoxValue;
        this.agreementText = agreementTextValue;
        this.titleBar = titleBarValue;
        this.firstLabel = firstLabelValue;
        this.secondLabel = secondLabelValue;
        this.thirdLabel = thirdLabelValue;
        this.fourthLabel = fourthLabelValue;
        this.fifthLabel = fifthLabelValue;
        this.sixthLabel = sixthLabelValue;
        this.firstValue = firstValueValue;
        this.secondValue = secondValueValue;
        this.thirdValue = thirdValueValue;
        this.fourthValue = fourthValueValue;
        this.fifthValue = fifthValueValue;
        this.submitButton = submitButtonValue;
        this.hintText = hintTextValue;
        this.balanceText = balanceTextValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received as rootView, as the ViewBinding contract
        // expects.
        return rootLayout;
    }

    @NonNull
    public static MemberWalletFragmentWithDrawBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so parent only contributes layout params to the new root. A null
        // parent gives it none.
        View view = inflater.inflate(
                R.layout.with_draw_fragment_layout,
                parent,
                false
        );
        // Attaching is done by hand after inflation. With attachToParent true, a null parent
        // throws NullPointerException here, before any binding.
        if (attachToParent) {
            parent.addView(view);
        }
        // The view is already in parent when bind runs. If a required id is missing, bind throws
        // with the view left attached.
        return bind(view);
    }

    @NonNull
    public static MemberWalletFragmentWithDrawBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is reassigned before every search, so the
        // exception at the end names the view that failed.
        int viewId;

        // Lookups run in the same order as the constructor's parameters. Each result is checked
        // before the next search, so only the first absent view is reported even when several are
        // missing.
        viewId = R.id.headerDividerId;
        View headerDivider = ViewBindings.findChildViewById(rootView, viewId);
        if (headerDivider != null) {
            viewId = R.id.footerDividerId;
            View footerDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (footerDivider != null) {
                viewId = R.id.firstIconId;
                ImageView firstIcon = ViewBindings.findChildViewById(rootView, viewId);
                if (firstIcon != null) {
                    viewId = R.id.secondIconId;
                    ImageView secondIcon = ViewBindings.findChildViewById(rootView, viewId);
                    if (secondIcon != null) {
                        viewId = R.id.thirdIconId;
                        ImageView thirdIcon = ViewBindings.findChildViewById(rootView, viewId);
                        if (thirdIcon != null) {
                            viewId = R.id.fourthIconId;
                            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, viewId);
                            if (fourthIcon != null) {
                                viewId = R.id.fifthIconId;
                                ImageView fifthIcon = ViewBindings.findChildViewById(rootView, viewId);
                                if (fifthIcon != null) {
                                    // Card lookups assign into ConstraintLayout locals. A type
                                    // mismatch fails here as ClassCastException rather than
                                    // falling through to the missing-view message.
                                    viewId = R.id.firstCardId;
                                    ConstraintLayout firstCard = ViewBindings.findChildViewById(rootView, viewId);
                                    if (firstCard != null) {
                                        viewId = R.id.secondCardId;
                                        ConstraintLayout secondCard = ViewBindings.findChildViewById(rootView, viewId);
                                        if (secondCard != null) {
                                            viewId = R.id.thirdCardId;
                                            ConstraintLayout thirdCard = ViewBindings.findChildViewById(rootView, viewId);
                                            if (thirdCard != null) {
                                                // Found after all three cards. Like every step, it
                                                // runs only if each earlier lookup returned a view.
                                                viewId = R.id.agreeCheckBoxId;
                                                CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, viewId);
                                                if (agreeCheckBox != null) {
                                                    viewId = R.id.agreementTextId;
                                                    UiKitHrefTextView agreementText = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (agreementText != null) {
                                                        // Uses the same R.id.titleBarId as the privacy
                                                        // list binding, so both layouts must give their
                                                        // title bar this id.
                                                        viewId = R.id.titleBarId;
                                                        UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (titleBar != null) {
                                                            // Labels are searched first to sixth. With a layout
                                                            // missing only fourthLabelId, the chain stops after
                                                            // the third label and the message names
                                                            // R.id.fourthLabelId.
                                                            viewId = R.id.firstLabelId;
                                                            TextView firstLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (firstLabel != null) {
                                                                viewId = R.id.secondLabelId;
                                                                TextView secondLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (secondLabel != null) {
                                                                    viewId = R.id.thirdLabelId;
                                                                    TextView thirdLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (thirdLabel != null) {
                                                                        viewId = R.id.fourthLabelId;
                                                                        TextView fourthLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (fourthLabel != null) {
                                                                            viewId = R.id.fifthLabelId;
                                                                            TextView fifthLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (fifthLabel != null) {
                                                                                viewId = R.id.sixthLabelId;
                                                                                TextView sixthLabel = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (sixthLabel != null) {
                                                                                    // Every lookup still searches from rootView. None
                                                                                    // starts from an earlier result, so the order of
                                                                                    // these steps does not depend on where the views sit
                                                                                    // in the tree.
                                                                                    viewId = R.id.firstValueId;
                                                                                    TextView firstValue = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (firstValue != null) {
                                                                                        viewId = R.id.secondValueId;
                                                                                        TextView secondValue = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (secondValue != null) {
                                                                                            viewId = R.id.thirdValueId;
                                                                                            TextView thirdValue = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (thirdValue != null) {
                                                                                                viewId = R.id.fourthValueId;
                                                                                                TextView fourthValue = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (fourthValue != null) {
                                                                                                    viewId = R.id.fifthValueId;
                                                                                                    TextView fifthValue = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (fifthValue != null) {
                                                                                                        // Reached only when all 24 earlier lookups
                                                                                                        // succeeded.
                                                                                                        viewId = R.id.submitButtonId;
                                                                                                        StateTextView submitButton = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (submitButton != null) {
                                                                                                            viewId = R.id.hintTextId;
                                                                                                            TextView hintText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (hintText != null) {
                                                                                                                // Last of the 27 lookups. Reaching the constructor
                                                                                                                // below means every id resolved to a non-null view.
                                                                                                                viewId = R.id.balanceTextId;
                                                                                                                TextView balanceText = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (balanceText != null) {
                                                                                                                    // The root is cast only here, after all lookups. The
                                                                                                                    // lookups search rootView's descendants and never
                                                                                                                    // check the type of rootView itself.
                                                                                                                    return new MemberWalletFragmentWithDrawBinding(
                                                                                                                            (ConstraintLayout) rootView,
                                                                                                                            headerDivider,
                                                                                                                            footerDivider,
                                                                                                                            firstIcon,
                                                                                                                            secondIcon,
                                                                                                                            thirdIcon,
                                                                                                                            fourthIcon,
                                                                                                                            fifthIcon,
                                                                                                                            firstCard,
                                                                                                                            secondCard,
                                                                                                                            thirdCard,
                                                                                                                            agreeCheckBox,
                                                                                                                            agreementText,
                                                                                                                            titleBar,
                                                                                                                            firstLabel,
                                                                                                                            secondLabel,
                                                                                                                            thirdLabel,
                                                                                                                            fourthLabel,
                                                                                                                            fifthLabel,
                                                                                                                            sixthLabel,
                                                                                                                            firstValue,
                                                                                                                            secondValue,
                                                                                                                            thirdValue,
                                                                                                                            fourthValue,
                                                                                                                            fifthValue,
                                                                                                                            submitButton,
                                                                                                                            hintText,
                                                                                                                            balanceText
                                                                                                                    );
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only from a failed lookup, with viewId still holding that lookup's id. For
        // example, if everything through the checkbox is found but agreementTextId is absent, the
        // message reads "Missing required view with ID:" followed by the resource name of
        // R.id.agreementTextId, resolved through rootView's resources.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(viewId)
        );
    }
}
