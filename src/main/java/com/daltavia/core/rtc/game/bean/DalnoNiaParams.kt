/*
 * Bundles app id, token and user identity into a mutable data class.
 */
package com.daltavia.core.rtc.game.bean

import com.daltavia.core.common.bean.BaseBean

data class DalnoNiaParams(var appId: Long, var token: String, var userId: String, var userName: String, var userAvatar: String) : BaseBean() {}
