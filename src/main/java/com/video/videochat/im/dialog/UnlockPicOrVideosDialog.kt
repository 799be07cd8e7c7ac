/*
 * Dialog showing a blurred preview image and a coin price; tapping the unlock view dismisses it
 * and then runs the caller's block.
 */
package com.video.videochat.im.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogUnlockPicOrVideosBinding
import com.video.videochat.ext.blurImageUrl

class UnlockPicOrVideosDialog(context:Context,val block:()->Unit): BaseDialog(context) {

    lateinit var mViewBind: DialogUnlockPicOrVideosBinding

    override fun initView() {
        mViewBind = DialogUnlockPicOrVideosBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.tvUnlock.setOnClickListener {
            dismiss()
            block.invoke()
        }
    }

    /**
     * Call only after initView has run, because mViewBind is lateinit and reading it earlier
     * throws; coinCount falls back to 50.
     */
    fun setData(picUrl:String?,coinCount:Int = 50){
        mViewBind.ivPic.blurImageUrl(picUrl)
        mViewBind.tvCoinCount.text = coinCount.toString()
    }
}
