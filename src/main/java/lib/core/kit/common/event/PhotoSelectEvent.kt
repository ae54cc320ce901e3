package lib.core.kit.common.event

/** The photo sheet's result: [cancel] when the sheet was cancelled, else the cropped photo's [croppedPath]. */
class PhotoSelectEvent(val cancel: Boolean, val croppedPath: String?)
