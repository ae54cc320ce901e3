/*
 * Shows a full-screen dialog for a pair of members, with two avatars, a relation banner and four
 * tabs that share one child container. setData stores the two ids. onCreateView inflates the
 * layout once and asks the activity-scoped view model to load the members and their relation.
 * Flows collected from onCreate repaint the header whenever the view model emits. The tab icons
 * call selectTab, which lazily creates either the cat fragment or one of three web fragments, then
 * hides every created tab and shows the chosen one in a single transaction.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogNativeCpSpaceDialogBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm.CpSpaceCatViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import kotlinx.coroutines.launch
import app.h5.H5UrlProvider
import app.image2.ImageLoader
import router.Router

class NativeCpSpaceDialog : BaseBottomDialogFragment() {

    /**
     * Kept across view recreation: onCreateView inflates and wires the listeners only while this
     * is null, so a second view pass reuses the same root.
     */
    private var mBinding: DialogNativeCpSpaceDialogBinding? = null
    /**
     * Each tab fragment is created on its first selection and then kept, so switching tabs hides
     * and shows pages instead of recreating them.
     */
    private var mTabCatFragment: TabCpSpaceCatFragment? = null
    private var mTabCpSpaceFragment: TabCpSpaceWebFragment? = null
    private var mTabCpTaskFragment: TabCpSpaceWebFragment? = null
    private var mTabCpRankFragment: TabCpSpaceWebFragment? = null
    /**
     * Scoped to the host activity, so its loaded state outlives this dialog and is shared with
     * anything else that uses the same activity scope.
     */
    private val mViewModel by activityViewModels<CpSpaceCatViewModel>()
    /**
     * Set only through setData and null until then; the tab URLs and the load calls both read it.
     */
    private var memberId: String? = null
    private var otherId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collectors start here rather than in onCreateView, so they run once per dialog
        // instance and not once per view.
        observerFlowData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogNativeCpSpaceDialogBinding.inflate(inflater, container, false)
            initView()
        }

        // Runs on every view creation, unlike initView, so recreating the view reloads the members
        // and the relation.
        initData()
        return mBinding?.root
    }

    private fun initData() {
        mViewModel.loadMembers(memberId, otherId)
        mViewModel.loadCpRelation(memberId, otherId)
    }

    private fun initView() {
        mBinding?.apply {
            // 关闭
            imageFour.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // All four tab icons share selectTab, which picks the page from the clicked view's id;
            // NoDoubleClickListener filters rapid repeat taps.
            imageFive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })

            imageEight.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })

            imageNine.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })

            imageSeven.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    selectTab(v)
                }
            })

            // Initial tab: if imageFive's id matches none of the tab ids, the else branch still
            // shows the cat page, so the dialog opens on the cat tab either way.
            selectTab(imageFive)
        }
    }

    private fun observerFlowData() {
        // launchWhenStarted suspends both collectors while the lifecycle is below STARTED, so
        // emissions wait until the dialog is visible. Each flow gets its own child coroutine so
        // that one collect does not block the other.
        lifecycleScope.launchWhenStarted {

            launch {
                mViewModel.members.collect {
                    showCpInfo(it)
                }
            }

            launch {
                mViewModel.cpRelation.collect {
                    showCpRelationInfo(it)
                }
            }
        }
    }

    private fun selectTab(v: View?) {
        mBinding?.apply {
            // One transaction per call: new fragments are added, every existing tab is hidden,
            // then the chosen one is shown, so a single page is visible after commit.
            val transaction = childFragmentManager.beginTransaction()
            val selectFragment = when(v?.id) {
                DranoLorApiConstants.TAB_CAT_ID-> {
                    // 显示猫
                    imageFive.setImageResource(R.drawable.live_im_cppage_tabbg_cat_on)
                    imageEight.setImageResource(R.drawable.live_im_cppage_tabbg_space_off)
                    imageNine.setImageResource(R.drawable.live_im_cppage_tabbg_task_off)
                    imageSeven.setImageResource(R.drawable.live_im_cppage_tabbg_rank_off)
                    // Created with the ids as they are now; a later setData call does not reach a
                    // cat fragment that already exists.
                    if (mTabCatFragment == null) {
                        mTabCatFragment = TabCpSpaceCatFragment().apply {
                            setUiData(this@NativeCpSpaceDialog.memberId, this@NativeCpSpaceDialog.otherId)
                        }
                        mTabCatFragment?.let { transaction.add(DranoLorApiConstants.FRAGMENT_CONTAINER_ID, it) }
                    }
                    mTabCatFragment
                }
                DranoLorApiConstants.TAB_SPACE_ID->  {
                    // 显示空间
                    imageEight.setImageResource(R.drawable.live_im_cppage_tabbg_space_on)
                    imageFive.setImageResource(R.drawable.live_im_cppage_tabbg_cat_off)
                    imageNine.setImageResource(R.drawable.live_im_cppage_tabbg_task_off)
                    imageSeven.setImageResource(R.drawable.live_im_cppage_tabbg_rank_off)
                    if (mTabCpSpaceFragment == null) {
                        val fragment = TabCpSpaceWebFragment().apply {
                            // The query is built by string template, so memberId "12" and otherId
                            // "34" give "?member_id=12&target_id=34&urlTab=2". A null id is
                            // written as the text "null".
                            bindData(H5UrlProvider.cpDiaryPageUrl + "?member_id=$memberId&target_id=$otherId&urlTab=2")
                        }
                        mTabCpSpaceFragment = fragment
                        transaction.add(DranoLorApiConstants.FRAGMENT_CONTAINER_ID, fragment)
                    }
                    mTabCpSpaceFragment
                }
                DranoLorApiConstants.TAB_TASK_ID->  {
                    // 显示任务
                    imageNine.setImageResource(R.drawable.live_im_cppage_tabbg_task_on)
                    imageEight.setImageResource(R.drawable.live_im_cppage_tabbg_space_off)
                    imageFive.setImageResource(R.drawable.live_im_cppage_tabbg_cat_off)
                    imageSeven.setImageResource(R.drawable.live_im_cppage_tabbg_rank_off)
                    if (mTabCpTaskFragment == null) {
                        val fragment = TabCpSpaceWebFragment().apply {
                            bindData(H5UrlProvider.cpDiaryEntryUrl + "?member_id=$memberId&target_id=$otherId&urlTab=3")
                        }
                        mTabCpTaskFragment = fragment
                        transaction.add(DranoLorApiConstants.FRAGMENT_CONTAINER_ID, fragment)
                    }
                    mTabCpTaskFragment
                }
                DranoLorApiConstants.TAB_RANK_ID->  {
                    // 显示排行
                    imageSeven.setImageResource(R.drawable.live_im_cppage_tabbg_rank_on)
                    imageFive.setImageResource(R.drawable.live_im_cppage_tabbg_cat_off)
                    imageEight.setImageResource(R.drawable.live_im_cppage_tabbg_space_off)
                    imageNine.setImageResource(R.drawable.live_im_cppage_tabbg_task_off)
                    if (mTabCpRankFragment == null) {
                        val fragment = TabCpSpaceWebFragment().apply {
                            bindData(H5UrlProvider.cpDiaryIndexUrl + "?member_id=$memberId&target_id=$otherId&urlTab=4")
                        }
                        mTabCpRankFragment = fragment
                        transaction.add(DranoLorApiConstants.FRAGMENT_CONTAINER_ID, fragment)
                    }
                    mTabCpRankFragment
                }
                else -> {
                    // 默认显示猫
                    imageFive.setImageResource(R.drawable.live_im_cppage_tabbg_cat_on)
                    imageEight.setImageResource(R.drawable.live_im_cppage_tabbg_space_off)
                    imageNine.setImageResource(R.drawable.live_im_cppage_tabbg_task_off)
                    imageSeven.setImageResource(R.drawable.live_im_cppage_tabbg_rank_off)
                    if (mTabCatFragment == null) {
                        mTabCatFragment = TabCpSpaceCatFragment().apply {
                            setUiData(this@NativeCpSpaceDialog.memberId, this@NativeCpSpaceDialog.otherId)
                        }
                        mTabCatFragment?.let { transaction.add(DranoLorApiConstants.FRAGMENT_CONTAINER_ID, it) }
                    }
                    mTabCatFragment
                }
            }

            // The selected fragment is hidden here as well, including one just added; the show
            // below overrides that within the same transaction.
            mTabCatFragment?.let { transaction.hide(it) }
            mTabCpSpaceFragment?.let { transaction.hide(it) }
            mTabCpTaskFragment?.let { transaction.hide(it) }
            mTabCpRankFragment?.let { transaction.hide(it) }
            // The transaction is committed only when a fragment was chosen. Every branch of the
            // when yields one, because each branch creates its fragment if it is absent.
            selectFragment?.let {
                transaction.show(it)
                transaction.commit()
            }
        }
    }

    private fun showCpInfo(it: List<Member>) {
        // The order is positional: index 0 is the other member and index 1 is this user. A shorter
        // list leaves that avatar loading with a null URL.
        val otherMember = it.getOrNull(0)
        val myMember = it.getOrNull(1)
        mBinding?.apply {
            ImageLoader.load(imageOne, otherMember?.avatar_url, isCircle = true)
            ImageLoader.load(imageTwo, myMember?.avatar_url, isCircle = true)
        }
    }

    private fun showCpRelationInfo(it: CPSpaceCatCPRelation) {
        mBinding?.apply {
            ImageLoader.load(imageTen, it.intimacy_connect_line)
            ImageLoader.load(imageSix, it.intimacy_score_icon)
            // Set again on every relation emission, replacing the earlier listener; the route
            // carries otherId as member_id.
            imageTen.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.buildRoute("/zalvonor/relation/bind")
                        .addParameter("member_id", otherId)
                        .build()
                }
            })
        }
    }

    override fun onStart() {
        // The window attributes are adjusted before super.onStart so the dialog fills the screen,
        // centred, with no background and no decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    /**
     * Must be called before the dialog's view is created, because initData and the tab fragments
     * read these ids at that point.
     */
    fun setData(memberId: String?, otherId: String?) {
        this.memberId = memberId
        this.otherId = otherId
    }
}
