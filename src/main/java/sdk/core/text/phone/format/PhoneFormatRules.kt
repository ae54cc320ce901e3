package sdk.core.text.phone.format

/** Where a mobile number typed as "138 1234 5678" breaks: its two spaces and the lengths at which each group fills. */
object PhoneFormatRules {
    fun firstSpaceIndex(): Int = 3

    fun secondSpaceIndex(): Int = 8

    fun firstGroupLength(): Int = 4

    fun secondGroupLength(): Int = 9
}
