/*
 * Feeds a RecyclerView grid of skills, where items whose viewType is 0 inflate an upgrade header
 * and all others inflate a skill cell. setSkills replaces the list and the stored level, and both
 * drive binding: each cell compares its skill's unlockLv to that level to dim it and show its
 * unlock tip, while pageType picks sizes and which selection icons appear. A tap on a cell first
 * marks it selected through selectPosition, which rebinds every row, then hands it to the click
 * listener, throttled per position. attachSpanSizeLookup has to be given the grid's layout manager
 * for the header to fill a row.
 */
package com.fennevik.skill.adapter

import android.annotation.SuppressLint
import android.util.ArrayMap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.util7.ScreenUtils
import app.spine.dpToPx
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.skill_main.databinding.ItemViewSkillItemBinding
import com.fennevik.skill.skill_main.databinding.ItemViewSkillUpgradeBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * pageType is only compared with 0, 1 and 2: 0 shows subtitles and sizes iconView4 to a quarter of
 * the screen, 2 fixes cells at 54dp wide, and 1 or any other value falls into the else branches of
 * those checks.
 */
class SkillListAdapter(private val pageType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    var skills = ArrayList<SkillBean>()
    /**
     * Level that each unlockLv is compared against; null counts as 0, so any skill with unlockLv
     * above 0 then shows as locked.
     */
    var cpLevel: Int? = null
    /**
     * Written only while binding, with the position of a bound skill that is selected; stays -1
     * until such a cell is bound.
     */
    var selectedPosition = -1
    private var itemClickListener: ((SkillBean, Int) -> Unit)? = null
    /**
     * Last accepted click time in milliseconds, keyed by adapter position, so throttling follows
     * the position and not the skill.
     */
    var lastClickTimes = ArrayMap<Int, Long>()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val skill = getSkill(position)
        if (holder is UpgradeViewHolder) {
            bindUpgradeClick(holder)
        } else if (holder is SkillViewHolder) {
            bindSkillItem(holder, skill, position)
        }
    }

    fun getSkill(position: Int): SkillBean {
        return skills[position]
    }

    fun findSkillById(skillId: Int?): SkillBean? {
        return skills.firstOrNull { it.skillId == skillId }
    }

    /**
     * A null id returns -1, while an id that matches no skill returns null.
     */
    fun getSkillLevelById(skillId: Int?): Int? {
        if (skillId == null) {
            return -1
        }
        return skills.firstOrNull { it.skillId == skillId }?.level
    }

    override fun getItemCount(): Int {
        return skills.size
    }

    /**
     * The bean decides the view type; 0 selects the upgrade header in onCreateViewHolder and the
     * full-row span in spanSizeLookup.
     */
    override fun getItemViewType(position: Int): Int {
        val skill = getSkill(position)
        return skill.viewType
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int) {
        // Sets selected on the skill at position and clears it on all others; a position outside
        // the list clears every one.
        skills.forEachIndexed { index, item ->
            item.selected = position == index
        }
        // A full refresh rebinds both the previously selected cell and the new one.
        notifyDataSetChanged()
    }

    // Ignores repeated clicks on the same position within one second.
    private fun dispatchItemClick(skill: SkillBean, position: Int) {
        val now = System.currentTimeMillis()
        val lastClick = lastClickTimes[position] ?: 0L
        // With an accepted click at 5000 ms, a click at 5800 is dropped and one at 6001 passes; a
        // position never clicked reads 0, so its first click passes.
        if (now - lastClick > 1000) {
            lastClickTimes[position] = now
            itemClickListener?.invoke(skill, position)
        }
    }

    fun setItemClickListener(listener: ((SkillBean, Int) -> Unit)?) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSkills(skills: List<SkillBean>?, currentCpLv: Int?) {
        cpLevel = currentCpLv
        this.skills.clear()
        if (skills != null) {
            this.skills.addAll(skills)
        }
        notifyDataSetChanged()
    }

    fun attachSpanSizeLookup(layoutManager: GridLayoutManager) {
        // The lookup reads view types through this adapter, so spans follow whichever list is
        // current.
        layoutManager.spanSizeLookup = spanSizeLookup
    }

    // The upgrade header (view type 0) spans the whole row of four.
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (getItemViewType(position)) {
                0 -> 4
                else -> 1
            }
        }
    }

    private fun bindUpgradeClick(holder: UpgradeViewHolder) {
        // The header tap sends the item at index 1 with position 0, bypassing selectPosition and
        // the per-position throttle; with one item or none it shows a toast instead.
        holder.binding.upgradeText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                if (itemCount > 1) {
                    itemClickListener?.let {
                        it.invoke(getSkill(1), 0)
                    }
                } else {
                    ToastUtils.showText("没有需要升级的技能")
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindSkillItem(holder: SkillViewHolder, skill: SkillBean, position: Int) {
        val binding = holder.binding
        // Reassigning layoutParams makes the view apply the changed width; pageType 2 gets a fixed
        // 54dp cell, others fill their span.
        binding.contentLayout.layoutParams?.let {
            if (pageType == 2) {
                it.width = 54.dpToPx()
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.contentLayout.layoutParams = it
        }
        binding.iconView4.layoutParams?.let {
            if (pageType == 0) {
                it.width = getSpanWidth()
            } else {
                it.width = 54.dpToPx()
            }
            binding.iconView4.layoutParams = it
        }
        ImageLoader.loadUrl(binding.iconView1, skill.skillIcon)
        // Base text size is set first; the selected branch below sets the same sizes again.
        when (pageType) {
            1 -> binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
            2 -> binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
            else -> binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        // On pageType 0 a selected cell still ends with iconView4 INVISIBLE and both other icons
        // gone, so selection shows no icon there; pageType 1 shows iconView6 and pageType 2 shows
        // iconView5.
        if (skill.selected) {
            binding.iconView4.visibility = View.VISIBLE
            when (pageType) {
                1 -> {
                    binding.iconView5.visibility = View.GONE
                    binding.iconView6.visibility = View.VISIBLE
                    binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
                }

                2 -> {
                    binding.iconView6.visibility = View.GONE
                    binding.iconView5.visibility = View.VISIBLE
                    binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
                }

                else -> {
                    binding.iconView5.visibility = View.GONE
                    binding.iconView6.visibility = View.GONE
                    binding.iconView4.visibility = View.INVISIBLE
                    binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
            }
            selectedPosition = position
        } else {
            binding.iconView6.visibility = View.GONE
            binding.iconView5.visibility = View.GONE
            binding.iconView4.visibility = View.INVISIBLE
        }
        // A level at or above maxLevel shows MAX: level 5 of max 5 shows MAX at 8sp, level 4 shows
        // 4 at 10sp.
        if (skill.level >= skill.maxLevel) {
            binding.titleText.setText("MAX")
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
        } else {
            binding.titleText.setText("${skill.level}")
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        }
        // Locked when unlockLv exceeds cpLevel: with cpLevel 3, unlockLv 4 is locked and 3 is not.
        // Locked cells draw both images at half alpha, hide the level and check icon, and show the
        // unlock tip.
        if (skill.unlockLv > (cpLevel ?: 0)) {
            binding.iconView2.imageAlpha = 128
            binding.iconView1.imageAlpha = 128
            binding.iconView3.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.valueText.visibility = View.VISIBLE
            if (pageType == 0) {
                binding.valueText.setText("${skill.unlockTips}")
            } else {
                // Outside pageType 0 a null tip is replaced by a single space.
                binding.valueText.text = skill.unlockTips ?: " "
            }
        } else {
            binding.iconView2.imageAlpha = 255
            binding.iconView1.imageAlpha = 255
            binding.iconView3.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.valueText.visibility = View.GONE
        }
        binding.subtitleText.text = skill.name ?: ""
        if (pageType == 0) {
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }
        // The listener keeps this bind's skill and position; selectPosition rebinds every row
        // before the listener receives the click.
        binding.contentLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                selectPosition(position)
                dispatchItemClick(skill, position)
            }
        })
    }

    private fun getSpanWidth(): Int {
        // Screen width less 30dp, split into four columns: a 1080px screen at 3x density gives
        // (1080 - 90) / 4 = 247px.
        return (ScreenUtils.getScreenWidth(AppGlobals.appContext) - 30.dpToPx()) / 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            UpgradeViewHolder(
                ItemViewSkillUpgradeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            SkillViewHolder(
                ItemViewSkillItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    class SkillViewHolder(val binding: ItemViewSkillItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    class UpgradeViewHolder(val binding: ItemViewSkillUpgradeBinding) : RecyclerView.ViewHolder(
        binding.root
    )

}
