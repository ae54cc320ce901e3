package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.event.bus.EventBusProxy
import app.event2.DialogEventParams
import app.flags.EmptyTagThree
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.session.AuthSession
import app.spine.PayModule2
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.databinding.FragmentMemberInfoBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import member.route.Res
import util.EventTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberInfoFragment : BaseImmersiveFragment() {
    var mainScope: CoroutineScope = MainScope()

    private var mBinding: FragmentMemberInfoBinding? = null
    internal var mInfoViewModel: MemberInfoViewModel? = null
    //id
    var mMemberId: String? = null
    internal var mTargetMember: Member? = null
    internal var mCurrentMember: Member? = null
    //关系
    internal var mMemberRelation: MemberRelation? = null
    private var mNeedRefreshRelation: Boolean = false
    var hideSayHi = false

    private var mPosition: Int = 0

    private var isFirst = false

    //动态详情跳转过来，特殊处理资料页沉浸展示
    var fromPage: String? = null

    var initTabIndex: Int = 0

    var source: String? = null

    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null


    private fun showEmptyView(
            imageRes: Int = 0,
            title: String = "",
            message: String = "",
            buttonText: String = "",
            onClick: (() -> Unit)? = null,
    ) {
        // The empty view replaces the app bar, so back and menu are bound here to keep the page
        // leavable.
        mBinding?.linearLayoutA?.visibility = View.VISIBLE
        mBinding?.appBarLayout?.visibility = View.GONE
        mBinding?.imageViewA?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        mBinding?.imageViewL?.setOnClickListener {
            openPopupMenu(it)
        }
        mBinding?.memberEmptyView?.showEmptyView(
                imageRes, title, message, buttonText, onClick
        )
    }

    /**
     * 检查拉黑状态
     */
    internal fun showHasBlackFollowDialogTip(oo_: () -> Unit) {
        // When blocked, the callback runs only from the dialog's action. Otherwise it runs at
        // once.
        if (mMemberRelation?.is_black == true) {
            NavigatorHolder.showDialog(
                    DialogFactory.createDialog {
                        oo_()
                    }
            )
        } else {
            oo_()
        }
    }

    private fun updateIntimacyScore() {
        // A missing member or score counts as 0, so it shows "0" with the low style.
        val intimacyScore = mTargetMember?.intimacy_score ?: 0L
        if (intimacyScore >= 0) {
            mBinding?.textViewO?.setText("${mTargetMember?.intimacy_score ?: 0}")
            // Scores 0 to 99 use the low style. 100 and above use the high style.
            if (intimacyScore < 100) {
                mBinding?.linearLayoutG?.setBackgroundResource(Res.intimacyLowBg)
                mBinding?.imageViewB?.setImageResource(Res.intimacyLowIcon)
            } else {
                //大于等于100展示
                mBinding?.linearLayoutG?.setBackgroundResource(Res.intimacyHighBg)
                mBinding?.imageViewB?.setImageResource(Res.intimacyHighIcon)
            }
        }
        // Shown only when mPosition is 1 and follow_type is 3.
        val intimacyStatusEnable = mPosition == 1 && mTargetMember?.follow_type == 3
        if (intimacyStatusEnable) {
            mBinding?.frameLayoutG?.visibility = View.VISIBLE
        } else {
            mBinding?.frameLayoutG?.visibility = View.GONE
        }

        //当有"至交关系"时，"至交关系"文案样式优先级最高，结盟状态隐藏
        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        // Any intimacy_relation above 0 hides the icon set above, even after its image was
        // updated.
        if(intimacyRelation > 0){
            mBinding?.imageViewB?.visibility = View.GONE
        }else{
            mBinding?.imageViewB?.visibility = View.VISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.instance.observePage(this, "member_info_page")
        Router.registerFragment(this)
        // fromPage must be set before onCreate, or the immersive, dark status bar style is not
        // applied.
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        EventBusProxy.register(this)
        // Created once per fragment instance and kept across view recreation.
        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this)[MemberInfoViewModel::class.java]
        }
        // The binding outlives the view, so a returning view reuses it and only refreshes the
        // avatar and status instead of inflating again and re-requesting data.
        if (null == mBinding) {
            mBinding = FragmentMemberInfoBinding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            requestData()
        } else {
            mTargetMember?.let { notifyAvatarAndStatus(it) }
        }
        // Observers are attached on every view creation, including when the binding is reused.
        addDataObserver()
        return mBinding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // The target member and fromPage are posted on destroy, before unregistering from the bus.
        val eventParam = DialogEventParams(member = mTargetMember, fromPage = fromPage)
        "onReceiveIMSecondRecommendEvent, fromPage =$fromPage"
        EventBusProxy.post(eventParam)
        EventBusProxy.unregister(this)
        mBinding?.run {
            giftVideoView.release()
            mMemberEffectMp4View?.release()
        }
        // Cancelling the scope here means nothing launched on mainScope runs after destroy.
        mainScope.cancel()


    }

    override fun onResume() {
        super.onResume()
        // The event only sets a flag, so the relation check runs at the next resume, once the page
        // is visible again. The flag is cleared so it runs once per event.
        if (mNeedRefreshRelation) {
            mInfoViewModel?.checkRelation(mMemberId)
            mNeedRefreshRelation = false
        }
        EventTracker.trackPageView("personal_homepage", AuthSession.isLoggedIn())
        // 回到自己的资料页时重新拉取数据
        if (!isFirst) {
            if (mCurrentMember?.id == mMemberId) {
                requestData()
            }
        }
        isFirst = false
    }


    /**
     * Only the current page reaches RESUMED. The other pages stay at STARTED.
     */
    class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val TAG = SimplePagerAdapter::class.java.simpleName

        override fun getItem(position: Int): Fragment {
            PayModule2.instance.getLogger().d(TAG, "getItem :: position = $position")
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            return fragments.firstOrNull { it.view == `object` }?.let { fragments.indexOf(it) } ?: POSITION_UNCHANGED
        }

        override fun getPageTitle(position: Int): CharSequence = fragments[position].javaClass.simpleName

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: EmptyTagThree) {
        mNeedRefreshRelation = true
    }

    companion object
}
