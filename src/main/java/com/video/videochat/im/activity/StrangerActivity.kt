/*
 * Lists recent one-to-one NIM conversations with accounts that are not friends and are not the
 * service or notice IDs, and lets the user mark and delete them. Each resume triggers the refresh
 * layout, whose handler fetches friend accounts, queries recent contacts, filters them into
 * MessageModel rows and hands them to the layout. A long-press enters selection mode by setting
 * visibilitySelector on every row and showing the delete bar and the cancel button. Row taps, the
 * bar's select-all and delete callbacks and the cancel button all read or reset `selector` and the
 * two model flags, then redraw the list.
 */
package com.video.videochat.im.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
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
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConstant
import com.video.videochat.databinding.ActivityStrangelistBinding
import com.video.videochat.databinding.ItemMessageDialogueBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.im.model.MessageModel
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.utils.TimeUtils

/**
 * 陌生人消息列表
 */
class StrangerActivity
    : BaseActivity<BaseViewModel, ActivityStrangelistBinding>(), View.OnClickListener {

    // Friend accounts read on each refresh; recent contacts whose ID is in this list are left out
    // of the rows.
    private var friendList: List<String>? = null
    // Number of rows currently marked for deletion. Zero makes delete show a toast instead of
    // deleting. It is recounted on each row tap in selection mode, set by select-all, and reset to
    // zero by cancel and after a delete.
    var selector: Int = 0

    companion object {

        fun startActivity(context: Context) {
            startActivity(
                context,
                StrangerActivity::class.java
            )
        }
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Adds top margin to the title layout so it sits below the status bar.
        ImmersionBar.with(this, false)
            .titleBarMarginTop(mViewBind.titleLayout)
            .init()
        mViewBind.titleLayout.setMiddleTitle(getString(R.string.text_stranger))
        mViewBind.dsvView.cancelText.text = resources.getText(R.string.text_delete)
        // Hidden until a long-press enters selection mode; it then acts as the cancel button.
        mViewBind.titleLayout.rightBtnText.visibility = View.GONE
        mViewBind.titleLayout.rightBtnText.text = resources.getText(R.string.text_cancel)
        mViewBind.titleLayout.rightBtnText.setTextColor(resources.getColor(R.color.color_de000000))

        mViewBind.titleLayout.onBackListener {
            finish()
        }

        initRvView()

        // Pull-to-refresh reloads the whole list. Load-more is off because one recent-contacts
        // query returns every row.
        mViewBind.prlRefresh.onRefresh {
            onNimStrangeList()
        }
        mViewBind.prlRefresh.setEnableLoadMore(false)

        // Leaves selection mode by hiding the bar, clearing both flags on every row and zeroing
        // the count. With an empty list it returns early and the bar stays visible.
        mViewBind.titleLayout.rightBtnText.setOnClickListener {
            //取消
            val models = mViewBind.rlvStrangeList.models
            if (models.isNullOrEmpty()) return@setOnClickListener
            // If the adapter's backing list is not an ArrayList, the handler does nothing.
            val mutable =
                mViewBind.rlvStrangeList.mutable as? ArrayList<MessageModel> ?: return@setOnClickListener
            mViewBind.dsvView.visibility = View.GONE
            mViewBind.titleLayout.rightBtnText.visibility = View.GONE
            selector = 0
            for (model in mutable) {
                model.selectorDeleteItem = false
                model.visibilitySelector = false
            }
            mViewBind.rlvStrangeList.adapter?.notifyDataSetChanged()
        }
        mViewBind.dsvView.onDeleteCallBack {
            if (selector == 0) {
                Toast.makeText(
                    this@StrangerActivity,
                    getString(R.string.text_delete_user),
                    Toast.LENGTH_LONG
                ).show()
                return@onDeleteCallBack
            }
            //执行删除
            var models = mViewBind.rlvStrangeList.models
            if (models.isNullOrEmpty()) return@onDeleteCallBack
            val mutable =
                mViewBind.rlvStrangeList.mutable as? ArrayList<MessageModel> ?: return@onDeleteCallBack
            val service = NIMClient.getService(MsgService::class.java)
            // Rows marked for deletion; the same objects are later removed from the adapter list.
            val collection = mutable.filter { it.selectorDeleteItem }

            // Each marked contact is cleared of unread messages, removed from recent contacts and
            // has its server history cleared. None of these calls waits for a result before the
            // row is removed locally.
            collection.forEach {
                //标注消息已读
                service.clearUnreadCount(it.userId, SessionTypeEnum.P2P)
                //删除指定聊天
                service.deleteRecentContact2(it.userId, SessionTypeEnum.P2P)
                //清除云端会话历史
                service.clearServerHistory(it.userId, SessionTypeEnum.P2P, true)
            }
            mutable.removeAll(collection.toSet())
            // When select-all was on, every row was deleted, so the screen closes. Otherwise the
            // count goes back to zero and the bar is told "all selected" only if no rows remain.
            // For example, 5 rows with 2 deleted leaves 3, giving onAllCheckState(false, 0).
            if (mViewBind.dsvView.getAllCheckState()) {
                mViewBind.dsvView.visibility = View.GONE
                mViewBind.titleLayout.rightBtnText.visibility = View.GONE
                finish()
            } else {
                selector = 0
                mViewBind.dsvView.onAllCheckState(selector == mutable.size, selector)
            }
            mViewBind.rlvStrangeList.adapter?.notifyDataSetChanged()
        }
        // Toggles select-all from the bar's current state: if all were checked, every row is
        // unmarked and the count becomes 0. If not, every row is marked and the count becomes the
        // list size, e.g. 4 rows gives 4.
        mViewBind.dsvView.onCheckCallBack {
            selector = 0
            val models = mViewBind.rlvStrangeList.models
            if (models.isNullOrEmpty()) return@onCheckCallBack
            val mutable =
                mViewBind.rlvStrangeList.mutable as? ArrayList<MessageModel> ?: return@onCheckCallBack
            for (model in mutable) {
                model.selectorDeleteItem = !mViewBind.dsvView.getAllCheckState()
            }
            selector = if (mViewBind.dsvView.getAllCheckState()) {
                0
            } else {
                mutable.size
            }
            mViewBind.dsvView.onAllCheckState(
                mViewBind.dsvView.getAllCheckState().not(),
                mutable.size
            )
            mViewBind.rlvStrangeList.adapter?.notifyDataSetChanged()
        }
    }

    private fun initRvView() {
        mViewBind.rlvStrangeList
            .linear()
            .setup {
                //设置点击间隔时间，避免快速点击
                BRV.setDebounceClickInterval(2000)
                addType<MessageModel> { R.layout.item_message_dialogue }
                onBind {
                    val binding = getBinding<ItemMessageDialogueBinding>()
                    val model = getModel<MessageModel>()
                    binding.tvDialogueDate.text = TimeUtils.getTimeShowString(model.time, false)
                    binding.tvDialogueName.text = model.name
                    binding.tvDialogueContent.text = model.content
                    binding.ivDialogueIcon.loadCircleImage(model.avatarUrl)
                    // The checkbox shows only in selection mode, and its selected state mirrors
                    // selectorDeleteItem.
                    binding.ivSelectorDelete.visibility =
                        if (model.visibilitySelector)
                            View.VISIBLE else View.GONE
                    binding.ivSelectorDelete.isSelected = model.selectorDeleteItem
                    // The unread badge is hidden at zero or below and capped in text: 7 shows "7"
                    // and 120 shows "99+".
                    binding.tvDialogueNum.visibility =
                        if (model.readNum <= 0) View.GONE else View.VISIBLE
                    binding.tvDialogueNum.text =
                        if (model.readNum > 99) "99+" else "${model.readNum}"
                }
                onClick(R.id.ll_item) {
                    val model = getModel<MessageModel>()
                    val binding = getBinding<ItemMessageDialogueBinding>()
                    // In selection mode a tap flips the mark, using the checkbox's selected state
                    // as the current value.
                    if (model.visibilitySelector) {
                        model.selectorDeleteItem = !binding.ivSelectorDelete.isSelected
                        binding.ivSelectorDelete.isSelected = model.selectorDeleteItem
                    }
                    if (model.visibilitySelector) {
                        selector = 0
                        model.selectorDeleteItem = model.selectorDeleteItem
                        val models = mViewBind.rlvStrangeList.models
                        if (models.isNullOrEmpty()) return@onClick
                        val mutable = mViewBind.rlvStrangeList.mutable as? ArrayList<MessageModel>
                        //计算选中数量
                        if (mutable != null) {
                            // Recounts marks over the whole list and tells the bar whether every
                            // row is marked. For example, 3 of 3 marked gives
                            // onAllCheckState(true, 3).
                            selector = mutable.count { it.selectorDeleteItem }
                            mViewBind.dsvView.onAllCheckState(selector == mutable.size, selector)
                        }
                    } else {
                        // Outside selection mode the unread count is zeroed locally and the row
                        // redrawn, guarded against a position past the end, before the chat opens.
                        model.readNum = 0
                        if (mViewBind.rlvStrangeList.bindingAdapter.modelCount > modelPosition) mViewBind.rlvStrangeList.adapter?.notifyItemChanged(
                            modelPosition
                        )
                        ChatMessageActivity.startActivity(
                            mContext,
                            model.userId
                        )
                    }
                }
                // A long-press on any row shows a checkbox on every row, together with the delete
                // bar and cancel button.
                onLongClick(R.id.ll_item) {
                    mViewBind.dsvView.visibility = View.VISIBLE
                    mViewBind.titleLayout.rightBtnText.visibility = View.VISIBLE
                    val models = mViewBind.rlvStrangeList.models
                    if (!models.isNullOrEmpty()) {
                        val mutable = mViewBind.rlvStrangeList.mutable as? ArrayList<MessageModel>
                        if (mutable != null) {
                            for (model in mutable) {
                                model.visibilitySelector = true
                            }
                        }
                    }
                    mViewBind.rlvStrangeList.adapter?.notifyDataSetChanged()
                }
            }
    }

    // Required by View.OnClickListener; the class registers no views with it.
    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so unread counts and deletions made in a chat show up on
        // return.
        mViewBind.prlRefresh.refresh()
    }

    //获取云信陌生人数据列表
    private fun onNimStrangeList() {
        //获取好友账号列表
        this.friendList = NIMClient.getService(FriendService::class.java).friendAccounts
        // If the friend list is null, an empty list is shown so the refresh still completes.
        friendList?.let {
            //最近会话列表
            val requestCallback = object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(result: List<RecentContact>?) {
                    val messageModels = ArrayList<MessageModel>()
                    if (result != null) {
                        for (contact in result) {
                            if (contact == null) continue
                            // Keeps only contacts that are neither the service ID, the notice ID
                            // nor a friend.
                            if (AppConstant.SERVICE_ID != contact.contactId &&
                                AppConstant.NOTICE_ID != contact.contactId &&
                                !it.contains(contact.contactId)
                            ) {
                                val model = MessageModel()
                                model.readNum = contact.unreadCount
                                model.time = contact.time
                                model.userId = contact.contactId
                                // The nickname comes from the contact. The user-info name is used
                                // only when that nickname is null, not when it is empty.
                                model.name = contact.fromNick
                                val userInfo = MsgUtils.getUserInfo(contact.contactId)
                                if (userInfo != null) {
                                    model.avatarUrl = userInfo.avatar
                                    if (model.name == null) model.name = userInfo.name
                                }
                                model.messageType = 2
                                val type = contact.msgType.toString()
                                // Null or empty content becomes "" before it is formatted for
                                // display.
                                val content = if (StringUtils.isEmpty(contact.content)) {
                                    ""
                                } else {
                                    contact.content
                                }
                                model.content = MsgUtils.getMessageContent(
                                    type,
                                    content,
                                    mContext,
                                    contact.fromAccount
                                )
                                messageModels.add(model)
                            }
                        }
                    }
                    showMessageList(messageModels)
                }

                // Failure and exception both show an empty list so the refresh indicator stops.
                override fun onFailed(code: Int) {
                    showMessageList(ArrayList())
                }

                override fun onException(exception: Throwable?) {
                    showMessageList(ArrayList())
                }

            }
            NIMClient.getService(MsgService::class.java)
                .queryRecentContacts()
                .setCallback(requestCallback)
        } ?: kotlin.run {
            showMessageList(ArrayList())
        }
    }

    //显示消息列表
    private fun showMessageList(messageList: List<MessageModel>) {
        // The lambda returning false tells the layout there are no further pages.
        mViewBind.prlRefresh.addData(messageList) { false }
    }
}
