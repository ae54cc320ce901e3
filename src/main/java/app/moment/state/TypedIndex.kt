/*
 * Mutable pair of a ContentType and an integer index, extending ModelBase.
 */
package app.moment.state

import app.common.model.ModelBase

class TypedIndex(var type: ContentType, var index: Int) : ModelBase()
