/*
 * Shows the losing side's league PK result dialog. On the first view creation it reads the PK id
 * and result from the arguments and draws the view with no data, so every field shows its
 * placeholder. It then asks the view model for reward and punish data. Each bean the LiveData
 * delivers is stored in data, and the whole view is redrawn from it. Tip and condition texts come
 * from the remote app configuration, with built-in fallbacks when that configuration is null.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.league

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.config6.ConfigManager
import app.dranolor.state.RoomRepository
import image.loadImage
import app.log6.LogFacade
import router.Router
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkLeagueResultLoseBinding
import com.cydanix.dranolor.dranolor_api.pk.bean.ContributionMember
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueRewardPunishBean
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.model.PKLeagueRewardOrPunishViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * 联盟PK结果-败者弹窗
 */
class PKLeagueResultLoseDialog: BaseDialogFragment() {

    private val TAG = PKLeagueResultLoseDialog::class.java.simpleName


    /**
     * The binding is kept across onCreateView calls and inflated only while null. Argument reading
     * and the first initView therefore run once, while the observer and the request run on every
     * view creation.
     */
    private var binding: DialogPkLeagueResultLoseBinding? = null

    private val viewModel by viewModels<PKLeagueRewardOrPunishViewModel>()
    /**
     * getInt returns 0 for a missing key, and this becomes null when arguments itself is null.
     */
    private var pkId: Int? = 0
    private var pkResult:Int? = 0
    private var data : PKLeagueRewardPunishBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = DialogPkLeagueResultLoseBinding.inflate(inflater, container, false)
            pkId = arguments?.getInt("pk_id")
            pkResult = arguments?.getInt("pk_result")
            initView()

        }
        // These calls sit outside the null check, so they are redone each time the view is created
        // and are bound to the current viewLifecycleOwner.
        addObserver()
        loadData()
        return binding?.root
    }

    private fun addObserver(){
        LogFacade.info(TAG, "addObserver::viewModel::${viewModel.hashCode()}")
        // Each delivered bean replaces data and redraws every field through initView.
        viewModel.rewardPunishLiveData.observeSelectively(false, viewLifecycleOwner) {
            data = it
            initView()

        }
    }

    /**
     * This is first called while data is still null. Every read is null-tolerant, so that pass
     * shows placeholders and session-member fallbacks.
     */
    private fun initView(){
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        binding?.apply {
            imageEighth?.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // Three slots are filled by list index. With a one-entry list, slots two and three
            // take the empty-seat look.
            imageSecond.setRankItem(textTenth, textThird,data?.list?.getOrNull(0) )
            imageThird.setRankItem(textEleventh, textFourth,data?.list?.getOrNull(1) )
            imageFourth.setRankItem(textTwelfth, textFifth,data?.list?.getOrNull(2) )

            textEighth.text = data?.punish_data?.getOrNull(0)?.name
            textNinth.text = data?.punish_data?.getOrNull(1)?.name
            textFourteenth?.text = (ConfigManager.appConfiguration().get() as AppConfiguration?)?.tt_ab_switch?.ab_live_pk?.pk_league_punish_tip?:"PK活动结束后，PK战败方联盟全体成员将加带惩罚标签（胜方榜一大哥的丫头or跟班），有效期5天；"

            textFirst.text = (ConfigManager.appConfiguration().get() as AppConfiguration?)?.tt_ab_switch?.ab_live_pk?.pk_league_punish_conditions?:"""
  1、PK中在败方贡献2W金币以上的用户免受惩罚，且能帮助另外1人免除惩罚；
  2、PK中在败方贡献2W金币以上且全局排行榜第一的用户，可帮助另外3个人免除惩罚；
  3、PK中在败方贡献2W金币以上且全局排行榜第二的用户，可帮助另外2个人免除惩罚；
  4、PK中在败方贡献2W金币以上且全局排行榜第三的用户，可帮助另外1个人免除惩罚；"""

            // With impunity_times 2, the text reads "帮TA免惩X2" at full alpha and a tap opens the
            // non-punish dialog. A value of 0 or null dims it to half alpha.
            if ((data?.impunity_times?:0)> 0) {
                textThirteenth.text = "帮TA免惩X${data?.impunity_times?:0}"
                textThirteenth.alpha = 1f
                textThirteenth.setOnClickListener(object : NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        Router.build("/dranolor/league/pk/non_punish_dialog").param("pk_id", "$pkId").navigation()
                    }
                })
            }else {
                textThirteenth.alpha = 0.5f
                textThirteenth.text = "免惩条件未满足"
            }
            // A rank of 0, or a missing rank, shows "未上榜".
            textFifteenth?.text = if ((data?.self_data?.rank ?: 0)> 0) "${data?.self_data?.rank}" else "未上榜"
            // When self_data or its fields are absent, the current session member's avatar and
            // nickname are used.
            loadImage(imageFirst, data?.self_data?.avatar_url?:AuthSession.store.currentMember.avatar, isCircle = true)
            textSeventh?.text = data?.self_data?.nickname?:AuthSession.store.currentMember.nickname
            textSecond?.text = "${data?.self_data?.week_contribution?:0}"

        }
    }

    private fun loadData() {
        LogFacade.info(TAG, "loadData::pkId::$pkId")
        // The current room id may be null and is passed on unchanged together with pkId.
        viewModel.requestRewardPunish(RoomRepository.currentRoom?.id,this@PKLeagueResultLoseDialog.pkId)

    }

    /**
     * Null data shows the empty avatar and a greyed "虚位以待", and hides the contribution text.
     * Otherwise it shows the avatar, the nickname in white and "贡献值 N".
     */
    private fun ImageView?.setRankItem(textViewOne: TextView?,textViewTwo: TextView?, data: ContributionMember?){
        if (data == null) {
            this?.setImageResource(ResourceIds.rankEmptyAvatar)
            textViewOne?.text = "虚位以待"
            textViewOne?.setTextColor(Color.parseColor("#ccffffff"))
            textViewTwo?.visibility = View.GONE
        }else {
            loadImage(this, data.avatar_url, isCircle = true)
            textViewOne?.text = data.nickname
            textViewOne?.setTextColor(Color.parseColor("#ffffff"))
            textViewTwo?.visibility = View.VISIBLE
            textViewTwo?.text = "贡献值 ${data.week_contribution}"
        }
    }

}
