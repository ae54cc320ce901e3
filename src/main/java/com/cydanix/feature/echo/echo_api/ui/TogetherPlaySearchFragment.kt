/*
 * Runs a room search screen: the user types a room ID, and pressing Enter or tapping the empty
 * text calls startSearch, which validates the input and hands it to searchRoomById. The Retrofit
 * callback replaces playTogetherSearchList with the single returned room, copies it into the
 * adapter's data items and refreshes the list. The adapter builds each row from
 * playTogetherSearchList by position, so that list and the adapter's items must stay in the same
 * order. Tapping a row routes to the live join screen and watches the result it returns.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.echo.echo_api.adapter.PlayTogetherType
import com.cydanix.feature.echo.echo_api.bean.ListBean
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTogetherPlaySearchBinding
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.recycler.base.RecyclerItem
import router.Router
import app.util7.KeyboardUtils
import echo.api.EchoApi
import result.LiveResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TogetherPlaySearchFragment : BaseFragment() {

    private var mBinding: EchoFragmentTogetherPlaySearchBinding? = null
    private var searchListAdapter: UiKitRecyclerViewAdapter? = null
    /**
     * Holds at most one room, because each non-null response clears it before adding.
     */
    internal val playTogetherSearchList: ArrayList<ListBean> = ArrayList()

    companion object {
        fun newInstance(): TogetherPlaySearchFragment = TogetherPlaySearchFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is built only once, so a recreated view reuses the same layout and does not
        // attach its listeners a second time.
        if (mBinding == null) {
            mBinding = EchoFragmentTogetherPlaySearchBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    private fun initView() {
        initRecyclerView()
        initListener()
    }

    private fun initListener() {
        mBinding?.backIcon?.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding?.searchInput)
            NavigatorHolder.popBack()
        }
        mBinding?.emptyText?.setOnClickListener {
            startSearch()
        }
        mBinding?.searchInput?.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                // Searching on key release rather than press means one press of Enter starts only
                // one search.
                KeyEvent.ACTION_UP -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        startSearch()
                    }
                }
            }
            // Returning false leaves the key event unconsumed, so the input field still handles it
            // normally.
            return@setOnKeyListener false
        }
        mBinding?.searchIcon?.setOnClickListener {
            // This icon clears the input; it does not start a search.
            mBinding?.searchInput?.setText("")
        }
    }

    private fun initRecyclerView() {
        mBinding?.loadingView?.hide()
        mBinding?.resultList?.layoutManager = LinearLayoutManager(requireContext())
        searchListAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
            override fun createItemTypeAt(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder> {
                // A position past the end of the list gives a null item, and PlayTogetherType
                // receives that nullable bean.
                val item = this@TogetherPlaySearchFragment.playTogetherSearchList.getOrNull(position)
                return PlayTogetherType(this@TogetherPlaySearchFragment.requireContext(), item, object :PlayTogetherType.OnPlayTogetherClickListener{
                    override fun onPlayTogetherClick(bean: ListBean?) {
                        (Router.buildRoute("/live/join")
                            .addParameter("live_params", LiveParamsBean().apply {
                                this.room_id = bean?.id
                                this.n_type = 1
                                this.room_type = bean?.room_type
                                this.enter_type = "search_room"
                            })
                            .build() as? LiveResult<Int>)
                            ?.observe { roomId ->
                                this@TogetherPlaySearchFragment.playTogetherSearchList.firstOrNull { it.id == roomId }?.let {
                                    ToastUtils.showToast("房间已关闭")
                                }
                            }
                    }
                })
            }
        }
        mBinding?.resultList?.adapter = searchListAdapter
    }

    fun searchRoomById(id: String) {
        // Both callbacks hide the loader before doing anything else, so it never stays visible
        // after a failure.
        mBinding?.loadingView?.show()
        RetrofitProvider.getInstanceForClass(EchoApi::class.java).queryIntimateRoom(id).enqueue(object : Callback<ResponseBaseBean<ListBean>> {
            override fun onFailure(call: Call<ResponseBaseBean<ListBean>>, error: Throwable) {
                mBinding?.loadingView?.hide()
                ApiErrorHandler.handleException(AppGlobals.appContext, error, "请求失败")
            }

            override fun onResponse(call: Call<ResponseBaseBean<ListBean>>, response: Response<ResponseBaseBean<ListBean>>) {
                mBinding?.loadingView?.hide()
                if (response.isSuccessful) {
                    val data = response.body()
                    // Only code 0 counts as success; any other code shows the server's error text
                    // instead.
                    if (data?.code == 0) {
                        if (data.data != null) {
                            playTogetherSearchList.clear()
                            data.data?.let { playTogetherSearchList.add(it) }
                            // After the single add the list is non-empty, so the results view
                            // becomes visible.
                            mBinding?.resultList?.isVisible = playTogetherSearchList.isNotEmpty()
                            searchListAdapter?.getDataItems()?.clear()
                            searchListAdapter?.getDataItems()?.addAll(playTogetherSearchList)
                            searchListAdapter?.notifyDataSetChanged()
                        }
                        // A successful response with no room clears the cached results and hides
                        // the list.
                        if (data.data == null) {
                            playTogetherSearchList.clear()
                            mBinding?.resultList?.isVisible = playTogetherSearchList.isNotEmpty()
                        }
                    } else {
                        ToastUtils.showToast(data?.error)
                    }
                } else ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
            }
        })
    }

    fun startSearch() {
        KeyboardUtils.hideKeyboard(mBinding?.searchInput)
        val id = mBinding?.searchInput?.text?.toString()
        when {
            // Null or empty input only shows a prompt; anything else is sent untrimmed, so " 12"
            // is queried with its leading space.
            id.isNullOrEmpty() -> ToastUtils.showToast("请输入房间ID")
            else -> searchRoomById(id)
        }
    }
}
