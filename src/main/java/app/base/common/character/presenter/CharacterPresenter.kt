package app.base.common.character.presenter

import module.character.test.common.listener.PageListener

/** The host of the character test's entry page: told when the page is left, and the test's page moves. */
interface CharacterPresenter : PageListener {
    fun onAction()
}
