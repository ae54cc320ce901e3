package lib.base.core.common.bean

import java.io.Serializable

/**
 * Base of the JSON bodies the app posts; the subclasses carry the fields.
 */
open class BaseRequestBody : Serializable
