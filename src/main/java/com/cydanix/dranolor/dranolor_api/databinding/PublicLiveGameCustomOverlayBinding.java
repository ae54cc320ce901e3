/*
 * Binds an overlay layout whose root is a RelativeLayout and whose seven required descendants
 * include app-specific views such as a message view, a top view and an operation view. inflate
 * builds the view tree and passes its root to bind. bind checks the children one by one in a fixed
 * order and stops at the first one that is missing. It then reports that child's resource name in
 * a NullPointerException, so a binding it returns always has every field set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.pk.view.PKFamilyGameOperationView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveGameTopView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView;

public final class PublicLiveGameCustomOverlayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final PublicLiveMessageView messageView;

    @NonNull
    public final PublicLiveGameTopView topView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final PKFamilyGameOperationView operationView;

    public PublicLiveGameCustomOverlayBinding(@NonNull RelativeLayout rootView,
            @NonNull PublicLiveMessageView messageView, @NonNull PublicLiveGameTopView topView,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel, @NonNull PKFamilyGameOperationView operationView) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.topView = topView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.operationView = operationView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveGameCustomOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent for layout params only; attaching is left to the flag, which requires a
        // non-null parent when true.
        View root = inflater.inflate(DranolorApiResourceIds.public_live_game_custom_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveGameCustomOverlayBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null result at any step skips the remaining lookups and goes to the
        // throw, with id still naming the failed lookup.
        missingId: {
            id = DranoLorApiConstants.game_overlay_message_view;
            // findChildViewById returns a generic type, so a view found under this id that is not
            // a PublicLiveMessageView fails with ClassCastException at this assignment, not with
            // the missing-view error.
            PublicLiveMessageView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView != null) {
                id = DranoLorApiConstants.game_overlay_top_view;
                PublicLiveGameTopView topView = ViewBindings.findChildViewById(rootView, id);
                if (topView != null) {
                    id = DranoLorApiConstants.game_overlay_left_image;
                    ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
                    if (leftImage != null) {
                        id = DranoLorApiConstants.game_overlay_right_image;
                        ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
                        if (rightImage != null) {
                            id = DranoLorApiConstants.game_overlay_left_panel;
                            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
                            if (leftPanel != null) {
                                id = DranoLorApiConstants.game_overlay_right_panel;
                                LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
                                if (rightPanel != null) {
                                    id = DranoLorApiConstants.game_overlay_operation_view;
                                    // Last lookup; it runs only after the six before it have
                                    // succeeded.
                                    PKFamilyGameOperationView operationView = ViewBindings.findChildViewById(rootView, id);
                                    if (operationView != null) {
                                        // The root is cast to RelativeLayout only after all seven
                                        // lookups succeed, so a missing child is reported before a
                                        // wrong root type would be.
                                        return new PublicLiveGameCustomOverlayBinding((RelativeLayout) rootView, messageView, topView, leftImage, rightImage, leftPanel, rightPanel, operationView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if messageView, topView and leftImage are found but rightImage is not, id is
        // game_overlay_right_image, and getResourceName turns it into the full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
