/*
 * A title bar inflated from a layout, with a back icon, a right image button, a right text button
 * and two title texts. The view itself is the click listener for the back and right image buttons,
 * and it routes each click to its own optional callback. Setters change the texts and the right
 * image. Getters expose the right text, back and right image views so callers can change them
 * directly.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.databinding.CommonTitleBarLayoutBinding

class CommonTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    var mCallback: (() -> Unit)? = null
    var mRightCallback: (() -> Unit)? = null
    lateinit var mViewBind: CommonTitleBarLayoutBinding
    lateinit var mContext: Context

    init {
        mContext = context
        mViewBind =
            CommonTitleBarLayoutBinding.bind(
                View.inflate(
                    context,
                    R.layout.common_title_bar_layout,
                    this
                )
            );
        // Listeners are attached only after binding, because they reach into mViewBind.
        setListener()
    }

    private fun setListener() {
        mViewBind.ivBack.setOnClickListener(this)
        mViewBind.ivBtnRight.setOnClickListener(this)
    }

    /**
     * Replaces any earlier back callback; passing null makes back clicks do nothing.
     */
    fun onBackListener(callback: (() -> Unit)?) {
        mCallback = callback
    }

    fun onRightBackListener(callback: (() -> Unit)?) {
        mRightCallback = callback
    }

    fun setTitle(textRes: Int) {
        mViewBind.tvTitle.setText(textRes)
    }

    fun setTitle(text: String) {
        mViewBind.tvTitle.text = text
    }

    fun setRightBtn(textRes: Int) {
        mViewBind.tvBtnRight.setText(textRes)
    }

    fun setMiddleTitle(text: String) {
        mViewBind.tvTitleMiddle.text = text
    }

    val rightBtnText: TextView
        get() = mViewBind.tvBtnRight

    val backBtn: ImageView
        get() = mViewBind.ivBack

    /**
     * Also makes the button visible, so this one call is enough to show it.
     */
    fun setRightImageViewBtn(res: Int) {
        mViewBind.ivBtnRight.visibility = View.VISIBLE
        mViewBind.ivBtnRight.setImageResource(res)
    }

    val rightImageViewBtn: ImageView
        get() = mViewBind.ivBtnRight


    override fun onClick(v: View?) {
        // Matches on view IDs. The right text button gets no listener here, so clicks on it reach
        // neither callback.
        when (v?.id) {
            R.id.iv_back -> {
                mCallback?.invoke()
            }
            R.id.iv_btn_right -> {
                mRightCallback?.invoke()
            }

        }
    }


}
