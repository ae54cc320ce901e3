/*
 * Gson TypeToken whose type describes String for the "comment_id" injected value.
 */
package com.daltavia.business.moment.ui.fragment

import com.google.gson.reflect.TypeToken

class CommentIdTypeToken : TypeToken<String>()
