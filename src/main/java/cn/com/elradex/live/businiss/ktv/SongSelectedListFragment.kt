/*
 * Shows a paged list of selected songs for the current user, fetched from KtvSongService by tag
 * and scene, and lets a tap on a song lead to a cut-song request. Pull-to-refresh, load-more,
 * reload and a delayed reaction to SongsCountChangedEvent all go through loadSongs. loadSongs
 * shares pageIndex and the canLoad flag, so only one page request runs at a time. setParams
 * supplies tag, scene and source before any load. The listener set with setSongCountListener hears
 * about list size and song changes.
 */
package cn.com.elradex.live.businiss.ktv

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.core.room.module.ktv.api.KtvSongService
import com.fennevik.ktv.KtvConfig
import app.module.live.room.business.ktv.event.SongsCountChangedEvent
import app.util.MainHandler as LooperHandler
import app.session.AuthSession as AppSession
import app.common2.NetworkUtils
import app.log6.LogUtil
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder
import app.common.request.ApiErrorHandler
import app.event.bus.EventBusProxy as EventBusHelper
import app.util.StringUtils
import app.common3.ToastUtils
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.ktv.adapter.SongSelectedListAdapter
import cn.com.elradex.live.businiss.ktv.bean.KtvSong
import cn.com.elradex.live.businiss.ktv.bean.SongsList
import cn.com.elradex.live.businiss.ktv.bean.VideoKtvProgram
import cn.com.elradex.live.businiss.ktv.view.KtvSelectSingerDialog
import cn.com.elradex.live.businiss.view.scaletablayout.TabLayoutManager
import com.daltavia.core.uikit.view.recyclerview.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SongSelectedListFragment : Fragment() {
    private var songApi: KtvSongService? = null

    private var activity: Context? = null
    private var rootView: View? = null
    private var songAdapter: SongSelectedListAdapter? = null
    /**
     * The same instance is handed to the adapter in initView, so every clear or addAll here must
     * be followed by notifyDataSetChanged.
     */
    private var songList: ArrayList<KtvSong>? = null

    private var songCountListener: KTVSongDialogFragment.ListListener? = null
    /**
     * 1-based number of the next page to request; it is reset to 1 for a fresh load and advanced
     * only when a page returns items.
     */
    private var pageIndex = 1

    private var tag: String? = ""
    private var sourceId: String? = ""
    /**
     * Cleared when a request starts and set again in both callbacks; while false, loadSongs,
     * reload, the refresh callback and the event handler do nothing.
     */
    private var canLoad = true

    /**
     * Only used to delay the event-driven reload; its pending posts are dropped in onDestroy.
     */
    private var mainHandler: LooperHandler? = LooperHandler(Looper.getMainLooper())
    private var scene: String? = ""

    companion object {
        val TAG = SongSelectedListFragment::class.java.simpleName.toString()
    }

    /**
     * Requests page pageIndex for the stored tag and scene, then merges the result into songList,
     * notifies the adapter, reports the count and toggles the empty view.
     */
    private fun loadSongs() {
        if (!canLoad) return
        canLoad = false

        songApi?.requestSongs(tag, scene, pageIndex, KtvConfig.userId(), object : Callback<SongsList> {
            override fun onFailure(call: Call<SongsList>, t: Throwable) {
                canLoad = true
                rootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).finishAllRequests()
                ApiErrorHandler.handleFailure(context, t)
            }

            override fun onResponse(call: Call<SongsList>, response: Response<SongsList>) {
                canLoad = true
                rootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).finishAllRequests()
                // With no network the callback stops here, leaving the list, count and empty view
                // unchanged.
                if (!NetworkUtils.isNetworkAvailable(context)) return

                if (response.isSuccessful) {
                    // A first page replaces the list instead of appending to it.
                    if (pageIndex == 1) {
                        songList?.clear()
                    }

                    // Example: pageIndex 2 returning 20 songs appends them and moves to 3; an
                    // empty page keeps pageIndex, so the next load-more asks for the same page
                    // again.
                    if (!response.body()?.list.isNullOrEmpty()) {
                        response.body()?.list?.let { songList?.addAll(it) }
                        pageIndex++
                    }
                    songAdapter?.notifyDataSetChanged()
                } else {
                    ApiErrorHandler.handleResponseError(context, response)
                }

                // Reports the total accumulated size, also after an error response.
                songCountListener?.onCountChanged(songList?.size ?: 0)

                rootView!!.findViewById<LinearLayout>(R.id.ll_no_song).visibility = if (songList?.size != 0) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * The listener is told before the request is sent and again on success, so it hears about the
     * change twice for one successful cut.
     */
    fun cutSong(song: KtvSong?, singer: String?) {
        songCountListener?.onSongChanged()

        songApi?.cutSongRequest(tag, scene, song?.id, singer, KtvConfig.userId(), object : Callback<VideoKtvProgram> {
            override fun onFailure(call: Call<VideoKtvProgram>, t: Throwable) {
                ApiErrorHandler.handleFailure(context, t)
            }

            override fun onResponse(call: Call<VideoKtvProgram>, response: Response<VideoKtvProgram>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // A body without a code is treated like code 0, the success path.
                    if ((body?.code ?: 0) == 0) {
                        // 为了音质效果，请关闭非演唱者麦克风
                        if (scene == KtvConfig.kSongScene()) {
                            ToastUtils.show("为了音质效果，请关闭非演唱者麦克风")
                        }

                        songCountListener?.onSongChanged()
                    } else {
                        if (!StringUtils.isEmpty(body?.error)) ToastUtils.show(body?.error)
                    }
                } else {
                    ApiErrorHandler.handleResponseError(context, response)
                }
            }
        })
    }

    /**
     * Ignored while a load is in flight; with clear the visible list is emptied before page 1 is
     * fetched.
     */
    fun reload(clear: Boolean) {
        if (!canLoad) return
        if (clear) {
            songList?.clear()
            songAdapter?.notifyDataSetChanged()
        }
        pageIndex = 1
        loadSongs()
    }

    /**
     * Before initView the adapter is null, so ignoreUpdate only reaches it once the view has been
     * built.
     */
    fun setParams(tag: String?, scene: String?, sourceId: String?) {
        this.tag = tag
        this.scene = scene
        this.sourceId = sourceId
        songAdapter?.ignoreUpdate(tag, sourceId)
    }

    fun setSongCountListener(listener: KTVSongDialogFragment.ListListener?) {
        this.songCountListener = listener
    }

    /**
     * Needs rootView inflated and activity set by onCreate, since both are force-unwrapped here.
     */
    fun initView() {
        // 隐藏搜索框
        rootView!!.findViewById<RelativeLayout>(R.id.searchLayout).visibility = View.GONE

        songList = ArrayList()
        songAdapter = SongSelectedListAdapter(activity!!, songList!!)
        rootView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = songAdapter

        rootView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)

        songAdapter!!.setOnSongClickListener(object : SongSelectedListAdapter.OnSongClickListener {
            override fun onSongClick(position: Int, song: KtvSong) {
                // Only the source matching ktvSource can pick songs; any other source gets a
                // notice toast instead.
                if (sourceId == KtvConfig.ktvSource()) {
                    // In the sing scene a singer is chosen first and cutSong runs from the dialog
                    // callback; in the listen scene the tap is only tracked.
                    if (scene == KtvConfig.kSongScene()) {
                        val ctx = activity
                        if (ctx != null) {
                            KtvSelectSingerDialog(ctx) { singer, _ ->
                                cutSong(song, singer)
                            }.show()

                            AnalyticsRegistry.getTracker(AnalyticsTrackerHolder::class.java)?.track(TrackEvent("KTV切歌"))
                        }
                    } else if (scene == KtvConfig.listenScene()) {
                        AnalyticsRegistry.getTracker(AnalyticsTrackerHolder::class.java)?.track(TrackEvent("听歌列表切歌"))
                    }
                } else {
                    ToastUtils.show(context?.getString(R.string.ktv_not_choose_music_notice))
                }
            }

        })

        // 设置下拉刷新
        rootView!!.findViewById<RefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : RefreshLayout.OnRefreshCallback {
            // Resets to the first page; onLoadMore below keeps the current pageIndex.
            override fun onRefresh() {
                if (!canLoad) return
                pageIndex = 1
                loadSongs()
            }

            override fun onLoadMore() {
                loadSongs()
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept across calls, so initView runs only once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ktv_selected_song_fragment, null)
            // Stores the fragment type argument on the view, defaulting to 1 when absent.
            rootView!!.tag = arguments?.getInt(TabLayoutManager.FRAGMENT_TYPE_KEY) ?: 1
            initView()
        }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
        // Each fragment builds its own service instance from the configured base URL.
        songApi = KtvSongService.api.create(KtvConfig.baseUrl())

        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)

        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null
    }

    /**
     * Waits 1000 ms before reloading from page 1; skipped entirely when the view has not been
     * created, and dropped if a load is in flight when the delay ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSongsCountChangedEvent(event: SongsCountChangedEvent) {
        LogUtil.debug(TAG, "receiveSongsCountChangedEvent :: mView = $rootView\nevent = $event")

        if (rootView != null) {
            mainHandler?.postDelayed({
                if (!canLoad) return@postDelayed
                pageIndex = 1
                loadSongs()
            }, 1000)
        }
    }
}
