/*
 * Shows a vertical list of story entries and turns each per-item action into a call on a
 * host-supplied listener. Most of the work sits in one inline item-click handler passed to the
 * adapter builder. That handler builds the report menu, picking a single delete entry for the
 * viewer's own post and a report list for anyone else's. It also runs translation and then redraws
 * the row itself. Moment ids are only forwarded when present, and nothing is forwarded until a
 * listener has been set.
 */
package com.video.videochat.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.constants.PersistenceData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.home.adapter.dynamicStoryAdapter
import com.video.videochat.home.data.res.DynamicStoryListBean
import com.video.videochat.home.dialog.DeleteCommentDialog
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.dialog.ReportEditContentDialog
import com.video.videochat.home.listener.OnDynamicItemClickListener
import com.video.videochat.home.listener.OnDynamicListItemClickListener
import com.video.videochat.utils.TranslateUtil

class DynamicStoryView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0): RecyclerView(context, attr, def) {
    /**
     * Stays null until setListener runs. Every forward uses a safe call, so taps that come before
     * that are silently dropped.
     */
    private var mListener: OnDynamicItemClickListener? = null
    private var mContext: Context = context

    init {
        initView()
    }

    private fun initView(){
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The list starts with no rows, and entries are supplied later through the adapter.
        linear().setup {
            dynamicStoryAdapter(mContext, object : OnDynamicListItemClickListener{
                override fun onReportClick(position: Int, dynamic: DynamicStoryListBean?) {
                    // The index means different things per menu (see isMyDynamic below). For an
                    // own post, 0 is the single delete entry. For another user's post, 0 opens the
                    // reason list and 1 dislikes the moment.
                    val dialog = ReportContentListDialog(mContext) {
                        if (it == 0){
                            // Ownership is checked again here so that index 0 means delete for an
                            // own post and report for anyone else's.
                            if (dynamic?.user?.userId == UserConfig.userId){
                                val delete = DeleteCommentDialog(mContext) {
                                    // The position goes along with the id, and the request is
                                    // skipped when the moment has no id.
                                    dynamic?.moment?.momentId?.let {
                                        mListener?.deleteMoment(position, it)
                                    }
                                }
                                delete.setTips(R.string.text_sure_delete_moment)
                                delete.show()
                            }else{
                                val report = ReportContentListDialog(mContext) {
                                    // The last entry lets the user type a custom reason
                                    if (it == resources.getStringArray(R.array.text_report_user_content).size - 1){
                                        // Whatever text the user types is passed as the reason, in
                                        // place of an array entry.
                                        ReportEditContentDialog(mContext) {
                                            dynamic?.user?.let { user ->
                                                mListener?.report(user.userId, 1, it, dynamic.moment?.momentId)
                                            }
                                        }.show()
                                    }else{
                                        // Any other index picks that entry from the same reason
                                        // array, for example index 2 sends its third string.
                                        dynamic?.user?.let { user ->
                                            mListener?.report(user.userId, 1, resources.getStringArray(R.array.text_report_user_content)[it], dynamic?.moment?.momentId)
                                        }

                                    }
                                }
                                report.setModels(R.array.text_report_user_content)
                                report.show()
                            }
                        }else if (it == 1){
                            dynamic?.moment?.momentId?.let {
                                mListener?.disLikeMoment(position, it)
                            }
                        }
                    }
                    // This decides which entries the menu shows, and so how the index checks above
                    // must be read.
                    val isMyDynamic = dynamic?.user?.userId == UserConfig.userId
                    if (isMyDynamic){
                        dialog.setSingleModel(R.string.text_delete)
                    }else {
                        dialog.setModels(R.array.text_report_dynamic)
                    }
                    dialog.show()

                }

                override fun translateContent(position: Int, dynamic: DynamicStoryListBean) {
                    dynamic.moment?.let {
                        // The id is captured before the asynchronous call so the cached
                        // translation is stored under it. The whole branch is skipped if the id is
                        // null.
                        val momentId = it.momentId ?: return@let
                        it.content?.let { it1 ->
                            TranslateUtil(mContext).onTranslateContent(it1, dynamic, position, { content, dynamic, position ->
                                PersistenceData(momentId).setDynamicTranslateContent(content)
                                // On success the item keeps the translated text and flips to
                                // showing it, and the text is also persisted under the moment id.
                                dynamic?.moment?.translating = false
                                dynamic?.moment?.translateContent = content
                                dynamic?.moment?.openTranslate = true
                                // This guards against the list shrinking while translation runs.
                                // The model position gets the header count added, so with one
                                // header, model 3 redraws adapter row 4.
                                if (mutable.size > position){
                                    bindingAdapter.notifyItemChanged(position + bindingAdapter.headerCount)
                                }
                            }, { dynamic, position ->
                                dynamic?.moment?.translating = false
                                // On failure only the flags are reset, so the item goes back to
                                // showing its original content.
                                dynamic?.moment?.openTranslate = false
                                if (mutable.size > position){
                                    bindingAdapter.notifyItemChanged(position + bindingAdapter.headerCount)
                                }
                            })
                        }
                    }
                }

                override fun praiseMoment(modelPosition: Int, praise: Boolean, dynamic: DynamicStoryListBean?) {
                    dynamic?.moment?.momentId?.let {
                        mListener?.praiseMoment(it)
                    }
                }

                // The host receives the moment id and the row position for the comment dialog.
                override fun commentClick(modelPosition: Int, dynamic: DynamicStoryListBean?) {
                    dynamic?.moment?.momentId?.let {
                        mListener?.showCommentDialog(it, modelPosition)
                    }
                }

                // The header row's binding goes to the host to fill, and nothing happens without a
                // listener.
                override fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding) {
                    mListener?.dynamicHeader(binding)
                }

            })
        }.setModels(emptyList())
    }


    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setListener(listener: OnDynamicItemClickListener){
        mListener = listener
    }
}
