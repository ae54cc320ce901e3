/*
 * Lazily returns the host activity's view model store; it needs an attached fragment, or
 * requireActivity throws.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
