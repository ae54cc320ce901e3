package com.daltavia.business.moment.publish.ui.publish

import reflect.TypeToken

/**
 * Supplies the String type for the "type" lookup in inject.
 */
class MomentTypeToken : TypeToken<String>()
