/*
 * Lazily supplies the host activity's default view model factory; requireActivity throws if the
 * fragment is not attached.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentActivityViewModelFactory(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
