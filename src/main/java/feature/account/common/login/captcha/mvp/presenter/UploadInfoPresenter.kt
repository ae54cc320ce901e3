/*
 * Builds the three wheels of the sign-up birthday picker and keeps the day wheel in step with the
 * chosen year and month. showBirthdayPicker parses the current birthday, fills the dialog and
 * wires two listeners before opening it on that date. The year and month wheel callbacks update
 * the remembered year and month and rebuild the day list. The final choice is joined back into
 * year-month-day text for the view.
 */
package feature.account.common.login.captcha.mvp.presenter

import cn.com.elradex.mine.editInfo.dialog.PickerViewDialog
import feature.account.common.login.captcha.mvp.contract.UploadInfoView
import feature.account.common.picker.date.model.DateItem
import feature.account.common.picker.date.model.DateItemKind
import feature.account.common.picker.date.model.DateItemSource
import feature.account.common.picker.date.model.DateItemStyle
import java.util.Calendar

/**
 * Fills the birthday picker of the sign-up profile step: years from 75 to 18 years back, the
 * twelve months, and the days of the chosen month. The picked date goes to [view].
 */
class UploadInfoPresenter(private val view: UploadInfoView) {

    /**
     * Two-digit text for months and days: 3 becomes "03", 12 stays "12".
     */
    private fun pad(n: Int) = if (n > 9) n.toString() else "0$n"

    /**
     * Counts the month's days with a Calendar that has only year and month set, the month made
     * zero-based by month - 1; clear() drops today's day first, so a current day such as the 31st
     * cannot push the month forward. Example: year 2000, month 2 gives 29 entries, "01" to "29".
     */
    private fun days(year: Int, month: Int): ArrayList<DateItem> {
        val calendar = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
        }
        val count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return ArrayList((1..count).map { DateItem(DateItemStyle, pad(it)) })
    }

    /** Opens [dialog] on [birthday] ("yyyy-MM-dd"; another form opens on the first entries). */
    fun showBirthdayPicker(birthday: String, dialog: PickerViewDialog<DateItem, DateItem, DateItem>) {
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // Years run oldest first, from 75 years back to 18 years back: 58 entries.
        val years = ArrayList((thisYear - 75..thisYear - 18).map { DateItem(DateItemSource, it.toString()) })
        val months = ArrayList((1..12).map { DateItem(DateItemKind, pad(it)) })
        // Parts that are not numbers are dropped rather than kept as gaps, so later parts move
        // forward: "1990-x-05" gives [1990, 5] and 5 becomes the month. A blank birthday falls
        // back to 18 years back, month 1, day 1.
        val parts = birthday.split("-").mapNotNull { it.toIntOrNull() }
        val year = parts.getOrNull(0) ?: (thisYear - 18)
        val month = parts.getOrNull(1) ?: 1
        val day = parts.getOrNull(2) ?: 1
        // The wheels' current year and month; a change on either wheel rebuilds the days from
        // both.
        var selectedYear = year
        var selectedMonth = month
        dialog.setData(years, months, days(year, month))
        dialog.setThreeSelectListener(object : PickerViewDialog.ThreeSelectListener<DateItem, DateItem, DateItem> {
            override fun onFirstSelected(first: DateItem?, index: Int) {
                selectedYear = first?.getDateNumber()?.toIntOrNull() ?: selectedYear
                dialog.notifyThird(days(selectedYear, selectedMonth))
            }

            override fun onSecondSelected(second: DateItem?, index: Int) {
                selectedMonth = second?.getDateNumber()?.toIntOrNull() ?: selectedMonth
                dialog.notifyThird(days(selectedYear, selectedMonth))
            }

            override fun onThirdSelected(third: DateItem?, index: Int) {
            }
        })
        dialog.setSelectedItemListener(object : PickerViewDialog.SelectedItemListener<DateItem, DateItem, DateItem> {
            override fun onItemsSelected(first: DateItem?, second: DateItem?, third: DateItem?) {
                // The view hears nothing unless all three wheels have an entry, but the dialog is
                // dismissed either way.
                if (first != null && second != null && third != null) {
                    view.showBirthday("${first.getDateNumber()}-${second.getDateNumber()}-${third.getDateNumber()}")
                }
                dialog.dismiss()
            }
        })
        dialog.show()
        // Positions are set after show(). indexOfFirst gives -1 for a year outside the listed
        // range, and the day index comes from the parsed day.
        dialog.setCurrentItem(years.indexOfFirst { it.getDateNumber() == year.toString() }, month - 1, day - 1)
    }
}
