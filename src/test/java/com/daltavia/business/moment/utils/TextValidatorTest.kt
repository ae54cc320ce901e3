/*
 * Pins TextValidator's rules case by case. Each test maps a list of inputs to the list of results
 * expected for them, in order.
 */
package com.daltavia.business.moment.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextValidatorTest {

    @Test
    fun commentIdsThatAreEmptyZeroBlankOrNullTextAreNotValid() {
        // Only 1024 is a valid id. Null, empty, a single space, 0 and the text null all count as
        // invalid.
        val ids = listOf(null, "", " ", "0", "null", "1024")
        assertEquals(listOf(true, true, true, true, true, false), ids.map { TextValidator.isInvalidId(it) })
    }

    @Test
    fun textIsInvalidWhenEmptyASingleSpaceOrNullTextButZeroIsText() {
        // Unlike the id rule, 0 is accepted as text here.
        val texts = listOf(null, " ", "nul", "0", "Shanghai")
        assertEquals(listOf(true, true, true, false, false), texts.map { TextValidator.isInvalidText(it) })
    }

    @Test
    fun flagsParseTrueInAnyCaseAndFallBackOnlyWhenMissing() {
        // Upper-case TRUE still parses as true, with no default given.
        assertEquals(true, TextValidator.parseBooleanOr("TRUE"))
        // A present value that is not true gives false, even though the default is true.
        assertEquals(false, TextValidator.parseBooleanOr("yes", true))
        // The default is used only when the value is null.
        assertEquals(true, TextValidator.parseBooleanOr(null, true))
    }
}
