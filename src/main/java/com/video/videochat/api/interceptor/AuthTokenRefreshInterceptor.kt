package com.video.videochat.api.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonParser
import com.video.basemodel.network.AppException
import com.video.videochat.AppKey
import com.video.videochat.R
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.NetErrorCode
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.LogoutActivity
import com.video.videochat.user.bean.RefreshTokenResBean
import com.video.videochat.utils.AESUtils
import com.video.videochat.utils.ToastUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * 自定义token刷新机制
 * 身份失效，token刷新
 */

class AuthTokenRefreshInterceptor : Interceptor {

    /**
     * The response body can be read only once, so every path below returns a copy rebuilt from the
     * string read here.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // 1、获取原请求
        val originalRequest: Request = chain.request()
        // 2、执行原请求
        val response: Response = chain.proceed(originalRequest);
        val responseBody = response.body
        val responseBodyString = responseBody?.string()

        // An empty body is treated as a network-level failure; the toast tells apart "no network"
        // from a generic error.
        if (TextUtils.isEmpty(responseBodyString)) {
            //判断是否有网络
            if (NetworkUtils.isAvailableByDns("https://www.google.com")) {
                ToastUtil.showToast(R.string.text_something_went_wong)
            } else {
                ToastUtil.showToast(R.string.text_no_network)
            }
            return response.newBuilder().body(responseBodyString!!.toResponseBody(responseBody!!.contentType()))
                .build()
        }
        //判断是否需要刷新token
        val resJsonObject = try {
            // Non-JSON or non-object bodies are passed on unchanged after a toast, so later
            // converters see the original text.
            val parse = JsonParser.parseString(responseBodyString)
            parse.asJsonObject
        } catch (e: Exception) {
            ToastUtil.showToast(R.string.text_data_parsing_exception)
            return response.newBuilder().body(responseBodyString!!.toResponseBody(responseBody?.contentType()))
                .build()
        }
        // Responses without a code field are not business envelopes and pass through untouched.
        if (resJsonObject.has("code")) {
            // -32 means the session is over: the user is sent to logout and the body still goes
            // back to the caller.
            val bodyCode = resJsonObject["code"].asInt
            return when (bodyCode) {
                -32 -> {
                    //token过期
                    ActivityUtils.startActivity(LogoutActivity::class.java)
                    response.newBuilder().body(responseBodyString!!.toResponseBody(responseBody?.contentType()))
                        .build()
                }

                NetErrorCode.TOKEN_EXPIRED -> {
                    // -4 means the access token expired. The lock makes concurrent requests that
                    // fail together refresh at most once and then retry in turn.
                    synchronized(this) {
                        // 获取当前本地Token
                        val currentJwtToken = UserConfig.token
                        // [核心验证] 衡量刷新之前的accessToken（currentJwtToken）和服务器最新的accessToken
                        // 是否一致,不一致说明已经刷新成功
                        val lastToken = resJsonObject["header"]?.asJsonObject?.get("accessToken")?.asString
                        // The token echoed by the server matches the local one only if nobody
                        // refreshed yet; otherwise another thread already stored a new token and
                        // this request just retries.
                        if (currentJwtToken == lastToken) {
                            //由于并发调用接口，当前获取到了过期的token，此时若token已刷新，需使用新token重试请求
                            val refreshResBean = try {
                                // The refresh call goes through the same apiService, so it passes
                                // through this interceptor chain as well. It runs on this OkHttp
                                // thread: queued on the dispatcher, it would wait for a slot that
                                // the requests blocked on this lock hold.
                                val reqBody = ReqBean(BaseModel())
                                apiService.refreshToken(reqBody).execute().body()
                            } catch (e: AppException) {
                                // The converter throws for any code but 0, so a refused refresh
                                // arrives here; a network failure still fails this request.
                                null
                            }
                            // A refused refresh ends the session and returns the original -4 body
                            // to the caller.
                            if (refreshResBean == null || refreshResBean.code != 0) {
                                ToastUtil.showToast(R.string.text_login_again)
                                ActivityUtils.startActivity(LogoutActivity::class.java)
                                return response.newBuilder()
                                    .body(responseBodyString!!.toResponseBody(responseBody?.contentType()))
                                    .build()
                            }
                            //缓存最新token
                            UserConfig.token = (refreshResBean.responseData as RefreshTokenResBean).token
                        }
                        // Retries the request with the token now stored and returns that new
                        // response in place of the -4 one.
                        chain.proceed(withCurrentToken(originalRequest))
                    }
                }
                else -> {
                    response.newBuilder().body(responseBodyString!!.toResponseBody(responseBody?.contentType()))
                        .build()
                }
            }
        }else{
            return response.newBuilder().body(responseBodyString!!.toResponseBody(responseBody?.contentType()))
                .build()
        }

    }

    /** The request with the stored token in its body's header; the body is encrypted by now. */
    private fun withCurrentToken(request: Request): Request {
        val buffer = Buffer()
        request.body?.writeTo(buffer) ?: return request
        val body = JsonParser.parseString(AESUtils.decodeBody(buffer.readUtf8(), AppKey.AES_KEY)).asJsonObject
        body.getAsJsonObject("header")?.addProperty("accessToken", UserConfig.token)
        return request.newBuilder()
            .method(request.method, AESUtils.encrypt(body.toString(), AppKey.AES_KEY).toRequestBody()).build()
    }
}
