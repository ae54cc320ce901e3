/*
 * Gson type token that captures MomentTheme for the "moment_theme" injection lookup.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.feature.moment.common.bean.MomentTheme
import com.google.gson.reflect.TypeToken
class MomentThemeToken : TypeToken<MomentTheme>()
