package com.daltavia.mvvm

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData the view models hand results out through.
 */
open class BaseLiveData<T> : MutableLiveData<T>()
