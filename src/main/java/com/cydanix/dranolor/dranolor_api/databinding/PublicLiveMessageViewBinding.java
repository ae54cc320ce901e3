/*
 * Binds a message panel whose root is a ConstraintLayout holding two PublicLiveSelfSkillBuffView
 * instances, a container LinearLayout, a RecyclerView for messages and a StateTextView send
 * button. inflate() inflates the layout from DranolorApiResourceIds, optionally attaches it to a
 * parent, and passes it to bind(). bind() finds the five children by DranoLorApiConstants ids in a
 * fixed order. It returns a holder of final fields, or throws with the name of the first id not
 * found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.skill.view.PublicLiveSelfSkillBuffView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * ViewBinding for {@code public_live_message_view.xml}
 */
public final class PublicLiveMessageViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from leftBuffId, while right_buffView comes from rightBuffId. Both share one view
     * type, so if the layout swapped the two ids, bind() would not notice.
     */
    @NonNull
    public final PublicLiveSelfSkillBuffView left_buffView;

    @NonNull
    public final PublicLiveSelfSkillBuffView right_buffView;

    @NonNull
    public final LinearLayout msg_list_container_id;

    @NonNull
    public final RecyclerView message_list_id;

    @NonNull
    public final StateTextView sendButton;

    public PublicLiveMessageViewBinding(@NonNull ConstraintLayout root,
                                        @NonNull PublicLiveSelfSkillBuffView leftBuffView,
                                        @NonNull PublicLiveSelfSkillBuffView rightBuffView,
                                        @NonNull LinearLayout msgListContainerId,
                                        @NonNull RecyclerView messageListId,
                                        @NonNull StateTextView sendButton) {
        this.root = root;
        this.left_buffView = leftBuffView;
        this.right_buffView = rightBuffView;
        this.msg_list_container_id = msgListContainerId;
        this.message_list_id = messageListId;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PublicLiveMessageViewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first. With the buff views and container present but the message
        // list absent, id is messageListId when the block breaks, and the send button lookup is
        // never tried.
        int id;
        missingId: {
            id = DranoLorApiConstants.leftBuffId;
            PublicLiveSelfSkillBuffView leftBuffView = ViewBindings.findChildViewById(rootView, id);
            if (leftBuffView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.rightBuffId;
            PublicLiveSelfSkillBuffView rightBuffView = ViewBindings.findChildViewById(rootView, id);
            if (rightBuffView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.listContainerId;
            LinearLayout msgListContainerId = ViewBindings.findChildViewById(rootView, id);
            if (msgListContainerId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.messageListId;
            RecyclerView messageListId = ViewBindings.findChildViewById(rootView, id);
            if (messageListId == null) {
                break missingId;
            }

            id = DranoLorApiConstants.sendButtonId;
            StateTextView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // The root is cast last, so a wrong root type is reported only after all five children
            // are found.
            return new PublicLiveMessageViewBinding((ConstraintLayout) rootView, leftBuffView,
                    rightBuffView, msgListContainerId, messageListId, sendButton);
        }
        // Reached only through a break; getResourceName resolves id to its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * attachToParent true adds the detached view to parent before bind() checks it, so parent must
     * then be non-null, and a failed bind leaves the view attached.
     */
    @NonNull
    public static PublicLiveMessageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(DranolorApiResourceIds.publicLiveMessageView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
