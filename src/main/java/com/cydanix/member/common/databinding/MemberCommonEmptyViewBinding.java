/*
 * Binds a LinearLayout root that holds an empty-state image and three texts. Only bind is
 * provided, so the caller must pass a view that is already inflated. bind looks up the four
 * children in order and builds the binding, or throws naming the first ID it did not find.
 */
package com.cydanix.member.common.databinding;

import com.cydanix.member.common.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * 通用的空白布局
 */
public final class MemberCommonEmptyViewBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * 空白图标
     */
    @NonNull
    public final ImageView emptyImage;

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

    public MemberCommonEmptyViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView emptyImage,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText
    ) {
        this.rootLayout = rootLayout;
        this.emptyImage = emptyImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static MemberCommonEmptyViewBinding bind(@NonNull View rootView) {
        // id tracks the ID of the current lookup so the failure message points at the view that
        // returned null. For example, it is R.id.emptySecondText when the image and first text
        // exist but the second text does not.
        int id;
        ImageView emptyImage = ViewBindings.findChildViewById(rootView, (id = R.id.emptyImage));
        if (emptyImage != null) {
            TextView firstText = ViewBindings.findChildViewById(rootView, (id = R.id.emptyFirstText));
            if (firstText != null) {
                TextView secondText = ViewBindings.findChildViewById(rootView, (id = R.id.emptySecondText));
                if (secondText != null) {
                    TextView thirdText = ViewBindings.findChildViewById(rootView, (id = R.id.emptyThirdText));
                    if (thirdText != null) {
                        // The root is cast to LinearLayout only here, after all four children are
                        // found, so a wrong root type surfaces as ClassCastException only when no
                        // child is missing.
                        return new MemberCommonEmptyViewBinding(
                                (LinearLayout) rootView,
                                emptyImage,
                                firstText,
                                secondText,
                                thirdText
                        );
                    }
                }
            }
        }
        // Resolves the stored ID to its resource name for the exception text, which therefore
        // names the first absent child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
