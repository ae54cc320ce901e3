/*
 * A ConstraintLayout that shows a paged song list fetched through KTVSongApi, starts a download
 * when a row is tapped, and forwards download progress into the rows. The constructor inflates the
 * layout, puts the song adapter inside EmptyAndLoadMoreAdapterWrapper and requests page 1 at once.
 * Each successful page replaces the list (page 1) or is appended, then pageNum advances; the
 * load-more callback asks for the next page. pageNum, mState and lastSongInfo are shared by the
 * load-more callback, the response callbacks and refreshData, which resets all three.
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
import im.zego.ktv.chorus.utils.KtvCollectRecordUtil;
import im.zego.ktv.chorus.view.KTVLoadMoreView;
import im.zego.ktv.chorus.view.ProcessView;

import app.api4.RetrofitProvider;

import app.common.request.ResponseCallback;

import retrofit2.Call;

public class CollectListView extends ConstraintLayout {
    private static final int PAGE_NUM = 10;
    private int pageNum = 1;//加载页面数
    private int mState = 0;//加载状态
    private View view;
    private CustomSongListContentAdapter mSongListContentAdapter;
    private RecyclerView mSongListContent;
    private EmptyAndLoadMoreAdapterWrapper mAdapterWrapper;
    private KTVLoadMoreView mLoadMoreView;
    /**
     * Last response received; once its getHasMore() is false, requestData returns early until
     * refreshData clears it.
     */
    private NewSongListInfo lastSongInfo;
    private ProcessView mProcessView;
    private LinearLayout mClLoadBtn;
    private TextView mTvEmpty;

    public CollectListView(@NonNull Context context) {
        this(context, null);
    }

    public CollectListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout to this view, so the findViewById calls
        // below search its children.
        View view = View.inflate(context, R.layout.chorus_view_collect_list, this);
        mSongListContent = view.findViewById(R.id.song_list_content);
        mClLoadBtn = view.findViewById(R.id.ll_empty);
        mTvEmpty = view.findViewById(R.id.tv_no_room);
        mProcessView = new ProcessView(context);
        initRecycleView();
        // Runs during construction, so the first request (pageNum 1) starts as soon as the view is
        // built.
        loadData();
    }

    private void initRecycleView() {
        mSongListContentAdapter = new CustomSongListContentAdapter(getContext());
        mSongListContentAdapter.setShowCollect(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mSongListContent.getItemAnimator()).setSupportsChangeAnimations(false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.chorus_search_song_empty, mSongListContent, false);
        mLoadMoreView = new KTVLoadMoreView(getContext());
        mAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mSongListContentAdapter);
        mAdapterWrapper.setEmptyView(emptyView);
        mAdapterWrapper.setLoadMoreView(mLoadMoreView);

        mSongListContent.setAdapter(mAdapterWrapper);

        mAdapterWrapper.setOnLoadMoreListener(new EmptyAndLoadMoreAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // State 3 means the last page came back empty, so no request is sent.
                if (mState == 3) {
                    mLoadMoreView.showFinish();
                } else {
                    mLoadMoreView.showLoading();
                    // Resetting to 0 lets a request go out again after an error (state 4); pageNum
                    // only advances on success, so this retries the same page.
                    mState = 0;
                    loadData();
                }
            }
        });

        mSongListContentAdapter.setOnSongItemClickListener(new CustomSongListContentAdapter.OnSongItemClickListener() {

            @Override
            public void onClick(NewSongListInfo.NewSongInfo songInfo) {
                // The download starts first, then a listener keyed by songId sends its progress to
                // the matching row.
                FileDownloadManager.getInstance().downloadFileForOrder(getContext(), songInfo.getSongId());
                registerDownloadProgress(songInfo);
            }
        });
    }

    private void loadData() {
        requestData(pageNum);
    }

    private void loadNoneData(boolean success) {
        // The empty message is shown only when page 1 fails or is empty; a failure on a later page
        // leaves the loaded rows visible.
        if (pageNum == 1) {
            mClLoadBtn.setVisibility(VISIBLE);
            mTvEmpty.setText("暂无收藏");
        }
    }

    private void loading() {
        mProcessView.setIsShowShade(false).setCancelable(false).show((ViewGroup) mSongListContent.getRootView());
    }

    private void registerDownloadProgress(NewSongListInfo.NewSongInfo bean) {
        String songId = bean.getSongId();
        FileDownloadManager.getInstance().registerDownloadListener(getContext(), songId, new FileDownloadStateListener() {
            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(songId, state, mSongListContent);
                // LOAD_COMPLETE is always stored on the bean, LOADING only if it differs; any
                // other state updates the row but leaves the bean's stored state alone.
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE) {
                    bean.setLoadState(state.value());
                } else if (state == ZGKTVSongLoadState.LOADING && bean.getLoadState() != state.value()) {
                    bean.setLoadState(state.value());
                }
            }
        });
    }

    /**
     * Notifying the wrapper rather than the inner adapter lets it re-evaluate its empty and
     * load-more views.
     */
    public void notifyDataChanged() {
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Download listeners are unregistered by this view's context when it leaves the window.
        FileDownloadManager.getInstance().unRegisterDownloadListener(getContext());
    }

    /**
     * lastSongInfo must be cleared too, or an earlier hasMore=false would stop the request at
     * once; pageNum 1 makes the response replace the list through clearAndAddData.
     */
    public void refreshData() {
        pageNum = 1;
        lastSongInfo = null;
        mState = 0;
        requestData(1);
    }

    public void removeSong(String songId) {
        mSongListContentAdapter.removeSongById(songId);
        mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field: it picks the page to request, while the success handler
     * reads and advances the field. For example, after page 1 succeeds the field becomes 2, and
     * the next load-more calls requestData(2).
     */
    public void requestData(int pageNum) {

        if (lastSongInfo != null && !lastSongInfo.getHasMore()) {
            if (mProcessView != null) {
                mProcessView.dismiss();
            }
            mLoadMoreView.showFinish();
            return;
        }
        // If mState is not 0 the call does nothing, and the spinner and load-more view are left as
        // they are.
        if (mState == 0) {
            // Requests go out only while mState is 0. Success with songs keeps it at 0, an empty
            // page sets 3, and an error or null body sets 4. refreshData resets pageNum and
            // lastSongInfo and mState.
            RetrofitProvider.INSTANCE.getInstanceForClass(KTVSongApi.class).getCollectOrSingedList(1, pageNum).enqueue(new ResponseCallback<NewSongListInfo>() {
                @Override
                public void onError(@NonNull Call<ResponseBaseBean<NewSongListInfo>> apiCall, @Nullable ApiResult apiResult) {
                    if (mProcessView != null) {
                        mProcessView.dismiss();
                    }
                    mState = 4;
                    mLoadMoreView.showFinish();
                    loadNoneData(false);
                }

                @Override
                public void onFail(@NonNull Call<ResponseBaseBean<NewSongListInfo>> apiCall, @NonNull Throwable throwable) {
                    if (mProcessView != null) {
                        mProcessView.dismiss();
                    }
                    mState = 4;
                    mLoadMoreView.showFinish();
                    loadNoneData(false);
                }

                @Override
                public void onSuccess(@NonNull Call<ResponseBaseBean<NewSongListInfo>> apiCall, @Nullable NewSongListInfo newSongListInfo) {
                    if (mProcessView != null) {
                        mProcessView.dismiss();
                    }
                    // Stored even when null; a null value does not block later requests, but the
                    // state 4 set below does.
                    lastSongInfo = newSongListInfo;
                    if (newSongListInfo == null || newSongListInfo.getSongs() == null) {
                        mState = 4;
                        mLoadMoreView.showFinish();
                        loadNoneData(true);
                        return;
                    }
                    // An empty page still falls through: the loop does nothing, page 1 clears the
                    // adapter, and pageNum still increments.
                    if (newSongListInfo.getSongs().size() == 0) {
                        mState = 3;
                        mLoadMoreView.showFinish();
                        loadNoneData(true);
                    } else {
                        mState = 0;
                        mClLoadBtn.setVisibility(GONE);
                    }
                    // Songs that are still downloading get their listener registered again so
                    // their rows keep showing progress. Each song's collect record is set to true
                    // when its status is 2 or 3.
                    if (getContext() != null) {
                        for (NewSongListInfo.NewSongInfo song : newSongListInfo.getSongs()) {
                            if (FileDownloadManager.getInstance().isDownloading(song.getSongId())) {
                                registerDownloadProgress(song);
                            }
                            KtvCollectRecordUtil.INSTANCE.update(song.getSongId(), song.getStatus() == 2 || song.getStatus() == 3);
                        }
                    }
                    // Qualified with CollectListView.this because the method parameter hides the
                    // field.
                    if (CollectListView.this.pageNum == 1) {
                        mSongListContentAdapter.clearAndAddData(newSongListInfo.getSongs());
                    } else {
                        mSongListContentAdapter.addData(newSongListInfo.getSongs());
                    }
                    // Advanced only here, after a non-null body, so failed requests keep the same
                    // page number.
                    CollectListView.this.pageNum++;
                    mAdapterWrapper.notifyDataSetChanged();
                }
            });
        }
    }
}
