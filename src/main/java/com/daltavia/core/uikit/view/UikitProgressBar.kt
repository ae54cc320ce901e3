/*
 * ProgressBar subclass that adds nothing beyond one- and two-argument constructors delegating to
 * ProgressBar.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class UikitProgressBar : ProgressBar {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
