/*
 * Binds a ConstraintLayout toolbar that has left and right images and three texts. bind is the
 * only entry point and needs an already-inflated view. It casts the root, resolves leftImage,
 * rightImage and the three toolbar texts in that order, and either returns them together or throws
 * with the resource name of the first missing ID. rootLayout and contentLayout both hold the root
 * that was passed in.
 */
package com.cydanix.member.common.databinding;

import com.cydanix.member.common.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 通用的 Toolbar 布局
 */
public final class MemberCommonToolbarBinding implements ViewBinding {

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
    public final ImageView leftImage;

    /**
     * 第二张图片
     */
    @NonNull
    public final ImageView rightImage;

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
     * Assigns the views as given, so callers that build the binding directly get no check that the
     * views belong to one layout.
     */
    public MemberCommonToolbarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static MemberCommonToolbarBinding bind(@NonNull View rootView) {
        // Holds whichever ID was requested last. If leftImage and rightImage exist but
        // toolbarFirstText does not, the chain falls through with id equal to
        // R.id.toolbarFirstText, and the error names that entry.
        int id;
        // The cast runs first, so a root of another type throws ClassCastException before any
        // lookup, and a successful bind reuses this same object for rootLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        ImageView leftImage = ViewBindings.findChildViewById(rootView, (id = R.id.leftImage));
        if (leftImage != null) {
            ImageView rightImage = ViewBindings.findChildViewById(rootView, (id = R.id.rightImage));
            if (rightImage != null) {
                // The text fields are found under toolbar-prefixed IDs, toolbarFirstText through
                // toolbarThirdText, and the layout must declare all three.
                TextView firstText = ViewBindings.findChildViewById(rootView, (id = R.id.toolbarFirstText));
                if (firstText != null) {
                    TextView secondText = ViewBindings.findChildViewById(rootView, (id = R.id.toolbarSecondText));
                    if (secondText != null) {
                        TextView thirdText = ViewBindings.findChildViewById(rootView, (id = R.id.toolbarThirdText));
                        if (thirdText != null) {
                            return new MemberCommonToolbarBinding(
                                    (ConstraintLayout) rootView,
                                    contentLayout,
                                    leftImage,
                                    rightImage,
                                    firstText,
                                    secondText,
                                    thirdText
                            );
                        }
                    }
                }
            }
        }
        // The message carries the resource name rather than the integer ID, so the missing toolbar
        // child can be read directly from the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
