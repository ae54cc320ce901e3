/*
 * Shows the interest tags of one type in a four-column grid, one page at a time, and lets the user
 * check or uncheck them. The choices are kept in CreateRoomLabelCache, keyed by tag id.
 * onCreateView inflates the view once, wires the load-more listener and the grid, then reads
 * typeId and requests page one. Every later page comes from the load-more callback. Tapping a tag
 * flips its isChecked flag in the shared tags list and updates the cache, with new selections
 * capped at 50 entries.
 */
package com.briderix.square_peoplesearch.create_room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elradex.member.bean.Tag
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.briderix.square_peoplesearch.create_room.adapter.CreateRoomInterestListAdapter
import com.briderix.square_peoplesearch.create_room.widge.GridDividerItemDecoration
import com.briderix.square_peoplesearch.databinding.FragmentCreateRoomInterestListBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.log6.LogUtil
import app.common3.ToastUtils
import modules.feature.peoplesearch.createroom.cache.CreateRoomLabelCache
import modules.feature.peoplesearch.createroom.repository.CreateRoomEditingRepository

/**
 * 创建房间模块，选择兴趣标签Fragment。
 * */
class CreateRoomInterestListFragment : BaseFragment() {
    /**
     * Kept for the whole life of the fragment, so a recreated view reuses the same tree and
     * nothing is inflated or loaded again.
     */
    private var binding: FragmentCreateRoomInterestListBinding? = null
    private var typeId: String? = null
    private var adapter: CreateRoomInterestListAdapter? = null
    private val logTag = CreateRoomInterestListFragment::class.java.simpleName

    private val repository = CreateRoomEditingRepository()
    /**
     * The adapter reads this same list directly, so loadTags appends to it and the tap handler
     * flips flags in it without copying.
     */
    private val tags = ArrayList<Tag>()
    /**
     * The next page to request; it only advances after a successful, non-empty reply, so a failed
     * page is requested again on the next load-more.
     */
    private var pageNumber = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = FragmentCreateRoomInterestListBinding.inflate(inflater, container, false)
            initView()
            readArguments()
        }
        return binding?.root
    }

    private fun readArguments() {
        typeId = arguments?.getString("typeId")
        loadTags()
    }

    private fun initView() {
        LogUtil.d(logTag, "initView:: $typeId")
        setupRefresh()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = CreateRoomInterestListAdapter(context, tags) { position, item ->
            val instance = CreateRoomLabelCache
            // Only new selections are blocked: with 50 entries stored, tapping an unchecked tag
            // shows a toast and changes nothing, while tapping a checked tag still unchecks it.
            if (instance.getArrayList().size >= 50 && !item.isChecked) {
                ToastUtils.show("最多选择50个哦！")
                return@CreateRoomInterestListAdapter
            }
            // A tag without an id is never toggled, though its cell is still redrawn below.
            item.id?.let {
                // A checked tag already in the cache is unchecked and its entry removed; in every
                // other case the flag is flipped and the new value is stored under the id.
                if (instance.getArrayList().containsKey(it) && item.isChecked) {
                    instance.getArrayList().remove(it)
                    tags[position].isChecked = !tags[position].isChecked
                } else {
                    tags[position].isChecked = !tags[position].isChecked
                    instance.getArrayList()[it] = tags[position].isChecked
                }
            }
            adapter?.notifyItemChanged(position)
        }
        binding?.recyclerView?.let {
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(context, 4)
            it.addItemDecoration(GridDividerItemDecoration(8, 10))
        }
    }

    private fun setupRefresh() {
        binding?.refreshLayout?.let {
            // Only bottom paging is offered; pull-to-refresh is switched off.
            it.setRefreshEnable(false)
            it.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    loadTags()
                }
            })
        }
    }

    private fun loadTags() {
        // The callback's tags parameter shadows the field, so this.tags is the list shown in the
        // grid.
        repository.getInterestTags(typeId, pageNumber) { result, tags ->
            binding?.refreshLayout?.finishRefresh()
            // There are three outcomes. New tags are appended and the page advances. An empty
            // success marks the end, so load-more stops. A failure only ends the spinner and keeps
            // pageNumber unchanged.
            if (result && tags != null && !tags.isEmpty()) {
                pageNumber++
                this.tags.addAll(tags)
                adapter?.notifyDataSetChanged()
                binding?.refreshLayout?.finishLoadMore()
            } else if (result) {
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
        }
    }

    companion object {
        fun newInstance(typeId: String?) = CreateRoomInterestListFragment().apply {
            arguments = Bundle().apply {
                putString("typeId", typeId)
            }
        }
    }
}
