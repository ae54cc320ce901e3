/*
 * Answers, as a no-argument function, whether the league assistant is on. A null configuration,
 * tt_ab_switch or flag yields true.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import com.cydanix.feature.config.bean.AppConfiguration
import app.config6.ConfigManager

/**
 * 联盟助手开关
 * 未获取到配置时默认开启
 */
object LeagueAssistantSwitch : () -> Boolean {
        override fun invoke(): Boolean {
                val configuration =
                        ConfigManager.moduleConfigHolder.get() as
                                AppConfiguration?
                return configuration?.tt_ab_switch?.league_assistant_switch ?: true
        }
}
