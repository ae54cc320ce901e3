/*
 * Shows a list of recommended songs and lets the user start downloading one by tapping it. On
 * first view creation it binds the layout, sets up the RecyclerView and adapter, then runs a
 * two-step async chain. The chain reads song ids from a string-array resource, asks songCopyright
 * which of them have rights, and passes that result to songRecommendInfo to fill the adapter. A
 * non-cancelable loader is shown over the root view of the view given to setContext, so setContext
 * must run before onCreateView. Download listeners push progress and state both into the adapter
 * rows and into each song bean.
 */
package im.zego.ktv.chorus.ktvroom.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.download.FileDownloadManager;
import im.zego.ktv.chorus.download.impl.FileDownloadStateListener;
import im.zego.ktv.chorus.ktvroom.adapter.SongListContentAdapter;
import im.zego.ktv.chorus.model.ktv.SongCopyrightInfo;
import im.zego.ktv.chorus.model.ktv.SongInfoInfo;
import im.zego.ktv.chorus.model.ktv.TopSongInfo;
import im.zego.ktv.chorus.protocol.KTVRequestAPI;
import im.zego.ktv.chorus.protocol.ktv.ISongCopyrightCallback;
import im.zego.ktv.chorus.protocol.ktv.ITopSongCallback;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;
import im.zego.ktv.chorus.utils.ToastUtil;
import im.zego.ktv.chorus.view.ProcessView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RecommendSongFragment extends Fragment {
    private int position = 0;
    /**
     * Cached root view; onCreateView returns it again when the view is recreated, so setup and the
     * network load run once per fragment instance.
     */
    private View view;
    private View mSongListView;
    private SongListContentAdapter mSongListContentAdapter;
    private ProcessView mProcessView;
    private RecyclerView mSongListContent;
    private TextView mTvReloading;
    private ConstraintLayout mClLoadBtn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initView binds the widgets and the loader, initRecycleView uses those
        // widgets, and loadData needs both the loader and the adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.chorus_fragment_song, container, false);
            initView(view);
            initRecycleView();
            loadData();
        }
        return view;
    }

    /**
     * Must be called before the view is created, because loading() dereferences mSongListView to
     * find the root to draw the loader on.
     */
    public void setContext(View songListView, int position) {
        mSongListView = songListView;
        this.position = position;
    }

    /**
     * 初始化RecycleView控件
     */
    private void initRecycleView() {
        mSongListContentAdapter = new SongListContentAdapter(getContext());
        Log.e("FileDownloadManager", "3333:" + mSongListContentAdapter + "  :  : " + mSongListContentAdapter.toString());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(layoutManager);
        // The cast relies on the RecyclerView's default item animator being a SimpleItemAnimator;
        // turning off change animations stops rows from flashing each time a progress update
        // rebinds them.
        SimpleItemAnimator animator = (SimpleItemAnimator) mSongListContent.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mSongListContent.setAdapter(mSongListContentAdapter);
        mTvReloading.setOnClickListener(view -> {
            loading();
            loadData();
        });

        mSongListContentAdapter.setOnSongItemClickListener(new SongListContentAdapter.OnSongItemClickListener() {
            @Override
            public void onClick(TopSongInfo.SongsDTO songsBean) {
                // The download starts first, then the listener is attached, so progress for this
                // song id reaches its row.
                FileDownloadManager.getInstance().downloadFileForOrder(getActivity(), songsBean.getSongId());
                registerDownloadProgress(songsBean);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        mSongListContent = view.findViewById(R.id.song_list_content);
        mClLoadBtn = view.findViewById(R.id.cl_load_btn);
        mTvReloading = view.findViewById(R.id.tv_reloading);
        // Built here but only attached to the screen by loading().
        mProcessView = new ProcessView(getActivity());
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The loader goes up before the async request; every failure path below dismisses it, and
        // on success the second callback dismisses it.
        loading();
        songCopyright();
    }


    private void loading() {
        // The loader has no shade and cannot be cancelled, and it is shown on the root view of the
        // list view passed to setContext.
        mProcessView.setIsShowShade(false).setCancelable(false).show((ViewGroup) mSongListView.getRootView());
    }

    /**
     * 推荐歌曲
     */
    private List<String> recommendList() {
        // Resource order is kept, and the ids are copied into a mutable ArrayList of the same
        // length.
        String[] arr = getResources().getStringArray(R.array.chorus_recommend_id_zh);

        List<String> songIdList = new ArrayList<>(arr.length);
        Collections.addAll(songIdList, arr);
        return songIdList;
    }

    /**
     * 注册下载回调监听器
     *
     */
    private void registerDownloadProgress(TopSongInfo.SongsDTO bean){
        // The listener is keyed by song id, and the adapter looks up the matching row by that same
        // id.
        String songId = bean.getSongId();
        FileDownloadManager.getInstance().registerDownloadListener(getActivity(),songId, new FileDownloadStateListener() {

            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(songId, state, mSongListContent);
                // The bean is set to LOAD_COMPLETE whenever that state arrives; LOADING is only
                // written when the bean does not already hold it, so repeated LOADING events leave
                // it unchanged.
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE) {
                    bean.setLoadState(ZGKTVSongLoadState.LOAD_COMPLETE.value());
                } else  if (state == ZGKTVSongLoadState.LOADING && bean.getLoadState() != ZGKTVSongLoadState.LOADING.value()) {
                    bean.setLoadState(ZGKTVSongLoadState.LOADING.value());
                }
            }
        });
    }
    private void songCopyright() {
        KTVRequestAPI.songCopyright(recommendList(), new ISongCopyrightCallback<SongCopyrightInfo>() {
            @Override
            public void onSongCopyright(int errorCode, List<String> copyrightIdList, ConcurrentHashMap<String, Integer> copyrightMap) {
                if (errorCode == 0) {
                    gainSongListCategory(copyrightIdList, copyrightMap);
                }else {
                    ToastUtil.showWarnToast(R.string.fail_network);
                    if(mProcessView != null){
                        mProcessView.dismiss();
                    }
                    mClLoadBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 根据歌曲版权查询信息
     *
     * @param copyrightIdList 版权歌曲id列表
     * @param copyrightMap    对应歌曲版权列表
     */
    private void gainSongListCategory(List<String> copyrightIdList, ConcurrentHashMap<String, Integer> copyrightMap) {
        // Null results end the chain with a network warning, dismiss the loader and show the reload button.
        if (copyrightIdList == null || copyrightMap == null) {
            ToastUtil.showWarnToast(R.string.fail_network);
            if (mProcessView != null) {
                mProcessView.dismiss();
            }
            mClLoadBtn.setVisibility(View.VISIBLE);
            return;
        }
        // Second step: the loader is dismissed first, so every outcome of this callback leaves it
        // hidden.
        KTVRequestAPI.songRecommendInfo(copyrightIdList, copyrightMap, new ITopSongCallback<SongInfoInfo>() {
            @Override
            public void onTopSong(int errorCode, TopSongInfo topSongInfo) {
                if( mProcessView != null ){
                    mProcessView.dismiss();
                }
                if (errorCode == 0 ) {
                    if (topSongInfo != null && topSongInfo.getSongs() != null) {
                        // An empty song list still shows the reload button, yet it goes on to add
                        // the empty list to the adapter.
                        if (topSongInfo.getSongs().size() == 0) {
                            mClLoadBtn.setVisibility(View.VISIBLE);
                        } else {
                            mClLoadBtn.setVisibility(View.GONE);
                        }
                        // Downloads started before this load get their listeners re-attached so
                        // their rows show live progress; this is skipped when the fragment has no
                        // activity.
                        if(getActivity() != null){
                            for (TopSongInfo.SongsDTO song : topSongInfo.getSongs()) {
                                if(FileDownloadManager.getInstance().isDownloading(song.getSongId())){
                                    registerDownloadProgress(song);
                                }
                            }
                        }

                        mSongListContentAdapter.addData(topSongInfo.getSongs());
                        // Redraws the whole list after the new songs are handed to the adapter.
                        mSongListContentAdapter.notifyDataSetChanged();
                    } else {
                        mClLoadBtn.setVisibility(View.VISIBLE);
                    }
                }  else {
                        // Only error code -2 shows a toast; any other non-zero code just reveals
                        // the reload button.
                        if (errorCode == -2){
                            ToastUtil.showWarnToast(R.string.fail_network);
                        }
                        mClLoadBtn.setVisibility(View.VISIBLE);
                    }
                }
            });
    }
}
