/*
 * Shows a centered dialog with the chorus total score, the song title and a list of scored
 * members, and lets the user send an applause gift to the other members. Members and song info are
 * passed to newInstance as Serializable arguments and read back in onCreate. Once the view exists,
 * initView builds the list adapter and calls updateSongScoreUI. updateData later replaces both
 * values and refreshes the same adapter and labels. Any dismissal runs the single callback
 * registered with setOnDismissListener.
 */
package com.fennevik.ktv.score

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import router.Router
import app.session.AuthSession
import com.fennevik.ktv.ApplauseGiftHelper
import com.fennevik.ktv.bean.KtvSongInfo
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import im.zego.goenjoy.databinding.TtDialogFragmentKtvScoreResultBinding
import im.zego.ktv.chorus.rtc.ZGKTVPlayerManager

/**
 * 合唱打分结果对话框
 */
class KtvScoreResultDialog : BaseDialogFragment() {
    companion object {
        const val KEY_MEMBERS = "KEY_MEMBERS"
        const val KEY_SONG_INFO = "KEY_SONG_INFO"
        const val TAG = "ReceiveRingDialog"

        /**
         * Packs both values into the fragment arguments so they come back with the fragment if it
         * is recreated; either may be null.
         */
        fun newInstance(
            scoreMembers: ArrayList<Member>?,
            songInfo: KtvSongInfo?,
        ): KtvScoreResultDialog {
            val result = KtvScoreResultDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_MEMBERS, scoreMembers)
            bundle.putSerializable(KEY_SONG_INFO, songInfo)
            result.arguments = bundle
            return result
        }
    }

    private var dismissListener: (() -> Unit)? = null
    private var mBinding: TtDialogFragmentKtvScoreResultBinding? = null
    private var scoreMembers: ArrayList<Member>? = null
    private var adapter: KtvScoreAdapter? = null
    private var songInfo: KtvSongInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)

        // Safe casts leave the fields null when an argument is missing or has another type; the
        // list element type is not checked.
        scoreMembers = arguments?.get(KEY_MEMBERS) as? ArrayList<Member>
        songInfo = arguments?.get(KEY_SONG_INFO) as? KtvSongInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an existing binding instead of inflating again when the view is recreated.
        if (mBinding == null) {
            mBinding = TtDialogFragmentKtvScoreResultBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only one callback is held; a later setOnDismissListener call replaces the earlier one.
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Kept in a field so updateData can push a new member list into this same adapter.
            adapter = KtvScoreAdapter().also { adapter ->
                adapter.setData((scoreMembers))
                recyclerView.adapter = adapter
            }
        }

        updateSongScoreUI()
    }

    /**
     * May run before the view exists: the fields are still stored while adapter and binding are
     * null, so initView shows the new values later.
     */
    fun updateData(scoreMembers: ArrayList<Member>?, songInfo: KtvSongInfo?) {
        this.scoreMembers = scoreMembers
        this.songInfo = songInfo
        adapter?.setData(scoreMembers)
        updateSongScoreUI()
    }

    @SuppressLint("SetTextI18n")
    private fun updateSongScoreUI() {
        mBinding?.run {
            // Shows an empty label when there is no song info or no total score.
            tvTotalScore.text = songInfo?.total_score?.toString() ?: ""
            songInfo?.id?.let {
                val songObj = ZGKTVPlayerManager.getInstance().getSong(it)
                // Looks the title up by song id in the player manager, giving "name-singer"; a
                // song it does not find yields just "-".
                tvSongName.text = (songObj?.songName ?: "") + "-" + (songObj?.singerName ?: "")
            } ?: kotlin.run {
                tvSongName.text = ""
            }

            // Handlers are installed again on every refresh and read scoreMembers at click time.
            ivApplaud.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val to = arrayListOf<String>()
                    // Recipients are all scored members except the signed-in user; members with a
                    // null id are skipped.
                    scoreMembers?.forEach {
                        if (it.id != AuthSession.getUserId()) {
                            it.id?.let { id -> to.add(id) }
                        }
                    }
                    ApplauseGiftHelper.sendApplauseGift(to)
                    // Dismissing with state loss allowed avoids an exception if the click lands
                    // after the host has saved its state.
                    dismissAllowingStateLoss()
                }
            })

            ivBgTop.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    fun setOnDismissListener(cb: () -> Unit) {
        dismissListener = cb
    }
}
