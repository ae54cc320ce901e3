/*
 * RecyclerView adapter that picks a layout and binder per item by reading, through reflection, the
 * generic type arguments of registered strategy classes. An item's view type is the index of its
 * matching ItemStrategy, which onCreateViewHolder uses to inflate the layout; each bind runs every
 * fitting CommonStrategy before the ItemStrategy.
 */
package com.cydanix.feature.echo.echo_api.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.lang.reflect.ParameterizedType

/**
 * A null context is filled from the parent on the first onCreateViewHolder and reused for every
 * later holder.
 */
class BaseAdapter(
    private val dataList: MutableList<Any> = mutableListOf(),
    private val strategyList: MutableList<ItemStrategy<*, *>> = mutableListOf(),
    private val commonStrategys: MutableList<CommonStrategy<*, *>> = mutableListOf(),
    private var context: Context? = null
) :
    RecyclerView.Adapter<BaseViewHolder>(){
    
    override fun getItemViewType(position: Int): Int {
        return findItemStrategyIndex(dataList[position])
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // -1 means findItemStrategyIndex found no strategy for the item, which would otherwise
        // index strategyList out of range.
        if (viewType == -1) throw IllegalStateException("数据类型没有对应的ItemStrategy，请正确设置！")
        if (context == null) context = parent.context
        return BaseViewHolder(
                LayoutInflater.from(context).inflate(strategyList[viewType].getLayoutId(),parent,false),
        context)
    }
    
    override fun getItemCount() = dataList.size
    
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind; otherwise common strategies still bind fully and only
        // the item strategy gets bindWithPayloads, a no-op by default.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        filterCommonStrategies(dataList[position],holder).forEach {
            (it as CommonStrategy<Any, RecyclerView.ViewHolder>).bind(holder,dataList[position],position)
        }
        (strategyList[getItemViewType(position)] as ItemStrategy<Any, BaseViewHolder>).bindWithPayloads(holder,dataList[position],position,payloads)
    }
    
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        //绑定当前ViewHolder适用的公共策略
        filterCommonStrategies(dataList[position],holder).forEach {
            (it as CommonStrategy<Any, RecyclerView.ViewHolder>).bind(holder,dataList[position],position)
        }
        (strategyList[getItemViewType(position)] as ItemStrategy<Any, BaseViewHolder>).bind(holder,dataList[position],position)
    }
    
    /**
     * Returns the first strategy index whose first generic interface's first type argument is a
     * supertype of the item's class, else -1. A KeyProvider item also needs its key to equal the
     * strategy's javaClass.toString(), e.g. "class com.x.TextStrategy"; other items skip this
     * check.
     */
    private fun findItemStrategyIndex(item:Any):Int{
        strategyList.forEachIndexed { index, strategy ->
            if (strategy.javaClass.genericInterfaces.let {
                if (it.isNotEmpty()){
                    if (it[0] is ParameterizedType){
                        var type = ((it[0] as ParameterizedType).actualTypeArguments[0]) as Class<*>
                        type.isAssignableFrom(item.javaClass) &&
                        (item as? KeyProvider)?.getKey()
                            .let {key-> (key ?: strategy.javaClass.toString()) } == strategy.javaClass.toString()
                    }else false
                }else false
            }) return index
        }
        return -1
    }
    
    /**
     * Keeps common strategies whose item type accepts the item and whose holder type argument
     * prints the same as the holder's runtime class, so the holder type must be that exact class,
     * not a supertype such as RecyclerView.ViewHolder.
     */
    private fun filterCommonStrategies(item:Any,holder:RecyclerView.ViewHolder):List<CommonStrategy<*, *>>{
        return commonStrategys.filter {commonStrategy->
            commonStrategy.javaClass.genericInterfaces.let {
                if (it.isNotEmpty()){
                    if (it[0] is ParameterizedType){
                        var type1 = ((it[0] as ParameterizedType).actualTypeArguments[0]) as Class<*>
                        var type2 = ((it[0] as ParameterizedType).actualTypeArguments[1])
                        type1.isAssignableFrom(item.javaClass) && (type2.toString() == holder.javaClass.toString())
                    }else false
                }else false
            }
        }
    }
    
    interface KeyProvider{
        fun getKey():String
    }
    
    interface CommonStrategy<T, VH:RecyclerView.ViewHolder>{
        fun bind(holder: VH, item: T,position: Int)
    }
    
    interface ItemStrategy<T,VH:BaseViewHolder> {
        fun getLayoutId():Int
        fun bind(holder: VH, item: T, position: Int)
        fun bindWithPayloads(holder: VH, item: T, position: Int, payloads: MutableList<Any>){}
    }
    
    
}
