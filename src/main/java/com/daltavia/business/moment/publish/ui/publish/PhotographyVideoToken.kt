/*
 * Gson type token that captures String for the "photography_video" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.google.gson.reflect.TypeToken
class PhotographyVideoToken : TypeToken<String>()
