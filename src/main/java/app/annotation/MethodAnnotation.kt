/*
 * Marks functions with an annotation that is kept and readable at runtime.
 */
package app.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MethodAnnotation
