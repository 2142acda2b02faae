/*
 * Process-wide text-to-speech helper that serves one Flutter method call at a time. init stores
 * the text and locale, starts an engine and keeps the call's Result. onInit then sets the
 * language, registers this object as the utterance listener and speaks the text if the locale is
 * available. The Result is answered on the main looper by onDone with a payload, by
 * onError(String,int) with an error code, or by shutdown with null, and each path clears the field
 * so only one reply is sent. The engine is shut down after completion, any error, a failed init or
 * an unavailable locale.
 */
package com.solrerio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import java.util.Locale;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextToSpeechManager extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
    public static final Companion COMPANION = new Companion(null);
    /**
     * The shared instance that both static getInstance and the companion return.
     */
    public static final TextToSpeechManager INSTANCE = new TextToSpeechManager();
    /**
     * Text spoken once onInit succeeds; only init sets it and only onInit reads it.
     */
    public String pendingText;
    /**
     * Result of the last setLocale check: true when the engine reported the locale as usable.
     */
    public boolean isInitialized;
    /**
     * Pending Flutter reply for the current init call; null once answered.
     */
    public MethodChannel.Result result;
    /**
     * Engine replaced on each init; null only before the first init.
     */
    public TextToSpeech tts;
    /**
     * English until init supplies a locale.
     */
    public Locale locale = Locale.ENGLISH;
    public final String tag = "Tts.TAG";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same INSTANCE as the static getInstance.
         */
        public final TextToSpeechManager getInstance() {
            return TextToSpeechManager.getInstance();
        }
    }

    public static final TextToSpeechManager getInstance() {
        return INSTANCE;
    }

    /**
     * Engine startup is asynchronous and onInit fires later, so the text waits in pendingText.
     * Each call shuts the previous engine down, answering a result still waiting, and replaces
     * them.
     */
    public final void init(Context context, Locale locale, String text, MethodChannel.Result methodResult) {
        Intrinsics.checkNotNullParameter(locale, "speechLocale");
        Intrinsics.checkNotNullParameter(methodResult, "result");
        // Runs before the new fields are set, so the old engine is released and its pending Result
        // answered with null rather than overwritten.
        shutdown();
        this.locale = locale;
        this.pendingText = text;
        // Passing this as the OnInitListener makes the engine call onInit once its startup
        // completes.
        this.tts = new TextToSpeech(context, this);
        this.result = methodResult;
        Log.d(this.tag, "TTS instance created");
    }

    public final boolean setLocale(Locale locale) {
        Log.d(this.tag, "[TTS] ttsInit is fired");
        // With no engine the flag is left as it was and that previous value is returned.
        if (this.tts != null) {
            TextToSpeech textToSpeech = this.tts;
            Intrinsics.checkNotNull(textToSpeech);
            // isLanguageAvailable returns a negative code when the language is missing or
            // unsupported and zero or more otherwise, so a match on language alone, without
            // country, still counts.
            if (textToSpeech.isLanguageAvailable(locale) >= 0) {
                TextToSpeech textToSpeech2 = this.tts;
                Intrinsics.checkNotNull(textToSpeech2);
                textToSpeech2.setLanguage(locale);
                Log.d(this.tag, "[TTS] Initializes locale");
                this.isInitialized = true;
            } else {
                Log.d(this.tag, "[TTS] Unavailable locale");
                this.isInitialized = false;
            }
        }
        Log.d(this.tag, "[TTS] TtsInit ended");
        return this.isInitialized;
    }

    public final void shutdown() {
        Log.d(this.tag, "[TTS] TtsShutdown is fired");
        // stop halts any current speech before shutdown releases the engine.
        if (this.tts != null) {
            TextToSpeech textToSpeech = this.tts;
            Intrinsics.checkNotNull(textToSpeech);
            textToSpeech.stop();
            TextToSpeech textToSpeech2 = this.tts;
            Intrinsics.checkNotNull(textToSpeech2);
            textToSpeech2.shutdown();
        }
        // Copied to a local first so the posted lambda keeps the reply after the field is cleared.
        MethodChannel.Result callback = this.result;
        if (callback != null) {
            // Posted to the main looper like the other replies, since shutdown also runs from
            // utterance callbacks.
            new Handler(Looper.getMainLooper()).post(() -> callback.success((Object) null));
            this.result = null;
        }
        Log.d(this.tag, "[TTS] TtsShutdown ended");
    }

    public final void speak(String text) {
        Log.d(this.tag, "[TTS] TtsSpeak is fired");
        TextToSpeech textToSpeech = this.tts;
        // Needs an engine from init; when tts is null, checkNotNull throws NullPointerException.
        Intrinsics.checkNotNull(textToSpeech);
        // QUEUE_FLUSH drops anything still queued. Every call uses this same literal utterance
        // id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak-$tag");
        Log.d(this.tag, "[TTS] TtsSpeak ended");
    }

    public TextToSpeechManager() {
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onAudioAvailable(String utteranceId, byte[] audio) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        Intrinsics.checkNotNullParameter(audio, "audio");
        // Logging only; the audio chunk is not used.
        Log.d(this.tag, "[TTS] Voice has been available.");
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onBeginSynthesis(String utteranceId, int sampleRateInHz, int audioFormat, int channelCount) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        Log.d(this.tag, "[TTS]Start synthesizing voice.");
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onDone(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        Log.d(this.tag, "[TTS] TextToSpeech has ended.");
        // Example: for utterance id u the reply is error "" with outputJson "TextToSpeech has
        // ended -- u".
        Map payload = MapsKt.mapOf(TuplesKt.to("error", ""), TuplesKt.to("outputJson", "TextToSpeech has ended -- " + utteranceId));
        MethodChannel.Result callback = this.result;
        if (callback != null) {
            // Utterance callbacks come on the engine's thread; Flutter takes replies on the main one.
            new Handler(Looper.getMainLooper()).post(() -> callback.success(payload));
            this.result = null;
        }
        // Runs after the field is cleared, so shutdown finds no pending Result and posts no second
        // reply.
        shutdown();
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onError(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        Log.d(this.tag, "[TTS] Error has occurred while running TextToSpeech.");
        // Unlike the overload with an error code, no payload is built; any pending Result is
        // answered with null by shutdown.
        shutdown();
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onStart(String utteranceId) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        Log.d(this.tag, "[TTS]Start TextToSpeech.");
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onStop(String utteranceId, boolean interrupted) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        Log.d(this.tag, "[TTS]Stop TextToSpeech.");
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public void onError(String utteranceId, int errorCode) {
        Intrinsics.checkNotNullParameter(utteranceId, "utteranceId");
        Log.d(this.tag, "[TTS]Error has occurred while running TextToSpeech.");
        // Example: errorCode -3 yields error "ErrorCode -3" and a fixed outputJson message.
        Map payload = MapsKt.mapOf(TuplesKt.to("error", "ErrorCode " + errorCode), TuplesKt.to("outputJson", "Error has occurred while running TextToSpeech"));
        MethodChannel.Result callback = this.result;
        if (callback != null) {
            // Utterance callbacks come on the engine's thread; Flutter takes replies on the main one.
            new Handler(Looper.getMainLooper()).post(() -> callback.success(payload));
            this.result = null;
        }
        shutdown();
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public void onInit(int status) {
        // Any status but SUCCESS shuts the engine down.
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech = this.tts;
            Intrinsics.checkNotNull(textToSpeech);
            // The language is set here and then checked through setLocale, which sets it again
            // only if it is available.
            textToSpeech.setLanguage(this.locale);
            TextToSpeech textToSpeech2 = this.tts;
            Intrinsics.checkNotNull(textToSpeech2);
            // Registered before speaking, so onDone and the error callbacks for this utterance
            // reach this object.
            textToSpeech2.setOnUtteranceProgressListener(this);
            Log.d(this.tag, "[TTS] EventListener turns ON");
            Locale currentLocale = this.locale;
            Intrinsics.checkNotNull(currentLocale);
            boolean available = setLocale(currentLocale);
            this.isInitialized = available;
            if (available) {
                // Speaks the text saved by init; the Flutter reply then waits for onDone or an
                // error callback.
                speak(this.pendingText);
                return;
            }
            // Locale unavailable: shutdown releases the engine and answers the pending call with
            // null.
            shutdown();
            return;
        }
        Log.e(this.tag, "[TTS] Failed");
        // Failed startup takes the same path, so the caller still receives a null reply.
        shutdown();
    }
}
