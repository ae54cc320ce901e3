/*
 * Lists search results by name and reports which row was tapped through itemClickAction. Each bind
 * installs a new listener that captures that bind's position. The index passed back is therefore
 * where the row sat when it was last bound.
 */
package cn.com.elradex.login.captcha.mvp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.login.captcha.bean.SearchBean
import cn.com.elradex.login.captcha.databinding.LoginItemSearchResultBinding
import app.view.click.DebouncedClickListener
internal class SearchResultAdapter(
    private val context: Context?,
    private val list: List<SearchBean>,
    val itemClickAction: (index: Int) -> Unit
) : RecyclerView.Adapter<SearchResultAdapter.ItemViewHolder>() {
    override fun getItemCount(): Int {
        // The caller's list is read directly, so its changes show only after the adapter is
        // notified.
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LoginItemSearchResultBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        list[position].also {
            holder.binding.resultText.text = it.name
            holder.binding.root.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View?) {
                    itemClickAction.invoke(position)
                }
            })
        }
    }

    class ItemViewHolder(val binding: LoginItemSearchResultBinding) :
        RecyclerView.ViewHolder(binding.root)
}
