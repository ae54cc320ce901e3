/*
 * Binds the family_task_guide_view layout to typed fields: a ConstraintLayout root, three
 * ConstraintLayout Groups, six ImageViews and three StateTextViews. inflate creates the view tree
 * without attaching it, optionally adds it to a parent, then passes it to bind. bind resolves
 * every child by an id from DranoLorApiConstants and only then calls the constructor, so a
 * constructed binding has no missing view. Every field is final and set once, so a binding
 * describes one inflated tree for its whole life.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

public final class FamilyTaskGuideViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as the View passed to bind and the one getRoot returns. It is the top of the
     * tree and is not looked up by id.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Groups are ConstraintLayout helpers that apply their visibility to the views the layout
     * lists for them. Toggling one of these can therefore show or hide several views at once.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group firstGroup;

    @androidx.annotation.NonNull
    public final android.widget.ImageView firstImage;

    /**
     * StateTextView comes from the uikit package, and bind casts the found view to it. A view of
     * another class at firstStateTextId would fail that cast with ClassCastException rather than
     * produce null.
     */
    @androidx.annotation.NonNull
    public final com.daltavia.core.uikit.view.stateview.StateTextView firstStateText;

    @androidx.annotation.NonNull
    public final android.widget.ImageView fifthImage;

    @androidx.annotation.NonNull
    public final android.widget.ImageView fourthImage;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group secondGroup;

    @androidx.annotation.NonNull
    public final android.widget.ImageView secondImage;

    @androidx.annotation.NonNull
    public final com.daltavia.core.uikit.view.stateview.StateTextView secondStateText;

    @androidx.annotation.NonNull
    public final android.widget.ImageView sixthImage;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group thirdGroup;

    @androidx.annotation.NonNull
    public final android.widget.ImageView thirdImage;

    @androidx.annotation.NonNull
    public final com.daltavia.core.uikit.view.stateview.StateTextView thirdStateText;

    /**
     * Parameters arrive in groups, images, state texts order, which differs from the field
     * declaration order. bind passes them by position, so reordering either list without the other
     * would compile and silently swap same-typed views such as firstImage and secondImage.
     */
    public FamilyTaskGuideViewBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group firstGroup, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group secondGroup, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group thirdGroup, @androidx.annotation.NonNull android.widget.ImageView firstImage, @androidx.annotation.NonNull android.widget.ImageView secondImage, @androidx.annotation.NonNull android.widget.ImageView thirdImage, @androidx.annotation.NonNull android.widget.ImageView fourthImage, @androidx.annotation.NonNull android.widget.ImageView fifthImage, @androidx.annotation.NonNull android.widget.ImageView sixthImage, @androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateTextView firstStateText, @androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateTextView secondStateText, @androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateTextView thirdStateText) {
        this.root = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.firstStateText = firstStateText;
        this.secondStateText = secondStateText;
        this.thirdStateText = thirdStateText;
    }

    /**
     * Resolves twelve children one after another, nesting each lookup inside the success of the
     * previous one, so lookups stop at the first null. id is reassigned before every lookup, and
     * the single throw after the nest reads it, so the message names exactly that missing view.
     * With all three groups and firstImage present but secondImage absent, control falls out of
     * the nest with id equal to secondImageId. Only the first missing view is reported even if
     * several are absent.
     */
    @androidx.annotation.NonNull
    public static com.cydanix.dranolor.dranolor_api.databinding.FamilyTaskGuideViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.firstGroupId;
        androidx.constraintlayout.widget.Group firstGroup = (androidx.constraintlayout.widget.Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (firstGroup != null) {
            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.secondGroupId;
            androidx.constraintlayout.widget.Group secondGroup = (androidx.constraintlayout.widget.Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondGroup != null) {
                id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.thirdGroupId;
                androidx.constraintlayout.widget.Group thirdGroup = (androidx.constraintlayout.widget.Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (thirdGroup != null) {
                    id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.firstImageId;
                    android.widget.ImageView firstImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (firstImage != null) {
                        id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.secondImageId;
                        android.widget.ImageView secondImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (secondImage != null) {
                            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.thirdImageId;
                            android.widget.ImageView thirdImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (thirdImage != null) {
                                id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.fourthImageId;
                                android.widget.ImageView fourthImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (fourthImage != null) {
                                    id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.fifthImageId;
                                    android.widget.ImageView fifthImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (fifthImage != null) {
                                        id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.sixthImageId;
                                        android.widget.ImageView sixthImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (sixthImage != null) {
                                            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.firstStateTextId;
                                            com.daltavia.core.uikit.view.stateview.StateTextView firstStateText = (com.daltavia.core.uikit.view.stateview.StateTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (firstStateText != null) {
                                                id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.secondStateTextId;
                                                com.daltavia.core.uikit.view.stateview.StateTextView secondStateText = (com.daltavia.core.uikit.view.stateview.StateTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (secondStateText != null) {
                                                    id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.thirdStateTextId;
                                                    com.daltavia.core.uikit.view.stateview.StateTextView thirdStateText = (com.daltavia.core.uikit.view.stateview.StateTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdStateText != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // rootView is cast to ConstraintLayout here, so a
                                                        // different root type raises ClassCastException
                                                        // instead of the missing-view error.
                                                        return new com.cydanix.dranolor.dranolor_api.databinding.FamilyTaskGuideViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstGroup, secondGroup, thirdGroup, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, firstStateText, secondStateText, thirdStateText);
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
        // The id is turned into its resource name through the root's Resources, giving a readable
        // package:type/entry string rather than a raw integer.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static com.cydanix.dranolor.dranolor_api.databinding.FamilyTaskGuideViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passes parent with attach false so the inflater can use parent's layout parameters for
        // the root without adding it. The explicit addView below does the attaching, and bind then
        // runs on the same root either way.
        android.view.View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds.family_task_guide_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Implements ViewBinding by returning the stored root, the same instance that was passed to
     * bind.
     */
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }
}
