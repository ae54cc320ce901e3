/*
 * Binds R.layout.moment_card_footer, whose root is a ConstraintLayout. inflate builds the layout,
 * optionally attaches it and calls bind. bind looks up fifteen required children by id in a fixed
 * nested order and throws naming the first id not found. The constructor stores those views, then
 * points seven further fields at the same objects, so each of those views is reachable under two
 * names. The root likewise sits in both rootView and constraintLayout.
 */
package com.daltavia.business.moment.databinding;

import com.daltavia.business.moment.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.MomentEmojiLaudButton;
import com.daltavia.business.moment.view.MomentNewLaudButton;


public final class MomentCardFooterBinding implements ViewBinding {
    /**
     * When built by bind, this is the same instance as constraintLayout, because bind casts view
     * once and passes it for both.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final MomentNewLaudButton laudButton;
    @NonNull
    public final MomentEmojiLaudButton emojiLaudButton;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Space space;
    @NonNull
    public final LinearLayout thirdLinearLayout;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView aiTagView;
    @NonNull
    public final LinearLayout commentLayout;

  /**
   * This field and the six after it have no constructor parameters of their own. The constructor
   * points them, in order, at thirdTextView, firstLinearLayout, secondLinearLayout,
   * secondTextView, firstTextView, laudButton and secondImageView, so they are never null and
   * always share state with those fields.
   */
  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView shareTextView;

  /**
   * Same object as laudButton, so state or listeners set through either name apply to one button.
   */
  @NonNull
  public final MomentNewLaudButton newLaudButton;

  @NonNull
  public final ImageView likeIconView;

    /**
     * Takes seventeen views and assigns them in parameter order, then derives the seven extra
     * fields from those same arguments. A caller using this constructor directly therefore cannot
     * give those fields distinct views.
     */
    public MomentCardFooterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout firstLinearLayout, @NonNull ImageView firstImageView, @NonNull TextView firstTextView, @NonNull LinearLayout secondLinearLayout, @NonNull ImageView secondImageView, @NonNull MomentNewLaudButton laudButton, @NonNull MomentEmojiLaudButton emojiLaudButton, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull Space space, @NonNull LinearLayout thirdLinearLayout, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull TextView aiTagView, @NonNull LinearLayout commentLayout) {
        this.rootView = rootView;
        this.firstLinearLayout = firstLinearLayout;
        this.firstImageView = firstImageView;
        this.firstTextView = firstTextView;
        this.secondLinearLayout = secondLinearLayout;
        this.secondImageView = secondImageView;
        this.laudButton = laudButton;
        this.emojiLaudButton = emojiLaudButton;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.space = space;
        this.thirdLinearLayout = thirdLinearLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.aiTagView = aiTagView;
        this.commentLayout = commentLayout;
    // Each of these lines copies a reference, not a view. For example, moreTextView and
    // thirdTextView afterwards refer to one TextView, so text set through one is seen through the
    // other.
    this.moreTextView = thirdTextView;
    this.shareLayout = firstLinearLayout;
    this.likeLayout = secondLinearLayout;
    this.likeCountView = secondTextView;
    this.shareTextView = firstTextView;
    this.newLaudButton = laudButton;
    this.likeIconView = secondImageView;
    }

    /**
     * Returns the ConstraintLayout stored at construction, narrowing the ViewBinding return type
     * from View.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Searches the descendants of view with ViewBindings.findChildViewById. Each level sets i
     * before its lookup, so a null result falls through every enclosing if to the throw, with i
     * naming that id. For example, if footerSpace is missing, the first eight lookups succeed, i
     * becomes R.id.footerSpace, and the exception names it without the remaining six ids being
     * checked.
     */
    @NonNull
    public static MomentCardFooterBinding bind(@NonNull View view) {
        int i = R.id.footerFirstLinearLayout;
        LinearLayout firstLinearLayout = ViewBindings.findChildViewById(view, i);
        if (firstLinearLayout != null) {
            i = R.id.footerFirstImageView;
            ImageView firstImageView = ViewBindings.findChildViewById(view, i);
            if (firstImageView != null) {
                i = R.id.footerFirstTextView;
                TextView firstTextView = ViewBindings.findChildViewById(view, i);
                if (firstTextView != null) {
                    i = R.id.footerSecondLinearLayout;
                    LinearLayout secondLinearLayout = ViewBindings.findChildViewById(view, i);
                    if (secondLinearLayout != null) {
                        i = R.id.footerSecondImageView;
                        ImageView secondImageView = ViewBindings.findChildViewById(view, i);
                        if (secondImageView != null) {
                            i = R.id.footerLaudButton;
                            MomentNewLaudButton laudButton = ViewBindings.findChildViewById(view, i);
                            if (laudButton != null) {
                                i = R.id.footerEmojiLaudButton;
                                MomentEmojiLaudButton emojiLaudButton = ViewBindings.findChildViewById(view, i);
                                if (emojiLaudButton != null) {
                                    // The root cast comes after the first seven lookups. A root
                                    // that is not a ConstraintLayout therefore fails with
                                    // ClassCastException only once those children exist, and i is
                                    // left unchanged.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    i = R.id.footerFrameLayout;
                                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                                    if (frameLayout != null) {
                                        i = R.id.footerSpace;
                                        Space space = ViewBindings.findChildViewById(view, i);
                                        if (space != null) {
                                            i = R.id.footerThirdLinearLayout;
                                            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(view, i);
                                            if (thirdLinearLayout != null) {
                                                i = R.id.footerSecondTextView;
                                                TextView secondTextView = ViewBindings.findChildViewById(view, i);
                                                if (secondTextView != null) {
                                                    i = R.id.footerThirdTextView;
                                                    TextView thirdTextView = ViewBindings.findChildViewById(view, i);
                                                    if (thirdTextView != null) {
                                                        i = R.id.footerFourthTextView;
                                                        TextView fourthTextView = ViewBindings.findChildViewById(view, i);
                                                        if (fourthTextView != null) {
                                                            i = R.id.footerAiTagView;
                                                            TextView aiTagView = ViewBindings.findChildViewById(view, i);
                                                            if (aiTagView != null) {
                                                                i = R.id.footerCommentLayout;
                                                                LinearLayout commentLayout = ViewBindings.findChildViewById(view, i);
                                                                if (commentLayout != null) {
                                                            // Runs only when all fifteen lookups succeed.
                                                            // constraintLayout fills both the rootView and
                                                            // constraintLayout parameters.
                                                            return new MomentCardFooterBinding(constraintLayout, firstLinearLayout, firstImageView, firstTextView, secondLinearLayout, secondImageView, laudButton, emojiLaudButton, constraintLayout, frameLayout, space, thirdLinearLayout, secondTextView, thirdTextView, fourthTextView, aiTagView, commentLayout);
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
                        }
                    }
                }
            }
        }
        // getResourceName expands i into its full resource name for the message. Callers see an
        // unchecked NullPointerException rather than a checked exception.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MomentCardFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the footer root itself, which bind casts
        // to ConstraintLayout. Attaching to viewGroup when z is true is done separately and needs
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.moment_card_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a failed lookup leaves the footer root already added to
        // viewGroup.
        return bind(inflate);
    }
}
