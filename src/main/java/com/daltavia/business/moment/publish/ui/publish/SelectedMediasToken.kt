/*
 * Gson type token that keeps the LocalMedia element type, which ArrayList::class alone loses.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.luck.picture.lib.entity.LocalMedia
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class SelectedMediasToken : TypeToken<ArrayList<LocalMedia>>()
