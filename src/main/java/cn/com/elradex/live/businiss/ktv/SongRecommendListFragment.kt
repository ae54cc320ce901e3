/*
 * Shows a KTV song list that is either a paged recommended list or paged keyword search results,
 * both loaded through KtvSongService with Retrofit callbacks. onCreateView inflates the root view
 * once, creates the service and calls initView, which wires the refresh layout and, on tab 0 only,
 * the search box. mIsSearching decides whether refresh and load-more act on the recommended list
 * or on the search list. Each of those lists has its own page counter. Switching modes goes
 * through resetAdapter, which empties the chosen list and binds a fresh adapter to it, so the
 * screen stays empty until the next response fills that list.
 */
package cn.com.elradex.live.businiss.ktv

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.ktv.adapter.SongRecommendListAdapter
import cn.com.elradex.live.businiss.ktv.bean.KtvSong
import cn.com.elradex.live.businiss.view.scaletablayout.TabLayoutManager
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import app.log6.LogUtil
import app.common.request.ApiErrorHandler
import app.live.core.room.module.ktv.api.KtvSongService
import com.fennevik.ktv.KtvConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SongRecommendListFragment : Fragment() {
    companion object {
        private val TAG = SongRecommendListFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * Service used for both recommended and search requests; it is null until onCreateView runs,
     * so requests made before then do nothing.
     */
    private var mPresenter: KtvSongService? = null

    private var mContext: Context? = null

    private var mAdapter: SongRecommendListAdapter? = null

    private var mRootView: View? = null

    private var mListener: KTVSongDialogFragment.ListListener? = null

    /**
     * 0 means the searchable list with refresh and paging; 1 hides search and turns off refresh
     * and load-more.
     */
    private var mTabIndex = 0

    /**
     * The adapter holds this same instance, so appended songs appear after notifyDataSetChanged.
     */
    private var mAllSongList: ArrayList<KtvSong>? = null

    private var mSearchList: ArrayList<KtvSong>? = null

    private var mIsSearching = false //是否处于搜索状态

    private var mHintFakeTextView: TextView? = null

    private var mInputMethodManager: InputMethodManager? = null

    private var mAllSongListPager = 1 //全部列表的分页

    private var mSearchKeywordPager = 1 //搜索列表的分页

    private var mSearchRequestId = 0 //最近一次搜索请求的序号

    /**
     * Passed into every adapter built here; the shown code never adds to it.
     */
    private val mTopSongList = ArrayList<String>()

    /**
     * Scene id and name handed to every adapter; sourceId is also sent with each recommend and
     * search request.
     */
    private var sourceName: String? = ""

    private var sourceId: String? = ""

    /**
     * 初始化列表
     */
    private fun initAdapter() {
        mAllSongList = ArrayList()
        mSearchList = ArrayList()
        // The adapter starts bound to mAllSongList, so a freshly created fragment shows the
        // recommended list.
        mAdapter = SongRecommendListAdapter(mContext!!, mTopSongList).apply {
            setSceneInfo(sourceId, sourceName)
            setSongDialogListener(mListener)
            setSongList(mAllSongList)
        }
        mRootView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        mRootView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    /**
     * 更新列表,场景不同的
     */
    fun updateSource(sourceId: String?, sourceName: String?) {
        this.sourceId = sourceId
        this.sourceName = sourceName
        // Only the current adapter is updated here; adapters made later by resetAdapter read the
        // stored fields.
        mAdapter?.setSceneInfo(sourceId, sourceName)
    }

    /**
     * 初始化该fragment的View
     */
    private fun initView(tabIndex: Int) {
        initAdapter()
        mRootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
            override fun onRefresh() {
                // In search mode a pull-to-refresh only stops the indicator; the search list is
                // not reloaded.
                if (isSearching()) {
                    mRootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).finishAllRequests()
                } else {
                    mAllSongListPager = 1
                    // If the hint view or its text is null, null reaches requestNormalList and is
                    // replaced by "default".
                    mHintFakeTextView?.text?.toString().let { requestNormalList(it) }
                }
            }

            // Load-more fetches the next page of whichever list is active, using that list's own
            // page counter.
            override fun onLoadMore() {
                if (isSearching()) {
                    searchSongs()
                } else {
                    mHintFakeTextView?.text?.toString().let { requestNormalList(it) }
                }
            }
        })
        if (tabIndex == 0) {
            initListeners()
        } else if (tabIndex == 1) {
            mRootView!!.findViewById<View>(R.id.search_parent).visibility = View.GONE
            mRootView!!.findViewById<HorizontalScrollView>(R.id.scroll_topic).visibility = View.GONE
            // With both gestures off, tab 1 loads only through reloadNormalList.
            mRootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).setLoadMoreEnable(false)
            mRootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).setRefreshEnable(false)
        }
    }

    private fun initListeners() {
        mInputMethodManager = mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        //搜索框清空icon
        mRootView!!.findViewById<RelativeLayout>(R.id.searchLayout).visibility = View.VISIBLE
        // Clearing the text also empties mSearchList and rebinds a new adapter to it, while
        // mIsSearching stays as it is.
        mRootView!!.findViewById<ImageView>(R.id.clearImgButton).setOnClickListener {
            mRootView!!.findViewById<EditText>(R.id.editText).setText("")
            resetAdapter(mSearchList)
        }
        //解决"取消"和"搜索"的歧义，只能存在一个
        //取消（隐藏键盘、隐藏两个按钮、显示固定按钮）
        mRootView!!.findViewById<TextView>(R.id.text_cancel).setOnClickListener {
            // Cancel puts the fragment back into recommended mode: it restores the fake search bar
            // and topics, empties and rebinds the recommended list, then reloads it from page 1.
            mRootView!!.findViewById<LinearLayout>(R.id.ll_search_no_song).visibility = View.GONE
            mRootView!!.findViewById<TextView>(R.id.text_cancel).visibility = View.GONE
            mRootView!!.findViewById<LinearLayout>(R.id.ll_search_fake).visibility = View.VISIBLE
            mRootView!!.findViewById<HorizontalScrollView>(R.id.scroll_topic).visibility = View.VISIBLE
            mRootView!!.findViewById<TextView>(R.id.text_search_notice).visibility = View.GONE
            mRootView!!.findViewById<EditText>(R.id.editText).setText("")
            hideKeyboard()
            resetAdapter(mAllSongList)
            mAllSongListPager = 1
            mHintFakeTextView?.text?.toString().let { requestNormalList(it) }
            mAdapter?.setHighlightKey("")//清空高亮词汇
            mIsSearching = false
            // The search list is emptied so the next search view opens blank.
            mSearchList?.clear()
        }
        //点击“搜索”，显示取消按钮和搜索列表
        mRootView!!.findViewById<LinearLayout>(R.id.ll_search_fake).setOnClickListener {
            showSearchView()
        }
        mRootView!!.findViewById<TextView>(R.id.text_hint_fake).setOnClickListener {
            showSearchView()
        }

        mRootView!!.findViewById<EditText>(R.id.editText).setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only editor action id 3 starts a search; any other action returns false, so the
                // event is not consumed here.
                if (actionId == 3){
                    var key = mRootView!!.findViewById<EditText>(R.id.editText).text.toString()
                    // Blank or whitespace-only input is consumed without a request and without
                    // entering search mode.
                    if(!TextUtils.isEmpty(key.trim())){
                        // A new keyword always starts at page 1, so its response clears earlier
                        // results before adding.
                        mSearchKeywordPager = 1
                        mIsSearching = true
                        //显示提示搜索文字
                        mRootView!!.findViewById<TextView>(R.id.text_search_notice).visibility = View.VISIBLE
                        hideKeyboard()
                        searchSongs()
                    }
                    return true
                }else{
                    return false
                }
            }
        })

        // Refocusing the box during a search hides the notice and rebinds an emptied search list,
        // so old results disappear while the user edits.
        mRootView!!.findViewById<EditText>(R.id.editText).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (isSearching() && hasFocus) {
                //点击编辑框后，显示搜索列表
                mRootView!!.findViewById<TextView>(R.id.text_search_notice).visibility = View.GONE
                resetAdapter(mSearchList)
            }
        }
    }

    /**
     * Opens search mode visually but does not change mIsSearching; the adapter switches to
     * mSearchList in place without being recreated.
     */
    private fun showSearchView(){
        mRootView!!.findViewById<TextView>(R.id.text_cancel).visibility = View.VISIBLE
        mRootView!!.findViewById<LinearLayout>(R.id.ll_search_fake).visibility = View.GONE
        mRootView!!.findViewById<HorizontalScrollView>(R.id.scroll_topic).visibility = View.GONE
        mAdapter?.setSongList(mSearchList)
        mAdapter?.notifyDataSetChanged()
        mRootView!!.findViewById<EditText>(R.id.editText).requestFocus()
        mInputMethodManager?.showSoftInput(mRootView!!.findViewById<EditText>(R.id.editText), 0)
    }
    /**
     * 刷新/加载列表可恢复到最新状态
     *
     */
    fun reloadNormalList() {
        // Page 1 makes the response clear mAllSongList before appending; the empty keyword becomes
        // "default".
        mAllSongListPager = 1
        requestNormalList("")
    }

    /****
     * 更新歌曲列表
     * keyword: 为空时，使用"default"
     */
    private fun requestNormalList(keyword: String?) {
        // keyword!! cannot fail here since the empty check covers null.
        val keywordToTake = if (TextUtils.isEmpty(keyword)) "default" else keyword!!

        mPresenter?.getRecommendSongs(sourceId, keywordToTake, mAllSongListPager, KtvConfig.getUserId(), object : Callback<ArrayList<KtvSong>> {
            override fun onResponse(call: Call<ArrayList<KtvSong>>, response: Response<ArrayList<KtvSong>>) {
                // The refresh indicator is stopped before any early return, so it does not stay
                // spinning on a null body or a dropped response.
                mRootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).finishAllRequests()
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result == null) {
                        return
                    }

                    //防止状态已变，还能更新UI
                    if ("default" != keywordToTake && keywordToTake != mHintFakeTextView?.text?.toString()) {
                        return
                    }

                    // Page 1 replaces the list; later pages append. Example: page 1 brings 20
                    // songs, so the list holds 20 and the counter becomes 2; if page 2 comes back
                    // empty, list and counter stay unchanged and the next load-more asks for page
                    // 2 again.
                    if (mAllSongListPager == 1) {
                        mAllSongList!!.clear()
                    }

                    //防止数据为空
                    if (result.isEmpty()) {
                    } else {
                        mAllSongList!!.addAll(result)
                        mAllSongListPager++
                    }
                    LogUtil.d(TAG, "normalList = " + mAllSongList)
                    mAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<ArrayList<KtvSong>>, t: Throwable) {
                mRootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).finishAllRequests()
                // Failure messages are shown only when ApiErrorHandler has an application context
                // set.
                if (ApiErrorHandler.appContext != null) {
                    ApiErrorHandler.showRequestFailure(context, t)
                }
            }
        })

    }

    /**
     * 搜索列表
     *
     */
    private fun searchSongs() {
        // The trimmed text is both the query and the highlight key, so " love " searches and
        // highlights "love".
        val key = mRootView!!.findViewById<EditText>(R.id.editText).text.toString().trim()

        if (TextUtils.isEmpty(key)) {
            // An empty key still has to stop the refresh indicator, since load-more may have
            // started it.
            mRootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).finishAllRequests()
            return
        }
        mAdapter?.setHighlightKey(key)

        // Each call takes a new id: searching "a" takes id 1, then "ab" takes id 2, so a late
        // response for id 1 fails the check and is dropped without touching the list or the
        // indicator.
        val requestId = ++mSearchRequestId
        mPresenter?.searchSongs(sourceId, key, mSearchKeywordPager, KtvConfig.getUserId(), object : Callback<ArrayList<KtvSong>> {
            override fun onResponse(call: Call<ArrayList<KtvSong>>, response: Response<ArrayList<KtvSong>>) {
                //防止旧的搜索结果覆盖新的
                if (requestId != mSearchRequestId) {
                    return
                }
                mRootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).finishAllRequests()
                if (response.isSuccessful) {
                    // Same paging rule as the recommended list: page 1 clears, non-empty pages
                    // append and advance the counter.
                    if (mSearchKeywordPager == 1) {
                        mSearchList!!.clear()
                    }

                    //防止数据为空
                    val result = response.body()
                    if (result == null || result.isEmpty()) {
                    } else {
                        result?.let {
                            mSearchList!!.addAll(it)
                        }
                        mSearchKeywordPager++
                    }

                    LogUtil.d(TAG, "search = " + mSearchList)
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    // Unlike requestNormalList, a non-success search response shows an error
                    // message.
                    ApiErrorHandler.showErrorResponse(context, response)
                }
                // The no-song hint is recomputed after every current response, success or not,
                // from the list's emptiness.
                mRootView!!.findViewById<LinearLayout>(R.id.ll_search_no_song).visibility = if (mSearchList!!.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(call: Call<ArrayList<KtvSong>>, t: Throwable) {
                mRootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).finishAllRequests()
                if (ApiErrorHandler.appContext != null) {
                    ApiErrorHandler.showRequestFailure(context, t)
                }
            }
        })
    }

    /**
     * Stored for adapters created afterwards; an adapter that already exists keeps the listener it
     * was given.
     */
    fun setListener(listener: KTVSongDialogFragment.ListListener?) {
        mListener = listener
    }

    /**
     * Sets only the flag; visibility and list binding are left unchanged.
     */
    fun setSearching(h1: Boolean) {
        mIsSearching = h1
    }

    fun isSearching(): Boolean {
        return mIsSearching
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity serves as context for the adapters and for looking up the input method
        // service.
        this.mContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated and initialized only on the first call; later calls return the same
        // root view with its lists and listeners intact.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.song_list_fragment, null)
            mPresenter = KtvSongService.create(KtvConfig.getBaseUrl())

            // Missing arguments or a missing key give tab index 0, the searchable list.
            mTabIndex = arguments?.getInt(TabLayoutManager.FRAGMENT_TYPE_KEY) ?: 0
            // The tab index is stored as the root view's tag.
            mRootView!!.tag = mTabIndex
            arguments?.getString("dialog_tab_title")
            initView(mTabIndex)

        }
        return mRootView
    }

    //清除搜索状态
    fun clickCancel() {
        // Replays the cancel button's click handler, and does nothing if the view has not been
        // created.
        mRootView?.findViewById<TextView>(R.id.text_cancel)?.performClick()
    }

    //收起键盘，清除编辑框的焦点
    fun hideKeyboard() {
        // Focus is cleared first; hiding the keyboard is skipped on tabs where initListeners never
        // ran, since only it sets mInputMethodManager.
        mRootView!!.findViewById<EditText>(R.id.editText).clearFocus()
        if (mInputMethodManager != null) {
            mInputMethodManager!!.hideSoftInputFromWindow(mRootView!!.findViewById<EditText>(R.id.editText).applicationWindowToken, 0)
        }
    }

    private fun resetAdapter(songList: ArrayList<KtvSong>?) {
        // The passed list is emptied before binding, so callers lose its current contents; the new
        // adapter picks up the current source, listener and top-song list.
        songList?.clear()
        mAdapter = SongRecommendListAdapter(mContext!!, mTopSongList).apply {
            setSceneInfo(sourceId, sourceName)
            setSongDialogListener(mListener)
            setSongList(songList)
        }
        mRootView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }
}
