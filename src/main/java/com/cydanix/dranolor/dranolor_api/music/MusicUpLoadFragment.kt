/*
 * Lets the user upload an audio file, either picked through the system document picker or tapped
 * in a list of songs loaded from the device. onCreateView inflates the binding once, wires the
 * listeners, loads songs on a background thread and then builds the list on the main thread. A
 * picked file comes back through onActivityResult, which reads its metadata and sends a multipart
 * uploadSingle request. A tapped song sends the same request built from the Song's fields. Both
 * paths show the loading view first, and the nested callback classes hide it again once the
 * request ends.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Call
import com.cydanix.dranolor.dranolor_api.databinding.FragmentUploadMusicBinding
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicUploadAdapter
import com.cydanix.dranolor.dranolor_api.utils.Song
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.dranolor.mic.MediaFileUtils
import app.dranolor.mic.SongLoader
import app.api.room.MusicApi
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.common.request.ResponseCallbacks
import app.common.request.request
import router.Router
import app.task3.Threads
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MusicUpLoadFragment : BaseImmersiveFragment() {

    /**
     * Inflated only on the first onCreateView and reused afterwards. Every access is null-safe, so
     * calls made before inflation do nothing.
     */
    private var mBinding: FragmentUploadMusicBinding? = null
    /**
     * Written by the background thread in onCreateView and read by initSongs on the main thread.
     * It stays null if the context was gone when loading ran.
     */
    private var songs: List<Song>? = null
    /**
     * Sent as the category part of every upload from either path. A null value is sent as an empty
     * string.
     */
    private var categoryId: String? = null

    fun getCategoryId(): String? {
        return categoryId
    }

    fun setCategoryId(categoryId: String?) {
        this.categoryId = categoryId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2001 is the request code of the audio picker opened in initListeners
        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data
                // Turns the picker's content uri into a file path. When it yields null, nothing is
                // uploaded and the loading view is never shown.
                val absPath = MediaFileUtils.getInstance(context).resolvePath(uri)
                if (absPath != null) {
                    // Released in the finally block on every path out of the try, including the
                    // early return when the file is missing.
                    val mmr = MediaMetadataRetriever()
                    try {
                        mmr.setDataSource(absPath)
                        var title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                        val album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
                        val mimeType =
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                        val artist =
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                        val duration =
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        val bitrate =
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                        val date = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
                        val file = File(absPath)
                        // Returns before the loading view is shown, so no spinner is left running.
                        // The finally block still releases the retriever.
                        if (!file.exists()) {
                            return
                        }
                        // Shown before the request is built. It is hidden either by one of the
                        // upload callbacks or by the catch block.
                        mBinding?.loadingView?.show()

                        // The file is sent as the part named "audio" under its own file name. The
                        // text fields follow as separate plain-text parts.
                        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        val body: MultipartBody.Part =
                            MultipartBody.Part.createFormData("audio", file.name, requestBody)
                        val categoryIdRB = (categoryId.orEmpty()).toRequestBody("text/plain".toMediaTypeOrNull())
                        // Falls back to the album when the file has no title
                        val nameRB2 =
                            (title ?: album ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
                        val singerRB = (artist ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
                        val mimeTypeRB = (mimeType ?: "").toRequestBody("text/plain".toMediaTypeOrNull())

                        val api = RetrofitProvider.getInstanceForClass(
                            MusicApi::class.java)
                        // Only the file, category, name and artist are sent. The request block
                        // attaches the three handlers from ActivityUploadRequestConfig.
                        api.uploadSingle(body, categoryIdRB, nameRB2, singerRB).request {
                            ActivityUploadRequestConfig(this@MusicUpLoadFragment)(this)
                        }
                    }catch (e: Exception){
                        mBinding?.loadingView?.hide()
                        e.printStackTrace()
                    } finally {
                        mmr.release()
                    }
                }
            }
        }
    }

    private fun initView() {
        // Keeps the spinner visible while songs load in the background. initSongs hides it again.
        mBinding?.loadingView?.show()
    }

    private fun initListeners() {
        mBinding?.imageView?.setOnClickListener {
            NavigatorHolder.popBack()
        }

        mBinding?.textView?.setOnClickListener {
            // Limits the picker to openable audio documents. The choice comes back to
            // onActivityResult under request code 2001.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "audio/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            startActivityForResult(intent, 2001)
        }
    }

    private fun initSongs() {
        mBinding?.loadingView?.hide()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter is null when the fragment has no context. In that case the list stays empty
        // and no click listener is set.
        val musicAdapter = context?.let { PublicLiveMusicUploadAdapter(it, songs) }
        mBinding?.recyclerView?.adapter = musicAdapter
        // A tap uploads that song, treating song.url as a local file path. A null name or singer
        // is sent as an empty string.
        musicAdapter?.setOnItemClickListener {adapter, song, position ->
            if (song != null) {
                mBinding?.loadingView?.show()
                // There is no existence check on this path, unlike the picker path.
                val file = File(song.url)
                val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val body: MultipartBody.Part =
                    MultipartBody.Part.createFormData("audio", file.name, requestBody)
                RetrofitProvider.getInstanceForClass(
                    MusicApi::class.java).uploadSingle(
                    body,
                    (categoryId.orEmpty()).toRequestBody("text/plain".toMediaTypeOrNull()),
                    (song.name ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
                    (song.singer ?: "").toRequestBody("text/plain".toMediaTypeOrNull()),
                ).request {
                    SongUploadRequestConfig(this@MusicUpLoadFragment)(this)
                }
            }
        }
    }

    // Each upload callback hides the loading view once the request has finished
    private class ActivityUploadSuccessCallback(private val fragment: MusicUpLoadFragment) {
        /**
         * Fired on a successful response. The response body is ignored.
         */
        operator fun invoke(call: Call<ResponseBaseBean<Any>>, responseBody: Any?) {
            fragment.mBinding?.loadingView?.hide()
        }
    }

    /**
     * Receives the ApiResult of an error response and only hides the loading view. Nothing about
     * the error is shown to the user.
     */
    private class ActivityUploadResultCallback(private val fragment: MusicUpLoadFragment) {
        operator fun invoke(
            call: Call<ResponseBaseBean<Any>>,
            result: ApiResult?,
        ) {
            fragment.mBinding?.loadingView?.hide()
        }
    }

    private class ActivityUploadErrorCallback(private val fragment: MusicUpLoadFragment) {
        /**
         * Fired when the call itself fails, for example on a network error. The throwable is
         * dropped.
         */
        operator fun invoke(call: Call<ResponseBaseBean<Any>>, throwable: Throwable) {
            fragment.mBinding?.loadingView?.hide()
        }
    }

    /**
     * Registers one handler for each outcome: success, error response and failure. Every outcome
     * ends the loading state, so the spinner cannot stay up after the request finishes.
     */
    private class ActivityUploadRequestConfig(private val fragment: MusicUpLoadFragment) {
        operator fun invoke(source: ResponseCallbacks<Any>) {
            source.onSuccess(ActivityUploadSuccessCallback(fragment)::invoke)
            source.onError(ActivityUploadResultCallback(fragment)::invoke)
            source.onFailure(ActivityUploadErrorCallback(fragment)::invoke)
        }
    }

    private class SongUploadSuccessCallback(private val fragment: MusicUpLoadFragment) {
        operator fun invoke(call: Call<ResponseBaseBean<Any>>, responseBody: Any?) {
            fragment.mBinding?.loadingView?.hide()
        }
    }

    private class SongUploadResultCallback(private val fragment: MusicUpLoadFragment) {
        operator fun invoke(
            call: Call<ResponseBaseBean<Any>>,
            result: ApiResult?,
        ) {
            fragment.mBinding?.loadingView?.hide()
        }
    }

    private class SongUploadErrorCallback(private val fragment: MusicUpLoadFragment) {
        operator fun invoke(call: Call<ResponseBaseBean<Any>>, throwable: Throwable) {
            fragment.mBinding?.loadingView?.hide()
        }
    }

    /**
     * Does the same as ActivityUploadRequestConfig, but for uploads started from the song list.
     */
    private class SongUploadRequestConfig(private val fragment: MusicUpLoadFragment) {
        operator fun invoke(source: ResponseCallbacks<Any>) {
            source.onSuccess(SongUploadSuccessCallback(fragment)::invoke)
            source.onError(SongUploadResultCallback(fragment)::invoke)
            source.onFailure(SongUploadErrorCallback(fragment)::invoke)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every onCreateView, before the binding check.
        Router.inject(this)

        // Later calls return the existing root without reloading songs or re-adding listeners.
        if (mBinding == null) {
            mBinding = FragmentUploadMusicBinding.inflate(inflater, container, false)
            initView()
            initListeners()
            // Songs are loaded off the main thread, the list is built back on it
            Threads.runInBackground {
                // Loading runs only if a context is still attached at that moment.
                context?.let { songs = SongLoader.loadSongs(it) }
                // Posted back to the main thread because initSongs touches views. It runs even
                // when loading was skipped, in which case songs is still null.
                Threads.runOnMainDelayed { initSongs() }
            }
        }

        return mBinding?.root
    }
}
