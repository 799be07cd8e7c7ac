/*
 * Translates text with Amazon Translate after guessing its source language with ML Kit language
 * identification, for chat messages, message-screen text with a title, and dynamic story content.
 * Each public entry point runs identification first. If the detected code equals
 * AppConfigData.transLanguage, the text comes back unchanged; otherwise the matching private
 * translate overload sends a request with that code, or with "auto". Results reach the caller on
 * the UI thread, through the shared messageTranslateUtil listener or, for story content, through
 * lambdas. One lazily built async client serves all requests of an instance.
 */
package com.video.videochat.utils

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.handlers.AsyncHandler
import com.amazonaws.regions.Regions
import com.amazonaws.services.translate.AmazonTranslateAsyncClient
import com.amazonaws.services.translate.model.TranslateTextRequest
import com.amazonaws.services.translate.model.TranslateTextResult
import com.blankj.utilcode.util.ThreadUtils
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.video.videochat.App
import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.data.res.DynamicStoryListBean
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MessageTranslateListener

class TranslateUtil(var mContext: Context) {

    /**
     * Receives results from the chat and message-screen paths; while it is null those results are
     * dropped without error.
     */
    private var messageTranslateUtil: MessageTranslateListener? = null
    /**
     * Built on the first translate call, so the credentials provider and client are created at
     * most once per instance; calls that end early never build them.
     */
    private val mTranslateClient by lazy {
        val credentialsProvider: CognitoCachingCredentialsProvider =
            CognitoCachingCredentialsProvider(
                App.context,
                "us-east-1:YOUR_IDENTITY_POOL_ID",
                Regions.US_EAST_1
            )
        return@lazy AmazonTranslateAsyncClient(credentialsProvider)
    }

    init {
        // The constructor context becomes the listener only if it implements the interface;
        // otherwise setListener must be called before translating, or callbacks go nowhere.
        if (mContext is MessageTranslateListener) {
            messageTranslateUtil = mContext as MessageTranslateListener
        }
    }

    /**
     * Replaces any listener taken from the constructor and returns this, so it can be chained
     * after construction.
     */
    fun setListener(listener: MessageTranslateListener): TranslateUtil {
        this.messageTranslateUtil = listener
        return this
    }


    /**
     * 聊天消息翻译
     */
    fun onTranslateUtils(context: Context, msgItem: MsgItemBean, position: Int) {
        val content = msgItem.content
        // Null or empty content skips identification and the network, storing a single space as
        // the translation so the message still counts as translated.
        if (content.isNullOrEmpty()) {
            ThreadUtils.runOnUiThread {
                //消息备注
                val map = HashMap<String, Any>()
                // The map holds only translateKey; it is written to the IM message and persisted
                // through updateIMMessage on the UI thread.
                map["translateKey"] = " "
                msgItem.iMMessage?.setLocalExtension(map)
                NIMClient.getService(MsgService::class.java).updateIMMessage(msgItem.iMMessage)
                msgItem.translateText = " "
                messageTranslateUtil?.onMessageTranslateSuccess(msgItem, " ", position)
            }
        } else {
            val client = LanguageIdentification.getClient()
            // identifyLanguage delivers a language code, or "und" when it cannot decide; the check
            // against transLanguage is exact string equality.
            client.identifyLanguage(content).addOnSuccessListener { s ->
                if (s == AppConfigData.transLanguage) {
                    //识别到的语言与目标翻译语言相同
                    ThreadUtils.runOnUiThread {
                        //消息备注
                        val map = HashMap<String, Any>()
                        map["translateKey"] = content
                        msgItem.iMMessage?.setLocalExtension(map)
                        NIMClient.getService(MsgService::class.java)
                            .updateIMMessage(msgItem.iMMessage)

                        // Same-language text is stored as its own translation, so the success
                        // callback always carries text to show.
                        msgItem.translateText = content
                        messageTranslateUtil?.onMessageTranslateSuccess(msgItem, content, position)
                    }
                } else {
                    // For "und" the request passes "auto", leaving source detection to Amazon
                    // Translate.
                    if (s != "und")
                        translate(msgItem, position, s)
                    else
                        translate(msgItem, position, "auto")//未识别到
                }
            }.addOnFailureListener {
                // A failed identification also falls back to "auto", so every non-empty message
                // ends either in the shortcut or in a translation request.
                translate(msgItem, position, "auto")//识别失败
            }
        }
    }

    /**
     * The target is AppConfigData.transLanguage, read when the request is built. The SDK calls the
     * handler off the UI thread, so both callbacks switch threads before touching the listener or
     * the NIM service.
     */
    private fun translate(msgItem: MsgItemBean, position: Int, languageCode: String?) {
        mTranslateClient.translateTextAsync(
            TranslateTextRequest().withText(msgItem.content)
                .withSourceLanguageCode(
                    languageCode
                ).withTargetLanguageCode(AppConfigData.transLanguage),
            object : AsyncHandler<TranslateTextRequest?, TranslateTextResult> {
                override fun onError(e: java.lang.Exception) {
                    ThreadUtils.runOnUiThread {
                        // The failure callback gets neither the item nor its position, so the
                        // listener cannot tell which request failed.
                        messageTranslateUtil?.onMessageTranslateFailure()
                    }
                }

                override fun onSuccess(
                    request: TranslateTextRequest?,
                    translateTextResult: TranslateTextResult
                ) {
                    ThreadUtils.runOnUiThread {
                        val translatedText = translateTextResult.translatedText
                        //消息备注
                        val map = HashMap<String, Any>()
                        // The translation is stored both in the message's local extension and on
                        // the bean, mirroring the two shortcut paths above.
                        map["translateKey"] = translatedText
                        msgItem.iMMessage?.setLocalExtension(map)
                        NIMClient.getService(MsgService::class.java)
                            .updateIMMessage(msgItem.iMMessage)

                        msgItem.translateText = translatedText
                        messageTranslateUtil?.onMessageTranslateSuccess(
                            msgItem,
                            translatedText,
                            position
                        )
                    }
                }
            })

    }

    /**
     * 消息界面翻译
     */
    fun onTranslateUtils(
        context: Context, content: String?, title: String = "",
        position: Int
    ) {
        // Empty input reports success with "" as the content and the title passed through
        // unchanged.
        if (content.isNullOrEmpty()) {
            ThreadUtils.runOnUiThread {
                messageTranslateUtil?.onMessageTranslateSuccess(content ?: "", title, position)
            }
        } else {
            val client = LanguageIdentification.getClient()
            client.identifyLanguage(content).addOnSuccessListener { s ->
                if (s == AppConfigData.transLanguage) {
                    //识别到的语言与目标翻译语言相同
                    ThreadUtils.runOnUiThread {
                        // Same-language text is passed back as if it were the translation.
                        messageTranslateUtil?.onMessageTranslateSuccess(content, title, position)
                    }
                } else {
                    if (s != "und")
                        translate(content, title, position, s)
                    else
                        translate(content, title, position, "auto")//未识别到

                }
            }.addOnFailureListener {
                translate(content, title, position, "auto")//识别失败
            }
        }
    }

    /**
     * Unlike the chat overload, this request targets AppConfigData.appLanguage, and nothing is
     * written to any IM message.
     */
    private fun translate(content: String, title: String, position: Int, languageCode: String?) {
        mTranslateClient.translateTextAsync(
            TranslateTextRequest().withText(content)
                .withSourceLanguageCode(languageCode)
                .withTargetLanguageCode(AppConfigData.appLanguage),
            object : AsyncHandler<TranslateTextRequest?, TranslateTextResult> {
                override fun onError(e: Exception) {
                    ThreadUtils.runOnUiThread {
                        messageTranslateUtil?.onMessageTranslateFailure()
                    }
                }

                override fun onSuccess(
                    request: TranslateTextRequest?,
                    translateTextResult: TranslateTextResult
                ) {
                    ThreadUtils.runOnUiThread {
                        // The translated text fills the content slot; the title and position are
                        // passed back exactly as the caller gave them.
                        messageTranslateUtil?.onMessageTranslateSuccess(
                            translateTextResult.translatedText, title, position
                        )
                    }
                }
            })
    }

    /**
     * 动态处理翻译
     */
    fun onTranslateContent(content: String, model: DynamicStoryListBean, position: Int, success:(String,DynamicStoryListBean,Int)->Unit, failed: ((DynamicStoryListBean,Int)->Unit)?) {
        // There is no empty check here, so the content goes straight to identification and then,
        // if needed, to a translation request.
        val client = LanguageIdentification.getClient()
        client.identifyLanguage(content).addOnSuccessListener { s ->
            if (s == AppConfigData.transLanguage) {
                //识别到的语言与目标翻译语言相同
                ThreadUtils.runOnUiThread {
                    // The story model and position are handed back unchanged so the caller can
                    // find which item to update.
                    success(content,model,position)
                }
            } else {
                if (s != "und")
                    translate(content, model, position, s,success,failed)
                else
                    translate(content, model, position, "auto",success,failed)//未识别到
            }
        }.addOnFailureListener {
            translate(content, model, position, "auto",success,failed)//识别失败
        }
    }

    private fun translate(
        content: String,
        model: DynamicStoryListBean,
        position: Int,
        languageCode: String?,
        success:(String,DynamicStoryListBean,Int)->Unit,
        failed: ((DynamicStoryListBean,Int)->Unit)?
    ){
        mTranslateClient.translateTextAsync(
            TranslateTextRequest().withText(content).withSourceLanguageCode(languageCode)
                .withTargetLanguageCode(AppConfigData.transLanguage),
            object : AsyncHandler<TranslateTextRequest?, TranslateTextResult> {
                // failed is optional and runs directly on the SDK callback thread, whereas success
                // below is moved to the UI thread.
                override fun onError(e: java.lang.Exception) {
                    failed?.invoke(model,position)
                }

                override fun onSuccess(
                    request: TranslateTextRequest?, translateTextResult: TranslateTextResult
                ) {
                    ThreadUtils.runOnUiThread {
                        val translatedText = translateTextResult.translatedText
                        // The translated text is passed to success together with the same model
                        // and position that were given in.
                        success(translatedText,model,position)
                    }
                }
            })
    }


}
