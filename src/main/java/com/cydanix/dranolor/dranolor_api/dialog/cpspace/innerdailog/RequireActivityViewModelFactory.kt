/*
 * Lazily yields the host activity's default view model factory; requireActivity throws if the
 * fragment is unattached when called.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
