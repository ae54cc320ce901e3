/*
 * Shows a league PK's punishment rules: a tip and a conditions text taken from the active config,
 * with built-in Chinese fallbacks, the names of the first two punishment items, and a link that
 * opens a non-punish dialog for this PK. The binding is inflated once and kept, so later
 * onCreateView calls return the same root. refreshUIWithData can run before the view exists. It
 * then only stores the data, and initView applies it once the view is built.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.inner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config6.ConfigManager
import router.Router
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPkLeaguePunishInnerBinding
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueRewardPunishBean
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment

class PKLeaguePunishInnerFragment : BaseFragment() {

    private val TAG = PKLeaguePunishInnerFragment::class.java.simpleName
    private var mBinding: FragmentPkLeaguePunishInnerBinding? = null
    private var data: PKLeagueRewardPunishBean? = null
    /**
     * Holds null only when the fragment has no arguments, because getInt returns 0 for a missing
     * key. In that case the route below receives the string "null".
     */
    private var pkId: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setup and the pk_id read run only on the first inflation. Views restored later keep
        // their listeners and texts.
        if (mBinding == null) {
            mBinding =
                FragmentPkLeaguePunishInnerBinding.inflate(inflater, container, false)
            pkId = arguments?.getInt("pk_id")
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.apply {
            fourthText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    Router.buildRoute("/dranolor/league/pk/non_punish_dialog").addParams("pk_id", pkId.toString()).build()
                }
            })
            // Each text falls back to its literal when the config, tt_ab_switch, ab_live_pk or the
            // field itself is null.
            fifthText.text = ConfigManager.getActiveConfig().get()?.tt_ab_switch?.ab_live_pk?.pk_league_punish_tip
                ?:"PK活动结束后，失败的家族全员要加惩罚标\n(胜方榜一大哥的丫头或者跟班x5天)"
            firstText.text = ConfigManager.getActiveConfig().get()?.tt_ab_switch?.ab_live_pk?.pk_league_punish_conditions
                ?:"\n  1、PK中在败方贡献2W金币以上的用户免受惩罚，且能帮助另外1人免除惩罚；\n  2、PK中在败方贡献2W金币以上且全局排行榜第一的用户，可帮助另外3个人免除惩罚；\n  3、PK中在败方贡献2W金币以上且全局排行榜第二的用户，可帮助另外2个人免除惩罚；\n  4、PK中在败方贡献2W金币以上且全局排行榜第三的用户，可帮助另外1个人免除惩罚；"
        }
        refreshUIWithData(data)
    }

    fun refreshUIWithData(data: PKLeagueRewardPunishBean?) {
        this.data = data
        // Only items 0 and 1 are shown, and any further items are ignored. With a single item,
        // thirdText keeps its earlier text.
        data?.punish_data?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    mBinding?.secondText?.text = item.name
                }

                1 -> {
                    mBinding?.thirdText?.text = item.name
                }
            }
        }

    }

}
