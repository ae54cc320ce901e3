package app.koin

import android.content.ComponentCallbacks
import oOoOo0.oOO00O_2
import oOoOo00O.oo0O_2
import oOoOo0O0.o0OOO0o_2
import oOoOo0oO.oO00Oo00_2
import oOoOoo0O.o0O00o00_2
import oOoOoo0O.o0O00oO0_2

// Uses the component's own scope if it has one, else the root scope of its container
val ComponentCallbacks.defaultScope: oO00Oo00_2
    get() = when {
        // Checked in order, so the first matching type supplies the scope.
        this is oo0O_2 -> scope
        this is o0O00oO0_2 -> scope
        else -> koin.OooO0oo()
    }

// Uses the component's own container if it has one, else the global one
val ComponentCallbacks.koin: oOO00O_2
    get() = if (this is o0O00o00_2) {
        // Uses the component's own container instead of the global one.
        this.OooO00o()
    } else {
        o0OOO0o_2.OooO0OO.get()
    }
