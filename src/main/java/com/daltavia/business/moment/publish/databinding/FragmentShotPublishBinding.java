/*
 * Declares the data-binding base for a publish screen that combines text input, images, a blurred
 * overlay, a video player, a scroll view and a list. The class is abstract and only stores
 * references. A concrete subclass has to find the views and pass them to the constructor, and it
 * carries out the binding work through ViewDataBinding. Callers then reach each view through the
 * public final fields.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.media.StandardVideoView;
import com.daltavia.business.moment.publish.ui.publish.view.ScrollEditText;
import com.daltavia.core.uikit.view.UiKitBlurView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

/**
 * Unlike the view bindings beside it, this class extends ViewDataBinding. It has no inflate or
 * bind of its own, so instances come only from a subclass.
 */
public abstract class FragmentShotPublishBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout1;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ScrollEditText scrollEditText;

    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final UiKitBlurView blurView;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final StandardVideoView videoView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Held as a plain View, so only generic View operations are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    public FragmentShotPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout1,
            ConstraintLayout constraintLayout2,
            CardView cardView,
            EditText editText,
            ScrollEditText scrollEditText,
            FrameLayout frameLayout1,
            UiKitBlurView blurView,
            FrameLayout frameLayout2,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            LinearLayout linearLayout1,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            UiKitLoadingView loadingView,
            StandardVideoView videoView,
            NestedScrollView scrollView,
            RecyclerView recyclerView,
            View divider,
            TextView textView1,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5) {
        // Hands the binding component, the root view and the count of local observable fields to
        // ViewDataBinding. This must run before any field is assigned, as Java requires super to
        // come first.
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is stored exactly as given and never reassigned, because every field is
        // final.
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.cardView = cardView;
        this.editText = editText;
        this.scrollEditText = scrollEditText;
        this.frameLayout1 = frameLayout1;
        this.blurView = blurView;
        this.frameLayout2 = frameLayout2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.loadingView = loadingView;
        this.videoView = videoView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
}
