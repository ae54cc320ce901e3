package com.cydanix.network

/**
 * A failed request as a view model hands it to its page: the class of the response that was asked
 * for (so the page can tell which request failed) and the error itself.
 */
class BaseErrorResponse<T>(val typeClass: Class<T>, val throwable: Throwable?)
