/*
 * Shows a RecyclerView grid of either plain emoji labels in seven columns or GIF URLs in four
 * columns, using the nested GifEmojiAdapter for the GIF case. The type is fixed at construction:
 * init creates only that type's list and adapter, and the other pair stays null. Callers then fill
 * the grid through setList or setGifList, which refill the adapter's own list in place and notify
 * it.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.databinding.UikitEmojiListBinding
import com.daltavia.core.uikit.emoji.adapter.HorizontalEmojiListAdapter
import app.image2.ImageLoader.loadUrlWithOptions
import uikit.R

//常规表情使用的列表
class HorizontalEmojiLayout :RelativeLayout{
    private var list:ArrayList<String>? =null
    private var gifList:ArrayList<String>? =null
    private var adapter:HorizontalEmojiListAdapter? =null
    private var gifAdapter:GifEmojiAdapter? =null
    var mBinding:UikitEmojiListBinding? = null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Inflation from XML always yields the plain emoji grid with no click listener.
        init(EmojiLayoutType.NORMAL, null)
    }

    constructor(context: Context, emojiType:EmojiLayoutType ,listener: HorizontalEmojiNormalView.EmojiClickListener?) : super(context) {
        init(emojiType, listener)
    }
    private fun init(emojiType:EmojiLayoutType,listener: HorizontalEmojiNormalView.EmojiClickListener?) {
        mBinding = UikitEmojiListBinding.inflate(LayoutInflater.from(context),this,true)
        when(emojiType){
            EmojiLayoutType.NORMAL->{
                list = ArrayList()
                // The adapter keeps this same list instance, which is why setList mutates it
                // instead of replacing it.
                adapter = HorizontalEmojiListAdapter(context, list!!,listener)
                mBinding?.recyclerView?.adapter = adapter
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context,7)
            }
            EmojiLayoutType.GIF->{
                gifList = ArrayList()
                gifAdapter = GifEmojiAdapter(context,gifList!!,listener)
                mBinding?.recyclerView?.adapter = gifAdapter
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context,4)
            }
            else->{
            }
        }

    }
    /**
     * Works only on a GIF layout; on a NORMAL one gifList and gifAdapter are null, so the safe
     * calls skip everything. The items are copied in, so later changes to the caller's list are
     * not seen.
     */
    fun setGifList(list:ArrayList<String>){
        gifList?.clear()
        gifList?.addAll(list)
        gifAdapter?.notifyDataSetChanged()
    }
    /**
     * Counterpart of setGifList for the NORMAL layout; it does nothing on a GIF layout.
     */
    fun setList(list:ArrayList<String>){
        this.list?.clear()
        this.list?.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    enum class EmojiLayoutType{
        GIF,
        NORMAL
    }
    class GifEmojiAdapter(val context: Context?,val urls:ArrayList<String>,listener: HorizontalEmojiNormalView.EmojiClickListener?):
        RecyclerView.Adapter<GifEmojiAdapter.MyViewHodler>() {
        override fun onBindViewHolder(myViewHodler: MyViewHodler, i: Int) {
            val url = urls[i]
            loadUrlWithOptions(myViewHodler.imageView,url)
            // The click handler only reports the tap to the analytics auto-track helper.
            myViewHodler.imageView.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

        }
        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHodler {
            // The item is inflated without a parent, so the layout params on its XML root are not
            // applied.
            val view = View.inflate(context!!, R.layout.uikit_emoji_item_view_gif,null)
            return MyViewHodler(view)
        }

        override fun getItemCount(): Int {
            return urls.size
        }
        inner class MyViewHodler(v: View) : RecyclerView.ViewHolder(v) {
            val imageView = v.findViewById<ImageView>(R.id.imageId)!!
        }

    }

}
