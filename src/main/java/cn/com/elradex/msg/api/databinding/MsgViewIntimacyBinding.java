/*
 * Binds the intimacy view, one progress image and two small images under a RelativeLayout root.
 * bind checks each id in order and throws with the resource name of the first one that is missing.
 */
package cn.com.elradex.msg.api.databinding;

import cn.com.elradex.msg.api.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


public final class MsgViewIntimacyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public final ImageView progress;
    @NonNull
    public final ImageView small1;
    @NonNull
    public final ImageView small2;

    public MsgViewIntimacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView progress, @NonNull ImageView small1, @NonNull ImageView small2) {
    this.rootView = rootView;
        this.progress = progress;
        this.small1 = small1;
        this.small2 = small2;
    }

    @NonNull
    public static MsgViewIntimacyBinding bind(@NonNull View rootView) {
        // Each lookup runs only if the previous one found its view, so id ends on the first
        // missing view.
        int id = R.id.msg_intimacy_progress;
        ImageView progress = (ImageView) rootView.findViewById(id);
        if (progress != null) {
            id = R.id.msg_intimacy_small1;
            ImageView small1 = (ImageView) rootView.findViewById(id);
            if (small1 != null) {
                id = R.id.msg_intimacy_small2;
                ImageView small2 = (ImageView) rootView.findViewById(id);
                if (small2 != null) {
                    // The root is cast to RelativeLayout only after all three images are found.
                    return new MsgViewIntimacyBinding((RelativeLayout) rootView, progress, small1, small2);
                }
            }
        }
        // Example: if msg_intimacy_small2 is missing, the first two lookups pass, id stays
        // R.id.msg_intimacy_small2, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
