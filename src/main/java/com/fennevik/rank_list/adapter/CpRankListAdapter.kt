/*
 * Feeds a RecyclerView with a couple-ranking list. Rows of view type 0 show a header with the top
 * three pairs and the period and tab controls; every other row shows one ranked pair. Three
 * adapter-level flags (period, day or week, detail open) are written by the header's click
 * handlers and applied to the views by the small bind helpers, so the header follows the flags
 * across rebinds. Each period or tab change turns the flags into a code through getRankViewType
 * and passes it to the registered listener. Taps on any pair's avatars go through openCpSpace.
 */
package com.fennevik.rank_list.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennevik.rank_list.bean.RankItemBean
import com.fennevik.rank_list.databinding.ItemCpRankHeaderBinding
import com.fennevik.rank_list.databinding.ItemCpRankNormalBinding
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import app.image2.ImageLoader
import res.DrawableIds
import router.Router
import app.session.AuthSession
import app.common.util.isNullish
import app.common3.ToastUtils

class CpRankListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the code from getRankViewType after every period or tab change. It stays null until
     * setRankClickListener is called, and until then taps only update the header itself.
     */
    private var rankClickListener: ((Int) -> Unit)? = null
    /**
     * Shared by every header bind and tells whether rankRow3 is expanded. Each period switch
     * resets it to false.
     */
    private var showDetail = false
    /**
     * Backing list for getItem, getItemViewType and getItemCount. Changing it without a notify
     * call leaves RecyclerView's counts out of step with it.
     */
    val items = ArrayList<RankItemBean>()
    /**
     * Together with isDayRank this picks one of the four codes from getRankViewType. Both start as
     * true, which gives code 1.
     */
    private var isCurrentPeriod = true
    private var isDayRank = true

    class HeaderHolder(val binding: ItemCpRankHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class ItemHolder(val binding: ItemCpRankNormalBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The view type is read from each bean, so whoever builds the list decides which rows are
     * headers.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 0 selects the header layout; any other value inflates the normal row.
        return if (viewType == 0) {
            HeaderHolder(
                ItemCpRankHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemHolder(
                ItemCpRankNormalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatches on the holder's class rather than on the view type, and a holder of any other
        // class is left unbound.
        when (holder) {
            is HeaderHolder -> bindHeader(holder, item)
            is ItemHolder -> bindItem(holder, item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): RankItemBean = items[position]

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<RankItemBean>?, clear: Boolean) {
        // With clear true the list is replaced; with clear false the new beans are appended. A
        // null list either only clears or changes nothing, yet the full refresh still runs and
        // rebinds the header with the current flags.
        if (clear) {
            items.clear()
        }
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun setRankClickListener(listener: (Int) -> Unit) {
        rankClickListener = listener
    }

    // 1: 当前日榜, 3: 当前周榜, 2: 历史日榜, 4: 历史周榜
    fun getRankViewType(): Int {
        // Example: with the history period and the week tab chosen, isCurrentPeriod and isDayRank
        // are both false, which gives 4.
        return if (isCurrentPeriod) {
            if (isDayRank) 1 else 3
        } else {
            if (isDayRank) 2 else 4
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(holder: HeaderHolder, item: RankItemBean) {
        val binding = holder.binding

        // Both helpers run before any listener is attached, so a recycled or refreshed header
        // already matches the adapter's flags.
        bindPeriodLabels(holder)
        bindDetailToggle(holder)

        // 点击内容区域时收起详情
        binding.contentLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // This handler acts only when the detail row is open, so taps on the content area
                // never expand it.
                if (showDetail) {
                    showDetail = false
                    bindDetailToggle(holder)
                }
            }
        })

        // 切换当前/历史榜单
        binding.rankRow2.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // rankRow2 selects the current period and rankRow1 the history period. Each
                // collapses the detail row and reports the new code, even when that period was
                // already selected.
                isCurrentPeriod = true
                bindPeriodLabels(holder)
                showDetail = false
                bindDetailToggle(holder)
                rankClickListener?.invoke(getRankViewType())
            }
        })
        binding.rankRow1.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                isCurrentPeriod = false
                bindPeriodLabels(holder)
                showDetail = false
                bindDetailToggle(holder)
                rankClickListener?.invoke(getRankViewType())
            }
        })

        // 点击展示隐藏榜单信息
        binding.rankText3.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // rankText3, which shows the period label, and rankIcon1 both flip the detail row,
                // so either one can open or close it.
                showDetail = !showDetail
                bindDetailToggle(holder)
            }
        })
        binding.rankIcon1.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                showDetail = !showDetail
                bindDetailToggle(holder)
            }
        })

        // 点击榜单
        bindTabBackground(holder)
        binding.rankText10.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                isDayRank = true
                // Switching tabs keeps the period and the detail state and only moves the tab
                // highlight before the listener gets the new code. For example, the current period
                // with the week tab gives 3.
                bindTabBackground(holder)
                rankClickListener?.invoke(getRankViewType())
            }
        })
        binding.rankText11.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                isDayRank = false
                bindTabBackground(holder)
                rankClickListener?.invoke(getRankViewType())
            }
        })
        binding.rankIcon9.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Opens the help page from the icon beside the tabs.
                openRankHelpPage()
            }
        })

        // Without header data the method stops here, after all the controls are wired. The
        // top-three slots then keep whatever a previous bind left in them.
        val headerData = item.headerData ?: return
        // A slot whose pair is missing is hidden with INVISIBLE rather than GONE, so it keeps its
        // space and the other slots don't shift. The matching block below makes it visible again
        // when data is present, so a reused header does not stay hidden.
        if (headerData.rank1 == null) {
            binding.rankFrame1.visibility = View.INVISIBLE
            binding.rankFrame2.visibility = View.INVISIBLE
            binding.rankIcon14.visibility = View.INVISIBLE
            binding.rankText5.visibility = View.INVISIBLE
            binding.rankText4.visibility = View.INVISIBLE
        }
        if (headerData.rank2 == null) {
            binding.rankFrame3.visibility = View.INVISIBLE
            binding.rankFrame4.visibility = View.INVISIBLE
            binding.rankIcon17.visibility = View.INVISIBLE
            binding.rankText7.visibility = View.INVISIBLE
            binding.rankText6.visibility = View.INVISIBLE
        }
        if (headerData.rank3 == null) {
            binding.rankFrame5.visibility = View.INVISIBLE
            binding.rankFrame6.visibility = View.INVISIBLE
            binding.rankIcon20.visibility = View.INVISIBLE
            binding.rankText9.visibility = View.INVISIBLE
            binding.rankText8.visibility = View.INVISIBLE
        }

        // rank1
        val rank1 = headerData.rank1
        // A null user gives a null URL, which is still passed to loadUrl for that avatar.
        if (rank1 != null) {
            val firstUser = rank1.firstUser
            ImageLoader.loadUrl(
                binding.rankIcon2,
                firstUser?.avatar_url,
                circle = true
            )
            val secondUser = rank1.secondUser
            ImageLoader.loadUrl(
                binding.rankIcon3,
                secondUser?.avatar_url,
                circle = true
            )
            ImageLoader.loadUrl(
                binding.rankIcon14,
                rank1.intimacyScoreIcon
            )
            // Missing nicknames become empty strings, so a pair with no first user reads "&"
            // followed by the second name, e.g. "&B".
            binding.rankText5.text = (firstUser?.nickname ?: "") + "&" + (secondUser?.nickname ?: "")
            // The label text is followed directly by addingScore, converted by string
            // concatenation.
            binding.rankText4.text = "亲密度：" + rank1.addingScore

            binding.rankFrame1.visibility = View.VISIBLE
            binding.rankFrame2.visibility = View.VISIBLE
            binding.rankIcon14.visibility = View.VISIBLE
            binding.rankText5.visibility = View.VISIBLE
            binding.rankText4.visibility = View.VISIBLE

            // Both frames of a slot open the same pair's space. The listeners are set again on
            // every bind, so a recycled header points at the current pair.
            binding.rankFrame1.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    openCpSpace(rank1.firstUser, rank1.secondUser)
                }
            })
            binding.rankFrame2.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    openCpSpace(rank1.firstUser, rank1.secondUser)
                }
            })
        }

        // rank2
        val rank2 = headerData.rank2
        // Same steps as the first slot, using the second slot's views.
        if (rank2 != null) {
            val firstUser = rank2.firstUser
            ImageLoader.loadUrl(
                binding.rankIcon4,
                firstUser?.avatar_url,
                circle = true
            )
            val secondUser = rank2.secondUser
            ImageLoader.loadUrl(
                binding.rankIcon5,
                secondUser?.avatar_url,
                circle = true
            )
            ImageLoader.loadUrl(
                binding.rankIcon17,
                rank2.intimacyScoreIcon
            )
            binding.rankText7.text = (firstUser?.nickname ?: "") + "&" + (secondUser?.nickname ?: "")
            binding.rankText6.text = "亲密度：" + rank2.addingScore

            binding.rankFrame3.visibility = View.VISIBLE
            binding.rankFrame4.visibility = View.VISIBLE
            binding.rankIcon17.visibility = View.VISIBLE
            binding.rankText7.visibility = View.VISIBLE
            binding.rankText6.visibility = View.VISIBLE

            binding.rankFrame3.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    openCpSpace(rank2.firstUser, rank2.secondUser)
                }
            })
            binding.rankFrame4.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    openCpSpace(rank2.firstUser, rank2.secondUser)
                }
            })
        }

        // rank3
        val rank3 = headerData.rank3
        // Same steps again for the third slot's views.
        if (rank3 != null) {
            val firstUser = rank3.firstUser
            ImageLoader.loadUrl(
                binding.rankIcon6,
                firstUser?.avatar_url,
                circle = true
            )
            val secondUser = rank3.secondUser
            ImageLoader.loadUrl(
                binding.rankIcon7,
                secondUser?.avatar_url,
                circle = true
            )
            ImageLoader.loadUrl(
                binding.rankIcon20,
                rank3.intimacyScoreIcon
            )
            binding.rankText9.text = (firstUser?.nickname ?: "") + "&" + (secondUser?.nickname ?: "")
            binding.rankText8.text = "亲密度：" + rank3.addingScore
            binding.rankText8.visibility = View.VISIBLE

            binding.rankFrame5.visibility = View.VISIBLE
            binding.rankFrame6.visibility = View.VISIBLE
            binding.rankIcon20.visibility = View.VISIBLE
            binding.rankText9.visibility = View.VISIBLE
            binding.rankText8.visibility = View.VISIBLE

            binding.rankFrame5.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    openCpSpace(rank3.firstUser, rank3.secondUser)
                }
            })
            binding.rankFrame6.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    openCpSpace(rank3.firstUser, rank3.secondUser)
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindItem(holder: ItemHolder, item: RankItemBean, position: Int) {
        val binding = holder.binding
        // Only the row at adapter position 1 gets the top background. Every other position clears
        // it with resource 0, so a recycled holder does not carry the highlight to another row.
        if (position == 1) {
            binding.contentLayout.setBackgroundResource(
                DrawableIds.rankTopBackground
            )
        } else {
            binding.contentLayout.setBackgroundResource(0)
        }
        // A null rank shows an empty label instead of text.
        binding.rankText4.text = item.rank?.toString() ?: ""
        val firstUser = item.firstUser
        ImageLoader.loadUrl(
            binding.rankIcon1,
            firstUser?.avatar_url,
            circle = true
        )
        val secondUser = item.secondUser
        ImageLoader.loadUrl(
            binding.rankIcon2,
            secondUser?.avatar_url,
            circle = true
        )
        // The names are split over two lines with the ampersand starting the second line, e.g.
        // "A\n&B".
        binding.rankText3.text = (firstUser?.nickname ?: "") + "\n&" + (secondUser?.nickname ?: "")
        binding.rankText1.text = item.addingScore.toString()

        // These listeners capture this bind's item and are replaced on the next bind of the
        // holder.
        binding.rankFrame1.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                openCpSpace(item.firstUser, item.secondUser)
            }
        })
        binding.rankFrame2.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                openCpSpace(item.firstUser, item.secondUser)
            }
        })
    }

    private fun openRankHelpPage() {
        // The URL falls back to an empty string when the configuration, its h5_common_cfg or the
        // help URL is absent. The route is still built with that value.
        val configuration: AppConfiguration? = ConfigManager.getModuleConfigHolder().get()
        val url = configuration?.h5_common_cfg?.cp_rank_help_url ?: ""
        Router.buildRoute("/webview")
            .addParameter("url", url)
            .build()
    }

    private fun bindPeriodLabels(holder: HeaderHolder) {
        val binding = holder.binding
        if (isCurrentPeriod) {
            // Tab labels change with the period but isDayRank does not, so the selected tab
            // carries over a period switch.
            binding.rankText3.text = "现在"
            // The two period icons swap drawables between the current and history states.
            binding.rankIcon11.setImageResource(DrawableIds.iconCurrentPeriod)
            binding.rankIcon10.setImageResource(DrawableIds.iconHistoryPeriod)
            binding.rankText10.text = "日榜"
            binding.rankText11.text = "周榜"
        } else {
            binding.rankText3.text = "历史"
            binding.rankIcon11.setImageResource(DrawableIds.iconHistoryPeriod)
            binding.rankIcon10.setImageResource(DrawableIds.iconCurrentPeriod)
            binding.rankText10.text = "昨日榜"
            binding.rankText11.text = "上周榜"
        }
    }

    private fun bindTabBackground(holder: HeaderHolder) {
        val binding = holder.binding
        if (isDayRank) {
            // Exactly one tab has the selected background; resource 0 removes the background from
            // the other tab.
            binding.rankText10.setBackgroundResource(DrawableIds.tabSelectedBackground)
            binding.rankText11.setBackgroundResource(0)
        } else {
            binding.rankText10.setBackgroundResource(0)
            binding.rankText11.setBackgroundResource(DrawableIds.tabSelectedBackground)
        }
    }

    private fun bindDetailToggle(holder: HeaderHolder) {
        val binding = holder.binding
        // Collapsing uses GONE, so rankRow3 takes no space, and rankIcon1 shows the matching
        // expanded or collapsed drawable.
        if (showDetail) {
            binding.rankRow3.visibility = View.VISIBLE
            binding.rankIcon1.setImageResource(DrawableIds.iconDetailExpanded)
        } else {
            binding.rankRow3.visibility = View.GONE
            binding.rankIcon1.setImageResource(DrawableIds.iconDetailCollapsed)
        }
    }

    /**
     * Shared by the avatar frames in both the header slots and the normal rows.
     */
    fun openCpSpace(firstUser: Member?, secondUser: Member?) {
        val firstMemberId = firstUser?.member_id
        val secondMemberId = secondUser?.member_id
        // Returns without doing anything when isNullish reports either member_id.
        if (isNullish(firstMemberId) || isNullish(secondMemberId)) return

        // Only an is_young value of true blocks the call with a toast; false or null lets it
        // through.
        if (AuthSession.getStore().getCurrentMember().is_young == true) {
            ToastUtils.showText("未成年人模式下，该功能禁用")
            return
        }

        // The member_id and target_id parameters are filled from the first and second user's id
        // values.
        Router.buildRoute("/space/cp/main")
            .addParameter("member_id", firstUser?.id)
            .addParameter("target_id", secondUser?.id)
            .build()
    }
}
