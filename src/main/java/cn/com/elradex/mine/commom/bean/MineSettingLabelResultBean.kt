/*
 * Wraps MineSettingLabelBean groups in result, where the list reference is fixed but its contents
 * can change.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseBean

data class MineSettingLabelResultBean(val result: ArrayList<MineSettingLabelBean>) : BaseBean()
