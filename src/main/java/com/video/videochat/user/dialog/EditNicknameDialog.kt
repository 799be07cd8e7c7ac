/*
 * A dialog for changing the nickname. It opens filled with UserConfig.nickname and, on confirm,
 * passes the trimmed text to onConfirm.
 */
package com.video.videochat.user.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.DialogEditNicknameBinding

/**
 * Edits the nickname, starting from the current one; an empty name is not confirmed.
 */
class EditNicknameDialog(context: Context, private val onConfirm: (String) -> Unit) : BaseDialog(context) {
    private lateinit var mViewBind: DialogEditNicknameBinding

    override fun initView() {
        mViewBind = DialogEditNicknameBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.nickname.setText(UserConfig.nickname)
        // Puts the cursor at the end so typing continues after the current name.
        mViewBind.nickname.setSelection(mViewBind.nickname.text.length)
        mViewBind.confirm.setOnClickListener {
            val nickname = mViewBind.nickname.text.toString().trim()
            // A blank or whitespace-only entry leaves the dialog open and calls nothing. Otherwise
            // the dialog closes before onConfirm runs.
            if (nickname.isNotEmpty()) {
                dismiss()
                onConfirm(nickname)
            }
        }
    }
}
