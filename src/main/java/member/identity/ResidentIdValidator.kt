package member.identity

object ResidentIdValidator {
    private val weights = intArrayOf()
    private val checkChars = charArrayOf()

    fun isValid(idCard: String?): Boolean {
        if (idCard == null || idCard.isEmpty()) return false
        val id = idCard.trim { it <= ' ' }
        if (id.length != 18) return false

        var sum = 0
        for (i in 0 until 17) {
            val ch = id[i]
            // subtraction wraps like an unsigned char for characters below '0'
            val digit = (ch - 48).code
            sum += digit * weights[i]
        }
        val mod = sum % 11
        if (mod < 0) return false
        val lastChar = id[17]
        val expect = checkChars[mod]
        return lastChar.uppercaseChar() == expect
    }
}
