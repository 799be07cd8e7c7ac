/*
 * Shows a search screen that first loads recommended anchors into a paged list, then looks up a
 * single user from the typed text. Both view-model results are split by parseState into success
 * and error branches. Four areas (page, recommendTitle, emptyLayout, anchorLayout) are toggled so
 * that only the recommendations or one search outcome is visible at a time, and clearing the text
 * brings the recommendations back. Tapping a list row or the result card copies userId, avatarUrl,
 * nickname and sex into an AnchorEntity and opens PersonalInfoDetailActivity.
 */
package com.video.videochat.im.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.view.afterTextChange
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.databinding.ActivitySearchLayoutBinding
import com.video.videochat.databinding.ItemBlockListLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.im.bean.SearchRecommendResBean
import com.video.videochat.im.viewmodel.SearchViewModel
import com.video.videochat.model.CountryHelper
import com.video.videochat.utils.ToastUtil

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchLayoutBinding>() {


    /**
     * Receives the recommended anchors from each successful recommendation result; the code here
     * only ever appends to it.
     */
    val list = mutableListOf<SearchRecommendResBean.Anchor>()


    override fun initView(savedInstanceState: Bundle?) {
        // Adds a top margin to the title bar so it sits below the status bar.
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(mViewBind.titleLayout)
            init()
        }
        mViewBind.titleLayout.setTitle(getString(R.string.text_search))

        mViewBind.titleLayout.onBackListener { finish() }

        //搜索框文字的变化
        mViewBind.searchEt.afterTextChange {
            mViewBind.clearText.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        //输入法搜索
        mViewBind.searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {
                if (!TextUtils.isEmpty(mViewBind.searchEt.text.toString())) {
                    mViewModel.searchAnchor(mViewBind.searchEt.text.toString())
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        //清空文字
        mViewBind.clearText.setOnClickListener {
            mViewBind.searchEt.setText("")
            mViewBind.page.visibility = View.VISIBLE
            mViewBind.recommendTitle.visibility = View.VISIBLE
            mViewBind.emptyLayout.visibility = View.GONE
            mViewBind.anchorLayout.visibility = View.GONE
        }

        // Registers one row type. A row tap builds an AnchorEntity from the bound Anchor in the
        // same way as the search result card.
        mViewBind.rv.linear().setup {
            addType<SearchRecommendResBean.Anchor>(R.layout.item_block_list_layout)
            R.id.item_follow_list_layout.onClick {
                val model = getModel<SearchRecommendResBean.Anchor>()
                val mData = AnchorEntity()
                mData.userId = model.userId
                mData.avatarUrl = model.avatarUrl
                mData.nickname = model.nickname
                mData.sex = model.sex
                PersonalInfoDetailActivity.startActivity(this@SearchActivity, mData)
            }
            onBind {
                val binding = getBinding<ItemBlockListLayoutBinding>()
                val model = getModel<SearchRecommendResBean.Anchor>()
                //头像
                binding.avatarUrl.loadCircleImage(model.avatarUrl)
                //名字
                binding.nickname.text = model.nickname
                //国家
                val countryCode = model.countryCode
                // The flag and country name are shown only when the anchor has a country code.
                if (countryCode != null) {
                    binding.flagView.visibility = View.VISIBLE
                    val country = CountryHelper.getCountryNameByCode(countryCode)
                    binding.countryTv.text = country
                    binding.flagView.loadFlag(countryCode)
                } else {
                    binding.flagView.visibility = View.GONE
                }

                //在线状态
                binding.onlineStateView.setUserState(model.onlineStatus)

                //取消拉黑
                binding.remove.visibility = View.GONE

            }

        }

    }

    override fun initData() {
        // Only starts the request. The list is filled when recommendedAnchorResult is observed in
        // createObserver.
        mViewModel.getRecommendedAnchor()
    }

    override fun createObserver() {
        mViewModel.recommendedAnchorResult.observe(this) { result ->
            parseState(result, {
                // A null onlineAnchorCount list adds nothing to list, but it is still passed on to
                // addData.
                it.onlineAnchorCount?.let {
                    list.addAll(it)
                }
                // The trailing block returning false tells the page there is nothing more to load,
                // so this first batch is the whole list.
                mViewBind.page.addData(it.onlineAnchorCount, mViewBind.rv.bindingAdapter) { false }
            }, {
                // Switches the page to its error state and shows the server's message.
                mViewBind.page.showError()
                ToastUtil.showToast(it.errorMsg)
            })
        }

        // A successful lookup hides the recommendations and empty state and fills the single
        // result card.
        mViewModel.mUserInfoBeanResult.observe(this) { result ->
            parseState(result, { userInfo ->
                mViewBind.page.visibility = View.GONE
                mViewBind.recommendTitle.visibility = View.GONE
                mViewBind.emptyLayout.visibility = View.GONE
                mViewBind.anchorLayout.visibility = View.VISIBLE
                mViewBind.nickname.text = userInfo.nickname
                mViewBind.avatarUrl.loadCircleImage(userInfo.avatarUrl)
                // The flag is decoded from the file path that getNationalFlag returns. If
                // Drawable.createFromPath cannot read it, null is passed and no start drawable is
                // shown.
                mViewBind.countryTv.text = CountryHelper.getCountryNameByCode(userInfo.countryCode)
                mViewBind.countryTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    Drawable.createFromPath(
                        CountryHelper.getNationalFlag(userInfo.countryCode)
                    ), null, null, null
                )

                // The listener is replaced on each successful search, so the card always opens the
                // most recent result.
                mViewBind.anchorLayout.setOnClickListener {
                    val mData = AnchorEntity()
                    mData.userId = userInfo.userId
                    mData.avatarUrl = userInfo.avatarUrl
                    mData.nickname = userInfo.nickname
                    mData.sex = userInfo.sex
                    PersonalInfoDetailActivity.startActivity(this, mData)
                }

            }, {
                // Any failed lookup is shown as the empty "not found" layout with recommendations
                // hidden, plus the error message as a toast.
                mViewBind.emptyLayout.visibility = View.VISIBLE
                mViewBind.anchorLayout.visibility = View.GONE
                mViewBind.page.visibility = View.GONE
                mViewBind.recommendTitle.visibility = View.GONE
                ToastUtil.showToast(it.errorMsg)
            })
        }
    }

}
