/*
 * Maps an age to a birth-cohort label, counted back from the current calendar year.
 */
package app.common3

import java.util.Calendar

object AgeLabelFormatter {

    fun formatAgeLabel(age: Int): String {
        val year = Calendar.getInstance().get(Calendar.YEAR) - age

        if (year < 1960) {
            return "60前"
        }

        val offset = year - 1960
        // Floors to five-year steps and keeps two digits: birth year 1987 gives offset 27, then
        // 25, then 1985, so the label is "85后".
        val decade = ((offset / 5) * 5 + 1960) % 100

        return "%02d".format(decade) + "后"
    }

}
