package core.lib.ui.common.event

/** An agreement the member signed went through; the member's data is read again. */
class AgreementSuccessEvent
