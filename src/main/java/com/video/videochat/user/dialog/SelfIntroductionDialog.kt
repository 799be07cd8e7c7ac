/*
 * A dialog for editing the self introduction with a live length count. A TextWatcher refreshes
 * textLength after every edit. Confirm closes the dialog and passes the trimmed text to onConfirm.
 */
package com.video.videochat.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogSelfIntroductionLayoutBinding

/**
 * Edits the self introduction (signature); textLength shows the current length. Confirm hands the
 * text to onConfirm.
 */
class SelfIntroductionDialog(context: Context, private val onConfirm: (String) -> Unit) :
    BaseDialog(context) {
    private lateinit var mViewBind: DialogSelfIntroductionLayoutBinding

    override fun initView() {
        mViewBind = DialogSelfIntroductionLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.signature.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showLength()
            }
        })
        // The watcher fires only on changes, so the count for the starting text is set here.
        showLength()
        mViewBind.confirm.setOnClickListener {
            dismiss()
            // No emptiness check, so an empty text is passed on and can clear the signature.
            onConfirm(mViewBind.signature.text.toString().trim())
        }
    }

    /**
     * Uses the lateinit mViewBind, so it must run after initView, or it throws. Null becomes empty
     * text. setText fires the watcher, so the count follows.
     */
    fun setSignature(signature: String?) {
        mViewBind.signature.setText(signature ?: "")
        mViewBind.signature.setSelection(mViewBind.signature.text.length)
    }

    @SuppressLint("SetTextI18n")
    private fun showLength() {
        // Counts every character as typed, spaces included, before the trim done on confirm.
        mViewBind.textLength.text = mViewBind.signature.text.length.toString()
    }
}
