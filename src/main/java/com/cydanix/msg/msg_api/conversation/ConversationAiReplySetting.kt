/*
 * Shows and edits the AI chat reply settings: two switches for ai_reply and msg_history, plus a
 * three-column grid of styles for user_charator. When the view is first built, the current
 * settings are fetched from ChatApi and stored in mAiSetting, which sets the switches and fills
 * the style list. Every switch change or style click builds a full AiChatSettingBean from
 * mAiSetting with one field changed and sends it through requestSettingChange. That method updates
 * mAiSetting first and, once the server accepts the change, refreshes the switches and posts a
 * FlagEvent.
 */
package com.cydanix.msg.msg_api.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.msg.msg_api.conversation.adapter.ConversationAiStyleAdapter
import com.cydanix.msg.msg_api.databinding.FragmentConvetrsationAiReplyBinding
import com.cydanix.msg.msg_api.utils.ItemHorizontalSpacingDecoration
import com.cydanix.msg.msg_common.bean.AiChatSettingBean
import com.cydanix.msg.msg_common.bean.AiStyleBean
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitSwitchButton
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import apirequest.request
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.msg.event.FlagEvent
import com.cydanix.dpToPx

/**
 * AI开关设置
 */
class ConversationAiReplySetting: BaseFragment() {

    private var mBinding: FragmentConvetrsationAiReplyBinding? = null
    /**
     * Last known settings: a default bean until the fetch succeeds, then the server's copy, then
     * each requested change as it is sent. Every new request copies its unchanged fields from
     * here.
     */
    private var mAiSetting = AiChatSettingBean()
    /**
     * Style name shown as selected, taken from user_charator when the list is built and from each
     * clicked item.
     */
    private var mCurrentStyle: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across onCreateView calls, so the layout is inflated and initView
        // runs, with its settings fetch, only once per fragment instance.
        if (mBinding == null) {
            mBinding = FragmentConvetrsationAiReplyBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Reports true with the parsed bean, which may still be null, on success. It reports false
     * with null on both an error result and a transport failure, so callers cannot tell the two
     * apart.
     */
    private fun getAiSetting(callback:(Boolean, AiChatSettingBean?) -> Unit) {
        RetrofitProvider.getInstanceForClass(ChatApi::class.java)
            .getAiChatSetting().request {
                setOnSuccess { call, bean: AiChatSettingBean? ->
                    callback(true, bean)
                }
                setOnError { call, result ->
                    callback(false, null)
                }
                setOnFailure { call, throwable ->
                    callback(false, null)
                }
            }
    }

    private fun initView() {
        mBinding?.apply {
            titleBar.middleTitle?.text = "风格设置"
            titleBar.leftImage?.setOnClickListener {
                NavigatorHolder.popBack()
            }
            // Each switch sends the whole setting: the switched field gets 1 or 0 and the other
            // two fields come from mAiSetting. For example, turning this on while msg_history is 1
            // sends ai_reply 1 and msg_history 1.
            firstSwitchItem.setOnStateChangedListener(object : UiKitSwitchButton.OnStateChangedListener {
                override fun onSwitchOpened(switchButton: UiKitSwitchButton?) {
                    requestSettingChange(AiChatSettingBean().apply {
                        ai_reply = 1
                        msg_history = mAiSetting.msg_history
                        user_charator = mAiSetting.user_charator
                    })
                }

                override fun onSwitchClosed(switchButton: UiKitSwitchButton?) {
                    requestSettingChange(AiChatSettingBean().apply {
                        ai_reply = 0
                        msg_history = mAiSetting.msg_history
                        user_charator = mAiSetting.user_charator
                    })
                }
            })
            secondSwitchItem.setOnStateChangedListener(object : UiKitSwitchButton.OnStateChangedListener {
                override fun onSwitchOpened(switchButton: UiKitSwitchButton?) {
                    requestSettingChange(AiChatSettingBean().apply {
                        ai_reply = mAiSetting.ai_reply
                        msg_history = 1
                        user_charator = mAiSetting.user_charator
                    })
                }

                override fun onSwitchClosed(switchButton: UiKitSwitchButton?) {
                    requestSettingChange(AiChatSettingBean().apply {
                        ai_reply = mAiSetting.ai_reply
                        msg_history = 0
                        user_charator = mAiSetting.user_charator
                    })
                }
            })

            // A failed fetch changes nothing. A successful fetch with a null bean leaves
            // mAiSetting at its default, gives both switches false and leaves the style list
            // unbuilt.
            getAiSetting { success, bean ->
                if (success) {
                    bean?.let {
                        mAiSetting = it
                    }
                    notifySettingChanged(bean)
                    showAiStyleList(bean)
                }
            }
        }
    }

    private fun notifySettingChanged(bean: AiChatSettingBean?) {
        mBinding?.apply {
            // Passes true when the field is 0, and false when it is 1 or the bean is null.
            firstSwitchItem.toggleSwitch(bean?.ai_reply == 0)
            secondSwitchItem.toggleSwitch(bean?.msg_history == 0)
        }
    }

    private fun requestSettingChange(bean: AiChatSettingBean) {
        val previous = mAiSetting
        mAiSetting = bean
        setAiSetting(bean) { success ->
            if (!success) {
                // mAiSetting takes the requested values at once so later requests build on them;
                // on error or failure it goes back unless a newer request has replaced it.
                if (mAiSetting === bean) mAiSetting = previous
            } else {
                // Uses mAiSetting rather than bean, so if a newer request was sent meanwhile, the
                // switches show that newer state.
                notifySettingChanged(mAiSetting)
                // The event carries true when AI reply is off; for example, ai_reply 0 posts
                // FlagEvent(true).
                EventBusProxy.post(FlagEvent(bean.ai_reply == 0))
            }
        }
    }

    /**
     * Only success or failure is passed on; the response body is ignored.
     */
    private fun setAiSetting(bean: AiChatSettingBean, callback: (Boolean) -> Unit) {
        RetrofitProvider.getInstanceForClass(ChatApi::class.java)
            .updateAiChatSetting(bean).request {
                setOnSuccess { call, bean ->
                    callback(true)
                }
                setOnError { call, result ->
                    callback(false)
                }
                setOnFailure { call, throwable ->
                    callback(false)
                }
            }
    }

    private fun showAiStyleList(bean: AiChatSettingBean?) {
        val history = bean?.conf_charator
        // With no configured styles, the method stops before making contentLayout visible or
        // setting an adapter.
        if (history.isNullOrEmpty()) return
        mBinding?.contentLayout?.visibility = View.VISIBLE

        mCurrentStyle = bean?.user_charator

        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        mBinding?.recyclerView?.addItemDecoration(ItemHorizontalSpacingDecoration(3, dpToPx(29), false))

        var dataList: ArrayList<AiStyleBean>? = null
        history.let { list ->
            dataList = list.map {
                AiStyleBean().apply { styleName = it }
            } as ArrayList<AiStyleBean>
            // Only the first style whose name equals user_charator is marked; a null or unmatched
            // name leaves none selected.
            dataList?.find { it.styleName == mCurrentStyle }?.selected = true
        }
        // Without an attached context no adapter is created, so the grid stays empty and no click
        // listener is set.
        val adapter = context?.let { ConversationAiStyleAdapter(it, dataList) }
        mBinding?.recyclerView?.adapter = adapter
        // A click sends the chosen style together with the current ai_reply and msg_history
        // values.
        adapter?.onItemClickListener = {
            mCurrentStyle = it.styleName
            requestSettingChange(AiChatSettingBean().apply {
                ai_reply = mAiSetting.ai_reply
                msg_history = mAiSetting.msg_history
                user_charator = mCurrentStyle
            })
        }
    }
}
