/*
 * Gson type token that captures String for the "creat_moment_refer_page" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.google.gson.reflect.TypeToken
class ReferPageToken : TypeToken<String>()
