/*
 * Maps this module's data-binding layouts to their binding classes for the androidx data binding
 * framework. getDataBinder turns a layout resource id into a small index through layoutIndexes,
 * checks the root view's tag against the one string that layout expects, and builds the matching
 * binding; getLayoutId goes the other way, from tag to layout id, through LayoutIdLookup.
 * collectDependencies lists the mappers of modules this one depends on, and convertBrIdToString
 * resolves binding variable ids through InnerBrLookup. The tables are written only in static
 * initialisers here, so index numbers, switch cases and tag strings must be kept in step.
 */
package cn.com.elradex.live.businiss;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elradex.live.businiss.databinding.ItemTabLayoutTextDotBindingImpl;
import cn.com.elradex.live.businiss.databinding.LiveApplyListItemBindingImpl;
import cn.com.elradex.live.businiss.databinding.LiveEntranceLivesItemBindingImpl;
import cn.com.elradex.live.businiss.databinding.LiveFragmentBlindDateMomentBindingImpl;
import cn.com.elradex.live.businiss.databinding.LiveFragmentCupidtabBindingImpl;
import cn.com.elradex.live.businiss.databinding.LiveInviteItemListFragmentBindingImpl;
import cn.com.elradex.live.businiss.databinding.LiveLabelItemLayoutBindingImpl;
import cn.com.elradex.live.businiss.databinding.LiveLikesItemBindingImpl;
import cn.com.elradex.live.businiss.databinding.LiveMemberInfoGiftItemLayoutBindingImpl;
import cn.com.elradex.live.businiss.databinding.LiveOnlineListItemBindingImpl;
import cn.com.elradex.live.businiss.databinding.LviewVideoFloatBindingImpl;
import cn.com.elradex.live.businiss.databinding.DaltaviaItemLiveDynamicBindingImpl;
import cn.com.elradex.live.businiss.databinding.DaltaviaItemLiveDynamicMsgItemBindingImpl;
import cn.com.elradex.live.businiss.databinding.DaltaviaItemLiveDynamicMsgNoticeBindingImpl;
import cn.com.elradex.live.businiss.databinding.DaltaviaViewCustomAvatarBindingImpl;
import cn.com.elradex.live.businiss.databinding.DaltaviaViewLiveVideoApplyBindingImpl;
import cn.com.elradex.live.businiss.databinding.DaltaviaViewTextLoadingBindingImpl;
import cn.com.elradex.live.businiss.databinding.DaltaviaViewVideoChatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids, values the case numbers 1 to 18 used by getDataBinder's
     * switch; numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout does not belong to this module. The capacity of 18 matches the number of
     * entries.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(18);

    static {
        // Each index here must match one switch case and one LayoutIdLookup entry for the same
        // layout, so adding or removing a layout means changing all three places together.
        layoutIndexes.put(R.layout.item_tab_layout_text_dot, 1);
        layoutIndexes.put(R.layout.live_apply_list_item, 2);
        layoutIndexes.put(R.layout.live_entrance_lives_item, 3);
        layoutIndexes.put(R.layout.live_fragment_blind_date_moment, 4);
        layoutIndexes.put(R.layout.live_fragment_cupidtab, 5);
        layoutIndexes.put(R.layout.live_invite_item_list_fragment, 6);
        layoutIndexes.put(R.layout.live_label_item_layout, 7);
        layoutIndexes.put(R.layout.live_likes_item, 8);
        layoutIndexes.put(R.layout.live_member_info_gift_item_layout, 9);
        layoutIndexes.put(R.layout.live_online_list_item, 10);
        layoutIndexes.put(R.layout.lview_video_float, 11);
        layoutIndexes.put(R.layout.daltavia_item_live_dynamic, 12);
        layoutIndexes.put(R.layout.daltavia_item_live_dynamic_msg_item, 13);
        layoutIndexes.put(R.layout.daltavia_item_live_dynamic_msg_notice, 14);
        layoutIndexes.put(R.layout.daltavia_view_custom_avatar, 15);
        layoutIndexes.put(R.layout.daltavia_view_live_video_apply, 16);
        layoutIndexes.put(R.layout.daltavia_view_text_loading, 17);
        layoutIndexes.put(R.layout.daltavia_view_video_chat, 18);
    }

    /**
     * Returns a fresh list of the 16 mappers of dependent modules, including the androidx base
     * adapters one, so the framework can look up layouts this mapper does not know; the initial
     * capacity matches the number of adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cn.com.elradex.live.common.DataBinderMapperImpl());
        result.add(new cn.com.elradex.live.im.DataBinderMapperImpl());
        result.add(new cn.com.elradex.live.rtc.DataBinderMapperImpl());
        result.add(new cn.com.elradex.member.DataBinderMapperImpl());
        result.add(new com.faceunity.faceunitylibrary.DataBinderMapperImpl());
        result.add(new com.daltavia.business.gift.api.DataBinderMapperImpl());
        result.add(new com.daltavia.business.gift.common.DataBinderMapperImpl());
        result.add(new com.daltavia.business.gift.download.DataBinderMapperImpl());
        result.add(new com.daltavia.business.gift.effect.DataBinderMapperImpl());
        result.add(new com.daltavia.business.gift.view.panel.DataBinderMapperImpl());
        result.add(new com.daltavia.core.common.DataBinderMapperImpl());
        result.add(new com.daltavia.core.im.DataBinderMapperImpl());
        result.add(new com.daltavia.core.permission.DataBinderMapperImpl());
        result.add(new com.daltavia.core.uikit.DataBinderMapperImpl());
        result.add(new com.daltavia.sdk.analysis.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated root view. Example: layoutId
     * R.layout.live_likes_item gives index 8, the tag must then equal "layout/live_likes_item_0",
     * and a LiveLikesItemBindingImpl is returned; a layout id missing from layoutIndexes gives 0
     * and the method returns null so another mapper can handle it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout whose view has no tag throws a RuntimeException instead of returning
            // null, since the tag is the only check that the view really came from that layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case accepts exactly one tag string, the layout name written as
            // "layout/<name>_0"; any other tag throws IllegalArgumentException naming the layout
            // and the tag received.
            switch (localizedLayoutId) {
                case 1: {
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match and reaches the throw below.
                    if ("layout/item_tab_layout_text_dot_0".equals(tag)) {
                        return new ItemTabLayoutTextDotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tab_layout_text_dot is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/live_apply_list_item_0".equals(tag)) {
                        return new LiveApplyListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_apply_list_item is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/live_entrance_lives_item_0".equals(tag)) {
                        return new LiveEntranceLivesItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_entrance_lives_item is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/live_fragment_blind_date_moment_0".equals(tag)) {
                        return new LiveFragmentBlindDateMomentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_fragment_blind_date_moment is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/live_fragment_cupidtab_0".equals(tag)) {
                        return new LiveFragmentCupidtabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_fragment_cupidtab is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/live_invite_item_list_fragment_0".equals(tag)) {
                        return new LiveInviteItemListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_invite_item_list_fragment is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/live_label_item_layout_0".equals(tag)) {
                        return new LiveLabelItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_label_item_layout is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/live_likes_item_0".equals(tag)) {
                        return new LiveLikesItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_likes_item is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/live_member_info_gift_item_layout_0".equals(tag)) {
                        return new LiveMemberInfoGiftItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_member_info_gift_item_layout is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/live_online_list_item_0".equals(tag)) {
                        return new LiveOnlineListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for live_online_list_item is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/lview_video_float_0".equals(tag)) {
                        return new LviewVideoFloatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lview_video_float is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/daltavia_item_live_dynamic_0".equals(tag)) {
                        return new DaltaviaItemLiveDynamicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for daltavia_item_live_dynamic is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/daltavia_item_live_dynamic_msg_item_0".equals(tag)) {
                        return new DaltaviaItemLiveDynamicMsgItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for daltavia_item_live_dynamic_msg_item is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/daltavia_item_live_dynamic_msg_notice_0".equals(tag)) {
                        return new DaltaviaItemLiveDynamicMsgNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for daltavia_item_live_dynamic_msg_notice is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/daltavia_view_custom_avatar_0".equals(tag)) {
                        return new DaltaviaViewCustomAvatarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for daltavia_view_custom_avatar is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/daltavia_view_live_video_apply_0".equals(tag)) {
                        return new DaltaviaViewLiveVideoApplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for daltavia_view_live_video_apply is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/daltavia_view_text_loading_0".equals(tag)) {
                        return new DaltaviaViewTextLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for daltavia_view_text_loading is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/daltavia_view_video_chat_0".equals(tag)) {
                        return new DaltaviaViewVideoChatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for daltavia_view_video_chat is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIndexes; indices 1 to 18 all either
        // return or throw inside the switch.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its layout resource id, for example
     * "layout/live_likes_item_0" gives R.layout.live_likes_item; a null or unknown tag gives 0,
     * the same not-found value layoutIndexes uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map yields null for an unknown tag, so the Integer is unboxed only after the null
        // check to avoid a NullPointerException.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for layouts whose inflation yields several root views; only the first view's tag is
     * checked. No case builds a binding here, so the result is null for every input, but a known
     * layout whose first view has no tag still throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read, which would otherwise fail on
        // an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Resolves a binding variable id to its name; only id 0 is registered, as "_all", and
     * SparseArray.get returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Table from binding variable ids to their names, holding the single entry for id 0.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag-to-layout-id table read by getLayoutId; it holds the same 18 layouts as layoutIndexes,
     * keyed by the tag strings that getDataBinder compares against.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(18);

        static {
            // Each key here must equal, character for character, the tag string in the matching
            // getDataBinder case, or the two directions of lookup disagree about which layout a
            // view belongs to.
            layoutIds.put("layout/item_tab_layout_text_dot_0", R.layout.item_tab_layout_text_dot);
            layoutIds.put("layout/live_apply_list_item_0", R.layout.live_apply_list_item);
            layoutIds.put("layout/live_entrance_lives_item_0", R.layout.live_entrance_lives_item);
            layoutIds.put("layout/live_fragment_blind_date_moment_0", R.layout.live_fragment_blind_date_moment);
            layoutIds.put("layout/live_fragment_cupidtab_0", R.layout.live_fragment_cupidtab);
            layoutIds.put("layout/live_invite_item_list_fragment_0", R.layout.live_invite_item_list_fragment);
            layoutIds.put("layout/live_label_item_layout_0", R.layout.live_label_item_layout);
            layoutIds.put("layout/live_likes_item_0", R.layout.live_likes_item);
            layoutIds.put("layout/live_member_info_gift_item_layout_0", R.layout.live_member_info_gift_item_layout);
            layoutIds.put("layout/live_online_list_item_0", R.layout.live_online_list_item);
            layoutIds.put("layout/lview_video_float_0", R.layout.lview_video_float);
            layoutIds.put("layout/daltavia_item_live_dynamic_0", R.layout.daltavia_item_live_dynamic);
            layoutIds.put("layout/daltavia_item_live_dynamic_msg_item_0", R.layout.daltavia_item_live_dynamic_msg_item);
            layoutIds.put("layout/daltavia_item_live_dynamic_msg_notice_0", R.layout.daltavia_item_live_dynamic_msg_notice);
            layoutIds.put("layout/daltavia_view_custom_avatar_0", R.layout.daltavia_view_custom_avatar);
            layoutIds.put("layout/daltavia_view_live_video_apply_0", R.layout.daltavia_view_live_video_apply);
            layoutIds.put("layout/daltavia_view_text_loading_0", R.layout.daltavia_view_text_loading);
            layoutIds.put("layout/daltavia_view_video_chat_0", R.layout.daltavia_view_video_chat);
        }
    }
}
