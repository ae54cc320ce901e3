/*
 * Lists the songs for one tag page by page, choosing between two request paths, and lets a tap
 * start a song download whose progress is drawn into the list. The view is inflated once and kept,
 * the first page is requested immediately, and later pages are requested when the load-more
 * wrapper asks. The shared mState flag gates every request: 0 allows loading, 3 marks an empty
 * page, and 4 marks a failed or null answer. Once mState is 3 or 4, no request is sent until the
 * reload button resets it to 0. pageNum only advances in the load-more listener.
 */
package im.zego.ktv.chorus.ktvroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltavia.core.common.api.ApiResult;
import com.daltavia.core.common.api.ResponseBaseBean;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.custom.EventSongCollectChanged;
import im.zego.ktv.chorus.download.FileDownloadManager;
import im.zego.ktv.chorus.download.impl.FileDownloadStateListener;
import im.zego.ktv.chorus.ktvroom.adapter.SongListContentAdapter;
import im.zego.ktv.chorus.model.ktv.TopSongInfo;
import im.zego.ktv.chorus.protocol.KTVRequestAPI;
import im.zego.ktv.chorus.protocol.KTVSongApi;
import im.zego.ktv.chorus.protocol.ktv.ITopSongCallback;
import im.zego.ktv.chorus.roomlist.adapter.EmptyAndLoadMoreAdapterWrapper;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;
import im.zego.ktv.chorus.utils.ToastUtil;
import im.zego.ktv.chorus.view.KTVLoadMoreView;
import im.zego.ktv.chorus.view.ProcessView;

import app.api4.RetrofitProvider;

import app.common.request.ResponseCallback;

import app.event.bus.EventBusProxy;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 热歌
 */
public class HitSongFragment extends Fragment {

    /**
     * Page size passed to both loaders as their pageSize argument.
     */
    private static final int PAGE_NUM = 10;

    private View view;
    private RecyclerView mSongListContent;
    private SongListContentAdapter mSongListContentAdapter;
    private EmptyAndLoadMoreAdapterWrapper mAdapterWrapper;
    private KTVLoadMoreView mLoadMoreView;
    private ProcessView mProcessView;
    private ConstraintLayout mClLoadBtn;
    private TextView mTvReloading;

    /**
     * One-based page index sent with each request; loadNoneData treats 1 as the first page.
     */
    private int pageNum = 1;
    private int mState = 0; // 0: 初始加载
    /**
     * Tag used when setContext has not been called before the first load.
     */
    private String tagId = "1084";
    private int position = 0;
    /**
     * When true, loadData uses the Retrofit custom-tag endpoint instead of KTVRequestAPI.
     */
    private boolean isCustom = false;
    /**
     * Last response from the custom endpoint; once it reports no more songs,
     * customGetSongListCategory stops without sending a request.
     */
    private TopSongInfo lastTopSongInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so collect-state events reach the
        // fragment for its whole life, not only while its view exists.
        EventBusProxy.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across view recreations. Setup and the first load therefore
        // run once per fragment instance, and the loaded rows survive.
        if (view == null) {
            view = inflater.inflate(R.layout.chorus_fragment_song, container, false);
            initView(view);
            initRecycleView();
            loadData();
        }
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the download listeners registered for this activity, so their callbacks no longer
        // reach this fragment's adapter.
        FileDownloadManager.getInstance().unRegisterDownloadListener(getActivity());
        EventBusProxy.unregister(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Relies on initRecycleView having run in onCreateView. Shows the spinner when no songs
        // are loaded and the first-page reload button is hidden.
        if(mSongListContentAdapter.getmData().size()==0&&mClLoadBtn.getVisibility()==View.GONE){
            loading();
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private void initRecycleView(){
        mSongListContentAdapter = new SongListContentAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) mSongListContent.getItemAnimator()).setSupportsChangeAnimations(false);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.chorus_search_song_empty, mSongListContent, false);
        // Retries with the current pageNum. The spinner is shown, and mState is reset to 0 so the
        // loader's gate lets the request through again.
        mTvReloading.setOnClickListener(v -> {
            loading();
            mState = 0;
            loadData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLoadMoreView = new KTVLoadMoreView(getContext());
        // The wrapper adds the empty view and the load-more footer around the song adapter, so
        // list-wide notifications go to the wrapper rather than the inner adapter.
        mAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mSongListContentAdapter);
        mAdapterWrapper.setEmptyView(emptyView);
        mAdapterWrapper.setLoadMoreView(mLoadMoreView);
        mSongListContent.setAdapter(mAdapterWrapper);

        mAdapterWrapper.setOnLoadMoreListener(new EmptyAndLoadMoreAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // States 3 and 4 stop here. State 0 raises pageNum and calls loadData.
                if (mState == 3 || mState == 4) {
                    mLoadMoreView.showFinish();
                } else {
                    pageNum += 1;
                    mLoadMoreView.showLoading();
                    loadData();
                }
            }
        });
        mSongListContentAdapter.setOnSongItemClickListener(new SongListContentAdapter.OnSongItemClickListener() {
            @Override
            public void onClick(TopSongInfo.SongsDTO bean) {
                final String songId = bean.getSongId();
                // 下载歌曲文件
                FileDownloadManager.getInstance().downloadFileForOrder(getActivity(), songId);
                registerDownloadProgress(bean);
            }
        });
    }

    private void initView(View view) {
        mSongListContent = view.findViewById(R.id.song_list_content);
        mClLoadBtn = view.findViewById(R.id.cl_load_btn);
        mTvReloading = view.findViewById(R.id.tv_reloading);
        mProcessView = new ProcessView(getActivity());
    }

    public void setContext(int position, String tagId, boolean isCustom){
        this.position = position;
        this.tagId = tagId;
        this.isCustom = isCustom;
    }
    private void loadData(){
        // Both loaders send pageNum and PAGE_NUM and handle mState and the footer the same way.
        if(!isCustom){
            gainSongListCategory(tagId,pageNum,PAGE_NUM);
        }else {
            customGetSongListCategory(tagId,pageNum,PAGE_NUM);
        }
    }

    /**
     * Only an empty or failed first page shows the reload button; later pages end with just the
     * finished footer.
     */
    private void loadNoneData(){
        if (pageNum == 1) {
            mClLoadBtn.setVisibility(View.VISIBLE);
        }
    }

    private void loading(){
        // The spinner is attached to the list's root view and cannot be cancelled by the user;
        // each response path dismisses it.
        if(mProcessView!=null)
            mProcessView.setIsShowShade(false).setCancelable(false).show(((ViewGroup) mSongListContent.getRootView()));
    }

    private void registerDownloadProgress(TopSongInfo.SongsDTO bean) {
        final String songId = bean.getSongId();

        // Progress and state are forwarded to the adapter together with the song ID and the
        // RecyclerView, so the matching row can be updated.
        FileDownloadManager.getInstance().registerDownloadListener(getActivity(), songId, new FileDownloadStateListener() {
            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(songId, state, mSongListContent);
                // Only LOAD_COMPLETE and LOADING are written to the bean; other states update the
                // row but leave the bean's stored state unchanged.
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE) {
                    bean.setLoadState(state.value());
                } else if (state == ZGKTVSongLoadState.LOADING) {
                    // A repeated LOADING event is not written again when the bean already holds
                    // that state.
                    if (bean.getLoadState() == ZGKTVSongLoadState.LOADING.value()) return;
                    bean.setLoadState(state.value());
                }
            }
        });
    }

    public void customGetSongListCategory(String tagId, int pageNo, int pageSize){
        // If the previous response reported no more songs, the spinner is closed and the footer
        // finished without a network call.
        if(lastTopSongInfo!=null&&!lastTopSongInfo.getHasMore()){
            if(mProcessView!=null)
                mProcessView.dismiss();
            mLoadMoreView.showFinish();
            return;
        }
        if(mState==0){
            RetrofitProvider.INSTANCE.getInstanceForClass(KTVSongApi.class).getCustomSongListByTag(tagId,pageNo)
                    .enqueue(new ResponseCallback<TopSongInfo>() {
                        @Override
                        public void onSuccess(@NonNull Call<ResponseBaseBean<TopSongInfo>> call, @Nullable TopSongInfo response) {
                            if(mProcessView!=null)
                                mProcessView.dismiss();
                            // Stored even when null; a null value never blocks a later call
                            // through the hasMore check above.
                            lastTopSongInfo = response;
                            if(response!=null && response.getSongs()!=null){
                                // An empty page sets state 3 and still reaches addData with the
                                // empty list, which adds no rows.
                                if(response.getSongs().size()==0){
                                    mState = 3;
                                    mLoadMoreView.showFinish();
                                    loadNoneData();
                                }else {
                                    mState = 0;
                                    mClLoadBtn.setVisibility(View.GONE);
                                }
                                // Songs already downloading from an earlier tap get a fresh
                                // listener so their new rows keep showing progress. This step is
                                // skipped while the fragment has no activity.
                                if(getActivity()!=null){
                                    for (TopSongInfo.SongsDTO info:response.getSongs()){
                                        if(FileDownloadManager.getInstance().isDownloading(info.getSongId())){
                                            registerDownloadProgress(info);
                                        }
                                    }
                                }

                                mSongListContentAdapter.addData(response.getSongs());
                                // The wrapper is notified because it also owns the empty-view and
                                // footer rows.
                                mAdapterWrapper.notifyDataSetChanged();
                            }else{
                                // A null body or a null song list is treated the same as a failed
                                // request.
                                mState = 4;
                                mLoadMoreView.showFinish();
                                loadNoneData();
                            }
                        }

                        @Override
                        public void onFail(@NonNull Call<ResponseBaseBean<TopSongInfo>> call, @NonNull Throwable error) {
                            if(mProcessView!=null)
                                mProcessView.dismiss();
                            // A network failure and an API error end the same way: state 4, the
                            // finished footer, and the reload button if this was page 1.
                            mState = 4;
                            mLoadMoreView.showFinish();
                            loadNoneData();
                        }

                        @Override
                        public void onError(@NonNull Call<ResponseBaseBean<TopSongInfo>> call, @Nullable ApiResult error) {
                            if(mProcessView!=null)
                                mProcessView.dismiss();
                            mState = 4;
                            mLoadMoreView.showFinish();
                            loadNoneData();
                        }
                    });
        }
    }

    public void gainSongListCategory(String tagId, int pageNo, int pageSize){
        if(mState==0){
            KTVRequestAPI.getSongListByTag(tagId,pageNo, new ITopSongCallback<TopSongInfo>() {
                @Override
                public void onTopSong( int errorCode, TopSongInfo data) {
                    if(mProcessView!=null)
                        mProcessView.dismiss();
                    // Zero is the only code treated as success; any other code sets state 4.
                    if(errorCode==0){
                        if(data!=null && data.getSongs()!=null){
                            if(data.getSongs().size()==0){
                                mState = 3;
                                mLoadMoreView.showFinish();
                                loadNoneData();
                            }else {
                                mState = 0;
                                mClLoadBtn.setVisibility(View.GONE);
                            }
                            if(getActivity()!=null){
                                for (TopSongInfo.SongsDTO info:data.getSongs()){
                                    if(FileDownloadManager.getInstance().isDownloading(info.getSongId())){
                                        registerDownloadProgress(info);
                                    }
                                }
                            }

                            mSongListContentAdapter.addData(data.getSongs());
                            mAdapterWrapper.notifyDataSetChanged();
                        }else{
                            mState = 4;
                            mLoadMoreView.showFinish();
                            loadNoneData();
                        }
                    }else{
                        // Code -2 additionally shows the fail_network warning toast.
                        if(errorCode==-2){
                            ToastUtil.showWarnToast(R.string.fail_network);
                        }
                        mState = 4;
                        mLoadMoreView.showFinish();
                        loadNoneData();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSongCollectStateChanged(EventSongCollectChanged changed) {
        if (changed == null) {
            return;
        }
        if (mAdapterWrapper != null) {
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras, so view models created through the default factory receive nothing
        // from this fragment, such as its arguments.
        return CreationExtras.Empty.INSTANCE;
    }
}
