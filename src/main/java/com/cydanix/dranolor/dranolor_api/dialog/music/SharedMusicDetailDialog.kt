/*
 * Shows a bottom sheet listing the songs of one category, described by a SongListInfo. The info
 * travels through the fragment arguments and is read back in onCreate. It then supplies both the
 * title text and the category id for the network request. The view is built once, and the
 * request's success callback installs a vertical layout manager and the list adapter. onStart
 * resizes and expands the sheet once the dialog exists, and the dismiss listener sets the behavior
 * back to collapsed.
 */
package com.cydanix.dranolor.dranolor_api.dialog.music

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cydanix.dranolor.dranolor_api.LiveIds
import com.cydanix.dranolor.dranolor_api.LiveStyles
import com.cydanix.dranolor.dranolor_api.bean.music.SongListInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogSharedMusicBinding
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveSharedMusicDetailListAdapter
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.api.room.MusicApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.util7.AppUtils
import app.util7.dp2px

class SharedMusicDetailDialog : BaseBottomDialogFragment() {

    private var mBinding: PublicLiveDialogSharedMusicBinding? = null

    private var mSongMenuInfo: SongListInfo? = null

    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    companion object {
        const val BUNDLE_KEY_SONG_MENU_INFO = "bundle_key_song_menu_info"

        /**
         * Packs info into the arguments so it is restored if the fragment is re-created; a null
         * info leads to an empty title and an empty category id.
         */
        fun newInstance(info: SongListInfo?): SharedMusicDetailDialog {
            return SharedMusicDetailDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_SONG_MENU_INFO, info)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val menuInfo = arguments?.getSerializable(BUNDLE_KEY_SONG_MENU_INFO)
        // The type check turns a missing or differently typed argument into null instead of a cast
        // failure.
        mSongMenuInfo = if (menuInfo is SongListInfo) menuInfo else null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = context?.let { BottomSheetDialog(it, LiveStyles.bottomSheetDialog) }
        dialog?.setCanceledOnTouchOutside(true)
        // Kept so that onStart and the dismiss listener can change the sheet state later.
        mBehavior = dialog?.behavior
        dialog?.setOnDismissListener {
            mBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        // Throws if the fragment has no context when the dialog is created.
        return dialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating only while mBinding is null means the title and the request run once per
        // binding, and later calls reuse the same root.
        if (mBinding == null) {
            mBinding = PublicLiveDialogSharedMusicBinding.inflate(inflater, container, false)
            initTitle()
            getSongList()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: BottomSheetDialog? = dialog as? BottomSheetDialog
        val bottomSheet: FrameLayout? = dialog?.window?.findViewById<View>(LiveIds.bottomSheet) as FrameLayout?
        // Transparent sheet with a fixed height, opened expanded
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            // This cast requires the sheet's parent to be a CoordinatorLayout, or it throws
            // ClassCastException.
            val coordinatorLayoutParams: CoordinatorLayout.LayoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            coordinatorLayoutParams.height = 428.dp2px()
            bottomSheet.layoutParams = coordinatorLayoutParams
            // With the collapsed state skipped, dragging the sheet down hides it instead of
            // stopping halfway.
            mBehavior?.setSkipCollapsed(true)
            mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun getSongList() {
        // orEmpty sends an empty id when no info or category was given.
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(MusicApi::class.java).categorySongs(mSongMenuInfo?.category_id.orEmpty())) {
            onSuccess { call, response ->
                val context = getContext()
                // Returns early if the context is gone, because the response can arrive after the
                // dialog has closed.
                if (!AppUtils.isContextAlive(context)) return@onSuccess
                getContext()?.let {
                    mBinding?.recyclerView?.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                    mBinding?.recyclerView?.adapter = PublicLiveSharedMusicDetailListAdapter(it, response?.list)
                }
            }
            // Errors and failures are ignored, so the list stays empty.
            onError { call, result ->

            }
            onFailure { call, throwable ->

            }
        }
    }

    private fun initTitle() {
        mBinding?.textView?.text = mSongMenuInfo?.name ?: ""
    }
}
