/*
 * Declares ConfigModel as a ModelBase subclass with an empty body.
 */
package app.common.model.config

import app.common.model.ModelBase

class ConfigModel : ModelBase() {

}
