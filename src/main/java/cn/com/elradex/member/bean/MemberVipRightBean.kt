package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
//会员特权
data class MemberVipRightBean(val rightImg: Int, val rightTitle: String, val rightDes: String) : BaseBean()
