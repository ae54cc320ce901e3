package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

import java.util.ArrayList

/**
 * 标签基础数据必需业务对象
 */

data class MineBaseInfoShowBean(
    var pledges: ArrayList<String>,
    var profession: ArrayList<Profession>,
    var region: ArrayList<Region>
) : BaseBean()
