/*
 * Lazily yields the host activity's view model store, so view models created through it are shared
 * with the activity.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
