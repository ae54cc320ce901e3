/*
 * Holds a result code, where zero counts as success, and an optional throwable marking an error.
 */
package com.daltavia.mvvm

import androidx.annotation.Keep

@Keep
open class BaseModel(open var code: Int, private var throwable: Throwable? = null) {


    fun isSuccess(): Boolean {
        return code == 0
    }

    open fun onCleared() {

    }

    fun isError(): Boolean {
        return throwable != null
    }
}
