/*
 * Accepts a ResponseCallbacks and sets none of its callbacks.
 */
package com.daltavia.business.moment.ui.fragment

import app.common.request.ResponseCallbacks

object MomentRequestBlock : Function1<ResponseCallbacks<Any>, Unit> {
    override fun invoke(p1: ResponseCallbacks<Any>) {
    }
}
