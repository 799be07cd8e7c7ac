/*
 * Build collects the input view, the list and an optional listener, and builder() creates the
 * ChatEditor, whose init wires them together at once.
 */
package com.video.videochat.view.im

import androidx.recyclerview.widget.RecyclerView

/**
 * Joins the chat input bar to the message list: the input's actions go to the listener, and the
 * list jumps to the newest message (position 0 of the reversed list) when the user starts typing
 * or sends something.
 */
class ChatEditor private constructor(build: Build) {
    private val mInputView: ChatInputView = build.view
    private val mRecyclerView: RecyclerView = build.rv

    init {
        // Replaces any listener the input view had; with a null listener, sends and mode changes
        // reach no one.
        mInputView.setChatInputListener(build.listener)
        mInputView.setOnInputActiveListener {
            mRecyclerView.scrollToPosition(0)
        }
    }

    class Build(val view: ChatInputView, val rv: RecyclerView) {
        /**
         * Optional; bindListener returns the same Build so calls can be chained.
         */
        var listener: ChatInputListener? = null

        fun bindListener(listener: ChatInputListener): Build {
            this.listener = listener
            return this
        }

        fun builder(): ChatEditor {
            return ChatEditor(this)
        }
    }
}
