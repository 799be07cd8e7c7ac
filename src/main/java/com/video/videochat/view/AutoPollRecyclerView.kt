/*
 * A RecyclerView that scrolls itself in small steps about every 16 ms, pausing on touch and
 * resuming on release. start posts AutoPollTask, which scrolls and reposts itself while both
 * running and canRun are true. stop clears running and removes the pending post. canRun is only
 * ever set to true, so after the first start, every touch release restarts scrolling.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * <pre>
 *  page : 自动运行
 * </pre>
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Delay between scroll steps in milliseconds, about one frame at 60 Hz.
     */
    private val timeAutoPoll = 16L
    private var canRun = false
    private var running = false
    var autoPollTask: AutoPollTask? = AutoPollTask(this)


    /**
     * Begin AutoPollRecyclerView scroll in fixed time
     */
    fun start() {
        // Removing any pending post first keeps two task chains from running at once.
        if (running) stop()
        canRun = true
        running = true
        postDelayed(autoPollTask, timeAutoPoll)
    }

    /**
     * Stop AutoPollRecyclerView auto scroll
     */
    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> if (running) stop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE ->
                if (canRun) start() //开启任务
        }
        return super.onTouchEvent(e)
    }

    class AutoPollTask(reference: AutoPollRecyclerView) : Runnable {
        /**
         * Held weakly so that a pending post does not keep a detached view alive.
         */
        private val mReference: WeakReference<AutoPollRecyclerView> = WeakReference(reference)
        override fun run() {
            val recyclerView = mReference.get()
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
               
                // 进行不断刷新
                recyclerView.scrollBy(2, 2)
                recyclerView.postDelayed(recyclerView.autoPollTask, recyclerView.timeAutoPoll)
            }
        }
    }
}
