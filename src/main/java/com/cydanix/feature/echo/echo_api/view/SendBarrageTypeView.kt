/*
 * A selectable tile that shows an icon and a title for one of four categories. The caller sets the
 * category and the selected state with setView, then toggles the state with setSelectedView. Each
 * call repaints the icon, title, text color and background from these two fields. Every
 * constructor inflates the layout into this view before either setter can run. Until a non-null
 * type is set, the tile keeps its layout defaults.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.databinding.EchoSendBarrageTypeItemBinding

class SendBarrageTypeView : RelativeLayout {

    private var mContext: Context? = null

    private var type: SendBarrageType? =null

    private var mBinding: EchoSendBarrageTypeItemBinding? =null

    private var isSelect: Boolean = false
    constructor(context: Context) : super(context) {
        this.mContext=context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext=context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,defStyleAttr){
        this.mContext=context
        init()
    }


    private fun init(){

        // Because this view is passed as the root, inflate attaches the layout's children here and
        // returns this view, so the binding finds the children inside it.
        mBinding = EchoSendBarrageTypeItemBinding.bind(
            View.inflate(context,
            R.layout.echo_send_barrage_type_item,this))

        initView()

    }

    private fun initView(){

    }

    /**
     * Each type maps to a fixed title and a checked or unchecked icon, eight drawables in all. A
     * null type returns without changes, so the tile keeps its previous contents.
     */
    private fun selectedType() {
        type?.let {
            when(it) {
                SendBarrageType.SMALL_TALK -> {
                    selectedView(if (isSelect)R.drawable.want_to_small_talk_check_icon  else R.drawable.want_to_small_talk_icon,"闲聊")
                }
                SendBarrageType.PLAYMATE -> {
                    selectedView(if (isSelect)R.drawable.want_to_playmate_check_icon  else R.drawable.want_to_playmate_icon,"找玩伴")
                }
                SendBarrageType.LOVE -> {
                    selectedView(if (isSelect)R.drawable.want_to_love_check_icon  else R.drawable.want_to_love_icon,"想恋爱")
                }
                SendBarrageType.POUR -> {
                    selectedView(if (isSelect)R.drawable.want_to_pour_check_icon  else R.drawable.want_to_pour_icon,"树洞倾诉")
                }
            }
        }
    }

    /**
     * Selected tiles get white text and the check background. Unselected tiles get gray #FF606060
     * text and the plain background.
     */
    private fun selectedView(icon: Int,title: String){
        mBinding?.icon?.setImageResource(icon)
        mBinding?.title?.text=title
        if(isSelect){
            mBinding?.title?.setTextColor(Color.WHITE)
            mBinding?.rootLayout?.setBackgroundResource(R.drawable.bg_shape_send_barrage_rectangle_check)
        }else{
            mBinding?.title?.setTextColor(Color.parseColor("#FF606060"))
            mBinding?.rootLayout?.setBackgroundResource(R.drawable.bg_shape_send_barrage_rectangle)
        }

    }

    fun setView(type: SendBarrageType?,isSelect: Boolean=false){
        this.type=type
        this.isSelect=isSelect
        selectedType()
    }

    /**
     * Keeps the current type. If setView has not given a type yet, the type is null and nothing is
     * repainted.
     */
    fun setSelectedView(isSelect: Boolean=false){
        this.isSelect=isSelect
        selectedType()
    }

    enum class SendBarrageType(){

        LOVE,
        PLAYMATE,
        POUR,
        SMALL_TALK,

    }
}
