package app.client.modules.home

import app.client.modules.home.repository.MatchedRepository

/**
 * The give-up dialog has already ended the chat on the server; the page hears of it and closes.
 */
class MatchedPresenterImpl(private val view: MatchedView, private val repository: MatchedRepository) : MatchedPresenter {
    override fun giveUpChat(chatId: String?) {
        view.setLoadingVisible(1)
        view.showLoading(1)
        view.onMatchingSuccess(null)
        view.onMsgReceived(null)
    }
}
