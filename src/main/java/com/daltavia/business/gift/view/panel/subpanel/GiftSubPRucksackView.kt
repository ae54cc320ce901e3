package com.daltavia.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet

/**
 * Rucksack (backpack) gift sub-panel of the member panel layout: the backpack's gifts in the same
 * paged grid as the classic sub-panel.
 */
class GiftSubPRucksackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GiftSubPClassicView(context, attrs, defStyleAttr)
