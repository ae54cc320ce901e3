/*
 * Shows a member's page with a title bar and a pager that holds an optional guard-wall page
 * followed by the gift-wall page. The fields are filled by Router.inject in onCreate, before
 * onCreateView builds the view once and keeps the binding. When the viewed member is the signed-in
 * user, a settings icon appears only while the gift-wall page is selected. Tapping it opens a
 * settings dialog backed by a presenter. The fragment is passed to that presenter as its settings
 * view, and its callback methods bind loaded settings to an open dialog and reload gifts after a
 * successful save.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveMemberActivityTabBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.daltavia.business.gift.api.prinolia.PrinoLiaFragment
import com.daltavia.business.gift.api.prinolia.bean.PrinoLiaSettingBean
import com.daltavia.business.gift.api.prinolia.dialog.PrinoLiaSettingDialog
import com.daltavia.business.gift.guard.GuardWallFragment
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import app.display.dpToPx
import app.prinolia.PrinoLiaPresenter
import app.prinolia.callback.PrinoLiaConfigCallback
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.session.AuthSession

class PublicLiveMemberActivityTabFragment : BaseFragment(), PrinoLiaConfigCallback {
    /**
     * Null until the settings icon is first tapped; kept so onLoadConfig can rebind it and
     * onDestroy can dismiss it.
     */
    private var prinoLiaDialog: PrinoLiaSettingDialog? = null
    /**
     * Kept so that onSaveConfigSuccess can reload this page's gifts.
     */
    private var prinoLiaFragment: PrinoLiaFragment? = null
    /**
     * Survives view recreation, because onCreateView only inflates when this is null.
     */
    internal var mBinding: FragmentPublicLiveMemberActivityTabBinding? = null

    var member: Member? = null
    var showGuardTab 	 : Boolean = false
    /**
     * Pager index of the starting page: with the guard tab shown, 0 is the guard wall and 1 the
     * gift wall; otherwise 0 is the gift wall.
     */
    var tabIndex 	: Int = 0
    var fromPageType: String?=null
    var fromRoomId: String?=null

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView reads member, showGuardTab, tabIndex and
        // the from-fields set here.
        Router.inject(this)

    }


    private fun initView() {
        // With a null member this is true only when getUserId also returns null.
        val isMine = member?.id == AuthSession.getUserId()
        mBinding?.titleBar?.setMiddleTitle(member?.nickname)?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                NavigatorHolder.popBack()
            }
        })



        //加载礼物墙
        val fragmentList: MutableList<Fragment> = mutableListOf()
        // Index of the gift wall in the pager: 0 when it is alone, 1 when the guard wall is placed
        // before it.
        var prinoLiaPosition = 0
        if(showGuardTab){
            fragmentList.add(GuardWallFragment.newInstance(member, fromPageType, fromRoomId))
            prinoLiaPosition=1
        }
        fragmentList.add(PrinoLiaFragment.newInstance(member?.id, null).also { prinoLiaFragment = it })


        // Must follow the same order and count as fragmentList so each tab label matches its page.
        val titles: MutableList<String> = mutableListOf()
        if(showGuardTab) {
            titles.add("守护")

        }
        titles.add("礼物墙")

        //不显示守护tab  做处理
        val tabLayout = mBinding?.tabLayout
        val params = tabLayout?.layoutParams as? ConstraintLayout.LayoutParams
        // A single tab wraps its content with 16dp/17dp side margins; two tabs stretch to full
        // width with no start margin, and the end margin is left as it was.
        if(titles.size == 1){
            params?.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params?.marginStart=dpToPx(16)
            params?.marginEnd=dpToPx(17)
        }else{
            params?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            params?.marginStart=0

        }
        // Reassigning the params makes the edited width and margins take effect.
        tabLayout?.layoutParams = params

        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragmentList)
        tabLayout?.setTabSize(14F,14F)
        tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titles, dpToPx(4))
        // ViewPager clamps an out-of-range index; for example, tabIndex 1 with the guard tab
        // hidden shows the gift wall.
        mBinding?.viewPager?.currentItem = tabIndex
        if (isMine) {
            showPrinoLiaSetting(prinoLiaPosition)
        }

    }

    //设置礼物墙
    private fun showPrinoLiaSetting(prinoLiaPosition:Int) {
        // The presenter is captured by the click listener below, so each dialog reads whatever
        // settingBean it holds at tap time; loaded settings also arrive through onLoadConfig.
        val prinoLiaPresenter = PrinoLiaPresenter(settingView = this)
        prinoLiaPresenter.loadSettings()
        mBinding?.titleBar?.setRightImg(ResourceIds.ic_gift_wall_setting)
        mBinding?.titleBar?.rightImg?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Each tap builds a new dialog and replaces the stored reference; a save sends its
                // value to the presenter.
                prinoLiaDialog = PrinoLiaSettingDialog.newInstance()
                val settingBean = prinoLiaPresenter.settingBean
                prinoLiaDialog?.bindSetting(settingBean)
                prinoLiaDialog?.setOnSaveSettingClickListener {
                    prinoLiaPresenter.saveShowPrinoLiaDays(it)
                }
                prinoLiaDialog?.show(childFragmentManager,"gift_wall_setting")
            }
        })


        // Initial visibility is set here because the listener below is added after currentItem was
        // assigned and only reacts to later page changes.
        if (tabIndex == prinoLiaPosition) {
            mBinding?.titleBar?.rightImg?.makeVisible()
        } else {
            mBinding?.titleBar?.rightImg?.gone()
        }

        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Example: with the guard tab shown, prinoLiaPosition is 1, so selecting page 0
                // hides the icon.
                if (position == prinoLiaPosition) {
                    mBinding?.titleBar?.rightImg?.makeVisible()
                } else {
                    mBinding?.titleBar?.rightImg?.gone()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because the binding is reused, initView runs once per fragment instance, and only one
        // page listener is ever added.
        if (mBinding == null) {
            mBinding = FragmentPublicLiveMemberActivityTabBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing with state loss allowed avoids an exception if the fragment's state was
        // already saved.
        prinoLiaDialog?.dismissAllowingStateLoss()
        prinoLiaDialog = null
    }


    override fun onLoadConfig(bean: PrinoLiaSettingBean?) {
        // A null bean is ignored; with no dialog open nothing is bound, and a later dialog takes
        // the presenter's settingBean instead.
        bean?.let {
            prinoLiaDialog?.bindSetting(bean)
        }
    }

    override fun onSaveConfigSuccess() {
        // Reloads the gift wall so the saved setting is reflected.
        prinoLiaFragment?.loadGifts()
    }



}
