/*
 * Shows one league request, picked by rowId, and lets the reviewer approve or reject it.
 * onCreateView builds the binding once, asks LeagueAssistantViewModel to load the detail for
 * rowId, then starts observing. Each detail that arrives is cached in mLeagueFormDetail, and
 * initView redraws the screen from it. The approve and reject buttons call submit, which sends
 * status 2 or 3 through updateStatus. The status observer then closes the page on success and
 * shows a toast either way. rowId must already be set when onCreateView runs, because loadDetail
 * reads it there.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.assistant.adapter.LeagueAssistantImageListAdapter
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormDetail
import com.cydanix.dranolor.dranolor_api.assistant.viewmodel.LeagueAssistantViewModel
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantReviewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import core.app.common.base.navigation.AnalyticsUtil as PageNavigator
import router.Router
import app.common3.ToastUtils

class LeagueAssistantReviewFragment : BaseFragment(false) {
    /**
     * The binding is kept for the fragment's whole life, so a recreated view gets the same root
     * back instead of being inflated again.
     */
    private var mBinding: FragmentLeagueAssistantReviewBinding? = null
    private lateinit var mViewModel: LeagueAssistantViewModel
    private val TAG = LeagueAssistantReviewFragment::class.java.simpleName
    /**
     * The adapter is created the first time initView uses it, and that same instance is reused on
     * every later redraw.
     */
    private val mPicAdapter by lazy { LeagueAssistantImageListAdapter<String>(false) }
    private var mLeagueFormDetail: LeagueFormDetail? = null

    /**
     * The injection class writes this from the "row_id" parameter; loadDetail and updateStatus
     * read it, and it stays null if nothing was supplied.
     */
    var rowId: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflate, view model lookup, load and observer setup run only on the first call, so
        // observers are not registered twice.
        if (mBinding == null) {
            mBinding = FragmentLeagueAssistantReviewBinding.inflate(inflater, container, false)
            mViewModel = ViewModelProvider(this)[LeagueAssistantViewModel::class.java]
            mViewModel.loadDetail(rowId)
            observeData()
        }

        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            // The title becomes an empty string when the detail, its msg or the title is null.
            titleBar.setMiddleTitle(mLeagueFormDetail?.msg?.title?.toString() ?: "").leftImg.setOnClickListener {
                PageNavigator.finishFront()
            }
            // trimIndent removes the shared leading indent so both lines sit flush left; a null
            // league field appears as the text "null".
            scoreText.text = """
                联盟名称:${mLeagueFormDetail?.league?.league_name}
                联盟长昵称:${mLeagueFormDetail?.league?.league_master_nickname}
            """.trimIndent()
            noteText.text = mLeagueFormDetail?.msg?.title
            dateText.text = mLeagueFormDetail?.msg?.content
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = mPicAdapter
            mPicAdapter.setData(mLeagueFormDetail?.msg?.images)
            // A tap opens the preview route with a one-element list that holds only the tapped
            // URL.
            mPicAdapter.itemClickListener = { url ->
                Router.build("/media/preview").withParam("imgList", listOf(url)).navigate()
            }
            statusText.text = mLeagueFormDetail?.msg?.notifyUsersStr
            // 1: awaiting review, 2: sent, 3: rejected
            when (mLeagueFormDetail?.msg?.status) {
                1 -> {
                    submitButton.visibility = View.VISIBLE
                    pendingButton.visibility = View.VISIBLE
                    cancelButton.visibility = View.GONE
                    submitButton.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            submit(true)
                        }
                    })
                    pendingButton.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            submit(false)
                        }
                    })
                }

                2 -> {
                    submitButton.visibility = View.GONE
                    pendingButton.visibility = View.GONE
                    cancelButton.visibility = View.VISIBLE
                    cancelButton.text = "已发送"

                }

                3 -> {
                    submitButton.visibility = View.GONE
                    pendingButton.visibility = View.GONE
                    cancelButton.visibility = View.VISIBLE
                    cancelButton.text = "已驳回"
                }

                else -> {}
            }
        }
    }

    private fun observeData() {
        // Every new detail replaces the cached one and runs initView again, which rebinds all
        // views and click listeners.
        mViewModel.detail.observeSelectively(false, this) { data ->
            mLeagueFormDetail = data
            initView()
        }
        mViewModel.status.observeSelectively(false, this) {
            // Comparing with true also covers null, so null and false both show the failure toast
            // and leave the page open.
            if (it == true) {
                PageNavigator.finishFront()
                ToastUtils.showToast("操作成功")
            } else {
                ToastUtils.showToast("操作失败")
            }
        }
    }

    // Status sent with the review result: 2 approves, 3 rejects
    private fun submit(agree: Boolean) {
        // rowId is passed as it is, even when null; the result comes back only through the status
        // observer.
        mViewModel.updateStatus(rowId, if (agree) {
            2
        } else {
            3
        })
    }
}
