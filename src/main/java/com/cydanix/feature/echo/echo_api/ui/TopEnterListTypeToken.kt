/*
 * Subclassing TypeToken keeps the List<TopEnterBean> type at runtime for Gson.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.google.gson.reflect.TypeToken
import com.cydanix.feature.echo.echo_api.bean.TopEnterBean

class TopEnterListTypeToken : TypeToken<List<TopEnterBean>>()
