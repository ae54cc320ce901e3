/*
 * Shows a paged list of songs fetched from the song API by tag, in a RecyclerView wrapped with an
 * empty view and a load-more footer. The constructor inflates the layout, sets up the list and
 * requests page 1 at once; each load-more event raises pageNum and requests the next page, and the
 * results are appended to the adapter. The last response and mState gate further requests: after a
 * response with no more songs, or while mState is not 0, a call only shows the finished footer.
 * Tapping a song starts its download and registers a listener that pushes progress and state into
 * the adapter, and songs already downloading when a page arrives get the same listener. Listeners
 * are released when the view detaches.
 */
package im.zego.ktv.chorus.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import im.zego.ktv.chorus.ktvroom.adapter.SongListContentAdapter;
import im.zego.ktv.chorus.model.ktv.TopSongInfo;
import im.zego.ktv.chorus.protocol.KTVSongApi;
import im.zego.ktv.chorus.roomlist.adapter.EmptyAndLoadMoreAdapterWrapper;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;
import im.zego.ktv.chorus.view.KTVLoadMoreView;
import im.zego.ktv.chorus.view.ProcessView;

import app.api4.RetrofitProvider;

import app.common.request.ResponseCallback;

import app.event.bus.EventBusProxy;

import retrofit2.Call;

/**
 * 已点列表页
 *
 */
public class OrderedListView extends ConstraintLayout {
    private static final int PAGE_NUM = 10;

    private SongListContentAdapter mSongListContentAdapter;
    private KTVLoadMoreView mLoadMoreView;
    private EmptyAndLoadMoreAdapterWrapper mAdapterWrapper;

    private RecyclerView mSongListContent;
    private TextView mTvReloading;
    private TextView mTvNoData;
    private ProcessView mProcessView;

    private View view;

    /**
     * Most recent response, possibly null; its hasMore flag stops all later requests once false.
     */
    private TopSongInfo lastTopSongInfo;
    private ConstraintLayout mClLoadBtn;
    /**
     * One-based page index sent with each request; loadNoneData shows the empty panel only while
     * it is still 1.
     */
    private int pageNum = 1;

    /**
     * 加载状态
     * 0加载中
     * 3加载完成
     * 4加载失败
     */
    private int mState = 0;

    private String tagId = "0";

    public OrderedListView(@NonNull Context context) {
        this(context, null);
    }

    public OrderedListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderedListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with this view as parent, so the lookups below search this view's own children.
        View view = View.inflate(context, R.layout.chorus_view_ordered_list, this);
        mSongListContent = view.findViewById(R.id.song_list_content);
        mClLoadBtn = view.findViewById(R.id.cl_load_btn);
        mTvReloading = view.findViewById(R.id.tv_reloading);
        mTvNoData = view.findViewById(R.id.tv_no_room);
        // Overlay spinner shown by loading() and dismissed at the start of every request callback.
        mProcessView = new ProcessView(context);
        initRecycleView();
        // The first request runs during construction, with pageNum 1 and mState 0.
        loadData();
    }

    private void initRecycleView() {
        mSongListContentAdapter = new SongListContentAdapter(getContext());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(mLayoutManager);
        ((SimpleItemAnimator) mSongListContent.getItemAnimator()).setSupportsChangeAnimations(false);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.chorus_search_song_empty, mSongListContent, false);
        // Resetting mState to 0 lets the request guard pass again after a failure; pageNum is
        // kept, so the same page is requested again.
        mTvReloading.setOnClickListener(v -> {
            loading();
            mState = 0;
            loadData();
        });
        mLoadMoreView = new KTVLoadMoreView(getContext());

        mAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mSongListContentAdapter);
        mAdapterWrapper.setEmptyView(emptyView);
        mAdapterWrapper.setLoadMoreView(mLoadMoreView);
        mSongListContent.setAdapter(mAdapterWrapper);

        mAdapterWrapper.setOnLoadMoreListener(new EmptyAndLoadMoreAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after an empty page sets mState to 3, reaching the footer only
                // shows finished and leaves pageNum unchanged.
                if (mState == 3) {
                    mLoadMoreView.showFinish();
                } else {
                    // Moves to the next page, such as from 1 to 2, before requesting it.
                    pageNum += 1;
                    mLoadMoreView.showLoading();
                    loadData();
                }
            }
        });

        mSongListContentAdapter.setOnSongItemClickListener(new SongListContentAdapter.OnSongItemClickListener() {
            @Override
            public void onClick(TopSongInfo.SongsDTO songItemEntity) {
                // Download starts first, then a listener keyed by the song id is attached to
                // follow it.
                FileDownloadManager.getInstance().downloadFileForOrder(getContext(), songItemEntity.getSongId());
                registerDownloadProgress(songItemEntity);
            }
        });
    }

    private void loadData() {
        customGetSongListCategory(tagId, pageNum, 10);
    }

    /**
     * isAddOrder true is used when the request succeeded without a usable list, false on error or
     * failure; later pages return early, so rows already loaded stay visible.
     */
    private void loadNoneData(boolean isAddOrder) {
        if (pageNum != 1) {
            return;
        }
        mClLoadBtn.setVisibility(VISIBLE);

        // 未点过歌，显示空页面
        if (isAddOrder) {
            mTvReloading.setText("去点歌");
            mTvNoData.setText("还没有点过歌哦，快去一展歌喉吧~");
            // Replaces the reload handler set in initRecycleView while the empty-order panel is
            // showing.
            mTvReloading.setOnClickListener(v -> {
                EventBusProxy.post(new EventSongTabChanged(0));
            });
        }
        // 接口异常
        else {
            mTvReloading.setText("重新加载");
            mTvNoData.setText("网络异常，获取歌曲失败");
            mTvReloading.setOnClickListener(v -> {
                loading();
                mState = 0;
                loadData();
            });
        }
    }

    /**
     * Spinner attached to the root view with no shade and no cancel, so the user waits for the
     * response.
     */
    private void loading() {
        mProcessView
                .setIsShowShade(false)
                .setCancelable(false)
                .show((ViewGroup) mSongListContent.getRootView());
    }

    /**
     * The listener holds on to bean, so the song's stored load state follows download events.
     */
    private void registerDownloadProgress(TopSongInfo.SongsDTO bean) {
        String _songId = bean.getSongId();
        FileDownloadManager.getInstance().registerDownloadListener(getContext(), _songId, new FileDownloadStateListener() {
            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(_songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(_songId, state, mSongListContent);

                // Only LOAD_COMPLETE and LOADING are written back to the bean; other states reach
                // only the adapter.
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE) {
                    bean.setLoadState(state.value());
                } else if (state == ZGKTVSongLoadState.LOADING) {
                    if (bean.getLoadState() != state.value()) {
                        bean.setLoadState(state.value());
                    }
                }
            }
        });
    }

    public void customGetSongListCategory(String tag, int _pageNum, int _pageSize) {
        // Checked before mState: once any response reports no more songs, every call dismisses the
        // spinner and ends without a network request.
        if (lastTopSongInfo != null && !lastTopSongInfo.getHasMore()) {
            if (mProcessView != null) {
                mProcessView.dismiss();
            }
            mLoadMoreView.showFinish();
            return;
        }

        // States 3 and 4 block requests until a reload click resets mState to 0.
        if (mState != 0) {
            mLoadMoreView.showFinish();
            return;
        }

        KTVSongApi ktvSongApi = RetrofitProvider.ApiHolder.getInstanceForClass(KTVSongApi.class);
        ktvSongApi.getCustomSongListByTag(tag, _pageNum).enqueue(new ResponseCallback<TopSongInfo>() {
            @Override
            public void onSuccess(@NonNull Call<ResponseBaseBean<TopSongInfo>> apiCall, @Nullable TopSongInfo topSongInfo) {
                if (mProcessView != null) {
                    mProcessView.dismiss();
                }
                // Stored even when null, and a null value lets the hasMore guard pass on the next
                // call.
                lastTopSongInfo = topSongInfo;
                if (topSongInfo != null && topSongInfo.getSongs() != null) {
                    // An empty list ends paging with state 3; the empty panel appears only on page
                    // 1.
                    if (topSongInfo.getSongs().size() == 0) {
                        mState = 3;
                        mLoadMoreView.showFinish();
                        loadNoneData(true);
                    } else {
                        // A non-empty page keeps mState at 0 so the next load-more can request
                        // again.
                        mState = 0;
                        mClLoadBtn.setVisibility(GONE);
                    }

                    // Songs already downloading get a listener so their rows show live progress.
                    if (getContext() != null) {
                        for (TopSongInfo.SongsDTO songItemEntity : topSongInfo.getSongs()) {
                            if (FileDownloadManager.getInstance().isDownloading(songItemEntity.getSongId())) {
                                registerDownloadProgress(songItemEntity);
                            }
                        }
                    }
                    // Appends to the rows already loaded; the wrapper is notified so its empty and
                    // footer views are recomputed.
                    mSongListContentAdapter.addData(topSongInfo.getSongs());
                    mAdapterWrapper.notifyDataSetChanged();
                } else {
                    // A null response or null list sets failure state 4 but shows the no-orders
                    // panel instead of the network-error one.
                    mState = 4;
                    mLoadMoreView.showFinish();
                    loadNoneData(true);
                }
            }

            @Override
            public void onError(@NonNull Call<ResponseBaseBean<TopSongInfo>> apiCall, @Nullable ApiResult apiResult) {
                if (mProcessView != null) {
                    mProcessView.dismiss();
                }
                // Error and failure are handled alike: state 4, finished footer, and the reload
                // panel on page 1.
                mState = 4;
                mLoadMoreView.showFinish();
                loadNoneData(false);
            }

            @Override
            public void onFail(@NonNull Call<ResponseBaseBean<TopSongInfo>> apiCall, @NonNull Throwable cause) {
                if (mProcessView != null) {
                    mProcessView.dismiss();
                }
                mState = 4;
                mLoadMoreView.showFinish();
                loadNoneData(false);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are released by context, covering those registered through this view's
        // context.
        FileDownloadManager.getInstance().unRegisterDownloadListener(getContext());
    }
}
