/*
 * View binding for the included user id row: a ConstraintLayout with a title, an id label, an id
 * value, a copy action and a divider. bind looks up all five children by id and throws, naming the
 * first one it cannot find. The copy text, id value and divider are kept as fields, while the root
 * is held privately and returned by getRoot.
 */
package com.daltavia.core.uikit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.R;

public final class UikitIncludeUserIdLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView copyTv;
    @NonNull
    public final TextView idValueTv;
    @NonNull
    public final View dividerView;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters follow bind's order: tv_copy, tv_id_title, tv_id_value, tv_title, then the
     * divider. That is why idValueTv takes the third TextView.
     */
    public UikitIncludeUserIdLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view) {
        this.rootView = constraintLayout;
        this.copyTv = textView;
        this.idValueTv = textView3;
        this.dividerView = view;
    }

    @NonNull
    public static UikitIncludeUserIdLayoutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception message always names the child
        // whose lookup just failed.
        int id = R.id.tv_copy;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.tv_id_title;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                id = R.id.tv_id_value;
                TextView textView3 = (TextView) view.findViewById(id);
                if (textView3 != null) {
                    id = R.id.tv_title;
                    TextView textView4 = (TextView) view.findViewById(id);
                    if (textView4 != null) {
                        id = R.id.view_divide;
                        // The divider is looked up as a plain View, so a view of any type with
                        // this id satisfies bind.
                        View findViewById = view.findViewById(id);
                        if (findViewById != null) {
                            // The passed view must itself be the ConstraintLayout root, because it
                            // is cast directly.
                            return new UikitIncludeUserIdLayoutBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, findViewById);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
