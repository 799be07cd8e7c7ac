/*
 * Uploads local files to an S3 bucket through a lazily built AmazonS3Client and returns their CDN
 * URL, or null on failure. getInstance must run first: it creates the client once with Cognito
 * credentials, endpoint and region. Until then the shared s3Client is null, so every upload fails
 * inside simpleUpload and returns null. Both public upload methods build an object key, open the
 * file and pass it to the four-argument simpleUpload. That method lowercases the extension,
 * uploads with the matching MIME type and turns success into a URL.
 */
package com.video.videochat.utils

import android.util.Log
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.video.videochat.App
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.view.pagegridlayout.ILog
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

object AwsUploadUtils {

    /**
     * Shared client, set once by getInstance and read by every upload.
     */
    private var s3Client: AmazonS3Client? = null

    @Synchronized
    fun getInstance() : AwsUploadUtils{

        // Later calls return at once, so the client and its credentials provider are built only
        // once.
        if (s3Client != null) {
            return this
        }
        val cognitoCachingCredentialsProvider = CognitoCachingCredentialsProvider(App.sInstance, "YOUR_COGNITO_IDENTITY_POOL_ID", Regions.EU_CENTRAL_1)
        s3Client = AmazonS3Client(cognitoCachingCredentialsProvider)
        s3Client!!.run {
            setEndpoint("https://cdn.example")
            setRegion(RegionUtils.getRegion(Regions.EU_CENTRAL_1.getName()))
        }
        return this
    }

    // Property form of getInstance(), renamed on the JVM so both can be declared.
    @get:JvmName("instance")
    val instance: AwsUploadUtils get() = getInstance()

    /**
     * A missing file is logged and yields null; upload errors are caught further down and also
     * give null.
     */
    fun simpleUploadForUser(extName: String, file: String) : String?{

        try {
            val fileName = createFileName(extName)
            val inputStream = FileInputStream(file)
            val fileSize = File(file).length()
            return simpleUpload(fileName, extName, inputStream, fileSize)
        } catch (e: FileNotFoundException) {
            ILog.i(e.message.toString())
        }

        return null
    }

    private fun createFileName(extName : String) : String{
        val formatter = SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // The key is prod/<userId>/<yyyyMMdd><four digits>.<ext>. nextInt(9999) gives 0 to 9998,
        // padded so that 7 becomes 0007. The extension keeps the caller's casing.
        return "prod/${UserConfig.userId}/${formatter.format(Date()) + String.format("%04d", Random().nextInt(9999))}.$extName"
    }

    /**
     * A null path also ends here. The name is still built, but opening the stream throws
     * NullPointerException, which is caught and returns null.
     */
    fun uploadLog(extName: String, file: String?, params: HashMap<String, Any>): String? {
        try {
            val fileName = createLogFileName(extName, file, params)
            val inputStream = FileInputStream(file)
            val fileSize = File(file).length()
            return simpleUpload(fileName, extName, inputStream, fileSize)
        } catch (e: FileNotFoundException) {
            Log.d("AwsUploadUtils", e.message.toString())
        } catch (e: NullPointerException) {
            Log.d("AwsUploadUtils", e.message.toString())
        }

        return null
    }

    private fun createLogFileName(extName: String, filePath : String?, params: HashMap<String, Any>) : String{
        //时区GMT+0
        val date = params["folderName"]?.toString() ?: Calendar.getInstance().run {
            add(Calendar.DATE, -1)
            SimpleDateFormat("yyyyMMdd", Locale.CHINA).apply {
                timeZone = TimeZone.getTimeZone("GMT+00:00")
            }.format(time)
        }
        val left = if (filePath == null){
            "${UserConfig.userId}.$extName"
        }else{
            val file = File(filePath)
            // Drops everything from the last dot, so app_1.txt with extName log becomes app_1.log.
            val finalName = file.name.substring(0, file.name.lastIndexOf("."))
            "$finalName.$extName"
        }
        // The key is log/<folder>/<name>.<ext>, with the user id as the name when no path is
        // given.
        return "log/$date/$left"
    }

    private fun simpleUpload(fileName : String, extName: String, inputStream: InputStream, fileSize: Long) : String?{
        // Only the MIME lookup gets the lowercased extension; the returned URL is the CDN prefix
        // plus the unchanged key.
        return if(simpleUpload(AppConstant.AWS_BUCKET_NAME, fileName, extName.lowercase(Locale.getDefault()), inputStream, fileSize)){
            "https://cdn.example/"+fileName
        }else{
            null
        }
    }

    private fun simpleUpload(bucketName : String, fileName : String, extName: String, inputStream: InputStream, fileSize: Long) : Boolean{
        try {
            val metadata = ObjectMetadata()
            // The length comes from File.length, so the stream must cover the whole file from its
            // start.
            metadata.contentLength = fileSize
            metadata.contentType = HttpContent.fromContentType(extName)
            // s3Client!! throws NullPointerException before getInstance has run; like any other
            // upload error, it is logged and turns into false.
            s3Client!!.putObject(PutObjectRequest(bucketName, fileName, inputStream, metadata))
            return true
        } catch (e: Exception) {
            ILog.i(e.message.toString())
        }
        return false
    }

    /**
     * @param extName 文件的后缀名
     * @param contentType MIME 类型
     */
    enum class HttpContent(private val extName: String, private val contentType: String) {
        //audio
        AIF("aif", "audio/aiff"), AIFF("aiff", "audio/aiff"), AIFC("aifc", "audio/aiff"), AU("au", "audio/basic"), SND("snd", "audio/basic"), MID("mid", "audio/mid"), RMI("rmi", "audio/mid"), MIDI("midi", "audio/mid"), MP1("mp1", "audio/mp1"), MP2("mp2", "audio/mp2"), MP3("mp3", "audio/mp3"), AAC("aac", "audio/mp3"), AMR("amr", "audio/mp3"), VOICE("voice","audio/mp3"), M3U("m3u", "audio/mpegurl"), MPGA("mpga", "audio/rn-mpeg"), PLS("pls", "audio/scpls"), XPL("xpl", "audio/scpls"), RA("ra", "audio/vndrn-realaudio"), WAV("wav", "audio/wav"), LMSFF("lmsff", "audio/x-la-lms"), LA1("la1", "audio/x-liquid-file"), LAVS("lavs", "audio/x-liquid-secure"), ACP("acp", "audio/x-mei-aac"), WAX("wax", "audio/x-ms-wax"), WMA("wma", "audio/x-ms-wma"), MND("mnd", "audio/x-musicnet-download"), MNS("mns", "audio/x-musicnet-stream"), RMM("rmm", "audio/x-pn-realaudio"), RAM("ram", "audio/x-pn-realaudio"), RPM("rpm", "audio/x-pn-realaudio-plugin"),

        //image
        FAX("fax", "image/fax"), GIF("gif", "image/gif"), JPE("jpe", "image/jpeg"), JPEG("jpeg", "image/jpeg"), JFIF("jfif", "image/jpeg"), JPG("jpg", "image/jpeg"), NET("net", "image/pnetvue"), PNG("png", "image/png"), TIF("tif", "image/tiff"), TIFF("tiff", "image/tiff"), RP("rp", "image/vndrn-realpix"), WBMP("wbmp", "image/vndwapwbmp"), ICO("ico", "image/x-icon"), WEBP("webp", "image/webp"),

        //video
        AVI("avi", "video/x-msvideo"), MP2V("mp2v", "video/mpeg"), MPV2("mpv2", "video/mpeg"), M4E("m4e", "video/mpeg4"), MP4("mp4", "video/mp4"), MPEG("mpeg", "video/mpg"), MPV("mpv", "video/mpg"), MPG("mpg", "video/mpg"), RV("rv", "video/vndrn-realvideo"), IVF("IVF", "video/x-ivf"), M2V("m2v", "video/x-mpeg"), MPS("mps", "video/x-mpeg"), M1V("m1v", "video/x-mpeg"), MPE("mpe", "video/x-mpeg"), MPA("mpa", "video/x-mpg"), ASF("asf", "video/x-ms-asf"), ASX("asx", "video/x-ms-asf"), WM("wm", "video/x-ms-wm"), WMV("wmv", "video/x-ms-wmv"), WMX("wmx", "video/x-ms-wmx"), WVX("wvx", "video/x-ms-wvx"), MOVIE("movie", "video/quicktime"), MOV("mov", "video/quicktime"),

        //text
        TXT("txt", "text/plain"),LOG("log","text/plain");

        companion object {
            /**
             * A linear scan by exact, case-sensitive extension where the first match wins, so jpg
             * gives image/jpeg and an unknown extension gives an empty string.
             */
            fun fromContentType(extName: String): String {
                for (httpContent in values()) {
                    if (httpContent.extName == extName) {
                        return httpContent.contentType
                    }
                }
                return ""
            }
        }

    }

}
