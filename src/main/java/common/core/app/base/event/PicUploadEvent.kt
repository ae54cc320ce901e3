package common.core.app.base.event

/** A picture of the member was uploaded. */
class PicUploadEvent
