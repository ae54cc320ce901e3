/*
 * Shows audio rooms in a two-column grid, fed either by a preview list passed in the arguments or
 * by pages fetched from AudioRoomRepository. onCreateView parses the preview list first, because
 * setupRefresh and loadInitialData both branch on it. With a preview, the grid is fixed and
 * refresh and load-more are turned off. Without one, the first page is loaded and the listeners
 * handle paging. Tapping a room opens the live interest-ball route for it, and replaceItems lets a
 * caller swap the whole list.
 */
package com.briderix.square_peoplesearch.live_audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.briderix.square_peoplesearch.create_room.widge.GridDividerItemDecoration
import com.briderix.square_peoplesearch.databinding.FragmentAudioRoomListBinding
import com.daltavia.core.common.bean.InterestBallConfig
import com.daltavia.core.uikit.containers.BaseFragment
import app.router.config.Router
import parameter.ParameterType as SerializeType
import modules.feature.peoplesearch.liveaudio.AudioRoomRepository

class AudioRoomListFragment : BaseFragment() {

    private var binding: FragmentAudioRoomListBinding? = null

    private var adapter: AudioRoomListAdapter? = null

    /**
     * Set once in onCreateView and never changed afterwards, so the paging choice made in
     * setupRefresh holds for the life of the fragment.
     */
    private var previewData: List<AudioRoomListBean>? = null

    /**
     * The adapter holds this same list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private val items = ArrayList<AudioRoomListBean>()

    private var pageNumber = 1

    /**
     * Created on first use, so a preview-only fragment never builds the repository.
     */
    private val client by lazy {
        AudioRoomRepository()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this.binding == null) {
            this.binding = FragmentAudioRoomListBinding.inflate(inflater, container, false)

            // The argument string is parsed as a JSON list of beans; a missing key yields null,
            // which sends the fragment down the repository path.
            previewData = Gson().fromJson<List<AudioRoomListBean>>(arguments?.getString("preview_data"), object : TypeToken<List<AudioRoomListBean>>() {}.type)

            initView()
            loadInitialData()
        }
        return binding?.root
    }

    private fun loadInitialData() {
        previewData.let { data ->
            if (data.isNullOrEmpty()) {
                loadRooms()
            } else {
                items.addAll(data)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initView() {
        setupRecyclerView()
        setupRefresh()
    }

    private fun setupRecyclerView() {
        binding?.let { binding ->
            adapter = AudioRoomListAdapter(context, items) { position ->
                items[position].let {
                    // Only the room id, the host's avatar, the host's age (0 when unknown) and the
                    // host's province come from the bean; the other arguments are fixed.
                    val config = InterestBallConfig(
                        it.room_id,
                        null,
                        null,
                        0,
                        false,
                        it.member?.avatar,
                        it.member?.age ?: 0,
                        it.member?.location?.province
                    )
                    val postcard = Router.build("/live/live_interest_ball")
                    postcard.withParam("config", config, SerializeType.SERIALIZABLE)
                    postcard.navigate()
                }
            }.also {
                binding.recyclerView.adapter = it
                binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                binding.recyclerView.addItemDecoration(GridDividerItemDecoration(12, 12))
            }
        }
    }

    // 有预览数据时不再刷新或加载更多
    private fun setupRefresh() {
        // The choice is made once here, so a later replaceItems never turns paging on or off.
        if (previewData.isNullOrEmpty()) {
            binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadRooms()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A refresh restarts at page one; the old rooms are cleared only when that
                    // page arrives, not before.
                    pageNumber = 1
                    loadRooms()
                }
            })
        } else {
            binding?.refreshLayout?.setRefreshEnable(false)
            binding?.refreshLayout?.setLoadMoreEnable(false)
        }
    }

    private fun loadRooms() {
        client.getAudioRoomList(pageNumber) { ok, data ->
            binding?.refreshLayout?.finishAllRequests()
            // Spinners stop on every reply. For example, after a refresh pageNumber is 1, a reply
            // of ten rooms replaces the list and pageNumber becomes 2. An empty or failed reply
            // leaves both the list and the page as they were.
            if (ok && !data.isNullOrEmpty()) {
                if (pageNumber == 1) items.clear()
                items.addAll(data)
                pageNumber ++
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * A null or empty list clears the grid. pageNumber is left as it is, so a later load-more
     * continues from the old page.
     */
    fun replaceItems(list: List<AudioRoomListBean>?) {
        items.clear()
        if (!list.isNullOrEmpty()) items.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(list: List<AudioRoomListBean>? = null) = AudioRoomListFragment().apply {
            arguments = Bundle().apply {
                // Stored under the same key that onCreateView parses.
                putString("preview_data", list.toString())
            }
        }
    }
}
