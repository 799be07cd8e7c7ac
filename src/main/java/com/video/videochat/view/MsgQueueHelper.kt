/*
 * A single-worker queue that hands message tasks to the UI thread one at a time. The object's init
 * starts run on ThreadUtils' single pool the first time MsgQueueHelper is touched. All access to
 * mTasks and mRunning is synchronized on the object. addTask and the two remove methods call
 * notify or notifyAll on it to wake the worker.
 */
package com.video.videochat.view

import com.blankj.utilcode.util.ThreadUtils
import com.video.videochat.ext.notify
import com.video.videochat.ext.notifyAll
import com.video.videochat.ext.wait
import com.video.videochat.view.pagegridlayout.ILog
import java.util.LinkedList

object MsgQueueHelper : Runnable {

    private val mTasks = LinkedList<TaskStack>()

    private var mRunning = false

    init {
        ThreadUtils.getSinglePool().execute(this)
    }

    /**
     * Appends the task and wakes the worker only while mRunning is false.
     */
    fun addTask(task: TaskStack) = synchronized(this) {
        mTasks.add(task)
        if (!mRunning) this.notify()
    }

    /**
     * Under the lock the worker takes the head task and posts its callback to the UI thread. If
     * the head is still the same task, it removes it and clears mRunning. When the queue is empty
     * it waits.
     */
    override fun run() {
        while (true) {
            synchronized(this) {
                if (!mRunning && mTasks.isNotEmpty()) {
                    val task = mTasks[0]
                    ThreadUtils.runOnUiThread {
                        task.callback.invoke(task.msgBean)
                    }
                    if (task == mTasks[0]) {
                        mTasks.removeAt(0)
                        mRunning = false
                    } else {
                        ILog.i("run")
                    }
                } else {
                    try {
                        this.wait()
                    } catch (e: Exception) {
                    }
                }
            }

        }
    }

    /**
     * Removes the head only when its taskId equals id, then wakes the worker. Any other id leaves
     * the queue unchanged.
     */
    @Synchronized
    fun removeTask(id: String?) {
        if (mTasks.isNotEmpty() && mTasks[0].taskId == id) {
            mTasks.removeAt(0)
            mRunning = false
            this.notify()
        }
    }

    /**
     * Empties the queue and wakes every waiting thread.
     */
    @Synchronized
    fun removeAllTask() {
        mTasks.clear()
        mRunning = false
        this.notifyAll()
    }
}
