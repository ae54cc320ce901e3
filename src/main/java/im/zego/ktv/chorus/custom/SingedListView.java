/*
 * A ConstraintLayout that shows the user's already-sung songs as a paged list loaded from
 * KTVSongApi.getCollectOrSingedList. The constructor builds the RecyclerView and requests page 1
 * right away. Reaching the end of the list increments pageNum and requests the next page. Each
 * response appends rows to the adapter and sets mState, and mState decides whether later requests
 * run. Tapping a row starts a download and registers a listener that pushes progress into the
 * adapter. Those listeners are unregistered for this context when the view is detached.
 */
package im.zego.ktv.chorus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltavia.core.common.api.ApiResult;
import com.daltavia.core.common.api.ResponseBaseBean;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.download.FileDownloadManager;
import im.zego.ktv.chorus.download.impl.FileDownloadStateListener;
import im.zego.ktv.chorus.ktvroom.adapter.CustomSongListContentAdapter;
import im.zego.ktv.chorus.model.ktv.NewSongListInfo;
import im.zego.ktv.chorus.protocol.KTVSongApi;
import im.zego.ktv.chorus.roomlist.adapter.EmptyAndLoadMoreAdapterWrapper;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;
import im.zego.ktv.chorus.view.KTVLoadMoreView;
import im.zego.ktv.chorus.view.ProcessView;

import app.api4.RetrofitProvider;

import app.common.request.ResponseCallback;

import retrofit2.Call;

/**
 * @Description: 已唱列表
 */
public class SingedListView extends ConstraintLayout {

    private RecyclerView mSongListContent;
    private CustomSongListContentAdapter mSongListContentAdapter;
    private LinearLayout mClLoadBtn;
    private TextView mTvEmpty;
    private ProcessView mProcessView;
    private EmptyAndLoadMoreAdapterWrapper mAdapterWrapper;
    private KTVLoadMoreView mLoadMoreView;
    /**
     * 1-based page number of the next request. onLoadMore increments it before requesting, and
     * page 1 alone decides whether the empty hint is shown.
     */
    private int pageNum = 1;
    private static final int PAGE_NUM = 10;
    private View view;
    /**
     * Last successful response. Once its hasMore flag is false, requestData stops before making
     * any call.
     */
    private NewSongListInfo lastSongInfo;
    /**
     * DEF lets requests run, LOAD_ALL follows an empty page, and FAIL follows an error or a null
     * response. Only a non-empty success sets it back to DEF, and that needs a request that a
     * non-DEF state blocks, so any other state stays for the life of the view.
     */
    private int mState = DEF;
    private static final int DEF = 0;
    private static final int LOAD_ALL = 3;
    private static final int FAIL = 4;

    public SingedListView(@NonNull Context context) {
        this(context, null);
    }

    public SingedListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingedListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout directly to this view, so the
        // lookups below search inside it.
        View view = View.inflate(context, R.layout.chorus_view_collect_list, this);
        mSongListContent = view.findViewById(R.id.song_list_content);
        mClLoadBtn = view.findViewById(R.id.ll_empty);
        mTvEmpty = view.findViewById(R.id.tv_no_room);
        mProcessView = new ProcessView(context);
        initRecycleView();
        // The first page is requested during construction, so loading starts even before the view
        // is shown.
        loadData();
    }

    private void initRecycleView() {
        mSongListContentAdapter = new CustomSongListContentAdapter(getContext());
        mSongListContentAdapter.setShowCollect(true);
        mSongListContentAdapter.setSingedList(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mSongListContent.getItemAnimator()).setSupportsChangeAnimations(false);
        // Inflated with attachToRoot false because the wrapper adds it as its empty row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chorus_search_song_empty, mSongListContent, false);
        mLoadMoreView = new KTVLoadMoreView(getContext());
        // The adapter is wrapped, so notifications go to mAdapterWrapper, which adds the empty
        // view and the load-more footer around the song rows.
        mAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mSongListContentAdapter);
        mAdapterWrapper.setEmptyView(view);
        mAdapterWrapper.setLoadMoreView(mLoadMoreView);
        mSongListContent.setAdapter(mAdapterWrapper);
        mAdapterWrapper.setOnLoadMoreListener(new EmptyAndLoadMoreAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When everything is loaded, pageNum is left unchanged and only the finished
                // footer is shown.
                if (mState == LOAD_ALL) {
                    mLoadMoreView.showFinish();
                    return;
                }
                // pageNum advances before requestData checks its guards, so a blocked request
                // still moves the counter. For example, after a failure on page 2 the next scroll
                // sets it to 3 without loading anything.
                pageNum++;
                mLoadMoreView.showLoading();
                loadData();
            }
        });
        // The download is queued by song id first, and the listener is registered next so the row
        // can show its progress.
        mSongListContentAdapter.setOnSongItemClickListener(info -> {
            FileDownloadManager instance = FileDownloadManager.getInstance();
            instance.downloadFileForOrder(getContext(), info.getSongId());
            registerDownloadProgress(info);
        });

    }

    private void loadData() {
        requestData(pageNum);
    }

    /**
     * isEnd is not read. The empty hint appears only for page 1: an empty or failed page 2 leaves
     * the page 1 rows with no hint.
     */
    private void loadNoneData(boolean isEnd) {
        if (pageNum == 1) {
            mClLoadBtn.setVisibility(VISIBLE);
            mTvEmpty.setText("还没有唱过歌哦~");
        }
    }

    private void loading() {
        mProcessView.setIsShowShade(false).setCancelable(false).show((ViewGroup) mSongListContent.getRootView());
    }

    /**
     * The listener captures songId and bean. The adapter finds the matching row inside
     * mSongListContent, and the bean keeps the state for later rebinds. Only LOAD_COMPLETE and
     * LOADING are written back to the bean, and other states update only the row.
     */
    private void registerDownloadProgress(NewSongListInfo.NewSongInfo bean) {
        final String songId = bean.getSongId();
        FileDownloadManager.getInstance().registerDownloadListener(getContext(), songId, new FileDownloadStateListener() {
            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(songId, state, mSongListContent);
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE) {
                    bean.setLoadState(state.value());
                } else if (state == ZGKTVSongLoadState.LOADING) {
                    // Writes LOADING only when the bean does not already hold it, so repeated
                    // LOADING callbacks leave the bean unchanged.
                    if (bean.getLoadState() != ZGKTVSongLoadState.LOADING.value()) {
                        bean.setLoadState(ZGKTVSongLoadState.LOADING.value());
                    }
                }
            }
        });
    }

    /**
     * Public so the hosting dialog can redraw rows, for example after a song's collect state
     * changes.
     */
    public void notifyDataSetChanged() {
        if (mAdapterWrapper != null) {
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters every download listener registered with this context, including those added
        // for rows.
        FileDownloadManager.getInstance().unRegisterDownloadListener(getContext());
    }

    /**
     * The guards run in order. First, no more pages: dismiss the overlay and show the finished
     * footer. Second, any non-DEF state: show the finished footer only. Only then is the request
     * enqueued.
     */
    public void requestData(int pageNum) {
        if (lastSongInfo != null && !lastSongInfo.getHasMore()) {
            if (mProcessView != null) {
                mProcessView.dismiss();
            }
            mLoadMoreView.showFinish();
            return;
        }
        if (mState != DEF) {
            mLoadMoreView.showFinish();
            return;
        }
        KTVSongApi createService = RetrofitProvider.instance.getInstanceForClass(KTVSongApi.class);
        createService.getCollectOrSingedList(2, pageNum).enqueue(new ResponseCallback<NewSongListInfo>() {
            @Override
            public void onError(@NonNull Call<ResponseBaseBean<NewSongListInfo>> apiCall, @Nullable ApiResult apiResult) {
                if (mProcessView != null) {
                    mProcessView.dismiss();
                }
                mState = FAIL;
                mLoadMoreView.showFinish();
                loadNoneData(false);
            }

            @Override
            public void onFail(@NonNull Call<ResponseBaseBean<NewSongListInfo>> apiCall, @NonNull Throwable throwable) {
                if (mProcessView != null) {
                    mProcessView.dismiss();
                }
                mState = FAIL;
                mLoadMoreView.showFinish();
                loadNoneData(false);
            }

            @Override
            public void onSuccess(@NonNull Call<ResponseBaseBean<NewSongListInfo>> apiCall, @Nullable NewSongListInfo newSongListInfo) {
                if (mProcessView != null) {
                    mProcessView.dismiss();
                }
                // Stored before the null check, so a null body clears lastSongInfo. The FAIL state
                // set below still blocks further requests.
                lastSongInfo = newSongListInfo;
                if (newSongListInfo == null || newSongListInfo.getSongs() == null) {
                    mState = FAIL;
                    mLoadMoreView.showFinish();
                    loadNoneData(true);
                } else {
                    // An empty page marks the list as fully loaded. It still reaches addData
                    // below, which receives an empty list.
                    if (newSongListInfo.getSongs().size() == 0) {
                        mState = LOAD_ALL;
                        mLoadMoreView.showFinish();
                        loadNoneData(true);
                    } else {
                        // A non-empty page keeps requests open and hides the empty container in
                        // case page 1 had shown it.
                        mState = DEF;
                        mClLoadBtn.setVisibility(GONE);
                    }
                    if (getContext() != null) {
                        // Rows for songs whose download is already running get a listener again,
                        // so their progress shows live without a new tap.
                        for (NewSongListInfo.NewSongInfo songInfo : newSongListInfo.getSongs()) {
                            if (FileDownloadManager.getInstance().isDownloading(songInfo.getSongId())) {
                                // 注册进度
                                registerDownloadProgress(songInfo);
                            }
                        }
                    }
                    // addData appends this page to the earlier pages. The wrapper is then notified
                    // because it owns the combined item count.
                    mSongListContentAdapter.addData(newSongListInfo.getSongs());
                    mAdapterWrapper.notifyDataSetChanged();
                }
            }
        });
    }
}
