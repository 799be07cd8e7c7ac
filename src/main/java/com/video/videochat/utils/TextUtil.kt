/*
 * Sets tip texts on purchase-page TextViews: a coloured subscription reminder, or a clickable
 * subscribe hint appended to the text already there.
 */
package com.video.videochat.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.video.videochat.R

/**
 * Tip texts of the purchase pages.
 */
object TextUtil {
    /**
     * The subscription reminder under a subscribe button, in the given colour.
     */
    fun setSubscriptionReminder(context: Context, textView: TextView, @ColorRes color: Int) {
        textView.text = context.getString(R.string.text_vip_tips)
        // color is a resource id, resolved to a colour value through the context.
        textView.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * Appends the "subscribe" hint to the text of textView as a link that runs onClick.
     */
    fun vipPayTips(context: Context, textView: TextView, onClick: () -> Unit) {
        val link = context.getString(R.string.text_msg_vip_pay_hint)
        // Builds on the view's current text, so calling this twice appends the hint twice.
        val builder = SpannableStringBuilder(textView.text).append(" ")
        // The span starts after the space and runs to the end, so only the hint is clickable.
        val start = builder.length
        builder.append(link)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super keeps the default link colour, and the underline is forced on.
                ds.isUnderlineText = true
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
        // Without LinkMovementMethod the ClickableSpan would receive no clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
