package com.video.videochat.home.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.BRV
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.R
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.AppConstant
import com.video.videochat.databinding.FragmentMessageListLayoutBinding
import com.video.videochat.databinding.ItemMessageDialogueBinding
import com.video.videochat.databinding.ItemMessageNotificationBinding
import com.video.videochat.databinding.ItemMessageStrangerBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.activity.NotificationActivity
import com.video.videochat.im.activity.SearchActivity
import com.video.videochat.im.activity.StrangerActivity
import com.video.videochat.im.model.MessageModel
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.TimeUtils
import com.video.videochat.view.pagegridlayout.ILog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MessageListFragment : BaseFragment<BaseViewModel, FragmentMessageListLayoutBinding>() {


    var deleteNum = 0
    var messageListSize = 0
    var isDeleteSelector = false//是否处于删除模式

    lateinit var fragmentList: List<String>

    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(mViewBind.titleLayout)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        mViewBind.titleLayout.backBtn.visibility = View.GONE
        mViewBind.titleLayout.rightImageViewBtn.visibility = View.VISIBLE
        mViewBind.titleLayout.setTitle(resources.getString(R.string.text_message))

        //搜索
        mViewBind.titleLayout.onRightBackListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }
        mViewBind.titleLayout.rightBtnText.setOnClickListener {
            onNormalModel()
        }
        initRvView()
        EventBus.getDefault().register(this)

        bindListener()

        mViewBind.prlRefresh.onRefresh {
            getMessageListData()
        }

        mViewBind.prlRefresh.setEnableLoadMore(false)
        if (VipHelper.isForceVip()){
            mViewBind.ivProTop.visibility = View.VISIBLE
        }else{
            mViewBind.ivProTop.visibility = View.GONE
        }
    }

    private fun bindListener() {
        mViewBind.dsvView.onCheckCallBack {
            mViewBind.rvMessageList.mutable?.let {
                if (deleteNum == messageListSize) {
                    for (item in it) {
                        val item1 = item as MessageModel
                        item1.selectorDeleteItem = false
                    }
                    deleteNum = 0
                } else {
                    for (item in it) {
                        val item1 = item as MessageModel
                        item1.selectorDeleteItem = true
                    }
                    deleteNum = messageListSize
                }
                allCheck()
                mViewBind.rvMessageList.adapter?.notifyDataSetChanged()
            }
        }
        mViewBind.dsvView.onDeleteCallBack {
            if (mViewBind.rvMessageList.models.isNullOrEmpty()) return@onDeleteCallBack

            mViewBind.rvMessageList.mutable?.let { itemList ->
                val msgService = NIMClient.getService(MsgService::class.java)
                val deleteList =
                    itemList.filter {
                        (it as MessageModel).selectorDeleteItem && it.messageType == 2
                    }.toMutableList()

                deleteList.forEach {
                    it as MessageModel
                    msgService.clearUnreadCount(it.userId, SessionTypeEnum.P2P)
                    msgService.deleteRecentContact2(it.userId, SessionTypeEnum.P2P)
                    msgService.clearServerHistory(it.userId, SessionTypeEnum.P2P, true)
                }

                messageListSize -= deleteList.size
                deleteNum -= deleteList.size
                itemList.removeAll(deleteList)//删除
                mViewBind.rvMessageList.adapter?.notifyDataSetChanged()
                allCheck()
            }
        }
    }

    fun onDeleteModel() {
        isDeleteSelector = true
        mViewBind.titleLayout.setRightBtn(R.string.text_cancel)
        mViewBind.titleLayout.rightBtnText.visibility = View.VISIBLE
        mViewBind.titleLayout.rightImageViewBtn.visibility = View.GONE
        mViewBind.dsvView.visibility = View.VISIBLE

        try {
            mViewBind.rvMessageList.mutable?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        val item1 = item as MessageModel
                        item1.visibilitySelector = true
                        mViewBind.rvMessageList.bindingAdapter.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
        allCheck()
    }

    fun allCheck() {
        mViewBind.dsvView.onAllCheckState(deleteNum == messageListSize, deleteNum)
        if (messageListSize == 0) {
            onNormalModel()
        }
    }

    private fun onNormalModel() {
        isDeleteSelector = false
        mViewBind.titleLayout.setRightImageViewBtn(R.mipmap.ic_search)
        mViewBind.titleLayout.rightBtnText.visibility = View.GONE
        mViewBind.dsvView.visibility = View.GONE
        try {
            val bindAdapter = mViewBind.rvMessageList.bindingAdapter
            mViewBind.rvMessageList.mutable?.filter {
                (it as MessageModel).visibilitySelector || it.selectorDeleteItem
            }?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        val item1 = item as MessageModel
                        item1.visibilitySelector = false
                        item1.selectorDeleteItem = false
                    }
                    bindAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: java.lang.Exception) {
        }
        deleteNum = 0
    }

    override fun onResume() {
        super.onResume()
        mViewBind.banner.onStart()
        onNormalModel()
    }

    override fun onStop() {
        super.onStop()
        mViewBind.banner.onStop()
    }

    override fun lazyLoadData() {
        mViewBind.prlRefresh.refresh()
        (mActivity as MainActivity).onNimUnReadNum()
    }

    private fun initRvView() {
        val animator: RecyclerView.ItemAnimator? = mViewBind.rvMessageList.itemAnimator
        if (animator != null) {
            animator.changeDuration = 0
            (animator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        mViewBind.rvMessageList.linear().setup {
            BRV.setDebounceClickInterval(2000)

            addType<MessageModel> {
                when (this.messageType) {
                    0 -> R.layout.item_message_notification
                    1 -> R.layout.item_message_stranger
                    else -> R.layout.item_message_dialogue
                }
            }

            onBind {
                when (itemViewType) {
                    R.layout.item_message_dialogue -> {
                        val itemBinding = getBinding<ItemMessageDialogueBinding>()
                        getModel<MessageModel>().apply {
                            itemBinding.osvOnlineState.setUserState(this.onlineState)
                            itemBinding.ivSelectorDelete.visibility =
                                if (this.visibilitySelector) View.VISIBLE else View.GONE
                            itemBinding.ivSelectorDelete.isSelected = this.selectorDeleteItem
                            itemBinding.tvDialogueDate.text =
                                TimeUtils.getTimeShowString(this.time, false)
                            itemBinding.tvDialogueName.text = this.name
                            itemBinding.tvDialogueContent.text = this.content
                            itemBinding.ivDialogueIcon.loadImage(
                                this.avatarUrl,
                                R.mipmap.icon_round_placeholder
                            )
                            itemBinding.tvDialogueNum.visibility =
                                if (this.readNum <= 0) View.INVISIBLE else View.VISIBLE
                            itemBinding.tvDialogueNum.text =
                                if (this.readNum > 99) "99+" else this.readNum.toString()

                        }
                    }
                    R.layout.item_message_notification -> {
                        val itemBinding = getBinding<ItemMessageNotificationBinding>()
                        getModel<MessageModel>().apply {
                            itemBinding.tvNotificationTitle.text = this.name
                            itemBinding.tvNotificationContent.text = this.content
                            itemBinding.tvNotificationUnreadNum.visibility =
                                if (this.readNum <= 0) View.GONE else View.VISIBLE
                            itemBinding.tvNotificationTime.visibility =
                                if (this.readNum > 0) View.VISIBLE else View.GONE
                            itemBinding.tvNotificationUnreadNum.text =
                                if (this.readNum > 99) "99+" else this.readNum.toString()
                            itemBinding.tvNotificationTime.text =
                                TimeUtils.getTimeShowString(this.time, false)
                        }
                    }
                    R.layout.item_message_stranger -> {
                        val itemBinding = getBinding<ItemMessageStrangerBinding>()
                        itemBinding.tvStrangerTitle.text = getModel<MessageModel>().name
                        itemBinding.tvStrangerMessage.text =
                                Html.fromHtml(getModel<MessageModel>().content)
                        itemBinding.ivStranger.visibility = if (
                            getModel<MessageModel>().readNum > 1
                        )
                            View.VISIBLE else View.GONE
                        itemBinding.tvStrangerDate.text =
                            TimeUtils.getTimeShowString(getModel<MessageModel>().time, false)
                    }
                }
            }

            onClick(R.id.ll_item) {
                when (itemViewType) {
                    R.layout.item_message_dialogue -> {
                        getModel<MessageModel>().apply {
                            if (isDeleteSelector) {
                                if (selectorDeleteItem) {
                                    deleteNum--
                                } else {
                                    deleteNum++
                                }
                                selectorDeleteItem = !selectorDeleteItem
                                allCheck()
                                if (mViewBind.rvMessageList.bindingAdapter.modelCount > modelPosition)
                                    notifyItemChanged(modelPosition)
                            } else {
                                ChatMessageActivity.startActivity(mActivity, this.userId)
                                this.readNum = 0
                                if (mViewBind.rvMessageList.bindingAdapter.modelCount > modelPosition)
                                    notifyItemChanged(modelPosition)
                            }
                        }
                    }
                    R.layout.item_message_notification -> {
                        if (!isDeleteSelector) NotificationActivity.startActivity(mActivity)
                    }
                    R.layout.item_message_stranger -> {
                        if (!isDeleteSelector) StrangerActivity.startActivity(mActivity)
                    }
                }
            }

            onLongClick(R.id.ll_item) {
                when (itemViewType) {
                    R.layout.item_message_dialogue -> {
                        getModel<MessageModel>().apply model@{
                            getBinding<ItemMessageDialogueBinding>().apply {
                                mViewBind.rvMessageList.mutable?.forEach {
                                    this@model.visibilitySelector = true
                                }
                                this@model.selectorDeleteItem = true
                                ivDialogueIcon.visibility = View.VISIBLE
                                deleteNum++
                                onDeleteModel()
                            }
                        }
                    }
                }
            }
        }.mutable = arrayListOf()
    }

    @Subscribe
    fun onMessageEvent(eventBean: EventBusBean<Any>) {
        when (eventBean.key) {
            "im_message_Update" -> {
                if (isAdded && context != null) {
                    onNormalModel()
                    mViewBind.prlRefresh.refresh()
                }
            }
            "im_message_Unread" -> {
                if (isAdded && context != null) {
                    onNormalModel()
                    mViewBind.prlRefresh.refresh()
                }
            }
        }
    }

    private fun getMessageListData() {
        onNormalModel()
        NIMClient.getService(MsgService::class.java).queryRecentContacts(100)
            .setCallback(object : RequestCallback<List<RecentContact>> {

                override fun onSuccess(recentContacts: List<RecentContact>?) {
                    try {
                        val messageList = mutableListOf<MessageModel>()
                        val recentContactList =
                            recentContacts?.filterNotNull()?.toMutableList() ?: mutableListOf()
                        var noticeNum = 0
                        var noticeTime = 0L
                        var noticeContent: String? = mActivity.resources?.getString(R.string.text_no_message)
                        for (recentContactItem in recentContactList) {
                            if (recentContactItem.contactId == AppConstant.NOTICE_ID) {
                                noticeNum += recentContactItem.unreadCount
                                noticeTime = recentContactItem.time
                                val content = if (StringUtils.isEmpty(recentContactItem.content))
                                    mActivity.resources.getString(R.string.text_no_message)
                                else recentContactItem.content
                                noticeContent = MsgUtils.getMessageContent(
                                    recentContactItem.msgType.toString(),
                                    content,
                                    mActivity,
                                    recentContactItem.fromAccount
                                )
                            }
                        }

                        val messageModel = MessageModel()
                        messageModel.messageType = 0//消息类型0：通知  1：陌生人 2：聊天
                        messageModel.time = noticeTime
                        messageModel.readNum = noticeNum
                        messageModel.name = mActivity.resources?.getString(R.string.text_notification)
                        noticeContent?.let { messageModel.content = it }
                        messageList.add(0, messageModel)

                        val fragmentList =
                            NIMClient.getService(FriendService::class.java).friendAccounts
                        if (fragmentList != null) {
                            val friendIterator = fragmentList.listIterator()
                            while (friendIterator.hasNext()) {
                                if (friendIterator.next() == AppConstant.NOTICE_ID) {
                                    friendIterator.remove()
                                }
                            }

                            if (recentContactList.size > 0) {
                                for (i in recentContactList.size - 1 downTo 0) {
                                    val bean = recentContactList[i]
                                    val contactId = bean.contactId
                                    if (contactId == AppConstant.NOTICE_ID || fragmentList.contains(
                                            contactId
                                        ) || contactId == AppConstant.SERVICE_ID
                                    ) {
                                        recentContactList.removeAt(i) //删除重复项
                                    }
                                }
                            }

                            this@MessageListFragment.fragmentList = fragmentList

                            if (recentContactList.size >= 5) {
                                val strangerModel = MessageModel()
                                strangerModel.name =
                                    this@MessageListFragment.resources.getString(R.string.text_stranger_title)
                                strangerModel.time = recentContactList[0].time
                                var unreadNum = 0
                                for (messageItem in recentContactList) {
                                    if (fragmentList.contains(messageItem.contactId)) {
                                    } else {
                                        unreadNum += messageItem.unreadCount
                                    }
                                }

                                val content = if (recentContactList[0].msgType != null)
                                    getItemTypeValue(recentContactList[0].msgType, recentContactList[0])
                                else ""

                                strangerModel.content = if (unreadNum == 0)
                                    recentContactList[0].fromNick + "   " + content
                                else
                                    "<font color='#ff3541'>[$unreadNum Unread] </font>" +
                                            recentContactList[0].fromNick + "   " + content

                                strangerModel.readNum = unreadNum
                                strangerModel.messageType = 1
                                messageList.add(strangerModel)

                                onAddMessageList(recentContacts, messageList, 1)
                            } else
                                onAddMessageList(recentContacts, messageList, 2)
                        }
                        showMessageList(messageList)
                        messageListSize = messageList.filter {
                            it.messageType == 2
                        }.size
                    } catch (e: Exception) {
                        ILog.i(e.toString())
                        messageListSize = 0
                        showMessageList(mutableListOf())
                    }
                }

                override fun onFailed(code: Int) {
                    ILog.i(code.toString())
                    messageListSize = 0
                    showMessageList(mutableListOf())
                }

                override fun onException(exception: Throwable) {
                    ILog.i(exception.message.toString())
                    messageListSize = 0
                    showMessageList(mutableListOf())
                }
            })
    }

    private fun showMessageList(messageList: List<MessageModel>) {
        _binding?.let {
            mViewBind.prlRefresh.addData(messageList)
        }
    }

    fun onAddMessageList(
        recentContacts: List<RecentContact>?,
        messageList: MutableList<MessageModel>,
        type: Int
    ) {
        recentContacts?.let {
            for (recentContactItem in it) {
                val contactItemId = recentContactItem?.contactId
                if (contactItemId != AppConstant.SERVICE_ID) {
                    if (contactItemId == AppConstant.NOTICE_ID) continue
                    // with a stranger entry, only friends are listed one by one
                    if (type == 1 && !fragmentList.contains(contactItemId)) continue
                }
                recentContactItem?.let {
                    val messageModel = MessageModel()
                    messageModel.apply {
                        this.time = it.time
                        this.userId = it.contactId
                        this.recentContact = it
                        this.readNum = it.unreadCount
                        this.name = it.fromNick
                        val userItem = MsgUtils.getUserInfo(it.contactId)
                        if (userItem != null) {
                            this.name = userItem.name
                            this.avatarUrl = userItem.avatar
                        } else {
                            this.name = it.extension?.get("sendMsgUserName").toString()
                            this.avatarUrl =
                                it.extension?.get("sendMsgUserAvatarUrl").toString()
                        }
                        this.messageType = 2 //消息类型0：通知  1：陌生人 2：聊天
                        if (it.msgType != null)
                            this.content = getItemTypeValue(it.msgType, it)
                    }
                    messageList.add(messageModel)
                }
            }
        }
    }

    private fun getItemTypeValue(msgType: MsgTypeEnum, recentContacts: RecentContact): String {
        return when (msgType) {
            MsgTypeEnum.text -> {
                recentContacts.content
            }
            MsgTypeEnum.image -> {
                val msgService = NIMClient.getService(MsgService::class.java)
                val message = msgService.queryLastMessage(recentContacts.fromAccount, SessionTypeEnum.P2P)
                val stateText = (message?.remoteExtension?.let { it["type"] ?: "" }).toString()
                val state = if (stateText.isNullOrEmpty()){
                    null
                }else{
                    message?.remoteExtension?.getValue("type")
                }
                if (state.toString() == "3"){
                   requireContext().getString(R.string.text_video)
                }else {
                    requireContext().getString(R.string.text_photo)
                }
            }
            MsgTypeEnum.audio -> {
                requireContext().getString(R.string.text_voice)
            }
            else -> {
                requireContext().getString(R.string.text_undef)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun registerEvent(): Boolean {
        return true
    }
}
