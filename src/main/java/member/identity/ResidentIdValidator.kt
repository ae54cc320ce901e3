package member.identity

object ResidentIdValidator {
    // the resident identity number's check code (GB 11643): weights of the first 17 digits, and the
    // check character for each sum modulo 11
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private val checkChars = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')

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
