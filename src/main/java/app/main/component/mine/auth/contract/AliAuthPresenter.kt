package app.main.component.mine.auth.contract

/** Loads the member whose verification states the auth centre shows. */
interface AliAuthPresenter {
    fun loadAuthInfo()
}
