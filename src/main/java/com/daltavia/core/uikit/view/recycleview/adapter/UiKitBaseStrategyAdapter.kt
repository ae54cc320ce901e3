package com.daltavia.core.uikit.view.recycleview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class UiKitBaseStrategyAdapter(

    // 数据源，存储所有的 item 数据
    private var dataList: MutableList<Any> = mutableListOf(),

    // 策略列表，接口为 ItemStrategy，用于处理不同类型的 item
    private var strategyList: MutableList<ItemStrategy<*, *>> = mutableListOf(),

    // 通用策略列表，接口为 CommonStrategy，用于处理所有类型的 item
    private var commonStrategies: MutableList<CommonStrategy<*, *>> = mutableListOf(),

    // 存储 Adapter 的上下文，用于传递给 ViewHolder，非强制要求设定
    private var context: Context? = null

) : RecyclerView.Adapter<UiKitBaseViewHolder?>() {

    /**
     * 用于创建一个 ViewHolder，用于绑定数据源和 ItemStrategy
     * 正常情况不需要重写该方法，只需要传入 ViewHolder 的 layoutId 即可
     **/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UiKitBaseViewHolder {
        // viewType is an index into strategyList, and -1 means no strategy accepted the item, so
        // the item type must be registered before the list is shown.
        if (viewType == -1) {
            throw IllegalStateException("数据类型没有对应的ItemStrategy，请正确设置！")
        }

        // 设定上下文
        if (context == null) {
            // Only the first parent's context is kept, and it is reused for every later inflation
            // and holder.
            context = parent.context
        }

        // 填充对应的 ItemStrategy
        val strategy = strategyList[viewType]
        // A non-null custom view replaces inflating getLayoutRes().
        val view: View = strategy.getCustomView() ?: LayoutInflater.from(context).inflate(
            strategy.getLayoutRes(),
            parent,
            false
        )

        return UiKitBaseViewHolder(view, context)
    }

    /**
     * 用于绑定数据源和 ItemStrategy
     * 同时包含了所有公共的 CommonStrategy 和 ItemStrategy 的绑定
     */
    override fun onBindViewHolder(holder: UiKitBaseViewHolder, position: Int) {

        // 对item的特征进行比对，找到符合特征的通用策略，如果存在的话则调用通用策略的bind方法
        val commonStrategies = findCommonStrategies(dataList[position], holder)
        // All matching common strategies run, in list order, before the item strategy, so the item
        // strategy can override what they set.
        commonStrategies.forEach {
            @Suppress("UNCHECKED_CAST")
            (it as CommonStrategy<Any, UiKitBaseViewHolder>).bind(holder, dataList[position], position)
        }

        // 把 holder 和 dataList[position] 作为参数传递给对应的 ItemStrategy 的绑定方法
        val itemStrategy = strategyList[getItemViewType(position)]
        @Suppress("UNCHECKED_CAST")
        (itemStrategy as ItemStrategy<Any, UiKitBaseViewHolder>).bind(holder, dataList[position], position)
    }

    /**
     * 用于绑定数据源和 ItemStrategy ,多了 payloads 参数
     * 同时包含了所有公共的 CommonStrategy 和 ItemStrategy 的绑定
     * 该方法在 item 第一次出现或者需要再绑定的时候调用
     */
    override fun onBindViewHolder(
        holder: UiKitBaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // 对item的特征进行比对，找到符合特征的通用策略，如果存在的话则调用通用策略的bind方法
        val commonStrategies = findCommonStrategies(dataList[position], holder)
        // Item strategies get this path only through bindWithPayloads, whose default does nothing,
        // so a strategy must override it to bind here.
        commonStrategies.forEach {
            @Suppress("UNCHECKED_CAST")
            (it as CommonStrategy<Any, RecyclerView.ViewHolder>).bind(holder, dataList[position], position)
        }

        // 把 holder 和 dataList[position] 作为参数传递给对应的 ItemStrategy 的绑定方法
        val itemStrategy = strategyList[getItemViewType(position)]
        @Suppress("UNCHECKED_CAST")
        (itemStrategy as ItemStrategy<Any, UiKitBaseViewHolder>).bindWithPayloads(holder, dataList[position], position, payloads)
    }


    /**
     * 根据数据源的数量返回 item 的数量
     **/
    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * 通过 findItemStrategyIndex 方法查找对应的 ItemStrategy 序号
     * 如果找不到对应的 ItemStrategy，则返回 -1
     **/
    override fun getItemViewType(position: Int): Int {
        // The type is recomputed by reflection on every call, so changing strategyList or an
        // item's key changes which strategy binds it.
        return findItemStrategyIndex(dataList[position])
    }


    /**
     * 根据数据列表中指定位置的数据类型,查找对应的公共策略列表，用于处理多种类型的公共策略或者特征。
     *
     * @param data 数据列表中指定位置的数据,可能是任何类型的数据对象。
     * @param holder RecyclerView的ViewHolder,用于持有视图的引用和管理视图的绑定。
     * @return 返回一个公共策略列表,如果数据列表中指定位置的数据类型没有对应的公共策略,则返回空列表。
     */
    private fun findCommonStrategies(data: Any, holder: RecyclerView.ViewHolder): List<*> {
        val commonStrategies = mutableListOf<CommonStrategy<*, *>>()

        for (strategy in this.commonStrategies) {
            val interfaces = strategy.javaClass.genericInterfaces
            var dataTypeMatches = false

            if (interfaces.isNotEmpty()) {
                // Only the first generic interface is read, so CommonStrategy must be the first
                // interface listed, with concrete type arguments.
                val interfaceType = interfaces[0]

                if (interfaceType is ParameterizedType) {
                    // The data type argument must be a plain class; a generic argument such as
                    // List<String> is not a Class and this cast throws.
                    val dataType = interfaceType.actualTypeArguments[0] as Class<*>
                    if (dataType.isAssignableFrom(data.javaClass)) {
                        val holderType = interfaceType.actualTypeArguments[1].toString()
                        val viewHolderType = holder.javaClass.toString()

                        // Holder types are compared as exact class names, so a subclass does not
                        // match; holders built here are always UiKitBaseViewHolder.
                        dataTypeMatches = holderType == viewHolderType

                    }
                }
            }

            if (dataTypeMatches) {
                commonStrategies.add(strategy)
            }
        }

        return commonStrategies
    }



    /**
     * 根据数据列表中指定位置的数据类型,查找对应的策略index
     * 如果数据实现了 StrategyKeyProvider 接口，则可以通过 getKey 方法自定义获取策略的在 strategyList 中的 index
     *
     * @param data 数据列表中指定位置的数据,可能是任何类型的数据对象。
     * @return 返回策略的 index,如果数据列表中指定位置的数据类型没有对应的策略,则返回 -1。
     */
    private fun findItemStrategyIndex(data: Any): Int {
        var index = -1
        for (strategy in strategyList) {

            // The index counts every strategy, matched or not, so it stays aligned with
            // strategyList positions.
            index++

            val interfaces: Array<Type> = strategy.javaClass.genericInterfaces
            var dataTypeMatches = false

            if (interfaces.isNotEmpty()) {
                val interfaceType: Type = interfaces[0]
                if (interfaceType is java.lang.reflect.ParameterizedType) {
                    val dataType: Class<*> =
                        interfaceType.actualTypeArguments[0] as Class<*>
                    // isAssignableFrom also accepts subclasses of the declared data type.
                    if (dataType.isAssignableFrom(data.javaClass)) {

                        // 判断数据是否实现了 StrategyKeyProvider 接口，如果是的话，需要判断返回的 key 是否和当前策略相同
                        if (data is StrategyKeyProvider) {
                            when (data.getKey()) {
                                // The key must equal Class.toString() of the strategy, e.g. "class
                                // com.example.TextStrategy", including the "class " prefix.
                                strategy.javaClass.toString() -> {
                                    dataTypeMatches = true
                                }
                            }
                        }
                        else {
                            dataTypeMatches = true
                        }
                    }
                }
            }

            if (dataTypeMatches) {
                // The first match wins, so a strategy for a subclass must come before one for its
                // superclass.
                return index
            }
        }

        return -1
    }


    /**
     * 策略接口
     *
     * 接口中包含以下方法：
     * - getLayoutRes() 方法：用于获取 ViewHolder 的 layoutId
     * - bind() 方法：用于绑定数据源和 ViewHolder，如果有多个需要传入多个 ViewHolder，1对1 的关系
     * - bindWithPayloads() 方法：用于绑定数据源和 ViewHolder，多了 payloads 参数
     * - getCustomView() 方法：用于提供自定义的 item View
     */
    interface ItemStrategy<CLASS_TYPE, VIEW_HOLDER: UiKitBaseViewHolder> {

        /**
         * 获取 ViewHolder 的 layoutId
         */
        @LayoutRes
        fun getLayoutRes(): Int

        /**
         * 绑定数据源和 ViewHolder
         *
         * @param holder ViewHolder 实例
         * @param item ViewHolder 对应的数据源
         * @param index 绑定的 item 的下标
         */
        fun bind(holder: VIEW_HOLDER, item: CLASS_TYPE, index: Int)

        /**
         * 绑定数据源和 ViewHolder，带 payloads 参数
         *
         * @param holder ViewHolder 实例
         * @param item ViewHolder 对应的数据源
         * @param index 绑定的 item 的下标
         * @param payloads 数据源变化
         */
        fun bindWithPayloads(holder: VIEW_HOLDER, item: CLASS_TYPE, index: Int, payloads: MutableList<Any>) {}

        /**
         * 用于定义自定义用于绘制 item 的 View，该方法会覆盖 layoutId 变量
         * @return：返回值为 View 对象，如果返回为 null，则会去加载 getLayoutRes() 对应的 View
         **/
        fun getCustomView(): View? = null
    }

    /**
     * 单个类型实现当前接口，自定义策略的 key，用于唯一标识策略，防止 item 找不到对应的策略
     **/
    interface StrategyKeyProvider {
        fun getKey(): String
    }

    /**
     * 自定义特征接口，用于添加自定义的特征
     *
     * 接口中包含一个方法：
     * - bind() 方法：用于绑定数据源和 ViewHolder，如果有多个需要传入多个 ViewHolder，1对1 的关系
     */
    interface CommonStrategy<CLASS_TYPE, VIEW_HOLDER: RecyclerView.ViewHolder> {

        /**
         * 绑定数据源和 ViewHolder
         *
         * @param holder ViewHolder 实例
         * @param item ViewHolder 对应的数据源
         * @param index 绑定的 item 的下标
         */
        fun bind(holder: VIEW_HOLDER, item: CLASS_TYPE, index: Int)
    }
}
