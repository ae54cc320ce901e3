/*
 * Shows one song menu from the menu name and category id set on the fragment. setCategoryId and
 * setMName must be called before onCreateView, which reads both once to set the title and start
 * the request. requestSongs fetches the songs and, on success, installs an adapter whose click
 * handler updates the tapped song and redraws its row.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.room.MusicApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMyMusicInfoAdapter
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import router.Router

/**
 * One of the user's song menus (route /public/my/musicInfo, opened from MyMusicPlayMenuFragment):
 * the menu's name as the title and its songs, read with the menu's category_id. Tapping a song
 * checks or unchecks it.
 */
class MyMusicInfoFragment : BaseImmersiveFragment() {

    private var mCategoryId: String? = null
    private var mName: String? = null
    private var mTitleView: TextView? = null
    private var mListView: RecyclerView? = null

    fun setCategoryId(categoryId: String?) {
        mCategoryId = categoryId
    }

    fun setMName(name: String?) {
        mName = name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before mName and mCategoryId are read below.
        Router.inject(this)
        val view = inflater.inflate(R.layout.fragment_my_music_info, container, false)
        mTitleView = view.findViewById(R.id.tv_music_info_title)
        mListView = view.findViewById(R.id.rv_music_info_songs)
        // An unset name shows an empty title.
        mTitleView?.text = mName ?: ""
        mListView?.layoutManager = LinearLayoutManager(context)
        // Runs on each view creation, so every new view starts its own request.
        requestSongs()
        return view
    }

    private fun requestSongs() {
        // Without a category there is nothing to read, and the list stays empty.
        val categoryId = mCategoryId ?: return
        val call = RetrofitProvider.instance.getInstanceForClass(MusicApi::class.java).categorySongs(categoryId)
        HttpLauncher.enqueue(call) {
            setOnSuccess { _, body ->
                val context = context ?: return@setOnSuccess
                // body or its list may be null; the adapter receives the value as it is.
                val adapter = PublicLiveMyMusicInfoAdapter(context, body?.list)
                // isCheck != true turns both false and null into true and turns true into false,
                // e.g. a song with a null flag becomes checked. Only the tapped row is redrawn.
                adapter.itemClickListener = { musicAdapter, song, position ->
                    song?.isCheck = song?.isCheck != true
                    musicAdapter.notifyItemChanged(position)
                }
                mListView?.adapter = adapter
            }
        }
    }
}
