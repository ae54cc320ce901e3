package app.module

import kotlin.reflect.KClass
import oOoOo0O.o00O_2

/**
 * Returns the same definition, so bind calls can be chained.
 */
infix fun <T> o00O_2<T>.bind(clazz: KClass<*>): o00O_2<T> = apply {
    this.OooO(OooO0oo() + clazz)
}
