/*
 * Shows the app's system notification conversation as a list, built from locally stored IM
 * history. initView clears the session's unread count and calls getMessageList. getMessageList
 * asks the IM server for its time and uses it as an anchor for onHistoryMessage. onHistoryMessage
 * reads older messages, turns each into a MessageNotificationModel in messageDataList, hands the
 * list to the adapter, then asks for translations of any title or content with no cached
 * translation. onMessageTranslateSuccess writes each result back into the row and into the
 * message's local extension, so later visits reuse it; taps on a row's button open the screen its
 * action and redirectDetail select.
 */
package com.video.videochat.im.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.misc.MiscService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.IapResult
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VipCoinRefer
import com.video.videochat.databinding.ActivityNotificationListBinding
import com.video.videochat.databinding.ItemNotificationListOneBinding
import com.video.videochat.ext.freeMsgCount
import com.video.videochat.ext.loadRectangleImageWithRound
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.ext.saveInfo
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.HomeTabIndex
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.PayIntoType
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MessageTranslateListener
import com.video.videochat.im.model.MessageNotificationModel
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.TranslateUtil
import com.video.videochat.view.pagegridlayout.ILog
import org.greenrobot.eventbus.Subscribe

class NotificationActivity : BaseActivity<BaseViewModel, ActivityNotificationListBinding>(), MessageTranslateListener {

    /**
     * Allocated in initView and filled once by onHistoryMessage. Its indices are the positions
     * sent with translation requests and later used by onMessageTranslateSuccess to find the row
     * and call notifyItemChanged.
     */
    lateinit var messageDataList: MutableList<MessageNotificationModel>


    /**
     * The purchase, product, wallet and profile view models are used only through the EventBus
     * handler and the observers in createObserver.
     */
    private val iapOrderViewModel by viewModels<IapOrderViewModel>()
    private val goodsViewModel by viewModels<GoodsViewModel>()
    private val chatMessageViewModel by viewModels<ChatMessageViewModel>()
    private val personalInfoDetailViewModel by viewModels<PersonalInfoDetailViewModel>()

    companion object {
        /**
         * 启动页面的方法
         * @param context 用于启动页面的 Context
         */
        fun startActivity(context: Context?) {
            // The context must be non-null; the !! throws NullPointerException otherwise.
            startActivity(context!!, NotificationActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pushes the title bar down by the status bar height so the immersive status bar does not
        // cover it.
        ImmersionBar.with(this, false)
            .titleBarMarginTop(mViewBind.titleLayout)
            .init()
        // Must exist before getMessageList runs, because the history callback appends to this
        // list.
        messageDataList = ArrayList()
        mViewBind.titleLayout.setMiddleTitle(resources.getString(R.string.text_notification))
        mViewBind.titleLayout.onBackListener { finish() }

        getMessageList()
        // Refresh and load-more are both off, so the list shows a single query of at most 100
        // messages and is never paged.
        mViewBind.prlRefresh.setEnableRefresh(false)
        mViewBind.prlRefresh.setEnableLoadMore(false)
        // Opening the screen marks the notice P2P session as read, which clears its unread badge.
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(AppConstant.NOTICE_ID, SessionTypeEnum.P2P)

        initAdapter()
    }

    override fun createObserver() {
        super.createObserver()
        //订阅或购买商品
        iapOrderViewModel.orderResult.observe(this) {
            if (it.isSuccess) {
                if (it.isSubscribe) {
                    IapUtils.getInstance(this)?.subscribe(
                        mActivity,
                        it.product?.platformProductId!!,
                        UserConfig.userId!!,
                        it.orderNo!!
                    )
                } else {
                    IapUtils.getInstance(this)?.purchase(
                        mActivity, it.product?.platformProductId!!, UserConfig.userId!!, it.orderNo!!
                    )
                }
            } else {
                ToastUtil.showToast(getString(R.string.text_data_exception))
            }
        }
        // Wallet replies update the stored coin balance and the count of free messages.
        chatMessageViewModel.mWalletResult.observe(this) {
            parseState(it, {
                onUserCoinBalance(it.goldNumber)
                freeMsgCount(it.freeMessageTimes)
            })
        }
        // Fresh profile data is saved through saveInfo, so purchase results show up in the user's
        // stored info.
        personalInfoDetailViewModel.mMineInfoBeanResult.observe(this) {
            parseState(it, {
                saveInfo(it)
            })
        }
    }


    /**
     * Runs when an IapResult event is posted after a purchase. It reloads the one-time coin
     * product list, the wallet and the user profile. Their replies arrive through the observers
     * set up in createObserver.
     */
    @Subscribe
    fun onMessageEvent(event: IapResult) {
        ILog.i("EventBus IapResult")
        //更新商品列表
        goodsViewModel.getProductList(
            PayIntoType.CoinOnce.index
        )
        //更新金币
        chatMessageViewModel.getWalletInfo()

        personalInfoDetailViewModel.getCurrentUserInfo()

    }


    private fun initAdapter() {
        mViewBind.prlRefresh.setRefreshEnableWhenEmpty(false)

        // When the list is empty, the image in the empty state is disabled so tapping it does
        // nothing.
        mViewBind.prlRefresh.stateLayout?.onEmpty {
            val ivEmpty = findViewById<View>(R.id.iv)
            ivEmpty.isEnabled = false

        }

        // A single item type. Each MessageNotificationModel is bound to
        // item_notification_list_one.
        mViewBind.rlvNotificationList.linear().setup {
            addType<MessageNotificationModel> { R.layout.item_notification_list_one }
            onBind {
                val model = getModel<MessageNotificationModel>()
                val binding = getBinding<ItemNotificationListOneBinding>()
                // Rows with no image url hide the picture view entirely rather than showing an
                // empty placeholder.
                if (StringUtils.isEmpty(model.imageUrl)) {
                    binding.ivPic.visibility = View.GONE
                } else {
                    binding.ivPic.visibility = View.VISIBLE
                    binding.ivPic.loadRectangleImageWithRound(model.imageUrl)
                }

                // time is always set from the IM message in onHistoryMessage, so the !! holds for
                // rows built there.
                binding.tvTime.text =
                    TimeUtils.getTimeShowString(model.time!!, false)

                // An empty title hides both the title and its translation line.
                if (TextUtils.isEmpty(model.title)) {
                    binding.tvTitle.visibility = View.GONE
                    binding.tvTranslateTitle.visibility = View.GONE
                } else {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = model.title

                    // The translation line appears only when the row's toggle is on and a
                    // non-empty translation exists. While a translation request is still pending,
                    // turning the toggle on shows nothing extra.
                    binding.tvTranslateTitle.visibility =
                        if (model.translation && !model.titleTranslation.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvTranslateTitle.text = model.titleTranslation
                }

                if (TextUtils.isEmpty(model.content)) {
                    binding.tvContent.visibility = View.GONE
                } else {
                    binding.tvContent.visibility =View.VISIBLE
                    binding.tvContent.text = model.content
                    binding.tvTranslateContent.visibility =
                        if (model.translation && !model.contentTranslation.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.tvTranslateContent.text = model.contentTranslation




                }
                // The translate icon's selected state mirrors the row's toggle, so the icon shows
                // whether translations are visible.
                binding.ivTranslation.isSelected = model.translation
                // This sets the button text. Visibility is decided again below by action, and that
                // later check wins.
                if (StringUtils.isEmpty(model.buttonText)) {
                    binding.tvMatch.visibility = View.GONE
                } else {
                    binding.tvMatch.visibility = View.VISIBLE
                    binding.tvMatch.text = model.buttonText
                }
                // An empty action or "0" hides the button. Any other value shows it, even when
                // buttonText was empty. For example, buttonText "Claim" with action "0" ends GONE,
                // and an empty buttonText with action "2" ends VISIBLE.
                if (TextUtils.isEmpty(model.action) || model.action == "0") {
                    binding.tvMatch.visibility = View.GONE
                } else {
                    binding.tvMatch.visibility = View.VISIBLE
                }


            }

            // Flipping the toggle only changes the in-memory model and rebinds the row. The choice
            // is not stored, so every row starts untranslated when the screen reopens.
            onClick(R.id.iv_translation) {
                val model = getModel<MessageNotificationModel>()
                model.translation = !model.translation
                notifyItemChanged(modelPosition)
            }

            /**
             * redirectDetail 说明
             * action：==1 跳转到：1：vip特权页面 2：金币充值页面
             * action：==2 跳转到：1、2：主播列表TAB 3：消息TAB 4：个人中心
             * action：==4、5、7 打开内部网页 ==6 用外部浏览器打开链接
             **/
            onClick(R.id.tv_match) {
                // Only newUserBoot notifications react to the button, and other message types
                // ignore taps. The button is shown only when action is non-empty and not "0", so
                // the toInt parses below see such a value. The action is compared with the
                // IntegerType indices, and redirectDetail then picks the target.
                val model = getModel<MessageNotificationModel>()
                when (model.wangyiMsgType) {
                    "newUserBoot" -> {
                        if (model.action.toString().toInt() == IntegerType.One.index) {
                            when (model.redirectDetail.toString()) {
                                "1" -> {
                                    CoinVipGiftActivity.startActivity(
                                        mActivity, CoinVipGiftType.VIP, null, null, null,
                                        VipCoinRefer.JUMP_NOTIFICATION
                                    )
                                }

                                "2" -> {
                                    CoinBuyActivity.startActivity(
                                        mActivity,
                                        VipCoinRefer.JUMP_NOTIFICATION
                                    )
                                }
                            }

                        } else if (model.action.toString().toInt() == IntegerType.Two.index) {
                            // redirectDetail "1" and "2" both open the anchor list tab, "3" opens
                            // the message tab and "4" opens the personal tab. Any other value does
                            // nothing.
                            when (model.redirectDetail.toString()) {
                                "1" -> {
                                    MainActivity.startActivity(mActivity, HomeTabIndex.ANCHOR_LIST.index)
                                }

                                "2" -> {
                                    MainActivity.startActivity(mActivity, HomeTabIndex.ANCHOR_LIST.index)
                                }

                                "3" -> {
                                    MainActivity.startActivity(mActivity, HomeTabIndex.MESSAGE.index)

                                }

                                "4" -> {
                                    MainActivity.startActivity(mActivity, HomeTabIndex.MINE.index)
                                }
                            }
                        } else if (model.action.toString().toInt() == IntegerType.Three.index) {

                        } else if (model.action.toString().toInt() == IntegerType.Four.index || model.action.toString()
                                .toInt() == IntegerType.Five.index || model.action.toString().toInt() == IntegerType.Seven.index
                        ) {
                            // The web page receives the current user's id, avatar, sex, nickname
                            // and account type from UserConfig. UserConfig.sex must be non-null or
                            // the !! throws.
                            var data = UserInfoBean()
                            data.userId = UserConfig.userId
                            data.avatarUrl = UserConfig.avatarUrl
                            data.sex = UserConfig.sex!!
                            data.nickname = UserConfig.nickname
                            data.identity = UserConfig.accountType
                            WebActivity.startActivity(
                                mActivity, model.redirectDetail.toString(), model.title, data
                            )
                        } else if (model.action.toString().toInt() == IntegerType.Six.index) {

                            // The link is redirectDetail followed by the model's extra url part.
                            // It is handed to whatever external app handles ACTION_VIEW for that
                            // uri, not to WebActivity.
                            var str = model.redirectDetail + model.getWebAdditionalUrl()
                            val uri = Uri.parse(str)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    private fun getMessageList() {
        // Server time is used as the anchor so the history query starts from the server's clock
        // instead of the device's clock.
        NIMClient.getService(MiscService::class.java).serverTime
            .setCallback(object : RequestCallbackWrapper<Long>() {
                override fun onResult(code: Int, result: Long?, exception: Throwable?) {
                    Log.i("GoogleBillingService1", "Result Code: $code")

                    // Code 200 means the server time arrived. Any other result code falls back to
                    // the device clock. In both cases an empty message in the notice session
                    // serves only as the time position to query from.
                    if (code == 200) {
                        val emptyMessage = MessageBuilder.createEmptyMessage(
                            AppConstant.NOTICE_ID, SessionTypeEnum.P2P, result!!
                        )
                        onHistoryMessage(emptyMessage)
                    } else {
                        val emptyMessage = MessageBuilder.createEmptyMessage(
                            AppConstant.NOTICE_ID,
                            SessionTypeEnum.P2P,
                            System.currentTimeMillis()
                        )
                        onHistoryMessage(emptyMessage)
                    }

                }

                // These overrides only log the failure or exception and then defer to
                // RequestCallbackWrapper's own handling.
                override fun onFailed(code: Int) {
                    Log.i("GoogleBillingService1", "Code: $code")
                    super.onFailed(code)
                }

                override fun onSuccess(param: Long?) {
                    super.onSuccess(param)
                }

                override fun onException(exception: Throwable?) {
                    Log.i("GoogleBillingService1", "Code: $exception")
                    super.onException(exception)
                }

            })
    }


    fun onHistoryMessage(imMessage: IMMessage) {
        // Reads up to 100 messages older than the anchor. The final false asks for them in
        // descending time order, so the newest notifications come first.
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(
                imMessage,
                QueryDirectionEnum.QUERY_OLD,
                100,
                false
            ).setCallback(object : RequestCallbackWrapper<List<IMMessage?>>() {
                override fun onResult(code: Int, result: List<IMMessage?>?, exception: Throwable?) {

                    // The list index i becomes the row position that the later translation
                    // requests carry.
                    for (i in result!!.indices) {
                        val messageModel = MessageNotificationModel()
                        messageModel.mIMMessage = result[i]
                        messageModel.time = result[i]!!.time
                        var isTrue = false
                        // newUserBoot messages carry their display fields in the remote extension.
                        // Each known key present is copied as a string, and missing keys leave the
                        // model's field unset.
                        if (result[i]?.remoteExtension != null) {

                            if (result[i]?.remoteExtension?.get("wangYiMsgType") == "newUserBoot") {
                                isTrue = true
                                val map: MutableMap<String, Any> = result[i]!!.remoteExtension
                                if (map.containsKey("content")) {
                                    messageModel.content = map.getValue("content").toString()
                                }
                                if (map.containsKey("title")) {
                                    messageModel.title = map.getValue("title").toString()
                                }
                                if (map.containsKey("guideImgPath")) {
                                    messageModel.imageUrl = map.getValue("guideImgPath").toString()
                                }

                                if (map.containsKey("wangYiMsgType")) {
                                    messageModel.wangyiMsgType = map.getValue("wangYiMsgType").toString()
                                }

                                // Translations cached by earlier visits live in the local
                                // extension. A stored null turns into the string "null" through
                                // toString, so that case is mapped back to an empty translation.
                                if (result[i]?.localExtension?.containsKey("translateKeyTitle") == true) {
                                    var title = result[i]?.localExtension?.getValue("translateKeyTitle").toString()
                                    if ("null" == title) {
                                        title = ""
                                    }
                                    messageModel.titleTranslation = title
                                }
                                if (result[i]?.localExtension?.containsKey("translateKeyContent") == true) {
                                    var content = result[i]?.localExtension?.getValue("translateKeyContent").toString()
                                    if ("null" == content) {
                                        content = ""
                                    }
                                    messageModel.contentTranslation = content
                                }

                                if (map.containsKey("button")) {
                                    messageModel.buttonText = map.getValue("button").toString()
                                }
                                if (map.containsKey("action")) {
                                    messageModel.action = map.getValue("action").toString()
                                }
                                if (map.containsKey("redirectDetail")) {
                                    messageModel.redirectDetail = map.getValue("redirectDetail").toString()
                                }
                            }
                        }
                        // Any message that is not newUserBoot shows its push text as the content
                        // and has no title, image, button or action.
                        if (!isTrue) {
                            messageModel.content = result[i]?.pushContent
                        }

                        messageDataList.add(messageModel)
                    }
                    // The whole list goes to the adapter in one call, after which positions in
                    // messageDataList match adapter positions.
                    mViewBind.prlRefresh.addData(messageDataList, mViewBind.rlvNotificationList.bindingAdapter)
                    // Second pass over the rows, first for titles and then for contents. A
                    // non-empty cached translation is used directly. Otherwise a non-empty source
                    // text is sent to TranslateUtil, tagged "title" or "content" with its row
                    // index, which is the pair onMessageTranslateSuccess checks.
                    for (i in messageDataList.indices) {
                        val localExtension = messageDataList[i].mIMMessage?.localExtension
                        val translateStatus = localExtension?.get("translateKeyTitle")
                        if (translateStatus != null && !StringUtils.isEmpty(
                                translateStatus.toString()
                            )
                        ) {
                            messageDataList[i].titleTranslation = translateStatus.toString()
                        } else if (!StringUtils.isEmpty(messageDataList[i].title)) {
                            TranslateUtil(mActivity).onTranslateUtils(
                                mActivity, messageDataList[i].title, "title", i
                            )
                        }

                        // For rows built from push text, only the content can be requested here,
                        // because their title is empty.
                        val localExtension1 = messageDataList[i].mIMMessage?.localExtension
                        val translateStatus1 = localExtension1?.get("translateKeyContent")
                        if (translateStatus1 != null && !StringUtils.isEmpty(
                                translateStatus1.toString()
                            )
                        ) {
                            messageDataList[i].contentTranslation = translateStatus1.toString()
                        } else if (!StringUtils.isEmpty(messageDataList[i].content)) {
                            TranslateUtil(mActivity).onTranslateUtils(
                                mActivity, messageDataList[i].content, "content", i
                            )
                        }

                    }
                }

            })
    }

    /**
     * The work is posted to the UI thread, because the row update and notifyItemChanged must run
     * there. The tag picks which field and which local-extension key receive the text. For
     * example, ("Hello", "content", 3) sets row 3's contentTranslation, stores "Hello" under
     * translateKeyContent and rebinds row 3. A tag other than "title" or "content" changes no
     * field but still rebinds and saves.
     */
    override fun onMessageTranslateSuccess(translateText: String, title: String, position: Int) {
        runOnUiThread {
            val localExtension = messageDataList[position].mIMMessage?.localExtension
            if (title == "content") {
                messageDataList[position].contentTranslation = translateText
                localExtension?.put("translateKeyContent", translateText)
            } else if (title == "title") {
                messageDataList[position].titleTranslation = translateText
                localExtension?.put("translateKeyTitle", translateText)
            }
            // The extension map is assigned back and the message is saved with updateIMMessage, so
            // the second pass in onHistoryMessage finds the cached text next time. If the message
            // had no local extension, nothing is cached.
            messageDataList[position].mIMMessage?.localExtension = localExtension
            mViewBind.rlvNotificationList.bindingAdapter.notifyItemChanged(position)

            NIMClient.getService(MsgService::class.java)
                .updateIMMessage(messageDataList[position].mIMMessage)
        }
    }

    /**
     * A failed translation leaves the row as it was. The toggle then reveals nothing, because the
     * translation field stays empty.
     */
    override fun onMessageTranslateFailure() {

    }

    override fun onMessageTranslateSuccess(msgItemBean: MsgItemBean, translateText: String, position: Int) {

    }
    override fun initData() {

    }

    override fun registerEvent(): Boolean {
        return true
    }
}
