/*
 * Gson type token that captures String for the "open_pictures" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.google.gson.reflect.TypeToken
class OpenPicturesToken : TypeToken<String>()
