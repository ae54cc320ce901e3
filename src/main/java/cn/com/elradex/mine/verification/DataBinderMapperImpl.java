/*
 * Maps this module's three layouts to their binding classes. getDataBinder translates a layout
 * resource id through sLayoutIds into a local number from 1 to 3, checks the root view's tag
 * against the expected tag string, and builds the matching binding. getLayoutId goes the other
 * way, from a tag to a resource id, through LayoutIds. collectDependencies lists the mappers of
 * other modules so that layouts this mapper does not know can be resolved by them. BrNames names
 * variable ids, and only id 0 is present.
 */
package cn.com.elradex.mine.verification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.mine.verification.databinding.FragmentAuthCenterBindingImpl;
import cn.com.elradex.mine.verification.databinding.FragmentAuthRealNameBindingImpl;
import cn.com.elradex.mine.verification.databinding.FragmentChatAuthRealNameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Values are the local numbers used by the switch in getDataBinder, not resource ids; capacity
     * 3 matches the three entries.
     */
    public static final SparseIntArray sLayoutIds = new SparseIntArray(3);

    static {
        sLayoutIds.put(R.layout.fragment_auth_center, 1);
        sLayoutIds.put(R.layout.fragment_auth_real_name, 2);
        sLayoutIds.put(R.layout.fragment_chat_auth_real_name, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.com.elradex.member.DataBinderMapperImpl());
        result.add(new cn.com.elradex.mine.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so a layout from another module gives 0
        // here and the method falls through to return null.
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag cannot be matched to a binding, so
            // this throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only the exact tag string that LayoutIds maps to this layout is accepted;
                    // any other tag throws below.
                    if ("layout/fragment_auth_center_0".equals(tag)) {
                        return new FragmentAuthCenterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for fragment_auth_center is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/fragment_auth_real_name_0".equals(tag)) {
                        return new FragmentAuthRealNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for fragment_auth_real_name is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_chat_auth_real_name_0".equals(tag)) {
                        return new FragmentChatAuthRealNameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for fragment_chat_auth_real_name is invalid. Received: "
                                    + tag);
                }
            }
        }
        // A null result means this mapper does not handle the given layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is treated the same as an unknown tag and yields 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.ids.get(tag);
        // Unboxing a null Integer would throw, so a missing key is turned into 0 explicitly.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // The multi-root overload checks only the first view's tag. It returns null even for the
        // three known layouts, because none of these bindings is built from a view array here.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class BrNames {

        /**
         * Only id 0 is named, so convertBrIdToString returns null for any other id.
         */
        public static final SparseArray<String> names = new SparseArray<String>(1);

        static {
            names.put(0, "_all");
        }
    }

    public static class LayoutIds {

        /**
         * The keys are the same tag strings that getDataBinder compares against, and each is
         * paired with its layout resource id.
         */
        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(3);

        static {
            ids.put("layout/fragment_auth_center_0", R.layout.fragment_auth_center);
            ids.put("layout/fragment_auth_real_name_0", R.layout.fragment_auth_real_name);
            ids.put("layout/fragment_chat_auth_real_name_0", R.layout.fragment_chat_auth_real_name);
        }
    }
}
