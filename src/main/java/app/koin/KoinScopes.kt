package app.koin

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

// Uses the component's own scope if it has one, else the root scope of its container
@OptIn(KoinInternalApi::class)
val ComponentCallbacks.defaultScope: Scope
    get() = when {
        // Checked in order, so the first matching type supplies the scope.
        this is AndroidScopeComponent -> scope
        this is KoinScopeComponent -> scope
        else -> koin.scopeRegistry.rootScope
    }

// Uses the component's own container if it has one, else the global one
val ComponentCallbacks.koin: Koin
    get() = if (this is KoinComponent) {
        // Uses the component's own container instead of the global one.
        this.getKoin()
    } else {
        GlobalContext.get()
    }
