/*
 * Shows the win result of a league PK in a full-width dialog. On view creation it reads pk_id and
 * pk_result from the arguments, draws once with no data, then observes the view model's
 * reward/punish LiveData and requests it for the current room and PK id. Each delivered bean is
 * stored in data, and initView redraws three ranking slots, three award slots, a config-driven tip
 * and the viewer's own row. The binding is created once and kept across view recreation, while
 * observing and loading repeat on every onCreateView.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.league

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.log6.LogFacade
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkLeagueResultWinBinding
import com.cydanix.dranolor.dranolor_api.pk.bean.AwardItemV2
import com.cydanix.dranolor.dranolor_api.pk.bean.ContributionMember
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueRewardPunishBean
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.model.PKLeagueRewardOrPunishViewModel
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PKLeagueResultWinDialog : BaseDialogFragment() {

    private val TAG = PKLeagueResultWinDialog::class.java.simpleName

    private val viewModel by viewModels<PKLeagueRewardOrPunishViewModel>()

    /**
     * Bundle.getInt yields 0 when the key is absent, so this becomes null only when there are no
     * arguments.
     */
    private var pkId: Int? = 0

    private var pkResult: Int? = 0

    private var mBinding: DialogPkLeagueResultWinBinding? = null

    /**
     * Null until the first emission; initView then renders every slot in its empty state.
     */
    private var data: PKLeagueRewardPunishBean? = null

    private fun addObserver() {
        LogFacade.info(TAG, "addObserver::viewModel::${viewModel.hashCode()}")
        viewModel.rewardPunishLiveData.observeSelectively(false, viewLifecycleOwner) {
            // Each delivered bean replaces the whole stored result, and the full view is redrawn
            // from it.
            data = it
            initView()
        }
    }

    private fun initView() {
        // Reapplied on every redraw: full width, height wrapped to content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        mBinding?.let {
            it.closeButton?.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // Slots map to list indexes 0 to 2; getOrNull returns null past the end, so a
            // one-member list leaves slots two and three showing the placeholder.
            setRankItem(it.imageView2, it.textView10, it.textView2, data?.list?.getOrNull(0))
            setRankItem(it.imageView3, it.textView11, it.textView3, data?.list?.getOrNull(1))
            setRankItem(it.imageView4, it.textView12, it.textView4, data?.list?.getOrNull(2))

            setAwardItem(it.imageView8, it.imageView11, it.textView6, data?.award_data_v2?.getOrNull(0))
            setAwardItem(it.imageView9, it.imageView12, it.textView7, data?.award_data_v2?.getOrNull(1))
            setAwardItem(it.imageView10, it.imageView13, it.textView8, data?.award_data_v2?.getOrNull(2))

            // A null anywhere along the config chain falls back to the built-in tip text.
            val configuration = ConfigManager.activeConfigRef.get() as AppConfiguration?
            val tip = configuration?.tt_ab_switch?.ab_live_pk?.pk_league_contribution_tip
                    ?: "马上开启红包雨，胜方联盟将瓜分本次PK双方联盟的 1% 贡献值，获得金币奖励～\nPK过程中赠送礼物累计火力值，1 金币 = 10 贡献值"
            it.textView17.text = tip


            // A missing, zero or negative rank shows the placeholder text; rank 3 shows "3".
            mBinding?.textView16?.text = if ((data?.self_data?.rank ?: 0) > 0) data?.self_data?.rank.toString() else "未上榜"
            // The avatar and nickname fall back to the signed-in member when self_data lacks them.
            ImageLoader.loadImage(mBinding?.imageView1, data?.self_data?.avatar_url ?: AuthSession.store.getCurrentMember()?.avatar, isCircle = true)
            mBinding?.textView9?.text = data?.self_data?.nickname ?: AuthSession.store.getCurrentMember()?.nickname
            // A missing contribution is shown as "0".
            mBinding?.textView1?.text = (data?.self_data?.week_contribution ?: 0).toString()
        }
    }

    private fun loadData() {
        LogFacade.info(TAG, "loadData::pkId::$pkId")
        viewModel.requestRewardPunish(roomId = DranoLorState.getCurrentRoom()?.id, pkId = pkId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once, so a recreated view reuses the old root and skips
        // rereading the arguments.
        if (mBinding == null) {
            mBinding = DialogPkLeagueResultWinBinding.inflate(inflater, container, false)
            pkId = arguments?.getInt("pk_id")
            pkResult = arguments?.getInt("pk_result")
            initView()
        }
        // The observer is tied to viewLifecycleOwner, so it stops when this view is destroyed.
        addObserver()
        loadData()
        return mBinding?.root
    }

    private fun setRankItem(
        imageView: ImageView?,
        textView: TextView?,
        textView1: TextView?,
        member: ContributionMember?,
    ) {
        // A null member shows the empty image, the placeholder name in translucent white and hides
        // the contribution line.
        if (member == null) {
            imageView?.setImageResource(ResourceIds.rankEmpty)
            textView?.text = "虚位以待"
            textView?.setTextColor(Color.parseColor("#ccffffff"))
            textView1?.visibility = View.GONE
        } else {
            ImageLoader.loadImage(imageView, member.avatar_url, isCircle = true)
            textView?.text = member.nickname
            textView?.setTextColor(Color.parseColor("#ffffff"))
            textView1?.visibility = View.VISIBLE
            textView1?.text = "贡献值 ${member.week_contribution}"
        }
    }

    private fun setAwardItem(
        imageView: ImageView?,
        imageView1: ImageView?,
        textView: TextView?,
        award: AwardItemV2?,
    ) {
        // A null award passes null icons to the loader and clears the name text.
        ImageLoader.loadImage(imageView, award?.avatar?.icon)
        ImageLoader.loadImage(imageView1, award?.title?.icon)
        textView?.text = award?.avatar?.name
    }
}
