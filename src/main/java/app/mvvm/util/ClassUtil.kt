/*
 * Uses reflection to find the first type argument of an object's direct generic superclass that is
 * an AndroidViewModel subtype, and gives null when there is none or when it is AndroidViewModel or
 * NoViewModel itself.
 */
package app.mvvm.util

import androidx.lifecycle.AndroidViewModel
import com.daltavia.mvvm.NoViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ClassUtil {
    @JvmStatic
    fun <T> getViewModelClass(obj: Any): Class<T>? {
        val klass = getGenericClass<AndroidViewModel>(
            obj.javaClass, AndroidViewModel::class.java
        )
        if (klass == null || klass == AndroidViewModel::class.java || klass == NoViewModel::class.java) {
            return null
        }
        return klass as Class<T>?
    }

    fun <T> getGenericClass(klass: Class<*>, filterClass: Class<*>): Class<T>? {
        // Only the direct superclass is read, so a type argument declared higher in the hierarchy
        // gives null.
        val type: Type? = klass.getGenericSuperclass()
        if (type is ParameterizedType) {
            val args: Array<Type> = type.getActualTypeArguments()
            for (arg in args) {
                // Type arguments that are not plain classes are skipped.
                if (arg is Class<*> && filterClass.isAssignableFrom(arg)) {
                    return arg as Class<T>
                }
            }
        }
        return null
    }
}
