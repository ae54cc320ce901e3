/*
 * Declares SettingModel as a ModelBase subclass with no members of its own.
 */
package app.common.model.setting

import app.common.model.ModelBase

class SettingModel: ModelBase()
