/*
 * Routes data-binding lookups for this module's two data-bound dialog layouts. A layout resource
 * id is turned into a small index through layoutIds, and getDataBinder checks the root view's tag
 * string before building the matching Impl binding. LayoutIdLookup handles the reverse path, from
 * a tag string back to a layout id, and BrIdLookup turns binding variable ids into names. Layouts
 * this module does not know yield null or 0. collectDependencies gives the data binding runtime
 * the mappers of other modules so it can ask them instead.
 */
package cn.com.elradex.login.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.login.common.databinding.LoginDialogPrivacyHintBindingImpl;
import cn.com.elradex.login.common.databinding.LoginDialogPrivacyProtocolUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.com.elradex.login.common.R;
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used in getDataBinder.
    public static final SparseIntArray layoutIds;

    /**
     * Only id 0 is registered, as "_all". convertBrIdToString returns null for any other id,
     * because SparseArray.get yields null on a missing key.
     */
    public static class BrIdLookup {
        public static final SparseArray<String> brNames;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            brNames = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    /**
     * Keys use the same "layout/<name>_0" tag strings that getDataBinder compares against, so the
     * two must stay in step.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdByName;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(2);
            layoutIdByName = hashMap;
            hashMap.put("layout/login_dialog_privacy_hint_0", Integer.valueOf(R.layout.login_dialog_privacy_hint));
            hashMap.put("layout/login_dialog_privacy_protocol_update_0", Integer.valueOf(R.layout.login_dialog_privacy_protocol_update));
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        // Indices start at 1 because SparseIntArray.get returns 0 for an unknown key, and
        // getDataBinder treats 0 as a layout this module does not own.
        sparseIntArray.put(R.layout.login_dialog_privacy_hint, 1);
        sparseIntArray.put(R.layout.login_dialog_privacy_protocol_update, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Passing R.layout.login_dialog_privacy_protocol_update gives 2; a layout from another
        // module gives 0 and falls through to return null.
        int currentLayoutId = layoutIds.get(layoutId);
        if (currentLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                if (currentLayoutId == 1) {
                    // A tag that differs from the expected string is rejected with
                    // IllegalArgumentException rather than bound to the wrong view set.
                    if ("layout/login_dialog_privacy_hint_0".equals(tag)) {
                        return new LoginDialogPrivacyHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_dialog_privacy_hint is invalid. Received: " + tag);
                } else if (currentLayoutId == 2) {
                    if ("layout/login_dialog_privacy_protocol_update_0".equals(tag)) {
                        return new LoginDialogPrivacyProtocolUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_dialog_privacy_protocol_update is invalid. Received: " + tag);
                }
            } else {
                // A known layout whose root has no tag cannot be checked, so this fails hard
                // instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Null lets the caller go on to the dependency mappers.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This is the multi-root variant. It either throws when the first view is untagged or
        // returns null, so no binding is ever created here.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or an unregistered tag gives 0.
        if (tag == null || (tmpVal = LayoutIdLookup.layoutIdByName.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return BrIdLookup.brNames.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The list holds fourteen mappers from other modules and libraries, starting with the data
        // binding base adapters mapper; the capacity matches the number added.
        ArrayList<DataBinderMapper> result = new ArrayList<>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
        result.add(new com.cydanix.feature.config.config_api.DataBinderMapperImpl());
        result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
        result.add(new com.daltavia.base.common.DataBinderMapperImpl());
        result.add(new com.daltavia.base.log.DataBinderMapperImpl());
        result.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        result.add(new com.daltavia.base.network.DataBinderMapperImpl());
        result.add(new com.daltavia.base.storage.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        result.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return result;
    }
}
