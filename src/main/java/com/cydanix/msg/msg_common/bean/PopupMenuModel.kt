package com.cydanix.msg.msg_common.bean

/**
 * The popup menu item under the name the msg adapters import; one class,
 * cn.com.elradex.msg.common.bean.PopupMenuModel.
 */
typealias PopupMenuModel = cn.com.elradex.msg.common.bean.PopupMenuModel
