package module.character.test.common.listener

/** The character test's host: the test moves on past its pages, or goes back from them. */
interface PageListener {
    fun onNext()
    fun onBack()
}
