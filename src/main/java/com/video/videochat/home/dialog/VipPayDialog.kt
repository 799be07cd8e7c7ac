/*
 * Hosts a wallet fragment inside a dialog and passes its events outward. The page-refer string
 * goes from getInstance into the arguments Bundle and is read back in initView. initView builds
 * the fragment, attaches it to the container and wires its callbacks: the VIP callback closes the
 * dialog, and the subscribe callback forwards the chosen product to the listener given to
 * setListener. Every dismissal logs a close event and then runs the listener given to
 * setOnVipListener.
 */
package com.video.videochat.home.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import com.video.videochat.R
import com.video.videochat.base.BaseFragmentDialog
import com.video.videochat.databinding.DialogVipBuyLayoutBinding
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.fragment.VipWalletFragment
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.log.PayAliLogHelper

class VipPayDialog : BaseFragmentDialog<DialogVipBuyLayoutBinding>() {

    companion object {
        const val TAG = "vip_dialog"
        private const val PAGE_REFER = "page_refer"

        fun getInstance(pageRefer: String): VipPayDialog {
            return VipPayDialog().apply {
                arguments = Bundle().apply {
                    putString(PAGE_REFER, pageRefer)
                }
            }
        }
    }

    /**
     * Read only when the fragment reports a subscription, so it can be set any time before that.
     */
    private var mListener: ((GoodsResBean.Product) -> Unit)? = null
    private var mCloseListener: (() -> Unit)? = null
    private lateinit var mVipFragment: VipWalletFragment

    fun setListener(block: (GoodsResBean.Product) -> Unit) {
        mListener = block
    }

    fun setOnVipListener(listener: () -> Unit) {
        mCloseListener = listener
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getBinding(): DialogVipBuyLayoutBinding {
        return DialogVipBuyLayoutBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun initData() {

    }

    override fun initView() {
        // Falls back to an empty string when the dialog was built without arguments, for example
        // through the plain constructor instead of getInstance.
        val pageRefer = arguments?.getString(PAGE_REFER) ?: ""
        mVipFragment = VipWalletFragment.getInstance(true, pageRefer)
        showVipFragment()

        AdjustEventUtils.trackEvent("ksi5gj")
        PayAliLogHelper.trackVipPage("vipPage_appear")

        // Calling dismiss() here also reaches onDismiss, so closing from inside the fragment still
        // logs and notifies mCloseListener.
        mVipFragment.setOnVipListener {
            dismiss()
        }
        mVipFragment.setOnSubscribeListener {
            mListener?.invoke(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PayAliLogHelper.trackVipPage("vipPage_close")
        mCloseListener?.invoke()
    }

    private fun showVipFragment() {
        val transaction = childFragmentManager.beginTransaction()
        // The isAdded check stops the same fragment from being added twice.
        // commitAllowingStateLoss lets the add go through even after the host state was saved, but
        // an add made then is not restored.
        if (!mVipFragment.isAdded) {
            transaction.add(R.id.fl_container, mVipFragment, "vip_wallet_dialog")
            transaction.commitAllowingStateLoss()
        }
    }

}
