package cn.com.elradex.member.bean

import lib.app.core.base.bean.BaseBean

//会员特权
data class MemberVipRightBean(val rightImg: Int, val rightTitle: String, val rightDes: String) : BaseBean()
