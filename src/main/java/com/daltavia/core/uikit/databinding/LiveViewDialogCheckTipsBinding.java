/*
 * View binding for the check tips dialog. Its FrameLayout root holds a close button, a
 * description, a progress bar with its text, and a tab layout paired with a view pager. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id and fails at
 * once if one is missing. The constructor then keeps the children that callers work with.
 */
package com.daltavia.core.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daltavia.core.uikit.R;

public final class LiveViewDialogCheckTipsBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final TextView destTv;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressTextTv;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters arrive in bind's lookup order, so imageView is the background and imageView2 the
     * close icon; that is why closeIv takes the second image.
     */
    public LiveViewDialogCheckTipsBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull FrameLayout frameLayout2, @NonNull ProgressBar progressBar2, @NonNull TextView textView2, @NonNull TabLayout tabLayout2, @NonNull TextView textView3, @NonNull ViewPager viewPager2) {
        this.rootView = frameLayout;
        this.closeIv = imageView2;
        this.destTv = textView;
        this.progressBar = progressBar2;
        this.progressTextTv = textView2;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static LiveViewDialogCheckTipsBinding bind(@NonNull View view) {
        // Each lookup first stores its id in id. When a find returns null, the nested checks fall
        // through with id still naming that view, so the exception reports the first missing
        // child; for example, if live_check_progress is absent, id was set to it just before the
        // failed find.
        int id = R.id.live_check_bg;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.live_check_close;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                id = R.id.live_check_dest;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.live_check_layout_progress;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                    if (frameLayout != null) {
                        id = R.id.live_check_progress;
                        ProgressBar progressBar2 = (ProgressBar) view.findViewById(id);
                        if (progressBar2 != null) {
                            id = R.id.live_check_progress_text;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                id = R.id.live_check_tab;
                                TabLayout tabLayout2 = (TabLayout) view.findViewById(id);
                                if (tabLayout2 != null) {
                                    id = R.id.live_check_title;
                                    TextView textView3 = (TextView) view.findViewById(id);
                                    if (textView3 != null) {
                                        id = R.id.live_check_viewpager;
                                        ViewPager viewPager2 = (ViewPager) view.findViewById(id);
                                        if (viewPager2 != null) {
                                            // The root itself is cast to FrameLayout, so bind must
                                            // receive the layout's root rather than a child or a
                                            // wrapper; any other type throws ClassCastException.
                                            return new LiveViewDialogCheckTipsBinding((FrameLayout) view, imageView, imageView2, textView, frameLayout, progressBar2, textView2, tabLayout2, textView3, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing view surfaces as a NullPointerException carrying its resource name instead of
        // leaving a field null, which keeps every @NonNull field non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LiveViewDialogCheckTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root; passing true would
        // return the parent, and bind would then search the wrong view. Attaching is done by hand
        // below, so viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.live_view_dialog_check_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
