/*
 * Bridges Flutter channels to OkHttp for three kinds of traffic, each on its own background
 * thread. onListen opens a long-lived GET whose body is relayed as "open", "data" and "completion"
 * events on the EventChannel. request runs one GET or POST, and startUpload sends a POST whose
 * body is fed afterwards by writeToPipe and ended by closePipe. All three share one lazily built,
 * certificate-pinned client, and every reply is posted to the main looper. disposeClient drops
 * that client and ends the downstream read, so the next call builds a fresh one.
 */
package com.solrerio

import android.os.Handler
import android.os.Looper
import io.flutter.Log
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class StreamDownChannelHandler : EventChannel.StreamHandler {
    /**
     * Each host in gatewayHosts gets the same five pins below when buildCertificatePinner runs.
     */
    private val feHostName = "alexa.fe.gateway.devices.a2z.com"
    private val euHostName = "alexa.eu.gateway.devices.a2z.com"
    private val naHostName = "alexa.na.gateway.devices.a2z.com"

    private val pinFirst = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="
    private val pinSecond = "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE="
    private val pinThird = "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k="
    private val pinFourth = "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U="
    private val pinFifth = "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I="
    /**
     * Changes only reach requests once the client is rebuilt, as addGatewayHost does.
     */
    private var gatewayHosts: MutableList<String> =
        mutableListOf(feHostName, euHostName, naHostName)

    /**
     * Set in onListen; deliverEvent and deliverError dereference it with !!, so events need
     * onListen to have run first.
     */
    private var eventSink: EventChannel.EventSink? = null
    private var client: OkHttpClient? = null
    /**
     * Volatile because disposeClient clears it from another thread while runDownstream checks it
     * between reads.
     */
    @Volatile private var streaming: Boolean = false
    /**
     * Created by startUpload and cleared when the upload ends, so writeToPipe and closePipe answer
     * false outside an upload.
     */
    private var pipeBody: PipeBody? = null
    /**
     * Kept so disposeClient can close the downstream response and unblock a pending read.
     */
    private var downResponse: Response? = null

    /**
     * Runs off the caller's thread; the reply is true only if an upload pipe existed when this
     * thread ran.
     */
    fun writeToPipe(args: Map<String, Any>, result: MethodChannel.Result) {
        Thread {
            writePipeBytes(args, this, result)
        }.start();
    }

    private fun writePipeBytes(
        argumentsMap: Map<String, Any>,
        streamDownChannelHandler: StreamDownChannelHandler,
        result: MethodChannel.Result
    ) {
        val data = argumentsMap["data"] as ByteArray

        val pipe = streamDownChannelHandler.pipeBody
        if (pipe != null) {
            pipe.sink().write(data)

            // Results are answered on the main looper, as Flutter channels require.
            Handler(Looper.getMainLooper()).post {
                replyTrue(result)
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                replyFalse(result)
            }
        }

    }

    private fun replyTrue(result: MethodChannel.Result) {

        result.success(true)
    }

    private fun replyFalse(result: MethodChannel.Result) {

        result.success(false)
    }

    /**
     * Expects "url" and a "headers" list of maps with "key" and "value" entries.
     */
    private fun runDownstream(arguments: Any?, streamDownChannelHandler: StreamDownChannelHandler) {
        val arguments = arguments as Map<String, Any>
        val client = streamDownChannelHandler.getClient()
        val url = arguments["url"] as String

        val headers = arguments["headers"] as List<Map<String, String>>

        val request = Request.Builder()
        request.url(url)

        headers.forEach {
            val key = it["key"] as String
            val value = it["value"] as String
            request.addHeader(key, value)
        }

        request.get()

        var response: Response? = null

        try {
            // Blocks until the response headers arrive; each later read may wait up to the
            // client's five-minute read timeout.
            response = client.newCall(request.build()).execute()
            streamDownChannelHandler.downResponse = response
            val responseBody = response.body!!
            val source = responseBody.source()

            Log.i("StreamDownChannelHandler", "Downchannel ==> HTTP response code: ${response.code}")
            streaming = true;

            streamDownChannelHandler.postEvent(mapOf("type" to "open"))

            val buffer = Buffer()
            // Stops when the server ends the body or when disposeClient clears streaming, which is
            // checked only between reads.
            while (streaming && !source.exhausted()) {
                Log.w("StreamDownChannelHandler", "downchannel received data!!!")
                // Reads at most 8192 bytes; readByteArray then empties the buffer, so each event
                // carries only this read's bytes.
                source.read(buffer, 8192)
                streamDownChannelHandler.postEvent(mapOf("type" to "data", "data" to buffer.readByteArray()))
                Log.d("StreamDownChannelHandler", "Size of data read: ${buffer.size}")
            }
        } catch (e: Exception) {
            // A read cut off by disposeClient closing the response throws IllegalStateException
            // as well as IOException; either ends the stream here rather than the thread.
            Log.d("StreamDownChannelHandler", "Error", e)

            // If execute itself threw, response is null and the error code becomes the string
            // "null".
            streamDownChannelHandler.postError(response?.code.toString(), e.message,  response?.message)


        } finally {
            // Runs after success or error alike, so Dart always gets "completion", after any error
            // posted above, since both go through the main looper in order.
            response?.close()
            streaming = false
            streamDownChannelHandler.postEvent(mapOf("type" to "completion"))
        }
    }

    /**
     * The method name is matched case-insensitively; any method other than POST or GET leaves the
     * builder's default GET.
     */
    private fun executeRequest(
        headers: List<Map<String, String>>,
        request: Request.Builder,
        requestMethod: String,
        argumentsMap: Map<String, Any>,
        client: OkHttpClient,
        streamDownChannelHandler: StreamDownChannelHandler,
        result: MethodChannel.Result
    ) {

        headers.forEach {
            val key = it["key"] as String
            val value = it["value"] as String
            request.addHeader(key, value)
        }

        when (requestMethod.uppercase()) {
            "POST" -> {
                // POST requires a "bodyData" byte array in the arguments.
                val requestBody = argumentsMap["bodyData"] as ByteArray
                request.post(requestBody.toRequestBody())
            }
            "GET" -> {
                request.get()
            }

        }

        val okHttpRequest = request.build()
        val call = client.newCall(okHttpRequest)

        try {
            val response = call.execute()
            // Read here: Android refuses network reads on the main thread.
            val data = response.body?.bytes()

            Handler(Looper.getMainLooper()).post {
                replyResponse(response, data, result)
            }

        } catch (e: UnknownHostException) {
            // Dropping the client here also closes any downstream response, so a DNS failure on
            // one request ends the event stream too.
            streamDownChannelHandler.disposeClient()

            Handler(Looper.getMainLooper()).post {
                replyUnknownHost(result, e)
            }
        } catch (e: IOException) {

            Handler(Looper.getMainLooper()).post {
                replyIoError(result, e)
            }
        } catch (e: Throwable) {

            Handler(Looper.getMainLooper()).post {
                replyThrowable(result, e)
            }
        }
    }

    /**
     * Headers are flattened into key/value maps, so repeated header names stay as separate
     * entries.
     */
    private fun replyResponse(response: Response, data: ByteArray?, result: MethodChannel.Result) {
        val headers: MutableList<Map<String, String>> = mutableListOf()

        response.headers.forEach {
            headers.add(mapOf("key" to it.first, "value" to it.second))
        }

        val body = response.body
        result.success(
            mapOf(
                "statusCode" to response.code,
                "data" to data,
                "headers" to headers
            )
        )

        body?.close()
    }

    private fun replyUnknownHost(result: MethodChannel.Result, e: UnknownHostException) {
        result.error("UNKNOWN_HOST_EXCEPTION", e.message, e.toString())
    }

    private fun replyIoError(result: MethodChannel.Result, e: IOException) {
        result.error("-1", e.toString(), null)
    }

    private fun replyThrowable(result: MethodChannel.Result, e: Throwable) {
        result.error("-1", e.message, e.toString())
    }

    private fun deliverEvent(streamDownChannelHandler: StreamDownChannelHandler, map: Map<String, Any>) {
        streamDownChannelHandler.eventSink!!.success(map)
    }

    private fun deliverError(streamDownChannelHandler: StreamDownChannelHandler, errorCode:String, message: String?, details: String?) {
        streamDownChannelHandler.eventSink!!.error(errorCode, message, details)
    }

    /**
     * The request body is the PipeBody that writeToPipe and closePipe reach through pipeBody's
     * sink, so execute waits on that feeding.
     */
    private fun runUpload(
        headers: List<Map<String, String>>,
        request: Request.Builder,
        requestBody: RequestBody,
        client: OkHttpClient,
        streamDownChannelHandler: StreamDownChannelHandler,
        result: MethodChannel.Result
    ) {
        headers.forEach {
            val key = it["key"] as String
            val value = it["value"] as String
            request.addHeader(key, value)
        }

        request.post(requestBody)

        val okHttpRequest = request.build()
        val call = client.newCall(okHttpRequest)

        try {
            val response = call.execute()
            val data = response.body?.bytes()

            Handler(Looper.getMainLooper()).post {
                replyUploadResponse(response, data, result, streamDownChannelHandler)
            }

        }catch (e: UnknownHostException) {
            streamDownChannelHandler.disposeClient()

            Handler(Looper.getMainLooper()).post {
                replyUploadUnknownHost(result, e)
            }
        } catch (e: IOException) {

            Handler(Looper.getMainLooper()).post {
                replyUploadIoError(result, e)
            }
        } catch (e: Throwable) {

            Handler(Looper.getMainLooper()).post {
                replyUploadThrowable(result, e)
            }
        } finally {
            // Runs after any outcome, so later writes or closes answer false.
            streamDownChannelHandler.pipeBody = null
        }
    }

    private fun replyUploadUnknownHost(result: MethodChannel.Result, e: UnknownHostException) {
        result.error("UNKNOWN_HOST_EXCEPTION", e.message, e.toString())
    }

    private fun replyUploadIoError(result: MethodChannel.Result, e: IOException) {
        result.error("-1", e.toString(), null)
    }

    private fun replyUploadThrowable(result: MethodChannel.Result, e: Throwable) {
        result.error("-1", e.message, e.toString())
    }

    private fun replyUploadResponse(response: Response, data: ByteArray?, result: MethodChannel.Result, streamDownChannelHandler: StreamDownChannelHandler) {
        val headers: MutableList<Map<String, String>> = mutableListOf()

        response.headers.forEach {
            headers.add(mapOf("key" to it.first, "value" to it.second))
        }

        val body = response.body
        result.success(
            mapOf(
                "statusCode" to response.code,
                "data" to data,
                "headers" to headers
            )
        )

        body?.close()
        streamDownChannelHandler.pipeBody = null
    }

    /**
     * Closing the sink ends the upload body; the reply says whether a pipe existed.
     */
    fun closePipe(streamDownChannelHandler: StreamDownChannelHandler, result: MethodChannel.Result) {
        val pipe = streamDownChannelHandler.pipeBody
        if(pipe != null) {
            pipe.sink().close()

            Handler(Looper.getMainLooper()).post {
                replyClosedTrue(result)
            }
        }else {
            Handler(Looper.getMainLooper()).post {
                replyClosedFalse(result)
            }
        }

    }

    private fun replyClosedTrue(result: MethodChannel.Result) {
        result.success(true)
    }

    private fun replyClosedFalse(result: MethodChannel.Result) {
        result.success(false)
    }

    /**
     * Synchronized so concurrent callers share one client. The pool keeps up to 8 idle connections
     * for 60 minutes, and pings every five minutes keep the long downstream connection alive.
     */
    @Synchronized
    fun getClient(): OkHttpClient {
        if (this.client == null) {
            Log.d("StreamDownChannelHandler", "create new client")
            val connectionPool = ConnectionPool(8, 60, TimeUnit.MINUTES)
            this.client = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectionPool(connectionPool)
                .pingInterval(5, TimeUnit.MINUTES)
                .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                .certificatePinner(buildCertificatePinner())
                .build()
        }

        return this.client!!
    }

    /**
     * The client is taken before the thread starts, so a disposeClient afterwards does not affect
     * this call.
     */
    fun request(args: Map<String, Any>, result: MethodChannel.Result) {
        val url = args["url"] as String
        val requestMethod = args["method"] as String

        val headers = args["headers"] as List<Map<String, String>>
        val request = Request.Builder()
        request.url(url)

        val client = getClient();

        Thread {
            executeRequest(headers, request, requestMethod, args, client, this, result)

        }.start()

    }

    /**
     * Callable from any thread; delivery happens on the main looper.
     */
    fun postEvent(map: Map<String, Any>) {
        Handler(Looper.getMainLooper()).post {
            deliverEvent(this, map)
        }
    }

    fun postError(errorCode: String, message: String?, details: String?) {
        Handler(Looper.getMainLooper()).post {
            deliverError(this, errorCode, message, details)
        }
    }

    /**
     * pipeBody is set before the thread starts, so writeToPipe calls made once this returns find
     * the pipe.
     */
    fun startUpload(args: Map<String, Any>, result: MethodChannel.Result) {
        val url = args["url"] as String

        val headers = args["headers"] as List<Map<String, String>>
        val request = Request.Builder()
        request.url(url)

        val client = getClient();

        val pipe = PipeBody()
        pipeBody = pipe
        Thread {
            runUpload(headers, request, pipe, client, this, result)

        }.start()

    }

    /**
     * disposeClient closes the downstream response, making the blocked read throw, and
     * runDownstream's finally then posts "completion".
     */
    override fun onCancel(aguments: Any?) {
        Log.d("StreamDownChannelHandler", "onCancel")
        disposeClient()
    }

    /**
     * The sink is stored before the read thread starts, so the "open" event has a target.
     */
    override fun onListen(arguments: Any?, eventSink: EventChannel.EventSink?) {
        Log.d("StreamDownChannelHandler", "onListen")
        this.eventSink = eventSink

        Thread {
            runDownstream(arguments, this)
        }.start();


    }

    /**
     * Duplicates are ignored. Otherwise the client is rebuilt with a pinner covering the new host,
     * e.g. four hosts with five pins each; calls already holding the old client keep its pinner.
     */
    @Synchronized
    fun addGatewayHost(hostName: String) {
        Log.d("StreamDownChannelHandler", "addHostName")
        if (!gatewayHosts.contains(hostName)) {
            gatewayHosts.add(hostName)
            this.client = null
            this.client = getClient()
        }
    }

    fun closePipeAsync(result: MethodChannel.Result) {
        Thread {
            closePipe(this, result)

        }.start()

    }

    /**
     * Each host accepts a connection when any one of its five pins matches the certificate chain.
     */
    fun buildCertificatePinner() :CertificatePinner {
        val certificatePinnerBuilder: CertificatePinner.Builder = CertificatePinner.Builder()
        gatewayHosts.forEach {
            certificatePinnerBuilder.add(it, pinFirst, pinSecond, pinThird, pinFourth, pinFifth)
        }
        return certificatePinnerBuilder.build()
    }

    /**
     * Close failures are swallowed; downResponse is left set when close throws.
     */
    @Synchronized
    fun disposeClient(){
        Log.d("StreamDownChannelHandler", "disposeClient")
        streaming = false
        this.client = null
        try {
            downResponse?.close()
            downResponse = null
        }catch (e: Exception) {

        }
    }
}
