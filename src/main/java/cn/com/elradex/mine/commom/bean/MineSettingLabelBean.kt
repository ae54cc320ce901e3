/*
 * Groups a mutable TagBean list under one id, type_name and type_label, and every field is
 * non-nullable.
 */
package cn.com.elradex.mine.commom.bean

import com.daltavia.core.common.bean.BaseBean

data class MineSettingLabelBean(var id: Int,//id
                                var type_name: String,  //多选标签
                                var type_label: String,//2-3个标签
                                var tags: ArrayList<TagBean>  //标签 usser_choosed标记用户是否选择  默认0
) : BaseBean()
