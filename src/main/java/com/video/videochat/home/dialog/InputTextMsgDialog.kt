/*
 * Bottom-anchored text entry dialog: a send passes the trimmed text to mOnTextSendListener, clears
 * the field and dismisses. Each dismiss reports the field's trimmed text to the listener's dismiss
 * callback, whatever closed the dialog. A layout listener tracks keyboard overlap in mLastDiff and
 * dismisses when that overlap returns to zero.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogInputTextLayoutBinding

class InputTextMsgDialog constructor(context: Context, themeResId: Int) :
        BaseDialog(context, style = themeResId) {

    lateinit var mViewBind: DialogInputTextLayoutBinding
    var mOnTextSendListener: OnTextSendListener? = null
    private val imm: InputMethodManager =
        mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Root view height minus the visible frame's bottom from the last layout pass; positive while
     * the keyboard covers part of the window.
     */
    private var mLastDiff = 0
    override fun useGravity(): Boolean = false

    override fun initView() {
        mViewBind = DialogInputTextLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.ivSendMsg.isEnabled = false
        mViewBind.etInputMessage.requestFocus()
        mViewBind.etInputMessage.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mViewBind.ivSendMsg.isEnabled = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mViewBind.ivSendMsg.setOnClickListener {
            // Trimming every char up to space turns "  hi\n" into "hi", so whitespace-only input
            // is never sent.
            val msg = mViewBind.etInputMessage.text.toString().trim { it <= ' ' }
            if (msg.isNotEmpty()) {
                mOnTextSendListener?.onTextSend(msg)
                imm.showSoftInput(mViewBind.etInputMessage, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(mViewBind.etInputMessage.windowToken, 0);
                // Cleared before dismiss() so the dismiss callback gets an empty string, not the
                // text just sent.
                mViewBind.etInputMessage.setText("")
                dismiss()
            }
            // Runs even when nothing was sent, which wipes whitespace-only input.
            mViewBind.etInputMessage.setText(null);
        }
        mViewBind.etInputMessage.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Done dismisses only with text present and never calls onTextSend, so that text
                // reaches the listener only through dismiss.
                EditorInfo.IME_ACTION_DONE, KeyEvent.KEYCODE_ENTER -> {
                    val msg = mViewBind.etInputMessage.text
                    if (msg.isNotEmpty()) {
                        imm.hideSoftInputFromWindow(mViewBind.etInputMessage.windowToken, 0)
                        dismiss()
                    }
                    true
                } EditorInfo.IME_ACTION_SEND -> {
                dismiss()
                false
            }
                else  -> {
                    false
                }
            }
        }
        mViewBind.etInputMessage.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            false
        })
        // Dismiss once the soft keyboard has been closed
        mViewBind.inputViewLayout.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val r = Rect()
            window?.decorView?.getWindowVisibleDisplayFrame(r)
            // Example: root height 2000 and visible bottom 1200 give 800 with the keyboard up;
            // once it closes, diff is 0.
            val diff = window?.decorView?.rootView?.height?.minus(r.bottom)
            if (diff != null) {
                // Needs a positive-to-nonpositive change, so the first layout pass, with mLastDiff
                // still 0, does not dismiss.
                if (diff <= 0 && mLastDiff > 0) {
                    dismiss()
                }
                this@InputTextMsgDialog.mLastDiff = diff
            }
        }
        // Only the first back event dismisses, not repeats; returning false keeps the default key
        // handling.
        setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                dismiss()
            }
            false
        }
        mViewBind.etInputMessage.requestFocus()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        setLayout()
    }

    /**
     * Full width, content height, docked at the bottom.
     */
    private fun setLayout() {
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setAttributes(params)
        setCancelable(true)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /**
     * Must run after initView, or the lateinit mViewBind throws; a null hint leaves the field
     * unchanged.
     */
    fun setHint(hint: String?): InputTextMsgDialog? {
        if (null != hint) {
            mViewBind.etInputMessage.hint = hint
        }
        return this
    }

    fun setContent(content: String?): InputTextMsgDialog? {
        if (null != content) {
            mViewBind.etInputMessage.setText(content)
        }
        return this
    }

    fun setOnTextSendListener(onTextSendListener: OnTextSendListener) {
        this.mOnTextSendListener = onTextSendListener
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        // Reset so a later show needs the keyboard to open again before its closing can dismiss.
        mLastDiff = 0
        val msg = mViewBind.etInputMessage.text.toString().trim { it <= ' ' }
        mOnTextSendListener?.dismiss(msg)
    }

    interface OnTextSendListener {
        fun onTextSend(msg: String)
        fun dismiss(msg: String)
    }
}
