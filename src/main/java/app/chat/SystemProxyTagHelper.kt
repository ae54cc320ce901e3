/*
 * Decides whether a message shows the system proxy chat tag: its msgSource must equal 4, and the
 * remote config switch must be on.
 */
package app.chat

import app.config6.ConfigManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 系统代聊标签显示帮助类
 *
 * 功能：控制系统代聊消息标签的可见性
 */
object SystemProxyTagHelper {

    /**
     * 检查系统代聊标签总开关是否打开
     * @return true=AB开关显示标签，false=AB开关不显示标签
     */
    fun isSystemProxyTagSwitchOn(): Boolean {
        // A missing config or a missing switch value reads as false.
        val appConfig = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        return appConfig?.tt_ab_switch?.msg_system_proxy_tag_switch ?: false
    }

    /**
     * 检查是否是系统代聊消息且需要显示标签
     * @param msg 消息对象
     * @return true=显示标签，false=不显示标签
     */
    fun isSystemProxyTagMsg(msg: MsgBeanImpl?): Boolean {
        // 消息非空 且 是系统代聊消息
        val isSystemProxyMsg = msg != null &&
                msg.msgSource != null &&
                msg.msgSource == 4
        // Messages that don't match return before the config is read.
        if (!isSystemProxyMsg) return false

        // 标签开关未打开时不显示
        if (!isSystemProxyTagSwitchOn()) return false

        return true
    }
}
