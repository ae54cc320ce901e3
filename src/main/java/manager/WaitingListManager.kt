package manager

/** The members waiting to go on a mic in the current room, in the order they asked. */
object WaitingListManager {
    private val waitingList = ArrayList<String>()

    fun getWaitingList(): List<String> = waitingList
}
