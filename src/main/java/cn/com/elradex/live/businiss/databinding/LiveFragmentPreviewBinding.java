/*
 * Holds typed references to the views of the preview layout: a GLSurfaceView, two ImageView
 * buttons, a RelativeLayout container and a beauty control view. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id. It either returns a binding that
 * holds all of them or throws, naming the first id it could not find. Every field is final and set
 * once in the constructor, so a binding stays tied to the single view tree it was built from.
 */
package cn.com.elradex.live.businiss.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.live.businiss.R;

import com.faceunity.beautypanel.FuBeautyControlView;

public final class LiveFragmentPreviewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FuBeautyControlView beautyControlView;

    @NonNull
    public final ImageView liveBtnBeauty;

    @NonNull
    public final ImageView liveBtnStart;

    @NonNull
    public final RelativeLayout liveLayoutBeauty;

    @NonNull
    public final GLSurfaceView livePreviewSurface;

    /**
     * Only stores the references it is given; callers normally reach it through bind, which has
     * already checked that no view is null.
     */
    public LiveFragmentPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull FuBeautyControlView beautyControlView, @NonNull ImageView liveBtnBeauty,
            @NonNull ImageView liveBtnStart, @NonNull RelativeLayout liveLayoutBeauty,
            @NonNull GLSurfaceView livePreviewSurface) {
        this.rootView = rootView;
        this.beautyControlView = beautyControlView;
        this.liveBtnBeauty = liveBtnBeauty;
        this.liveBtnStart = liveBtnStart;
        this.liveLayoutBeauty = liveLayoutBeauty;
        this.livePreviewSurface = livePreviewSurface;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so that the returned view
        // is the layout's own root rather than the parent. The parent is still used for layout
        // params, and attaching happens separately below.
        View root = inflater.inflate(R.layout.live_fragment_preview, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveFragmentPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is assigned
        // before each lookup, so after a break it still holds the id whose lookup returned null.
        missingId:
        {
            // The beauty control view is found under the id fu_base_bottom, not an id matching the
            // field name. Renaming that id in the layout without changing it here makes every bind
            // throw.
            id = R.id.fu_base_bottom;
            FuBeautyControlView beautyControlView = rootView.findViewById(id);
            if (beautyControlView == null) {
                break missingId;
            }

            id = R.id.live_btn_beauty;
            ImageView liveBtnBeauty = rootView.findViewById(id);
            if (liveBtnBeauty == null) {
                break missingId;
            }

            id = R.id.live_btn_start;
            ImageView liveBtnStart = rootView.findViewById(id);
            if (liveBtnStart == null) {
                break missingId;
            }

            id = R.id.live_layout_beauty;
            RelativeLayout liveLayoutBeauty = rootView.findViewById(id);
            if (liveLayoutBeauty == null) {
                break missingId;
            }

            id = R.id.live_preview_surface;
            GLSurfaceView livePreviewSurface = rootView.findViewById(id);
            if (livePreviewSurface == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root view itself must be a
            // RelativeLayout, otherwise this cast throws ClassCastException.
            return new LiveFragmentPreviewBinding((RelativeLayout) rootView, beautyControlView,
                    liveBtnBeauty, liveBtnStart, liveLayoutBeauty, livePreviewSurface);
        }
        // getResourceName turns the numeric id into its resource name. For example, if the start
        // button is absent, the message names the live_btn_start entry instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
