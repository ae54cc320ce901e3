/*
 * Contract for classes exposing a read-only viewModel typed by their VM parameter.
 */
package app.viewmodel.holder

import androidx.lifecycle.ViewModel

interface ViewModelHolder<VM : ViewModel> {

    val viewModel: VM
}
