/*
 * A bottom bar for batch deletion, with a select-all toggle and a delete button, built by
 * inflating view_delete_strange into this ConstraintLayout. Taps are only passed on: both buttons
 * call the lambdas the host registers, and the bar never changes its own state. The host answers
 * by calling onAllCheckState, which updates the select-all icon and the delete label.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.databinding.ViewDeleteStrangeBinding

class DeleteStrangeView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : ConstraintLayout(context, attr, def), View.OnClickListener {


    var deleteBack: (() -> Unit)? = null

    var allCheckCallBack: (() -> Unit)? = null


    /**
     * Binding for the inflated layout, set once in init.
     */
    lateinit var mViewBind: ViewDeleteStrangeBinding

    lateinit var mContext: Context

    init {
        mContext = context
        mViewBind =
            ViewDeleteStrangeBinding.bind(
                View.inflate(
                    context,
                    R.layout.view_delete_strange,
                    this
                )
            )
        setListener()
    }

    private fun setListener() {
        mViewBind.llAllCheck.setOnClickListener(this)
        mViewBind.tvDelete.setOnClickListener(this)
    }

    /**
     * Gives callers direct access to the delete TextView.
     */
    val cancelText: TextView
        get() = mViewBind.tvDelete

    fun onDeleteCallBack(deleteCallBack: (() -> Unit)?) {
        deleteBack = deleteCallBack
    }

    fun onCheckCallBack(checkCallBack: (() -> Unit)?) {
        allCheckCallBack = checkCallBack
    }

    /**
     * Reports the selected flag of the select-all icon, which only onAllCheckState sets.
     */
    fun getAllCheckState(): Boolean {
        return mViewBind.ivAllCheck.isSelected
    }

    /**
     * Builds the label from the delete string and adds the count in brackets only when num is
     * above zero. For example, num 3 gives the delete text followed by (3), and num 0 gives the
     * plain text.
     */
    fun onAllCheckState(state: Boolean, num: Int) {
        mViewBind.tvDelete.setTextColor(resources.getColor(R.color.FF3541))
        mViewBind.tvDelete.setText(
            "${resources.getString(R.string.text_delete)}${if (num > 0) "($num)" else ""}"
        )
        mViewBind.ivAllCheck.isSelected = state
    }

    /**
     * Clicks on any other view, or a null view, do nothing, and a callback that was never set is
     * skipped.
     */
    override fun onClick(p0: View?) {

        p0?.let {

            when (it.id) {

                R.id.ll_all_check -> {
                    allCheckCallBack?.invoke()
                }
                R.id.tv_delete -> {
                    deleteBack?.invoke()
                }
            }
        }
    }
}
