package com.cydanix.feature.echo.echo_api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quararo.game.game_common.dialog.GameGetMorePowerDialog
import com.cydanix.feature.common.bean.bean.TtFriendListItemBean
import com.cydanix.feature.common.bean.bean.TtFriendListResponse
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.adapter.FriendItemListener
import com.cydanix.feature.echo.echo_api.adapter.TtFriendListAdapter
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTtFriendListBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.config6.ConfigManager
import echo.api.EchoApi
import app.common.request.request
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.common3.ToastUtils

/**
 * Fragment that shows a paged list from EchoApi.getRelationList, with pull-to-refresh, load-more
 * and two item actions; each action that succeeds reloads the list from page one.
 */
class TtFriendListFragment: BaseFragment() {

    /**
     * Created once in onCreateView and then kept, so initView and initData run only on the first
     * inflation and later calls reuse the same views and list contents.
     */
    private var mBinding: EchoFragmentTtFriendListBinding? = null

    /**
     * Page number for the next request; it is reset to 1 before a full reload and is advanced only
     * when a successful response reports has_more.
     */
    var mPage = 1

    /**
     * Merges the three request outcomes into one callback: success passes the response, while both
     * error and failure pass false with null data.
     */
    private fun apiGetData(result: (Boolean, TtFriendListResponse?) -> Unit) {
        val call = RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java).getRelationList(mPage)
        call.request {
            setOnSuccess { call, data ->
                result(true, data)
            }
            setOnError { call, result ->
                result(false,  null)
            }
            setOnFailure { call, e ->
                result(false,  null)
            }
        }
    }

    private fun initData() {
        loadData()
    }

    private fun initView() {
        mBinding?.run {
            hintText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigatorHolder.navigateTo(RecommendFriendRoomsFragment())
                }
            })
            // Once the dialog reports energy gained, the list reloads from page one, which also
            // refreshes the count text because that text is written only for page 1.
            ivPowerAdd.setOnNoDoubleClickListener {
                val dialog = GameGetMorePowerDialog()
                dialog.setOnGetEnergy {
                    ToastUtils.showText("领取成功")
                    mPage = 1
                    loadData()
                }
                NavigatorHolder.showDialog(dialog)
            }

            friendList.layoutManager = LinearLayoutManager(context)
            // A click runs paidRelation and a long click runs pickGarden; a failed request shows
            // no message and leaves the list as it is.
            val adapter = TtFriendListAdapter().apply {
                setListener(object: FriendItemListener{
                    override fun onItemClick(bean: TtFriendListItemBean) {
                        paidRelation(bean) { isSuccess ->
                            if (isSuccess) {
                                ToastUtils.showText("已同意")
                                mPage = 1
                                loadData()
                            }
                        }
                    }

                    override fun onItemLongClick(bean: TtFriendListItemBean) {
                        val userId = bean?.user_info?.id
                        pickGarden(userId) { isSuccess ->
                            if (isSuccess) {
                                ToastUtils.showText("偷取成功")
                                mPage = 1
                                loadData()
                            }
                        }
                    }

                })

            }
            friendList.adapter = adapter
            // The first lambda is a full refresh that resets mPage to 1; the second is load-more,
            // which requests whatever page mPage already holds.
            refreshLayout.setListener(
                {
                            mPage = 1
                            loadData()
                },
                {
                    loadData()
                }
            )
        }
    }

    /**
     * Example: a successful page-1 response with has_more true replaces the items, sets the count
     * text and moves mPage to 2, so the next load-more appends page 2; if the request fails, both
     * mPage and the items stay unchanged.
     */
    fun loadData() {
        apiGetData { isSuccess, data ->
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            val adapter = mBinding?.friendList?.adapter as? TtFriendListAdapter
            if (isSuccess) {
                if (mPage == 1) {
                    // Shows cur_vit over total_vit, with each value falling back to 0 when the
                    // response or the field is null.
                    mBinding?.countText?.text = "${data?.cur_vit ?: 0L}/${data?.total_vit ?: 0L}"
                }
                val isRefresh = mPage == 1
                // A refresh replaces the adapter's items, and any later page is appended; a null
                // list is passed as empty.
                adapter?.updateItems(data?.list ?: emptyList(), isRefresh)
                if (data?.has_more == true) {
                    mPage += 1
                    mBinding?.refreshLayout?.setLoadMoreEnable(true)
                } else {
                    mBinding?.refreshLayout?.setLoadMoreEnable(false)
                }
            }
            // The empty hint is shown only while the list has no items
            mBinding?.titleText?.visibility = if (adapter?.getItemList()?.isNotEmpty() == true) View.GONE else View.VISIBLE
        }
    }

    private fun paidRelation(bean: TtFriendListItemBean?, callback: (Boolean) -> Unit) {
        // The gift id is read from the module configuration, and a fixed fallback is used when the
        // configuration or the field is missing.
        val configuration = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        val giftId = configuration?.audio_tryst_triadic_config?.request_friends_gift_id ?: 947
        val api = RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java)
        // Missing relation fields fall back to 0 or an empty string, but target_uid is passed as
        // it is and may be null.
        val call = api.postPaidRelation(
            bean?.relation?.target_uid,
            bean?.relation?.type ?: 0,
            bean?.relation?.scene_id ?: 0,
            bean?.relation?.scene_type ?: "",
            giftId
        )
        call.request {
            setOnSuccess { call, data ->
                callback(true)
            }
            setOnError { call, result ->
                callback(false)
            }
            setOnFailure { call, e ->
                callback(false)
            }
        }
    }

    /**
     * Like paidRelation, this reports only success or failure, and the response body is ignored.
     */
    private fun pickGarden(userId: String?, callback: (Boolean) -> Unit) {
        val api = RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java)
        val call = api.pickGarden(userId)
        call.request {
            setOnSuccess { call, data ->
                callback(true)
            }
            setOnError { call, result ->
                callback(false)
            }
            setOnFailure { call, e ->
                callback(false)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This guard keeps a recreated view from inflating again, registering the listeners a
        // second time or starting another load.
        if (mBinding == null) {
            mBinding = EchoFragmentTtFriendListBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }
}
