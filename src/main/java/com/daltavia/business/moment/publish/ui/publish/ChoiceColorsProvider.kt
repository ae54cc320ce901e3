/*
 * Builds a new list of six colour swatches on every call, each given as a hex string; only the
 * first, #FFFFFF, gets true as its second argument, all others get false.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.business.moment.publish.ui.publish.bean.ChoiceColorsBean

internal object ChoiceColorsProvider : () -> List<ChoiceColorsBean> {
    override fun invoke() = listOf(
        ChoiceColorsBean("#FFFFFF", true),
        ChoiceColorsBean("#FEDB43", false),
        ChoiceColorsBean("#F55572", false),
        ChoiceColorsBean("#5ED2FF", false),
        ChoiceColorsBean("#6F6EFF", false),
        ChoiceColorsBean("#000000", false)
    )
}
