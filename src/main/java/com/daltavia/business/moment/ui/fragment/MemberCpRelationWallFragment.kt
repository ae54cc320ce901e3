/*
 * Shows a CP relation wall for one target user: onCreate reads the target id and the CP header
 * bean from the arguments, and onCreateView inflates the binding, wires static views and requests
 * the wall data. When the request succeeds, initViewByData fills the level badge, the blessing
 * value and a three-column grid of backgrounds. Only the signed-in user viewing their own wall can
 * open a preview dialog for an unlocked, unexpired background. The dialog's callback refreshes the
 * header background and replaces mCurrentBg, so the next preview compares against the new choice.
 */
package com.daltavia.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.moment.bean.CpRelationWallData
import com.daltavia.business.moment.databinding.FragmentMemberCpRelationWallBinding
import com.daltavia.business.moment.ui.adapter.CpRelationBgListAdapter
import com.daltavia.business.moment.ui.dialog.CpRelationWallPreviewDialog
import com.daltavia.business.moment.utils.MomentLevelColors
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.config6.ConfigManager
import app.config6.WeddingUrls
import app.session.AuthSession
import app.dranolor.dialog.NavigatorHolder
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common.util.isNullish
import app.common.request.request
import app.api4.RetrofitProvider
import api.MomentApi
import app.router.config.Router

class MemberCpRelationWallFragment : BaseFragment() {
    /**
     * Kept across onCreateView calls, so a recreated view reuses the same inflated layout instead
     * of building a new one.
     */
    var mBinding: FragmentMemberCpRelationWallBinding? = null

    //目标用户的id
    private var mTargetId: String? = null

    //CP的基本信息
    private var mCpHeaderData: RalrirelFriendBean? = null

    //当前我们套用的背景
    var mCurrentBg: CpRelationWallData.RelationBg? = null

    private fun initView() {
        mBinding?.run {
            headerView.bindData(mCpHeaderData)

            titleBar.setMiddleTitle("CP限定关系墙")?.leftImg?.setOnClickListener {
                NavigatorHolder.instance.popBack()
            }
            imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    Router.navigateWithParams(
                        "/webview", "url" to
                            if (AppGlobals.isDebug()) "https://h5-test.app.example/webview/page/social/view/just_img/single_img/index.html?img=wedding_rule_new&title=规则说明"
                            else "https://h5.app.example/webview/page/social/view/just_img/single_img/index.html?img=wedding_rule_new&title=规则说明"
                    )
                }
            })
            //婚礼厅
            val weddingFeatureConfig =
                ConfigManager.getModuleConfigHolder().get()
                    ?.wedding_hall_cfg?.wedding_hall_feature_switch_v2
            // Only a config value of exactly 1 shows the wedding hall entry; a null config or any
            // other value hides it.
            textView.visibility = if (weddingFeatureConfig == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            textView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val url = WeddingUrls.getCeremonyHallUrl()
                    Router.buildRoute("/webview").addParameter("url", url).build()
                }
            })
        }
    }

    //获取到墙的数据之后，调用这个方法更新下UI
    fun initViewByData(data: CpRelationWallData?) {
        // A null response clears the current background and leaves the grade at 0, which hides the
        // level container.
        mCurrentBg = data?.cur_bg
        val grade = data?.grade ?: 0
        mBinding?.run {
            // For grade 3 the badge reads "Lv.3" and uses the color MomentLevelColors returns for
            // 3 in both the normal and pressed states.
            if (grade > 0) {
                container.visibility = View.VISIBLE
                stateTextView.text = "Lv.$grade"
                stateTextView.setNormalBackgroundColor(MomentLevelColors.getColorValue(grade))
                stateTextView.setPressedBackgroundColor(MomentLevelColors.getColorValue(grade))
                footerText.text = "祝福值 ${data?.loves_val ?: 0}"
            } else {
                container.visibility = View.GONE
            }
            //设置适配器
            val bgListAdapter = context?.let { CpRelationBgListAdapter(it, data?.unlock_bg) }
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = bgListAdapter
            //只有自己才可以切换背景
            bgListAdapter?.setOnItemClickListener { bg ->
                if (mTargetId != AuthSession.getUserId()) {
                    return@setOnItemClickListener
                }
                // A null, locked or expired background only shows the toast and opens no preview.
                if (bg == null || !bg.is_unlock || bg.is_expire) {//没有解锁或者过期了
                    ToastUtils.showToast("尚未解锁")
                } else {
                    //点击之后进行预览弹窗
                    val dialog = CpRelationWallPreviewDialog().apply {
                        // The dialog gets the full wall data, the tapped background and the
                        // currently applied one.
                        bindData(data, bg,mCurrentBg)
                        setCallback {
                            //用it去更新当前的背景
                            mBinding?.headerView?.onlyRefreshBg(it?.detail_url)
                            mCurrentBg = it
                        }
                    }
                    NavigatorHolder.instance.setEntryPoint(dialog)
                }
            }
        }
    }

    //请求数据
    private fun requestData() {
        // With no target id, nothing is requested and the wall keeps its empty initial state.
        if (mTargetId.isNullish()) {
            return
        }
        val call =
            RetrofitProvider.getInstanceForClass(MomentApi::class.java)
                .getCpRelationWallData(mTargetId)
        call.request {
            onSuccess { _, data ->
                initViewByData(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // target_id identifies whose wall is requested and is compared with the session user id to
        // decide who may switch backgrounds.
        mTargetId = arguments?.getString("target_id")
        mCpHeaderData = arguments?.getSerializable("cp_data") as? RalrirelFriendBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // initView and requestData run only when the binding is first created, so returning to
        // this fragment reuses the loaded data without another request.
        if (mBinding == null) {
            mBinding = FragmentMemberCpRelationWallBinding.inflate(inflater, container, false)
            initView()
            requestData()
        }

        return mBinding?.root
    }
}
