/*
 * Supplies a new NewInstanceFactory on each call, serving as the default factory producer for
 * viewModelLazy.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModelProvider

/**
 * Default factory producer, creates a [ViewModelProvider.NewInstanceFactory].
 */
object ViewModelFactoryProvider : (() -> ViewModelProvider.NewInstanceFactory) {
    override fun invoke(): ViewModelProvider.NewInstanceFactory {
        return ViewModelProvider.NewInstanceFactory()
    }
}
