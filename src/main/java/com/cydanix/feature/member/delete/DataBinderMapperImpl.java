/*
 * Serves as this module's data binding mapper, though it registers no layouts of its own:
 * viewTagFlags and LayoutIds.layoutIds start empty, and BrIds.brNames holds only id 0. The
 * framework turns a tag into a layout id with getLayoutId, then asks getDataBinder for a binding,
 * and also consults the mappers returned by collectDependencies. Both getDataBinder overloads here
 * end in null, so any binding has to come from those dependency mappers.
 */
package com.cydanix.feature.member.delete;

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

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id except 0, because brNames holds only the entry added in the
        // BrIds static block.
        return BrIds.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, and viewTagFlags is empty, so id is 0
        // here and the tag check is skipped. An untagged view would only throw once some layout
        // had a positive flag.
        final int id = viewTagFlags.get(layoutId);
        if (id > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists sixteen mappers, which matches the initial capacity. Each call builds new
        // instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.com.elradex.login.captcha.DataBinderMapperImpl());
        result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.cydanix.member.common.DataBinderMapperImpl());
        result.add(new com.cydanix.widget.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.member.DataBinderMapperImpl());
        result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns before views[0] is read, so no index error can occur.
        if(views == null || views.length == 0)
            return null;

        final int id = viewTagFlags.get(layoutId);
        if(id <= 0)
            return null;

        if(views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. Otherwise a tag missing from layoutIds
        // also yields 0, and with the map empty that is the result for every tag.
        if(tag == null)
            return 0;

        HashMap<String, Integer> tmpMap = LayoutIds.layoutIds;
        Integer tmpInt = tmpMap.get(tag);

        return (tmpInt != null) ? tmpInt : 0;
    }

    public static final SparseIntArray viewTagFlags = new SparseIntArray(0);

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    public static class BrIds {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }
}
