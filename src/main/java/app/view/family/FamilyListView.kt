/*
 * A view contract that receives a possibly null list of family rooms along with a clear flag.
 */
package app.view.family

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

interface FamilyListView {
    fun showFamilyList(clear: Boolean, list: List<DranoLorRoom>?)
}
