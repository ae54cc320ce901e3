package app.spine

/**
 * The pay module under the name some callers import; one object, app.pay.PayModule2.
 */
typealias PayModule2 = app.pay.PayModule2
