/*
 * Finds the concrete ViewModel class of an MVVMComponent subclass by walking its generic
 * superclass chain, then obtains the instance through viewModelLazy with the component's own
 * ViewModelStore and a NewInstanceFactory. parseGenericType starts at the lowest class whose
 * parent is generic and reads its concrete type arguments. resolveGenericType then carries them
 * upward, substituting type variables at each level until MVVMComponent is reached. Results are
 * cached per component class, so the reflection normally runs once per class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.error2.ComponentException
import app.viewmodel2.viewModelLazy
import com.alrivio.base.component.MVVMComponent
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

// 从 Component 的泛型参数中解析 ViewModel 并创建实例。
object ViewModelResolver {
    // Component 类 -> 解析后的泛型类型缓存。
    private val cache = ConcurrentHashMap<Class<*>, GenericType>()

    // 创建并返回 Component 所持有的 ViewModel。
    fun <VM : ViewModel> createViewModel(component: MVVMComponent<*, *, *>): VM {
        val startTime = System.nanoTime()
        val componentClazz = component.javaClass
        val genericType = getCachedGenericType(componentClazz)
            ?: throw ComponentException("无法解析泛型类型: $componentClazz")

        // Index 2 is the third type argument of MVVMComponent, taken as the ViewModel class; the
        // cast is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val vmClass = genericType.actualTypeArguments[2].kotlin as KClass<VM>
        // Reading value forces the lazy at once, so the ViewModel is obtained here rather than on
        // first use.
        val viewModel = component.viewModelLazy(
            vmClass,
            storeProducer = { component.viewModelStore },
            factoryProducer = {
                ViewModelProvider.NewInstanceFactory()
            }
        ).value
        // Elapsed nanoseconds divided by 1e6 gives milliseconds as a Double, e.g. 2,500,000 ns
        // becomes 2.5.
        val costMs = (System.nanoTime() - startTime) / 1e6
        // 耗时信息，仅拼接不输出
        val costMessage = "time-end-1: $costMs, component=$component, genericType=$genericType"
        return viewModel
    }

    // 递归向父类查找 MVVMComponent 泛型并组装 typeArguments。
    fun resolveGenericType(clazz: Class<*>?, actualTypeArguments: Array<Class<*>>): GenericType? {
        // Null means the chain went past the root without meeting MVVMComponent, which
        // parseGenericType turns into an exception.
        if (clazz == null) return null

        // 终止递归：直到找到 MVVMComponent
        if (clazz == MVVMComponent::class.java) {
            // By this level every carried argument is a concrete Class, so they form the result.
            return GenericType(clazz, actualTypeArguments)
        }

        // 获取直接父类的参数化类型
        val parameterizedType = clazz.genericSuperclass as? ParameterizedType
            ?: throw ComponentException("无法获取泛型超类: $clazz")

        // These variables pair by position with actualTypeArguments, which hold what the subclass
        // supplied for them.
        val currentTypeParameters = clazz.typeParameters // 当前类的类型变量
        val superTypeArguments = parameterizedType.actualTypeArguments // 父类的类型参数

        // 递归传递类型信息
        return resolveGenericType(
            clazz.superclass,
            resolveTypeArguments(currentTypeParameters, actualTypeArguments, superTypeArguments)
        )
    }

    // 从缓存获取泛型信息，未命中则解析并回填缓存。
    fun getCachedGenericType(componentClazz: Class<*>): GenericType? {
        // With threads racing, parseGenericType may run more than once, but every caller gets the
        // single stored value; a parse that throws stores nothing.
        return cache.getOrPut(componentClazz) {
            // 未命中信息，仅拼接不输出
            val missMessage = "未命中缓存，componentClazz=$componentClazz"
            parseGenericType(componentClazz)
        }
    }

    // 定位最初扩展 MVVMComponent 的泛型基类。
    fun Class<*>.findGenericBaseClass(): Class<*> {
        // Climbs while the parent declares no type parameters. For MyComp : Other and Other :
        // Base<A, B, C>, it returns Other.
        val parentTypeParams = this.superclass.typeParameters
        return if (parentTypeParams.isEmpty()) this.superclass.findGenericBaseClass() else this
    }

    // 将父类声明的 TypeVariable 替换为子类实际类型参数。
    fun resolveTypeArguments(
        typeParameters: Array<out TypeVariable<*>>,
        actualTypeArguments: Array<Class<*>>,
        superTypeArguments: Array<Type>
    ): Array<Class<*>> {
        // 创建类型变量映射表: {T=Class<...>, R=Class<...>}
        val typeVarMap = typeParameters.mapIndexed { index, tv ->
            tv.name to actualTypeArguments[index]
        }.toMap()

        // For Base<X, Y, Z> : MVVMComponent<X, Y, Z> reached with [A, B, C], the map is {X=A, Y=B,
        // Z=C} and the result is [A, B, C]. A fixed argument such as SomeVM passes through
        // unchanged, and a nested type like List<T> throws.
        return superTypeArguments.map { type ->
            when (type) {
                is Class<*> -> type
                is TypeVariable<*> -> typeVarMap[type.name]
                    ?: throw ComponentException("无法解析泛型类型变量: $type")
                else -> throw ComponentException("未知的泛型类型: $type")
            }
        }.toTypedArray()
    }

    // 从 Component 类型层级中解析泛型信息。
    fun parseGenericType(componentClazz: Class<*>): GenericType {
        // Only the lowest generic parent is needed; non-generic intermediate subclasses are
        // skipped.
        val targetClass = componentClazz.findGenericBaseClass()
        // 解析泛型参数：获取直接父类的实际类型参数
        val parameterizedType = targetClass.genericSuperclass as? ParameterizedType
            ?: throw ComponentException("无法获取泛型超类: $targetClass")

        // 此时 actualTypeArguments 必须全部是 Class
        val actualTypeArguments = parameterizedType.actualTypeArguments.map { type ->
            when (type) {
                is Class<*> -> type
                is TypeVariable<*> -> throw ComponentException("无法解析泛型类型变量: $type")
                else -> throw ComponentException("未知的泛型类型: $type")
            }
        }.toTypedArray()

        // Starts one level above targetClass, since its own generic superclass was just read.
        return resolveGenericType(targetClass.superclass, actualTypeArguments)
            ?: throw ComponentException("无法找到 MVVMComponent 的泛型类型: $componentClazz")
    }

    /**
     * Holds the resolved result and serves as the cache value.
     */
    class GenericType(
        private val clazz: Class<*>,
        val actualTypeArguments: Array<Class<*>>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as GenericType

            if (clazz != other.clazz) return false
            // Arrays are compared and hashed by content, since an array's own equals and hashCode
            // are identity-based.
            if (!actualTypeArguments.contentEquals(other.actualTypeArguments)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = clazz.hashCode()
            result = 31 * result + actualTypeArguments.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "clazz={${clazz}}, actualTypeArguments={${actualTypeArguments.contentToString()}}"
        }
    }
}
