/*
 * Concrete view model without a model that adds nothing to BaseViewModel.
 */
package com.daltavia.mvvm

import android.app.Application

class NoViewModel(application: Application) : BaseViewModel<BaseModel>(application)
