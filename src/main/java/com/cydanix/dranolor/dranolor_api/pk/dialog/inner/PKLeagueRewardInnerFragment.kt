/*
 * Shows a league PK's rewards: up to three award icons and names, a contribution list in a
 * RecyclerView, and a contribution tip that is visible only while a label is held down. As in the
 * punish page, the binding is built once. Data passed to refreshUIWithData before the view exists
 * is stored and applied from initView. The list adapter is created in initView and later found by
 * casting, and setEmptyView reads its members to decide whether the empty hint textView2 is shown.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.inner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.config6.ConfigManager
import app.image2.ImageLoader
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPkLeagueRewardInnerBinding
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueRewardPunishBean
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.adapter.LeaguePKContributionListAdapter
import com.daltavia.core.uikit.containers.BaseFragment

class PKLeagueRewardInnerFragment : BaseFragment() {

    private val TAG = PKLeagueRewardInnerFragment::class.java.simpleName
    private var mBinding: FragmentPkLeagueRewardInnerBinding? = null
    private var data: PKLeagueRewardPunishBean? = null
    private var pkId: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                FragmentPkLeagueRewardInnerBinding.inflate(inflater, container, false)
            pkId = arguments?.getInt("pk_id")
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            // refreshUIWithData and setEmptyView reach this adapter only through a cast. If the
            // adapter is replaced by another type, the list is never filled and the empty hint
            // always shows.
            it.recyclerView.adapter = LeaguePKContributionListAdapter()
            it.textView11.setText(
                ConfigManager.getActiveConfig().get()?.tt_ab_switch?.ab_live_pk?.pk_league_reward_tip ?: "PK获胜方将获得以下奖励x5天"
            )
            it.stateTextView.setText(
                ConfigManager.getActiveConfig().get()?.tt_ab_switch?.ab_live_pk?.pk_league_contribution_tip
                    ?: "在PK过程中消耗金币获得贡献值。1金币=1贡献值"
            )
            // The contribution tip is shown only while the view is pressed
            it.textView1.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        it.stateTextView.visibility = View.VISIBLE
                    }

                    MotionEvent.ACTION_UP -> {
                        it.stateTextView.visibility = View.GONE
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        // A cancel arrives when a parent takes over the gesture, for example on
                        // scroll. Hiding here keeps the tip from staying on screen.
                        it.stateTextView.visibility = View.GONE
                    }
                }
                // Returning true consumes ACTION_DOWN, so the later UP or CANCEL events are
                // delivered here and can hide the tip. Returning false would stop the stream after
                // DOWN and leave the tip visible.
                true
            }
        }
        refreshUIWithData(data)
    }

    fun refreshUIWithData(data: PKLeagueRewardPunishBean?) {
        this.data = data
        // Awards 0, 1 and 2 fill the three fixed slots, and any further items are ignored. Slots
        // without an item keep whatever they showed before.
        data?.award_data?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    ImageLoader.loadImage(mBinding?.firstImage, item.icon)
                    mBinding?.textView8?.text = item.name
                }

                1 -> {
                    ImageLoader.loadImage(mBinding?.secondImage, item.icon)
                    mBinding?.textView4?.text = item.name
                }

                2 -> {
                    ImageLoader.loadImage(mBinding?.thirdImage, item.icon)
                    mBinding?.textView6?.text = item.name
                }
            }
        }
        (mBinding?.recyclerView?.adapter as? LeaguePKContributionListAdapter)?.setData(data?.list)
        setEmptyView()
    }

    private fun setEmptyView() {
        val adapter: LeaguePKContributionListAdapter? =
            mBinding?.recyclerView?.adapter as? LeaguePKContributionListAdapter
        // True when the adapter is missing or its members are null or empty. For example, before
        // any data arrives, the hint stays visible.
        if (adapter?.members.isNullOrEmpty()) {
            mBinding?.textView2?.visibility = View.VISIBLE
        } else {
            mBinding?.textView2?.visibility = View.GONE
        }
    }

}
