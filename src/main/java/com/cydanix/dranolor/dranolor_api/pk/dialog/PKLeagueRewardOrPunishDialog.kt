/*
 * Shows the signed-in member's weekly PK league standing above one of two swappable inner pages,
 * reward or punishment, chosen by the PK outcome passed in the arguments. onCreateView builds the
 * binding and wires the tabs only once, but it registers the observer and requests data every time
 * the view is created. The observer fills the header and passes the bean to whichever inner
 * fragments already exist. changeTab creates each inner fragment on first use, keeps it, and swaps
 * it into the shared container.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dranolor.state.DranoLorState
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.log6.LogFacade
import app.session.AuthSession
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkLeagueRewardOrPunishBinding
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueRewardPunishBean
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.PKLeaguePunishInnerFragment
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.PKLeagueRewardInnerFragment
import com.cydanix.dranolor.dranolor_api.pk.dialog.inner.model.PKLeagueRewardOrPunishViewModel
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PKLeagueRewardOrPunishDialog : BaseDialogFragment() {
    private var TAB_INDEX_REWARD:Int = 0
    private val TAB_INDEX_PUNISH:Int = 1
    private val TAG = "PKLeagueRewardOrPunishDialog"
    /**
     * Read from the "pk_id" argument. It is null only when the dialog has no arguments, and inner
     * fragments then receive 0.
     */
    private var pkId:Int? = 0
    /**
     * Bundle.getInt returns 0 for a missing key, so a missing result counts as neither side: both
     * tabs stay open and the dialog starts on reward.
     */
    private var pkResult:Int? = 0   // 1:胜利方 2:战败方


    private var mBinding: DialogPkLeagueRewardOrPunishBinding? = null
    // 使用by lazy延迟初始化
    private val viewModel: PKLeagueRewardOrPunishViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(this).get(PKLeagueRewardOrPunishViewModel::class.java)
    }

    private var pkLeagueRewardFragment:PKLeagueRewardInnerFragment? = null
    private var pkLeaguePunishFragment:PKLeaguePunishInnerFragment? = null

    /**
     * Last bean received, kept so that an inner fragment created after the data arrives can be
     * handed it when it is created.
     */
    private var data: PKLeagueRewardPunishBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so the arguments are read and the tabs wired
        // only once, while the observer and the request below run on every call.
        if(mBinding == null) {
            mBinding = DialogPkLeagueRewardOrPunishBinding.inflate(inflater, container,false)

            pkId = arguments?.getInt("pk_id")
            pkResult = arguments?.getInt("pk_result")

            initView()
        }
        addObserver()
        loadData()
        return mBinding?.root
    }

    private fun addObserver(){
        LogFacade.info(TAG, "addObserver::viewModel::" + viewModel.hashCode())
        val livedata = viewModel.rewardPunishLiveData
        // Tied to viewLifecycleOwner, so each registration ends with its view. A rank of 0, a
        // negative rank or a missing one shows the not-ranked label, while rank 3 shows "3".
        // Avatar and nickname fall back to the current member's when self_data is absent, and
        // contribution falls back to 0.
        livedata.observeSelectively(false, viewLifecycleOwner, observer = {data: PKLeagueRewardPunishBean? ->
            this.data = data
            mBinding?.textView4 ?.text =
                if((data?.self_data?.rank ?:0) > 0) data?.self_data?.rank.toString() else "未上榜"
            ImageLoader.loadUrl(mBinding?.imageView1, data?.self_data?.avatar_url ?: AuthSession.store.currentMember.avatar, isCircle = true)
            mBinding?.textView3 ?.text = data?.self_data?.nickname ?: AuthSession.store.currentMember.nickname
            mBinding?.textView1 ?.text = (data?.self_data?.week_contribution ?: 0).toString()
            pkLeaguePunishFragment?.refreshUIWithData(data)
            pkLeagueRewardFragment?.refreshUIWithData(data)
        })
    }

    private fun loadData(){
        LogFacade.info(TAG, "loadData::pkId::" + pkId)
        // With no current room, the request is sent with a null room id.
        val room: DranoLorRoom? = DranoLorState.getCurrentRoom()
        viewModel.requestRewardPunish(room?.id , pkId )
    }

    private fun initView(){
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog?.window?.setLayout(-1,-2)
        mBinding?.apply{
            imageView2?.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // Only a winner (result 1) is refused the punishment tab and gets a toast instead. Any
            // other result, or a missing one, may switch.
            textView5?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (pkResult == null || pkResult != 1) {
                        changeTab(TAB_INDEX_PUNISH)
                    } else {
                        ToastUtils.showText("您为本次PK胜利方！")
                    }
                }
            })

            // Mirror rule: only a loser (result 2) is refused the reward tab.
            textView6?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (pkResult == null || pkResult != 2) {
                        changeTab(TAB_INDEX_REWARD)
                    } else {
                        ToastUtils.showText("您为本次PK战败方！")
                    }
                }
            })
        }
        // The dialog opens on punishment only for a loser. Winners, missing results and unknown
        // results open on reward.
        if(pkResult == null || pkResult != 2){
            changeTab(TAB_INDEX_REWARD)
        } else {
            changeTab(TAB_INDEX_PUNISH)
        }
    }

    /**
     * Any index other than the two tab constants does nothing.
     */
    private fun changeTab(tabIndex:Int){
        if(tabIndex == TAB_INDEX_PUNISH){
            // 惩罚
            mBinding?.apply {
                // Created once and reused on later switches, so its instance and arguments persist
                // when the user switches back.
                if(pkLeaguePunishFragment == null){
                    pkLeaguePunishFragment = PKLeaguePunishInnerFragment()
                    pkLeaguePunishFragment?.arguments = Bundle().apply {
                        putInt("pk_id", pkId ?: 0)
                    }
                    pkLeaguePunishFragment?.refreshUIWithData(data)
                }
                val transaction = childFragmentManager.beginTransaction()
                // replace removes whatever fragment the shared container holds. The non-null
                // assertion relies on the creation step just above.
                transaction.replace(DranoLorApiConstants.PK_LEAGUE_INNER_CONTAINER, pkLeaguePunishFragment!!)
                transaction.commit()
                // The dialog background follows the visible tab, punishment here and reward in the
                // other branch.
                constraintLayout2.setBackgroundResource(ResourceIds.bg_pk_league_punish)
            }
        } else if(tabIndex == TAB_INDEX_REWARD){
            // 奖励
            mBinding?.apply{
                if(pkLeagueRewardFragment == null){
                    pkLeagueRewardFragment = PKLeagueRewardInnerFragment()
                    pkLeagueRewardFragment?.arguments = Bundle().apply {
                        putInt("pk_id", pkId ?: 0)
                    }
                    pkLeaguePunishFragment?.refreshUIWithData(data)
                }
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(DranoLorApiConstants.PK_LEAGUE_INNER_CONTAINER, pkLeagueRewardFragment!!)
                transaction.commit()
                constraintLayout2.setBackgroundResource(ResourceIds.bg_pk_league_reward)
            }
        }
    }
}
