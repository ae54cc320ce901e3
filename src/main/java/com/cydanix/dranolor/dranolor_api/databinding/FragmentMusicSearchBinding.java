/*
 * Binds the music search layout's views to typed final fields: a ConstraintLayout root with an
 * EditText, three ImageViews, a LinearLayout, a StateLinearLayout, two RecyclerViews and two
 * TextViews. inflate creates the tree from DranolorApiResourceIds.fragmentMusicSearchLayout and
 * then calls bind, which is also usable on a tree inflated elsewhere. bind finds each child by id
 * from DranoLorApiConstants and returns the binding only if all ten are present. Otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds;
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class FragmentMusicSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Text input view of the layout; it is the first child bind looks for.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final StateLinearLayout stateLinearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Second RecyclerView, found under searchRecyclerView2Id. It is a separate view from
     * recyclerView, and both are required.
     */
    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * Stores the references without checks. recyclerView and recyclerView2 share a type, as do the
     * two TextViews and the three ImageViews, so argument order must match the field order used by
     * bind.
     */
    public FragmentMusicSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
                                      @NonNull ImageView imageView, @NonNull ImageView imageView2,
                                      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout,
                                      @NonNull StateLinearLayout stateLinearLayout,
                                      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
                                      @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = rootView;
        this.editText = editText;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.stateLinearLayout = stateLinearLayout;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params; attaching happens below and calls
        // addView, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(DranolorApiResourceIds.fragmentMusicSearchLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicSearchBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the shared error path below. id is
        // set before each search, so it names the view that was not found.
        missingId:
        {
            // The EditText is checked first, so a layout missing it reports editTextId whatever
            // else is also absent.
            id = DranoLorApiConstants.editTextId;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The image lookups reuse imageViewId and imageView2Id, the same constants the
            // play-tab binding uses, and add imageView3Id, which is needed only here.
            id = DranoLorApiConstants.imageViewId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView2Id;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.imageView3Id;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            // From here on the ids carry a search prefix and belong to this layout alone.
            id = DranoLorApiConstants.searchLinearLayoutId;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.searchStateLinearLayoutId;
            StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLinearLayout == null) {
                break missingId;
            }

            id = DranoLorApiConstants.searchRecyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Both RecyclerViews must exist. If only the second is missing, the error names
            // searchRecyclerView2Id.
            id = DranoLorApiConstants.searchRecyclerView2Id;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }

            id = DranoLorApiConstants.searchTextViewId;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = DranoLorApiConstants.searchTextView2Id;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // Reached only when all ten children were found. The root has to be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentMusicSearchBinding((ConstraintLayout) rootView, editText, imageView,
                    imageView2, imageView3, linearLayout, stateLinearLayout, recyclerView, recyclerView2,
                    textView, textView2);
        }
        // Resolves the failing numeric id to its resource name so the exception message points to
        // a named view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
