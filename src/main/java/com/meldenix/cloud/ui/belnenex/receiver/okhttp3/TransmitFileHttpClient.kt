/*
 * Talks over plain HTTP to a file-share server on the local network: it uploads files with resume,
 * deletes partial uploads, lists remote folders, and checks and downloads remote files chunk by
 * chunk. It also turns the numeric result codes the server sends into dialogs or log lines.
 * checkServer probes two fixed ports and stores the first reachable one in successPort; every
 * later URL except getVerifyCode's default port is built from that field, so checkServer should
 * run first. Requests identify a file by its MD5, size and Base64-encoded name or path in headers,
 * and every operation reports a Long code that findTransmitResultEnum and handleResultMessage
 * interpret. The in-flight upload and download calls are kept in fields so the stop methods can
 * cancel them.
 */
package com.meldenix.cloud.ui.belnenex.receiver.okhttp3

import android.content.Context
import android.util.Base64
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.preferences.BelneNexPreferences
import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import com.meldenix.cloud.ui.belnenex.myentity.ResultMessageEntity
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager
import com.meldenix.cloud.util.CzurFileUtils
import com.meldenix.czurutils.log.logD
import com.meldenix.czurutils.log.logTagD
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * All state lives in this one object, so every caller shares successPort and the two in-flight
 * Call fields.
 */
object TransmitFileHttpClient {
    private const val TAG = "UpLoadFileHttpClient"
    private const val KEY_FILE = "files"
    const val ERROR_PORT = -1L
    /**
     * postFile's onFailure compares a SocketException's message against this text; a match is
     * reported as CODE_9528 rather than CODE_9527.
     */
    private const val MANUAL_CLOSE_UPLOAD = "Socket closed"
    private const val SOCKET_ERROR = "Software caused connection abort"
    private const val CONNECT_FAILED = "Failed to connect to"

    /**
     * checkServer tries these ports in list order; IP_PORT1 is also the starting value of
     * successPort and getVerifyCode's default port.
     */
    private const val IP_PORT1 = 8652L
    private const val IP_PORT2 = 8687L

    private val IP_PORT_LIST = listOf(IP_PORT1, IP_PORT2)
    private var isUploading = false
    private var isDownloading = false
    /**
     * Overwritten by checkServer with the first port that accepts a connection. Each request
     * method reads it when it builds its URL, so a later checkServer against another host moves
     * all following requests to that host's port.
     */
    var successPort: Long = IP_PORT1


    /**
     * Kept as a Builder rather than a client: each request calls build(), which makes a new
     * OkHttpClient with these 15-second limits.
     */
    private val client = OkHttpClient().newBuilder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)

    /**
     * Built once and used only by postFile. Its read timeout is 300 seconds, against 15 for every
     * other request, so an upload waits up to five minutes for the server's reply after the body
     * is sent.
     */
    private val postClient = OkHttpClient().newBuilder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .readTimeout(300, TimeUnit.SECONDS)
        .build()

    /**
     * Saved so stopCurrentPost and stopCurrentDownload can cancel the running request.
     * checkDownloadFile and downloadFile both overwrite downloadFileCall, so a stop reaches only
     * the most recent of the two.
     */
    private var postFileCall: Call? = null
    private var downloadFileCall: Call? = null

    /**
     * Returns true at the first port that accepts a TCP connection, with successPort set to it. If
     * neither port accepts, it returns false and leaves successPort unchanged. Example: 8652
     * refused and 8687 accepted gives successPort 8687. With the default timeout the worst case is
     * two 3000 ms waits.
     */
    suspend fun checkServer(
        ip: String,
        timeout: Int = 3000
    ): Boolean {
        IP_PORT_LIST.forEach {
            if (isNetworkAvailable(
                    ip,
                    it.toInt(),
                    timeout
                )
            ) {
                successPort = it
                return true
            }
        }
        return false
    }

    /**
     * Opens a bare TCP connection and closes it without sending any HTTP. connect blocks the
     * calling thread for up to timeout milliseconds even though the function is suspend. Any
     * IOException, such as a refusal or a timeout, yields false.
     */
    suspend fun isNetworkAvailable(ip: String, port: Int, timeout: Int): Boolean =
        try {
            val time = System.currentTimeMillis()
            logD("socket_start_$time")
            //使用Socket做网络监测
            val socket = Socket()
            val address = InetSocketAddress(ip, port)
            socket.connect(address, timeout)
            socket.close()
            logD("socket_End_" + time + "  " + (System.currentTimeMillis() - time))
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }

    /**
     * Uses the postCode argument, not successPort. The OkHttp callback is bridged into the
     * coroutine with suspendCoroutine. A transport failure resumes with CODE_9527 and the
     * exception message as content. A body Jackson cannot parse, including a missing one, resumes
     * with CODE_9528.
     */
    suspend fun getVerifyCode(
        ip: String,
        postCode: Long = IP_PORT1
    ): ResultMessageEntity =
        suspendCoroutine { continuation ->
            val url ="http://$ip:$postCode/api/starry/fileShare/getVerifyCode"
            val request = Request.Builder()
                .addHeader("Content-Type", "multipart/form-data")
                .url(url)
                .get()
                .build()
            logTagD(TAG, "开始getVerifyCode url: $url")
            // enqueue runs the call on OkHttp's dispatcher, so the coroutine resumes from that
            // callback thread.
            client.build().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    logTagD(TAG, "Request Failure.==" + e.message)
                    continuation.resume(ResultMessageEntity(TransmitFileResultEnum.CODE_9527.code, content = e.message!!))
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseBody = response.body
                    // string() consumes the whole body at once; an OkHttp response body can be
                    // read only once, so the text is kept in a local for logging and parsing.
                    val string = responseBody?.string()
                    logTagD(TAG, "getVerifyCodeRequest--Request Success!==" + string)
                    val mapper = jacksonObjectMapper()
                    try {
                        val resultObj = mapper.readValue(string, ResultMessageEntity::class.java)
                        logTagD(TAG, "getVerifyCodeRequest--Received message:==post= $resultObj")
                        continuation.resume(resultObj)
                    } catch (e: Exception) {
                        continuation.resume(ResultMessageEntity(TransmitFileResultEnum.CODE_9528.code))
                    }
                }
            })
        }


    /**
     * 获取开始断点的API
     */
    suspend fun getFileStartBytes(
        ip: String ,
        entity: TransmitFileEntity,
        context: Context
    ): ResultMessageEntity =
        suspendCoroutine { continuation ->
            if(successPort == 0L){
                continuation.resume(ResultMessageEntity(TransmitFileResultEnum.CODE_9527.code))
            }
            val fileName = entity.fileName
            val realFileSize = entity.fileSize //文件长度
            // Asks the server where an earlier upload of this file stopped. The file is identified
            // by MD5, size, encoded name and device id. The parsed ResultMessageEntity is returned
            // unchanged for the caller to read. A transport failure gives CODE_9527 and an
            // unparsable body gives CODE_9528.
            val url = "http://$ip:$successPort/api/starry/fileShare/getStartBytes"
            val md5 = entity.md5
            // Base64.DEFAULT wraps its output with line breaks, which a header value cannot hold,
            // so the next line strips them. For example, "a.txt" becomes "YS50eHQ=". The same two
            // steps encode names and paths in every request below.
            val encodedBytes = Base64.encodeToString(fileName.toByteArray(), Base64.DEFAULT)
            val base64LibName = encodedBytes.replace("\n", "").replace("\r", "")

            // entity.md5 must be set here; the !! throws before any request is sent if it is null.
            val request = Request.Builder()
                .addHeader("Content-Type", "multipart/form-data")
                .url(url)
                .header("File-MD5", md5!!)
                .header("File-Size", realFileSize)
                .header("File-Name", base64LibName)
                .header("Device-ID", BelneNexPreferences.getInstance().uuid)
                .get()
                .build()
            logTagD(TAG, "开始getFileStartBytes $url")
            client.build().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    logTagD(TAG, "getFileStartBytes--Request Failure.==" + e.message)
                    continuation.resume(ResultMessageEntity(TransmitFileResultEnum.CODE_9527.code))
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseBody = response.body
                    val string = responseBody?.string()
                    try {
                        val mapper = jacksonObjectMapper()
                        val resultObj = mapper.readValue(string, ResultMessageEntity::class.java)
                        logTagD(TAG, "getFileStartBytes--Request Success!==" + string)
                        continuation.resume(resultObj)
                    } catch (e: Exception) {
                        continuation.resume(ResultMessageEntity(TransmitFileResultEnum.CODE_9528.code))
                    }

                }
            })

        }

    /**
     * 终止post请求
     */
    fun stopCurrentPost() {
        // Cancelling makes the enqueued upload end in onFailure, which closes the input stream and
        // resumes postFile with a code.
        isUploading = false
        postFileCall?.cancel()
    }

    /**
     * 上传文件的API
     *
     */
    suspend fun postFile(
        ipAddress: String,
        entity: TransmitFileEntity,
        uploadedBytes: Long,
        context: Context,
        progressListener: ProgressRequestBody.ProgressListener
    ): Long = suspendCoroutine { continuation ->

        val url = "http://$ipAddress:$successPort/api/starry/fileShare/uploadFile"
        // The name sent to the server is read from the content URI, not from entity.fileName.
        val fileName =
            CzurFileUtils.getFileName(context, entity.uri)//文件名
        val fullFileLength =
            CzurFileUtils.getFileSize(context, entity.uri)//文件总长度
        val realFileSize = fullFileLength
        val fileMD5 = entity.md5

        logTagD(TAG, "======postFileUrl==$url")//地址
        logTagD(TAG, "======Realfilesize==$realFileSize")//文件长度
        logTagD(TAG, "====client md5:$fileMD5")

        // If the URI cannot be opened, postFile returns CODE_9528 at once and sends no request.
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(entity.uri)
        } catch (e: Exception) {
            continuation.resume(TransmitFileResultEnum.CODE_9528.code)
            inputStream?.close()
            return@suspendCoroutine
        }
        // Moves the stream past the bytes the server already holds. Example: file size 10000,
        // uploadedBytes 4000 and skip returning 4000 give a body of 6000 bytes, sent with
        // Bytes-Start 4000.
        val skip = inputStream?.skip(uploadedBytes)
        logTagD(TAG, "====inputStream skip:$skip")
        // The body streams straight from inputStream as it is sent. The wrapper's progress
        // callbacks are forwarded to the caller's listener unchanged.
        val requestBody = ProgressRequestBody(
            inputStream!!,
            "application/octet-stream", realFileSize?.toLong()!! - skip!!, uploadedBytes,
            object : ProgressRequestBody.ProgressListener {
                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                    progressListener.update(bytesRead, contentLength, done)
                }
            }
        )
        val encodedBytes = Base64.encodeToString(fileName.toByteArray(), Base64.DEFAULT)
        val base64LibName = encodedBytes.replace("\n", "").replace("\r", "")
        //创建请求
        val request = Request.Builder()
            .addHeader("Content-Type", "multipart/form-data")
            .url(url)
            .header("File-MD5", fileMD5!!)
            .header("File-Size", realFileSize.toString())
            .header("File-Name", base64LibName)
            .header("Bytes-Start", uploadedBytes.toString())
            .header("Device-ID", BelneNexPreferences.getInstance().uuid)
            .post(requestBody)
            .build()
        //发送请求
        logTagD(TAG, "开始上传")
        // Stored before enqueue so that stopCurrentPost can cancel the call while it is running.
        postFileCall = postClient.newCall(request)
        postFileCall?.enqueue(object : Callback {
            // Closes the stream in both callbacks, because the request body read from it until
            // now. An upload cancelled through stopCurrentPost (a SocketException with the
            // closed-socket message) and a missing file both map to CODE_9528. Every other I/O
            // error maps to CODE_9527.
            override fun onFailure(call: Call, e: IOException) {
                logTagD(TAG, "传输onFailure ${e.message}")
                inputStream?.close()
                if (e is SocketException && e.message == MANUAL_CLOSE_UPLOAD) {
                    continuation.resume(TransmitFileResultEnum.CODE_9528.code)
                } else if (e is FileNotFoundException) {
                    continuation.resume(TransmitFileResultEnum.CODE_9528.code)
                } else {
                    continuation.resume(TransmitFileResultEnum.CODE_9527.code)
                }
                logTagD(TAG, "postFile--Request Failure.==" + e.message)
            }

            // Returns the code from the server's JSON as is; the HTTP status is not checked. A
            // body that cannot be parsed gives CODE_9528.
            override fun onResponse(call: Call, response: Response) {
                inputStream?.close()
                val responseBody = response.body
                val string = responseBody?.string()
                logTagD(TAG, "postFile--Request Success!post==" + string)
                val mapper = jacksonObjectMapper()
                try {
                    val resultObj =
                        mapper.readValue(string, ResultMessageEntity::class.java)
                    logTagD(TAG, "postFile--Received message:==post= $resultObj")
                    continuation.resume(resultObj.code)
                } catch (e: Exception) {
                    logTagD(TAG, "postFile--Received message:==post=catch  ${e.message}")
                    continuation.resume(TransmitFileResultEnum.CODE_9528.code)
                }
            }
        })
    }

    /**
     * 删除临时文件的API
     */
    suspend fun deleteFile(
        context: Context,
        entity: TransmitFileEntity,
        ip: String
    ): Long =
        suspendCoroutine { continuation ->

            if(successPort == 0L){
                continuation.resume(TransmitFileResultEnum.CODE_9527.code)
            }
            val fileName =
                CzurFileUtils.getFileName(context, entity.uri)//文件名
            // Removes the server's partial copy of this file. When the entity carries no MD5, one
            // is computed from the URI's content first, which reads the whole file before the
            // request goes out.
            val url = "http://$ip:$successPort/api/starry/fileShare/deleteTempFile"
            val fileMD5 = if (!entity.md5.isNullOrEmpty()) {
                entity.md5
            } else {
                CzurFileUtils.getFileMD5(entity.uri, context)
            }
            val encodedBytes = Base64.encodeToString(fileName.toByteArray(), Base64.DEFAULT)
            val base64LibName = encodedBytes.replace("\n", "").replace("\r", "")
            val request = Request.Builder()
                .addHeader("Content-Type", "multipart/form-data")
                .url(url)
                .header("File-MD5", fileMD5!!)
                .header("File-Name", base64LibName)
                .header("Device-ID", BelneNexPreferences.getInstance().uuid)
                .get()
                .build()
            logTagD(TAG, "开始deleteTempFile $url")
            // Same mapping as the upload: a transport failure gives CODE_9527, and an unparsable
            // reply gives CODE_9528 instead of the server's code.
            client.build().newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    logTagD(TAG, "getFileStartBytes--Request Failure.==" + e.message)
                    continuation.resume(TransmitFileResultEnum.CODE_9527.code)
                }

                override fun onResponse(call: Call, response: Response) {
                    val responseBody = response.body
                    val string = responseBody?.string()
                    try {
                        val mapper = jacksonObjectMapper()
                        val resultObj =
                            mapper.readValue(string, ResultMessageEntity::class.java)
                        logTagD(TAG, "deleteFile--Request Success!==$string")
                        logTagD(TAG, "deleteFile--Received message: $resultObj")
                        continuation.resume(resultObj.code)
                    } catch (e: Exception) {
                        continuation.resume(TransmitFileResultEnum.CODE_9528.code)
                    }
                }
            })

        }

    /**
     * Runs synchronously with execute(), so it blocks its thread and must be called off Android's
     * main thread. The folder path travels Base64-encoded in the File-Path header.
     */
    fun getFileList(path: String, ip: String): List<FileBrowserEntity.FileEntity> {
        val encodedBytes = Base64.encodeToString(path.toByteArray(), Base64.DEFAULT)
        val base64LibName = encodedBytes.replace("\n", "").replace("\r", "")
        val url = "http://$ip:$successPort/api/starry/fileShare/getFileList"
        val request = Request.Builder()
            .addHeader("Content-Type", "multipart/form-data")
            .url(url)
            .header("File-Path", base64LibName)
            .get()
            .build()
        logTagD(TAG, "开始getFileList $url")
        // Errors come back inside the list rather than as exceptions: each error path returns a
        // one-element list whose only meaningful field is resultEnumCode, so callers check the
        // first element's code.
        val fileList: List<FileBrowserEntity.FileEntity> = try {
            val execute = client.build().newCall(request).execute()
            val responseBody = execute.body
            val string = responseBody?.string()
            val mapper = jacksonObjectMapper()
            val gson = Gson()
            val resultObj =
                gson.fromJson(string, ResultMessageEntity::class.java)
            if (resultObj.code == TransmitFileResultEnum.CODE_200.code) {
                val content = resultObj.content
                val type = object : TypeToken<List<FileBrowserEntity.FileEntity>>() {}.type
                val fromJson: List<FileBrowserEntity.FileEntity> = gson.fromJson(content, type)

                // Reading the first element for the log line means an empty array throws here, and
                // the catch below turns it into a single CODE_9528 entry.
                val fileBean: FileBrowserEntity.FileEntity? = fromJson[0]
                logTagD(TAG, "getFileList--Request Success000!==" + fileBean?.absPath)
                fromJson
            } else {
                ArrayList<FileBrowserEntity.FileEntity>().apply {
                    add(FileBrowserEntity.FileEntity(resultEnumCode = resultObj.code))
                }
            }
        } catch (e: Exception) {
            ArrayList<FileBrowserEntity.FileEntity>().apply {
                // Socket errors and timeouts map to CODE_9527; any other exception, parsing
                // included, maps to CODE_9528.
                if (e is SocketException || e is SocketTimeoutException) {
                    add(FileBrowserEntity.FileEntity(resultEnumCode = TransmitFileResultEnum.CODE_9527.code))
                } else {
                    add(FileBrowserEntity.FileEntity(resultEnumCode = TransmitFileResultEnum.CODE_9528.code))
                }
            }
        }
        return fileList
    }

    /**
     * 终止下载请求
     */
    fun stopCurrentDownload() {
        // Cancelling makes a blocked execute() in checkDownloadFile or downloadFile throw an
        // IOException, which those methods report as CODE_9528.
        isDownloading = false
        downloadFileCall?.cancel()
    }


    /**
     * Asks the server to confirm a file and chunk number before downloading. execute() runs inside
     * the suspendCoroutine block, so the calling thread is blocked until the reply arrives.
     * checkState starts at CODE_9528 and keeps that value if the request throws.
     */
    suspend fun checkDownloadFile(
        context: Context,
        path: String,
        ip: String,
        checkChunkNumber: String
    ): Long =
        suspendCoroutine { continuation ->

            var checkState : Long = TransmitFileResultEnum.CODE_9528.code

            val encodedBytes = Base64.encodeToString(path.toByteArray(), Base64.DEFAULT)
            val base64LibName = encodedBytes.replace("\n", "").replace("\r", "")
            val client = client.build()

            val url = "http://$ip:$successPort/api/starry/fileShare/checkFile"
            logTagD(TAG, "开始checkfile $url")
            val request: Request = Request.Builder()
                .url(url)
                .header("File-Path", base64LibName)
                .header("Chunk-Number", checkChunkNumber)
                .get()
                .build()
            //服务器检查文件，首次请求成功才能够开启下载
            var responseBody : ResponseBody? = null
            val response: Response

            try {
                downloadFileCall = client.newCall(request)
                response = downloadFileCall!!.execute()

                responseBody = response.body

                val string = responseBody?.string()
                logTagD(TAG, "checkDownloadFile--Request Success000!==$string")

                // A non-2xx status gives CODE_9528 without parsing. A 2xx status returns the code
                // from the JSON body, or CODE_9528 if the body does not parse.
                checkState = if (response.isSuccessful) {
                    try {
                        val mapper = jacksonObjectMapper()
                        val resultObj =
                            mapper.readValue(string, ResultMessageEntity::class.java)
                        resultObj.code
                    } catch (e: Exception) {
                        TransmitFileResultEnum.CODE_9528.code
                    }
                } else {
                    TransmitFileResultEnum.CODE_9528.code
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The only resume in this method, reached on every path after the try.
            continuation.resume(checkState)
        }

    /**
     * 下载文件的API
     */
    suspend fun downloadFile(
        context: Context,
        path: String,
        ip: String,
        currentChunkNumber: String,
        progressListener: DownloadProgressListener
    ): Long = suspendCoroutine { continuation ->

            val encodedBytes = Base64.encodeToString(path.toByteArray(), Base64.DEFAULT)
            // Fetches one chunk of the remote file at path and writes it to its own local file.
            // Chunk metadata comes back in response headers, and progress is reported after every
            // buffer written.
            val base64LibName = encodedBytes.replace("\n", "").replace("\r", "")
            val client = client.build()

            val url = "http://$ip:$successPort/api/starry/fileShare/download"
            logTagD(TAG, "开始downloadfile $url")
            val objectMapper = jacksonObjectMapper()
            val request: Request = Request.Builder()
                .url(url)
                .header("File-Path", base64LibName)
                .header("Chunk-Number", currentChunkNumber)
                .get()
                .build()

            //文件下载保存所需参数
            var currentChunkSize: String

            var allChunkFileSize: String

            var currentChunkFileName: String

            var currentChunkFileMD5: String

            var totalChunkNumber: String
            var downloadState: Long
            val response: Response
            try {
                downloadFileCall = client.newCall(request)
                response = downloadFileCall!!.execute()
                // Header defaults used when the server omits one: one chunk in total, sizes of "0"
                // and an MD5 of "0". These strings go straight to the progress listener and into
                // the chunk's file name.
                totalChunkNumber = response.header("Total-Chunk-Number", "1")!!
                currentChunkSize = response.header("Current-Chunk-Size", "0")!!
                allChunkFileSize = response.header("File-SIZE", "0")!!
                currentChunkFileMD5 = response.header("File-MD5", "0")!!
                logTagD(TAG, "downloadfile--Request Success000!==totalChunkNumber" + totalChunkNumber + " currentChunkSize"
                        + currentChunkSize + " allChunkFileSize" + allChunkFileSize + "currentChunkFileMD5" + currentChunkFileMD5)

                // The chunk file name combines the remote file name, the whole-file size and the
                // chunk number, so chunks of the same file sort together.
                currentChunkFileName = getCurrentChunkFileName(path, totalChunkNumber, currentChunkNumber, allChunkFileSize)
                CzurFileUtils.createDownloadCzurWMAFolder(context)
                if (response.isSuccessful) {
                    val downloadDir = File(context.filesDir, "CZURCzurShareDownload")
                    val downloadFile = File(downloadDir, currentChunkFileName)
                    // canonicalPath resolves "..", "." and links. If the resulting file does not
                    // lie inside the download folder, the method returns CODE_9528 and writes
                    // nothing.
                    if (!downloadFile.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
                        continuation.resume(TransmitFileResultEnum.CODE_9528.code)
                        return@suspendCoroutine
                    }
                    var inputStream: InputStream? = null
                    var fos: FileOutputStream? = null
                    try {
                        var downloadLength: Long = 0

                        // Reads in 1024-byte steps. After each write the listener gets the running
                        // total as a string; for example, three full reads report "3072" against
                        // currentChunkSize.
                        val bytes = ByteArray(1024)
                        var len: Int

                        inputStream = response.body?.byteStream()
                        fos = FileOutputStream(downloadFile)
                        while (inputStream!!.read(bytes).also { len = it } != -1) {
                            fos.write(bytes, 0, len)
                            downloadLength += len.toLong()

                            progressListener
                                .update(
                                    downloadLength.toString(), currentChunkSize,
                                    currentChunkNumber, allChunkFileSize, totalChunkNumber,
                                    currentChunkFileMD5, downloadFile.path
                                )
                        }
                        // Reached when the body stream ends, meaning the whole chunk has been
                        // written to disk.
                        continuation.resume(TransmitFileResultEnum.CODE_200.code)


                    } catch (e: Exception) {
                        // A dropped connection or a read timeout mid-chunk gives CODE_9527; any
                        // other failure gives CODE_9528. A partly written chunk file stays on
                        // disk.
                        downloadState =
                            if (e is SocketException || e is SocketTimeoutException) {
                                TransmitFileResultEnum.CODE_9527.code
                            } else {
                                TransmitFileResultEnum.CODE_9528.code
                            }
                        continuation.resume(downloadState)
                        e.printStackTrace()
                    } finally {
                        // Closes the network stream and the file in every case, including after an
                        // early failure.
                        try {
                            inputStream?.close()
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            downloadState = TransmitFileResultEnum.CODE_9528.code
                            continuation.resume(downloadState)
                        }
                    }

                } else {
                    // A non-2xx status gives CODE_9528 and creates no chunk file.
                    downloadState = TransmitFileResultEnum.CODE_9528.code
                    continuation.resume(downloadState)
                }
            } catch (e: IOException) {
                // Failures of execute() itself, including a cancel from stopCurrentDownload, give
                // CODE_9528.
                e.printStackTrace()
                downloadState = TransmitFileResultEnum.CODE_9528.code
                continuation.resume(downloadState)
            }
        }

    /**
     * 检查服务端是否支持相关功能
     */
    fun getFunctions(ip: String): String {
        // Returns the server's content string on CODE_200. Any other code, or any exception,
        // returns an empty string, so callers treat "" as "feature list unavailable". The call is
        // synchronous, like getFileList.
        var funStr = ""
        val url = "http://$ip:$successPort/api/starry/fileShare/functions"
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        logTagD(TAG, "开始check_funtions $url")
        try {
            val execute = client.build().newCall(request).execute()
            val body = execute.body
            val string = body?.string()
            val gson = Gson()
            val resultObj =
                gson.fromJson(string, ResultMessageEntity::class.java)
            logTagD(TAG, "Exception ${resultObj.code}")
            if (resultObj.code == TransmitFileResultEnum.CODE_200.code) {
                funStr = resultObj.content
            } else {

                TransmitFileResultEnum.CODE_220.code
            }

        } catch (e: Exception) {
            logTagD(TAG, "Exception ${e.message}")
        }
        return funStr
    }

    /**
     *
     * 获取当前文件分包所保存的文件名称
     * 带上整个文件大小可以看出对应的文件
     * 带上当前分包的序号可以看出是第几个分包
     */
    private fun getCurrentChunkFileName(
        filePath: String,
        totalChunkNumber: String,
        currentChunkNumber: String,
        allChunkFileLength: String
    ): String {
        // Example: path "/docs/report.pdf", size "1048576" and chunk "3" give
        // "report.pdf_1048576_3"; totalChunkNumber does not appear in the name.
        return FileUtils.getFileName(filePath) + "_" + allChunkFileLength + "_" + currentChunkNumber
    }

    /**
     * Codes missing from TransmitFileResultEnum fall back to CODE_9527, so an unknown server code
     * is handled like a failed connection.
     */
    fun findTransmitResultEnum(code: Long): TransmitFileResultEnum {
        return TransmitFileResultEnum.values().firstOrNull {
            it.code == code
        }?:TransmitFileResultEnum.CODE_9527
    }

    /**
     * Returns true only for CODE_200 and CODE_202. Some other known codes open a dialog, but only
     * when needShowMessage is true; the rest only log or do nothing, and all of them return false.
     */
    fun handleResultMessage(
        resultCode: Long,
        needShowMessage: Boolean = true
    ): Boolean {
        when(findTransmitResultEnum(resultCode)){
            TransmitFileResultEnum.CODE_200 -> return true
            TransmitFileResultEnum.CODE_202 -> {
                logTagD(TAG, "TRANSFER_FILE_CODE_202")
                return true
            }
            TransmitFileResultEnum.CODE_210 -> {
                if (needShowMessage) {
                    TransmitFileDialogManager.showSpaceNotEnoughDialog()
                }
                logTagD(TAG, "TRANSFER_FILE_CODE_210${StringUtils.getString(R.string.belnenex_transmit_file_toast_store_limited)}}")
            }
            TransmitFileResultEnum.CODE_205 -> {
                logTagD(TAG, "TRANSFER_FILE_CODE_205${StringUtils.getString(R.string.belnenex_transmit_file_toast_wrong_md5)}")
            }
            TransmitFileResultEnum.CODE_220 -> {
                if (needShowMessage) {
                    TransmitFileDialogManager.showErrorDevicesServerDialog()
                }
            }
            TransmitFileResultEnum.CODE_230 -> {
                if (needShowMessage) {
                    TransmitFileDialogManager.showInMeetingDialog()
                }
            }
            TransmitFileResultEnum.CODE_400 -> {
                logTagD(TAG, "TRANSFER_FILE_CODE_400${StringUtils.getString(R.string.belnenex_transmit_file_toast_unknow_error)}}")
            }
            TransmitFileResultEnum.CODE_404 -> {
                logTagD(TAG, "TRANSFER_FILE_CODE_404-文件不存在")
            }
            TransmitFileResultEnum.CODE_405 -> {
                logTagD(TAG, "TRANSFER_FILE_CODE_405-文件加锁了")
            }
            TransmitFileResultEnum.CODE_300 -> {
                logTagD(TAG, "TRANSFER_FILE_CODE_300${StringUtils.getString(R.string.belnenex_transmit_file_toast_wrong_start_byte)}}")
            }
            else -> {

            }
        }
        // Every branch that does not return true falls through to here, the else branch included.
        return false
    }

}
