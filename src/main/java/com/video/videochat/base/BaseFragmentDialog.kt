/*
 * Bottom-anchored DialogFragment base driven by a ViewBinding. onCreateView stores the binding
 * from getBinding, then onViewCreated calls initView, initListener and initData in that order.
 * Each onStart clears the window's padding and background and makes it fill the parent. The show
 * paths refuse to commit once the FragmentManager has saved state. Dismiss uses state-loss
 * dismissal, and only while the host activity is alive and the fragment is added.
 */
package com.video.videochat.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentDialog<VB: ViewBinding> : DialogFragmentFix() {
    var _binding : VB? = null
    /**
     * Throws if read before onCreateView or after onDestroy, because _binding is null outside that
     * span.
     */
    val mViewBind get() : VB = _binding!!
    abstract fun getBinding(): VB

    abstract fun initView()

    abstract fun initData()

    open fun initListener(){}

    /**
     * Set in onAttach; reading it earlier throws.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding: VB = getBinding()
        _binding = binding
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // initDialogStyle clears the flags added here again, so the window ends with neither
        // FULLSCREEN nor LAYOUT_NO_LIMITS. Its WRAP_CONTENT height is also replaced by
        // MATCH_PARENT.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.decorView.setClipToOutline(false)
            dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
            dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            initDialogStyle(dialog!!.window!!)
        }
    }

    private fun initDialogStyle(window: Window) {
        val params = window.attributes
        // Masks out only the FULLSCREEN bit; every other flag keeps its value.
        params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = params
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Acts only if the dialog already exists; passing true also removes any key listener set
     * earlier.
     */
    open fun setCanceledOnTouchOutside(isCancel:Boolean){
        dialog?.setCanceledOnTouchOutside(isCancel)
        if(isCancel){
            dialog?.setOnKeyListener(null)
        }else{
            // Consume the back key so the dialog cannot be closed with it
            dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return@OnKeyListener true
                }
                false
            })
        }
    }

    @SuppressLint("CommitTransaction")
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        try {
            // The transaction's FragmentManager is only reachable through reflection
            val field = transaction.javaClass.getDeclaredField("mManager")
            field.isAccessible = true
            // If state is saved, this returns -1 without committing. If the reflection fails, the
            // error is printed and the transaction is committed anyway.
            val manager = field[transaction] as FragmentManager
            if (!checkActivityIsActive(manager)) {
                return -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.show(transaction, tag)
    }

    private fun checkActivityIsActive(manager: FragmentManager): Boolean {
        // After onSaveInstanceState, committing a transaction throws IllegalStateException, so the
        // host is reported as inactive.
        return !manager.isStateSaved
    }

    /**
     * Unlike the transaction overload, a saved state here just skips showing, and exceptions from
     * showing are swallowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (checkActivityIsActive(manager)) {
            try {
                super.show(manager, tag)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun dismiss() {
        try {
            val currentActivity = activity
            if (currentActivity != null && !currentActivity.isFinishing) {
                if (isAdded) {
                    // State-loss dismissal avoids the exception a normal dismiss throws once state
                    // has been saved.
                    super.dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
