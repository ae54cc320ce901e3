/*
 * Keeps only the view handed to bind(), with no child lookups or null checks. The private
 * constructor makes bind() the only way to create it, and getRoot() returns that view.
 */
package cn.com.elradex.home.databinding;

import androidx.viewbinding.ViewBinding;

public final class HomeCardViewInfoBaseBinding implements ViewBinding {
    private final android.view.View rootView;

    private HomeCardViewInfoBaseBinding(android.view.View rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    public static HomeCardViewInfoBaseBinding bind(android.view.View rootView) {
        return new HomeCardViewInfoBaseBinding(rootView);
    }

}
