/*
 * Gson type token that captures String for the "scene" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.google.gson.reflect.TypeToken
class SceneToken : TypeToken<String>()
