/*
 * Resolves data-binding classes for the four fragment layouts of this module and lists other
 * modules' mappers that are consulted too. A layout's root view carries a tag string:
 * LayoutIdLookup turns that tag into a layout resource id, layoutIndexById turns the resource id
 * into a small index, and getDataBinder switches on that index, checks the tag again and
 * constructs the matching BindingImpl. BrIdNames supplies names for bindable ids, and only id 0
 * exists here. All tables are static and filled once when their class loads, so every instance
 * shares them.
 */
package com.cydanix.member.edit;

import com.cydanix.member.edit.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.edit.databinding.FragmentEditNicknameBindingImpl;
import com.cydanix.member.edit.databinding.FragmentEditProfileBindingImpl;
import com.cydanix.member.edit.databinding.FragmentMemberEditInfoBindingImpl;
import com.cydanix.member.edit.databinding.FragmentPictureSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static class LayoutIdLookup {
        /**
         * Keys are the exact root tag strings that getDataBinder also compares against, so a new
         * layout needs an entry here, a branch there and an index in layoutIndexById.
         */
        public static final HashMap<String, Integer> layoutIdByTag;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(4);
            layoutIdByTag = hashMap;
            hashMap.put("layout/fragment_edit_nickname_0", Integer.valueOf(R.layout.fragment_edit_nickname));
            hashMap.put("layout/fragment_edit_profile_0", Integer.valueOf(R.layout.fragment_edit_profile));
            hashMap.put("layout/fragment_member_edit_info_0", Integer.valueOf(R.layout.fragment_member_edit_info));
            hashMap.put("layout/fragment_picture_selector_0", Integer.valueOf(R.layout.fragment_picture_selector));
        }
    }

    public static class BrIdNames {
        /**
         * Only id 0, named "_all", is registered, so convertBrIdToString returns null for any
         * other id.
         */
        public static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            brIdNames = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    // Maps layout resource ids to the internal binding index used in getDataBinder
    public static final SparseIntArray layoutIndexById = new SparseIntArray(4);

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
        // a layout this module does not own.
        layoutIndexById.put(R.layout.fragment_edit_nickname, 1);
        layoutIndexById.put(R.layout.fragment_edit_profile, 2);
        layoutIndexById.put(R.layout.fragment_member_edit_info, 3);
        layoutIndexById.put(R.layout.fragment_picture_selector, 4);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list is built on every call; its capacity of 19 equals the number of mappers
        // added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(19);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.teetee.core.uikit.picker.DataBinderMapperImpl());
        arrayList.add(new com.cydanix.core.common.data.DataBinderMapperImpl());
        arrayList.add(new com.cydanix.dress_up_mall.DataBinderMapperImpl());
        arrayList.add(new com.cydanix.member.common.DataBinderMapperImpl());
        arrayList.add(new com.yalantis.ucrop.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.log.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.media.imageloader.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.base.network.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.business.gift.download.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.common.bean.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.member.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.navigation.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.core.uikit.selector.DataBinderMapperImpl());
        arrayList.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // For example, localId 0 yields "_all" and localId 5 yields null.
        return BrIdNames.brIdNames.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId gives 0, which skips to the final return null, so this mapper
        // declines the layout.
        int internalId = layoutIndexById.get(layoutId);
        if (internalId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked and ends in the
            // RuntimeException below instead of a null return.
            if (tag != null) {
                if (internalId == 1) {
                    // The tag must match this layout's own tag exactly.
                    // R.layout.fragment_edit_nickname paired with "layout/fragment_edit_profile_0"
                    // throws instead of binding the wrong class.
                    if ("layout/fragment_edit_nickname_0".equals(tag)) {
                        return new FragmentEditNicknameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_nickname is invalid. Received: " + tag);
                } else if (internalId == 2) {
                    if ("layout/fragment_edit_profile_0".equals(tag)) {
                        return new FragmentEditProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
                } else if (internalId == 3) {
                    if ("layout/fragment_member_edit_info_0".equals(tag)) {
                        return new FragmentMemberEditInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_edit_info is invalid. Received: " + tag);
                } else if (internalId == 4) {
                    if ("layout/fragment_picture_selector_0".equals(tag)) {
                        return new FragmentPictureSelectorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_picture_selector is invalid. Received: " + tag);
                } else {
                    // With indexes limited to 1 through 4 this branch is not reached, but it keeps
                    // the method total if an index is added without a branch.
                    return null;
                }
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unlisted tag gives 0 instead of throwing; "layout/fragment_edit_nickname_0"
        // gives R.layout.fragment_edit_nickname.
        if (tag == null || (tmpVal = LayoutIdLookup.layoutIdByTag.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload builds no binding. It returns null when the array is null or empty, when
        // the layout is not one of the four, or when the first view has a tag, and it throws only
        // for a known layout whose first view is untagged.
        if (views == null || views.length == 0 || layoutIndexById.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
