/*
 * Shows a three-column grid of table game decorations for the current room and lets the user
 * switch to one by tapping it. mOwnRoomConfig supplies both the list and the selected id, and it
 * is read once when the view is first built. A tap goes through requestSetTableDecoration, which
 * posts room_id and table_decoration_id as JSON. Only a successful response updates the stored
 * config and the adapter's selection. A busy flag blocks overlapping requests until one of the
 * callbacks clears it.
 */
package com.cydanix.dranolor.dranolor_api

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import http.request
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import router.Router
import app.display.dpToPx
import com.cydanix.dranolor.dranolor_api.adapter.PublicLiveOwnRoomTableGameBackgroundAdapter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveOwnRoomTableGameBackgroundSettingBinding
import com.daltavia.core.uikit.containers.BaseFragment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PublicLiveOwnRoomTableGameBackgroundSettingFragment : BaseFragment() {
    /**
     * 当前页面实体
     */
    private var mBinding: FragmentPublicLiveOwnRoomTableGameBackgroundSettingBinding? = null

    /**
     * 控制房间配置信息
     */
    var mOwnRoomConfig: PublicLiveOwnRoomConfigBean? = null

    /**
     * 是否正在设置桌游背景
     */
    private var mIsSettingTableDecoration = false;

    /**
     * 桌游背景列表
     */
    private var mAdapter: PublicLiveOwnRoomTableGameBackgroundAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, ahead of onCreateView, so anything it injects is set before
        // initView reads mOwnRoomConfig.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so inflation and initView run only once per
        // fragment instance and listeners are not registered twice.
        if (mBinding == null) {
            mBinding =
                FragmentPublicLiveOwnRoomTableGameBackgroundSettingBinding.inflate(
                    inflater,
                    container,
                    false
                )
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("高级游戏装扮")
        mBinding?.titleBar?.getLeftImg()?.setOnClickListener {
            NavigatorHolder.popBack();
        }

        mAdapter = PublicLiveOwnRoomTableGameBackgroundAdapter()
        mAdapter?.setOnItemClickListener {
            requestSetTableDecoration(it.table_decoration_id)
        }
        // The grid uses 3 spans, and GridSpacingDecoration hardcodes the same 3, so both must
        // change together.
        mBinding?.recyclerView?.setLayoutManager(GridLayoutManager(context, 3))
        mBinding?.recyclerView?.setAdapter(mAdapter)
        mBinding?.recyclerView?.addItemDecoration(GridSpacingDecoration(dpToPx(4)))
        // With no config the list is null and the selected id falls back to 0.
        mAdapter?.setData(
            mOwnRoomConfig?.table_decoration_list,
            mOwnRoomConfig?.table_decoration_id ?: 0
        )
    }

    /**
     * 构建设置背景请求体
     */
    private fun buildSetRoomSettingBody(roomId: Int, tableDecorationId: Int): RequestBody {
        // For room 12 and decoration 5, the body holds room_id 12 and table_decoration_id 5, sent
        // as UTF-8 JSON.
        val jsonObject = JSONObject()
        jsonObject.put("room_id", roomId)
        jsonObject.put("table_decoration_id", tableDecorationId)
        return jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * 请求设置游戏装扮
     */
    private fun requestSetTableDecoration(tableDecorationId: Int) {
        // Taps are ignored while a request is in flight, so only one change is sent at a time.
        if (mIsSettingTableDecoration) {
            return
        }
        // Tapping the decoration that is already selected sends nothing.
        if (mOwnRoomConfig?.table_decoration_id == tableDecorationId) {
            return
        }
        // The current room id is a string. A missing room or a non-numeric id gives null, and the
        // request is refused with a toast before the busy flag is set.
        val roomId = DranoLorState.getCurrentRoom()?.id?.toIntOrNull()
        if (roomId == null) {
            ToastUtils.showToast("操作失败，请稍后重试");
            return
        }
        // The flag is set only after all checks pass. Each of the three callbacks below clears it;
        // otherwise every later tap would be dropped.
        mIsSettingTableDecoration = true
        RetrofitProvider.ApiHolder.getInstanceForClass(DranoLorApi::class.java).setRoomConfig(
            buildSetRoomSettingBody(roomId, tableDecorationId),
        ).request {
            // Only success updates the local config and the adapter highlight, so a failed request
            // leaves the old selection shown.
            this.setOnSuccess { _, _ ->
                mOwnRoomConfig?.table_decoration_id = tableDecorationId
                mAdapter?.setSelectedTableDecorationId(tableDecorationId)
                mIsSettingTableDecoration = false
            }
            // This shows the server's error text when the result carries one, and the generic
            // message otherwise.
            this.setOnError { _, result ->
                mIsSettingTableDecoration = false
                ToastUtils.showToast(result?.error ?: "操作失败，请稍后重试");
            }
            this.setOnFailure { _, _ ->
                mIsSettingTableDecoration = false
                ToastUtils.showToast("操作失败，请稍后重试");
            }
        }
    }

    /**
     * [RecyclerView.ItemDecoration] 网格间距装饰器
     */
    class GridSpacingDecoration(val spacePx: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view with no adapter position, such as one being removed, gets no offsets.
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            // With 3 columns, position 4 is in column 1 of row 1, so it gets a left gap of spacePx
            // and a top gap of 24dp. Position 3 starts a row, so its left gap is 0, and positions
            // 0 to 2 get a top gap of 0.
            outRect.left = if (position % 3 == 0) 0 else spacePx
            outRect.top = if (position < 3) 0 else dpToPx(24)
        }
    }

}
