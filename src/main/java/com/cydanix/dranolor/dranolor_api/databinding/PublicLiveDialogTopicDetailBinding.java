/*
 * Binds the public_live_dialog_topic_detail layout, whose root is a StateRelativeLayout, to four
 * required children: a close ImageView, a MaxHeightScrollView and two TextViews. inflate() creates
 * the tree detached, can add it to a parent, and passes it to bind(). bind() checks the children
 * in order and throws, naming the first one it cannot find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.cydanix.dranolor.dranolor_api.view.MaxHeightScrollView;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

public final class PublicLiveDialogTopicDetailBinding implements ViewBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final MaxHeightScrollView scrollView;
    @NonNull
    public final StateRelativeLayout rootView;
    @NonNull
    public final TextView titleText;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StateRelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments run root, close button, scroll view, title, content. titleText and contentText
     * share a type, so swapping them still compiles but binds the wrong views.
     */
    public PublicLiveDialogTopicDetailBinding(@NonNull StateRelativeLayout stateRelativeLayout, @NonNull ImageView imageView, @NonNull MaxHeightScrollView maxHeightScrollView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = stateRelativeLayout;
        this.closeButton = imageView;
        this.scrollView = maxHeightScrollView;
        this.titleText = textView;
        this.contentText = textView2;
    }

    @NonNull
    public static PublicLiveDialogTopicDetailBinding bind(@NonNull View view) {
        // i keeps the last ID tried, so the final exception names whichever of close_button,
        // scroll_view, title_text or content_text was absent first.
        int i = DranoLorApiConstants.close_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = DranoLorApiConstants.scroll_view;
            MaxHeightScrollView maxHeightScrollView = (MaxHeightScrollView) ViewBindings.findChildViewById(view, i);
            if (maxHeightScrollView != null) {
                i = DranoLorApiConstants.title_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = DranoLorApiConstants.content_text;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The root is cast only after all four lookups succeed. A root that is not
                        // a StateRelativeLayout fails here with ClassCastException instead of the
                        // missing-view message.
                        return new PublicLiveDialogTopicDetailBinding((StateRelativeLayout) view, imageView, maxHeightScrollView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PublicLiveDialogTopicDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(DranolorApiResourceIds.public_live_dialog_topic_detail, viewGroup, false);
        // viewGroup must be non-null when z is true. The add happens before bind(), so a failed
        // bind leaves the view attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
