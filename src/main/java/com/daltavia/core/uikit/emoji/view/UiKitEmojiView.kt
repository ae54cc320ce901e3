/*
 * Hosts a tabbed emoji keyboard: a ViewPager of emoji pages linked to a TabLayout, plus a delete
 * button that sends a backspace key to an attached EditText. init builds the page list once. For
 * PUBLIC_LIVE and MESSAGE_INPUT the pages are built inside the callback of a moment-GIF category
 * request, so the pager stays empty until that callback runs; other scenes build their pages
 * synchronously. Each build adds views to list, notifies the adapter, then decorates every tab
 * with a custom view and records which positions hold the normal, collection, hot and moment
 * pages. onPageSelected reads those recorded positions to recolor tab indicators, toggle the
 * delete button, lazily load page content and send click analytics. All pages share one click
 * listener, which writes emoji text into the EditText given by setUpWithEditText and passes GIF
 * urls to the GifListener.
 */
package com.daltavia.core.uikit.emoji.view

import com.daltavia.core.uikit.R

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.databinding.UikitEmojiBaseBinding
import com.daltavia.core.uikit.emoji.adapter.EmojiPagerAdapter
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.bean.EmojiGif
import com.daltavia.core.uikit.emoji.bean.EmojiMomentGifModel
import android.Manifest
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import app.core.log.PermissionApi
import app.emoji.EmojiRepository
import app.emoji.EmojiResManager
import app.image2.ImageLoader
import app.log6.LogFacade
import app.util7.AppUtils
import analytics2.AppClickEvent

class UiKitEmojiView : RelativeLayout {
    /**
     * View binding for the base layout; it is non-null once init has run, and its presence is what
     * makes init run only once.
     */
    private var mView: UikitEmojiBaseBinding? = null
    private var pagerAdapter: EmojiPagerAdapter? = null
    /**
     * Pages in pager order. A page's index here is also its tab's index, which is why every tab is
     * decorated only after the pages are added and the adapter is notified.
     */
    private var list: ArrayList<View>? = null
    private var emojiNormalView: UiKitEmojiNormalView? = null
    private var emojiCollectionView: UiKitEmojiCollectionView? = null
    private var emojiGifView: UiKitEmojiGifView? = null
    /**
     * Chooses which pages are built and which analytics page name is sent. The page build in init
     * reads it, so changing it later through setSceneType does not rebuild the pages.
     */
    private var emojiSceneType: SceneType? = null
    private var editText: EditText? = null
    private var gifListener: GifListener? = null
    /**
     * Leaves out the collection and hot GIF pages in the default build; the styled attribute read
     * in init can override the constructor value.
     */
    private var hideEmojiGif = false
    /**
     * GIF url placed first in the collection page; it is used only in PUBLIC_LIVE and only when
     * non-empty.
     */
    private var diceUrl: String? = null

    /**
     * Both constructors call init. This one takes hideEmojiGif from the argument, while the attrs
     * constructor starts at false and lets the styled attribute decide.
     */
    constructor(context: Context, hideEmojiGif: Boolean, sceneType: SceneType? = null, diceUrl: String? = null) : super(context) {
        init(null, 0, hideEmojiGif, sceneType, diceUrl)
    }

    constructor(context: Context, attrs: AttributeSet, sceneType: SceneType? = null) : super(context, attrs) {
        init(attrs, 0, false, sceneType)
    }

    /**
     * Makes the collection page refetch its GIFs only the first time it is selected in
     * onPageSelected.
     */
    private var mIsFirstCome = true
    /**
     * Pager positions of the normal, collection and hot pages. -1 means the page was not built,
     * and since pager positions are never negative, -1 never matches a selected position.
     */
    private var INDEX_NORMAL_EMOJI = -1
    private var INDEX_COLLECT_EMOJI = -1
    private var INDEX_HOT_EMOJI = -1
    /**
     * Positions of moment GIF pages, whose content is loaded lazily by loadMomentEmojiGift when
     * they are selected.
     */
    private val momentIndexSet = HashSet<Int>()

    /** The storage permissions the collected GIFs (kept under external storage) need. */
    val permissions: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    
    /**
     * Analytics element label chosen by page position alone: positions 0, 1 and 2 map to the fixed
     * labels and any other position to an empty string, whatever page actually sits there.
     */
    private fun getElementContent(position: Int): String = when (position) {
            // 1号位元素表情
        0 -> "表情_表情"
            // 2号位元素收藏
            1 -> "表情_收藏"
            2 -> "表情_HOT"
            else -> ""
        }

    /**
     * Runs once per view: a second call returns at the mView check. The styled attribute is read
     * after the argument is stored, so an XML hideEmojiGif value overrides the argument, and the
     * field is what initTabsWithScene reads. Scene and dice url are stored before initTabLayout
     * because the page build reads both.
     */
    fun init(attrs: AttributeSet?, defStyleAttr: Int, hideEmojiGif: Boolean, sceneType: SceneType? = null, diceUrl: String? = null) {
        if (mView != null) {
            return
        }
        mView = UikitEmojiBaseBinding.inflate(LayoutInflater.from(context), this, true)
        this.hideEmojiGif = hideEmojiGif
        attrs?.let {
            // Load attributes
            val a = context.obtainStyledAttributes(
                it, R.styleable.EmojiconGif, defStyleAttr, 0
            )
            this.hideEmojiGif = a.getBoolean(R.styleable.EmojiconGif_hideEmojiGif, false)
            a.recycle()
        }
        emojiSceneType = sceneType
        this.diceUrl = diceUrl
        initTabLayout(hideEmojiGif)
        initRemoveLisenter()
    }

    /**
     * The delete button sends a single ACTION_DOWN DEL key event, so the attached EditText deletes
     * as for a backspace press. With no EditText attached, only the click is tracked.
     */
    private fun initRemoveLisenter() {
        mView?.image?.setOnClickListener { view ->
            if (editText != null) {
                editText!!.dispatchKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL
                    )
                )
            }
            // Reports the click to the analytics auto-track helper whether or not an EditText is
            // attached.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun initTabLayout(hideEmojiGif: Boolean) {
        list = ArrayList<View>()
        pagerAdapter = EmojiPagerAdapter(list!!)
        mView!!.pager.adapter = pagerAdapter
        // setupWithViewPager makes the TabLayout recreate its tabs from the adapter each time the
        // adapter is notified, which discards any custom tab views; that is why setCustomTab calls
        // always follow notifyDataSetChanged.
        mView!!.tabs.setupWithViewPager(mView!!.pager)
        if (mView != null && mView!!.tabs != null) {
            // Passes resource 0 in place of the built-in indicator drawable; selection is shown
            // instead by each custom tab's tabIndicator view, colored in setCustomTab and below.
            mView!!.tabs.setSelectedTabIndicator(0)
        }
        // add emoji pages
        initTabsWithScene()
        mView!!.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}

            // Fires on page changes but not for the page shown first, which is why the builds load
            // the content of position 0 themselves.
            override fun onPageSelected(p0: Int) {
                LogFacade.info("UikitEmojiView", "onPageSelected:: p0:$p0")
                // Recolors every tab's indicator: the selected color for the new position and the
                // normal color for the rest. Tabs without a custom view are skipped.
                val size = list!!.size
                for (i in 0 until size) {
                    val tab = mView!!.tabs.getTabAt(i)
                    if (tab == null || tab.customView == null) {
                        continue
                    }
                    val customView: View = tab.customView!!
                    val viewIndicator = customView.findViewById<View>(R.id.tabIndicator)
                    if (viewIndicator != null) {
                        viewIndicator.setBackgroundColor(
                            ContextCompat.getColor(context, if (p0 == i) R.color.tabIndicatorSelected else R.color.tabIndicatorNormal)
                        )
                    }
                }
                // 表情index
                if (p0 == INDEX_NORMAL_EMOJI) {
                    // Only the normal emoji page shows the delete button; every other page hides
                    // it. In PUBLIC_LIVE, INDEX_NORMAL_EMOJI stays -1, so the button never shows
                    // there.
                    if (mView != null && mView!!.image != null) {
                        mView!!.image.visibility = VISIBLE
                    }
                    // 收藏Index
                } else if (p0 == INDEX_COLLECT_EMOJI) {
                    // Collected GIFs are fetched again only on the first visit; later visits reuse
                    // what the page already holds.
                    if (mIsFirstCome) {
                        // 刷新收藏表情
                        getCollectionGif()
                        mIsFirstCome = false
                    }
                    if (mView != null && mView!!.image != null) {
                        mView!!.image.visibility = GONE
                    }
                    // 动态表情Index
                } else if (momentIndexSet.contains(p0)) {
                    // Loads the category's GIFs only if its page has none yet; a page that loaded
                    // before is left as is.
                    loadMomentEmojiGift(p0)
                    if (mView != null && mView!!.image != null) {
                        mView!!.image.visibility = GONE
                    }
                } else {
                    if (mView != null && mView!!.image != null) {
                        mView!!.image.visibility = GONE
                    }
                }
                // Sends a click event naming the scene and the position's label; the other scenes
                // send nothing.
                when (emojiSceneType) {
                    SceneType.SMALL_TEAM -> {
                        AnalyticsSdk.getService(PermissionApi::class.java)?.handleEvent(
                            AppClickEvent("小队直播间", getElementContent(p0))
                        )
                    }
                    SceneType.MESSAGE_INPUT -> {
                        AnalyticsSdk.getService(PermissionApi::class.java)?.handleEvent(
                            AppClickEvent("私信详情", getElementContent(p0))
                        )}
                    else -> {}
                }
            }

            override fun onPageScrollStateChanged(p0: Int) {}
        })
    }

    /**
     * 根据场景加载指定Tab
     */
    private fun initTabsWithScene() {
        // PUBLIC_LIVE builds its pages in the request callback. Example: categories named A, HOT,
        // B give pages HOT, A, B and collection at positions 0 to 3. On failure, only the
        // collection page exists, at 0.
        if (emojiSceneType === SceneType.PUBLIC_LIVE) {
            // 初始化完整的表情
            if (mView != null && mView!!.image != null) {
                mView!!.image.visibility = GONE
            }
            // Inside this callback, list is the returned category models and shadows the field, so
            // the page list is reached as this.list.
            EmojiRepository.instance.loadMomentGifs(
                context, "0", 0
            ) { success, list ->
                val models: ArrayList<EmojiMomentGifModel>
                if (success) {
                    val momentGifModels = list
                    var hotModel: EmojiMomentGifModel? = null
                    if (momentGifModels != null) {
                        // 优先找到第一个名称是HOT的
                        for (i in momentGifModels.indices) {
                            val model = momentGifModels[i]
                            // Only the first category named HOT is taken and put first. The loop
                            // below skips every HOT-named category, so a second HOT never gets a
                            // page.
                            if ("HOT" == model.name) {
                                // 优先找到HOT标签
                                hotModel = model
                                break
                            }
                        }
                    }
                    if (hotModel != null) {
                        val gifView = UiKitEmojiMomentGifView(
                            context, hotModel.id, hotModel.name, listener
                        )
                        this.list!!.add(gifView)
                    }
                    models = ArrayList()
                    if (momentGifModels != null) {
                        for (i in momentGifModels.indices) {
                            if ("HOT" == momentGifModels[i].name) {
                                continue
                            }
                            models.add(momentGifModels[i])
                        }
                    }
                    if (momentGifModels != null) {
                        for (momentGifModel in models) {
                            val gifView = UiKitEmojiMomentGifView(
                                context, momentGifModel.id, momentGifModel.name, listener
                            )
                            this.list!!.add(gifView)
                        }
                    }
                    // The collection page is always the last page, on success and on failure
                    // alike.
                    emojiCollectionView = UiKitEmojiCollectionView(
                        context, listener
                    )
                    this.list!!.add(emojiCollectionView!!)
                } else {
                    emojiCollectionView = UiKitEmojiCollectionView(
                        context, listener
                    )
                    this.list!!.add(emojiCollectionView!!)
                }
                // The adapter is notified before tabs are decorated: the tabs are recreated from
                // the adapter here, and setCustomTab does nothing for a position the tabs or list
                // do not have yet.
                pagerAdapter!!.notifyDataSetChanged()
                // Positions are recomputed from scratch from the page types.
                momentIndexSet.clear()
                for (i in this.list!!.indices) {
                    if (this.list!![i] is UiKitEmojiMomentGifView) {
                        val momentGifView =
                            this.list!![i] as UiKitEmojiMomentGifView
                        // The HOT page gets its fixed icon. Other moment pages get the
                        // private-chat-hot icon when their id matches the configured parent id,
                        // and otherwise a text tab showing their name.
                        if ("HOT" == momentGifView.tagName) {
                            INDEX_HOT_EMOJI = i
                            setCustomTab(
                                i, R.drawable.emoji_tab_hot,
                                ContextCompat.getColor(
                                    context,
                                    if (i == 0) R.color.tabIndicatorSelected else R.color.tabIndicatorNormal
                                )
                            )
                        } else {
                            val paramId = momentGifView.tagId
                            // The parent id comes from the module config and defaults to 340 when
                            // the config or switch is absent; it is compared as text with the
                            // page's tagId.
                            val cydaNixConfig = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
                            val private_chat_hot_emotion_parent_id =
                                cydaNixConfig?.tt_ab_switch?.private_chat_hot_emotion_parent_id ?: 340
                            if (paramId == private_chat_hot_emotion_parent_id.toString()) {
                                setCustomTab(
                                    i, R.drawable.emoji_tab_private_chat_hot,
                                    ContextCompat.getColor(
                                        context, if (i == 0) R.color.tabIndicatorSelected else R.color.tabIndicatorNormal
                                    )
                                )
                            } else setCustomTab(
                                i, 0,
                                ContextCompat.getColor(
                                    context, if (i == 0) R.color.tabIndicatorSelected else R.color.tabIndicatorNormal
                                ), null, momentGifView.tagName
                            )
                        }
                        // Position 0 is the page shown first, so it gets the selected indicator
                        // color and its content is loaded here, because onPageSelected does not
                        // fire for it.
                        if (i == 0) {
                            loadMomentEmojiGift(i)
                        }
                        momentIndexSet.add(i)
                    } else if (this.list!![i] is UiKitEmojiCollectionView) {
                        INDEX_COLLECT_EMOJI = i
                        setCustomTab(
                            i, R.drawable.emoji_tab_collection,
                            ContextCompat.getColor(
                                context, if (i == 0) R.color.tabIndicatorSelected else R.color.tabIndicatorNormal
                            )
                        )
                        // Collection lands at 0 only when no moment page was built, as after a
                        // failed request; its GIFs are then fetched right away.
                        if (i == 0) {
                            getCollectionGif()
                        }
                    }
                }
            }
            return
        } else if (emojiSceneType === SceneType.MESSAGE_INPUT) {
            // 初始化完整的表情
            if (mView != null && mView!!.image != null) {
                mView!!.image.visibility = GONE
            }
            // MESSAGE_INPUT puts moment pages in the returned order, then the normal page, then
            // the collection page. Example: two categories give moment pages 0 and 1, normal 2 and
            // collection 3; on failure, normal is 0 and collection 1. HOT gets no special place or
            // icon here.
            EmojiRepository.instance.loadMomentGifs(
                context, "0", 0
            ) { success, list ->
                if (success) {
                    // add moment
                    if (list != null) {
                        for (momentGifModel in list) {
                            val gifView = UiKitEmojiMomentGifView(
                                context, momentGifModel.id, momentGifModel.name, listener
                            )
                            this.list!!.add(gifView)
                        }
                    }
                    emojiNormalView = UiKitEmojiNormalView(context, listener)
                    this.list!!.add(emojiNormalView!!)
                    emojiCollectionView = UiKitEmojiCollectionView(context, listener)
                    this.list!!.add(emojiCollectionView!!)
                } else {
                    emojiNormalView = UiKitEmojiNormalView(context, listener)
                    this.list!!.add(emojiNormalView!!)
                    emojiCollectionView = UiKitEmojiCollectionView(context, listener)
                    this.list!!.add(emojiCollectionView!!)
                }
                pagerAdapter!!.notifyDataSetChanged()
                this.list?.let {
                    for (i in it.indices) {
                        if (it[i] is UiKitEmojiMomentGifView) {
                            val momentGifView =
                                it[i] as UiKitEmojiMomentGifView
                            val paramId = momentGifView.tagId
                            val cydaNixConfig = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
                            val private_chat_hot_emotion_parent_id =
                                cydaNixConfig?.tt_ab_switch?.private_chat_hot_emotion_parent_id ?: 340
                            if (paramId == private_chat_hot_emotion_parent_id.toString()) {
                                setCustomTab(
                                    i, R.drawable.emoji_tab_private_chat_hot,
                                    ContextCompat.getColor(
                                        context, if (i == 0) R.color.tabIndicatorSelected else R.color.tabIndicatorNormal
                                    )
                                )
                            } else setCustomTab(
                                i, 0,
                                ContextCompat.getColor(
                                    context, if (i == 0) R.color.tabIndicatorSelected else R.color.tabIndicatorNormal
                                ), null, momentGifView.tagName
                            )
                            momentIndexSet.add(i)
                            if (i == 0) {
                                loadMomentEmojiGift(i)
                            }
                        } else if (it[i] is UiKitEmojiCollectionView) {
                            INDEX_COLLECT_EMOJI = i
                            setCustomTab(
                                    i, R.drawable.emoji_tab_collection,
                                    ContextCompat.getColor(
                                            context, if (i == 0) R.color.tabIndicatorSelected else R.color.tabIndicatorNormal
                                    )
                            )
                            if (i == 0) {
                                getCollectionGif()
                            }
                        } else if (it[i] is UiKitEmojiNormalView) {
                            // Records the normal page's position so onPageSelected can show the
                            // delete button there. When the request returns at least one category,
                            // this page is never at 0, since moment pages come first.
                            INDEX_NORMAL_EMOJI = i
                            setCustomTab(
                                    i, R.drawable.emoji_tab_normal,
                                    ContextCompat.getColor(
                                            context, if (i == 0) R.color.tabIndicatorSelected else R.color.tabIndicatorNormal
                                    )
                            )
                        }
                    }
                }
            }
            return
        }
        // Default build, used for SMALL_TEAM, MOMENT_INPUT and a null scene: synchronous, with the
        // normal page first.
        emojiNormalView = UiKitEmojiNormalView(context, listener)
        list!!.add(emojiNormalView!!)
        // When GIF pages are shown, their content is fetched right away; the collection fetch runs
        // again on the first visit to that page.
        if (!hideEmojiGif) {
            emojiCollectionView = UiKitEmojiCollectionView(context, listener)
            emojiGifView = UiKitEmojiGifView(context, listener)
            list!!.add(emojiCollectionView!!)
            list!!.add(emojiGifView!!)
            // request gif collection
            getCollectionGif()
            // request gif hot emoji
            getHotEmojiGif()
        }
        // The cached tabs are read once and walked twice, once for pages and once for tab icons,
        // so both loops see the same tabs in the same order.
        val emojiTabs = EmojiResManager.getCachedTabs()
        // add more gif emoji
        // moment input use MomentGif
        if (emojiSceneType !== SceneType.MOMENT_INPUT) {
            // MOMENT_INPUT gets no preview pages.
            for (emojiTab in emojiTabs) {
                val normalView = UiKitEmojiPreviewView(context, emojiTab.id)
                normalView.setOnClickEmojiListener(listener)
                if (list != null) {
                    list!!.add(normalView)
                }
            }
        }
        pagerAdapter!!.notifyDataSetChanged()
        // Tab positions are handed out by startIndex in the order the pages were added. Example:
        // GIFs shown and two cached tabs give normal 0, collection 1, hot 2 and previews 3 and 4;
        // with GIFs hidden, they give normal 0 and previews 1 and 2.
        var startIndex = 0
        // The normal page is at 0 and shown first, so it alone gets the selected color.
        INDEX_NORMAL_EMOJI = startIndex++
        setCustomTab(
            INDEX_NORMAL_EMOJI, R.drawable.emoji_tab_normal, ContextCompat.getColor(context, R.color.tabIndicatorSelected)
        )
        if (!hideEmojiGif) {
            INDEX_COLLECT_EMOJI = startIndex++
            setCustomTab(
                INDEX_COLLECT_EMOJI, R.drawable.emoji_tab_collection, ContextCompat.getColor(context, R.color.tabIndicatorNormal)
            )
            INDEX_HOT_EMOJI = startIndex++
            setCustomTab(
                INDEX_HOT_EMOJI, R.drawable.emoji_tab_hot, ContextCompat.getColor(context, R.color.tabIndicatorNormal)
            )
        }
        if (emojiSceneType !== SceneType.MOMENT_INPUT) {
            for (emojiTab in emojiTabs) {
                setCustomTab(
                    startIndex++, 0,
                    ContextCompat.getColor(context, R.color.tabIndicatorNormal), emojiTab.icon
                )
            }
        }
    }

    /**
     * 设置一个TabItem View
     *
     * @param position 位置
     * @param resId    本地ResId 当本地资源有效时，使用本地资源，否则使用url
     * @param color    指示器颜色
     * @param iconUrl  网络url
     * @param title    当没有本地资源和url时，显示文字
     */
    private fun setCustomTab(position: Int, resId: Int = 0, color: Int, iconUrl: String? = null, title: String? = null) {
        // Returns without change if the context is no longer alive or the position is beyond the
        // pages; a tab missing from the TabLayout is also skipped below.
        if (!AppUtils.isContextAlive(context) || position >= list!!.size) {
            return
        }
        // Inflated without a parent; the TabLayout hosts it once it is set as the tab's custom
        // view.
        val root = LayoutInflater.from(context).inflate(R.layout.emoji_tab_item, null, false)
        val viewIndicator = root.findViewById<View>(R.id.tabIndicator)
        viewIndicator.setBackgroundColor(color) // 设置指示器颜色
        val image = root.findViewById<ImageView>(R.id.tabIcon)
        if (resId != 0) {
            // 加载本地资源
            image.setImageResource(resId)
        } else if (!TextUtils.isEmpty(iconUrl)) {
            // 加载网络图片
            ImageLoader.loadUrl(image, iconUrl)
        } else if (title != null && !title.isEmpty()) {
            // 显示文字
            val tvText = root.findViewById<TextView>(R.id.tabText)
            tvText.text = title
        }

        // 获取 Tab 对象
        val tab = mView!!.tabs.getTabAt(position)

        // 如果 Tab 对象为 null，不处理
        if (tab != null) {
            tab.customView = root
        }

    }

    /**
     * Replaces the current selection with the emoji, or inserts it at the cursor when nothing is
     * selected. A selection of -1 is clamped to 0, so with no cursor the emoji goes to the start.
     * Example: text "ab" with the cursor at 1 and emoji "x" gives "axb".
     */
    private fun setEmojiText(emoji: String?) {
        if (editText == null) {
            return
        }
        val text = editText?.text
        var start = editText?.selectionStart ?: 0
        var end = editText?.selectionEnd ?: 0
        if (start < 0) {
            start = 0
        }
        if (end < 0) {
            end = 0
        }
        text?.replace(start, end, emoji)
        // The edited text is written back, then the cursor moves to the end of the whole text
        // rather than just after the emoji; in the example it ends at 3, not 2.
        editText?.setText(text)
        editText?.setSelection(editText?.text?.length ?: 0)
    }

    /**
     * 获取对应表情
     */
    fun getCollectionGif() {
        // 公开直播场景先放入骰子表情
        if (emojiSceneType === SceneType.PUBLIC_LIVE && diceUrl != null && !TextUtils.isEmpty(
                        diceUrl
                )
        ) {
            // The dice url is shown first as a one-item list. setList appends only new urls, so
            // the callback below keeps the dice first, ahead of the collected gifs.
            if (emojiCollectionView != null) {
                emojiCollectionView!!.setList(arrayListOf(diceUrl ?: ""))
            }
        }
        // The returned urls go to the collection page if it exists. Without one, as when GIFs are
        // hidden, the result is dropped.
        EmojiRepository.instance.getCollectedGifs(
            context, object : EmojiRepository.EmojiGifCallback {
                override fun getCollectionGif(list: java.util.ArrayList<String>?) {
                    if (emojiCollectionView != null) {
                        emojiCollectionView!!.setList(list)
                    }
                }
            })
    }

    /**
     * 获取热门表情
     */
    fun getHotEmojiGif() {
        // Hot GIFs go to the hot page, which is built only in the default build when GIFs are not
        // hidden; otherwise the result is dropped.
        EmojiRepository.instance.loadHotGifs(
            context, object : EmojiRepository.EmojiGifCallback {
                override fun onSuccess(list: java.util.ArrayList<EmojiGif>?) {
                    if (emojiGifView != null) {
                        emojiGifView!!.list = list
                    }
                }
            })
    }

    /**
     * Target for emoji text and delete key events; null detaches it.
     */
    fun setUpWithEditText(editText: EditText?) {
        this.editText = editText
    }

    /**
     * color is passed to setBackgroundResource, so it must be a resource id, such as a color or
     * drawable resource, not an ARGB value.
     */
    fun setTabLayoutBgColor(color: Int) {
        if (mView != null && mView!!.tabs != null) {
            mView!!.tabs.setBackgroundResource(color)
        }
    }

    /**
     * Does nothing when there is no collection page, as when GIFs are hidden or before an async
     * build has created one.
     */
    fun addEmojiCollection(gifUrl: String?) {
        if (emojiCollectionView != null) {
            emojiCollectionView!!.addCollectionGif(gifUrl)
        }
    }

    /**
     * Shared by every page. Property initializers run before either constructor's body calls init,
     * so this is already set when the pages are created.
     */
    private val listener: UiKitEmojiNormalView.EmojiClickListener =
        object : UiKitEmojiNormalView.EmojiClickListener {
            override fun clickEmojiCustom(text: EmojiCustom) {
                // The emoji is saved as recent whether or not an EditText is attached: the full
                // item when the emoji list is loaded, and only its key otherwise.
                setEmojiText(text.key)
                // save to cache
                if (EmojiResManager.isEmojiListLoaded()) {
                    EmojiResManager.saveLatelyEmoji(text)
                } else {
                    EmojiResManager.saveLatelyEmojiKey(text.key)
                }
            }

            // Passes on only gifUrl. An empty url or a missing GifListener ends the click here.
            override fun clickEmojiGif(gifUrl: String?, stillUrl: String?) {
                if (TextUtils.isEmpty(gifUrl) || gifListener == null) {
                    return
                }
                gifListener!!.clickEmojiGif(gifUrl)
            }
        }

    /** Puts the emoji text at the cursor of the edit text this view is set up with. */
    fun insertEmoji(emoji: String?) {
        setEmojiText(emoji)
    }

    /**
     * Empties the attached EditText's text; does nothing without one.
     */
    fun clearEditText() {
        editText?.text?.clear()
    }

    fun setListener(listener: GifListener?) {
        gifListener = listener
    }

    /**
     * Only stores the scene. Pages built in init are not rebuilt, but later analytics events and
     * the dice check in getCollectionGif use the new value.
     */
    fun setSceneType(emojiSceneType: SceneType) {
        this.emojiSceneType = emojiSceneType
    }

    /**
     * Receives the url of a GIF clicked on any page.
     */
    interface GifListener {
        fun clickEmojiGif(url: String?)
    }

    /**
     * PUBLIC_LIVE and MESSAGE_INPUT build pages asynchronously, and the rest use the default
     * build, MOMENT_INPUT without preview pages. Only SMALL_TEAM and MESSAGE_INPUT send tab
     * analytics.
     */
    enum class SceneType {
        SMALL_TEAM, MESSAGE_INPUT, MOMENT_INPUT, PUBLIC_LIVE
    }
    
    /**
     * 加载动态表情
     */
    fun loadMomentEmojiGift(position: Int) {
        // Does nothing for a position that is not a moment page. position must be a valid index
        // into the page list.
        val view = list?.get(position)
        if (view !is UiKitEmojiMomentGifView) {
            return
        }
        // Requests only while the page has no items, so reselecting a loaded page sends no
        // request. A failed or empty result leaves the page empty, so the next selection tries
        // again.
        if (view.list == null || view.list!!.isEmpty()) {
            // Requests the category by the page's tagId, or by an empty id when the page has none.
            EmojiRepository.instance.loadMomentGifs(
                    context, view.tagId ?: "", 1
            ) { success: Boolean, list: ArrayList<EmojiMomentGifModel>? ->
                if (success) {
                    if (list != null) {
                        // Each model becomes an EmojiGif whose origin and thumb both use the
                        // model's link as both the animated and the still image.
                        val emojiList = list.map { emojiGif ->
                            val gif = EmojiGif()
                            val origin = EmojiGif.EmojiBaseGif()
                            origin.gif = emojiGif.link
                            origin.gif_still = emojiGif.link
                            gif.origin = origin
                            val thumb = EmojiGif.EmojiBaseGif()
                            thumb.gif = emojiGif.link
                            thumb.gif_still = emojiGif.link
                            gif.thumb = thumb
                            gif
                        }
                        view.list = ArrayList(emojiList)
                    }
                }
            }
        }
    }
}
