/*
 * Shows a row of example avatars, each with an optional title label. The image loads from a URL,
 * or from a local resource when the URL is empty. The first item also shows backgroundView and the
 * last shows overlayView, so both decorations depend on the item's place in the list.
 */
package cn.com.elradex.login.captcha.mvp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.login.captcha.bean.ExampleAvatar
import cn.com.elradex.login.captcha.databinding.LoginItemExampleAvatarBinding
import app.image2.ImageLoader
import app.util.StringUtils
import app.util7.dp

internal class ExampleAvatarAdapter(
    private val context: Context?,
    private val avatars: List<ExampleAvatar>?
) :
    RecyclerView.Adapter<ExampleAvatarAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return avatars?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LoginItemExampleAvatarBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(holder.binding) {
            // A null entry skips the whole binding and leaves the recycled views as they were.
            avatars?.get(position)?.let {
                textLabel.text = it.title ?: ""
                // The label text is always reset, even to empty, and the label is hidden when the
                // title is empty, so a recycled holder shows no old title.
                textLabel.isGone = StringUtils.isEmpty(it.title)
                if (StringUtils.isEmpty(it.url)) {
                    ImageLoader.loadTemplateImage(
                        imageAvatar,
                        it.resId,
                        -1,
                        false,
                        20.dp
                    )
                } else {
                    ImageLoader.loadImage(
                        imageAvatar,
                        it.url,
                        -1,
                        false,
                        20.dp
                    )
                }
                // With three avatars, position 0 shows the background, position 2 the overlay and
                // position 1 neither. With one avatar, position 0 shows both.
                backgroundView.isVisible = position == 0
                overlayView.isVisible = position == (avatars?.lastIndex ?: 0)
            }
        }
    }

    inner class ItemViewHolder(
        val binding: LoginItemExampleAvatarBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
