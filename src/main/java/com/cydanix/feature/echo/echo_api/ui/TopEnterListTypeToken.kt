package com.cydanix.feature.echo.echo_api.ui

import typeinfo.GenericTypeHolder
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean

/**
 * The concrete subclass records List<TopEnterBean> in its superclass signature, so the type can be
 * read at runtime.
 */
class TopEnterListTypeToken : GenericTypeHolder<List<TopEnterBean>>()
