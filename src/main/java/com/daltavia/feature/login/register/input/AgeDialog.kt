/*
 * newInstance takes any date part that is zero or negative from today, then keeps the date and the
 * callback. onCreateDialog opens a platform date picker at that date, limited to now, and passes
 * the picked date to the callback.
 */
package com.daltavia.feature.login.register.input

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Lets the member pick a birthday; months are 1-based in and out.
 */
class AgeDialog : DialogFragment() {

    private var year = 0
    private var month = 0
    private var day = 0
    private var onPicked: ((Int, Int, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The platform picker counts months from 0, so the month goes in minus one and comes out
        // plus one: March is stored as 3, shown as 2 and reported back as 3.
        val dialog = DatePickerDialog(requireContext(), { _, y, m, d ->
            onPicked?.invoke(y, m + 1, d)
        }, year, month - 1, day)
        // Nobody picks a birthday in the future.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        return dialog
    }

    companion object {
        fun newInstance(year: Int, month: Int, day: Int, onPicked: (Int, Int, Int) -> Unit): AgeDialog {
            val now = Calendar.getInstance()
            return AgeDialog().apply {
                this.year = if (year > 0) year else now.get(Calendar.YEAR)
                this.month = if (month > 0) month else now.get(Calendar.MONTH) + 1
                this.day = if (day > 0) day else now.get(Calendar.DAY_OF_MONTH)
                this.onPicked = onPicked
            }
        }
    }
}
