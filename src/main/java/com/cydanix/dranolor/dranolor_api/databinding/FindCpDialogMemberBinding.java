/*
 * Gives typed access to the views of the find_cp_dialog__member layout, whose root is a
 * RelativeLayout. The bound children are two FrameLayouts, three ImageViews, an avatar view, five
 * LinearLayouts, a RecyclerView, three TextViews and three StateTextViews. inflate builds the
 * tree, attaches it to a parent only on request, and hands the root to bind. bind finds each of
 * the eighteen children by id and constructs the binding only when all exist, otherwise it throws
 * naming the first missing id. The fields are final, so one instance always refers to one inflated
 * tree.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

public final class FindCpDialogMemberBinding implements androidx.viewbinding.ViewBinding {
    /**
     * UiKitAvatarView is a uikit type, and bind casts the found view to it, so the view at
     * avatarViewId must be of that class.
     */
    @androidx.annotation.NonNull
    public final com.daltavia.core.uikit.view.UiKitAvatarView avatarView;

    /**
     * firstFrame and secondFrame are the first two lookups in bind. A layout missing either one
     * fails before any image is checked.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout firstFrame;

    @androidx.annotation.NonNull
    public final android.widget.ImageView firstImage;

    /**
     * The five LinearLayouts have ordinal names only; which layout node each refers to is fixed
     * solely by firstLayoutId through fifthLayoutId.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout firstLayout;

    /**
     * StateTextView comes from the uikit package. bind casts to it, so a view of another class at
     * memberFirstStateTextId would raise ClassCastException.
     */
    @androidx.annotation.NonNull
    public final com.daltavia.core.uikit.view.stateview.StateTextView firstStateText;

    /**
     * Found by memberFirstTextId, not firstTextId. Likewise secondText is found by
     * memberSecondTextId, while thirdText is found by the unprefixed thirdTextId.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout fourthLayout;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout fifthLayout;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout secondFrame;

    @androidx.annotation.NonNull
    public final android.widget.ImageView secondImage;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout secondLayout;

    @androidx.annotation.NonNull
    public final com.daltavia.core.uikit.view.stateview.StateTextView secondStateText;

    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;

    /**
     * Only the widget is bound here; this class sets no adapter or layout manager on it, so the
     * caller has to supply them before it can show items.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Declared after the children but assigned first in the constructor. It is the view given to
     * bind, cast to RelativeLayout, and what getRoot returns.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout root;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout thirdLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView thirdImage;

    @androidx.annotation.NonNull
    public final com.daltavia.core.uikit.view.stateview.StateTextView thirdStateText;

    @androidx.annotation.NonNull
    public final android.widget.TextView thirdText;

    /**
     * Parameter order (frames, first two images, avatar, layouts, third image, recycler, texts,
     * state texts) differs from field order, and bind passes arguments by position. Since many
     * parameters share a type, a reorder on one side only would compile and swap views, for
     * example firstLayout with secondLayout.
     */
    public FindCpDialogMemberBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.FrameLayout firstFrame, @androidx.annotation.NonNull android.widget.FrameLayout secondFrame, @androidx.annotation.NonNull android.widget.ImageView firstImage, @androidx.annotation.NonNull android.widget.ImageView secondImage, @androidx.annotation.NonNull com.daltavia.core.uikit.view.UiKitAvatarView avatarView, @androidx.annotation.NonNull android.widget.LinearLayout firstLayout, @androidx.annotation.NonNull android.widget.LinearLayout secondLayout, @androidx.annotation.NonNull android.widget.LinearLayout thirdLayout, @androidx.annotation.NonNull android.widget.LinearLayout fourthLayout, @androidx.annotation.NonNull android.widget.LinearLayout fifthLayout, @androidx.annotation.NonNull android.widget.ImageView thirdImage, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull android.widget.TextView firstText, @androidx.annotation.NonNull android.widget.TextView secondText, @androidx.annotation.NonNull android.widget.TextView thirdText, @androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateTextView firstStateText, @androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateTextView secondStateText, @androidx.annotation.NonNull com.daltavia.core.uikit.view.stateview.StateTextView thirdStateText) {
        this.root = rootView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.avatarView = avatarView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.thirdImage = thirdImage;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstStateText = firstStateText;
        this.secondStateText = secondStateText;
        this.thirdStateText = thirdStateText;
    }

    /**
     * Each lookup runs only if every earlier one succeeded, and id is updated just before each
     * lookup. When the nest is left early, id therefore holds the constant of the first view that
     * was null. For instance, if the frames, first two images and avatar resolve but firstLayout
     * does not, the exception reports firstLayoutId and the remaining twelve lookups never run.
     */
    @androidx.annotation.NonNull
    public static com.cydanix.dranolor.dranolor_api.databinding.FindCpDialogMemberBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.firstFrameId;
        android.widget.FrameLayout firstFrame = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (firstFrame != null) {
            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.secondFrameId;
            android.widget.FrameLayout secondFrame = (android.widget.FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondFrame != null) {
                // The images use memberFirstImageId, memberSecondImageId and memberThirdImageId
                // rather than the plain image constants, so search by constant when tracing which
                // view fills each field.
                id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.memberFirstImageId;
                android.widget.ImageView firstImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (firstImage != null) {
                    id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.memberSecondImageId;
                    android.widget.ImageView secondImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (secondImage != null) {
                        id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.avatarViewId;
                        com.daltavia.core.uikit.view.UiKitAvatarView avatarView = (com.daltavia.core.uikit.view.UiKitAvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (avatarView != null) {
                            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.firstLayoutId;
                            android.widget.LinearLayout firstLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (firstLayout != null) {
                                id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.secondLayoutId;
                                android.widget.LinearLayout secondLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (secondLayout != null) {
                                    id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.thirdLayoutId;
                                    android.widget.LinearLayout thirdLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (thirdLayout != null) {
                                        id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.fourthLayoutId;
                                        android.widget.LinearLayout fourthLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (fourthLayout != null) {
                                            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.fifthLayoutId;
                                            android.widget.LinearLayout fifthLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (fifthLayout != null) {
                                                id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.memberThirdImageId;
                                                android.widget.ImageView thirdImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (thirdImage != null) {
                                                    id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.recyclerViewId;
                                                    androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.memberFirstTextId;
                                                        android.widget.TextView firstText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (firstText != null) {
                                                            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.memberSecondTextId;
                                                            android.widget.TextView secondText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (secondText != null) {
                                                                // thirdText is the only text lookup with an
                                                                // unprefixed constant, unlike the member-prefixed
                                                                // constants used for firstText and secondText just
                                                                // above.
                                                                id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.thirdTextId;
                                                                android.widget.TextView thirdText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (thirdText != null) {
                                                                    id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.memberFirstStateTextId;
                                                                    com.daltavia.core.uikit.view.stateview.StateTextView firstStateText = (com.daltavia.core.uikit.view.stateview.StateTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (firstStateText != null) {
                                                                        id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.memberSecondStateTextId;
                                                                        com.daltavia.core.uikit.view.stateview.StateTextView secondStateText = (com.daltavia.core.uikit.view.stateview.StateTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (secondStateText != null) {
                                                                            id = com.cydanix.dranolor.dranolor_api.DranoLorApiConstants.memberThirdStateTextId;
                                                                            com.daltavia.core.uikit.view.stateview.StateTextView thirdStateText = (com.daltavia.core.uikit.view.stateview.StateTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (thirdStateText != null) {
                                                                                // Built only after all eighteen lookups succeed. The
                                                                                // cast requires the layout root to be a
                                                                                // RelativeLayout, and a mismatch throws
                                                                                // ClassCastException rather than the missing-view
                                                                                // NullPointerException.
                                                                                return new com.cydanix.dranolor.dranolor_api.databinding.FindCpDialogMemberBinding((android.widget.RelativeLayout) rootView, firstFrame, secondFrame, firstImage, secondImage, avatarView, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, thirdImage, recyclerView, firstText, secondText, thirdText, firstStateText, secondStateText, thirdStateText);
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
        // id here is whichever constant was assigned last, which is the first missing view. It is
        // resolved to a resource name so the message is readable.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static com.cydanix.dranolor.dranolor_api.databinding.FindCpDialogMemberBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only provides layout parameters. If attachToParent
        // is true, the addView call below needs a non-null parent, and bind runs on the root
        // whether it was attached or not.
        android.view.View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds.find_cp_dialog__member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the stored RelativeLayout, the same instance that was passed to bind.
     */
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return this.root;
    }
}
