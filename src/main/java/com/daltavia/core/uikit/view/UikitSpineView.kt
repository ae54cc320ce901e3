/*
 * Shows an animated pet in a Spine skeleton view, and falls back to a static image below Android P
 * or when no drawable is obtained. bindData stores the pet, may show a timed guide bubble, obtains
 * a shared drawable once and then calls updateSkins. updateSkins queues the animations of the
 * current action plan or touch interplay on track 0 and builds one combined skin from the pet's
 * slot map. A listener attached there sends start and complete events back to onAnimationStart,
 * which shows each action's text, and to onAnimationComplete, which schedules the next plan on a
 * main-thread handler. Cached last inputs let updateSkins skip unchanged data, and release clears
 * them along with the pending work.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.esotericsoftware.spine.android.SpineController
import com.cydanix.core.common.data.live.ActionPlan
import com.cydanix.core.common.data.live.InterPlay
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.live.PetAction
import com.cydanix.core.common.data.live.PetGuide
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.databinding.UikitSpineViewBinding
import com.esotericsoftware.spine.AnimationState
import com.esotericsoftware.spine.Event
import com.esotericsoftware.spine.Skeleton
import com.esotericsoftware.spine.Skin
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import app.log6.LogFacade
import app.refresh.StyleableIds
import app.spine.AndroidVersion
import app.spine.SpineResourceManager

@Suppress("UNCHECKED_CAST", "unused")
class UikitSpineView : ConstraintLayout {
    /**
     * The hash code suffix lets log lines from several instances of this view be told apart.
     */
    private val TAG = "${UikitSpineView::class.java.simpleName}${hashCode()}"
    /**
     * Records whether the last accepted updateSkins call played the touch interplay instead of the
     * action plan; it is one of the four inputs of the change check.
     */
    private var isLastShowInterPlay: Boolean = false
    /**
     * Filled once by SpineResourceManager.requestDrawable in bindData and reused by later binds;
     * release does not clear it.
     */
    private var spineDrawable: AndroidSkeletonDrawable? = null

    /**
     * Last inputs accepted by checkNeedChange and the two single-field checks. Comparing with ==
     * against them lets a repeated bind with equal data skip re-queuing animations, and release
     * sets them back to null so the next update is always applied.
     */
    private var lastActionPlan: ActionPlan? = null
    private var lastAnimations: List<String>? = null
    private var lastInterPlay: InterPlay? = null
    private var lastSlots: HashMap<String, String>? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * Secondary constructor bodies run after all property initializers, so the flags read here are
     * not overwritten by their "= false" defaults declared further down, and binding is already
     * inflated. Each flag is false when its attribute is missing.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val ta = context.obtainStyledAttributes(
            attrs, StyleableIds.uikitSpineView, defStyle, 0
        )
        mEnableChatView =
            ta.getBoolean(StyleableIds.uikitSpineViewEnableChatView, false)
        mEnableTouchChatView =
            ta.getBoolean(StyleableIds.uikitSpineViewEnableTouchChatView, false)
        mEnableGuideChatView =
            ta.getBoolean(StyleableIds.uikitSpineViewEnableGuideChatView, false)
        ta.recycle()
    }


    /**
     * Picks a looping animation on track 0 when no requested one exists. Names are tried in
     * animName order, not skeleton order: with available animations [walk, stand, idle], tanqi is
     * missing and idle is found before stand is tried. If nothing matches, the skeleton's first
     * animation is used; with no animations at all, only an error is logged.
     */
    private fun setDefaultAnimation() {
        val animName = listOf("tanqi", "idle", "stand", "default", "breathing")
        var findAnimation: Boolean = false
        // Null when spineDrawable is null; the loop then finds nothing and the error branch runs.
        val animations = spineDrawable?.animationStateData?.skeletonData?.animations
        val animationNames = animations?.map { it.name }
        LogFacade.info(TAG, "setDefaultAnimation:: 可用动画列表: ${animationNames}")
        for (name in animName) {
            val animation = animations?.firstOrNull { it.name == name }
            if (animation != null) {
                spineDrawable?.animationState?.setAnimation(0, animation.name, true)
                LogFacade.info(TAG, "setDefaultAnimation:: 设置默认动画: ${animation.name}")
                findAnimation = true
                break
            }
        }
        if (!findAnimation) {
            if (animations != null && animations.size > 0) {
                val firstAnimation = animations.first()
                spineDrawable?.animationState?.setAnimation(0, firstAnimation.name, true)
                LogFacade.info(
                    TAG,
                    "setDefaultAnimation:: 使用第一个可用动画: ${firstAnimation.name}"
                )
            } else {
                LogFacade.error(TAG, "setDefaultAnimation:: 没有找到任何可用动画！")
            }
        }
    }

    private var mEnableTouchChatView: Boolean = false
    private var mEnableGuideChatView: Boolean = false
    /**
     * Applies the animations and skin for one state, and touch interplay takes priority over the
     * action plan when its isTouchValid is true. Nothing changes unless checkNeedChange reports
     * new inputs or force is set. onAnimationComplete and the async load path always force;
     * bindData with an existing drawable does not.
     */
    private fun updateSkins(
        currentSlots: HashMap<String, String>?,
        actionPlan: ActionPlan?,
        interPlay: InterPlay?,
        force: Boolean = false
    ) {
        val isInterPlay = interPlay?.let { it.isTouchValid } ?: false
        // recordStartAnimate runs on every call that uses the action plan, including ones the
        // change check below then skips.
        val actions = if (!isInterPlay) {
            actionPlan?.recordStartAnimate()
            actionPlan?.actions
        } else {
            interPlay?.actions
        }
        // checkNeedChange runs before force is looked at, so the cached inputs are refreshed on
        // forced calls too.
        if (checkNeedChange(currentSlots, actionPlan, interPlay, isInterPlay) || force) {
            LogFacade.info(
                TAG,
                "updateSkins::force = $force,isInterPlayAction = ${isInterPlay}，::currentSlots = ${currentSlots},actionPlan = ${actionPlan},interPlay = ${interPlay},"
            )
            // Drops the current and queued entries so the new sequence starts from its first
            // action instead of after old queued ones.
            spineDrawable?.animationState?.clearTracks()
            if (actions.isNullOrEmpty()) {
                LogFacade.warn(TAG, "updateSkins:: 没有动画数据，设置默认动画")
                setDefaultAnimation()
            } else {
                var hasValidAnimation = false
                // action is the index and PetAction the element. Index 0 replaces the track with a
                // looping animation, and each later one is queued on the same track with a
                // 3-second delay, which Spine counts from the start of the previous entry. So [A,
                // B, C] plays A, switches to B after 3 s and to C 3 s later, and C keeps looping.
                // Names the skeleton lacks are skipped and logged.
                actions.forEachIndexed { action, PetAction ->
                    val animationName = PetAction?.animation
                    val animation =
                        spineDrawable?.animationStateData?.skeletonData?.animations?.find { it.name == animationName }
                    LogFacade.info(
                        TAG,
                        "updateSkins:: animation=${animationName}, findAnimation = ${animation?.name}"
                    )
                    if (animation != null) {
                        if (action == 0) {
                            spineDrawable?.animationState
                                ?.setAnimation(0, animation.name, true)
                            LogFacade.info(TAG, "updateSkins:: 设置主动画: ${animation.name}")
                        } else {
                            spineDrawable?.animationState
                                ?.addAnimation(0, animation.name, true, 3f)
                            LogFacade.info(TAG, "updateSkins:: 添加动画: ${animation.name}")
                        }
                        hasValidAnimation = true
                    } else {
                        LogFacade.warn(TAG, "updateSkins:: 动画不存在: ${animationName}")
                    }
                }

                // Reached when every action names a missing animation, so a default animation is
                // tried instead.
                if (!hasValidAnimation) {
                    LogFacade.warn(TAG, "updateSkins:: 所有动画都不存在，设置默认动画")
                    setDefaultAnimation()
                }
            }
            // Removing old listeners first keeps a single listener, the one that captures this
            // call's actionPlan and isInterPlay. Without it, every update would add another
            // listener and each event would be handled several times.
            spineDrawable?.animationState?.clearListeners()
            spineDrawable?.animationState?.addListener(object : AnimationState.AnimationStateListener {
                override fun complete(entry: AnimationState.TrackEntry?) {
                    LogFacade.info(
                        TAG,
                        "updateSkins::animationStateListener::complete::${entry?.animation?.name}"
                    )
                    // Spine reports complete at the end of every loop of a looping entry. The flag
                    // passed on is true when the finished animation has the name of the plan's
                    // last action, or always while touch interplay plays; that is when
                    // onAnimationComplete may move on.
                    onAnimationComplete(
                        entry,
                        entry?.animation
                            ?.name == actionPlan?.actions?.lastOrNull()?.animation || isInterPlay
                    )
                }

                override fun event(
                    entry: AnimationState.TrackEntry?,
                    event: Event?
                ) {
                    LogFacade.info(
                        TAG,
                        "updateSkins::animationStateListener::event::${entry?.animation
                            ?.name}"
                    )
                }

                override fun interrupt(entry: AnimationState.TrackEntry?) {
                    LogFacade.info(
                        TAG,
                        "updateSkins::animationStateListener::interrupt::${entry?.animation
                            ?.name}"
                    )
                }

                // Each entry that becomes current, including each queued action when its delay
                // ends, drives the chat text and the onAnimationStartAction callback through
                // onAnimationStart.
                override fun start(entry: AnimationState.TrackEntry?) {
                    onAnimationStart(entry)
                    LogFacade.info(
                        TAG,
                        "updateSkins::animationStateListener::start::${entry?.animation
                            ?.name}"
                    )
                }

                override fun end(entry: AnimationState.TrackEntry?) {
                    LogFacade.info(
                        TAG,
                        "updateSkins::animationStateListener::end::${entry?.animation?.name}"
                    )
                }

                override fun dispose(entry: AnimationState.TrackEntry?) {
                    LogFacade.info(
                        TAG,
                        "updateSkins::animationStateListener::dispose::${entry?.animation
                            ?.name}"
                    )
                }
            })
            // A new skin on each update collects the attachments of every slot's skin, so dress
            // items from different skins show together. Skins not found in the skeleton data, and
            // the one named default, are left out.
            val fallbackSkin = Skin("default")
            // The animal slot goes first, the other slots follow by slot name
            currentSlots?.toList()?.sortedWith(
                compareBy({ it.first != "PET_DRESS_SLOT_ANIMAL" }, { it.first })
            )?.forEach {
                // compareBy sorts false before true, so keys {hat, PET_DRESS_SLOT_ANIMAL, bag} are
                // visited as PET_DRESS_SLOT_ANIMAL, bag, hat. Where two skins define the same slot
                // entry, the one added later replaces the earlier one.
                val skinName = it.second
                Log.i(TAG, "setSkin::skinName:${skinName}")
                val skin = spineDrawable?.skeletonData?.findSkin(skinName)

                if (skin == null) {
                    Log.i(TAG, "setSkin::${skinName} is null")
                } else if (skin.name != "default") {
                    fallbackSkin.addSkin(skin)
                }
            }
            // setSlotsToSetupPose re-attaches each slot's setup attachment, looked up through the
            // new skin. update(0f) and updateWorldTransform then recompute bone transforms, so the
            // next frame draws the new dress without waiting for an animation tick.
            spineDrawable?.skeleton?.apply {
                setSkin(fallbackSkin)
                setSlotsToSetupPose()
                update(0f)
                updateWorldTransform(Skeleton.Physics.update)
            }
        }
    }

    /**
     * Returns false only when all four inputs equal the cached ones by ==. Otherwise it stores
     * them and returns true, so it has a side effect and a second call with the same arguments
     * returns false.
     */
    private fun checkNeedChange(
        currentSlots: HashMap<String, String>?,
        actionPlan: ActionPlan?,
        interPlay: InterPlay?,
        isInterPlayAction: Boolean
    ): Boolean {
        if (currentSlots == lastSlots && lastActionPlan == actionPlan && lastInterPlay == interPlay && isLastShowInterPlay == isInterPlayAction) {
            return false
        }
        lastSlots = currentSlots
        lastActionPlan = actionPlan
        lastInterPlay = interPlay

        isLastShowInterPlay = isInterPlayAction
        return true
    }

    /**
     * The plan and interplay currently playing. onAnimationComplete and onAnimationStart read
     * these instead of the values captured by the listener, so they see later binds.
     */
    private var mCurrentActionPlan: ActionPlan? = null
    private var mCurrentInterPlay: InterPlay? = null
    private var mEnableChatView = false

    /**
     * One main-thread handler holds every delayed update, and both runUpdateTask and release clear
     * it as a whole.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * While touch interplay is valid, the same state is re-applied 500 ms after each completion,
     * which restarts its sequence. Otherwise, after the plan's last action completes a loop, the
     * next plan in the pet's list becomes current at once and is applied 3000 ms later. Each
     * scheduling cancels any update still pending.
     */
    private fun onAnimationComplete(
        entry: AnimationState.TrackEntry?,
        isDoInterPlay: Boolean = false
    ) {
        if (mCurrentInterPlay?.isTouchValid == true) {
            LogFacade.info(TAG, "onAnimationComplete::isTouchValid")
            runUpdateTask(500) {
                updateSkins(mData?.current_slots, mCurrentActionPlan, mCurrentInterPlay, true)
            }
        } else {
            val animationName = entry?.animation?.name
            LogFacade.info(TAG, "onAnimationComplete::animationName：${animationName},isLast::$isDoInterPlay")
            if (isDoInterPlay) {
                // With no plan found, nothing is scheduled and the current sequence keeps looping.
                val nextValidActionPlan = findNextValidActionPlan()
                if (nextValidActionPlan != null) {
                    LogFacade.info(TAG, "nextValidActionPlan:${nextValidActionPlan}")
                    mCurrentActionPlan = nextValidActionPlan
                    runUpdateTask(3000) {
                        updateSkins(
                            mData?.current_slots,
                            mCurrentActionPlan,
                            mCurrentInterPlay,
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * removeCallbacksAndMessages(null) empties the handler first, so only the most recently
     * scheduled task can run and any earlier one still waiting is dropped.
     */
    private fun runUpdateTask(duration: Long, task: () -> Unit) {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({ task() }, duration)
    }

    /**
     * Steps through the pet's action_plan list cyclically. indexOf returns -1 when the current
     * plan is not in the list, which gives index 0. With three plans and the current one at index
     * 1 the result is index 2; at index 2, the next index 3 is not below 3, so it wraps to 0. With
     * no list the result is null.
     */
    private fun findNextValidActionPlan(): ActionPlan? {
        var indexOf = mData?.action_plan?.let {
            it.indexOf(
                mCurrentActionPlan
            )
        }
        val size = indexOf?.toInt()?.plus(1) ?: 0
        val actionPlanSize = mData?.action_plan?.size ?: 0
        indexOf = if (size < actionPlanSize) size else 0
        val s = mData?.action_plan?.let { it.getOrNull(indexOf) }
        return s
    }

    /**
     * Takes the first action whose animation name matches the started entry, from the interplay
     * while touch is valid and from the current plan otherwise. The action, possibly null, goes to
     * onAnimationStartAction. Its content shows as chat text when the matching flag is on
     * (mEnableTouchChatView for touch, mEnableChatView otherwise); empty content or a disabled
     * flag hides the text.
     */
    private fun onAnimationStart(entry: AnimationState.TrackEntry?) {
        val animationName = entry?.animation?.name
        val action = if (mCurrentInterPlay?.isTouchValid == true) {
            mCurrentInterPlay?.actions?.firstOrNull {
                it.animation == animationName
            }
        } else {
            mCurrentActionPlan?.actions?.firstOrNull {
                it.animation == animationName
            }
        }
        onAnimationStartAction?.invoke(action)
        LogFacade.info(TAG, "onAnimationStart::action = ${action}")
        if (mCurrentInterPlay?.isTouchValid == true) {
            if (this.mEnableTouchChatView) {
                LogFacade.info(TAG, "onAnimationStart::touchAction")
                if (action?.content.isNullOrEmpty()) {
                    hideChatView()
                } else {
                    showChatView(action?.content)
                }
            } else {
                hideChatView()
            }
        } else {
            if (mEnableChatView) {
                LogFacade.info(TAG, "onAnimationStart::action")
                if (action?.content.isNullOrEmpty()) {
                    hideChatView()
                } else {
                    showChatView(action?.content)
                }
            } else {
                hideChatView()
            }
        }

    }

    /**
     * Hides the guide container. The same instance is posted with a delay by showGuide and run
     * directly on clicks and before chat text shows.
     */
    private inner class HideGuideTask : Runnable {
        override fun run() {
            binding?.linearContainer?.visibility = GONE
        }
    }

    /**
     * Hides the guide at once and removes the delayed hide that showGuide posted on this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理任务
        hideGuideAction.run()
        removeCallbacks(hideGuideAction)
    }

    private val hideGuideAction = HideGuideTask()
    /**
     * JvmName gives the generated setter a name apart from the setOnClickAction function below,
     * whose JVM signature would otherwise clash with it.
     */
    @set:JvmName("setOnClickActionValue") var onClickAction: (() -> Unit)? = null
    /**
     * Invoked each time showGuide makes the guide visible.
     */
    var onShowGuide: (() -> Unit)? = null
    var onAnimationStartAction: ((PetAction?) -> Unit)? = null

    private var mData: Pet? = null

    /** Whether the pet is drawn under a dark overlay (kept for the spine renderer). */
    var darkOverlay: Boolean = false
        private set

    /** Binds the pet as bindData(mData) does, drawn under a dark overlay when dARK_OVERLAY. */
    fun bindData(mData: Pet?, dARK_OVERLAY: Boolean) {
        darkOverlay = dARK_OVERLAY
        bindData(mData)
    }

    /**
     * Stores the pet and chooses how to show it. With no slots everything is hidden and release
     * runs, and below Android P only the static image shows and takes clicks. Otherwise the first
     * bind requests the shared drawable asynchronously and applies state when it arrives. Later
     * binds reuse the drawable and apply state at once, resetting the current plan to the pet's
     * first plan.
     */
    fun bindData(mData: Pet?, guide: PetGuide? = null, debug: Boolean = false) {
        this.mData = mData
        val slotsSize = mData?.current_slots?.size ?: 0
        if (slotsSize > 0) {
            // The guide appears only when its text is non-empty and showGuide's own checks pass.
            if (!guide?.guide.isNullOrEmpty()) {
                showGuide(mData, guide)
            }
            // Clears chat text left from the previous pet; the next animation start sets it again.
            hideChatView()
            if (AndroidVersion.isAboveAndroidP()) {
                // A controller is attached only when none is set, so rebinding keeps the existing
                // one.
                if (binding?.spineView?.controller == null) {
                    val controller = SpineController { }
                    binding?.spineView?.controller = controller
                }
                if (spineDrawable == null) {
                    SpineResourceManager.requestDrawable {
                        if (binding == null) {
                            return@requestDrawable
                        }
                        if (it != null) {
                            spineDrawable = it
                            binding?.spineView?.loadFromDrawable(spineDrawable)
                            binding?.imageView?.visibility = GONE
                            binding?.spineView?.visibility = VISIBLE
                            binding?.spineView?.setRendering(true)
                            // Elvis binds tighter than >, so this reads (size ?: 0) > 0. It
                            // re-reads this.mData, so it sees the pet of the latest bind when the
                            // drawable arrives, not the argument of the call that made the
                            // request.
                            val guard = this.mData?.current_slots?.size ?: 0 > 0

                            if (guard) {
                                this.mData?.let { pet ->
                                    mCurrentInterPlay = pet.interplay
                                    mCurrentActionPlan =
                                        pet.action_plan?.let { it.firstOrNull() }
                                    LogFacade.info(
                                        TAG,
                                        "异步加载完成:mCurrentActionPlan = ${mCurrentActionPlan}, interPlay = ${mCurrentInterPlay}"
                                    )
                                    // Forced, so the newly loaded drawable gets its tracks,
                                    // listener and skin even when the cached inputs already equal
                                    // these.
                                    updateSkins(
                                        pet.current_slots,
                                        mCurrentActionPlan,
                                        mCurrentInterPlay,
                                        true
                                    )
                                }
                            }
                            // Clicks hide the guide before invoking onClickAction; here the spine
                            // view takes clicks, not the image.
                            binding?.spineView?.setOnClickListener(object :
                                NoDoubleClickListener() {
                                override fun onNoDoubleClick(view: View) {
                                    hideGuideAction.run()
                                    onClickAction?.invoke()
                                }
                            })
                        } else {
                            binding?.imageView?.visibility = VISIBLE
                            binding?.spineView?.visibility = GONE
                        }
                    }
                } else {
                    binding?.imageView?.visibility = GONE
                    binding?.spineView?.visibility = VISIBLE
                    binding?.spineView?.setRendering(true)
                    // In debug mode the spine view is removed from the Choreographer's frame
                    // callbacks and the drawable is loaded into it again.
                    if (debug) {
                        binding?.spineView?.let { Choreographer.getInstance().removeFrameCallback(it) }
                        binding?.spineView?.loadFromDrawable(spineDrawable)
                    }
                    mCurrentInterPlay = mData?.interplay
                    mCurrentActionPlan = mData?.action_plan?.let { it.firstOrNull() }
                    LogFacade.info(
                        TAG,
                        "bindData:mCurrentActionPlan = ${mCurrentActionPlan}, interPlay = ${mCurrentInterPlay}"
                    )
                    // Not forced, so the running animations are left alone when the slots, plan
                    // and interplay equal those of the last applied update.
                    updateSkins(mData?.current_slots, mCurrentActionPlan, mCurrentInterPlay)
                    binding?.spineView?.setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(view: View) {
                            hideGuideAction.run()
                            onClickAction?.invoke()
                        }
                    })
                }
            } else {
                binding?.imageView?.visibility = VISIBLE
                binding?.spineView?.visibility = GONE
                binding?.spineView?.setRendering(false)
                binding?.imageView?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        hideGuideAction.run()
                        onClickAction?.invoke()
                    }
                })
            }
        } else {
            binding?.imageView?.visibility = GONE
            binding?.spineView?.visibility = GONE
            binding?.spineView?.setRendering(false)
            release()
        }
    }

    /**
     * INVISIBLE keeps the text's space in the layout when either chat flag is on, so the layout
     * does not shift when text appears; with both flags off the view is GONE.
     */
    private fun hideChatView() {
        binding?.titleText?.text = ""
        binding?.titleText?.visibility = if (mEnableChatView || mEnableTouchChatView) INVISIBLE else GONE
    }

    /**
     * The guide is hidden first, and showGuide refuses while the text is visible, so the guide and
     * chat text do not show at once.
     */
    private fun showChatView(content: String?) {

        hideGuideAction.run()
        binding?.titleText?.visibility = VISIBLE
        binding?.titleText?.text = content
    }

    /**
     * Shows the guide only when guide chat is enabled, neither the guide nor chat text is already
     * visible, and a guide is given. The guide hides itself after guide_duration milliseconds, or
     * 5000 when that is null.
     */
    private fun showGuide(data: Pet?, guide: PetGuide?) {
        if (!mEnableGuideChatView) {
            return
        }
        if (binding?.linearContainer?.visibility == VISIBLE) {
            return
        }
        if (binding?.titleText?.visibility == VISIBLE) {
            return
        }
        if (guide == null) {
            return
        }
        binding?.linearContainer?.visibility = VISIBLE
        binding?.subtitleText?.text = guide.guide
        // Posted on this view, so onDetachedFromWindow can remove it.
        postDelayed(hideGuideAction, guide.guide_duration ?: 5000L)
        onShowGuide?.invoke()
    }


    /**
     * Takes effect at the next animation start or hide; text already shown stays.
     */
    fun setEnableChatView(mEnableChatView: Boolean) {
        this.mEnableChatView = mEnableChatView
    }

    /**
     * Single-field variants of checkNeedChange. They read and write the same caches, so calling
     * one changes what checkNeedChange compares against next.
     */
    private fun checkNeedChangeAnimation(actionPlan: ActionPlan?): Boolean {
        if (lastActionPlan == actionPlan) {
            return false
        }
        lastActionPlan = actionPlan
        return true
    }

    private fun checkNeedChangeSkin(currentSlots: HashMap<String, String>?): Boolean {
        if (currentSlots == lastSlots) {
            return false
        }
        lastSlots = currentSlots
        return true
    }


    /**
     * Resets the caches so the next updateSkins applies whatever its input. It also stops the
     * skeleton's tracks and listener, drops pending delayed updates, and clears the pet and all
     * callbacks. The drawable stays, so a later bind reuses it without another request.
     */
    fun release() {
        lastSlots = null
        lastActionPlan = null
        lastInterPlay = null
        isLastShowInterPlay = false
        spineDrawable?.animationState?.clearTracks()
        spineDrawable?.animationState?.clearListeners()
        mHandler.removeCallbacksAndMessages(null)
        mData = null
        onClickAction = null
        onShowGuide = null
        onAnimationStartAction = null
        // spineView is passed to removeFrameCallback, so it is a frame callback; removing it stops
        // its per-frame work.
        binding?.spineView?.let { Choreographer.getInstance().removeFrameCallback(it) }
    }

    fun setClickAction(onClickAction: (() -> Unit)? = null) {
        this.onClickAction = onClickAction
    }

    /** setClickAction under the name its callers use. */
    fun setOnClickAction(onClickAction: (() -> Unit)? = null) = setClickAction(onClickAction)

    /**
     * 设置宠物大小
     * @param petHeight 宠物自身的高度
     * @param petWidth 宠物自身的宽度
     * @param containerWidth 宠物的容器大小不是具体宠物的大小
     */
    fun setSize(
        containerWidth: Int?,
        petHeight: Int?,
        petWidth: Int?,
        txtWidth: Int? = null,
        txtMaxLine: Int? = null,
        txtMaxNum: Int? = null,
    ) {
        // Sets this view's width and makes its height wrap content; assigning layoutParams back
        // applies the change.
        containerWidth?.let {
            layoutParams.apply {
                this.width = it
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = this
            }
        }
        // The pet frame is resized only when both sides are given.
        if (petHeight != null && petWidth != null) {
            val petLayoutParams = binding?.frameContainer?.layoutParams
            petLayoutParams?.height = petHeight
            petLayoutParams?.width = petWidth
            binding?.frameContainer?.layoutParams = petLayoutParams
        }
        txtWidth?.let {
            val txtLayoutParams = binding?.titleText?.layoutParams
            txtLayoutParams?.width = it
            binding?.titleText?.layoutParams = txtLayoutParams
        }

        txtMaxLine?.let {
            binding?.titleText?.maxLines = it
        }
        // maxEms limits the width in ems, not characters, and END adds an ellipsis when the text
        // is cut.
        txtMaxNum?.let {
            binding?.titleText?.maxEms = it
            binding?.titleText?.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Inflated into this view and attached at construction. It is declared last but initialized
     * before any constructor body runs, so init and all callers can use it.
     */
    private val binding = UikitSpineViewBinding.inflate(LayoutInflater.from(context), this, true)

}
