package com.daltavia.business.moment.publish.ui.publish

import reflect.TypeToken

/**
 * Supplies the String type for the "photography_picture" lookup in inject.
 */
class PhotographyPictureToken : TypeToken<String>()
