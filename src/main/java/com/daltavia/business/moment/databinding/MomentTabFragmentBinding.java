/*
 * Wraps the R.layout.moment_tab_fragment layout in typed fields: a ConstraintLayout root and
 * fifteen children found by id, among them two tab layouts, two ViewPagers, a RecyclerView and
 * custom views from other packages. inflate builds the layout and hands it to bind, while bind
 * alone suits a view already inflated. bind looks the ids up in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so the constructor runs only with
 * every view present. The fields are final and never reassigned after construction.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.business.moment.view.MomentPublishMoodGuideView;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import com.daltavia.feature.moment.common.view.MomentPublishEnterGuideView;


public final class MomentTabFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final ImageView publishImage;

    @NonNull
    public final ImageView messageImage;

    /**
     * The field name differs from its id, tab_mood_guide_image; trace this view in the layout by
     * id, not by field name.
     */
    @NonNull
    public final ImageView bubbleGuideImage;

    @NonNull
    public final MomentPublishMoodGuideView moodGuideView;

    @NonNull
    public final UiKitTabLayout mainTabLayout;

    @NonNull
    public final UiKitTabLayout subTabLayout;

    @NonNull
    public final ImageView guideImage;

    @NonNull
    public final ViewPager mainViewPager;

    @NonNull
    public final ViewPager subViewPager;

    @NonNull
    public final MomentPublishEnterGuideView publishEnterGuideView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final View shadowView;

    /**
     * Arguments are stored by position; seven ImageView parameters and two each of UiKitTabLayout
     * and ViewPager mean a swapped pair of the same type compiles and silently binds the wrong
     * view.
     */
    public MomentTabFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull ImageView searchImage,
            @NonNull ImageView publishImage, @NonNull ImageView messageImage,
            @NonNull ImageView bubbleGuideImage, @NonNull MomentPublishMoodGuideView moodGuideView,
            @NonNull UiKitTabLayout mainTabLayout, @NonNull UiKitTabLayout subTabLayout,
            @NonNull ImageView guideImage, @NonNull ViewPager mainViewPager,
            @NonNull ViewPager subViewPager, @NonNull MomentPublishEnterGuideView publishEnterGuideView,
            @NonNull RecyclerView recyclerView, @NonNull ImageView closeImage,
            @NonNull View shadowView) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.searchImage = searchImage;
        this.publishImage = publishImage;
        this.messageImage = messageImage;
        this.bubbleGuideImage = bubbleGuideImage;
        this.moodGuideView = moodGuideView;
        this.mainTabLayout = mainTabLayout;
        this.subTabLayout = subTabLayout;
        this.guideImage = guideImage;
        this.mainViewPager = mainViewPager;
        this.subViewPager = subViewPager;
        this.publishEnterGuideView = publishEnterGuideView;
        this.recyclerView = recyclerView;
        this.closeImage = closeImage;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static MomentTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent; the
        // later addView needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.moment_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentTabFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its lookup, so after a break id names the missing view and
        // the code after this block builds the message from it.
        missingId: {
            id = R.id.tab_background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.tab_search_image;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.tab_publish_image;
            ImageView publishImage = ViewBindings.findChildViewById(rootView, id);
            if (publishImage == null) {
                break missingId;
            }

            id = R.id.tab_message_image;
            ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
            if (messageImage == null) {
                break missingId;
            }

            id = R.id.tab_mood_guide_image;
            ImageView bubbleGuideImage = ViewBindings.findChildViewById(rootView, id);
            if (bubbleGuideImage == null) {
                break missingId;
            }

            id = R.id.tab_mood_guide_view;
            // Two custom view classes are bound here and at publishEnterGuideView. The layout must
            // declare these exact classes, or subclasses, under these ids, or the assignment
            // throws ClassCastException.
            MomentPublishMoodGuideView moodGuideView = ViewBindings.findChildViewById(rootView, id);
            if (moodGuideView == null) {
                break missingId;
            }

            id = R.id.tab_main_tab_layout;
            // mainTabLayout and subTabLayout share a type, as do the two ViewPagers below, so only
            // the id tells each pair apart; swapping ids in the layout would swap the fields with
            // no error.
            UiKitTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainTabLayout == null) {
                break missingId;
            }

            id = R.id.tab_sub_tab_layout;
            UiKitTabLayout subTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (subTabLayout == null) {
                break missingId;
            }

            id = R.id.tab_guide_image;
            ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
            if (guideImage == null) {
                break missingId;
            }

            id = R.id.tab_main_view_pager;
            ViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mainViewPager == null) {
                break missingId;
            }

            id = R.id.tab_sub_view_pager;
            ViewPager subViewPager = ViewBindings.findChildViewById(rootView, id);
            if (subViewPager == null) {
                break missingId;
            }

            id = R.id.tab_enter_guide_view;
            MomentPublishEnterGuideView publishEnterGuideView = ViewBindings.findChildViewById(rootView, id);
            if (publishEnterGuideView == null) {
                break missingId;
            }

            id = R.id.tab_recycler_view;
            // A plain RecyclerView lookup; a subclass under this id is also accepted by the
            // implicit cast.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.tab_shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // Reached only when all fifteen views were found; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new MomentTabFragmentBinding((ConstraintLayout) rootView, backgroundImage,
                    searchImage, publishImage, messageImage, bubbleGuideImage, moodGuideView,
                    mainTabLayout, subTabLayout, guideImage, mainViewPager, subViewPager,
                    publishEnterGuideView, recyclerView, closeImage, shadowView);
        }
        // For example, with every view through tab_sub_view_pager present but tab_enter_guide_view
        // absent, id holds R.id.tab_enter_guide_view and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
