/*
 * Binds one Moment into a full-width member card in a RecyclerView list and wires three actions
 * onto it: a card click that builds the member info route, a menu icon that pops up a report
 * entry, and a reply button that opens an existing conversation or first asks the server to create
 * one. onBindView stores the card view and its binding in fields. Every setup method reads those
 * fields, so they act only after a bind. The reply button is tagged with this item, so an
 * asynchronous reply restyles it only while the button still belongs to this item.
 */
package com.daltavia.business.moment.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import com.cydanix.feature.config.bean.AppConfiguration
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.databinding.MomentCardMemberBinding
import com.daltavia.business.moment.utils.PopupMenuFactory
import com.daltavia.business.moment.view.MomentCardMemberView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.Moment
import app.common.util.isNullish
import app.config6.ConfigManager
import app.common.request.request
import app.api4.RetrofitProvider
import app.recycler.base.RecyclerItem
import res.R
import app.router.config.Router
import app.session.AuthSession
import app.util7.ScreenUtils
/**
 * @Description 单个人的动态类型
 */
class MomentMemberType(
    private var context: Context,
    data: Moment
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data){

    /**
     * This is the same object as the constructor's data. Only bindData reads it, while the click
     * handlers read the inherited data.
     */
    private var moment: Moment = data
    /**
     * Both view fields are overwritten on every bind, so after a recycled holder is rebound they
     * point at the latest card.
     */
    private var binding : MomentCardMemberBinding? = null
    private var cardView : MomentCardMemberView? = null

    /**
     * The card fills the parent's width and takes its height from its content.
     */
    override fun onCreateView(parent: ViewGroup): View {
        return MomentCardMemberView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder whose view is not a member card gets no data and no listeners.
        if (holder.itemView is MomentCardMemberView){

            cardView = holder.itemView as MomentCardMemberView
            binding = cardView?.mBinding

            cardView?.bindData(moment, null, null, false, null)

            // Listeners and visibility changes are applied after bindData, on top of the freshly
            // bound card.
            setupActions()
        }
    }

    /**
     * Returns null until this item has been bound to a member card view.
     */
    fun getBinding(): MomentCardMemberBinding? {
        return binding
    }

    private fun setupActions() {
        setCardClickListener()
        setSendMsg()
        setupMenuClick()
    }

    /**
     * 1. 替换卡片点击事件
     * 点击跳转到个人主页（member/info）
     */
    private fun setCardClickListener() {
        cardView?.setOnClickListener { openMemberInfo(it) }
    }

    private fun openMemberInfo(view: View) {
        Router.buildRoute("/member/info")
            .addParameter("id", data?.member?.id)
            .addParameter("from","")
            .build()
    }

    /**
     * 2. 显示菜单按钮
     * 当前用户的动态不显示 点击显示举报的弹窗页面
     *
     */
    private fun setupMenuClick() {
        val isMyOwnMoment = data?.isCurrMemberMoment(AuthSession.getUserId()) == true
        // The listener below is still attached, but a view that is gone takes no touches, so the
        // user's own moment offers no menu.
        if (isMyOwnMoment){ binding?.seventhImage?.visibility = View.GONE }

        binding?.seventhImage?.setOnClickListener { showPopupMenu(it) }
    }

    private fun showPopupMenu(view: View) {
        val entryList: ArrayList<PopupMenuEntry> = arrayListOf()
        // The menu has a single entry with id 1, which the click handler matches to open the
        // report center for this member.
        entryList.add(PopupMenuEntry(1, context.resources.getString(R.string.moment_report)))

        val popupWindow = PopupMenuFactory.createMenuPopup(context, entryList, ScreenUtils.toPx(100f),
            object : PopupMenuListAdapter.OnMenuItemClickListener {
                override fun onMenuItemClick(position: Int, item: PopupMenuEntry?) {
                    if (item?.itemId == 1) {
                        // The member id is passed as both the member id and the report meta id,
                        // along with the fixed source and category values.
                        Router.buildRoute("/feedback/report_center")
                            .addParameter("member_id", data?.member?.id)
                            .addParameter("report_source", "4")
                            .addParameter("report_content_category", "report_user")
                            .addParameter("report_meta_id", data?.member?.id)
                            .build()
                    }
                }
            })

        // Dismissing the popup restores full window alpha. restoreWindowAlpha does nothing when
        // the context is not an Activity.
        popupWindow.setOnDismissListener { restoreWindowAlpha() }


        var offsetY = 0

        // 靠近屏幕底部时向上弹出
        if (isNearScreenBottom(binding?.seventhImage, 100f)) {
            offsetY = -(binding?.seventhImage?.measuredHeight ?: ScreenUtils.toPx(60f))
        }

        // The horizontal offset is the negative of the icon's measured height, or 20 dp when the
        // icon is null.
        popupWindow.showAsDropDown(
            binding?.seventhImage,
            -(binding?.seventhImage?.measuredHeight ?: ScreenUtils.toPx(20f)),
            offsetY
        )
    }

    private fun restoreWindowAlpha() {
        if (context is Activity) {
            PopupMenuFactory.setWindowAlpha(context as Activity, 1f)
        }
    }

    private fun isNearScreenBottom(view: View?, marginDp: Float): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val height = view?.height
        val screenHeight = context.resources.displayMetrics.heightPixels

        // Measuring here gives the icon a measured height, which showPopupMenu reads for both
        // offsets.
        view?.measure(0, 0)

        val threshold = ScreenUtils.toPx(marginDp)
        // A null view yields false, so the popup then drops down without a vertical offset.
        return height != null && screenHeight - location[1] - height < threshold
    }

    /**
     * 3. 开启白名单配置
     * 创建发起会话的接口API，返回新的 conversation_id
     * 有发消息、打招呼，按钮内容配置
     * 有发消息：黄色文字
     * 打招呼：绿色文字
     */
    private fun setSendMsg() {
        // The button is tagged with the item that last bound it. A pending reply compares this tag
        // before restyling the button.
        binding?.replyText?.tag = this
        val isMyOwnMoment = data?.isCurrMemberMoment(AuthSession.getUserId()) == true
        if (isMyOwnMoment) {
            binding?.replyText?.visibility = View.GONE
        } else {
            val moduleConfig: AppConfiguration? = ConfigManager.getModuleConfigHolder().get()
            val enableAppsList: List<String>? = moduleConfig?.enable_moment_say_hi_apps

            // The button shows only when the configured list contains this app's package name. A
            // missing config or an empty list hides it.
            if (enableAppsList.isNullOrEmpty() || !enableAppsList.contains(context.packageName)) {
                binding?.replyText?.visibility = View.GONE
                return
            }
            binding?.replyText?.visibility = View.VISIBLE

            val conversationId = data?.member?.conversation_id

            // 根据conversationId设置按钮样式和文字
            if (TextUtils.isEmpty(conversationId) || "0" == conversationId) {
                binding?.replyText?.text = "打招呼"
                binding?.replyText?.setBackgroundResource(R.drawable.moment_bg_say_hi)
                binding?.replyText?.setTextColor(Color.parseColor("#35DCC5"))
            } else {
                binding?.replyText?.text = "发消息"
                binding?.replyText?.setBackgroundResource(R.drawable.moment_bg_send_message)
                binding?.replyText?.setTextColor(Color.parseColor("#FFB700"))
            }

            binding?.replyText?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The id is read at click time, so an id stored by an earlier greeting is
                    // used. A null id becomes "0" and takes the greeting path.
                    val realConversationId = data?.member?.conversation_id ?: "0"
                    if (!isNullish(realConversationId) && "0" != realConversationId) {
                        Router.buildRoute("/msg/conversation_detail")
                            .addParameter("conversation_id", realConversationId)
                            .addParameter("conversation_sync", true)
                            .build()
                    } else {
                        // The button is captured now because the binding field may point at
                        // another card by the time the reply arrives.
                        val replyText = binding?.replyText
                        sayHi2 { newConversationId ->
                            data?.member?.conversation_id = newConversationId ?: "0"
                            if (replyText != null && replyText.tag === this@MomentMemberType) {
                                replyText.text = "发消息"
                                replyText.setBackgroundResource(R.drawable.moment_bg_send_message)
                                replyText.setTextColor(Color.parseColor("#FFB700"))
                            }
                            Router.buildRoute("/msg/conversation_detail")
                                .addParameter("conversation_id", newConversationId)
                                .addParameter("conversation_sync", true)
                                .build()
                        }
                    }
                }
            })
        }
    }

    /**
     * The callback runs only on success, with conversation_id or, when that is null, chat_id. On
     * failure it is not called, so the button keeps its greeting state.
     */
    private fun sayHi2(newConversationId: (String?) -> Unit) {
        val api: MomentApi = RetrofitProvider.create(MomentApi::class.java)
        val call = api.sayHi(data?.member?.id, "RecommMomentHello")
        call.request {
            setOnSuccess { call , resp ->
                newConversationId(resp?.conversation_id ?: resp?.chat_id)
            }
        }
    }
}
