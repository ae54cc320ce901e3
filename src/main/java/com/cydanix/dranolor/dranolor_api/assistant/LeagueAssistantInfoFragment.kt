/*
 * Shows a league form's detail screen: a title bar whose left image goes back, the form's title
 * and content as text, and a vertical list of its images, each opening a preview route when
 * tapped. Router.inject in onCreate fills mLeagueForm, and initView reads it only when the binding
 * is first inflated. The binding is kept for the fragment's lifetime, so the form is bound to the
 * views once.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantInfoBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.image2.ImageLoader
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.display.dpToPx

class LeagueAssistantInfoFragment : BaseFragment(false) {

    private val TAG = LeagueAssistantInfoFragment::class.java.simpleName

    private var mBinding: FragmentLeagueAssistantInfoBinding? = null

    var mLeagueForm: LeagueFormBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because initView reads mLeagueForm only once and a
        // later assignment would not reach the views.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A recreated view reuses the existing binding, so initView and its listeners run once per
        // fragment instance.
        if (mBinding == null) {
            mBinding = FragmentLeagueAssistantInfoBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView(){
        mBinding?.apply {
            // A null form or title gives an empty middle title.
            titleBar.setMiddleTitle(mLeagueForm?.title?.toString() ?: "")
                .leftImg.setOnClickListener{
                    NavigatorHolder.popBack()
                }
            secondText.text=mLeagueForm?.title
            firstText.text=mLeagueForm?.content

            // Without a context no layout manager or adapter is set, so the image list stays
            // empty.
            context?.let { ctx ->
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerView.adapter = SimpleImageAdapter(ctx,mLeagueForm?.images)
            }

        }
    }

    class SimpleImageAdapter(var context: Context, var imgList: List<String>?) :
        RecyclerView.Adapter<SimpleImageAdapter.SimpleImageViewHolder>() {

        override fun onBindViewHolder(holder: SimpleImageViewHolder, position: Int) {
            // The list cannot be null here, since a null list makes getItemCount return zero and
            // nothing is bound.
            val imgUrl = imgList?.get(position)
            // Rounded corners of 4dp
            ImageLoader.loadImage(holder.imageView, imgUrl, radius = dpToPx(4))
            holder.imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The preview gets a one-element list holding only the tapped URL, not the
                    // whole image list.
                    Router.buildRoute("/media/preview")
                        .withArg(
                            "imgList",
                            listOf(imgUrl)
                        )
                        .navigate()
                }
            })
        }
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SimpleImageViewHolder {
            // Each row is a full-width, content-height ImageView with a 6dp top margin separating
            // it from the row above.
            val simpleImageView = ImageView(context)
            val rlp =
                ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            rlp.topMargin = dpToPx(6)
            simpleImageView.layoutParams = rlp
            return SimpleImageViewHolder(simpleImageView)
        }
        override fun getItemCount(): Int {
            return imgList?.size ?: 0
        }
        inner class SimpleImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
    }

}
