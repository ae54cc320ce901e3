package guide

/**
 * Remembers, for this process, whether the current user has just registered, so the new-user
 * guides know to run.
 */
object NewUserGuideManager {

    @Volatile
    var isNewRegister: Boolean = false
        private set

    @JvmStatic
    fun setNewRegister(newRegister: Boolean) {
        isNewRegister = newRegister
    }
}
