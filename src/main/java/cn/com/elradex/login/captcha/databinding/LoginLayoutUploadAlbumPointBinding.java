/*
 * Gives typed access to the four StateTextView dots of login_layout_upload_album_point, whose top
 * view is a LinearLayout. Unlike an inflate that goes straight into a parent, this one creates the
 * layout detached, adds it to the parent only on request, and binds against the new view. As a
 * result, getRoot returns the layout's own LinearLayout. bind looks up point1 to point4 in order
 * and throws, naming the first id it cannot find.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import cn.com.elradex.login.captcha.R;

/**
 * View binding for login_layout_upload_album_point: the four page dots under the album examples.
 */
public final class LoginLayoutUploadAlbumPointBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final StateTextView point1;
    @NonNull
    public final StateTextView point2;
    @NonNull
    public final StateTextView point3;
    @NonNull
    public final StateTextView point4;

    private LoginLayoutUploadAlbumPointBinding(@NonNull LinearLayout rootView, @NonNull StateTextView point1,
            @NonNull StateTextView point2, @NonNull StateTextView point3, @NonNull StateTextView point4) {
        this.rootView = rootView;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls
     * parent.addView.
     */
    @NonNull
    public static LoginLayoutUploadAlbumPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets LayoutInflater take the root's layout params from
        // parent without attaching it; attaching happens in the next step instead.
        View root = inflater.inflate(R.layout.login_layout_upload_album_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLayoutUploadAlbumPointBinding bind(@NonNull View rootView) {
        int id = R.id.point1;
        StateTextView point1 = ViewBindings.findChildViewById(rootView, id);
        if (point1 != null) {
            id = R.id.point2;
            StateTextView point2 = ViewBindings.findChildViewById(rootView, id);
            if (point2 != null) {
                id = R.id.point3;
                StateTextView point3 = ViewBindings.findChildViewById(rootView, id);
                if (point3 != null) {
                    id = R.id.point4;
                    StateTextView point4 = ViewBindings.findChildViewById(rootView, id);
                    if (point4 != null) {
                        // The cast means bind only accepts a LinearLayout root; any other view
                        // type throws ClassCastException here even when all four dots are present.
                        return new LoginLayoutUploadAlbumPointBinding((LinearLayout) rootView, point1, point2, point3, point4);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
