/*
 * Wraps an optional TaskBean list, and data stays null until assigned.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseBean

class MineTaskBean : BaseBean() {
    var data: ArrayList<TaskBean>? = null
}
