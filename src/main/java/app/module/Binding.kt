/*
 * Adds a class to a Koin definition's secondary types and returns that same definition, so calls
 * can be chained.
 */
package app.module

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition

infix fun <T> BeanDefinition<T>.bind(clazz: KClass<*>): BeanDefinition<T> = apply {
    this.secondaryTypes = secondaryTypes + clazz
}
