/*
 * Binds the live input bar, a FrameLayout root with an input text, an inner frame, six numbered
 * icons and a send text. bind() resolves those nine children strictly and throws on the first
 * missing id. It then builds the binding and fills seven more public fields through plain
 * findViewById with R ids. Those seven are optional and mutable: they stay null when the layout
 * lacks the view, and callers may reassign them. inflate() builds the tree from its layout
 * resource and sends it through the same bind().
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import com.cydanix.dranolor.dranolor_api.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveInputViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView inputText;

    @NonNull
    public final StateTextView sendText;

    /**
     * Sets only the root and the nine required views. The optional fields start null, and only
     * bind() fills them afterwards.
     */
    public PublicLiveInputViewBinding(@NonNull FrameLayout rootView, @NonNull TextView inputText,
            @NonNull FrameLayout frame, @NonNull ImageView iconFive, @NonNull ImageView iconFour,
            @NonNull ImageView iconOne, @NonNull ImageView iconSix, @NonNull ImageView iconThree,
            @NonNull ImageView iconTwo, @NonNull StateTextView sendText) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.frame = frame;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconSix = iconSix;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.sendText = sendText;
    }

    /** Looked up by bind(); null when the layout lacks the view. */
    public View entranceView;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView ivGame;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView ivGift;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView ivMic;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView ivMicList;

    /** Looked up by bind(); null when the layout lacks the view. */
    public ImageView ivShareScreen;

    /** Looked up by bind(); null when the layout lacks the view. */
    public View moreView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Required ids come from DranoLorApiConstants and are resolved through
     * ViewBindings.findChildViewById, from inputText to sendText in order. The optional views use
     * R ids instead, and their absence never throws.
     */
    @NonNull
    public static PublicLiveInputViewBinding bind(@NonNull View rootView) {
        // Breaking out reports the id of the first missing view.
        int id;
        // id tracks the lookup in progress. For example, if inputText and frame resolve but
        // inputIconFiveId does not, the exception names that icon's resource.
        missingId: {
            id = DranoLorApiConstants.inputTextId;
            TextView inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = DranoLorApiConstants.frameId;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = DranoLorApiConstants.inputIconFiveId;
            ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = DranoLorApiConstants.inputIconFourId;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = DranoLorApiConstants.inputIconOneId;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = DranoLorApiConstants.inputIconSixId;
            ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
            if (iconSix == null) {
                break missingId;
            }

            id = DranoLorApiConstants.inputIconThreeId;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = DranoLorApiConstants.inputIconTwoId;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = DranoLorApiConstants.sendTextId;
            StateTextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. Any other type throws ClassCastException, and
            // only after all nine lookups have succeeded.
            PublicLiveInputViewBinding binding = new PublicLiveInputViewBinding((FrameLayout) rootView, inputText, frame, iconFive, iconFour, iconOne,
                    iconSix, iconThree, iconTwo, sendText);
            // findViewById searches the root and its descendants and returns null when nothing
            // matches. These assignments therefore never throw, and the binding is returned with
            // whatever was found.
            binding.entranceView = rootView.findViewById(R.id.entranceView);
            binding.ivGame = rootView.findViewById(R.id.ivGame);
            binding.ivGift = rootView.findViewById(R.id.ivGift);
            binding.ivMic = rootView.findViewById(R.id.ivMic);
            binding.ivMicList = rootView.findViewById(R.id.ivMicList);
            binding.ivShareScreen = rootView.findViewById(R.id.ivShareScreen);
            binding.moreView = rootView.findViewById(R.id.moreView);
            return binding;
        }
        // getResourceName converts the failed int id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached so parent's layout params apply, then adds the view only when
     * attachToParent is true. In that case parent must be non-null.
     */
    @NonNull
    public static PublicLiveInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveInputView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
