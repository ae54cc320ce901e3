/*
 * Holds an image URL that may be null, with a changeable selected flag.
 */
package cn.com.elradex.member_detail.bean

import com.daltavia.core.common.bean.BaseBean
class AlbumBean(var imageUrl: String?, var isSelect: Boolean) : BaseBean()
