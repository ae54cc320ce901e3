/*
 * Tests BirthdayUtils' adult check, age calculation and star-sign lookup with dates built relative
 * to today. Each case therefore stays the same distance from its boundary whatever day the test
 * runs.
 */
package birthday

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class BirthdayUtilsTest {

    /**
     * The date is today minus the given years, shifted by dayShift days. A positive shift puts the
     * birthday still ahead this year.
     */
    private fun yearsAgo(years: Int, dayShift: Int): Calendar =
        Calendar.getInstance().apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_MONTH, dayShift) }

    /**
     * Calendar months are zero-based, hence +1, and the text is year-month-day with two-digit
     * month and day.
     */
    private fun Calendar.text() = "%d-%02d-%02d".format(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))

    @Test
    fun adulthoodStartsOnTheEighteenthBirthday() {
        assertTrue(BirthdayUtils.isAdult(yearsAgo(18, 0).text()))
        // An eighteenth birthday falling tomorrow is one day short, so the result is not adult.
        assertFalse(BirthdayUtils.isAdult(yearsAgo(18, 1).text()))
        assertFalse(BirthdayUtils.isAdult(null))
    }

    @Test
    fun ageCountsOnlyPassedBirthdaysAndIsNeverBelowEighteen() {
        val passed = yearsAgo(30, -1)
        val coming = yearsAgo(30, 1)
        assertEquals(30, BirthdayUtils.calculateAge(passed.get(Calendar.YEAR), passed.get(Calendar.MONTH) + 1, passed.get(Calendar.DAY_OF_MONTH)))
        assertEquals(29, BirthdayUtils.calculateAge(coming.get(Calendar.YEAR), coming.get(Calendar.MONTH) + 1, coming.get(Calendar.DAY_OF_MONTH)))
        // A birth date ten years ago still gives 18, the floor.
        assertEquals(18, BirthdayUtils.calculateAge(Calendar.getInstance().get(Calendar.YEAR) - 10, 1, 1))
    }

    @Test
    fun signChangesOnItsCutoffDay() {
        // March 20 shares February 20's sign, and March 21 shares April 20's, so the cutoff lies
        // between March 20 and 21.
        assertEquals(BirthdayUtils.getConstellation(3, 20), BirthdayUtils.getConstellation(2, 20))
        assertEquals(BirthdayUtils.getConstellation(3, 21), BirthdayUtils.getConstellation(4, 20))
        // Month 13 is out of range and gives an empty string.
        assertEquals("", BirthdayUtils.getConstellation(13, 1))
    }
}
