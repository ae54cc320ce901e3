/*
 * Asks the user to confirm which couple scene to announce in a public live room. bindData supplies
 * the two members and the current love value, and onCreateView builds the view from them once. A
 * pager over the configured scenes lets the user pick a level, and each page change refreshes the
 * level name and unlock status. The confirm button sends the selected level with both member ids
 * and closes the dialog on success.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.common.request.HttpLauncher
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import app.display.dpToPx
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.PretendCpSceneBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogPretendCpAnnounceSceneBinding
import com.cydanix.dranolor.dranolor_api.pretendcp.adapter.PublicLivePretendCpLoveSceneAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import selvofen.TalvoVoApi

/**
 * 公播页面 - 公布场景
 */
class PublicLivePretendCpAnnounceSceneDialog : BaseDialogFragment() {

    /**
     * Created once in onCreateView and reused, so initView and initListeners run only on the first
     * inflation.
     */
    private var mBinding: DialogPretendCpAnnounceSceneBinding? = null

    /**
     * 当前爱情值
     */
    private var mCurrentLoveValue: Long? = null

    private var mMaleMember: Member? = null

    private var mFemaleMember: Member? = null

    /**
     * bindData must run before the first call, because the title, the love value text and the
     * adapter's love value are set only here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogPretendCpAnnounceSceneBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Fixed size of 344 by 357 dp, centered, with no window background or padding.
        dialog?.window?.setLayout(dpToPx(344), dpToPx(357))
    }

    private fun initView() {
        mBinding?.text3?.text = "确定为${mMaleMember?.nickname}&${mFemaleMember?.nickname}公布场景么？"
        mBinding?.text4?.text = "爱恋值${mCurrentLoveValue ?: 0}"
        mBinding?.pager?.pageMargin = dpToPx(6)
        // 优先取应用配置，缺失时回退到模块配置
        val sceneList = ConfigManager.getAppConfiguration().get()?.live_pretend_cp_config?.scene_list
            ?: ConfigManager.getModuleConfiguration().get()?.live_pretend_cp_config?.scene_list
        val adapter = PublicLivePretendCpLoveSceneAdapter(sceneList, true)
        mBinding?.pager?.adapter = adapter
        mBinding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                sceneList?.getOrNull(position)?.let {
                    bindScene(it)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Starts on the middle scene: five scenes give index 2, four also give 2, and an empty or
        // null list gives 0.
        mBinding?.pager?.currentItem = sceneList?.size?.div(2) ?: 0
        // Binds the middle scene directly so the labels are filled without waiting for a
        // page-selected callback; an empty list leaves them as laid out.
        sceneList?.getOrNull(sceneList.size / 2)?.let { bindScene(it) }
        adapter.setCurrentLoveValue(mCurrentLoveValue ?: 0L)
    }

    internal fun bindScene(sceneInfo: PretendCpSceneBean) {
        mBinding?.text5?.text = "Lv${sceneInfo.lv} ${sceneInfo.name}"
        // A null requirement or love value counts as 0; with 320 current, a scene needing 500
        // shows 180 missing, while one needing 320 or less shows unlocked.
        mBinding?.text6?.text = when ((sceneInfo.love_val ?: 0L) > (mCurrentLoveValue ?: 0L)) {
            true -> "还差${(sceneInfo.love_val ?: 0L) - (mCurrentLoveValue ?: 0L)}爱恋值解锁"
            else -> "已解锁"
        }
    }

    private fun initListeners() {
        mBinding?.text1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
        mBinding?.text2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                announceScene()
            }
        })
    }

    private fun announceScene() {
        val room = DranoLorState.currentRoom
        val pkID = room?.ext?.pk_id
        // Uses the same app-then-module fallback as initView and takes the level at the pager's
        // current index, sending 0 if none is found.
        val sceneLv = (ConfigManager.getAppConfiguration().get()?.live_pretend_cp_config?.scene_list
                ?: ConfigManager.getModuleConfiguration().get()?.live_pretend_cp_config?.scene_list)?.let {
            it.getOrNull(mBinding?.pager?.currentItem ?: 0)?.lv
        }
        // Checked before any request, so a missing member only shows a toast.
        if (mMaleMember == null || mFemaleMember == null) {
            ToastUtils.showToast("用户已经离开房间")
            return
        }
        HttpLauncher.enqueue(
            RetrofitProvider.getInstanceForClass(TalvoVoApi::class.java)
                .publishLove(pkID, (sceneLv ?: 0), "${mMaleMember?.member_id},${mFemaleMember?.member_id}")
        ) {
            // Only a successful response closes the dialog.
            this.setOnSuccess { call, body ->
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only stores the values; once the view exists, new values reach bindScene and announceScene
     * but not the texts set in initView.
     */
    fun bindData(maleMember: Member?, femaleMember: Member?, loveValue: Long) {
        mMaleMember = maleMember
        mFemaleMember = femaleMember
        mCurrentLoveValue = loveValue
    }
}
