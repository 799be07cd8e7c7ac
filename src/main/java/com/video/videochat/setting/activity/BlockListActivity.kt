/*
 * Shows the user's block list as a paged list where each row can be unblocked or opened as a
 * profile. Refresh and load-more both ask the view model for the page at the current index. The
 * blockListResult observer adds each page to the adapter. Confirming a removal stores the row
 * position in delIndex before deleteBlock is called, so the blockResult observer can drop that row
 * once the server answers.
 */
package com.video.videochat.setting.activity

import android.os.Bundle
import android.view.View
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.databinding.ActivityBlockListLayoutBinding
import com.video.videochat.databinding.ItemBlockListLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.model.CountryHelper
import com.video.videochat.setting.bean.BlockListItemModel
import com.video.videochat.setting.dialog.CommonDialog
import com.video.videochat.setting.vm.BlockListViewModel
import com.video.videochat.utils.ToastUtil

class BlockListActivity : BaseActivity<BlockListViewModel, ActivityBlockListLayoutBinding>() {

    /**
     * Position of the row whose unblock is pending, with -1 meaning none; it is set in the dialog
     * callback and read by the blockResult observer.
     */
    var delIndex = -1

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(mViewBind.titleLayout)
        }.init()
        mViewBind.titleLayout.setTitle(R.string.text_blocklist)
        mViewBind.titleLayout.onBackListener {
            finish()
        }

        mViewBind.rv.linear().setup {
            addType<BlockListItemModel>(R.layout.item_block_list_layout)
            onBind {
                val itemBinding = getBinding<ItemBlockListLayoutBinding>()
                val item = getModel<BlockListItemModel>()

                itemBinding.avatarUrl.loadCircleImage(item.photoUrl)
                itemBinding.nickname.text = item.nick
                val countryCode = item.countryCode
                // Rows without a country code hide the flag view and leave countryTv untouched.
                if (countryCode != null) {
                    itemBinding.flagView.visibility = View.VISIBLE
                    val countryName = CountryHelper.getCountryNameByCode(countryCode)
                    itemBinding.countryTv.text = countryName
                    itemBinding.flagView.loadFlag(countryCode)
                } else {
                    itemBinding.flagView.visibility = View.GONE
                }
            }

            onClick(R.id.remove) {
                // The lambda passed to CommonDialog saves modelPosition into delIndex, then
                // requests the delete by blackUserId.
                CommonDialog(mContext) {
                    delIndex = modelPosition
                    mViewModel.deleteBlock(
                        getModel<BlockListItemModel>().blackUserId
                    )
                }.apply {
                    bindViewData(getString(R.string.text_confirm_to_remove_block))
                    this.show()
                }
            }

            onClick(R.id.item_follow_list_layout) {
                PersonalInfoDetailActivity.startActivity(
                    this@BlockListActivity, AnchorEntity().apply {
                        userId = getModel<BlockListItemModel>().blackUserId
                        avatarUrl = getModel<BlockListItemModel>().photoUrl
                        nickname = getModel<BlockListItemModel>().nick
                    })
            }
        }
        // Both callbacks pass the page index kept by the refresh layout; showLoading starts the
        // first load.
        mViewBind.page.onRefresh {
            mViewModel.getBlocklist(index)
        }.showLoading()

        mViewBind.page.onLoadMore {
            mViewModel.getBlocklist(index)
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        mViewModel.blockListResult.observe(this) {
            // On success the records go to the page layout. A page of 20 records keeps load-more
            // enabled, while 7 or null records end paging.
            parseState(it, { it1 ->
                // a full page of 20 records means more may follow
                mViewBind.page.addData(it1.records, mViewBind.rv.bindingAdapter) { (it1.records?.size == 20) }
            }, { error ->
                mViewBind.page.showError()
                ToastUtil.showToast(error.errorMsg)
            })
        }

        mViewModel.blockResult.observe(this) {
            parseState(it, {
                // The bounds check skips the removal when delIndex is -1 or the list has shrunk
                // below it, but the success toast still appears.
                if (mViewBind.rv.mutable.size > delIndex && delIndex >= 0) {
                    mViewBind.rv.mutable.removeAt(delIndex)
                    mViewBind.rv.bindingAdapter.notifyItemRemoved(delIndex)
                }
                ToastUtil.showToast(getString(R.string.text_remove_success))
            },{
                ToastUtil.showToast(it.errorMsg)
            })
        }
    }
}
