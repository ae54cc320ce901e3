/*
 * Gives typed, non-null access to the views of the public_visible_type_item layout, so callers
 * need not look each one up by ID. A caller either calls inflate, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root that is already inflated. bind
 * resolves 36 child views by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. On success it passes all of them, plus the root, to the
 * constructor, which stores them in final fields that the caller then reads directly.
 */
package com.daltavia.business.moment.publish.databinding;

import com.daltavia.business.moment.publish.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Each instance is immutable: its 37 view references are set once by the constructor and never
 * reassigned, so one binding stays tied to the single view tree it was built from, and another
 * tree needs its own bind call.
 */
public final class PublicVisibleTypeItemBinding implements ViewBinding {
    /**
     * The root of the layout itself. bind does not look it up by ID but casts the rootView it
     * receives, and getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Declared as plain View, so bind stores whatever view carries the divider_top ID without a
     * cast; the same holds for the other divider fields.
     */
    @NonNull
    public final View dividerTop;

    /**
     * Like the other ConstraintLayout fields, filled by a cast in bind, so the view with this ID
     * must be a ConstraintLayout or a subclass, or bind fails with ClassCastException rather than
     * with the missing-view error.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final View dividerUpper;

    @NonNull
    public final ConstraintLayout layoutMiddle;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ConstraintLayout layoutExtra;

    @NonNull
    public final ConstraintLayout layoutFooter;

    @NonNull
    public final ConstraintLayout layoutAction;

    @NonNull
    public final View dividerFooter;

    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * The ten ImageView fields are resolved in bind in the order first to tenth, each under its
     * own ID, with the exception noted on imageThird.
     */
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    /**
     * Filled from the view whose ID is icon_image rather than from an ID matching this field's
     * name, so changing that ID in the layout changes what this field holds.
     */
    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final ImageView imageFifth;

    @NonNull
    public final ImageView imageSixth;

    @NonNull
    public final ImageView imageSeventh;

    @NonNull
    public final ImageView imageEighth;

    @NonNull
    public final ImageView imageNinth;

    @NonNull
    public final ImageView imageTenth;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies the same
     * visibility to the views it references in the layout.
     */
    @NonNull
    public final Group visibleGroup;

    /**
     * bind only finds this view and sets no adapter or layout manager on it, so the caller must
     * set them before any items appear.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View dividerBottom;

    /**
     * The twelve TextView fields are resolved last in bind, after all layouts, images, the group,
     * the list and the bottom divider.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView locationText;

    /**
     * Filled from the view whose ID is label_text; VisibleTypeAdapterItemBinding reads the same ID
     * into its titleText, but from its own layout.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView hintText;

    /**
     * The last view bind looks up, so its ID can be reported as missing only when every earlier
     * view was found.
     */
    @NonNull
    public final TextView footerText;

    public PublicVisibleTypeItemBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull View dividerTop,
        @NonNull ConstraintLayout layoutTop,
        @NonNull View dividerUpper,
        @NonNull ConstraintLayout layoutMiddle,
        @NonNull View dividerMiddle,
        @NonNull ConstraintLayout layoutBottom,
        @NonNull ConstraintLayout layoutExtra,
        @NonNull ConstraintLayout layoutFooter,
        @NonNull ConstraintLayout layoutAction,
        @NonNull View dividerFooter,
        @NonNull ConstraintLayout layoutContent,
        @NonNull ImageView imageFirst,
        @NonNull ImageView imageSecond,
        @NonNull ImageView imageThird,
        @NonNull ImageView imageFourth,
        @NonNull ImageView imageFifth,
        @NonNull ImageView imageSixth,
        @NonNull ImageView imageSeventh,
        @NonNull ImageView imageEighth,
        @NonNull ImageView imageNinth,
        @NonNull ImageView imageTenth,
        @NonNull Group visibleGroup,
        @NonNull RecyclerView recyclerView,
        @NonNull View dividerBottom,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView timeText,
        @NonNull TextView countText,
        @NonNull TextView statusText,
        @NonNull TextView nameText,
        @NonNull TextView descriptionText,
        @NonNull TextView tagText,
        @NonNull TextView locationText,
        @NonNull TextView priceText,
        @NonNull TextView hintText,
        @NonNull TextView footerText
    ) {
        // Parameters are positional and many share a type (eight ConstraintLayouts including the
        // root, five plain Views, ten ImageViews and twelve TextViews). Swapping two arguments of
        // the same type in the call inside bind still compiles but wires the wrong view to a
        // field, so that argument list must keep this exact order.
        this.rootLayout = rootLayout;
        this.dividerTop = dividerTop;
        this.layoutTop = layoutTop;
        this.dividerUpper = dividerUpper;
        this.layoutMiddle = layoutMiddle;
        this.dividerMiddle = dividerMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutExtra = layoutExtra;
        this.layoutFooter = layoutFooter;
        this.layoutAction = layoutAction;
        this.dividerFooter = dividerFooter;
        this.layoutContent = layoutContent;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.imageEighth = imageEighth;
        this.imageNinth = imageNinth;
        this.imageTenth = imageTenth;
        this.visibleGroup = visibleGroup;
        this.recyclerView = recyclerView;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
        this.locationText = locationText;
        this.priceText = priceText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, the same view that was passed to bind or
     * produced by inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the layout and binds it in one step. When attachToParent is true, parent must not
     * be null because addView is called on it. When it is false, parent may be null and the caller
     * adds the returned root to a container itself.
     */
    @NonNull
    public static PublicVisibleTypeItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        int resource = R.layout.public_visible_type_item;
        // Inflating with false still lets the inflater use parent to build layout params for the
        // root, while the attach is done separately below, so the inflated root rather than the
        // parent is what gets bound and returned.
        View root = inflater.inflate(resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Walks the required child IDs one at a time in nested checks; a null result skips every later
     * lookup and falls through to the throw at the end. Example: if layout_middle is absent, the
     * lookups for divider_top, layout_top and divider_upper succeed, id is set to
     * R.id.layout_middle, that check fails, and the exception names that ID even if later views
     * are absent too.
     */
    @NonNull
    public static PublicVisibleTypeItemBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when control reaches the throw it holds the
        // ID of the lookup that returned null.
        int id = R.id.divider_top;
        View dividerTop;
        // findChildViewById searches the descendants of rootView for the ID and returns null when
        // none of them matches.
        dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop != null) {
            id = R.id.layout_top;
            // The cast is applied before the null check. Casting null yields null, so a missing
            // view still reaches the throw, but a view of another type carrying this ID throws
            // ClassCastException here.
            ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTop != null) {
                id = R.id.divider_upper;
                View dividerUpper;
                dividerUpper = ViewBindings.findChildViewById(rootView, id);
                if (dividerUpper != null) {
                    id = R.id.layout_middle;
                    ConstraintLayout layoutMiddle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutMiddle != null) {
                        id = R.id.divider_middle;
                        View dividerMiddle;
                        dividerMiddle = ViewBindings.findChildViewById(rootView, id);
                        if (dividerMiddle != null) {
                            id = R.id.layout_bottom;
                            ConstraintLayout layoutBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutBottom != null) {
                                id = R.id.layout_extra;
                                ConstraintLayout layoutExtra = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutExtra != null) {
                                    id = R.id.layout_footer;
                                    ConstraintLayout layoutFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutFooter != null) {
                                        id = R.id.layout_action;
                                        ConstraintLayout layoutAction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (layoutAction != null) {
                                            id = R.id.divider_footer;
                                            View dividerFooter;
                                            dividerFooter = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerFooter != null) {
                                                id = R.id.layout_content;
                                                ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (layoutContent != null) {
                                                    id = R.id.image_first;
                                                    ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imageFirst != null) {
                                                        id = R.id.image_second;
                                                        ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (imageSecond != null) {
                                                            id = R.id.icon_image;
                                                            // Looked up under icon_image, the same ID that
                                                            // VisibleTypeAdapterItemBinding uses for its
                                                            // iconImage; the search is confined to this
                                                            // rootView's descendants.
                                                            ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (imageThird != null) {
                                                                id = R.id.image_fourth;
                                                                ImageView imageFourth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageFourth != null) {
                                                                    id = R.id.image_fifth;
                                                                    ImageView imageFifth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (imageFifth != null) {
                                                                        id = R.id.image_sixth;
                                                                        ImageView imageSixth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (imageSixth != null) {
                                                                            id = R.id.image_seventh;
                                                                            ImageView imageSeventh = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (imageSeventh != null) {
                                                                                id = R.id.image_eighth;
                                                                                ImageView imageEighth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (imageEighth != null) {
                                                                                    id = R.id.image_ninth;
                                                                                    ImageView imageNinth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (imageNinth != null) {
                                                                                        id = R.id.image_tenth;
                                                                                        ImageView imageTenth = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (imageTenth != null) {
                                                                                            id = R.id.visible_group;
                                                                                            // The Group is found like any other view, so it must
                                                                                            // also carry its ID in the layout or binding fails.
                                                                                            Group visibleGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (visibleGroup != null) {
                                                                                                id = R.id.recycler_view;
                                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (recyclerView != null) {
                                                                                                    id = R.id.divider_bottom;
                                                                                                    View dividerBottom;
                                                                                                    dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (dividerBottom != null) {
                                                                                                        id = R.id.title_text;
                                                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (titleText != null) {
                                                                                                            id = R.id.subtitle_text;
                                                                                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (subtitleText != null) {
                                                                                                                id = R.id.time_text;
                                                                                                                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (timeText != null) {
                                                                                                                    id = R.id.count_text;
                                                                                                                    TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (countText != null) {
                                                                                                                        id = R.id.status_text;
                                                                                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (statusText != null) {
                                                                                                                            id = R.id.name_text;
                                                                                                                            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (nameText != null) {
                                                                                                                                id = R.id.description_text;
                                                                                                                                TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (descriptionText != null) {
                                                                                                                                    id = R.id.tag_text;
                                                                                                                                    TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tagText != null) {
                                                                                                                                        id = R.id.location_text;
                                                                                                                                        TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (locationText != null) {
                                                                                                                                            id = R.id.label_text;
                                                                                                                                            // The view with ID label_text is stored in
                                                                                                                                            // priceText. Its position in this chain and in the
                                                                                                                                            // constructor call, not the field name, decides
                                                                                                                                            // which slot it fills.
                                                                                                                                            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (priceText != null) {
                                                                                                                                                id = R.id.hint_text;
                                                                                                                                                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (hintText != null) {
                                                                                                                                                    id = R.id.footer_text;
                                                                                                                                                    // A binding is built only when this final lookup
                                                                                                                                                    // succeeds as well; there is no partial binding for
                                                                                                                                                    // a layout that lacks any of these views.
                                                                                                                                                    TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (footerText != null) {
                                                                                                                                                        // rootView is cast rather than looked up, so the
                                                                                                                                                        // layout's root must be a ConstraintLayout; the
                                                                                                                                                        // arguments follow the constructor's parameter order
                                                                                                                                                        // exactly.
                                                                                                                                                        return new PublicVisibleTypeItemBinding((ConstraintLayout) rootView,
                                                                                                                                                            dividerTop,
                                                                                                                                                            layoutTop,
                                                                                                                                                            dividerUpper,
                                                                                                                                                            layoutMiddle,
                                                                                                                                                            dividerMiddle,
                                                                                                                                                            layoutBottom,
                                                                                                                                                            layoutExtra,
                                                                                                                                                            layoutFooter,
                                                                                                                                                            layoutAction,
                                                                                                                                                            dividerFooter,
                                                                                                                                                            layoutContent,
                                                                                                                                                            imageFirst,
                                                                                                                                                            imageSecond,
                                                                                                                                                            imageThird,
                                                                                                                                                            imageFourth,
                                                                                                                                                            imageFifth,
                                                                                                                                                            imageSixth,
                                                                                                                                                            imageSeventh,
                                                                                                                                                            imageEighth,
                                                                                                                                                            imageNinth,
                                                                                                                                                            imageTenth,
                                                                                                                                                            visibleGroup,
                                                                                                                                                            recyclerView,
                                                                                                                                                            dividerBottom,
                                                                                                                                                            titleText,
                                                                                                                                                            subtitleText,
                                                                                                                                                            timeText,
                                                                                                                                                            countText,
                                                                                                                                                            statusText,
                                                                                                                                                            nameText,
                                                                                                                                                            descriptionText,
                                                                                                                                                            tagText,
                                                                                                                                                            locationText,
                                                                                                                                                            priceText,
                                                                                                                                                            hintText,
                                                                                                                                                            footerText);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form, so the message names the layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The resolved name is appended after the fixed text, for example the name of
        // layout_middle in the case traced for bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
