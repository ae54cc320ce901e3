/*
 * An event-bus event carrying a nullable bank type, bank account and bank phone, all filled in by
 * the constructor.
 */
package events

import app.event.bus.BaseEvent

class BankInfo : BaseEvent {
    var bankType: String?
    var bankAccount: String?
    var bankPhone: String?

    constructor(bank_type: String?, bankAccount: String?, bankPhone: String?) {
        this.bankType = bank_type
        this.bankAccount = bankAccount
        this.bankPhone = bankPhone
    }
}
