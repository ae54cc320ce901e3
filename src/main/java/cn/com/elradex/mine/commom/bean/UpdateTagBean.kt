/*
 * Carries a mutable list of tag items and is itself a tag item.
 */
package cn.com.elradex.mine.commom.bean

import cn.com.elradex.mine.base.model.TagItem
import com.daltavia.core.common.bean.BaseModel

class UpdateTagBean<T : TagItem>(var data: ArrayList<T>) : BaseModel(), TagItem
