package login.base

import app.event.bus.BaseEvent

/**
 * 登录模块，作为登录事件根节点
 */
class LoginBase : BaseEvent()
