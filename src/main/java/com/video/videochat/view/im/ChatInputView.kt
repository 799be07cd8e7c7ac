/*
 * Builds the chat input bar from a view binding, restyles it from XML attributes, and drives three
 * modes through switchModel: text with a send button enabled only for non-blank input,
 * hold-to-talk recording, and a service mode without voice or gifts. A voice message runs
 * startRecord on touch-down, a 200 ms volume loop on a main-thread Handler while the finger is
 * held, and stopRecord on release or cancel. stopRecord either deletes the file or passes it to
 * the listener. mRecorder is the shared flag for a recording in progress: only startRecord sets it
 * and stopRecord clears it first, so a second stop does nothing. Sending and focus call
 * mOnInputActive, which ChatEditor uses to scroll the list.
 */
package com.video.videochat.view.im

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.video.videochat.R
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.CoinRefer
import com.video.videochat.databinding.ViewAudioLayoutBinding
import com.video.videochat.databinding.ViewChatInputBinding
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.bean.GiftListResBean
import com.video.videochat.utils.PermissionInterceptorImpl
import com.video.videochat.utils.PicSelectorUtils
import com.video.videochat.utils.ToastUtil
import java.io.File

/**
 * Input bar of the private chat: text with send, hold-to-talk voice messages, pictures, gifts and
 * the translation switch. Sending goes to the ChatInputListener that ChatEditor binds.
 */
class ChatInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this FrameLayout while the properties initialise, so every child view exists
     * before the init block runs.
     */
    private val mViewBind = ViewChatInputBinding.inflate(LayoutInflater.from(context), this, true)
    private var mListener: ChatInputListener? = null
    private var mOnInputActive: (() -> Unit)? = null
    /**
     * Read by bindGiftData and by the voice button's toggle; switchModel is its only writer.
     */
    private var mInputModel = InputModel.MODEL_TEXT
    private var mAnchorId: String? = null
    /**
     * Kept so that switchModel can bring the gift button back when leaving service mode.
     */
    private var mGiftList: List<GiftListItemModel> = emptyList()
    private var mAudioIcon = R.mipmap.ic_voice
    private var mKeyboardIcon = R.mipmap.ic_keyboard

    /**
     * Non-null only between a successful startRecord and the next stopRecord; touch moves and the
     * volume loop check it.
     */
    private var mRecorder: MediaRecorder? = null
    private var mRecordFile: File? = null
    /**
     * Wall-clock start in milliseconds; stopRecord turns the elapsed time into whole seconds.
     */
    private var mRecordStartTime = 0L
    /**
     * Set by touch moves. On ACTION_UP it decides whether the recording is discarded, and while it
     * is set the volume loop leaves the cancel icon in place.
     */
    private var mRecordCancel = false
    private var mAudioPopup: PopupWindow? = null
    private var mAudioBind: ViewAudioLayoutBinding? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private val mVolumeIcons = intArrayOf(
        R.mipmap.ic_audio_voice1, R.mipmap.ic_audio_voice2, R.mipmap.ic_audio_voice3,
        R.mipmap.ic_audio_voice4, R.mipmap.ic_audio_voice5
    )
    /**
     * Reschedules itself every 200 ms until stopRecord removes it; once mRecorder is null it
     * returns without reposting, which ends the loop.
     */
    private val mVolumeRunnable = object : Runnable {
        override fun run() {
            val recorder = mRecorder ?: return
            if (!mRecordCancel) {
                // getMaxAmplitude is 0..32767; it is spread over the five volume icons.
                val level = try {
                    // Example: an amplitude of 20000 gives 20000 * 5 / 32768 = 3, the fourth icon,
                    // and 32767 gives 4; coerceIn keeps any other value inside the array.
                    recorder.maxAmplitude * mVolumeIcons.size / 32768
                } catch (e: Exception) {
                    // A recorder that cannot report its amplitude shows the quietest icon and does
                    // not stop the loop.
                    0
                }
                mAudioBind?.ivIcon?.setImageResource(mVolumeIcons[level.coerceIn(0, mVolumeIcons.size - 1)])
            }
            mHandler.postDelayed(this, 200)
        }
    }

    init {
        // Attributes that are not set keep the defaults above; recycle at the end returns the
        // TypedArray.
        context.obtainStyledAttributes(attrs, R.styleable.ChatInputView).apply {
            mAudioIcon = getResourceId(R.styleable.ChatInputView_audio_icon, mAudioIcon)
            mKeyboardIcon = getResourceId(R.styleable.ChatInputView_keyboard_icon, mKeyboardIcon)
            // A resource id of 0 means the attribute is absent, so the layout's own background
            // stays.
            getResourceId(R.styleable.ChatInputView_btn_send_bg, 0).takeIf { it != 0 }?.let {
                mViewBind.ivSend.setBackgroundResource(it)
            }
            getColorStateList(R.styleable.ChatInputView_edt_text_color)?.let {
                mViewBind.etText.setTextColor(it)
            }
            // The default of 0 leaves the text length unlimited.
            val maxLength = getInt(R.styleable.ChatInputView_edt_max_length, 0)
            if (maxLength > 0) {
                // Text past the limit is cut off and the user is told so.
                mViewBind.etText.filters = arrayOf(object : InputFilter.LengthFilter(maxLength) {
                    override fun filter(
                        source: CharSequence?, start: Int, end: Int,
                        dest: Spanned?, dstart: Int, dend: Int
                    ): CharSequence? {
                        // LengthFilter returns null when the input fits unchanged, otherwise the
                        // part that fits. Example: with a limit of 10 and 8 characters in the
                        // field, pasting 5 keeps only the first 2 and shows the toast.
                        val result = super.filter(source, start, end, dest, dstart, dend)
                        if (result != null) {
                            ToastUtil.showToast(R.string.text_exceed_limit)
                        }
                        return result
                    }
                })
            }
            recycle()
        }
        // Starts disabled; the watcher below enables it only for non-blank text.
        mViewBind.ivSend.isEnabled = false
        // Hidden until bindGiftData receives a non-empty list.
        mViewBind.ivGift.visibility = View.GONE
        // The selected state mirrors the shared AppConfigData flag, where 1 means on.
        mViewBind.ivTranslation.isSelected = AppConfigData.isOpenTranslation == 1
        mViewBind.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the setText("") after a send, which disables the
                // button again.
                mViewBind.ivSend.isEnabled = !s.isNullOrBlank()
            }
        })
        // Focus on the text field counts as starting to type.
        mViewBind.etText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) mOnInputActive?.invoke()
        }
        mViewBind.ivSend.setOnClickListener {
            // Trimmed text is sent; input made only of whitespace is ignored.
            val content = mViewBind.etText.text.toString().trim()
            if (content.isNotEmpty()) {
                // Clearing the field first disables the send button through the watcher before the
                // listener is called.
                mViewBind.etText.setText("")
                mListener?.sendText(content)
                mOnInputActive?.invoke()
            }
        }
        mViewBind.ivAudio.setOnClickListener {
            // Toggles between text and voice; in service mode this button is hidden.
            switchModel(if (mInputModel == InputModel.MODEL_AUDIO) InputModel.MODEL_TEXT else InputModel.MODEL_AUDIO)
        }
        // The picker needs an Activity context; in any other context the tap does nothing.
        mViewBind.ivPic.setOnClickListener {
            (context as? Activity)?.let { PicSelectorUtils.onGallerySelector(it, 1) }
        }
        mViewBind.ivGift.setOnClickListener {
            (context as? Activity)?.let {
                // The result comes back to the host activity under ChatMessageActivity's request
                // code; mAnchorId is still null if setAnchorId was never called.
                CoinVipGiftActivity.startActivity(
                    it,
                    CoinVipGiftType.GIFT,
                    mAnchorId,
                    ChatMessageActivity.GIFT_SEND_SUCCESS_REQUEST_CODE,
                    CoinRefer.JUMP_SEND_GIFT
                )
            }
        }
        mViewBind.ivTranslation.setOnClickListener {
            // Flips the shared flag between 1 and 0, and the host is told only when it is a
            // ChatMessageActivity.
            AppConfigData.isOpenTranslation = if (AppConfigData.isOpenTranslation == 1) 0 else 1
            mViewBind.ivTranslation.isSelected = AppConfigData.isOpenTranslation == 1
            (context as? ChatMessageActivity)?.onChangeTranslation()
        }
        // switchModel runs last, once every view is wired and before any listener can be set, so
        // no onChangeModel fires during construction.
        initAudioTouch()
        switchModel(InputModel.MODEL_TEXT)
    }

    fun setChatInputListener(listener: ChatInputListener?) {
        mListener = listener
    }

    /** Called when the user starts typing or has sent something. */
    fun setOnInputActiveListener(block: (() -> Unit)?) {
        mOnInputActive = block
    }

    fun setAnchorId(anchorId: String?) {
        mAnchorId = anchorId
    }

    fun setGiftList(giftList: GiftListResBean) {
        bindGiftData(giftList.records)
    }

    /** The gift button shows only while there are gifts to send. */
    fun bindGiftData(giftList: List<GiftListItemModel>) {
        mGiftList = giftList
        // Service mode overrides a non-empty list and keeps the button hidden.
        mViewBind.ivGift.visibility =
            if (mGiftList.isNotEmpty() && mInputModel != InputModel.MODEL_SERVICE) View.VISIBLE else View.GONE
    }

    /** The customer-service chat: text and pictures only. */
    fun onModelSwitch() {
        switchModel(InputModel.MODEL_SERVICE)
    }

    fun switchModel(inputModel: InputModel) {
        // Assigned first because bindGiftData, called below, reads it.
        mInputModel = inputModel
        when (inputModel) {
            InputModel.MODEL_AUDIO -> {
                mViewBind.etText.visibility = View.GONE
                mViewBind.tvAudioSay.visibility = View.VISIBLE
                mViewBind.ivAudio.setImageResource(mKeyboardIcon)
                // Otherwise the keyboard would stay open over the hold-to-talk button.
                KeyboardUtils.hideSoftInput(mViewBind.etText)
            }

            InputModel.MODEL_TEXT, InputModel.MODEL_SERVICE -> {
                mViewBind.etText.visibility = View.VISIBLE
                mViewBind.tvAudioSay.visibility = View.GONE
                mViewBind.ivAudio.setImageResource(mAudioIcon)
            }
        }
        // Example: going from service mode back to text shows the voice button again, and the gift
        // button only if mGiftList is non-empty.
        if (inputModel == InputModel.MODEL_SERVICE) {
            mViewBind.ivAudio.visibility = View.GONE
            mViewBind.ivGift.visibility = View.GONE
        } else {
            mViewBind.ivAudio.visibility = View.VISIBLE
            bindGiftData(mGiftList)
        }
        // Reported on every switch, including a switch to the mode already active.
        mListener?.onChangeModel(inputModel)
    }

    /**
     * Hold to record; sliding up by more than 50dp and releasing cancels, a recording shorter than
     * one second is dropped.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initAudioTouch() {
        mViewBind.tvAudioSay.setText(R.string.text_message_audio_hint)
        // Returns true for every event, so this view keeps receiving the whole gesture after
        // ACTION_DOWN.
        mViewBind.tvAudioSay.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Without permission the press only asks for it and no recording starts. The
                    // later UP finds mRecorder null and does nothing, so the user presses again
                    // after granting.
                    if (XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                        startRecord()
                    } else {
                        XXPermissions.with(context)
                            .permission(Permission.RECORD_AUDIO)
                            .interceptor(PermissionInterceptorImpl())
                            .request { _, _ -> }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (mRecorder != null) {
                        // event.y is measured from the view's top edge, so only a finger more than
                        // 50dp above it counts; at a density of 3 that is a y below -150 px.
                        updateCancelState(event.y < -SizeUtils.dp2px(50f))
                    }
                }

                // Release sends or discards according to the cancel state set by the last move.
                MotionEvent.ACTION_UP -> stopRecord(mRecordCancel)
                // A gesture taken away by a parent always discards the recording.
                MotionEvent.ACTION_CANCEL -> stopRecord(true)
            }
            true
        }
    }

    private fun startRecord() {
        // Files go into the app cache under audio and are named by their start time, so each
        // recording gets a new file.
        val dir = File(context.cacheDir, "audio")
        dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.aac")
        val recorder = MediaRecorder()
        // Any failure during setup releases the recorder, deletes the file and sets no state, so
        // the press records nothing.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            recorder.release()
            file.delete()
            return
        }
        // State is set only after start has succeeded.
        mRecorder = recorder
        mRecordFile = file
        mRecordStartTime = System.currentTimeMillis()
        mRecordCancel = false
        showAudioPopup()
        // Resets the hint texts left over from an earlier cancelled gesture.
        updateCancelState(false)
        mHandler.post(mVolumeRunnable)
    }

    private fun updateCancelState(cancel: Boolean) {
        mRecordCancel = cancel
        // Only the cancel branch sets the icon; when the finger comes back down, the next volume
        // tick restores a volume icon.
        if (cancel) {
            mViewBind.tvAudioSay.setText(R.string.text_message_audio_cancel_hint)
            mAudioBind?.ivIcon?.setImageResource(R.mipmap.ic_audio_cancel)
            mAudioBind?.tvHint?.setText(R.string.text_audio_cancel_send_hint)
        } else {
            mViewBind.tvAudioSay.setText(R.string.text_message_audio_finish_hint)
            mAudioBind?.tvHint?.setText(R.string.text_audio_send_hint)
        }
    }

    private fun stopRecord(cancel: Boolean) {
        val recorder = mRecorder ?: return
        // Cleared first so that repeated calls, such as UP followed by detach, stop the recorder
        // only once.
        mRecorder = null
        mHandler.removeCallbacks(mVolumeRunnable)
        mAudioPopup?.dismiss()
        mViewBind.tvAudioSay.setText(R.string.text_message_audio_hint)
        val stopped = try {
            // stop throws when too little audio was captured; that counts as a failed recording
            // and the file is deleted.
            recorder.stop()
            true
        } catch (e: Exception) {
            false
        }
        recorder.release()
        val file = mRecordFile ?: return
        // Whole seconds by integer division: 1300 ms gives 1 and is sent, 999 ms gives 0 and is
        // dropped.
        val recordTime = (System.currentTimeMillis() - mRecordStartTime) / 1000
        when {
            cancel || !stopped -> file.delete()
            recordTime < 1 -> {
                file.delete()
                ToastUtil.showToast(R.string.text_audio_time_short_hint)
            }

            else -> {
                // This view never deletes a file it has handed over.
                mListener?.sendAudio(file, recordTime)
                mOnInputActive?.invoke()
            }
        }
    }

    private fun showAudioPopup() {
        // The binding and the popup are created on the first recording and reused afterwards.
        val bind = mAudioBind ?: ViewAudioLayoutBinding.inflate(LayoutInflater.from(context)).also {
            mAudioBind = it
        }
        val popup = mAudioPopup ?: PopupWindow(
            bind.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { mAudioPopup = it }
        // Each recording starts on the quietest icon.
        bind.ivIcon.setImageResource(mVolumeIcons[0])
        // Shown only while the view is attached, since showAtLocation anchors to this view's
        // window token.
        if (!popup.isShowing && windowToken != null) {
            popup.showAtLocation(this, Gravity.CENTER, 0, 0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window discards a recording in progress and releases its recorder; with no
        // recording it does nothing.
        stopRecord(true)
    }
}
