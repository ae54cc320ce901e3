/*
 * Shows a fixed dialog, sized to 80 percent of the screen width, whose one wired control is an
 * enter button. That button closes the dialog and opens the character test with an empty
 * AnswerSelectedBean. The binding is inflated in onCreateView, used in onViewCreated for sizing
 * and the listener, and cleared in onDestroyView.
 */
package cn.com.elradex.character_api.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.character_api.databinding.CharacterNoDialogBinding
import cn.com.elradex.character_test.CharacterTestFragment
import cn.com.elradex.character_test.bean.AnswerSelectedBean
import core.app.common.base.navigation.AnalyticsUtil
import app.view.click.DebouncedClickListener
import app.util7.ScreenUtils as ScreenMetrics
import com.daltavia.core.uikit.containers.BaseDialogFragment

class NoCharacterDialog : BaseDialogFragment() {

    private var binding: CharacterNoDialogBinding? = null

    fun initListener() {
        val view = binding ?: return

        view.enterButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Dismissing before the jump means the dialog does not stay above the test screen.
                dismissAllowingStateLoss()
                AnalyticsUtil.jump(CharacterTestFragment.create(AnswerSelectedBean()))
            }
        })
    }

    fun initView() {
        initListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            // An existing binding is reused; a recreated view inflates again because onDestroyView
            // nulls it.
            binding = CharacterNoDialogBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogWidth()
        initView()
    }

    fun setDialogWidth() {
        // Same rule as the info dialog: 80 percent of the screen width, truncated; the assignment
        // is skipped when the root has no layout params.
        val width = ScreenMetrics.widthPx * 0.8
        binding?.root?.layoutParams?.width = width.toInt()
    }
}
