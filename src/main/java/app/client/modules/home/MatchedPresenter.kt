package app.client.modules.home

/** Ends the matched page once its chat was given up (the give-up dialog's success). */
interface MatchedPresenter {
    fun giveUpChat(chatId: String?)

    fun giveUp(chatId: String?) = giveUpChat(chatId)
}
