package lib.core.service.common.event

/** A picked image that the upload sheet hands back without uploading it ([uploaded] false). */
class UploadResultEvent(val uploaded: Boolean, val path: String?)
