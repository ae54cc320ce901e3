/*
 * Pairs a menu item id with the title text shown for it.
 */
package cn.com.elradex.msg.common.bean

import com.daltavia.core.common.bean.BaseBean
class PopupMenuModel(var itemId: Int, var title: String) : BaseBean()
