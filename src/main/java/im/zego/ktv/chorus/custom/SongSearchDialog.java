/*
 * Full-screen bottom dialog for searching songs. Typing in the box updates keyWord and, after a
 * 300 ms pause, requests suggestion tips. The IME search action or a tapped tip runs a paged song
 * search, whose results fill a list wrapped with an empty view and a load-more footer. Each
 * network callback compares its own keyword with the current keyWord and drops stale replies.
 * Tapping a song starts its download and registers a listener that feeds progress into the list,
 * and pageNum and mState carry paging progress between search, loadMore and the searchSong
 * callback.
 */
package im.zego.ktv.chorus.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import im.zego.enjoycommon.util.SafetyHandler;
import im.zego.ktv.chorus.R;
import im.zego.ktv.chorus.download.FileDownloadManager;
import im.zego.ktv.chorus.download.impl.FileDownloadStateListener;
import im.zego.ktv.chorus.ktvroom.adapter.SongListContentAdapter;
import im.zego.ktv.chorus.ktvroom.adapter.SongListTipsAdapter;
import im.zego.ktv.chorus.model.ktv.SearchTipsInfo;
import im.zego.ktv.chorus.model.ktv.TopSongInfo;
import im.zego.ktv.chorus.protocol.KTVRequestAPI;
import im.zego.ktv.chorus.protocol.ktv.ISearchTipsCallback;
import im.zego.ktv.chorus.protocol.ktv.ITopSongCallback;
import im.zego.ktv.chorus.roomlist.adapter.EmptyAndLoadMoreAdapterWrapper;
import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;
import im.zego.ktv.chorus.utils.ToastUtil;
import im.zego.ktv.chorus.view.KTVLoadMoreView;
import im.zego.ktv.chorus.view.ProcessView;

import java.util.List;

public class SongSearchDialog extends Dialog {

    private ImageView mIvCloseRight;
    private EditText mEtSearch;
    private TextView mCancelTv;
    private RecyclerView mSongListContent;
    private ConstraintLayout mCommonClEmptyView;
    private ImageView mCommonIvSearch;
    private TextView mTvSearchTips;
    private RecyclerView mRvSongTips;
    private SongListTipsAdapter mSongListTipsAdapter;
    private SongListContentAdapter mSongListContentAdapter;
    private EmptyAndLoadMoreAdapterWrapper mAdapterWrapper;
    private KTVLoadMoreView mLoadMoreView;
    private ProcessView mProcessView;

    private Context context;
    private SafetyHandler safetyHandler;

    /**
     * Page index of the latest request. search resets it to 1 and loadMore increments it before
     * calling searchSong, which reads this field to decide whether to show the loading overlay.
     */
    private int pageNum = 1;
    /**
     * Passed as pageSize on every song request, so each page asks for 10 songs.
     */
    private static final int PAGE_NUM = 10;
    /**
     * Only 3 makes loadMore stop. searchSong sets 2 before each request, and its callback sets 0,
     * 3 (empty page after the first) or 4 (null data or error).
     */
    private int mState = 0;    // 0:加载完成 2:加载中 3:没有更多数据 4:加载失败
    /**
     * The fragment's context is used both for the dialog and for SafetyHandler, so the fragment is
     * expected to be attached when this runs.
     */
    public SongSearchDialog(@NonNull Fragment fragment, int themeResId) {
        super(fragment.getContext(), themeResId);
        init(fragment);
    }

    /**
     * Trimmed search-box text as last seen by the watcher. Async callbacks compare their own
     * keyword against it to discard replies for older text.
     */
    protected String keyWord = "";
    /**
     * Updated by the root view's layout listener. The clear button reopens the keyboard only when
     * this is false.
     */
    private boolean isOpenSoftKeyboard = true;
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips changes that trim to the same keyword, e.g. adding a trailing space to "abc",
            // so no new tips request is scheduled.
            if (keyWord.equals(s.toString().trim())) {
                return;
            }
            keyWord = s.toString().trim();
            if (!TextUtils.isEmpty(keyWord)) {
                mIvCloseRight.setVisibility(View.VISIBLE);
            } else {
                mIvCloseRight.setVisibility(View.GONE);
                // An emptied box clears results and tips at once, because the delayed runnable
                // does nothing for an empty keyword.
                cleanEdit();
            }

            if (safetyHandler != null) {
                // Debounce: the pending runnable is removed before reposting, so typing "a", "b",
                // "c" within 300 ms yields one tips request for "abc".
                safetyHandler.removeCallbacks(delayRunnable);
                safetyHandler.postDelayed(delayRunnable, 300);
            }
        }
    };
    /**
     * Reads keyWord when it fires, not when it was posted, so it uses the latest text.
     */
    private Runnable delayRunnable = () -> {
        if (!TextUtils.isEmpty(keyWord)) {
            searchTips(keyWord);
        }
    };

    private void closeSoftKeyboard() {
        // Hiding the keyboard needs the focused view's window token; with no focused view nothing
        // is hidden.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Makes the window fill the screen, anchored at the bottom with no decor padding, then binds
     * views and wires listeners. setContentView must come before the findViewById calls.
     */
    private void init(Fragment fragment) {
        context = fragment.getContext();
        safetyHandler = SafetyHandler.with(fragment);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = 0;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        setContentView(R.layout.chorus_search_song_list);

        mIvCloseRight = (ImageView) findViewById(R.id.iv_close_right);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mCancelTv = (TextView) findViewById(R.id.cancelTv);
        mSongListContent = (RecyclerView) findViewById(R.id.mRecyclerView);
        mCommonClEmptyView = (ConstraintLayout) findViewById(R.id.common_cl_empty_view);
        mCommonIvSearch = (ImageView) findViewById(R.id.common_iv_search);
        mTvSearchTips = (TextView) findViewById(R.id.tv_search_tips);
        mRvSongTips = (RecyclerView) findViewById(R.id.rv_song_tips);
        // The placeholder starts hidden; searchingData and searchNoneData show it later.
        mCommonClEmptyView.setVisibility(View.GONE);

        mCancelTv.setOnClickListener(view -> {
            dismiss();
        });

        setSongListContent();
        mEtSearch.addTextChangedListener(watcher);
        mIvCloseRight.setOnClickListener(view -> {
            // Setting empty text fires the watcher, which hides this button and clears the result
            // and tip lists.
            mEtSearch.setText("");
            keyWord = "";
            if (!isOpenSoftKeyboard) {
                showSoftInput();
            }
        });
        initEdit();
        setSearchTips();
    }

    /**
     * Focuses the search box and asks for the soft keyboard to be visible when the window opens,
     * then wires the IME search action and keyboard detection.
     */
    private void initEdit() {
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SongSearchDialog.this.closeSoftKeyboard();
                    if (!TextUtils.isEmpty(keyWord)) {
                        search();
                    }
                }
                // Returning false lets the default editor-action handling continue after the
                // search starts.
                return false;
            }
        });

        // Keyboard state is inferred from the root view's bottom edge. A shrinking bottom (e.g.
        // 2000 to 1200) means it opened, and a growing bottom means it closed. Zero bottoms from
        // the first layout are ignored.
        findViewById(R.id.rootView).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //监听键盘的开关
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > 0)) {
                    mEtSearch.setCursorVisible(true);
                    isOpenSoftKeyboard = true;

                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 0)) {
                    //光标隐藏
                    mEtSearch.setCursorVisible(false);
                    isOpenSoftKeyboard = false;

                }
            }
        });
    }

    /**
     * Triggered by the wrapper's load-more footer. It reads the search box rather than keyWord,
     * bumps pageNum and requests the next page. State 3 or an empty box only shows the finished
     * footer.
     */
    private void loadMore() {
        if (mState == 3) {
            mLoadMoreView.showFinish();
        } else {
            String keyWord = mEtSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(keyWord)) {
                pageNum++;
                mLoadMoreView.showLoading();
                searchSong(keyWord, pageNum, PAGE_NUM);
            } else {
                mLoadMoreView.showFinish();
            }
        }
    }

    /**
     * Creates a single ProcessView on first use and shows it over the list's root view without a
     * shade. Only first-page requests call this.
     */
    private void loading() {
        if (mProcessView == null) {
            mProcessView = new ProcessView(getContext());
        }
        mProcessView.setIsShowShade(false).setCancelable(false)
                .show((ViewGroup) mSongListContent.getRootView());
    }

    /**
     * Mirrors download progress and state for this song into the adapter. LOADING and
     * LOAD_COMPLETE are also written back into the bean's load state; other states only update the
     * adapter.
     */
    private void registerDownloadProgress(TopSongInfo.SongsDTO bean) {
        String songId = bean.getSongId();
        FileDownloadManager.getInstance().registerDownloadListener(context, songId, new FileDownloadStateListener() {
            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(songId, state, mSongListContent);
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE) {
                    bean.setLoadState(state.value());
                } else if (state == ZGKTVSongLoadState.LOADING && bean.getLoadState() != state.value()) {
                    bean.setLoadState(state.value());
                }
            }
        });
    }

    /**
     * Starts a fresh search by switching from tips to results, showing the searching placeholder
     * and emptying the list. pageNum is reset before searchSong because searchSong reads the field
     * to decide on the loading overlay.
     */
    private void search() {
        mRvSongTips.setVisibility(View.GONE);
        mSongListContent.setVisibility(View.VISIBLE);
        searchingData();
        mSongListContentAdapter.clearData();
        mAdapterWrapper.notifyDataSetChanged();
        pageNum = 1;
        searchSong(keyWord, pageNum, PAGE_NUM);
    }

    /**
     * Empties the list and shows the placeholder with the no-result icon and text.
     */
    private void searchNoneData() {
        mSongListContentAdapter.clearData();
        mAdapterWrapper.notifyDataSetChanged();
        mCommonClEmptyView.setVisibility(View.VISIBLE);
        mCommonIvSearch.setBackgroundResource(R.mipmap.chorus_search_none);
        mTvSearchTips.setText(mTvSearchTips.getContext().getString(R.string.chorus_the_query_is_less_than_this_song));
    }

    /**
     * Shows the tips list in place of results and requests tips. A reply is applied only if
     * keyWord still equals the requested keyword, and if the box was cleared meanwhile the lists
     * are cleared instead. Code -2 shows a network warning; other failures are silent.
     */
    private void searchTips(String keyWord) {
        mRvSongTips.setVisibility(View.VISIBLE);
        mSongListContent.setVisibility(View.GONE);
        mCommonClEmptyView.setVisibility(View.GONE);
        KTVRequestAPI.searchTips(keyWord, new ISearchTipsCallback<SearchTipsInfo>() {

            @Override
            public void onSearchTips(int code, SearchTipsInfo obj) {
                if (code == 0) {
                    if (TextUtils.isEmpty(SongSearchDialog.this.keyWord)) {
                        cleanEdit();
                        return;
                    }
                    if (!SongSearchDialog.this.keyWord.equals(keyWord)) {
                        return;
                    }
                    mSongListTipsAdapter.initTipsList(obj.getTips());
                } else if (code == -2) {
                    ToastUtil.showWarnToast(R.string.fail_network);
                }
            }
        });
    }

    /**
     * Shows the placeholder with the searching icon and text while a first page is loading.
     */
    private void searchingData() {
        mCommonClEmptyView.setVisibility(View.VISIBLE);
        mCommonIvSearch.setBackgroundResource(R.mipmap.chorus_search_ing);
        mTvSearchTips.setText(mTvSearchTips.getContext().getString(R.string.chorus_songs_in_the_search));
    }

    /**
     * Tips use a plain vertical list with change animations off; tapping a tip fills the box and
     * runs a full search.
     */
    private void setSearchTips() {
        mSongListTipsAdapter = new SongListTipsAdapter();
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        mRvSongTips.setLayoutManager(layout);
        ((SimpleItemAnimator) mRvSongTips.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvSongTips.setAdapter(mSongListTipsAdapter);
        mSongListTipsAdapter.setOnTipsItemClickListener(new SongListTipsAdapter.OnTipsItemClickListener() {
            @Override
            public void onClick(String keyWord) {
                closeSoftKeyboard();
                // keyWord is assigned before setText, so for a tip without surrounding spaces the
                // watcher sees an unchanged keyword and posts no tips request.
                SongSearchDialog.this.keyWord = keyWord;
                mEtSearch.setText(SongSearchDialog.this.keyWord);
                if (!TextUtils.isEmpty(SongSearchDialog.this.keyWord)) {
                    search();
                }
            }
        });
    }

    /**
     * Wraps the song adapter with an empty view and a load-more footer. The class notifies the
     * wrapper, not the inner adapter, after each data change.
     */
    private void setSongListContent() {
        mSongListContentAdapter = new SongListContentAdapter(getContext());
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(layout);
        ((SimpleItemAnimator) mSongListContent.getItemAnimator()).setSupportsChangeAnimations(false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.chorus_search_song_empty, mSongListContent, false);
        mLoadMoreView = new KTVLoadMoreView(getContext());
        mAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mSongListContentAdapter);
        mAdapterWrapper.setEmptyView(emptyView);
        mAdapterWrapper.setLoadMoreView(mLoadMoreView);
        mSongListContent.setAdapter(mAdapterWrapper);
        // Any touch-down on the results hides the keyboard. Returning false keeps scrolling and
        // item clicks working.
        mSongListContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    closeSoftKeyboard();
                }
                return false;
            }
        });

        mAdapterWrapper.setOnLoadMoreListener(new EmptyAndLoadMoreAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        mSongListContentAdapter.setOnSongItemClickListener(new SongListContentAdapter.OnSongItemClickListener() {
            @Override
            public void onClick(TopSongInfo.SongsDTO bean) {
                // A click starts the song's download for ordering and then attaches a listener
                // that mirrors its progress into this list.
                FileDownloadManager.getInstance().downloadFileForOrder(context, bean.getSongId());
                registerDownloadProgress(bean);
            }
        });
    }

    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtSearch, 0);
    }

    /**
     * Hides the placeholder and empties both the results and the tips. The watcher and callbacks
     * call it when the keyword becomes empty.
     */
    public void cleanEdit() {
        mCommonClEmptyView.setVisibility(View.GONE);
        mSongListContentAdapter.clearData();
        mAdapterWrapper.notifyDataSetChanged();
        mSongListTipsAdapter.clearData();
    }

    /**
     * Hides the keyboard while the focused view still exists, then calls onDestroy on the handler
     * before the dialog closes.
     */
    @Override
    public void dismiss() {
        closeSoftKeyboard();
        if (safetyHandler != null) {
            safetyHandler.onDestroy();
        }
        super.dismiss();
    }

    /**
     * Requests one page. The overlay check uses the field pageNum, while the callback uses the
     * pageNum parameter captured for this call. Replies are dropped if keyWord has changed, and a
     * cleared box wipes the lists.
     */
    public void searchSong(String keyWord, int pageNum, int pageSize) {
        if (this.pageNum == 1) {
            loading();
        }
        mState = 2;
        KTVRequestAPI.searchSong(keyWord, pageNum, pageSize, new ITopSongCallback<TopSongInfo>() {
            @Override
            public void onTopSong(int code, TopSongInfo obj) {
                // Every reply hides the placeholder and the overlay before any keyword check,
                // including replies that are then dropped.
                mCommonClEmptyView.setVisibility(View.GONE);
                if (mProcessView != null) {
                    mProcessView.dismiss();
                }
                if (code == 0) {
                    if (TextUtils.isEmpty(SongSearchDialog.this.keyWord)) {
                        cleanEdit();
                        return;
                    }
                    if (!SongSearchDialog.this.keyWord.equals(keyWord)) {
                        return;
                    }
                    if (obj == null || obj.getSongs() == null) {
                        //没有返回数据，停止加载
                        mState = 4;
                        mLoadMoreView.showFinish();
                        if (pageNum == 1) {
                            searchNoneData();
                        }
                        return;
                    }
                    List<TopSongInfo.SongsDTO> songs = obj.getSongs();
                    // Example: if page 3 returns 0 songs, the footer shows finished and mState
                    // becomes 3, so later loadMore calls stop. If page 1 returns 0 songs, the
                    // no-result placeholder shows and mState stays 0.
                    mState = 0;
                    if (songs.size() == 0) {
                        mLoadMoreView.showFinish();
                        if (pageNum == 1) {
                            searchNoneData();
                        } else {
                            mState = 3;
                        }
                    }
                    // Songs already downloading get a progress listener so their rows show live
                    // progress. This happens only when the context is an Activity.
                    if (context != null && context instanceof Activity && obj.getSongs() != null) {
                        for (TopSongInfo.SongsDTO temp : obj.getSongs()) {
                            if (FileDownloadManager.getInstance().isDownloading(temp.getSongId())) {
                                registerDownloadProgress(temp);
                            }
                        }
                    }

                    // Page 1 replaces the list and later pages append to it.
                    if (pageNum == 1) {
                        mSongListContentAdapter.clearAndAddData(obj.getSongs());
                    } else {
                        mSongListContentAdapter.addData(obj.getSongs());
                    }
                    mAdapterWrapper.notifyDataSetChanged();
                } else {
                    if (code == -2) {
                        ToastUtil.showWarnToast(R.string.fail_network);
                    }
                    // Any non-zero code sets state 4 and shows the finished footer. loadMore only
                    // stops on 3, so state 4 does not block a later load-more request.
                    mState = 4;
                    mLoadMoreView.showFinish();
                    if (pageNum == 1) {
                        searchNoneData();
                    }
                }
            }
        });
    }
}
