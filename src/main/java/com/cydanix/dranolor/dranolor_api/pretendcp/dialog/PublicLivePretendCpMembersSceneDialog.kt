/*
 * Shows a centered, fixed-size dialog with a pager of pretend-CP scenes from configuration and,
 * below it, a member list fetched from the server for the current room's pk id. Selecting a pager
 * page rewrites the level, name and love-value labels through bindScene. When the list request
 * succeeds, its adapter's publish and item clicks open an announce dialog or a preview fragment
 * through NavigatorHolder. bindData sets the host flag, which is only read when the response
 * arrives, so it must be called before then.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.PretendCpSceneBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogPretendCpMembersSceneBinding
import com.cydanix.dranolor.dranolor_api.pretendcp.adapter.PublicLivePretendCpLoveSceneAdapter
import com.cydanix.dranolor.dranolor_api.pretendcp.adapter.PublicLivePretendCpLoveValueListAdapter
import com.cydanix.dranolor.dranolor_api.pretendcp.ui.PretendCpPreviewFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.config6.ConfigManager
import app.spine.dp as dpToPx
import selvofen.TalvoVoApi
import app.dranolor.state.DranoLorState
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import util.isNullish

class PublicLivePretendCpMembersSceneDialog : BaseDialogFragment() {
    /**
     * Kept across onCreateView calls, so the view is built and the request is sent only once per
     * fragment instance.
     */
    private var mBinding: DialogPretendCpMembersSceneBinding? = null

    /**
     * Defaults to false and is passed to the list adapter when the response arrives.
     */
    private var mIsHost: Boolean = false

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Sets the window to a fixed 344 by 482 dp, converted to pixels.
        dialog?.window?.setLayout(
            344.dpToPx(),
            482.dpToPx()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Later calls skip inflation, setup and the network request, and return the existing root.
        if (mBinding == null) {
            mBinding = DialogPretendCpMembersSceneBinding.inflate(inflater, container, false)
            initView()
            initListeners()
            requestBottomData()
        }
        return mBinding?.root
    }

    /**
     * Called from the page-change listener and once for the initial middle page.
     */
    fun bindScene(data: PretendCpSceneBean) {
        mBinding?.secondText?.text = "Lv${data.lv} ${data.name}"
        mBinding?.thirdText?.text = "${data.love_val}爱恋值解锁"
    }

    private fun initListeners() {
        mBinding?.imageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // dismissAllowingStateLoss lets the dialog close even after its state has been
                // saved.
                dismissAllowingStateLoss()
            }
        })
    }

    private fun initView() {
        mBinding?.viewPager?.setPageMargin(6.dpToPx())
        // Fall back to the app configuration when the module config has no scene list
        val configuration = (ConfigManager.getModuleConfigHolder()
            .get() as AppConfiguration?)?.live_pretend_cp_config?.scene_list
            ?: (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.live_pretend_cp_config?.scene_list
        val mAdapter = PublicLivePretendCpLoveSceneAdapter(configuration)
        mBinding?.viewPager?.adapter = mAdapter
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                configuration?.getOrNull(p0)?.let {
                    bindScene(it)
                }
            }
        })
        // Opens on the middle scene, for example index 2 for 5 scenes or 0 when the list is null
        // or empty.
        mBinding?.viewPager?.currentItem = configuration?.size?.div(2) ?: 0
        // Binds the initial page directly, because setting currentItem is not relied on to trigger
        // onPageSelected, for example when the middle index is 0.
        configuration?.getOrNull(configuration.size / 2)?.let {
            bindScene(it)
        }
    }

    private fun requestBottomData() {
        // Falls back to pk id 0 when there is no current room or no room ext.
        val pkId = DranoLorState.getCurrentRoom()?.ext?.pk_id ?: 0
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(TalvoVoApi::class.java).getFakeCpList(pkId)
        ) {
            setOnSuccess { _, p1 ->
                if (isAdded) {
                    val context = context
                    mBinding?.memberList?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // With no context the adapter is null, so the list stays empty and the two
                    // click listeners below are never set.
                    val mAdapter =
                        if (context != null) PublicLivePretendCpLoveValueListAdapter(
                            context,
                            p1?.list,
                            mIsHost
                        ) else null
                    mBinding?.memberList?.adapter = mAdapter
                    mAdapter?.publishClickListener = {
                        NavigatorHolder.setEntryPoint(
                            PublicLivePretendCpAnnounceSceneDialog().apply {
                                // A missing item passes null members and a love value of 0.
                                bindData(it?.male_member, it?.female_member, it?.love_value ?: 0)
                            })
                    }
                    mAdapter?.itemClickListener = {
                        if (!isNullish(it?.pub_snapshot)) {
                            dismissAllowingStateLoss()
                            NavigatorHolder.navigateTo(
                                PretendCpPreviewFragment().apply {
                                    bindData(it)
                                }
                            )
                        }
                    }
                    // firstText is the empty-state label, shown when the list is null or empty.
                    if (p1?.list.isNullOrEmpty()) {
                        mBinding?.firstText?.visibility = View.VISIBLE
                    } else {
                        mBinding?.firstText?.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun bindData(isHost: Boolean) {
        // Has no effect on a list that is already bound, because the adapter received the old
        // value.
        mIsHost = isHost
    }
}
