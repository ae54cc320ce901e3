/*
 * Shows a dialog for a character test result: a title and avatar, up to two trait texts, up to two
 * matched types, and an enter button that opens the character test. onCreateView inflates the
 * binding, runs Router.inject and reads the session Member. onViewCreated then sizes the dialog
 * and calls initView, which fills each section from character, isMySelf and that member. The trait
 * and matching updaters both toggle the shared characterInfoDescFl container. The enter button's
 * visibility and label depend on isMySelf and on whether the session member already has a result.
 */
package cn.com.elradex.character_api.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cn.com.elradex.character_api.R
import cn.com.elradex.character_api.databinding.CharacterInfoDialogBinding
import cn.com.elradex.character_test.CharacterTestFragment
import cn.com.elradex.character_test.bean.AnswerSelectedBean
import cn.com.elradex.member.bean.CharacterTestResult
import cn.com.elradex.member.bean.Member
import com.app.base.common.text.toSp
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import app.view.click.DebouncedClickListener
import app.image2.ImageLoader
import app.util7.ScreenUtils as ScreenMetrics
import app.util.StringUtils
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.session.AuthSession as AppSession
class CharacterInfoDialog : BaseDialogFragment() {

    /**
     * Result being displayed. When it is null, both trait text blocks and the matching row are
     * hidden, updateMatchingView also hides the description area, and the title and avatar keep
     * their layout defaults.
     */
    var character: CharacterTestResult? = null

    /**
     * True when the result belongs to the viewer. It picks "你" or "TA" in the title, the self or
     * other string resources for the section titles, and the button label.
     */
    var isMySelf: Boolean = false

    /**
     * Set between onCreateView and onDestroyView; every updater returns or skips its work when it
     * is null.
     */
    private var binding: CharacterInfoDialogBinding? = null
    /**
     * The logged-in member read from the session in onCreateView. Only its own character text is
     * consulted, to tell whether the viewer has taken the test.
     */
    private var member: Member? = null

    fun initListener() {
        val view = binding ?: return

        // dismissAllowingStateLoss does not throw if the click arrives after the fragment's state
        // has been saved.
        view.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        view.enterButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Dismisses first, then opens the test fragment with a fresh AnswerSelectedBean.
                dismissAllowingStateLoss()
                AnalyticsUtil.jump(CharacterTestFragment.create(AnswerSelectedBean()))
            }
        })
    }

    /**
     * updateTraitView runs before updateMatchingView, so the matching step has the final say on
     * characterInfoDescFl whenever it sets it.
     */
    fun initView() {
        updateTitleAndIcon()
        updateTraitView()
        updateMatchingView()
        updateEnterButton()
        initListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing binding is reused; because onDestroyView clears it, a recreated view gets a
        // fresh inflation.
        if (binding == null) {
            binding = CharacterInfoDialogBinding.inflate(inflater, container, false)
        }
        // This runs before onViewCreated, so any values it assigns to character and isMySelf are
        // in place when initView reads them.
        Router.inject(this)
        member = AppSession.getInstance().get(Member::class.java)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the dialog from holding on to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogWidth()
        initView()
    }

    fun updateEnterButton() {
        // The button is reset to visible first, so every call starts from the same state before
        // the hide check.
        binding?.enterButton?.isVisible = true

        // 对方来看时，自己已填写过性格测试则隐藏按钮
        val isPersonEmpty = member?.character?.text.isNullOrEmpty().not()
        if (!isMySelf && isPersonEmpty) {
            binding?.enterButton?.isVisible = false
        }

        // 修改按钮文案
        binding?.enterButton?.text = when {
            isMySelf && isPersonEmpty.not() -> {
                binding?.enterButton?.context?.getString(R.string.character_info_enter_button3)
            }
            isMySelf -> {
                binding?.enterButton?.context?.getString(R.string.character_info_enter_button2)
            }
            else -> {
                binding?.enterButton?.context?.getString(R.string.character_info_enter_button)
            }
        }
    }

    fun updateMatchingView() {
        val view = binding ?: return
        val matchedList = character?.matched
        if (matchedList.isNullOrEmpty()) {
            view.characterInfoMatchingCl.characterInfoMatchingLayout.isVisible = false
            // 如果连text也空了，就要隐藏描述区域了
            if (character?.text.isNullOrEmpty()) {
                view.characterInfoDescFl.isVisible = false
            }
            return
        }
        // Exactly one match fills only the first item. A list of two or more goes to the else
        // branch and uses only entries 0 and 1.
        if (matchedList?.size == 1) {
            val matchValue = matchedList[0]
            // 展示logo
            if (!StringUtils.isEmpty(matchValue.icon)) {
                ImageLoader.load(
                    view.characterInfoMatchingCl.firstItem.iconView,
                    matchValue.icon,
                    placeHolder = -1,
                    circle = true,
                )
            }

            // 展示title
            view.characterInfoMatchingCl.firstItem.characterInfoItemName.text = matchValue.type?.value

            // 保持第一个显示状态
            view.characterInfoMatchingCl.firstItem.characterInfoItemLayout.isVisible = true
            // 第二个隐藏状态
            view.characterInfoMatchingCl.secondItem.characterInfoItemLayout.isInvisible = true
        } else {
            // 展示logo
            val firstMatchValue = matchedList?.get(0)
            if (!StringUtils.isEmpty(firstMatchValue?.icon)) {
                ImageLoader.load(
                    view.characterInfoMatchingCl.firstItem.iconView,
                    firstMatchValue?.icon,
                    placeHolder = -1,
                    circle = true,
                )
            }

            // 展示title
            // 这里的string是靠“的”这个字，确定切割
            val title = firstMatchValue?.type?.value?.run {
                // Keeps the text between the first and any second "的", so "A的B" becomes "B", while
                // a value without it is kept whole.
                if (contains("的")) {
                    split("的")[1]
                } else {
                    this
                }
            }
            view.characterInfoMatchingCl.firstItem.characterInfoItemName.text = title

            // 展示logo
            val secondMatchValue = matchedList?.get(1)
            if (!StringUtils.isEmpty(secondMatchValue?.icon)) {
                ImageLoader.load(
                    view.characterInfoMatchingCl.secondItem.iconView,
                    secondMatchValue?.icon,
                    placeHolder = -1,
                    circle = true,
                )
            }
            // 展示title
            // 这里的string是靠“的”这个字，确定切割
            val title2 = secondMatchValue?.type?.value?.run {
                if (contains("的")) {
                    split("的")[1]
                } else {
                    this
                }
            }
            view.characterInfoMatchingCl.secondItem.characterInfoItemName.text = title2

            view.characterInfoMatchingCl.firstItem.characterInfoItemLayout.isVisible = true
            view.characterInfoMatchingCl.secondItem.characterInfoItemLayout.isVisible = true
        }
        // Reached after either branch: with at least one match, the row and the description area
        // are shown regardless of trait text.
        view.characterInfoMatchingCl.characterInfoMatchingLayout.isVisible = true

        view.characterInfoDescFl.isVisible = true
    }

    fun updateTraitView() {
        // The title is resolved before the binding check; a null context yields a null title.
        val traitTitle = if (isMySelf) {
            context?.getString(R.string.character_info_trait_title_self_side)
        } else {
            context?.getString(R.string.character_info_trait_title_other_side)
        }

        val view = binding ?: return
        val textArray = character?.text

        // Null or empty text hides both text blocks but leaves characterInfoDescFl for
        // updateMatchingView to decide.
        val isTextIllegal = textArray.isNullOrEmpty()
        if (isTextIllegal) {
            view.characterInfoTraitCl.characterInfoTextLayout.isVisible = false
            view.characterInfoLoveCl.characterInfoTextLayout.isVisible = false
            return
        }
        // One entry fills only the trait block and hides the love block. Two or more entries fill
        // trait from index 0 and love from index 1, and any further entries are ignored.
        if (textArray?.size == 1) {
            view.characterInfoTraitCl.characterInfoTextTitle.text = traitTitle
            view.characterInfoTraitCl.characterInfoTextDesc.text = textArray?.get(0)
            view.characterInfoTraitCl.characterInfoTextLayout.isVisible = true

            view.characterInfoLoveCl.characterInfoTextLayout.isVisible = false
            view.characterInfoDescFl.isVisible = true
            return
        }
        view.characterInfoTraitCl.characterInfoTextTitle.text = traitTitle
        view.characterInfoTraitCl.characterInfoTextDesc.text = textArray?.get(0)

        // 展示爱情模式
        val statusTitle = if (isMySelf) {
            context?.getString(R.string.character_info_real_yourself)
        } else {
            context?.getString(R.string.character_info_real_other)
        }
        view.characterInfoLoveCl.characterInfoTextTitle.text = statusTitle
        view.characterInfoLoveCl.characterInfoTextDesc.text = textArray?.get(1)

        view.characterInfoTraitCl.characterInfoTextLayout.isVisible = true
        view.characterInfoLoveCl.characterInfoTextLayout.isVisible = true

        view.characterInfoDescFl.isVisible = true
    }

    fun setDialogWidth() {
        // Takes 80 percent of the screen width, truncated; for example, 1080 px gives 864. The
        // safe calls skip the assignment when the root has no layout params.
        val width = ScreenMetrics.widthPx * 0.8
        binding?.root?.layoutParams?.width = width.toInt()
    }

    fun updateTitleAndIcon() {
        val view = binding ?: return

        // With an empty name the title keeps its layout text.
        if (!StringUtils.isEmpty(character?.name)) {
            view.characterInfoTitleTv.text =
                context?.getString(R.string.character_info_title_text, if (isMySelf) "你" else "TA", character?.name)
                    .toSp()
        }

        if (!StringUtils.isEmpty(character?.icon)) {
            ImageLoader.load(
                view.avatarView,
                character?.icon,
                placeHolder = -1,
                circle = true,
            )
        }
    }
}
