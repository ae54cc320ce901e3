/*
 * View binding for an interests item. inflate() inflates the layout unattached, optionally adds it
 * to root, then hands it to bind(). bind() looks up the background image and the name text by id
 * and wraps them with the root. bind() stops at the first id it cannot find and throws a
 * NullPointerException naming that resource, so each looked-up field of a returned binding is
 * non-null.
 */
package cn.com.elradex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.elradex.home.R;

public final class HomeCardInterestsItemLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;


    @NonNull
    public final ImageView imageViewBg;

    @NonNull
    public final TextView textName;

    public HomeCardInterestsItemLayoutBinding(@NonNull ConstraintLayout rootView,
         @NonNull ImageView imageViewBg, @NonNull TextView textName) {
        this.rootView = rootView;
        this.imageViewBg = imageViewBg;
        this.textName = textName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCardInterestsItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false lets the inflater use root only for layout params; attaching happens
        // explicitly below. That requires a non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.home_card_interests_item_layout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeCardInterestsItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the id just
        // searched. For example, if textName is absent, id equals R.id.textName when the message
        // is built.
        missingId: {
            id = R.id.imageViewBg;
            ImageView imageViewBg = rootView.findViewById(id);
            if (imageViewBg == null) {
                break missingId;
            }

            id = R.id.textName;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException instead of the missing-id error.
            return new HomeCardInterestsItemLayoutBinding((ConstraintLayout) rootView, imageViewBg,
                textName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
