package app.base.client.mine.setting.event

/** Posted when the account has been cancelled. */
class CancelAccountEvent
