/*
 * Shows a three-column grid of room backgrounds taken from mOwnRoomConfig and sends the tapped
 * background's id with the current room id as JSON to setRoomConfig. The view is built from the
 * config once, in initView, so the config must be set before the first onCreateView. A successful
 * response updates the stored bg_id and the adapter's selection, while an error or failure only
 * shows a toast. mIsSettingBackground allows one request at a time and is cleared in each of the
 * three callbacks.
 */
package com.cydanix.dranolor.dranolor_api

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api4.ApiHolder
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveOwnRoomBackgroundAdapter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveOwnRoomBackgroudSettingBinding
import com.daltavia.core.uikit.containers.BaseFragment
import app.spine.dp as dpToPx
import http.request
import app.dranolor.dialog.NavigatorHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import room.RoomRepository
import router.Router
import app.api.room.DranoLorApi as FriendLiveApi
import app.common3.ToastUtils

class PublicLiveOwnRoomBackgroudSettingFragment : BaseFragment() {

    /**
     * Kept after the first inflation, so later onCreateView calls return the same root and do not
     * run initView or add listeners again.
     */
    private var mBinding: FragmentPublicLiveOwnRoomBackgroudSettingBinding? = null

    /**
     * Read only in initView and requestSetRoomBg; after the view is built, setting it again does
     * not refresh the grid.
     */
    var mOwnRoomConfig: PublicLiveOwnRoomConfigBean? = null

    private var mAdapter: PublicLiveOwnRoomBackgroundAdapter? = null

    /**
     * True while a setRoomConfig call is in flight; clicks during that time are ignored rather
     * than queued.
     */
    private var mIsSettingBackground = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                FragmentPublicLiveOwnRoomBackgroudSettingBinding.inflate(
                    inflater, container, false
                )
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("房间背景")
        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        mAdapter = PublicLiveOwnRoomBackgroundAdapter().apply {
            setOnItemClickListener { item ->
                requestSetRoomBg(item.bg_id)
            }
        }
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        mBinding?.recyclerView?.adapter = mAdapter
        mBinding?.recyclerView?.addItemDecoration(SpaceItemDecoration2(4.dpToPx()))

        // With no config the adapter gets a null list and selected id 0.
        mAdapter?.setData(
            mOwnRoomConfig?.bg_list,
            mOwnRoomConfig?.bg_id ?: 0
        )
    }

    private fun buildSetRoomSettingBody(
        roomId: Int,
        bgId: Int
    ): RequestBody {
        val jsonObject = JSONObject()
        jsonObject.put("room_id", roomId)
        jsonObject.put("bg_id", bgId)
        val jsonStr = jsonObject.toString()
        // For roomId 12 and bgId 5 the body is {"room_id":12,"bg_id":5}.
        return jsonStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    private fun requestSetRoomBg(bgId: Int) {
        if (mIsSettingBackground) {
            return
        }
        // Tapping the background that is already selected sends nothing; with a null config the
        // comparison is false and the request goes ahead.
        if (mOwnRoomConfig?.bg_id == bgId) {
            return
        }
        // The room id is held as a string, so an absent room or a non-numeric id gives null and
        // only a toast.
        val roomId = RoomRepository.currentRoom?.id?.toIntOrNull()
        if (roomId != null) {
            mIsSettingBackground = true
            val call =
                ApiHolder.getInstanceForClass(FriendLiveApi::class.java)
                    .setRoomConfig(buildSetRoomSettingBody(roomId, bgId))
            call.request {
                // Only this path changes bg_id and the highlighted item, so an error or failure
                // leaves the old selection shown.
                setOnSuccess { _, _ ->
                    mOwnRoomConfig?.bg_id = bgId
                    mAdapter?.setSelectedBgId(bgId)
                    mIsSettingBackground = false
                }
                setOnError { _, error ->
                    mIsSettingBackground = false
                    ToastUtils.showToast(
                        error?.error ?: "操作失败，请稍后重试"
                    )
                }
                setOnFailure { _, _ ->
                    mIsSettingBackground = false
                    ToastUtils.showToast("操作失败，请稍后重试")
                }
            }
        } else {
            ToastUtils.showToast("操作失败，请稍后重试")
        }
    }

    class SpaceItemDecoration2(private val space: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The column math assumes three spans, matching the GridLayoutManager in initView; for
            // example, position 4 is row 2, column 2, so it gets left = space and top = 24dp,
            // while position 0 gets neither.
            val position = parent.getChildAdapterPosition(view)

            // Views without an adapter position, such as ones being removed, keep whatever offsets
            // the rect already has.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            // 3 columns: no left gap in the first column, top gap from the second row on
            outRect.left = if (position % 3 == 0) 0 else space
            outRect.top = if (position < 3) 0 else 24.dpToPx()
        }
    }

}
