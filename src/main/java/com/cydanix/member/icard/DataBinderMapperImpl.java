/*
 * Data-binding mapper for the icard module, which maps two data-bound layouts to their binding
 * classes. bindingIds gives create_layout the local index 1 and use_layout the index 2.
 * getDataBinder(View) switches on that index and checks the root view's tag before building
 * ICardLayoutFragmentCreateBindingImpl or ICardLayoutFragmentUseBindingImpl. LayoutIds maps the
 * same tag strings back to layout ids for getLayoutId. collectDependencies lists the other
 * modules' mappers, so bindings defined there stay reachable.
 */
package com.cydanix.member.icard;

import com.cydanix.member.icard.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to local binding indices.
    public static final SparseIntArray bindingIds = new SparseIntArray(2);

    static {
        bindingIds.put(R.layout.create_layout, 1);
        bindingIds.put(R.layout.use_layout, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 20 equals the count of mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(20);

        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.teetee.core.uikit.picker.DataBinderMapperImpl());
        arrayList.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
        arrayList.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        arrayList.add(new com.cydanix.member.common.DataBinderMapperImpl());
        arrayList.add(new com.cydanix.member.ttcard.DataBinderMapperImpl());
        arrayList.add(new com.cydanix.utils.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.log.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.network.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.member.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.feature.update.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, so any other id returns null.
        String tmpVal = BrIds.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.use_layout resolves to 2 and reaches case 2. Any other layout id
        // resolves to 0 and returns null at the end.
        int localizedLayoutId = bindingIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A tag is required because it names the layout variant. A registered layout whose
            // root view has no tag throws a RuntimeException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case  1: {
                        // The tag must equal this exact string. Any other value, including another
                        // variant suffix, raises an IllegalArgumentException that reports the
                        // received tag.
                        if ("layout/i_card_layout_fragment_create_0".equals(tag)) {
                            return new com.cydanix.member.icard.databinding.ICardLayoutFragmentCreateBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for i_card_layout_fragment_create is invalid. Received: " + tag);
                    }
                    case  2: {
                        if ("layout/i_card_layout_fragment_use_0".equals(tag)) {
                            // Same rule as case 1, applied to the use layout's tag.
                            return new com.cydanix.member.icard.databinding.ICardLayoutFragmentUseBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for i_card_layout_fragment_use is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached only for layouts absent from bindingIds. The switch has no default, so an index
        // other than 1 or 2 would also fall through to null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        // Unknown tags map to 0 instead of unboxing a null Integer.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = bindingIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. Even for index 1 or 2, this overload returns
            // null once the check passes.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    public static class LayoutIds {
        /**
         * The keys are the same tag strings that getDataBinder accepts. For example,
         * getLayoutId("layout/i_card_layout_fragment_use_0") gives R.layout.use_layout.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(2);
        static {
            layoutIdMap.put("layout/i_card_layout_fragment_create_0", R.layout.create_layout);
            layoutIdMap.put("layout/i_card_layout_fragment_use_0", R.layout.use_layout);
        }
    }
}
