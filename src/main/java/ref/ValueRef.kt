package ref

/** A value held by reference, so a handler built now reads what is set later. */
class ValueRef<T>(var value: T? = null)
