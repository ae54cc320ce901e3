/*
 * Shows the room's interest tags in a flow layout, one page of up to six at a time, and rotates
 * pages on a main-looper Handler. getInterestTags fetches the tags for the room and live ids. On
 * success it fills tags, tells the listener to show the panel, and schedules refreshTask with a
 * delay that splits one minute across the pages. Each run of refreshTask renders the next page and
 * removes the shown tags from tags; once that list is empty, the next run fetches again. onDestroy
 * removes pending callbacks and drops the handler, so no further runs are posted.
 */
package cn.com.bririrel

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.com.lorlalor.bean.InterestBallRoomDetail
import cn.com.bririrel.databinding.InterestBallTagsFragmentBinding
import cn.com.bririrel.view.InterestBallTagView
import cn.com.elradex.member.bean.Tag

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

import feature.audio.main.api.InterestBallApi
import feature.audio.main.listener.TagsVisibilityListener

import app.common.request.ResponseCallback
import android.os.Handler
import retrofit2.Call
import app.util.StringUtils
import app.common2.NetworkUtils
import app.log6.LogUtil
import app.api4.RetrofitProvider as ApiFactory
import java.util.concurrent.TimeUnit

import kotlin.math.round

class InterestBallTagsFragment : Fragment() {

    private var context: Context? = null
    private var binding: InterestBallTagsFragmentBinding? = null
    private var roomDetail: InterestBallRoomDetail? = null
    private var listener: TagsVisibilityListener? = null
    /**
     * Holds the tags now in the layout; renderPage uses it to remove the shown ones from tags.
     */
    private val displayedTags = mutableListOf<Tag>()
    /**
     * Holds the tags not yet shown; it shrinks by up to pageSize per render.
     */
    private val tags = mutableListOf<Tag>()
    private val pageSize = 6
    /**
     * Set to null in onDestroy so later scheduleRefresh calls post nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    // Shows the next page of tags, or reloads them once all pages were shown
    private val refreshTask = object : Runnable {
        // scheduleRefresh overwrites this before each post; the run then reuses it for its own
        // reschedule.
        private var delay = TimeUnit.MINUTES.toMillis(1)
        fun setDelay(delay: Long) {
            this.delay = delay
        }

        override fun run() {
            // An empty list means everything was shown or nothing was loaded, so fetch instead of
            // render; scheduling resumes only if the fetch returns tags.
            if (tags.isEmpty()) {
                getInterestTags()
            } else {
                renderPage()
                scheduleRefresh(delay)
            }
            delay = TimeUnit.MINUTES.toMillis(1)
        }
    }

    private fun scheduleRefresh(delay: Long) {
        // Removes every pending callback first, so at most one refreshTask is queued.
        handler?.removeCallbacksAndMessages(null)
        handler?.also {
            refreshTask.setDelay(delay)
            it.postDelayed(refreshTask, delay)
        }
    }

    private fun getInterestTags() {
        // Without both ids nothing is fetched and nothing is scheduled.
        if (StringUtils.isEmpty(roomDetail?.room_id)) return
        if (StringUtils.isEmpty(roomDetail?.live_id)) return
        ApiFactory.create(InterestBallApi::class.java).getInterestTags(roomDetail?.room_id, roomDetail?.live_id)
            .enqueue(object : ResponseCallback<List<Tag>>() {
                override fun onSuccess(call: Call<ResponseBaseBean<List<Tag>>>, data: List<Tag>?) {
                    // The response is ignored when NetworkUtils.isAvailable reports false for this
                    // fragment.
                    if (!NetworkUtils.isAvailable(this@InterestBallTagsFragment)) return
                    LogUtil.d(TAG, "getInterestTags :: onResponse :: data size = ${data?.size}")
                    // A null or empty list hides the panel and schedules no further refresh.
                    if (data.isNullOrEmpty()) {
                        listener?.onVisibilityChanged(View.GONE)
                    } else {
                        listener?.onVisibilityChanged(View.VISIBLE)
                        tags.clear()
                        tags.addAll(data)

                        // One minute is spread evenly over all tag pages
                        val delay = if (tags.size <= pageSize) {
                            TimeUnit.MINUTES.toMillis(1)
                        } else {
                            val r = (tags.size % pageSize)
                            val count = tags.size / pageSize + (if (r > 0) 1 else 0)
                            LogUtil.d(TAG, "getInterestTags :: onResponse :: tagsPages = $count")
                            round(TimeUnit.MINUTES.toMillis(1).toFloat() / count).toLong()
                        }
                        LogUtil.d(TAG, "getInterestTags :: onResponse :: delayMillis = $delay")
                        scheduleRefresh(delay)
                    }
                }

                override fun onError(call: Call<ResponseBaseBean<List<Tag>>>, result: ApiResult?) {
                    // Keeps the panel visible only while unshown tags remain; nothing is
                    // rescheduled here.
                    listener?.onVisibilityChanged(if (tags.isEmpty()) View.GONE else View.VISIBLE)
                }

                override fun onFail(call: Call<ResponseBaseBean<List<Tag>>>, throwable: Throwable) {
                    listener?.onVisibilityChanged(if (tags.isEmpty()) View.GONE else View.VISIBLE)
                }
            })
    }

    private fun setListener(listener: TagsVisibilityListener?) {
        this.listener = listener
    }

    private fun renderPage() {
        if (!NetworkUtils.isAvailable(this@InterestBallTagsFragment)) return
        if (tags.isEmpty()) return
        // With a null binding nothing renders, and tags is left unchanged.
        binding?.flowLayout?.apply {
            removeAllViews()
            displayedTags.clear()
            val len = tags.size
            // On the last or only page, everything left is shown and tags is emptied, so the next
            // run fetches again.
            if (len <= pageSize) {
                for (tag in tags) {
                    val view = InterestBallTagView(this@InterestBallTagsFragment.context!!)
                    view.setTagText(tag.name)
                    addView(view)
                }
                displayedTags.addAll(tags)
                tags.clear()
            } else {
                // With 14 tags, the first run shows six and leaves eight, the next leaves two, and
                // the third takes the last-page branch.
                for (i in 0 until pageSize) {
                    val tag = tags[i]
                    val view = InterestBallTagView(this@InterestBallTagsFragment.context!!)
                    view.setTagText(tag.name)
                    addView(view)
                    displayedTags.add(tag)
                }
                // removeAll matches by equals, so a remaining tag equal to a shown one is dropped
                // too.
                tags.removeAll(displayedTags)
            }
        }
    }

    /**
     * The first page appears only after the first scheduled delay, because a successful fetch only
     * schedules a run.
     */
    fun initView() {
        arguments?.also {
            roomDetail = it.getSerializable(KEY_ROOM) as? InterestBallRoomDetail
        }
        getInterestTags()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates and starts the fetch.
        if (binding == null) {
            binding = InterestBallTagsFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending page change before the handler is dropped.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        binding = null
    }

    companion object {
        private val TAG = InterestBallTagsFragment::class.java.simpleName
        private const val KEY_ROOM = "interest_ball_room"

        fun newInstance(roomDetail: InterestBallRoomDetail?, listener: TagsVisibilityListener?) =
            InterestBallTagsFragment().also {
                if (roomDetail != null)
                    it.arguments = Bundle().apply { putSerializable(KEY_ROOM, roomDetail) }
                it.setListener(listener)
            }
    }

    fun setRoomDetail(roomDetail: InterestBallRoomDetail?) {
        this.roomDetail = roomDetail
        // A successful fetch reschedules, which also removes any run still pending for the
        // previous room.
        getInterestTags()
    }

}
