/*
 * Request body that carries the list of tag ids sent by an interest update.
 */
package com.briderix.square_common.bean

import lib.base.core.common.bean.BaseRequestBody

class InterestUpdateRequestBody(var tag_ids : List<Int>? = null) : BaseRequestBody()
