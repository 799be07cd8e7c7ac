/*
 * Lets the signed-in user change their nickname, birthday, self-introduction, avatar and photo
 * album. initView sets up the album list and click listeners, and initData shows cached UserConfig
 * values before asking the view model for user info, photos and cover state. createObserver
 * applies each result to the views, to UserConfig and to any open dialog. Images picked in the
 * gallery come back through onActivityResult and are uploaded with UploadAWS. The returned keys
 * are then saved as the avatar or as album photos, depending on uploadType.
 */
package com.video.videochat.user.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.lzx.multiple.MultipleUpload
import com.lzx.multiple.upload.UploadCallback
import com.lzx.multiple.upload.UploadInterface
import com.video.basemodel.ext.launch
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityEditProfileLayoutBinding
import com.video.videochat.databinding.ItemAlbumLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.UserPicModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.AlbumAntispam
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.setting.dialog.EditAlbumDialog
import com.video.videochat.setting.dialog.UploadAvatarDialog
import com.video.videochat.user.bean.UserCoverResBean
import com.video.videochat.user.dialog.EditNicknameDialog
import com.video.videochat.user.dialog.SelfIntroductionDialog
import com.video.videochat.utils.AwsUploadUtils
import com.video.videochat.utils.LoadingDialog
import com.video.videochat.utils.PicSelectorUtils
import com.video.videochat.utils.ToastUtil
import net.mikaelzero.mojito.ext.mojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar

class EditProfileActivity : BaseActivity<PersonalInfoDetailViewModel, ActivityEditProfileLayoutBinding>(),
    View.OnClickListener {
    /**
     * Holds the latest successful getCurrentUserInfo result and stays null until one arrives. The
     * avatar dialog reads hasAvatarUrl and pendingAvatarUrl from it.
     */
    private var userInfoBean: UserInfoBean? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Copied from the user info so the self-introduction dialog opens with the current text filled
     * in.
     */
    private var signature: String? = null
    private var uploadAvatarDialog: UploadAvatarDialog? = null
    /**
     * Latest cover result. Its status picks the review state shown in the avatar dialog: 0 under
     * review, 1 passed, 2 rejected.
     */
    private var userCover: UserCoverResBean? = null
    /**
     * Set just before each gallery launch and read when the upload callbacks fire. 1 sends the
     * uploaded key to editUserInfo as the avatar, 0 sends it to uploadPhoto as album photos.
     */
    private var uploadType = 0
    /**
     * Preview URLs in album order, rebuilt by bindData and shortened on delete. Removing by
     * delIndex keeps it in step with the list rows only while every record has a url.
     */
    val urls: MutableList<String> = mutableListOf()
    private var editAlbumDialog: EditAlbumDialog? = null
    /**
     * Row of the photo whose delete request is in flight. deletePhotoResult removes this row from
     * urls, the list and the album dialog.
     */
    private var delIndex = 0


    override fun registerEvent() = true
    override fun initView(savedInstanceState: Bundle?) {
        // Offsets the title bar below the status bar while content draws under it.
        ImmersionBar.with(this, false).run {
            titleBarMarginTop(mViewBind.titleLayout)
            init()
        }
        mViewBind.titleLayout.setTitle(getString(R.string.text_edit_profile))
        mViewBind.titleLayout.onBackListener { finish() }
        mViewBind.rv.linear().setup {
            addType<UserPicModel>(R.layout.item_album_layout)
            onBind {
                getBinding<ItemAlbumLayoutBinding>().photo.loadImage(getModel<UserPicModel>().url)
            }

            onClick(R.id.delete_pic) {
                // Saved before the request because the delete result carries no position.
                delIndex = adapterPosition
                mViewModel.deletePhoto(getModel<UserPicModel>().id.toString())
            }

            onClick(R.id.photo) {
                uploadType = 0
                // Opens the image viewer on the whole album, starting at the tapped photo's index
                // in urls.
                mViewBind.rv.mojito(R.id.iv_preview) {
                    urls(this@EditProfileActivity.urls)
                    position(this@EditProfileActivity.urls.indexOf(getModel<UserPicModel>().url), 0, 0)
                    autoLoadTarget(false)
                    setProgressLoader(InstanceLoader {
                        DefaultPercentProgress()
                    })
                    setProgressLoader(InstanceLoader<IProgress> { DefaultPercentProgress() })

                    setIndicator(NumIndicator())
                }
            }
        }
        mViewBind.nicknameLayout.setOnClickListener(this)
        mViewBind.ageLayout.setOnClickListener(this)
        mViewBind.selfIntroductionLayout.setOnClickListener(this)
        mViewBind.editAvatar.setOnClickListener(this)
        mViewBind.uploadPicture.setOnClickListener(this)
        mViewBind.openDialog.setOnClickListener(this)
    }

    /**
     * Rebuilds urls from the records and skips null urls. A null list just leaves urls empty.
     */
    fun bindData(data: MutableList<UserPicModel>?) {
        urls.clear()
        data?.forEach {
            it.url?.let { url -> urls.add(url) }
        }
    }

    /**
     * Cached values appear at once. The three requests refresh them when their results reach
     * createObserver.
     */
    override fun initData() {
        mViewBind.ivAvatar.loadCircleImage(UserConfig.avatarUrl)
        mViewBind.nickname.setText(UserConfig.nickname)
        // Only sex 1 shows male; any other value, including unset, shows female.
        mViewBind.gender.text = if (UserConfig.sex == 1) getString(R.string.text_male) else getString(
            R.string.text_female
        )
        mViewModel.getCurrentUserInfo()
        mViewModel.getUserPhoto()
        mViewModel.getUserCover()
    }

    override fun createObserver() {
        // Updates UserConfig as well as the views, so other screens reading UserConfig see the new
        // avatar and nickname.
        mViewModel.mMineInfoBeanResult.observe(this) { result ->
            parseState(result, {
                userInfoBean = it
                UserConfig.avatarUrl = it.avatarUrl
                mViewBind.ivAvatar.loadCircleImage(UserConfig.avatarUrl)
                mViewBind.age.text = it.age
                mViewBind.nickname.text = it.nickname
                signature = it.signature
                UserConfig.nickname = it.nickname
                // The cover is fetched again after every user-info success, including the one
                // triggered by each saved edit. This keeps the avatar review state current.
                mViewModel.getUserCover()
            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }
        // The preview urls, the list models and an open album dialog are all refreshed from the
        // same records. When records is null, the dialog gets an empty list.
        mViewModel.userPhotoListResult.observe(this) { result ->
            parseState(result, {
                bindData(it.records?.toMutableList())
                mViewBind.rv.models = it.records
                editAlbumDialog?.insertData((it.records ?: mutableListOf<UserPicModel>()) as MutableList<UserPicModel>)
            })
        }
        mViewModel.mEditUserDataResult.observe(this) { result ->
            parseState(result, {
                // A successful edit re-fetches user info instead of patching views, so the first
                // observer redraws nickname, age and avatar.
                mViewModel.getCurrentUserInfo()
                ToastUtil.showToast(getString(R.string.text_save_success))
            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }
        mViewModel.deletePhotoResult.observe(this) { result ->
            parseState(result, {
                // Both urls and the adapter data drop the same index, and the open album dialog is
                // told which row went.
                urls.removeAt(delIndex)
                mViewBind.rv.mutable.removeAt(delIndex)
                mViewBind.rv.bindingAdapter.notifyItemRemoved(delIndex)
                editAlbumDialog?.updateUI(delIndex)
                ToastUtil.showToast(getString(R.string.text_delete_success))
            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }
        mViewModel.userCoverResult.observe(this) { result ->
            parseState(result, {
                userCover = it
                // The cover's avatarUrl overrides the one from user info. If the avatar dialog
                // exists, its status views are redrawn too.
                UserConfig.avatarUrl = it.avatarUrl
                mViewBind.ivAvatar.loadCircleImage(UserConfig.avatarUrl)
                setDialogAvatarView()
            })
        }

        mViewModel.addPhotoResult.observe(this) { result ->
            parseState(result, {
                // New photos go to review, and the list is fetched again to show the server's
                // state.
                ToastUtil.showToast(R.string.text_submit_success_for_review)
                mViewModel.getUserPhoto()
            }, {
                ToastUtil.showToast(R.string.text_upload_fail)
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.nickname_layout -> {
                EditNicknameDialog(this) {
                    mViewModel.editUserInfo(nickname = it)
                }.show()
            }

            R.id.age_layout -> {
                // The picker opens on today.
                val calendar = Calendar.getInstance()
                val dialog = DatePickerDialog(
                    this,
                    R.style.datePickerDialogTheme,
                    { _, year, month, dayOfMonth ->
                        val sdf = SimpleDateFormat("yyyyMMdd")
                        val calender = Calendar.getInstance().apply {
                            set(year, month, dayOfMonth)
                        }
                        mViewModel.editUserInfo(birthday = sdf.format(calender.time))
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // Blocks birthdays in the future.
                dialog.datePicker.maxDate = System.currentTimeMillis()
                dialog.show()
            }

            R.id.self_introduction_layout -> {
                SelfIntroductionDialog(this) {
                    mViewModel.editUserInfo(signature = it)
                }.apply {
                    // Prefills the dialog with the signature from the last user-info result, or
                    // null before one arrives.
                    setSignature(signature)
                }.show()
            }

            R.id.open_dialog -> {
                // The first lambda opens the gallery for up to IntegerType.Nine.index album
                // images. The second gets a position one higher than the list row, so position 3
                // deletes row 2.
                editAlbumDialog = EditAlbumDialog(this, openAlbumBlock = {
                    uploadType = 0
                    PicSelectorUtils.onGallerySelector(this@EditProfileActivity, IntegerType.Nine.index)
                }) {
                    delIndex = it - 1
                    mViewModel.deletePhoto(
                        (mViewBind.rv.mutable[delIndex] as UserPicModel).id!!
                    )
                }
                editAlbumDialog?.run {
                    // With no models yet, the dialog opens empty. insertData fills it when the
                    // photo result arrives.
                    if (mViewBind.rv.models == null) return@run
                    initData(mViewBind.rv.models as MutableList<UserPicModel>)
                }
                editAlbumDialog?.show()
            }

            R.id.edit_avatar -> {
                uploadAvatarDialog = UploadAvatarDialog(this) {
                    // The gallery opens only when hasAvatarUrl is 0. With an avatar set, or before
                    // user info loads, this callback does nothing, and replacing goes through
                    // reUpload instead.
                    if (userInfoBean?.hasAvatarUrl == 0) {
                        uploadType = 1
                        PicSelectorUtils.onGallerySelector(this@EditProfileActivity, 1)
                    }
                }
                // Applies the current review state to the dialog before showing it.
                setDialogAvatarView()
                uploadAvatarDialog?.show()
            }

            R.id.upload_picture -> {
                uploadType = 0
                PicSelectorUtils.onGallerySelector(this@EditProfileActivity, IntegerType.Nine.index)
            }
        }
    }

    @Subscribe
    fun onInAppMessage(event: InAppMessageEvent) {
        // An AlbumAntispam message reloads the photo list so review outcomes appear without
        // leaving the screen.
        if (event.msg is AlbumAntispam) {
            mViewModel.getUserPhoto()
        }
    }

    private fun setDialogAvatarView() {
        // Runs from the cover observer as well, which may fire before the avatar dialog has ever
        // been opened.
        val dialog = uploadAvatarDialog ?: return


        dialog.viewBinding?.run {
            // The status strip, cover and re-upload button show only when the user already has an
            // avatar.
            val show = userInfoBean?.hasAvatarUrl == 1
            val status = if (show) View.VISIBLE else View.GONE
            avatarStatusLayout.visibility = status
            avatarCover.visibility = status
            reUpload.visibility = status

            // Status 0 with no pending url, or any other status, matches none of the branches and
            // leaves the labels as they were.
            if (userCover?.status == 0 && !TextUtils.isEmpty(userInfoBean?.pendingAvatarUrl)) {
                // 未过审，pendingAvatarUrl有图片时，显示为 "审核中"
                avatarStatus.text = getString(R.string.text_under_review)
                avatarStatusLayout.setBackgroundColor(resources.getColor(R.color.color_F69400))
                avatarAdd.visibility = View.GONE
                avatarStatusIcon.setImageResource(R.mipmap.ic_avatar_review)
                reUpload.visibility = View.GONE
                avatarCover.loadImage(userInfoBean?.pendingAvatarUrl)
            } else if (userCover?.status == 1) {
                // 过审时，取avatarUrl为图片，状态显示为 "通过"
                avatarStatus.text = getString(R.string.text_passed)
                avatarStatusLayout.setBackgroundColor(resources.getColor(R.color.color_54B776))
                avatarAdd.visibility = View.GONE
                avatarStatusIcon.setImageResource(R.mipmap.ic_avatar_passed)
                reUpload.visibility = View.VISIBLE
                avatarCover.loadImage(userInfoBean?.avatarUrl)
            } else if (userCover?.status == 2) {
                // 状态为拒绝（2）时，显示为 "失败"
                avatarStatus.text = getString(R.string.text_fail)
                avatarStatusLayout.setBackgroundColor(resources.getColor(R.color.color_f05f59))
                avatarAdd.visibility = View.GONE
                avatarStatusIcon.setImageResource(R.mipmap.ic_avatar_fail)
                reUpload.visibility = View.VISIBLE
                avatarCover.loadImage(userInfoBean?.avatarUrl)
            }

            reUpload.setOnClickListener {
                // 审核中时无法重传
                val isReviewing = userCover?.status == 0
                if (!isReviewing) {
                    uploadType = 1
                    PicSelectorUtils.onGallerySelector(this@EditProfileActivity, 1)
                }
            }
        }
    }

    /**
     * Plugs into MultipleUpload. For each file it runs the upload in the view model's scope and
     * reports through the callback. A null upload result becomes a failure with code -1.
     */
    class UploadAWS(private val viewModel: PersonalInfoDetailViewModel) : UploadInterface {
        override fun uploadFile(path: String, params: HashMap<String, Any>, callback: UploadCallback) {
            callback.onUploadStart()
            viewModel.launch(
                block = {
                    val suffix = path.substring(path.lastIndexOf(".") + 1)
                    AwsUploadUtils.instance.simpleUploadForUser(extName = suffix, file = path)
                },
                success = {
                    it?.run {
                        callback.onUploadSuccess(it)
                    }?:callback.onUploadFail(-1,"upload fail")
                },
                error = {
                    callback.onUploadFail(-1, it.message)
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful gallery or camera results are handled. Cancelled picks do nothing.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                val list = PictureSelector.obtainSelectorList(data).map {
                    // From Android Q on, the sandbox copy of the file is used rather than the
                    // original path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.sandboxPath else it.path
                }
                MultipleUpload.with(this)
                    .load(list.toMutableList())
                    .setUploadImpl(UploadAWS(mViewModel))
                    .singleUploadObserver {
                        // The per-file callbacks act only for an avatar or a one-photo album pick.
                        // Larger album picks are handled by the batch observer below.
                        onStart { position ->
                            if (uploadType == 1) {
                                loadingDialog = LoadingDialog(this@EditProfileActivity).apply {
                                    show()
                                }
                            } else if (list.size == 1) {
                                loadingDialog = LoadingDialog(this@EditProfileActivity).apply {
                                    show()
                                }
                            }
                        }
                        onSuccess { position, taskId, info ->
                            if (uploadType == 1) {
                                loadingDialog?.dismiss()
                                // taskId is the key reported by UploadAWS. For an avatar it is
                                // saved with editUserInfo, whose success re-fetches user info.
                                mViewModel.editUserInfo(avatarUrl = taskId)
                            } else if (list.size == 1) {
                                loadingDialog?.dismiss()
                                mViewModel.uploadPhoto(taskId!!)
                            }
                        }
                        onFailure { position, errCode, errStr ->
                            loadingDialog?.dismiss()
                            ToastUtil.showToast(this@EditProfileActivity.getString(R.string.text_upload_fail))
                            LogUtils.d("index：$position" + "errCode:$errCode" + "errStr：$errStr")
                        }
                    }.multipleUploadObserver {
                        onStart {
                            loadingDialog = LoadingDialog(this@EditProfileActivity).apply {
                                show()
                            }
                        }
                        // The successful keys are joined with commas into one uploadPhoto call,
                        // for example ["a","b"] becomes "a,b".
                        onCompletion { catchIndex, errCode, successList ->
                            loadingDialog?.dismiss()
                            mViewModel.uploadPhoto(successList.joinToString(","))
                        }
                        onFailure { catchIndex, errStr ->
                            loadingDialog?.dismiss()
                            ToastUtil.showToast(this@EditProfileActivity.getString(R.string.text_upload_fail))
                            LogUtils.d("catchIndex：$catchIndex" + "errStr：$errStr")
                        }
                    }.upload()
            }
        }
    }


}
