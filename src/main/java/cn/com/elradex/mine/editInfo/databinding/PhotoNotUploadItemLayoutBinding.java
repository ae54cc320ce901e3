/*
 * Holds the seven child views of photo_not_upload_item_layout as final fields for data binding.
 * The class is abstract, so instances come from a subclass, which passes the views to the
 * constructor. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores each view unchanged.
 */
package cn.com.elradex.mine.editInfo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data binding of R.layout.photo_not_upload_item_layout. */
public abstract class PhotoNotUploadItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivUpload;

    @NonNull
    public final ImageView ivUploadAvatar;

    @NonNull
    public final LinearLayout llNoPass;

    @NonNull
    public final TextView tvAvatarLabel;

    @NonNull
    public final TextView tvNotUploadDes;

    @NonNull
    public final TextView tvUnderReview;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
     * observable fields from it.
     */
    public PhotoNotUploadItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPhoto
        , ImageView ivUpload
        , ImageView ivUploadAvatar
        , LinearLayout llNoPass
        , TextView tvAvatarLabel
        , TextView tvNotUploadDes
        , TextView tvUnderReview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.ivUpload = ivUpload;
        this.ivUploadAvatar = ivUploadAvatar;
        this.llNoPass = llNoPass;
        this.tvAvatarLabel = tvAvatarLabel;
        this.tvNotUploadDes = tvNotUploadDes;
        this.tvUnderReview = tvUnderReview;
    }
}
