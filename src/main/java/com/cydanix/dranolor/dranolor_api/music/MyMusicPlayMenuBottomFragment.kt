/*
 * Shows a bottom dialog that lists the user's playlists from MusicApi.categoryMenu and acts on a
 * tapped playlist in one of two modes. When the type argument is 1, it sends songOperation with
 * the stored song id, shows a toast and closes. For any other type, it passes the playlist's
 * category id to the listener and closes. The title and icon both open MusicCreateDialog, whose
 * callback reloads the list and posts TypeEvent(1). The binding is inflated only once, so setup
 * and the first request run only on the first onCreateView.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.room.MusicApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event.model.TypeEvent
import router.Router
import com.cydanix.dranolor.dranolor_api.bean.music.CategoryList
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMyMusicMenuBottomBinding
import com.cydanix.dranolor.dranolor_api.dialog.music.MusicCreateDialog
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMyMusicAdapter
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class MyMusicPlayMenuBottomFragment : BaseBottomDialogFragment() {


    /**
     * Kept across view recreation, so the null check in onCreateView skips re-inflating,
     * re-reading arguments and re-requesting.
     */
    var mBinding: FragmentMyMusicMenuBottomBinding? = null
    /**
     * Held only in memory, not in the arguments Bundle, unlike songId and type.
     */
    private var mOnItemClickListener: ((String?) -> Unit)? = null

    private var mType: Int? = null
    private var songId: Int? = null

    companion object {
        const val BUNDLE_KEY_SONG_ID = "song_id"
        const val BUNDLE_KEY_TYPE = "type"
        /**
         * songId and type go into the arguments, where onCreateView reads them back; the listener
         * is attached directly.
         */
        fun newInstance(songId: Int, type: Int, listener: ((String?) -> Unit)? = null): MyMusicPlayMenuBottomFragment {
            val musicFragment = MyMusicPlayMenuBottomFragment()
            val args = Bundle()
            args.putInt(BUNDLE_KEY_SONG_ID, songId)
            args.putInt(BUNDLE_KEY_TYPE, type)
            musicFragment.arguments = args
            musicFragment.setOnItemClickListener(listener)
            return musicFragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = FragmentMyMusicMenuBottomBinding.inflate(inflater, container, false)
            // getInt returns 0 for a missing key, so songId and mType are null only when there are
            // no arguments at all.
            songId = arguments?.getInt(BUNDLE_KEY_SONG_ID)
            mType = arguments?.getInt(BUNDLE_KEY_TYPE)
            initView()
            requestData()
            initListeners()
        }

        return mBinding?.root
    }

    fun setOnItemClickListener(mOnItemClickListener: ((String?) -> Unit)?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * 初始化点击事件
     */
    private fun initListeners() {
        mBinding?.titleText?.setOnClickListener {
            // Nothing opens if the fragment has no fragmentManager.
            fragmentManager?.let { it1 ->
                //创建歌单对话框
                MusicCreateDialog.newInstance(1, "", "") {
                    requestData()//刷新列表
                    // Reloads this list and notifies event bus subscribers once a playlist is
                    // created.
                    EventBusProxy.post(TypeEvent(1))
                }.show(it1, "MusicCreateDialog")

            }
        }
        // Same action as the title text, so both entry points behave the same way.
        mBinding?.iconImage?.setOnClickListener {
            fragmentManager?.let { it1 ->
                //创建歌单对话框
                MusicCreateDialog.newInstance(1, "", "") {
                    requestData()//刷新列表
                    EventBusProxy.post(TypeEvent(1))
                }.show(it1, "MusicCreateDialog")
            }
        }
    }

    private fun initView() {
        // The spinner stays visible until one of the three request callbacks hides it.
        mBinding?.loadingView?.show()
        mBinding?.menuRecyclerView?.layoutManager = LinearLayoutManager(context)
    }

     /**
      * Called on first creation and again after each playlist is created; each successful response
      * builds a new adapter.
      */
     fun requestData() {
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(MusicApi::class.java)
                .categoryMenu()
        ) {
            this.setOnSuccess { _, data: CategoryList? ->
                mBinding?.loadingView?.hide()
                // A null response, a null list or an empty list all fall to the else branch, which
                // shows contentLayout as the empty state.
                if (data?.list?.isNotEmpty() == true) {
                    mBinding?.menuRecyclerView?.visibility = View.VISIBLE
                    mBinding?.titleText?.visibility = View.VISIBLE
                    mBinding?.contentLayout?.visibility = View.GONE
                    // If the fragment has no context, the adapter is null, so the list gets no
                    // adapter and no click handling.
                    val myMusicAdapter = context?.let { it1 ->
                        PublicLiveMyMusicAdapter(
                            it1,
                            data?.list,
                            false
                        )
                    }
                    mBinding?.menuRecyclerView?.adapter = myMusicAdapter
                    // mType chooses the mode: any value other than 1, including null, only returns
                    // the category id.
                    myMusicAdapter?.setListener { _, playMenuBean, _, _ ->
                        if (mType != 1) {
                            //将点击对象回传
                            playMenuBean?.category_id?.let { it1 -> mOnItemClickListener?.invoke(it1) }
                            dismissAllowingStateLoss()
                            return@setListener
                        }
                        // This list holds at most the one song id from the arguments; if songId is
                        // null, nothing is sent.
                        val songIdList = ArrayList<Int>()
                        songId?.let {
                            songIdList.add(it)
                        }
                        if (songIdList.isEmpty()) {
                            return@setListener
                        }
                        //添加音乐到歌单
                        playMenuBean?.category_id?.let {
                            HttpLauncher.enqueue(
                                RetrofitProvider
                                    .getInstanceForClass(MusicApi::class.java)
                                    .songOperation(SongOperationBody().apply {
                                        song_id = songIdList
                                        // category_id arrives as a string and is converted to Int
                                        // for the request body.
                                        category_id = it.toInt()
                                        ope = 1
                                    })
                            ) {
                                this.setOnSuccess { _, _ ->
                                    ToastUtils.showToast("添加成功")
                                    // The dialog closes only on success; this request has no error
                                    // or failure handler.
                                    dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                } else {
                    mBinding?.menuRecyclerView?.visibility = View.GONE
                    mBinding?.titleText?.visibility = View.GONE
                    mBinding?.contentLayout?.visibility = View.VISIBLE
                }
            }
            // On error or failure, the list, the title and the empty state are all hidden, leaving
            // only the dialog frame.
            this.setOnError { _, _ ->
                mBinding?.menuRecyclerView?.visibility = View.GONE
                mBinding?.titleText?.visibility = View.GONE
                mBinding?.contentLayout?.visibility = View.GONE
                mBinding?.loadingView?.hide()
            }
            this.setOnFailure { _, _ ->
                mBinding?.menuRecyclerView?.visibility = View.GONE
                mBinding?.titleText?.visibility = View.GONE
                mBinding?.contentLayout?.visibility = View.GONE
                mBinding?.loadingView?.hide()
            }
        }
    }
}
