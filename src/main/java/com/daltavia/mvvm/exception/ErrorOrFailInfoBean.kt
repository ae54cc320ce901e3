package com.daltavia.mvvm.exception

/**
 * A request failure, as the page is told of it.
 */
class ErrorOrFailInfoBean
