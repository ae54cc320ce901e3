/*
 * Callbacks for syviNex, take-off and selection changes on a content item at a list position.
 */
package app.gift

import com.cydanix.dress_up_mall.bean.SyviNexContentBean

interface SyviNexContentListener {
    fun onSyviNex(content: SyviNexContentBean?, position: Int)

    fun onTakeOff(content: SyviNexContentBean?, position: Int)

    fun onSelectChanged(isSelected: Boolean, position: Int)
}
