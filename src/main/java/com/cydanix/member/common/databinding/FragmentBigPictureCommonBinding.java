// Generated from its layout's views, as the view-binding compiler would.
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.common.R;

/** View binding for R.layout.fragment_big_picture_common. */
public final class FragmentBigPictureCommonBinding implements ViewBinding {
    /**
     * The root of the inflated layout, which getRoot returns.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Private, so instances come only from bind, and only after all three views have been found.
     */
    private FragmentBigPictureCommonBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView imageView, @NonNull android.widget.TextView textView, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBigPictureCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBigPictureCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then adds the root by hand, so bind receives the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_big_picture_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBigPictureCommonBinding bind(@NonNull View rootView) {
        int id;
        // id is stored before each lookup, so on a break it names the first missing view, and
        // views after it are not searched.
        missingId: {
            id = R.id.imageView;
            android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.textView;
            android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.viewPager;
            androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a FrameLayout.
            return new FragmentBigPictureCommonBinding((android.widget.FrameLayout) rootView, imageView, textView, viewPager);
        }
        // For example, a layout without viewPager fails here with its full resource name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
