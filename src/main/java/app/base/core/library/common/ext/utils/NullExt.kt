package app.base.core.library.common.ext.utils

/** True for null or for text with no characters. */
fun CharSequence?.isNullOrEmptyText(): Boolean = this == null || this.isEmpty()

/** True when this value is null. */
fun Any?.isNullOrNull(): Boolean = this == null
