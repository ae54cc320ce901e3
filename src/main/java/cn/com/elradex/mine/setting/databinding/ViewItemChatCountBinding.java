/*
 * Wraps the chat-count item layout in a view-binding holder. bind looks up six required child
 * views by id under a given root. It either returns a holder with all of them or throws an
 * exception naming the first id it could not find. The root itself is cast to ConstraintLayout and
 * returned from getRoot, and no rebinding state is involved.
 */
package cn.com.elradex.mine.setting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.mine.setting.R;

public final class ViewItemChatCountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView chatAvatar;

    @NonNull
    public final TextView chatCount;

    @NonNull
    public final TextView chatCount2;

    @NonNull
    public final TextView chatCount3;

    @NonNull
    public final TextView chatDate;

    @NonNull
    public final View viewDivide;

    public ViewItemChatCountBinding(@NonNull ConstraintLayout root, @NonNull ImageView chatAvatar,
            @NonNull TextView chatCount, @NonNull TextView chatCount2,
            @NonNull TextView chatCount3, @NonNull TextView chatDate, @NonNull View viewDivide) {
        this.root = root;
        this.chatAvatar = chatAvatar;
        this.chatCount = chatCount;
        this.chatCount2 = chatCount2;
        this.chatCount3 = chatCount3;
        this.chatDate = chatDate;
        this.viewDivide = viewDivide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewItemChatCountBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the failure path after the block still knows
        // which lookup returned null.
        int id;
        // Each failed lookup breaks out of this block instead of returning, which jumps straight
        // to the exception; the return inside runs only when all six lookups succeed.
        missingId: {
            id = R.id.chat_avatar;
            ImageView chatAvatar = (ImageView) rootView.findViewById(id);
            if (chatAvatar == null) {
                break missingId;
            }

            id = R.id.chat_count;
            TextView chatCount = (TextView) rootView.findViewById(id);
            if (chatCount == null) {
                break missingId;
            }

            id = R.id.chat_count2;
            TextView chatCount2 = (TextView) rootView.findViewById(id);
            if (chatCount2 == null) {
                break missingId;
            }

            id = R.id.chat_count3;
            TextView chatCount3 = (TextView) rootView.findViewById(id);
            if (chatCount3 == null) {
                break missingId;
            }

            id = R.id.chat_date;
            TextView chatDate = (TextView) rootView.findViewById(id);
            if (chatDate == null) {
                break missingId;
            }

            id = R.id.view_divide;
            // Uses no cast because the divider is accepted as any View type.
            View viewDivide = rootView.findViewById(id);
            if (viewDivide == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new ViewItemChatCountBinding((ConstraintLayout) rootView, chatAvatar, chatCount,
                    chatCount2, chatCount3, chatDate, viewDivide);
        }
        // Converts the numeric id of the failed lookup into its resource name, so that a missing
        // chat_date view yields a message that ends with the chat_date resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
