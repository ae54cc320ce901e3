/*
 * Reports a dissolution for one moment and friend; needRepay defaults to false.
 */
package callback

interface DissolutionCallback {
    fun onDissolution(momentId: String, friendId: String, content: String, discount: String, needRepay: Boolean = false)
}
