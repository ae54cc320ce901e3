package com.daltavia.core.common.bean

/**
 * The base of the server models that some packages extend under this name: a [BaseBean]
 * (serializable, printed as its JSON).
 */
open class BaseModel : BaseBean()
