/*
 * Shows a paged list of shared song menus from the server, with pull-to-refresh and load-more.
 * From that list the user can open a menu's details or add it to the current room. onCreateView
 * wires the refresh listener and adapter, then requests page 1. Refresh resets mPage to 1, while
 * load-more increments it before each request. The adapter is built on the same mList instance
 * that the response callbacks change in place, so they notify it rather than handing it a new
 * list.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.room.MusicApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.NullableIntParser
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event.model.AutoPlayEvent
import app.dranolor.state.RoomRepository as FriendLiveRoomStore
import app.live.mic.MicPermission
import com.cydanix.dranolor.dranolor_api.bean.music.SharedMusic
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMusicShareListBinding
import com.cydanix.dranolor.dranolor_api.dialog.music.SharedMusicDetailDialog
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveSharedMusicListAdapter
import com.daltavia.core.uikit.containers.BaseImmersiveFragment

class MusicShareListFragment : BaseImmersiveFragment() {
    private var mPage = 1
    var mBinding: FragmentMusicShareListBinding? = null
    var mList: MutableList<SharedMusic> = ArrayList()
    var mAdapter: PublicLiveSharedMusicListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is created only once and its root is reused if the view is recreated; the
        // root's tag holds the fragment_type argument, or -1 when it is absent.
        if (mBinding == null) {
            mBinding = FragmentMusicShareListBinding.inflate(inflater, container, false)
            mBinding?.root?.tag = arguments?.getInt("fragment_type", -1) ?: -1
        }
        // initView runs on every onCreateView, so the adapter and listeners are rebuilt and page 1
        // is fetched again each time.
        initView()
        mPage = 1
        getSharedMusicFromServer(mPage)
        return mBinding?.root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getSharedMusicFromServer(page: Int) {
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MusicApi::class.java).songMenuShare(page)) {
            onSuccess { _, resp ->
                val list = resp?.list
                // Each of the three outcomes (success, error, failure) clears the refresh and
                // load-more indicators, whichever way the request ends.
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                // The first page replaces the list, later pages append to it
                if (page == 1) {
                    mList.clear()
                    if (!list.isNullOrEmpty()) {
                        mList.addAll(list)
                    }
                    mAdapter?.notifyDataSetChanged()
                } else {
                    // An empty later page leaves the list as it is, and mPage is not rolled back,
                    // so the next load-more asks for the page after it.
                    if (!list.isNullOrEmpty()) {
                        mList.addAll(list)
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
            onError { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
            onFailure { _, _ ->
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
    }

    private fun initView() {
        mBinding?.apply {
            refreshLayout?.setListener(onRefresh = {
                mPage = 1
                getSharedMusicFromServer(mPage)
            }, onLoadMore = {
                mPage++
                getSharedMusicFromServer(mPage)
            })
        }
        // All adapter setup is skipped when there is no context.
        context?.let { it ->
            mAdapter = PublicLiveSharedMusicListAdapter(it, mList)
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            mBinding?.recyclerView?.adapter = mAdapter
            mAdapter?.onItemClickListener = { song ->
                song?.song_menu_info?.let {
                    SharedMusicDetailDialog.newInstance(it).show(childFragmentManager, "SharedMusicDetailDialog")
                }
            }
            // The add request is sent only when MicPermission.checkCanUpMic() returns false.
            mAdapter?.onItemCheckListener = { song ->
                if (!MicPermission.checkCanUpMic()) {
                    addSongsToRoom(song)
                }
            }
        }
    }

    private fun addSongsToRoom(music: SharedMusic?) {
        music ?: return
        val body = SongOperationBody()
        // The category and room ids go through NullableIntParser because the menu info and current
        // room may be null.
        body.category_id = NullableIntParser.parseInt(music.song_menu_info?.category_id)
        body.ope = 5
        body.room_id = NullableIntParser.parseInt(FriendLiveRoomStore.getCurrentRoom()?.id)
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MusicApi::class.java).roomSongOperation(body)) {
            // Only success is handled here: it shows a toast and posts AutoPlayEvent(true), and
            // errors give the user no feedback.
            onSuccess { _, _ ->
                ToastUtils.showToast("添加成功")
                EventBusProxy.post(AutoPlayEvent(true))
            }
        }
    }

}
