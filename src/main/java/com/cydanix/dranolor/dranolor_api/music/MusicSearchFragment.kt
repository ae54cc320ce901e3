/*
 * Lets the user search songs, showing a saved history of past keywords before a search and server
 * results after it. The history is stored in default storage under PREFS_KEY_SEARCH as a JSON
 * array of strings, newest first and capped at ten entries. A search can start from the button,
 * the keyboard's search action or a tapped history entry. Each search trims the input, records it
 * in the history and then queries MusicApi; results replace the history views in recyclerView2.
 * mComeFrom decides whether the query is scoped to a room, how results are grouped and what each
 * song's action does.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMusicSearchBinding
import com.cydanix.dranolor.dranolor_api.dialog.music.PublicLiveHandleMenuDialog
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicHistoryAdapter
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicSearchListAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.google.gson.reflect.TypeToken
import app.api.room.MusicApi
import app.api4.RetrofitProvider
import http.request
import app.common.util.isNullish
import app.common3.NullableIntParser
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event.model.AutoPlayEvent
import app.event.model.TypeEvent
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.image.RoomBackgroundResolver
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.live.mic.MicPermission
import app.storage2.StorageManager
import app.util7.JsonUtils
import app.util7.KeyboardUtils

class MusicSearchFragment : BaseImmersiveFragment() {
    private var mBinding: FragmentMusicSearchBinding? = null

    /**
     * Set only by newInstance. While it is null, queries use room 0, neither result branch fills
     * the list so the empty state shows, and onSongMore does nothing.
     */
    var mComeFrom: PageSource? = null

    companion object {
        const val PREFS_KEY_SEARCH = "music_search_history"

        fun newInstance(pageFrom: PageSource): MusicSearchFragment {
            val fragment = MusicSearchFragment()
            fragment.mComeFrom = pageFrom
            return fragment
        }
    }

    /**
     * Hands view-model factories an empty extras set instead of the fragment's default extras.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated once and kept across view recreations, but the background,
        // listeners and history are rebound on every call.
        if (mBinding == null) {
            mBinding = FragmentMusicSearchBinding.inflate(inflater, container, false)
        }
        initBackground()
        initView()
        initSearchHistory()
        return mBinding?.root
    }

    private fun initBackground() {
        ImageLoader.loadUrl(mBinding?.imageView2, RoomBackgroundResolver.getRoomBackground())
    }

    private fun initView() {
        // Hides the keyboard before popping so it does not stay open over the previous screen.
        mBinding?.imageView?.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding?.editText)
            NavigatorHolder.popBack()
        }

        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val text = editable
                // Show the history again once the input has been cleared
                if (text == null || text.isEmpty()) {
                    initSearchHistory()
                }
            }
        })

        // NoDoubleClickListener filters rapid repeat taps, so one press starts one search.
        mBinding?.textView2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(e: View?) {
                searchAndSaveHistory()
            }

        })

        // Consuming IME_ACTION_SEARCH stops the default editor handling; any other action returns
        // false and is left to the system.
        mBinding?.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAndSaveHistory()
                return@setOnEditorActionListener true
            }
            false
        }

        // Emptying the text fires afterTextChanged, which brings the history list back.
        mBinding?.imageView3?.setOnClickListener {
            mBinding?.editText?.setText("")
        }
    }

    /**
     * Rebuilds the history section from storage each time it runs. Stored history shows the list
     * and the clear-all view and hides the empty state and results; no stored history hides all
     * four views.
     */
    private fun initSearchHistory() {
        val json = StorageManager.defaultStorage
            .getString(PREFS_KEY_SEARCH)
        if (!isNullish(json)) {
            val mutableList = JsonUtils.fromJson<MutableList<String>>(
                json,
                object : TypeToken<MutableList<String>>() {}.type
            )
            mBinding?.recyclerView?.visibility = View.VISIBLE
            mBinding?.textView?.visibility = View.VISIBLE
            mBinding?.linearLayout?.visibility = View.GONE
            mBinding?.recyclerView2?.visibility = View.GONE
            // With no context (fragment detached), the history views become visible but get no
            // layout manager or adapter.
            context?.let {
                mBinding?.recyclerView?.layoutManager =
                    LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                val adapter = PublicLiveMusicHistoryAdapter(it, mutableList)
                mBinding?.recyclerView?.adapter = adapter
                adapter.setOnDeleteListener {
                    deleteHistory(it)
                }
                // Selecting an entry puts it in the field and searches. Because the text is not
                // empty, the watcher does not reopen the history.
                adapter.setOnItemClickListener {
                    mBinding?.editText?.setText(it)
                    searchAndSaveHistory()
                }
                // Clears storage and then re-runs this method, so the views reflect the emptied
                // history.
                mBinding?.textView?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(e: View?) {
                        clearAllHistory()
                        initSearchHistory()
                    }

                })
            }
        } else {
            mBinding?.recyclerView?.visibility = View.GONE
            mBinding?.textView?.visibility = View.GONE
            mBinding?.linearLayout?.visibility = View.GONE
            mBinding?.recyclerView2?.visibility = View.GONE
        }
    }

    /**
     * Writes an empty string rather than removing the key; deleteHistory writes the same value
     * when its last entry goes.
     */
    private fun clearAllHistory() {
        StorageManager.defaultStorage.put(PREFS_KEY_SEARCH, "")
    }

    /**
     * Returns a fresh empty list when nothing is stored. Callers change the returned list and
     * write it back whole.
     */
    private fun getHistoryFromLocal(): MutableList<String>? {
        val json = StorageManager.defaultStorage
            .getString(PREFS_KEY_SEARCH)
        if (!isNullish(json)) {
            return JsonUtils.fromJson<MutableList<String>>(
                json,
                object : TypeToken<MutableList<String>>() {}.type
            )
        } else {
            return arrayListOf()
        }
    }

    /**
     * Example: stored ["a","b"] with keyword "b" becomes ["b","a"] after the remove and front
     * insert. With ten stored entries and a new keyword, the list grows to eleven and take(10)
     * drops the oldest.
     */
    private fun saveSearchToLocal(keyWord: String?) {
        if (isNullish(keyWord)) return

        val mutableList = getHistoryFromLocal()
        // With no earlier history, a one-element list is written and the reorder step is skipped.
        val json: String = if (mutableList.isNullOrEmpty()) {
            JsonUtils.toJson(listOf(keyWord ?: ""))
        } else {
            // Move the keyword to the front and keep only the latest 10 entries
            mutableList.remove(keyWord)
            mutableList.add(0, keyWord ?: "")
            JsonUtils.toJson(mutableList.take(10))
        }
        StorageManager.defaultStorage.put(PREFS_KEY_SEARCH, json)
    }

    /**
     * Removes the first matching entry from storage only; the shown adapter is not rebuilt here.
     */
    private fun deleteHistory(keyWord: String) {
        if (isNullish(keyWord)) return

        val mutableList = getHistoryFromLocal()
        mutableList?.remove(keyWord)
        val json: String = if (mutableList.isNullOrEmpty()) {
            ""
        } else {
            JsonUtils.toJson(mutableList)
        }
        StorageManager.defaultStorage.put(PREFS_KEY_SEARCH, json)
    }

    private fun searchAndSaveHistory() {
        // Trimming keeps the saved keyword and the query free of surrounding spaces, so " rock "
        // and "rock" share one history entry.
        val search = mBinding?.editText?.text?.trim().toString()
        if (isNullish(search)) return

        // requireActivity throws if the fragment is not attached. The keyword is saved before the
        // query, so it stays in history even if the request fails.
        val ctx = requireActivity()
        KeyboardUtils.hideKeyboardAndClearFocus(ctx, mBinding?.editText)
        saveSearchToLocal(search)
        searchFromServer(search)
    }

    private fun searchFromServer(keyword: String) {
        // Other sources query with room 0. A room id that is not numeric also falls back to 0
        // through toIntOrNull.
        var roomId = 0
        // Only the play list search is scoped to the current room
        if (mComeFrom == PageSource.PLAY_LIST) {
            roomId = DranoLorState.getCurrentRoom()?.id?.let {
                it.toIntOrNull()
            } ?: 0
        }
        val querySong = RetrofitProvider.getInstanceForClass(MusicApi::class.java)
            .querySong(roomId, keyword)
        querySong.request {
            // Builds one mixed list of String headers and SongInfo items for the adapter. For
            // PLAY_LIST, room songs come first, flagged is_room_song, then other songs, each group
            // after its header. A header is added only when its group is non-empty. Example: two
            // room songs and three others give seven items.
            setOnSuccess { data, raw ->
                val list = arrayListOf<Any>()
                when (mComeFrom) {
                    PageSource.PLAY_LIST -> {
                        if (!raw?.room_song_infos.isNullOrEmpty()) {
                            list.add("当前歌单")
                            raw?.room_song_infos?.forEach {
                                it.is_room_song = true
                            }
                            raw?.room_song_infos?.let {
                                list.addAll(it)
                            }
                        }
                        if (!raw?.song_infos.isNullOrEmpty()) {
                            list.add("其他结果")
                            raw?.song_infos?.let {
                                list.addAll(it)
                            }
                        }
                    }

                    // For MY_MUSIC_LIST, only song_infos are shown, with no headers;
                    // room_song_infos are ignored.
                    PageSource.MY_MUSIC_LIST -> {
                        raw?.song_infos?.let {
                            list.addAll(it)
                        }
                    }

                    else -> {

                    }
                }
                showSearchResult(list)
            }
            // A failure shows the empty state. The error callback leaves the screen as it was.
            setOnFailure { response, errorInfo ->
                showSearchResult(null)
            }
            setOnError { _, _ ->

            }
        }
    }

    /**
     * Returns at once when MicPermission.checkCanUpMic() is true. Otherwise it sends a one-song
     * request with ope 1, category 0 when the song has none, and the current room's id.
     */
    private fun addToPlayList(song: SongInfo?) {
        if (MicPermission.checkCanUpMic()) return
        val songId = song?.song_id
        songId?.toInt()?.let { songId ->
            val songIds = ArrayList<Int>().apply {
                add(songId)
            }
            val operationBody = SongOperationBody().apply {
                song_id = songIds
                category_id = song?.category_id ?: 0
                ope = 1
                room_id = NullableIntParser.parseInt(
                    DranoLorState.getCurrentRoom()?.id
                )
            }
            RetrofitProvider.getInstanceForClass(MusicApi::class.java)
                .roomSongOperation(operationBody)
                .request {
                    // On success, posts AutoPlayEvent and TypeEvent(2) for listeners elsewhere,
                    // then shows a toast.
                    setOnSuccess { data, raw ->
                        EventBusProxy.post(AutoPlayEvent())
                        EventBusProxy.post(TypeEvent(2))
                        ToastUtils.showToast("添加成功")
                    }
                }
        }
    }

    /**
     * Always hides the history views. A null or empty list (including the failure path) shows
     * linearLayout as the empty state; otherwise a new adapter is bound to recyclerView2.
     */
    fun showSearchResult(list: List<Any>?) {
        mBinding?.recyclerView?.visibility = View.GONE
        mBinding?.textView?.visibility = View.GONE
        if (list.isNullOrEmpty()) {
            mBinding?.linearLayout?.visibility = View.VISIBLE
            mBinding?.recyclerView2?.visibility = View.GONE
        } else {
            mBinding?.linearLayout?.visibility = View.GONE
            mBinding?.recyclerView2?.visibility = View.VISIBLE
            context?.let {
                mBinding?.recyclerView2?.layoutManager = LinearLayoutManager(it)
                // The action label passed to the adapter follows the page source, matching what
                // onSongMore does for that source.
                val title: String = if (mComeFrom == PageSource.PLAY_LIST) {
                    "添加至播放列表"
                } else {
                    "添加至我的歌单"
                }
                val adapter = PublicLiveMusicSearchListAdapter(it, list as? MutableList<Any>, title)
                adapter.setListener(object : PublicLiveMusicSearchListAdapter.SongActionListener {
                    // Tapping play opens the handle-menu dialog in this fragment's child manager,
                    // for every page source.
                    override fun onSongPlay(song: SongInfo?) {
                        PublicLiveHandleMenuDialog.newInstance(song, true)
                            .show(childFragmentManager, "PublicLiveHandleMenuDialog")
                    }

                    override fun onSongMore(song: SongInfo?) {
                        when (mComeFrom) {
                            PageSource.PLAY_LIST -> {
                                addToPlayList(song)
                            }

                            // For MY_MUSIC_LIST, the numeric song id and 1 are passed on to
                            // MyMusicPlayMenuBottomFragment.
                            PageSource.MY_MUSIC_LIST -> {
                                song?.song_id?.toInt()?.let {
                                    NavigatorHolder.navigate(
                                        MyMusicPlayMenuBottomFragment.newInstance(it, 1)
                                    )
                                }
                            }

                            else -> {

                            }
                        }
                    }

                })
                mBinding?.recyclerView2?.adapter = adapter
            }
        }
    }

    /**
     * Chosen by the caller through newInstance. It controls room scoping, result grouping, the
     * action label and the per-song action.
     */
    enum class PageSource {
        PLAY_LIST,
        MY_MUSIC_LIST
    }
}
