package com.app.base.common.text

import android.text.Html
import android.text.Spanned

/** The string's simple HTML (bold, colour) as styled text; null becomes empty text. */
fun String?.toSp(): Spanned = Html.fromHtml(this ?: "", Html.FROM_HTML_MODE_LEGACY)
