/*
 * Binds the fragment_layout_room_list_wrapper layout, a FrameLayout root holding a recycler view
 * and a view pager. inflate builds the tree and always passes it to bind. bind looks up the two
 * children in order and throws a NullPointerException naming the first missing id, so a returned
 * binding always has both.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import com.cydanix.feature.echo.echo_api.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;


public final class FragmentLayoutRoomListWrapperBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager viewPager;

    public FragmentLayoutRoomListWrapperBinding(@NonNull FrameLayout rootLayout,
        @NonNull RecyclerView recyclerView, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentLayoutRoomListWrapperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand afterwards; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_layout_room_list_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLayoutRoomListWrapperBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // If wrapperRecyclerView is found but viewPager is not, id is R.id.viewPager when the
        // break runs, and that name goes into the exception.
        missingId: {
            id = R.id.wrapperRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout and runs only after both
            // lookups succeed.
            return new FragmentLayoutRoomListWrapperBinding((FrameLayout) rootView, recyclerView,
                viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
