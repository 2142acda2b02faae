/*
 * Sends a play, pause, next or previous command to a media session on the device when a Flutter
 * method-channel call arrives, and replies with a message naming the track. handleControl does the
 * work in order: it stores the call's map and result, picks a controller, records the current
 * album, title and artist, and resolves the control type. It then registers the matching callback,
 * sends the media key and posts a timeout. Whichever comes first (the playback or metadata
 * callback seeing the expected change, or the timeout runnable) unregisters the callback, cancels
 * the pending runnables and replies through the stored result. All of this goes through mutable
 * fields, so one request's state is overwritten by the next call.
 */
package com.obdanex.sdk.plugin_obdanex_sdk

import android.content.ComponentName
import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import com.solrerio.ControlType
import io.flutter.plugin.common.MethodChannel

class MusicController(private val context: Context) {
    private var mediaController : MediaController? = null
    /**
     * Holds the track before the control is sent; metadataCallback compares new metadata against
     * these fields to tell whether the track changed, then overwrites them.
     */
    var title : String? = null
    var artist : String? = null
    var album : String? = null
    /**
     * Selects which callback handleControl registers, which event counts as success, and which
     * message template createResultString uses.
     */
    var controlType: ControlType? = null
    /**
     * The call's argument map: it holds "controlType", "errorTime" and, per message key, a map
     * from language code to template.
     */
    private var mPreferenceJson: Map<String, Any?>? = null
    /**
     * Kept so the callbacks and runnables can reply after handleControl has returned.
     */
    private var mResult : MethodChannel.Result? = null

    // Keyevent Type
    private val keyEvent_play_down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)
    /**
     * Each media key is sent as a down event and then an up event; the up event is sent only if
     * the controller accepted the down event.
     */
    private val keyEvent_play_up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY)
    private val keyEvent_pause_down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)
    private val keyEvent_pause_up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE)
    private val keyEvent_next_down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)
    private val keyEvent_next_up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT)
    private val keyEvent_back_down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
    private val keyEvent_back_up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
    /**
     * Milliseconds after a Back command before recallBackRunnable sends previous a second time,
     * unless metadataCallback sees the track change first and cancels it.
     */
    private val backDelay = 500L
    /**
     * Timeout in milliseconds used when "errorTime" is missing or cannot be parsed as a whole
     * number.
     */
    private val defaultErrorTime = 3000L

    // 変数存在条件は、メソッド を直接呼び出す前であるため、!!は入れない
    private val recallBackRunnable = Runnable {
        Log.d(TAG, "recall back")
        // Comparing with true sends a null controller, or a refused key event, to the
        // skipToPrevious branch, which does nothing when the controller is null.
        if (mediaController?.dispatchMediaButtonEvent(keyEvent_back_down) == true) {
            mediaController?.dispatchMediaButtonEvent(keyEvent_back_up)
        } else {
            mediaController?.transportControls?.skipToPrevious()
        }
    }
    // 変数存在条件は、メソッド を直接呼び出す前であるため、!!は入れない
    private val controlFailedRunnable = Runnable {
        Log.e(TAG, "control failed")
        // Undoes the registration that handleControl made for the same type, so a late callback
        // cannot reply a second time.
        when(controlType) {
            ControlType.Play -> mediaController?.unregisterCallback(playbackCallback)
            ControlType.Pause -> mediaController?.unregisterCallback(playbackCallback)
            ControlType.Next -> mediaController?.unregisterCallback(metadataCallback)
            ControlType.Back -> mediaController?.unregisterCallback(metadataCallback)
            else -> {}
        }
        // Error types make createResultString return the template without substituting the title
        // and artist.
        controlType = ControlType.UnexpectedError
        mResult?.success(resultMap())
    }

    /**
     * Runnables run on the looper of the thread that built this object, or on the main looper if
     * that thread has none.
     */
    private val mHandler : Handler = Handler(Looper.myLooper()?: Looper.getMainLooper())
    private val TAG = "MusicController"

    private val metadataCallback: MediaController.Callback = object : MediaController.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadata?) {
            super.onMetadataChanged(metadata)
           Log.d(TAG, "onMetadataChanged")
            if (metadata == null) {
                Log.e(TAG, "metadata == null")
                return
            }
            val (after_album, after_title, after_artist) = parseMetadata(metadata)
            Log.d(TAG, "afterAlbum = $after_album")
            Log.d(TAG, "afterTitle = $after_title")
            Log.d(TAG, "afterArtist = $after_artist")

            // Missing fields become "" so they can be compared with the stored fields, which
            // handleControl also sets to "" when null.
            val nAlbum = after_album?: run {
                Log.d(TAG, "afterAlbum == null")
                ""
            }
            val nTitle = after_title ?: run {
                Log.d(TAG, "afterTitle == null")
                ""
            }
            val nArtist = after_artist ?: run {
                Log.d(TAG, "afterArtist == null")
                ""
            }

            try {
                if (controlType == ControlType.Back) {
                    Log.d(TAG, "back music")

                    // Only title and artist are compared, so a change of album alone counts as no
                    // change and the wait continues until the timeout.
                    if ((title == nTitle) && (artist == nArtist)) {
                        Log.d(TAG, "not music changed")

                    } else {
                        Log.d(TAG, "music changed")
                        // The track already changed, so the second previous press is cancelled
                        // before it can skip one track further back.
                        mHandler.removeCallbacks(recallBackRunnable)

                        album = nAlbum
                        title = nTitle
                        artist = nArtist
                        // Unregistering and removing the timeout before replying keeps
                        // controlFailedRunnable from sending a second reply.
                        mediaController?.unregisterCallback(this)
                        mHandler.removeCallbacks(controlFailedRunnable)
                        mResult?.success(resultMap())
                    }
                } else if (controlType == ControlType.Next){
                    Log.d(TAG, "next music")

                    if ((title == nTitle) && (artist == nArtist)) {
                        Log.d(TAG, "not music changed")

                    } else {
                        Log.d(TAG, "music changed")
                        album = nAlbum
                        title = nTitle
                        artist = nArtist
                        mediaController?.unregisterCallback(this)
                        mHandler.removeCallbacks(controlFailedRunnable)
                        mResult?.success(resultMap())
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, e.toString())
            }
        }
    }

    private val playbackCallback: MediaController.Callback = object : MediaController.Callback() {
        // Fires for every playback state change; events that do not match the requested state are
        // ignored and leave the callback registered.
        override fun onPlaybackStateChanged(state: PlaybackState?) {
            super.onPlaybackStateChanged(state)
            Log.d(TAG, "onPlaybackStateChanged $state")
            if (state == null) {
                Log.e(TAG, "state == null")
                return
            }
            val code = state.state
            if (controlType == ControlType.Play) {
                // Buffering counts as success for Play, because a player that is loading is
                // already carrying out the command.
                if (code == PlaybackState.STATE_PLAYING || code == PlaybackState.STATE_BUFFERING) {
                    mediaController?.unregisterCallback(this)
                    mHandler.removeCallbacks(controlFailedRunnable)
                    mResult?.success(resultMap())
                }
            } else if (controlType == ControlType.Pause){
                // Only STATE_PAUSED ends a Pause request; if the player stops instead, the timeout
                // reports UnexpectedError.
                if (code == PlaybackState.STATE_PAUSED){
                    mediaController?.unregisterCallback(this)
                    mHandler.removeCallbacks(controlFailedRunnable)
                    mResult?.success(resultMap())
                }
            }
        }
    }

    private fun executeControl(controlTypeRun: ControlType) {
        when (controlTypeRun) {
            ControlType.Play -> {
                Log.d(TAG, "control Type play")
                // When the media key is refused, the transport control is used instead; its
                // exceptions are logged and not reported, so only the timeout reveals a failure.
                if (mediaController?.dispatchMediaButtonEvent(keyEvent_play_down) == true) {
                    Log.d(TAG, "keyEvent_play")
                    mediaController?.dispatchMediaButtonEvent(keyEvent_play_up)
                } else {
                    Log.d(TAG, "play()")
                    try {
                        mediaController?.transportControls?.play()
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                }
            }
            ControlType.Pause -> {
                Log.d(TAG, "control Type pause")
                if (mediaController?.dispatchMediaButtonEvent(keyEvent_pause_down) == true) {
                    Log.d(TAG, "keyEvent_pause")
                    mediaController?.dispatchMediaButtonEvent(keyEvent_pause_up)
                } else {
                    Log.d(TAG, "pause()")
                    try {
                        mediaController?.transportControls?.pause()
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                }
            }
            ControlType.Next -> {
                Log.d(TAG, "control Type next")
                if (mediaController?.dispatchMediaButtonEvent(keyEvent_next_down) == true) {
                    Log.d(TAG, "keyEvent_next")
                    mediaController?.dispatchMediaButtonEvent(keyEvent_next_up)
                } else {
                    Log.d(TAG, "skipToNext()")
                    try {
                        mediaController?.transportControls?.skipToNext()
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                }
            }
            ControlType.Back -> {
                Log.d(TAG, "control Type previous")
                if (mediaController?.dispatchMediaButtonEvent(keyEvent_back_down) == true) {
                    Log.d(TAG, "keyEvent_back")
                    mediaController?.dispatchMediaButtonEvent(keyEvent_back_up)
                } else {
                    Log.d(TAG, "skipToPrevious()")
                    try {
                        mediaController?.transportControls?.skipToPrevious()
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                }
                // Posted whichever path was taken, so every Back command is followed by a second
                // previous after backDelay unless metadataCallback removes it.
                mHandler.postDelayed(recallBackRunnable, backDelay)
            }
            else -> {}
        }
    }

    /**
     * Successful replies and timeout replies share this shape, a single "result" key holding the
     * message, which may be null.
     */
    private fun resultMap(): Map<String, String?> {
        val returnString = createResultString()
        Log.d(TAG, "returnString = $returnString")
        return mapOf("result" to returnString)
    }

    private fun createResultString(): String? {
        Log.d(TAG, " createResultString")
        // Templates use $1 for the title and $2 for the artist; the literal fallback is used only
        // when localizedOrDefault throws.
        val returnString: String? = when(controlType){
            ControlType.Play -> {
                localizedOrDefault("playMessage", "play \$1/\$2")
            }
            ControlType.Pause -> {
                localizedOrDefault("stopMessage", "stop \$1/\$2")
            }
            ControlType.Next -> {
                localizedOrDefault("nextMessage", "Please play the music")
            }
            ControlType.Back -> {
                localizedOrDefault("backMessage","Operation failed.")
            }
            ControlType.CtrlError -> {
                localizedOrDefault("ctrlerErrMessage","UnKnown Title.")
            }
            ControlType.UnexpectedError -> {
                localizedOrDefault("unexpectErrMessage","UnKnown Artist.")
            }
            null -> {
                Log.e(TAG, "unKnown Error")
                ""
            }
        }

        // titleまたはartistがnullの場合
        if (title.isNullOrEmpty()) {
            // The placeholders are written back into the fields, so they also remain set after the
            // reply.
            Log.d(TAG, "unKnown title")
            title = "UnKnown Title."
        }

        if (artist.isNullOrEmpty()) {
            Log.d(TAG, "unKnown Artist")
            artist = "UnKnown Artist"
        }

        // Both fields are non-empty after the checks above, so the !! calls hold. For example,
        // "play $1/$2" with title "Song" and an empty artist gives "play Song/UnKnown Artist".
        if (controlType != ControlType.CtrlError && controlType != ControlType.UnexpectedError) {
          return returnString?.replace("\$1", title!!)?.replace("\$2", artist!!)
        } else {
          return  returnString
        }
    }

    /**
     * A missing "controlType" becomes the string "null" and falls to UnexpectedError. "playPause"
     * toggles: the result is Pause only when the controller reports STATE_PLAYING; a null state
     * gives Play.
     */
    private fun parseControlType(map : Map<String, Any?>): ControlType {
        try {
            return when(map["controlType"].toString()){
                "playPause" -> {
                    Log.e(TAG, "control Type play/pause")
                    val flag = try {
                        (mediaController?.playbackState?.state == PlaybackState.STATE_PLAYING).let { it }
                    } catch (e : Exception) {
                        Log.e(TAG, "Exception $e")
                        // This return leaves parseControlType itself, not just the try expression.
                        return ControlType.UnexpectedError
                    }
                    if (flag) {
                        Log.e(TAG, "get control Type pause")
                        ControlType.Pause
                    } else {
                        Log.e(TAG, "get control Type play")
                        ControlType.Play
                    }
                }
                "next" -> {
                    Log.e(TAG, "get control Type next")
                    ControlType.Next
                }
                "back" -> {
                    Log.e(TAG, "get control Type previous")
                    ControlType.Back
                }
                else -> {
                    Log.e(TAG, "get control Type error")
                    ControlType.UnexpectedError
                }
            }
        }catch (e : Exception) {
            Log.e(TAG, "Exception $e")
            return ControlType.UnexpectedError
        }
    }

    private fun parseErrorTime(map : Map<String, Any?>) : Long {
        return try {
            // Going through toString accepts Int or Long values, such as 5000 giving 5000 ms. A
            // Double such as 5000.0 gives "5000.0", which fails to parse, as does a missing key
            // ("null"); both fall back to 3000 ms.
            map["errorTime"].toString().toLong()
        }catch (e : Exception) {
            Log.e(TAG, e.toString())
            defaultErrorTime
        }
    }

    /**
     * Returns nulls for a null metadata object or for absent keys; the triple order is album,
     * title, artist.
     */
    fun parseMetadata(metadata: MediaMetadata?): Triple<String?, String?, String?> {
        val album = metadata?.getText(MediaMetadata.METADATA_KEY_ALBUM).let { it?.toString() }
        val title = metadata?.getText(MediaMetadata.METADATA_KEY_TITLE).let { it?.toString() }
        val artist = metadata?.getText(MediaMetadata.METADATA_KEY_ARTIST).let { it?.toString() }
        return Triple(album, title,artist)
    }

    // 変数存在条件を構築して、変数存在条件を保証する
    private fun findActiveController(): MediaController? {
        // get MediaSessionManager
        val mediaSessionManager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager
            ?: run {
                Log.e(TAG, "mm == null")
                return null
            }

        // get componentName
        val componentName = ComponentName(context, NotificationAccessListener::class.java)

        // get controllers
        val controllers = mediaSessionManager.getActiveSessions(componentName)

        // getCtrl: a playing session wins, otherwise the first one with a playback state
        var mediaController: MediaController? = null
        // For example, sessions [no state, paused A, playing B] return B, and [paused A, paused C]
        // return A. A controller that throws while being read is logged and skipped.
        if (controllers.isNotEmpty()) {
            val size = controllers.size
            for (i in 0 until size) {
                try {
                    if (controllers[i].playbackState != null) {
                        if (controllers[i].playbackState!!.state == PlaybackState.STATE_PLAYING) {
                            Log.e(TAG, "now playing controller packageName = " + controllers[i].packageName)
                            return controllers[i]
                        }
                        if (mediaController == null) {
                            Log.e(TAG, "controller packageName = = " + controllers[i].packageName)
                            mediaController = controllers[i]
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "exception = $e")
                }
            }
        }
        return mediaController
    }

    /**
     * Any language code containing "ja" or "jp" maps to "ja"; every other locale maps to "en".
     */
    private fun localizedOrDefault(key: String, it: String?): String? {
        val ln = java.util.Locale.getDefault().language
        val lang = if (ln.contains("ja")) {
            "ja"
        } else if (ln.contains("jp")) {
            "ja"
        } else {
            "en"
        }
        return try {
            // preference.json(controlTypeKey  -> {"ja":"", "en":__, ...": __})
            Log.d(TAG, "controlTypeKey = $key")
            val prefString = mPreferenceJson?.get(key)
            Log.d(TAG, "prefString = $prefString")
            // A value that is not a map makes the cast throw, which returns the fallback. A
            // missing key or language gives null rather than the fallback.
            val resultJsonObject: Map<String, Any?>? = prefString as Map<String, Any?>?
            Log.d(TAG, "resultJsonObject = $resultJsonObject")
            val returnString = resultJsonObject?.get(lang)?.toString()
            Log.d(TAG, "returnString = $returnString")
            returnString
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            Log.d(TAG, "returnString = $it")
            it
        }
    }

    /**
     * Must be called on a thread whose looper keeps running, because replies after the first check
     * come from the Handler and the controller callbacks.
     */
    fun handleControl(call: Any?, result: MethodChannel.Result) {
        mPreferenceJson = try{
            // A null argument or a value that is not a map makes the cast throw, and the call is
            // then answered with an error.
            call as Map<String, Any?>
        } catch (e : Exception) {
            Log.e(TAG, e.toString())
            null
        }

        if (mPreferenceJson == null) {
            result.error("", "mPreferenceJson is null", null)
            return
        }

        // Stored before the controller lookup, but the no-controller path replies directly with a
        // different map that has album, title, artist and controlType keys instead of "result".
        mResult = result

        mediaController = findActiveController()
        if (mediaController == null) {
           result.success(mapOf("album" to "",
                "title" to "",
                "artist" to "",
                "controlType" to "CtrlError"))
            return
        }
        Log.e(TAG, "get Controller")

            try {
                val (nAlbum, nTitle, nArtist) = parseMetadata(mediaController?.metadata)
                album = nAlbum
                title = nTitle
                artist = nArtist
                controlType = parseControlType(mPreferenceJson!!)

                Log.e(TAG, "album = $album")
                Log.e(TAG, "title = $title")
                Log.e(TAG, "artist = $artist")
                // With neither title nor artist, no command is sent, and the reply is the
                // CtrlError template.
                if (title == null && artist == null) {
                    Log.e(TAG, "title and artist null")
                    title = ""
                    album = ""
                    artist = ""
                    controlType = ControlType.CtrlError
                    result.success(resultMap())
                } else {
                    if (title == null) {
                        Log.d(TAG, "get title == null")
                        title = ""
                    }
                    if (artist == null) {
                        Log.d(TAG, "getArtist == null")
                        artist = ""
                    }
                    Log.d(TAG, "get title and artist")
                    // The callback is registered before the command is sent, so a state or
                    // metadata change that arrives immediately is not missed.
                    when (controlType) {
                        ControlType.Play -> mediaController?.registerCallback(playbackCallback)
                        ControlType.Pause -> mediaController?.registerCallback(playbackCallback)
                        ControlType.Next -> mediaController?.registerCallback(metadataCallback)
                        ControlType.Back -> mediaController?.registerCallback(metadataCallback)
                        else -> {}
                    }
                    // For UnexpectedError, nothing is registered or sent, yet the timeout below is
                    // still posted, so the reply comes from controlFailedRunnable after errorTime.
                    controlType?.let { executeControl(it) }
                    val errorTime = parseErrorTime(mPreferenceJson!!)
                    mHandler.postDelayed(controlFailedRunnable, errorTime)
                }
            } catch (e: Exception) {
                // Any exception in the steps above is reported as CtrlError with the track fields
                // cleared.
                Log.e(TAG, e.toString())
                title = ""
                album = ""
                artist = ""
                controlType = ControlType.CtrlError
                result.success(resultMap())
            }
    }
}
