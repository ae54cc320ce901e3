package app.common.model

import java.io.Serializable

/**
 * The base of plain models, list items and bus events; it adds nothing beyond being serializable.
 */
open class ModelBase : Serializable
