/*
 * Shows a RecyclerView list of karaoke songs and runs a two-step select flow for each row. A first
 * selectSong request with type 1 returns download links. downloadSongFiles then fetches the files
 * while the row text shows progress. Once the audio and lyric files finish, a second request with
 * type 2 confirms the choice and tells the dialog listener. The row's view tag marks it as in
 * progress, and setSingSongLayout writes text only while that tag equals KtvConfig.selectingTag().
 * The constructor's downloadIngSongList is shared with the caller, and setSceneInfo must supply a
 * non-empty scene id before any request is sent.
 */
package cn.com.elradex.live.businiss.ktv.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.ktv.KTVSongDialogFragment
import cn.com.elradex.live.businiss.ktv.bean.KtvSong

import shared.core.common.kit.util.FileDownloadManager.DownloadTask

import android.widget.RelativeLayout

import com.fennevik.ktv.KtvConfig
import app.live.core.room.module.ktv.api.KtvSongService

import app.common2.NetworkUtils
import app.log6.LogUtil
import app.tracking3.AnalyticsRegistry
import app.tracking3.TrackEvent
import app.tracking3.AnalyticsTrackerHolder
import app.common.request.ApiErrorHandler
import shared.core.common.kit.util.FileDownloadManager
import app.util.StringUtils
import app.common3.ToastUtils
import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * downloadIngSongList is stored by reference, so the ids this adapter adds and removes are seen by
 * whoever passed the list in. Its contains checks keep a song from being downloaded twice at once.
 */
class SongRecommendListAdapter(val context: Context, val downloadIngSongList: ArrayList<String>) : RecyclerView.Adapter<SongRecommendListAdapter.MyViewHolder>() {
    private var songList: ArrayList<KtvSong> = arrayListOf()
    private var songDialogListener: KTVSongDialogFragment.ListListener? = null
    /**
     * A null or empty scene id makes selectSong return without sending any request.
     */
    private var sceneId: String? = ""
    /**
     * Compared with KtvConfig.singTag() on every bind and click; any other value hides the sing
     * controls and blocks the sing click.
     */
    private var currentTag: String? = ""
    /**
     * The substring that setHighlightText colours in singer and song names; an empty key turns
     * highlighting off.
     */
    private var highlightKey: String? = ""
    /**
     * Handler() with no looper argument binds to the looper of the thread that constructs the
     * adapter. Download and network callbacks post row updates and the type 2 request through it.
     */
    private val handler: Handler? = Handler()
    private val ktvRepository = KtvSongService.getInstance(KtvConfig.serviceConfig())

    override fun getItemCount(): Int {
        return songList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val song = LayoutInflater.from(context).inflate(R.layout.ktv_song_item, parent, false)
        return MyViewHolder(song)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val song = songList[position]
        // The sing click goes on only in sing mode, with the row reading "k歌" and text_music
        // reading "听歌". Any other text, such as a percent or "已点", makes the tap do nothing.
        holder.view.findViewById<TextView>(R.id.text_sing).setOnClickListener {
            if (currentTag != KtvConfig.singTag()) {
                return@setOnClickListener
            }

            if (holder.view.findViewById<TextView>(R.id.text_sing).text.toString() != "k歌") {
                return@setOnClickListener
            }

            if (holder.view.findViewById<TextView>(R.id.text_music).text.toString() != "听歌") {
                return@setOnClickListener
            }

            LogUtil.d(TAG, "downloadIngSongList:: downloadIngSongList.size = ${downloadIngSongList.size}")
            // A song already in downloadIngSongList only gets "已点" written. Otherwise the row is
            // tagged as selecting before the type 1 request, because setSingSongLayout writes
            // progress only to rows carrying that tag.
            if (downloadIngSongList.contains(songList[position].id)) {
                holder.view.findViewById<TextView>(R.id.text_sing).text = "已点"
            } else {
                holder.view.tag = KtvConfig.selectingTag()
                selectSong(songList[position], position, 1, holder)
            }
            // The tracking event is sent for every tap that passes the three checks above, whether
            // or not a request starts.
            val tracker = AnalyticsRegistry.getModule(AnalyticsTrackerHolder::class.java)
            tracker?.track(TrackEvent("K歌").put("desc", song.name))
        }
        // Outside sing mode a tap on the row only shows a notice toast; in sing mode this listener
        // does nothing.
        holder.view.findViewById<View>(R.id.root)?.setOnClickListener {
            if (currentTag != KtvConfig.singTag()) {
                ToastUtils.show(context?.getString(R.string.ktv_not_choose_music_notice))
            }
        }
        setHighlightText(holder.view.findViewById<TextView>(R.id.text_song_singer), song.author)
        holder.view.findViewById<TextView>(R.id.text_song_singer).setTextColor(ContextCompat.getColor(context, R.color.live_group_ktv_song_singer))
        setHighlightText(holder.view.findViewById<TextView>(R.id.text_song_name), song.name)
        // rl_sing and text_sing are both shown only when currentTag equals KtvConfig.singTag().
        holder.view.findViewById<View>(R.id.rl_sing).visibility = if (currentTag == KtvConfig.singTag()) View.VISIBLE else View.GONE
        // The button text is reset from the song's status and the row tag from whether the song
        // is downloading on every bind, so a recycled row does not keep progress text from
        // another song.
        holder.view.tag = if (downloadIngSongList.contains(song.id)) KtvConfig.selectingTag() else null
        // Status SELECTED shows "已点" and any other status shows "k歌", which is the only text the
        // sing click accepts.
        if (song.status == KtvSong.Status.SELECTED.value) {
            holder.view.findViewById<TextView>(R.id.text_sing).text = "已点"
        } else {
            holder.view.findViewById<TextView>(R.id.text_sing).text = "k歌"
        }
        holder.view.findViewById<TextView>(R.id.text_sing)?.visibility = if (currentTag != KtvConfig.singTag()) View.GONE else View.VISIBLE
    }

    private fun downloadSongFiles(song: KtvSong?, holder: MyViewHolder, position: Int) {
        if (StringUtils.isEmpty(song?.id)) {
            return
        }

        // These four lists are parallel, with one entry per file at the same index: url, name
        // constant, owning song id and type. All of them go to a single
        // FileDownloadManager.download call.
        val downloadUrls = ArrayList<String>()
        val downloadSongNames = ArrayList<String>()
        val downloadSongIds = ArrayList<String>()
        val downloadTypes = ArrayList<String>()

        song!!
        // Each Exist flag records whether the song has that tracked file; onCompleted uses the
        // flags to treat a missing file as already finished.
        var musicExist = false
        if (!StringUtils.isEmpty(song.music)) {
            downloadUrls.add(song.music!!)
            downloadSongNames.add(FileDownloadManager.MUSIC)
            downloadSongIds.add(song.id!!)
            downloadTypes.add(FileDownloadManager.musicType())
            musicExist = true
        }

        var voiceMusicExist = false
        if (!StringUtils.isEmpty(song.voice_music)) {
            downloadUrls.add(song.voice_music!!)
            downloadSongNames.add(FileDownloadManager.VOICE_MUSIC)
            downloadSongIds.add(song.id!!)
            downloadTypes.add(FileDownloadManager.musicType())
            voiceMusicExist = true
        }

        var lyricExist = false
        if (!StringUtils.isEmpty(song.lyric)) {
            downloadUrls.add(song.lyric!!)
            downloadSongNames.add(FileDownloadManager.LYRIC)
            downloadSongIds.add(song.id!!)
            downloadTypes.add(FileDownloadManager.lyricType())
            lyricExist = true
        }

        var wordLyricExist = false
        if (!StringUtils.isEmpty(song.word_lyric)) {
            downloadUrls.add(song.word_lyric!!)
            downloadSongNames.add(FileDownloadManager.WORD_LYRIC)
            downloadSongIds.add(song.id!!)
            downloadTypes.add(FileDownloadManager.wordLyricType())
            wordLyricExist = true
        }

        // Video and background are queued with an empty id. The callbacks never match their urls,
        // so they add nothing to progress or completion.
        if (!StringUtils.isEmpty(song.video)) {
            downloadUrls.add(song.video!!)
            downloadSongNames.add(FileDownloadManager.VIDEO)
            downloadSongIds.add("")
            downloadTypes.add(FileDownloadManager.videoType())
        }

        if (!StringUtils.isEmpty(song.background)) {
            downloadUrls.add(song.background!!)
            downloadSongNames.add(FileDownloadManager.BACKGROUND)
            downloadSongIds.add("")
            downloadTypes.add(FileDownloadManager.backgroundType())
        }

        // These counters are captured and changed by the callback object below, so each
        // downloadSongFiles call keeps its own set for its one song.
        var musicDownloadFinish = false
        var voiceMusicDownloadFinish = false
        var lyricDownloadFinish = false
        var wordLyricDownloadFinish = false

        var musicLoadProgress = 0
        var musicTotalBytes = 0
        var voiceMusicLoadProgress = 0
        var voiceMusicTotalBytes = 0
        var lyricLoadProgress = 0
        var lyricTotalBytes = 0
        var wordLyricLoadProgress = 0
        var wordLyricTotalBytes = 0
        var progress = 0
        FileDownloadManager.download(downloadUrls, downloadSongNames, downloadSongIds, downloadTypes, false, object : FileDownloadManager.DownloadCallback {
            override fun onProgress(task: DownloadTask?, url: String?, sofar: Int, total: Int) {
                LogUtil.d(TAG,
                    "downloadFile :: DownloadCallback -> onProgress ::"
                            + "\nurl = $url"
                            + "\nmusic = " + song?.music
                            + "\nlyric = " + song?.lyric
                            + "\nvoiceMusic = " + song?.voice_music
                            + "\nwordLyric = " + song?.word_lyric)
                if (url == song?.music) {
                    musicLoadProgress = sofar
                    if (musicTotalBytes == 0) {
                        musicTotalBytes = total
                    }
                } else if (url == song?.voice_music) {
                    voiceMusicLoadProgress = sofar
                    if (voiceMusicTotalBytes == 0) {
                        voiceMusicTotalBytes = total
                    }
                } else if (url == song?.lyric) {
                    lyricLoadProgress = sofar
                    if (lyricTotalBytes == 0) {
                        lyricTotalBytes = total
                    }
                } else if (url == song?.word_lyric) {
                    wordLyricLoadProgress = sofar
                    if (wordLyricTotalBytes == 0) {
                        wordLyricTotalBytes = total
                    }
                }

                // The percent is the sum of bytes received over the sum of known totals. For
                // example, music at 600 of 1000 and lyric at 50 of 100 give round(650 / 1100 *
                // 100) = 59. Each total is taken from the first non-zero report for its url and
                // then kept. A value is shown only if it is above the last one shown and at most
                // 100, so the text never goes back. With all totals still zero the division gives
                // NaN, Math.round returns 0, and nothing is shown.
                if (progress < 100) {
                    val pro = Math.round((musicLoadProgress + voiceMusicLoadProgress + lyricLoadProgress + wordLyricLoadProgress) * 1.0f / (musicTotalBytes + voiceMusicTotalBytes + lyricTotalBytes + wordLyricTotalBytes) * 100)
                    if (pro in (progress + 1)..100) {
                        progress = pro
                        setSingSongLayout(holder, "$progress%")
                    }
                }

                LogUtil.d(TAG,
                    "downloadFile :: DownloadCallback -> onProgress ::"
                            + "\nmusicLoadProgress = $musicLoadProgress"
                            + ", voiceMusicLoadProgress = $voiceMusicLoadProgress"
                            + "\nlyricLoadProgress = $lyricLoadProgress"
                            + ", wordLyricLoadProgress = $wordLyricLoadProgress"
                            + "\nmusicTotalBytes = $musicTotalBytes"
                            + ", voiceMusicTotalBytes = $voiceMusicTotalBytes"
                            + "\nlyricTotalBytes = $lyricTotalBytes"
                            + ", wordLyricTotalBytes = $wordLyricTotalBytes"
                            + "\nprogress = $progress")
            }

            override fun onStart(task: DownloadTask?, url: String?, file: File?) {
                LogUtil.d(
                    TAG,
                    "downloadFile :: DownloadCallback -> onStart ::"
                )
                // Every file start sets the row text to "等待", including starts of video and
                // background, as long as the row is tagged as selecting.
                setSingSongLayout(holder, "等待")
            }

            override fun onCompleted(task: DownloadTask?, url: String?, file: File) {
                LogUtil.d(TAG,
                    "downloadFile :: DownloadCallback -> onCompleted ::"
                            + "\nurl = $url"
                            + "\nmusic = " + song?.music
                            + "\nvoiceMusic = " + song?.voice_music
                            + "\nlyric = " + song?.lyric
                            + "\nwordLyric = " + song?.word_lyric)
                LogUtil.d(TAG, "onCompleted :: tag = ${holder.view.tag}")
                // A file the song does not have counts as already downloaded
                var allowSelectSong = false
                // Each branch marks its own file done, fills its progress up to its total, then
                // checks the other three. Take a song with only music and lyric: if lyric finishes
                // first, voice_music and word_lyric count as done but music does not, so nothing
                // happens. When music finishes next, it sees the other three done and allows the
                // select.
                if (url == song.music) {
                    musicDownloadFinish = true
                    musicLoadProgress = musicTotalBytes
                    if (!voiceMusicExist) {
                        voiceMusicDownloadFinish = true
                    }

                    if (!lyricExist) {
                        lyricDownloadFinish = true
                    }

                    if (!wordLyricExist) {
                        wordLyricDownloadFinish = true
                    }

                    if (voiceMusicDownloadFinish && lyricDownloadFinish && wordLyricDownloadFinish) {
                        allowSelectSong = true
                    }
                } else if (url == song.voice_music) {
                    voiceMusicDownloadFinish = true
                    voiceMusicLoadProgress = voiceMusicTotalBytes
                    if (!musicExist) {
                        musicDownloadFinish = true
                    }

                    if (!lyricExist) {
                        lyricDownloadFinish = true
                    }

                    if (!wordLyricExist) {
                        wordLyricDownloadFinish = true
                    }

                    if (musicDownloadFinish && lyricDownloadFinish && wordLyricDownloadFinish) {
                        allowSelectSong = true
                    }
                } else if (url == song.lyric) {
                    lyricDownloadFinish = true
                    lyricLoadProgress = lyricTotalBytes

                    if (!musicExist) {
                        musicDownloadFinish = true
                    }

                    if (!voiceMusicExist) {
                        voiceMusicDownloadFinish = true
                    }

                    if (!wordLyricExist) {
                        wordLyricDownloadFinish = true
                    }

                    if (musicDownloadFinish && voiceMusicDownloadFinish && wordLyricDownloadFinish) {
                        allowSelectSong = true
                    }
                } else if (url == song.word_lyric) {
                    wordLyricDownloadFinish = true
                    wordLyricLoadProgress = wordLyricTotalBytes

                    if (!musicExist) {
                        musicDownloadFinish = true
                    }

                    if (!voiceMusicExist) {
                        voiceMusicDownloadFinish = true
                    }

                    if (!lyricExist) {
                        lyricDownloadFinish = true
                    }

                    if (musicDownloadFinish && voiceMusicDownloadFinish && lyricDownloadFinish) {
                        allowSelectSong = true
                    }
                }

                LogUtil.d(TAG,
                    "downloadFile :: DownloadCallback -> onCompleted ::"
                            + "musicDownloadFinish = $musicDownloadFinish"
                            + ", voiceMusicDownloadFinish = $voiceMusicDownloadFinish"
                            + ", lyricDownloadFinish = $lyricDownloadFinish"
                            + ", wordLyricDownloadFinish = $wordLyricDownloadFinish"
                            + ", allowSelectSong = $allowSelectSong")
                // On full completion the row shows "100%" and the type 2 request is posted to the
                // handler. The song id also leaves downloadIngSongList, so a later tap is no
                // longer cut short to "已点".
                if (allowSelectSong) {
                    progress = 100
                    setSingSongLayout(holder, "$progress%")
                    handler?.post(object : Runnable {
                        override fun run() {
                            selectSong(song, position, 2, holder)
                        }
                    })
                    if (downloadIngSongList.contains(song.id)) {
                        downloadIngSongList.remove(song.id)
                    }
                }
            }

            override fun onError(task: DownloadTask?, url: String?, soFarBytes: Int, error: Throwable?) {
                // Errors on video or background urls are ignored. A failure of any tracked file
                // puts "k歌" back, shows the failure toast and frees the id, while other files of
                // the same call may still be running.
                if (url == song?.music || url == song?.voice_music || url == song?.lyric || url == song?.word_lyric) {
                    setSingSongLayout(holder, "k歌")
                    ToastUtils.show("下载失败")
                    if (downloadIngSongList.contains(song?.id)) {
                        downloadIngSongList.remove(song?.id)
                    }
                }
            }

            override fun onPaused(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int) {
                // A pause of a tracked file is handled exactly like an error.
                if (url == song?.music || url == song?.voice_music || url == song?.lyric || url == song?.word_lyric) {
                    setSingSongLayout(holder, "k歌")
                    ToastUtils.show("下载失败")
                    if (downloadIngSongList.contains(song?.id)) {
                        downloadIngSongList.remove(song?.id)
                    }
                }
            }

        })
    }

    /**
     * Type 1 asks for the song with its download links and starts the download; type 2 confirms
     * once the files are done. The row tag is read when the request is built and sent if it is a
     * String, otherwise as null.
     */
    private fun selectSong(song: KtvSong?, position: Int, type: Int, holder: MyViewHolder) {
        val tag = holder.view.tag
        LogUtil.d(TAG, "selectSong ::tag = $tag  type = $type, position = $position\nsong = $song  sceneId = $sceneId")
        if (StringUtils.isEmpty(song?.id) || StringUtils.isEmpty(sceneId)) {
            return
        }

        ktvRepository?.selectSong(sceneId, tag as? String, song!!.id, type, KtvConfig.sourceId(), object : Callback<KtvSong> {
            override fun onResponse(call: Call<KtvSong>, response: Response<KtvSong>) {
                // A response that arrives while the network is reported unavailable is dropped
                // without touching the row.
                if (!NetworkUtils.isAvailable(context)) {
                    return
                }
                val ktvSong = response.body()
                if (response.isSuccessful) {
                    // A missing body or missing code counts as code 0, which takes the success
                    // path.
                    if ((ktvSong?.code ?: 0) == 0) {
                        when (type) {
                            1 -> {
                                // Type 1 needs at least one audio link (music or voice_music) and
                                // at least one lyric link (lyric or word_lyric); otherwise no
                                // download starts.
                                if ((StringUtils.isEmpty(ktvSong?.music) && StringUtils.isEmpty(ktvSong?.voice_music)) || (StringUtils.isEmpty(ktvSong?.lyric) && StringUtils.isEmpty(ktvSong?.word_lyric))) {
                                    ToastUtils.show("未获取到歌曲下载链接")
                                } else {
                                    if (!StringUtils.isEmpty(ktvSong?.id) && !downloadIngSongList.contains(ktvSong!!.id)) {
                                        downloadIngSongList.add(ktvSong.id!!)
                                    }
                                    // checkCache receives FileDownloadManager.ROOT_DIR and 400 ×
                                    // 1024 × 1024 = 419,430,400 bytes before the download begins.
                                    FileDownloadManager.checkCache(context, FileDownloadManager.ROOT_DIR, 400L * 1024L * 1024L)
                                    // The files come from the response body, not from the list
                                    // item, so the server reply decides which links are fetched.
                                    downloadSongFiles(ktvSong, holder, position)
                                }
                            }
                            2 -> {
                                // onSongSelected gets the tag through a string template, which
                                // yields the text "null" when the row has no tag.
                                setSingSongLayout(holder, "已点")
                                songDialogListener?.onSongSelected("${holder.view.tag}", 1)
                                ToastUtils.show(context.getString(R.string.live_group_select_song_success))
                            }
                        }
                    } else {
                        // Only type 2 failures reset the row to "k歌". A type 1 request is sent
                        // only while the row already reads "k歌", so no reset is needed there.
                        if (type == 2) {
                            setSingSongLayout(holder, "k歌")
                        }
                        if (!StringUtils.isEmpty(ktvSong?.error)) {
                            ToastUtils.show(ktvSong?.error)
                        }
                    }
                } else {
                    if (type == 2) {
                        setSingSongLayout(holder, "k歌")
                    }
                    ApiErrorHandler.handleResponseError(context, response)
                }
            }

            override fun onFailure(call: Call<KtvSong>, t: Throwable) {
                if (type == 2) {
                    setSingSongLayout(holder, "k歌")
                }
                ApiErrorHandler.handleFailure(context, t)
            }
        })
    }

    fun setSongDialogListener(songDialogListener: KTVSongDialogFragment.ListListener?) {
        this.songDialogListener = songDialogListener
    }

    /**
     * Both values are set together and no rebind is triggered, so rows already bound keep their
     * old visibility until they are bound again.
     */
    fun setSceneInfo(sceneId: String?, currentTag: String?) {
        this.sceneId = sceneId
        this.currentTag = currentTag
    }

    /**
     * The new key affects only rows bound after this call.
     */
    fun setHighlightKey(highlightKey: String) {
        this.highlightKey = highlightKey
    }

    /**
     * Each write is posted to the handler's thread and checks the tag when it runs, not when it is
     * queued. A write queued before a rebind is therefore dropped once the bind has cleared the
     * tag.
     */
    private fun setSingSongLayout(holder: MyViewHolder, str: String) {
        handler?.post(object : Runnable {
            override fun run() {
                LogUtil.d(TAG, "setSingSongLayout :: str = $str holder.view.tag = ${holder.view.tag}")
                if (holder.view.tag != KtvConfig.finishedTag() && holder.view.tag == KtvConfig.selectingTag()) {
                    holder.view.findViewById<TextView>(R.id.text_sing)?.text = str
                }
            }
        })
    }

    /**
     * Replaces the list reference, ignores null and calls no notify method, so the caller must
     * refresh the adapter afterwards.
     */
    fun setSongList(songs: ArrayList<KtvSong>?) {
        if (songs != null) {
            this.songList = songs
        }
    }

    /**
     * Only the last occurrence of the key is coloured, with the literal colour "#36CFBA". For
     * example, "abcab" with key "ab" colours indices 3 to 5. A null text is shown as the string
     * "null" through the template.
     */
    private fun setHighlightText(textView: TextView, text: String?) {
        if (!StringUtils.isEmpty(highlightKey) && text != null && text.contains(highlightKey!!)) {
            val startIndex = text.lastIndexOf(highlightKey!!)
            val endIndex = startIndex + highlightKey!!.length
            val spannableString = SpannableString("$text")
            val color = ForegroundColorSpan(Color.parseColor("#36CFBA"))
            spannableString.setSpan(color, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = spannableString
        } else {
            textView.text = "$text"
        }
    }

    /**
     * Holds only the row view, so every child lookup runs findViewById again on each bind and
     * click.
     */
    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    companion object {
        val TAG: String = SongRecommendListAdapter::class.java.simpleName
    }
}
