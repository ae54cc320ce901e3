package cn.com.elradex.mine.commom.bean

import g.y.d.b.d.b

/**
 * result holds one entry per label group, each carrying its own tag list.
 */
data class MineSettingLabelResultBean(val result: ArrayList<MineSettingLabelBean>) : b()
