/*
 * Inflates a fixed splash layout into a ConstraintLayout and implements the lifecycle listener
 * with empty bodies, so resume, pause and destroy notifications change nothing here.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.video.videochat.R
import com.video.videochat.user.listener.ILifeListener

class SplashView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) :
    ConstraintLayout(context,attrs,defStyleAttr), ILifeListener {


    init {
        inflate(context,R.layout.view_splash_view_layout,this)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

}
