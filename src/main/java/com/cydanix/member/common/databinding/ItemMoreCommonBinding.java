/*
 * Wraps an inflated item_more_common layout so callers reach its two images, three texts and
 * divider through fields instead of repeated lookups. inflate builds the view tree and hands it to
 * bind. bind resolves each child by ID in a fixed order, then either returns a fully populated
 * binding or throws naming the first ID it could not find. The root must be a ConstraintLayout,
 * and rootLayout and contentLayout end up holding that same object.
 */
package com.cydanix.member.common.databinding;

import com.cydanix.member.common.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 包含图标和文本的公用布局
 */
public final class ItemMoreCommonBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 根布局（按 ID 引用的同一视图）
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * 第一张图片
     */
    @NonNull
    public final ImageView firstImage;

    /**
     * 第二张图片
     */
    @NonNull
    public final ImageView secondImage;

    /**
     * 第一个文本
     */
    @NonNull
    public final TextView firstText;

    /**
     * 第二个文本
     */
    @NonNull
    public final TextView secondText;

    /**
     * 第三个文本
     */
    @NonNull
    public final TextView thirdText;

    /**
     * 分割线
     */
    @NonNull
    public final View divider;

    /**
     * Stores the views exactly as passed, with no lookup or null check, so only bind guarantees
     * that every field refers to a real child of the root.
     */
    public ItemMoreCommonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemMoreCommonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view. The view is added below only when asked, and then parent
        // must be non-null or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.item_more_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreCommonBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so when one returns null it still names
        // that view. For example, if firstImage and secondImage resolve but firstText does not, id
        // is R.id.firstText when the chain falls through.
        int id;
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view error.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        ImageView firstImage = ViewBindings.findChildViewById(rootView, (id = R.id.firstImage));
        if (firstImage != null) {
            ImageView secondImage = ViewBindings.findChildViewById(rootView, (id = R.id.secondImage));
            if (secondImage != null) {
                TextView firstText = ViewBindings.findChildViewById(rootView, (id = R.id.firstText));
                if (firstText != null) {
                    TextView secondText = ViewBindings.findChildViewById(rootView, (id = R.id.secondText));
                    if (secondText != null) {
                        // thirdText is looked up under the ID subtitleText, so the layout must
                        // declare that ID or bind reports it as missing.
                        TextView thirdText = ViewBindings.findChildViewById(rootView, (id = R.id.subtitleText));
                        if (thirdText != null) {
                            View divider = ViewBindings.findChildViewById(rootView, (id = R.id.divider));
                            if (divider != null) {
                                return new ItemMoreCommonBinding(
                                        (ConstraintLayout) rootView,
                                        contentLayout,
                                        firstImage,
                                        secondImage,
                                        firstText,
                                        secondText,
                                        thirdText,
                                        divider
                                );
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID to its package:type/entry resource name, so the exception
        // message identifies the view as it is declared in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
