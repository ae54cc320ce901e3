/*
 * Declares ModelImpl as a ModelBase subclass with no members of its own.
 */
package app.common.model

class ModelImpl : ModelBase()
