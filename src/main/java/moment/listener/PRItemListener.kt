/*
 * Callback interface with three handlers, each receiving the same non-null PRItemBean type.
 */
package moment.listener

import com.daltavia.business.moment.bean.PRItemBean

interface PRItemListener {
    fun onPrItemPrimary(item: PRItemBean)
    fun onPrItemSecondary(item: PRItemBean)
    fun onPrItemTertiary(item: PRItemBean)
}
