package im.zego.ktv.chorus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cydanix.feature.config.bean.AppConfiguration;
import com.cydanix.feature.config.bean.KtvTag;

import app.common3.ToastUtils;
import app.config6.ConfigManager;
import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.ktvroom.adapter.SongTypeAdapter;
import im.zego.ktv.chorus.ktvroom.fragment.HitSongFragment;
import im.zego.ktv.chorus.model.SongCategoryBean;
import im.zego.ktv.chorus.model.ktv.KtvTagInfo;
import im.zego.ktv.chorus.protocol.KTVRequestAPI;
import im.zego.ktv.chorus.protocol.ktv.ITagsCallback;

import java.util.ArrayList;
import java.util.List;

public class SongListView extends ConstraintLayout {

    /**
     * Categories from the fetched tags, placed after the custom ones; refilled only on a
     * successful callback.
     */
    List<SongCategoryBean> copyrightCategoryList = new ArrayList<>();
    /**
     * Categories from the configured custom tags, rebuilt on each load and always placed first.
     */
    List<SongCategoryBean> customCategoryList = new ArrayList<>();
    /**
     * Custom categories followed by fetched ones, as shown in the strip; index i here is page i of
     * the ViewPager2.
     */
    List<SongCategoryBean> allCategoryList = new ArrayList<>();

    private RecyclerView mSongType;
    private SongTypeAdapter mSongTypeAdapter;
    private ViewPager2 mViewPager;
    private Fragment mFragment;
    private SongPageAdapter mSongPageAdapter;
    /**
     * Page fragments in the same order as allCategoryList; the page adapter reads this list by
     * position.
     */
    private List<Fragment> dataList;
    private Context context;

    /**
     * Stores the host fragment, which the page adapter and the tag callback need, then loads the
     * category lists and the tags again with it set.
     */
    public void setContext(Fragment fragment) {
        mFragment = fragment;
        loadCustomSongTypes();
        loadSongTypes();
    }


    public SongListView(@NonNull Context context) {
        this(context, null);

    }

    public SongListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Inflates the layout and starts both loads; mFragment is still null here, so the tag callback
     * returns early unless setContext has run by the time it fires.
     */
    public SongListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Serves prebuilt fragments by position, with the count taken from the list it was given,
     * which it keeps by reference.
     */
    public static class SongPageAdapter extends FragmentStateAdapter {
        private List<Fragment> dataList;

        public SongPageAdapter(@NonNull Fragment fragment, List<Fragment> dataList) {
            super(fragment);
            this.dataList = dataList;

        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return dataList.get(position);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

    }

    /**
     * Pairs names and ids from two string-array resources by index; the id array must be at least
     * as long as the name array.
     */
    private List<SongCategoryBean> categoryList() {
        List<SongCategoryBean> list = new ArrayList<>();
        String[] category = getResources().getStringArray(R.array.chorus_category_name);
        String[] category_id = getResources().getStringArray(R.array.chorus_category_id);
        for (int i = 0; i < category.length; i++) {
                String name = category[i];
                String id = category_id[i];
                list.add(new SongCategoryBean().setCategoryName(name).setCategoryId(id));
        }
        return list;
    }

    /**
     * Creates one HitSongFragment per category, passing its page index, category id and a flag
     * that is true for custom categories. For example, with 2 custom and 3 fetched categories, the
     * fetched pages get indexes 2, 3 and 4 with false.
     */
    private void initFragmentList() {
        dataList = new ArrayList<>();
        dataList.clear();
        for (int i = 0; i < customCategoryList.size(); i++) {
            HitSongFragment songFragment = new HitSongFragment();
            songFragment.setContext(i, customCategoryList.get(i).getCategoryId(), true);
            dataList.add(songFragment);
        }
        for (int i = 0; i < copyrightCategoryList.size(); i++) {
            HitSongFragment songFragment = new HitSongFragment();
            songFragment.setContext(i + customCategoryList.size(), copyrightCategoryList.get(i).getCategoryId(), false);
            dataList.add(songFragment);
        }
        // The adapter is hosted by mFragment, which the tag callback has already checked is
        // non-null and added.
        mSongPageAdapter = new SongPageAdapter(mFragment, dataList);
        // Keeps one neighbouring page alive. Swiping is turned off, so only strip taps change the
        // page and the strip selection stays matched to it.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mSongPageAdapter);
        mViewPager.setCurrentItem(0, false);
        mViewPager.setUserInputEnabled(false);
    }


    private void initView() {
        // Inflates with this view as the parent, so the layout's children are attached directly to
        // it.
        View view = View.inflate(context, R.layout.chorus_view_song_list, this);
        mSongType = view.findViewById(R.id.song_type);
        mViewPager = view.findViewById(R.id.mViewPager);

        loadCustomSongTypes();
        loadSongTypes();
    }

    /**
     * A null configuration, score section or tag list leaves the custom list empty. Tags keep
     * their configured order, and duplicates are not removed.
     */
    private void loadCustomSongTypes() {
        customCategoryList.clear();
        AppConfiguration appConfiguration = ConfigManager.getModuleConfigHolder().get();
        if (appConfiguration != null) {
            AppConfiguration.KtvScore ktvConfigBean = appConfiguration.getKtv_score();
            if (ktvConfigBean != null) {
                List<KtvTag> customTageList = ktvConfigBean.getCustom_tags();
                if (customTageList != null && customTageList.size() > 0) {
                    for (int i = 0; i < customTageList.size(); i++) {
                        KtvTag ktvTag = customTageList.get(i);
                        SongCategoryBean song_category_bean = new SongCategoryBean();
                        song_category_bean.setCategoryName(ktvTag.getTag_name());
                        song_category_bean.setCategoryId(ktvTag.getTag_id());
                        customCategoryList.add(song_category_bean);
                    }
                }
            }
        }
    }

    private void loadSongTypes() {
        // The state argument is not read; only tagInfo decides the outcome.
        KTVRequestAPI.getRecommendTags(new ITagsCallback<KtvTagInfo>() {
            @Override
            public void onGetTags(int state, KtvTagInfo tagInfo) {
                // Drops the result when there is no host or it is detached, since building pages
                // needs an attached fragment.
                if (mFragment == null || !mFragment.isAdded()) {
                    return;
                }
                // Shows a short toast and leaves the earlier lists, strip and pages as they were.
                if (tagInfo == null) {
                    ToastUtils.showShortText("未获取到标签，请重新打开");
                    return;
                }
                // Cleared only after the checks pass, so a failed fetch never empties the current
                // categories.
                copyrightCategoryList.clear();
                AppConfiguration config = ConfigManager.getModuleConfigHolder().get();
                if (config!=null){
                    AppConfiguration.KtvScore ktvConfig = config.getKtv_score();
                    if (ktvConfig != null) {
                        List<String> copyrightList = ktvConfig.getCopyright_tab_names();
                        if (copyrightList != null && !copyrightList.isEmpty()) {
                            // Only keep the tags named in the configured copyright tab list, in that order
                            for (String copyrightStr : copyrightList) {
                                for (int i = 0; i < tagInfo.getGroups().size(); i++) {
                                    KtvTagInfo.GroupDto groupDto = tagInfo.getGroups().get(i);
                                    for (int j = 0; j < tagInfo.getGroups().get(i).getTags().size(); j++) {
                                        KtvTagInfo.GroupDto.TagDto tagDto = groupDto.getTags().get(j);
                                        // A configured name that matches tags in several groups
                                        // adds each match, and a name with no match adds nothing.
                                        // For example, config A, B with fetched tags B, A, C
                                        // yields A then B.
                                        if(copyrightStr.equals(tagDto.getTagName())){
                                            SongCategoryBean songCategoryBean = new SongCategoryBean();
                                            songCategoryBean.setCategoryName(tagDto.getTagName());
                                            songCategoryBean.setCategoryId(tagDto.getTagId());
                                            copyrightCategoryList.add(songCategoryBean);
                                        }
                                    }
                                }

                            }
                        }else {
                            for (int i = 0; i < tagInfo.getGroups().size(); i++) {
                                KtvTagInfo.GroupDto groupDto =  tagInfo.getGroups().get(i);
                                for (int j = 0; j < tagInfo.getGroups().get(i).getTags().size(); j++) {
                                    KtvTagInfo.GroupDto.TagDto tagDto = groupDto.getTags().get(j);
                                    SongCategoryBean songCategoryBean = new SongCategoryBean();
                                    songCategoryBean.setCategoryName(tagDto.getTagName());
                                    songCategoryBean.setCategoryId(tagDto.getTagId());
                                    copyrightCategoryList.add(songCategoryBean);
                                }
                            }
                        }
                    } else {
                        // Without a score section, all fetched tags are taken, just as when no
                        // configuration exists at all.
                        for (int i = 0; i < tagInfo.getGroups().size(); i++) {
                            KtvTagInfo.GroupDto groupDto =  tagInfo.getGroups().get(i);
                            for (int j = 0; j < tagInfo.getGroups().get(i).getTags().size(); j++) {
                                KtvTagInfo.GroupDto.TagDto tagDto = groupDto.getTags().get(j);
                                SongCategoryBean songCategoryBean = new SongCategoryBean();
                                songCategoryBean.setCategoryName(tagDto.getTagName());
                                songCategoryBean.setCategoryId(tagDto.getTagId());
                                copyrightCategoryList.add(songCategoryBean);
                            }
                        }
                    }
                }else {
                    for (int i = 0; i < tagInfo.getGroups().size(); i++) {
                        KtvTagInfo.GroupDto groupDto =  tagInfo.getGroups().get(i);
                        for (int j = 0; j < tagInfo.getGroups().get(i).getTags().size(); j++) {
                            KtvTagInfo.GroupDto.TagDto tagDto = groupDto.getTags().get(j);
                            SongCategoryBean songCategoryBean = new SongCategoryBean();
                            songCategoryBean.setCategoryName(tagDto.getTagName());
                            songCategoryBean.setCategoryId(tagDto.getTagId());
                            copyrightCategoryList.add(songCategoryBean);
                        }
                    }
                }

                // Custom categories come first, matching the page order built in initFragmentList.
                allCategoryList.clear();
                allCategoryList.addAll(customCategoryList);
                allCategoryList.addAll(copyrightCategoryList);

                // The strip gets a new layout manager and adapter on every successful callback.
                mSongType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                mSongTypeAdapter = new SongTypeAdapter(getContext(), allCategoryList);
                mSongType.setAdapter(mSongTypeAdapter);
                ViewCompat.setNestedScrollingEnabled(mSongType, false);
                // A tap marks the item and jumps to the page at the same position without
                // animation; this works only because strip and page indexes line up.
                mSongTypeAdapter.setOnItemListener((position, song_category_bean) -> {
                    mSongTypeAdapter.setSelectItem(position);
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position, false);
                    }
                });
                // Pages are built after the strip from the same two lists, so their counts and
                // order match.
                initFragmentList();
            }
        });
    }
    /**
     * Fills the strip from the resource category arrays with the same tap behaviour, but builds no
     * pages.
     */
    private void setSongType() {
        mSongType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSongTypeAdapter = new SongTypeAdapter(getContext(), categoryList());
        mSongType.setAdapter(mSongTypeAdapter);
        ViewCompat.setNestedScrollingEnabled(mSongType, false);
        mSongTypeAdapter.setOnItemListener((position, song_category_bean) -> {
            mSongTypeAdapter.setSelectItem(position);
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position, false);
            }
        });
    }


}
