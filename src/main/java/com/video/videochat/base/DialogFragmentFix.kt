/*
 * Swaps the dialog's cancel and dismiss listeners for proxy objects right after the dialog is
 * created, then clears and drops those proxies when the view is destroyed.
 */
package com.video.videochat.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.zensano.baselibrary.base.dialog.proxy.imp.OnCancelListenerImp
import com.zensano.baselibrary.base.dialog.proxy.imp.OnDismissListenerImp

/**
 * DialogFragment whose dialog reaches the fragment only through weak-reference listeners, so a
 * dialog message still queued after the fragment is gone cannot keep the fragment alive.
 */
open class DialogFragmentFix : DialogFragment() {
    private var mOnCancelListenerImp: OnCancelListenerImp? = null
    private var mOnDismissListenerImp: OnDismissListenerImp? = null

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // super creates the dialog and gives it listeners that hold the fragment strongly; they
        // are replaced by the weak proxies here.
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // dialog is null when showsDialog is false, and then no proxies are made.
        dialog?.let {
            mOnCancelListenerImp = OnCancelListenerImp(this)
            mOnDismissListenerImp = OnDismissListenerImp(this)
            it.setOnCancelListener(mOnCancelListenerImp)
            it.setOnDismissListener(mOnDismissListenerImp)
        }
        return inflater
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each proxy is cleared before its reference is dropped; the next onGetLayoutInflater
        // makes a new pair.
        mOnCancelListenerImp?.clear()
        mOnDismissListenerImp?.clear()
        mOnCancelListenerImp = null
        mOnDismissListenerImp = null
    }
}
