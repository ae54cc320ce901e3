/*
 * Shows the entry screen of a character test. The first time the view is created, it starts
 * looping background music and wires an enter button that opens CharacterTestFragment. The binding
 * is cached across view recreation, so returning from the back stack reuses the same view and does
 * not start the music again. onPause and onResume pause and resume the music through the
 * musicPaused flag. Back presses are forwarded to the presenter's onAction.
 */
package cn.com.elradex.character_api

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.character_api.databinding.CharacterEnterFragmentBinding
import cn.com.elradex.character_test.CharacterTestFragment
import cn.com.elradex.character_test.bean.AnswerSelectedBean
import com.daltavia.core.uikit.containers.BaseFragment
import app.base.common.character.presenter.CharacterPresenter
import core.app.common.base.navigation.AnalyticsUtil
import lib.core.module.common.media.MusicPlayer
import app.view.click.DebouncedClickListener
class CharacterEnterFragment : BaseFragment() {
    /**
     * True only after this fragment's own onPause, so resume acts only on music this fragment
     * paused.
     */
    private var musicPaused: Boolean = false
    private var presenter: CharacterPresenter? = null
    /**
     * Deliberately not cleared when the view is destroyed; keeping it makes inflation and initView
     * run once per fragment instance.
     */
    var binding: CharacterEnterFragmentBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On later calls the cached root is returned, so initView, and with it MusicPlayer.play,
        // is not repeated.
        if (binding == null) {
            binding = CharacterEnterFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        this.pauseMusic()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, not once, so the white status bar is restored each time the
        // screen returns.
        setStatusColor(Color.parseColor("#FFFFFF"))
        this.resumeMusic()
    }


    fun initView() {
        MusicPlayer.play(getSafeContext(), "character_enter_music.mp3", true, true)
        initListener()
    }

    protected fun initListener() {
        binding?.enterButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                AnalyticsUtil.clear()
                // AnalyticsUtil.clear runs before open, and the new test gets a fresh
                // AnswerSelectedBean.
                AnalyticsUtil.open(CharacterTestFragment.create(AnswerSelectedBean(), presenter))
            }
        })

        // Back handling is delegated to the presenter's onAction.
        setOnBackListener {
            presenter?.onAction()
        }
    }

    private fun pauseMusic() {
        MusicPlayer.pause()
        musicPaused = true
    }

    private fun resumeMusic() {
        if (musicPaused) {
            MusicPlayer.resume()
        }
        // Trace: on the first onResume the flag is false, so resume is skipped. After onPause it
        // is true, so resume plays and the flag resets to false.
        musicPaused = false
    }
}
