/*
 * Popup list model holding a single non-null text string.
 */
package app.route.chat.popup.item

import app.common.model.ModelBase

class TextPopItem(val text:String) : ModelBase() {}
