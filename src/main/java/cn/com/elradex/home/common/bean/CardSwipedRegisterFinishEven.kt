package cn.com.elradex.home.common.bean

import lib.core.module.common.bean.BaseMessageBean

/**
 * It has no fields, so its type alone carries the signal.
 */
class CardSwipedRegisterFinishEven : BaseMessageBean()
