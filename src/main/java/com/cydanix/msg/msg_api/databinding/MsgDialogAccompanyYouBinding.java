/*
 * Holds the views of the accompany dialog: a FrameLayout root, three images, three texts, an
 * invite button, a close button, two avatars and a score text. bind finds each child by ID and
 * fails with a NullPointerException naming the first absent one. inflate creates the layout,
 * optionally attaches it to the parent, then calls bind. The constructor only stores references,
 * so bind is the step that checks each view exists.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MsgDialogAccompanyYouBinding implements ViewBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final FrameLayout rootView;

    /**
     * This field and the four below are looked up after the first six views; each is checked and
     * throws on its own rather than through the nested chain.
     */
    @NonNull
    public final android.widget.TextView inviteButton;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.ImageView leftAvatar;

    @NonNull
    public final android.widget.ImageView rightAvatar;

    @NonNull
    public final android.widget.TextView scoreText;

    /**
     * Parameter order matches bind's lookup order, not field declaration order: thirdImage is
     * declared before secondImage but passed after it. Several neighbours share a type, so
     * swapping two arguments still compiles and silently binds the wrong view.
     */
    public MsgDialogAccompanyYouBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull android.widget.TextView inviteButton, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.ImageView leftAvatar, @NonNull android.widget.ImageView rightAvatar, @NonNull android.widget.TextView scoreText) {
        this.rootView = frameLayout;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.inviteButton = inviteButton;
        this.closeButton = closeButton;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.scoreText = scoreText;
    }

    @NonNull
    public static MsgDialogAccompanyYouBinding bind(@NonNull View view) {
        // The first six lookups nest, and each runs only if the one before it found its view. i is
        // updated before each lookup, so the throw at the end names the ID that failed.
        int i = R.id.accompany_first_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.accompany_second_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.accompany_third_image;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.accompany_first_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.accompany_second_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.accompany_third_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.inviteButton;
                                // The generic findChildViewById infers the target type from the
                                // variable, so a view of the wrong class here fails with
                                // ClassCastException at this assignment instead of returning null.
                                android.widget.TextView inviteButton = ViewBindings.findChildViewById(view, i);
                                if (inviteButton == null) {
                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }

                                i = R.id.closeButton;
                                android.widget.ImageView closeButton = ViewBindings.findChildViewById(view, i);
                                if (closeButton == null) {
                                  // The message format matches the outer throw; for example, a
                                  // layout without closeButton gives a message carrying
                                  // R.id.closeButton's resource name, and leftAvatar is never
                                  // looked up.
                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }

                                i = R.id.leftAvatar;
                                android.widget.ImageView leftAvatar = ViewBindings.findChildViewById(view, i);
                                if (leftAvatar == null) {
                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }

                                i = R.id.rightAvatar;
                                android.widget.ImageView rightAvatar = ViewBindings.findChildViewById(view, i);
                                if (rightAvatar == null) {
                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }

                                i = R.id.scoreText;
                                android.widget.TextView scoreText = ViewBindings.findChildViewById(view, i);
                                if (scoreText == null) {
                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }

                                // The root is cast to FrameLayout; a root of another class fails
                                // here only after all eleven lookups have succeeded.
                                return new MsgDialogAccompanyYouBinding((FrameLayout) view, imageView, imageView2, imageView3, textView, textView2, textView3, inviteButton, closeButton, leftAvatar, rightAvatar, scoreText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the first six lookups fails; the five later views throw
        // directly, and success returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MsgDialogAccompanyYouBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only provides layout parameters; adding the view to
        // it happens below when z is true.
        View inflate = layoutInflater.inflate(R.layout.msg_dialog_accompany_you, viewGroup, false);
        if (z) {
            // z true requires a non-null viewGroup, because addView is called on it without a
            // check.
            viewGroup.addView(inflate);
        }
        // A missing view makes bind throw after the view may already have been added to viewGroup.
        return bind(inflate);
    }
}
