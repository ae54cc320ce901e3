package app.core.base.utils.text

/** True for content not worth showing in a list: null, empty or only blanks. */
fun String?.shouldHideContent(): Boolean = this.isNullOrBlank()
