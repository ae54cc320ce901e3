/*
 * Maps the selector module's two data-binding layouts, the photo album category and the photo
 * album fragment, to their generated binding classes. A layout resource id is first turned into a
 * local case number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag, of the form
 * "layout/<name>_0", must then match that layout before the matching Impl is built. getLayoutId
 * runs the reverse direction, from such a tag back to the resource id. collectDependencies lists
 * twelve other mappers, which cover layouts from outside this module.
 */
package com.daltavia.core.uikit.selector;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.core.uikit.selector.databinding.YdPhotoAlbumCategoryBindingImpl;
import com.daltavia.core.uikit.selector.databinding.YdPhotoAlbumFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for an unknown id, and
     * the code reads 0 as "not one of ours".
     */
    private static final int LAYOUT_YDPHOTOALBUMCATEGORY = 1;

    private static final int LAYOUT_YDPHOTOALBUMFRAGMENT = 2;

    /**
     * Filled once in the static block below with exactly the two layouts this module binds.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yd_photo_album_category, LAYOUT_YDPHOTOALBUMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yd_photo_album_fragment, LAYOUT_YDPHOTOALBUMFRAGMENT);
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(2);

        static {
            // The keys carry the same "_0" suffix that getDataBinder requires the root tag to
            // have.
            layoutIdsByName.put("layout/yd_photo_album_category_0", R.layout.yd_photo_album_category);
            layoutIdsByName.put("layout/yd_photo_album_fragment_0", R.layout.yd_photo_album_fragment);
        }
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Example: R.layout.yd_photo_album_fragment gives 2, the tag is checked, and
        // YdPhotoAlbumFragmentBindingImpl is built. An id missing from the lookup gives 0, skips
        // the block, and returns null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root with no tag was not inflated as a data-binding layout, so it is rejected
            // instead of being bound.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_YDPHOTOALBUMCATEGORY: {
                    // Calling equals on the literal keeps the comparison safe for any tag object.
                    // A wrong tag on a known layout throws rather than returning null.
                    if ("layout/yd_photo_album_category_0".equals(tag)) {
                        return new YdPhotoAlbumCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for yd_photo_album_category is invalid. Received: " + tag);
                }
                case LAYOUT_YDPHOTOALBUMFRAGMENT: {
                    if ("layout/yd_photo_album_fragment_0".equals(tag)) {
                        return new YdPhotoAlbumFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for yd_photo_album_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. Neither local layout has a multi-view case
            // here, so even a tagged match ends in null.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout/yd_photo_album_category_0" yields R.layout.yd_photo_album_category. Any
        // other string yields 0.
        Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for id 0 and null for any other id.
        return BrIdMap.brIdNames.get(localId);
    }
}
