package app.module

import oOOOoO0O.OooO_2
import oOoOo0O.o00O_2

/**
 * Returns the same definition, so bind calls can be chained.
 */
infix fun <T> o00O_2<T>.bind(clazz: OooO_2<*>): o00O_2<T> = apply {
    this.OooO(OooO0oo() + clazz)
}
