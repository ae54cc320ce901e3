package cn.com.elradex.mine.commom.bean

import cn.com.elradex.mine.base.model.TagItem
import com.daltavia.core.common.bean.BaseBean

/**
 * Only user_choosed has a default (false); every other field must be supplied.
 */
data class TagBean(var id: Int,//tag的id号
                   var name: String,//tag的名字
                   var type_id: Int,
                   var user_choosed: Boolean = false,//用户是否选中当前的tag 0未 1有
                   var user_defined: Int,//0 系统定义 1 用户自己定义
                   var status: Int//状态 0正常 1删除（活隐藏）2禁用 3屏蔽
) : BaseBean(), TagItem
