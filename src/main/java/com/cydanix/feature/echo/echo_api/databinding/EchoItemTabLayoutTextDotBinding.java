/*
 * Binds a tab item layout whose root `RelativeLayout` holds five `TextView`s. `bind` casts the
 * given view to the root type up front, looks up the five text views by id in order, and builds a
 * holder in which `rootView` and `itemLayout` are the same object.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class EchoItemTabLayoutTextDotBinding implements ViewBinding {
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dotText;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The first two parameters are both the root; `bind` passes the same `RelativeLayout` for
     * each.
     */
    public EchoItemTabLayoutTextDotBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = relativeLayout;
        this.itemLayout = relativeLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.badgeText = textView3;
        this.dotText = textView4;
        this.countText = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EchoItemTabLayoutTextDotBinding bind(@NonNull View view) {
        // The root is cast before any lookup, because `findChildViewById` only searches
        // descendants and so cannot return the root itself. A root of another type throws
        // `ClassCastException` before any child is checked.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // `i` is updated before each lookup, so the exception below names the first id that
        // returned null. For example, it names `R.id.dotText` when title, subtitle and badge are
        // found but the dot view is not.
        int i = R.id.titleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.subtitleText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.badgeText;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.dotText;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.countText;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            // The same `RelativeLayout` fills both `rootView` and `itemLayout`, so
                            // changes made through either field affect one view.
                            return new EchoItemTabLayoutTextDotBinding(relativeLayout, relativeLayout, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static EchoItemTabLayoutTextDotBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated with `attachToRoot` false. When `z` is true, the view is added to `viewGroup`
        // before `bind` checks its children.
        View inflate = layoutInflater.inflate(R.layout.echo_item_tab_layout_text_dot, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
