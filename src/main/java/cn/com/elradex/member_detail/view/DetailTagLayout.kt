/*
 * A RelativeLayout subclass that only holds a mutable list of Tag items, empty at first.
 */
package cn.com.elradex.member_detail.view

import android.widget.RelativeLayout

import cn.com.elradex.member.bean.Tag

class DetailTagLayout
    protected constructor() : RelativeLayout(null) {
    var mTagList: ArrayList<Tag> = ArrayList()
        set
}
