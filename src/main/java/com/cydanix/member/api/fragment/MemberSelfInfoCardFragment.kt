/*
 * Shows a member's own info card: a pledge line, a family block, an anchor health score and a grid
 * of owned titles. A caller passes a Member to bindUiWithData, which stores it and fills each
 * section in turn. onCreateView inflates the binding once and replays the stored member, so data
 * given before the view exists is applied when it is built. Family and title actions open Router
 * paths, and the rank and score links read their URLs from configuration only when clicked. Every
 * view write goes through the nullable mBinding, so writes made before inflation change nothing.
 */
package com.cydanix.member.api.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.config6.ConfigManager
import app.session.AuthSession
import com.cydanix.feature.config.bean.AppConfiguration
import syvinex.api.MemberAssetApi
import app.util7.ScreenUtils as DimensUtils
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.adapter.SyviNexTitleIconAdapter
import com.cydanix.member.api.R
import com.cydanix.member.api.databinding.FragmentInfoCardMineBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.util.StringUtils
import app.image2.ImageLoader
import app.router.config.RequestBuilder
import app.router.config.Router
import app.util.MainHandler as DelayedRunner

class MemberSelfInfoCardFragment : BaseFragment() {
    /**
     * Created on the first onCreateView and kept afterwards, so later onCreateView calls return
     * the same root.
     */
    private var mBinding: FragmentInfoCardMineBinding? = null
    /**
     * Last member given to bindUiWithData; onCreateView replays it right after the first
     * inflation.
     */
    private var mMember: Member? = null

    /**
     * Hides both family views when the member has no family; otherwise fills them and wires the
     * enter and rank buttons.
     */
    private fun bindFamilyInfo(member: Member) {
        if (member.family == null) {
            mBinding?.familyTitle?.isVisible = false
            mBinding?.familyInfoLayout?.isVisible = false
            return
        }
        mBinding?.familyTitle?.isVisible = true
        mBinding?.familyInfoLayout?.isVisible = true
        ImageLoader.load(mBinding?.familyAvatar, member.family?.family_avatar_url)
        mBinding?.familyName?.text = member.family?.title_theme

        // Asks the router for a display text for the numeric role, sending 0 when family_role is
        // null; any result that is not a String falls back to the fixed label.
        val oo: RequestBuilder = Router.of("/friend/live/get/family_role")
        oo.put("role", member.family_role ?: 0)
        val tmp = oo.open()
        val familyRoleText = tmp as? String
        mBinding?.familyRole?.text = familyRoleText ?: "成员"
        // Member count and weekly rank each show 0 when any link of their chain is null.
        mBinding?.familyMemberCount?.text =
            "${member?.family?.ext?.family_grade?.cur_member_count ?: 0}"
        mBinding?.familyRank?.text = "${member.family?.ext?.family_rank_week ?: 0}"
        // The listeners capture this member, so a later bindUiWithData call replaces them with
        // ones bound to the new member.
        mBinding?.enterFamily?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val oo: RequestBuilder = Router.of("/friend/live")
                // room_id becomes null when the family id is not a whole number, for example
                // "12a".
                oo.put("live_params", LiveParamsBean().apply {
                    room_id = member.family?.id?.toIntOrNull()
                    n_type = 1
                    room_type = member.family?.room_type
                    enter_type = "member_mine"
                })
                oo.open()
            }
        })
        // Nothing opens when the configured weekly rank URL is missing; otherwise the room id is
        // appended with fixed tab and data parameters.
        mBinding?.seeRank?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)?.family_app_config?.family_h5?.family_week_rank?.let { weekRankUrl ->
                    val s = "$weekRankUrl?tab=3&room_id=${member.family?.id}&data=2"
                    val oo: RequestBuilder = Router.of("/webview")
                    oo.put("url", s)
                    oo.open()
                }
            }
        })
    }

    /**
     * A negative anchor_credit_score hides the score section; zero or more shows it.
     */
    private fun initAnchorScore(member: Member) {
        if (member.anchor_credit_score >= 0) {
            mBinding?.anchorPointTitle?.isVisible = true
            mBinding?.anchorPointLayout?.isVisible = true
            val anchorSettlementSet = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_ab_switch?.anchor_settlement_set
            // With no configured thresholds, the defaults are 70 and 36: a score of 70 gives
            // green, 50 gives yellow, and 35 gives red.
            val resId = when {
                member.anchor_credit_score >= (anchorSettlementSet?.credit_score_healthy ?: 70) -> {
                    R.drawable.member_ic_star_green
                }
                member.anchor_credit_score >= (anchorSettlementSet?.credit_score_exception ?: 36) -> {
                    R.drawable.member_ic_star_yellow
                }
                else -> {
                    R.drawable.member_ic_star_red
                }
            }
            // The icon is skipped when the fragment has no context, but the score text is still
            // set.
            val icon = context?.let { ContextCompat.getDrawable(it, resId) }
            icon?.let { drawable ->
                mBinding?.anchorPoint?.setCompoundDrawablesWithIntrinsicBounds(
                    drawable, null, null, null
                )
            }
            mBinding?.anchorPoint?.setText("健康状态：${member.anchor_credit_score}")

            // Clicking the title reuses the layout's listener, so both views open the same page.
            mBinding?.anchorPointTitle?.setOnClickListener {
                mBinding?.anchorPointLayout?.performClick()
            }

            mBinding?.anchorPointLayout?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Configuration is read again on click, so the URL reflects its current value,
                    // not the one used for the icon thresholds.
                    val anchorSettlementSet =
                        (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.tt_ab_switch?.anchor_settlement_set
                    val url = anchorSettlementSet?.anchor_credit_score_desc_url ?: ""
                    if (StringUtils.isEmpty(url)) {
                        return
                    }
                    // A URL with no query gets "?member_id=", while one that already has "?a=1"
                    // gets "&member_id=".
                    val urlEnd = if (url.contains("?")) "&" else "?"
                    val s = "$url${urlEnd}member_id=${AuthSession.getUserId()}"
                    val oo: RequestBuilder = Router.of("/webview")
                    oo.put("url", s)
                    oo.open()
                }
            })
        } else {
            mBinding?.anchorPointTitle?.isVisible = false
            mBinding?.anchorPointLayout?.isVisible = false
        }
    }

    private fun loadTitle() {
        // Requests the frame list of type 3; the response is applied only when
        // DelayedRunner.isAlive accepts the context.
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MemberAssetApi::class.java)
            .getFrameListByType(3)) {
            setOnSuccess { _, response ->
                if (DelayedRunner.isAlive(context)) {
                    // A new layout manager and adapter are set on every response, replacing the
                    // previous grid.
                    mBinding?.titleList?.layoutManager = GridLayoutManager(context, 4)
                    val spaceH = DimensUtils.dp2px(4)
                    val span = 4
                    // Four columns inside 16dp side padding, separated by 4dp gaps
                    val itemViewWidth =
                        (DimensUtils.getScreenWidth(context) - DimensUtils.dp2px(16) * 2 - spaceH * (span - 1)) / span.toFloat()
                    // Example: with a 1080px screen and 3px per dp, (1080 − 96 − 36) / 4 gives
                    // items 237px wide.
                    val mAdapter = SyviNexTitleIconAdapter(itemViewWidth.toInt())
                    mBinding?.titleList?.adapter = mAdapter
                    // The list is handed over before the empty check, so an empty or null list
                    // still reaches the adapter.
                    mAdapter.updateItems(response?.item_list, true)

                    // An empty or null list shows the no-title placeholder and hides the count and
                    // source views.
                    if (response?.item_list.isNullOrEmpty()) {
                        mBinding?.noTitleLayout?.isVisible = true
                        mBinding?.myTitleCount?.isVisible = false
                        mBinding?.myTitleSource?.isVisible = false
                    } else {
                        mBinding?.noTitleLayout?.isVisible = false
                        mBinding?.myTitleCount?.isVisible = true
                        mBinding?.myTitleSource?.isVisible = true
                        mBinding?.myTitleCount?.text = "${response?.item_list?.size}"
                        mBinding?.myTitleSource?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View?) {
                                val oo: RequestBuilder = Router.of("/member/dialog/show_member_title_dialog")
                                oo.open()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Keeps the member for a view created later. Each call sends a new title request, so calling
     * this repeatedly repeats the network work.
     */
    fun bindUiWithData(member: Member) {
        mMember = member
        // A blank or missing pledge shows a fixed greeting instead.
        mBinding?.profileCard?.text =
            if (StringUtils.isEmpty(member.love?.pledge)) {
                "Hi~新人报道！"
            } else {
                member?.love?.pledge
            }
        // The order does not matter: each step writes its own views, and only loadTitle is
        // asynchronous.
        bindFamilyInfo(member)
        initAnchorScore(member)
        loadTitle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The null check means only the first inflation replays mMember; later calls just return
        // the kept root.
        if (mBinding == null) {
            mBinding = FragmentInfoCardMineBinding.inflate(inflater, container, false)
            mMember?.let {
                bindUiWithData(it)
            }
        }
        return mBinding?.root
    }
}
