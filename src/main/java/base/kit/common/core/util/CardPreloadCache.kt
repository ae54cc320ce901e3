package base.kit.common.core.util

/** The swipe deck's last loaded cards, kept for the process so an empty deck can show them again. */
object CardPreloadCache {
    private val cards = ArrayList<Any>()

    fun cards(): ArrayList<Any>? = cards
}
