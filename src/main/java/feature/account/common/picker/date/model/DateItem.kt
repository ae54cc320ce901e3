package feature.account.common.picker.date.model

import com.contrarywind.interfaces.IPickerViewData

/** Which wheel of the birthday picker an entry belongs to, with the unit shown after its number. */
sealed class DateItemType(val unit: String)

/** A year entry. */
object DateItemSource : DateItemType("年")

/** A month entry. */
object DateItemKind : DateItemType("月")

/** A day entry. */
object DateItemStyle : DateItemType("日")

/** One entry of a date wheel: its number as text ("1990", "01") and the wheel it is on. */
data class DateItem(val type: DateItemType, private val number: String) : IPickerViewData {
    fun getDateNumber(): String = number

    override fun getPickerViewText(): String = number + type.unit

    override fun toString(): String = getPickerViewText()
}
