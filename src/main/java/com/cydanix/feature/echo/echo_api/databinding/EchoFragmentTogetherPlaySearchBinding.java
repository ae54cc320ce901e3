/*
 * Binds the search screen layout. `inflate` inflates the layout resource without attaching it,
 * optionally adds it to the parent, and then hands the view to `bind`. `bind` looks up eight child
 * views by id and wraps them, together with the root `FrameLayout`, in one immutable holder.
 * Callers reach the views through the public final fields and get the top-level view from
 * `getRoot`. Every field is non-null once construction succeeds, because `bind` throws instead of
 * returning a partial binding.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;


public final class EchoFragmentTogetherPlaySearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final FrameLayout rootView;

    /**
     * Parameter order differs from field declaration order. `bind` must pass the views in exactly
     * this order, because the three `ImageView` parameters share a type and swapping two of them
     * would still compile.
     */
    public EchoFragmentTogetherPlaySearchBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull UiKitLoadingView uiKitLoadingView, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.contentLayout = linearLayout;
        this.searchInput = editText;
        this.backIcon = imageView;
        this.searchIcon = imageView2;
        this.closeIcon = imageView3;
        this.loadingView = uiKitLoadingView;
        this.resultList = recyclerView;
        this.emptyText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EchoFragmentTogetherPlaySearchBinding bind(@NonNull View view) {
        // `i` always holds the id currently being looked up, so when a lookup returns null the
        // throw below can name the exact missing view. For example, if `searchInput` is absent,
        // the chain stops at the second check with `i` equal to `R.id.searchInput`.
        int i = R.id.contentLayout;
        // `findChildViewById` searches the root's descendants, not the root itself. The cast
        // throws `ClassCastException` if a view with this id exists but has another type.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.searchInput;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.backIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.searchIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView2 != null) {
                        i = R.id.closeIcon;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = R.id.loadingView;
                            UiKitLoadingView uiKitLoadingView = (UiKitLoadingView) ViewBindings.findChildViewById(view, i);
                            if (uiKitLoadingView != null) {
                                i = R.id.resultList;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (recyclerView != null) {
                                    i = R.id.emptyText;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        // The root is cast to `FrameLayout` only here, after all
                                        // children are found, so a wrong root type surfaces as
                                        // `ClassCastException` only when every child is present.
                                        return new EchoFragmentTogetherPlaySearchBinding((FrameLayout) view, linearLayout, editText, imageView, imageView2, imageView3, uiKitLoadingView, recyclerView, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. `getResourceName` turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static EchoFragmentTogetherPlaySearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // `attachToRoot` is false, so the parent only supplies layout params. Attaching is done by
        // hand below, so `inflate` always returns the layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.echo_fragment_together_play_search, viewGroup, false);
        // When `z` is true, `viewGroup` must be non-null or `addView` throws. `bind` then runs
        // after the view is already attached, so a missing child throws with the view left in the
        // parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
