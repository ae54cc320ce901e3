/*
 * Wraps an already inflated footprint layout so callers reach its three avatar image views as
 * fields instead of repeated lookups; bind is the only way to build one, because the constructor
 * is private.
 */
package cn.com.elradex.live.businiss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.live.businiss.R;

/** Binds the cupid tab's footprint strip: its root and the three avatars it shows. */
public final class LiveLayoutCupidFootprintsBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView avatarImage1;

    @NonNull
    public final ImageView avatarImage2;

    @NonNull
    public final ImageView avatarImage3;

    private LiveLayoutCupidFootprintsBinding(@NonNull View rootView, @NonNull ImageView avatarImage1,
            @NonNull ImageView avatarImage2, @NonNull ImageView avatarImage3) {
        this.rootView = rootView;
        this.avatarImage1 = avatarImage1;
        this.avatarImage2 = avatarImage2;
        this.avatarImage3 = avatarImage3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLayoutCupidFootprintsBinding bind(@NonNull View rootView) {
        // Each avatar is looked up by id with findViewById, which searches rootView and all its
        // descendants, and is passed in the order image1, image2, image3 that the constructor
        // expects.
        return new LiveLayoutCupidFootprintsBinding(rootView,
                rootView.findViewById(R.id.avatar_image1),
                rootView.findViewById(R.id.avatar_image2),
                rootView.findViewById(R.id.avatar_image3));
    }
}
