/*
 * Configures a BRV BindingAdapter for a feed of dynamic stories. Each DynamicStoryWrapper's
 * itemType picks a layout, click handlers are attached once per view holder in onCreate, and views
 * are filled per item in onBind. Handlers read `model` at click time, so a recycled holder always
 * acts on the item it currently shows. A like tap changes the moment object in place and then
 * requests a rebind, which redraws the icon and count through bindUserInfoAndComment. Translation
 * state (openTranslate, translating, translateContent) also lives on the moment, so it persists
 * across rebinds and scrolling.
 */
package com.video.videochat.home.adapter

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.drake.brv.BindingAdapter
import com.video.videochat.App
import com.video.videochat.R
import com.video.videochat.constants.PersistenceData
import com.video.videochat.databinding.IncludeItemDynamicStoryListCommonBinding
import com.video.videochat.databinding.IncludeItemDynamicStoryListCommonCommentBinding
import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.databinding.ItemDynamicStoryListTextAndImageBinding
import com.video.videochat.databinding.ItemDynamicStoryListTextAndVideoBinding
import com.video.videochat.databinding.ItemDynamicStoryListTextBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.loadSquareImage
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.data.res.DynamicStoryListBean
import com.video.videochat.home.listener.OnDynamicListItemClickListener
import com.video.videochat.im.activity.VideoPlayerActivity
import com.video.videochat.utils.TimeUtils
import com.video.videochat.view.ninegrid.NineGridView
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader
import android.view.View

fun BindingAdapter.dynamicStoryAdapter(mContext: Context, mListener: OnDynamicListItemClickListener? = null)
{
    // The returned layout id becomes itemViewType, and onCreate and onBind both switch on it. For
    // example, itemType 4 maps to the empty layout, which has no branch in either callback and so
    // shows its static content only; itemType 1 or 5 falls through to the plain text layout.
    addType<DynamicStoryWrapper>{
        // 0 header, 2 text with images, 3 text with video, 4 empty, others plain text
        when(itemType){
            0 -> R.layout.item_dynamic_story_header
            2 ->R.layout.item_dynamic_story_list_text_and_image
            3 ->R.layout.item_dynamic_story_list_text_and_video
            4 ->R.layout.item_dynamic_story_empty
            else -> R.layout.item_dynamic_story_list_text
        }
    }
    // Runs only when a new view holder is created, not on every bind, so listeners set here are
    // not rebuilt for each item. Every handler therefore looks up the current model inside the
    // click instead of capturing one.
    onCreate {
        when(itemViewType){
            R.layout.item_dynamic_story_header ->{
                val binding = getBinding<ItemDynamicStoryHeaderBinding>()
                 // The header gets no onBind branch; all of its setup is delegated to the listener
                 // with the raw binding, and nothing happens if no listener was passed.
                 mListener?.dynamicHeader(binding)
            }
            R.layout.item_dynamic_story_list_text ->{
                val binding = getBinding<ItemDynamicStoryListTextBinding>()
                binding.likeComment.likeLayout.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    dynamic?.moment?.let {
                        // momentIsLike 1 means the moment is currently liked, so the tap sends
                        // false (unlike) and then decrements. Example: likeCount 5 with
                        // momentIsLike 1 becomes praiseMoment(pos, false), momentIsLike 0 and
                        // likeCount 4. The local values change as soon as praiseMoment returns,
                        // whatever its outcome, and a null moment makes the tap do nothing.
                        if (it.momentIsLike == 1) { //未点赞
                            mListener?.praiseMoment(modelPosition, false, dynamic!!)
                            it.momentIsLike = 0
                            it.likeCount = it.likeCount - 1
                            // Adds headerCount to turn the model index into an adapter position,
                            // because BRV headers shift the rows. With one header, modelPosition 2
                            // refreshes adapter row 3; the refresh re-runs onBind, which reads the
                            // new like state.
                            adapter?.notifyItemChanged(modelPosition + headerCount)
                        } else { //点赞
                            mListener?.praiseMoment(modelPosition, true, dynamic!!)
                            it.momentIsLike = 1
                            it.likeCount = it.likeCount + 1
                            adapter?.notifyItemChanged(modelPosition + headerCount)
                        }
                    }
                }
                binding.likeComment.commentLayout.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    // The dynamic may be null here; it is passed on unchanged for the listener to
                    // handle.
                    mListener?.commentClick(modelPosition, dynamic)
                }

                binding.commonTitle.ivReport.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    mListener?.onReportClick(modelPosition, dynamic)
                }
                // Builds a minimal AnchorEntity from the story's author. userId, avatarUrl and
                // nickname stay null when the user is missing, while sex falls back to 0, and the
                // profile screen opens in either case.
                binding.commonTitle.ivAvatar.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    val entity = AnchorEntity()
                    entity.userId = dynamic?.user?.userId
                    entity.avatarUrl = dynamic?.user?.avatarUrl
                    entity.nickname = dynamic?.user?.nickname
                    entity.sex = dynamic?.user?.sex ?: 0
                    PersonalInfoDetailActivity.startActivity(mContext,entity)
                }
            }


            // Registers the same like, comment, report and avatar handlers as the plain text
            // layout. A change to one of these blocks usually has to be repeated in the other two
            // layouts.
            R.layout.item_dynamic_story_list_text_and_image ->{
                val binding = getBinding<ItemDynamicStoryListTextAndImageBinding>()
                binding.likeComment.likeLayout.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    dynamic?.moment?.let {
                        if (it.momentIsLike == 1) { //未点赞
                            mListener?.praiseMoment(modelPosition, false, dynamic)
                            it.momentIsLike = 0
                            it.likeCount = it.likeCount - 1
                            adapter?.notifyItemChanged(modelPosition + headerCount)
                        } else { //点赞
                            mListener?.praiseMoment(modelPosition, true, dynamic)
                            it.momentIsLike = 1
                            it.likeCount = it.likeCount + 1
                            adapter?.notifyItemChanged(modelPosition + headerCount)
                        }
                    }
                }
                binding.likeComment.commentLayout.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    mListener?.commentClick(modelPosition, dynamic)
                }

                binding.commonTitle.ivReport.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    mListener?.onReportClick(modelPosition, dynamic)
                }
                binding.commonTitle.ivAvatar.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    val entity = AnchorEntity()
                    entity.userId = dynamic?.user?.userId
                    entity.avatarUrl = dynamic?.user?.avatarUrl
                    entity.nickname = dynamic?.user?.nickname
                    entity.sex = dynamic?.user?.sex ?: 0
                    PersonalInfoDetailActivity.startActivity(mContext,entity)
                }
            }

            // Registers the same shared handlers as the other content layouts, plus a tap target
            // on the video area.
            R.layout.item_dynamic_story_list_text_and_video ->{
                val binding = getBinding<ItemDynamicStoryListTextAndVideoBinding>()
                binding.likeComment.likeLayout.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    dynamic?.moment?.let {
                        if (it.momentIsLike == 1) { //未点赞
                            mListener?.praiseMoment(modelPosition, false, dynamic)
                            it.momentIsLike = 0
                            it.likeCount = it.likeCount - 1
                            adapter?.notifyItemChanged(modelPosition + headerCount)
                        } else { //点赞
                            mListener?.praiseMoment(modelPosition, true, dynamic)
                            it.momentIsLike = 1
                            it.likeCount = it.likeCount + 1
                            adapter?.notifyItemChanged(modelPosition + headerCount)
                        }
                    }
                }

                binding.likeComment.commentLayout.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    mListener?.commentClick(modelPosition, dynamic)
                }

                binding.commonTitle.ivReport.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    mListener?.onReportClick(modelPosition, dynamic)
                }

                // Opens the player only when the moment has a video object with a non-empty url. A
                // missing moment, video or url makes the tap do nothing.
                binding.videoLayout.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    dynamic?.moment?.momentVideoUrl?.let {
                        val url = it.url
                        if (!url.isNullOrEmpty()) {
                            VideoPlayerActivity.startActivity(mContext, url);
                        }
                    }
                }
                binding.commonTitle.ivAvatar.setOnClickListener {
                    val dynamic = (model as DynamicStoryWrapper).dynamic
                    val entity = AnchorEntity()
                    entity.userId = dynamic?.user?.userId
                    entity.avatarUrl = dynamic?.user?.avatarUrl
                    entity.nickname = dynamic?.user?.nickname
                    entity.sex = dynamic?.user?.sex ?: 0
                    PersonalInfoDetailActivity.startActivity(mContext,entity)
                }
            }
        }
    }

    // Runs on every bind and recycle, so each branch must set every view it might have changed for
    // an earlier item. The header and empty layouts have no branch here.
    onBind {
        when(itemViewType){
            R.layout.item_dynamic_story_list_text ->{
                val binding = getBinding<ItemDynamicStoryListTextBinding>()
                val model = getModel<DynamicStoryWrapper>()
                // The background cycles through the three mColors entries by position.
                // modelPosition 4 gives 4 % 3 = 1, the second color. Only the plain text layout is
                // tinted this way.
                val colorPosition: Int = modelPosition % 3
                binding.rootLayout.setBackgroundColor(mColors[colorPosition])
                bindUserInfoAndComment(modelPosition, binding.commonTitle, binding.likeComment, model.dynamic, mListener)
            }


            R.layout.item_dynamic_story_list_text_and_image ->{
                val binding = getBinding<ItemDynamicStoryListTextAndImageBinding>()
                val dynamic = (model as DynamicStoryWrapper).dynamic
                val moment = dynamic?.moment
                bindUserInfoAndComment(modelPosition, binding.commonTitle, binding.likeComment, dynamic, mListener)
                // The grid and cover are shown only for a non-empty media list; otherwise the else
                // branch hides them. That hiding is needed because a recycled holder may still
                // show an earlier item's images.
                if (moment != null && moment.momentMediaUrl != null && moment.momentMediaUrl!!.isNotEmpty()) {
                    val urlList = moment.momentMediaUrl
                    binding.ivCoverBg.visibility = View.VISIBLE
                    // The cover behind the grid uses the first media entry's photoUrl.
                    binding.ivCoverBg.loadImage(urlList!![0].photoUrl, 0)
                    binding.nineGridView.visibility = View.VISIBLE
                    binding.nineGridView.setAdapter(NineImageAdapter(mContext, urlList))
                    // Only non-null photoUrls are gathered into the list handed to the full-screen
                    // viewer.
                    val mediaList: MutableList<String> = ArrayList()
                    for (bean in urlList) {
                        bean.photoUrl?.let { mediaList.add(it) }
                    }

                    // Setting the listener on each bind replaces the previous one, so the click
                    // uses this item's mediaList rather than one captured for an earlier item.
                    binding.nineGridView.setOnImageClickListener(object : NineGridView.OnImageClickListener {
                        override fun onImageClick(position: Int, view: View) {
                            val iv = binding.nineGridView.getImageViews()
                            // Returns early when the grid has no image views, since those views
                            // are passed to the viewer below together with the urls.
                            if (iv == null || iv.isEmpty()) {
                                return
                            }
                            // Opens the Mojito viewer at the tapped index with a numeric page
                            // indicator and percent progress. autoLoadTarget(false) stops the
                            // original image from loading automatically.
                            Mojito.start(mContext) {
                                urls(mediaList)
                                //设置要开始的图片下标
                                position(position, 0, 0)
                                //是否自动加载原始图片(非gif)
                                autoLoadTarget(false)
                                //设置进度条加载器
                                setProgressLoader(object : InstanceLoader<IProgress?> {
                                    override fun providerInstance(): IProgress? {
                                        return DefaultPercentProgress()
                                    }

                                })
                                setProgressLoader(
                                    object : InstanceLoader<IProgress?> {
                                        override fun providerInstance(): IProgress? {
                                            return DefaultPercentProgress()
                                        }
                                    }
                                )
                                //设置指示器
                                setIndicator(NumIndicator())
                                // Spreads the grid's image views into the viewer call, so views
                                // and urls are paired by index.
                                views(*binding.nineGridView.imageViews!!.toTypedArray())
                            }
                        }
                    })

                } else {
                    binding.ivCoverBg.visibility = View.GONE
                    binding.nineGridView.visibility = View.GONE
                }
            }

            // The video area is shown only when both the moment and its video object exist. Each
            // missing case hides all three views, so a recycled holder shows no stale cover.
            R.layout.item_dynamic_story_list_text_and_video ->{
                val binding = getBinding<ItemDynamicStoryListTextAndVideoBinding>()
                val dynamic = (model as DynamicStoryWrapper).dynamic
                val momentBean = dynamic?.moment
                bindUserInfoAndComment(modelPosition, binding.commonTitle, binding.likeComment, dynamic, mListener)
                if (momentBean != null) {
                    val video = momentBean.momentVideoUrl
                    if (video != null) {
                        binding.videoLayout.visibility = View.VISIBLE
                        // The video's first-frame picture is loaded into both the foreground cover
                        // and the background image.
                        binding.ivVideoCover.loadSquareImage(video.firstPic)
                        binding.ivCoverBg.loadSquareImage(video.firstPic)
                        binding.ivVideoCover.visibility = View.VISIBLE
                        binding.ivCoverBg.visibility = View.VISIBLE
                    } else {
                        binding.videoLayout.visibility = View.GONE
                        binding.ivVideoCover.visibility = View.GONE
                        binding.ivCoverBg.visibility = View.GONE
                    }
                } else {
                    binding.videoLayout.visibility = View.GONE
                    binding.ivVideoCover.visibility = View.GONE
                    binding.ivCoverBg.visibility = View.GONE
                }
            }
        }
    }
}

/**
 * Shared by all three content layouts to fill the author row, content text, translation panel and
 * like or comment counts. When the user is null, the avatar and name are left as the previous
 * binding set them. When the moment is null, nothing after the user block is touched. position is
 * passed only to the translate callback.
 */
fun bindUserInfoAndComment(position: Int, commonTitle: IncludeItemDynamicStoryListCommonBinding, likeComment: IncludeItemDynamicStoryListCommonCommentBinding,
                                   dynamic: DynamicStoryListBean?,mListener: OnDynamicListItemClickListener?=null) {
    val user = dynamic?.user
    val moment = dynamic?.moment
    if (user != null) {
        commonTitle.ivAvatar.loadSquareImage(user.avatarUrl)
        commonTitle.tvName.text = user.nickname
    }
    if (moment != null) {
        // A null createdAt is passed as an empty string, so TimeUtils always receives a non-null
        // value.
        commonTitle.tvDate.text = TimeUtils.getDynamicTime(moment.createdAt ?: "")
        // Empty or null content hides both the text and the translate entry.
        moment.content?.let {
            if (TextUtils.isEmpty(it)) {
                commonTitle.contentLayout.visibility = View.GONE
                commonTitle.translateLayout.visibility = View.GONE
            } else {
                commonTitle.contentLayout.visibility = View.VISIBLE
                commonTitle.tvContent.text = it
                commonTitle.translateLayout.visibility = View.VISIBLE
            }
        } ?: run {
            commonTitle.contentLayout.visibility = View.GONE
            commonTitle.translateLayout.visibility = View.GONE
        }

        // On every bind, translateContent is replaced with the value PersistenceData returns for
        // this momentId. That stored value is what the tap handler below checks before deciding
        // whether to request a translation. With no momentId, the in-memory value and the text
        // view are left unchanged.
        moment.momentId?.let {
            val persistenceData = PersistenceData(it);
            moment.translateContent = persistenceData.dynamicTranslateContent
            commonTitle.tvTranslateContent.text = persistenceData.dynamicTranslateContent
        }

        // openTranslate controls whether the panel is expanded; the arrow points up when it is
        // open and down when it is closed.
        if (moment.openTranslate) {
            commonTitle.viewTranslateSplit.visibility = View.VISIBLE
            commonTitle.translateContentLayout.visibility = View.VISIBLE
            commonTitle.ivArrow.setImageResource(R.mipmap.icon_dynamic_story_arrow_up)
        } else {
            commonTitle.viewTranslateSplit.visibility = View.GONE
            commonTitle.translateContentLayout.visibility = View.GONE
            commonTitle.ivArrow.setImageResource(R.mipmap.icon_dynamic_story_arrow_down)
        }

        // While translating, a spinner replaces the arrow. The flag lives on the moment, so the
        // spinner comes back if the row rebinds mid-request.
        if (moment.translating) {
            commonTitle.progressBar.visibility = View.VISIBLE
            commonTitle.ivArrow.visibility = View.GONE
        } else {
            commonTitle.progressBar.visibility = View.GONE
            commonTitle.ivArrow.visibility = View.VISIBLE
        }
        // The like icon is selected only when momentIsLike is exactly 1; any other value shows it
        // unselected.
        likeComment.ivLike.isSelected = (moment.momentIsLike == 1)
        likeComment.tvLikeCount.text = moment.likeCount.toString()
        likeComment.tvCommentCount.text = moment.commentCount.toString()
        // Reset on every bind so the handler holds this row's moment and position. An open panel
        // collapses and translating is cleared. A closed panel with no translation starts one
        // request, and the translating guard ignores repeat taps until the flag is cleared. A
        // closed panel with a stored translation opens at once.
        commonTitle.translateLayout.setOnClickListener {
            if (moment.openTranslate) { //如果已经展开，点击就隐藏
                commonTitle.viewTranslateSplit.visibility = View.GONE
                commonTitle.translateContentLayout.visibility = View.GONE
                commonTitle.ivArrow.setImageResource(R.mipmap.icon_dynamic_story_arrow_down)
                commonTitle.progressBar.visibility = View.GONE
                moment.translating = false
                moment.openTranslate = false
            } else {
                // This branch sets only translating and the spinner; openTranslate stays false, so
                // the panel is not expanded here.
                if (moment.translateContent.isNullOrEmpty()) { //去翻译
                    if (!moment.translating) {
                        commonTitle.progressBar.visibility = View.VISIBLE
                        commonTitle.ivArrow.visibility = View.GONE
                        moment.translating = true
                        // position is the modelPosition passed in from onBind, not an adapter
                        // position that includes headers.
                        mListener?.translateContent(position,dynamic)
                    }
                } else { //直接显示
                    moment.translating = false
                    moment.openTranslate = true
                    commonTitle.progressBar.visibility = View.GONE
                    commonTitle.tvTranslateContent.text = moment.translateContent
                    commonTitle.viewTranslateSplit.visibility = View.VISIBLE
                    commonTitle.translateContentLayout.visibility = View.VISIBLE
                    commonTitle.ivArrow.setImageResource(R.mipmap.icon_dynamic_story_arrow_up)
                }
            }
        }

    }
}


/**
 * The three background colors used by the plain text rows. They are resolved once, when this
 * file's top-level properties are initialized, so App.context must already be set by then.
 */
val mColors = arrayListOf(
    ContextCompat.getColor(App.context, R.color.color_54B776),
    ContextCompat.getColor(App.context, R.color.color_5D8CF1),
    ContextCompat.getColor(App.context, R.color.color_EFB168)
)
