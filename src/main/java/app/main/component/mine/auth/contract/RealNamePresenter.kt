package app.main.component.mine.auth.contract

/** Hands a finished face check's ticket to the server, which records its result. */
interface RealNamePresenter {
    fun queryResult(ticketId: String?)

    fun submitTicket(ticketId: String?) = queryResult(ticketId)
}
