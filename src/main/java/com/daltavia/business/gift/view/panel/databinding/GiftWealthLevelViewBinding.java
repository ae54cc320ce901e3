/*
 * Wraps the wealth-level layout, whose root is a ConstraintLayout, in typed references to its
 * views. bind resolves ten required children by ID in a fixed order and passes them with the root
 * to the constructor, or throws naming the first that is missing. The constructor stores them and
 * then fills a second set of fields from the first, so layoutUnlock through progressBar are extra
 * names for views already held and need no lookups. inflate creates the layout and delegates to
 * bind.
 */
package com.daltavia.business.gift.view.panel.databinding;

import com.daltavia.business.gift.view.panel.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class GiftWealthLevelViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout wealthFrame;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ProgressBar wealthProgress;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

  @NonNull
  public final ConstraintLayout layoutUnlock;

  @NonNull
  public final ConstraintLayout layoutWealthLevel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ProgressBar progressBar;

    /**
     * Several parameters share a type, so bind relies on their position: swapping two
     * ConstraintLayout or TextView arguments would still compile but bind the wrong views.
     */
    public GiftWealthLevelViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
            @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.wealthFrame = frameLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.firstLayout = constraintLayout2;
        this.secondLayout = constraintLayout3;
        this.wealthProgress = progressBar;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    // Java lets a final field be read by simple name only after it is assigned, so these lines
    // must stay below the assignments above. Afterwards layoutUnlock is firstLayout,
    // layoutWealthLevel is secondLayout, nameText is firstText, bgImage is firstImage, levelText
    // is secondText, valueText is thirdText and progressBar is wealthProgress; secondImage and
    // thirdImage have no second name.
    this.layoutUnlock = firstLayout;
    this.layoutWealthLevel = secondLayout;
    this.nameText = firstText;
    this.bgImage = firstImage;
    this.levelText = secondText;
    this.valueText = thirdText;
    this.progressBar = wealthProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GiftWealthLevelViewBinding bind(@NonNull View view) {
        String l10n;
        // i is set before each lookup, so a failed check leaves it at the missing view's ID. For
        // example, if wealth_progress is absent, i stays R.id.wealth_progress.
        int i = R.id.wealth_frame;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.wealth_first_image;
            ImageView imageView = ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.wealth_second_image;
                ImageView imageView2 = ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.wealth_third_image;
                    ImageView imageView3 = ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = R.id.wealth_first_layout;
                        // This local is wealth_first_layout and becomes firstLayout; the
                        // constructor's own constraintLayout parameter receives the cast root
                        // instead.
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.id.wealth_second_layout;
                            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, i);
                            if (constraintLayout2 != null) {
                                i = R.id.wealth_progress;
                                ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
                                if (progressBar != null) {
                                    i = R.id.wealth_first_text;
                                    TextView textView = ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = R.id.wealth_second_text;
                                        TextView textView2 = ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = R.id.wealth_third_text;
                                            TextView textView3 = ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                // The root is cast, not searched for, since
                                                // findChildViewById only looks below it. A root that
                                                // is not a ConstraintLayout throws
                                                // ClassCastException only after all ten children
                                                // were found.
                                                return new GiftWealthLevelViewBinding((ConstraintLayout) view, frameLayout, imageView, imageView2, imageView3, constraintLayout, constraintLayout2, progressBar, textView, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null lookup; getResourceName turns the numeric ID in i into a
        // readable name for the message.
        l10n = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(l10n));
    }

    @NonNull
    public static GiftWealthLevelViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached means bind always receives the new root. Attaching with a null
        // viewGroup would throw.
        View inflate = layoutInflater.inflate(R.layout.gift_wealth_level_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
