package sdk.core.framework.support.model

/** Base of the models that run a screen's requests. */
open class BaseModel
