/*
 * Shows a left-aligned dialog with album photos in a grid, preceded by an add cell, and opens a
 * full-screen preview when a photo is tapped. Delete and upload taps are handed back to the caller
 * through the constructor blocks. The dialog keeps two lists in step: list holds the adapter
 * models with the add cell at index 0, and urls holds the photo addresses the preview pages
 * through. viewBinding is set in initView, so insertData, initData and updateUI all need initView
 * to have run first.
 */
package com.video.videochat.setting.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.DialogEditAlbumBinding
import com.video.videochat.databinding.ItemAlbumLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.UserPicModel
import net.mikaelzero.mojito.ext.mojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader

class EditAlbumDialog(
    context: Context,
    var openAlbumBlock: () -> Unit,
    var deleteBlock: ((index: Int) -> Unit)?,
) : BaseDialog(context) {
    lateinit var viewBinding: DialogEditAlbumBinding
    override fun gravity(): Int {
        return Gravity.LEFT
    }

    override fun initView() {
        viewBinding = DialogEditAlbumBinding.inflate(LayoutInflater.from(mContext))
        setContentView(viewBinding.root)
        viewBinding.close.setOnClickListener {
            dismiss()
        }
        // The layout is chosen per model. Type 0 gets a photo cell and any other type, such as the
        // placeholder's 1, gets the add cell. Only photo cells get an image loaded in onBind.
        viewBinding.rv.grid(IntegerType.Four.index).setup {
            addType<UserPicModel> {
                if (type == 0) {
                    R.layout.item_album_layout
                } else {
                    R.layout.item_album_add_layout
                }
            }
            onBind {
                if (itemViewType == R.layout.item_album_layout) {
                    getBinding<ItemAlbumLayoutBinding>().photo.loadImage(getModel<UserPicModel>().url)
                }
            }
            onClick(R.id.delete_pic) {
                // adapterPosition counts the add cell, so the first photo reports 1, which is one
                // more than its index in urls.
                deleteBlock?.invoke(adapterPosition)
            }
            onClick(R.id.photo) {
                viewBinding.rv.mojito(R.id.iv_preview) {
                    urls(this@EditAlbumDialog.urls)
                    val url = getModel<UserPicModel>().url
                    // The preview opens at the first match of the tapped url in urls, so if an
                    // address appears twice it starts on the earlier copy.
                    position(this@EditAlbumDialog.urls.indexOf(url), 0, 0)
                    autoLoadTarget(false)
                    setProgressLoader(object : InstanceLoader<IProgress> {
                        override fun providerInstance(): IProgress {
                            return DefaultPercentProgress()
                        }
                    })
                    setProgressLoader(object : InstanceLoader<IProgress> {
                        override fun providerInstance(): IProgress {
                            return DefaultPercentProgress()
                        }
                    })
                    setIndicator(NumIndicator())
                }
            }
            onClick(R.id.upload_picture) {
                openAlbumBlock()
            }
        }
    }

    var urls = mutableListOf<String>()

    private val list = mutableListOf<UserPicModel>()
    fun insertData(data: MutableList<UserPicModel>) {
        list.clear()
        urls.clear()
        initData(data)
        viewBinding.rv.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * This method only appends, so calling it twice duplicates every item. insertData clears both
     * lists before calling it.
     */
    fun initData(data: MutableList<UserPicModel>) {
        list.addAll(data)
        // Leading placeholder item shown as the add-picture cell
        val value = UserPicModel()
        value.type = 1
        list.add(0, value)
        viewBinding.rv.models = list
        data.forEach {
            it.url?.apply {
                urls.add(this)
            }
        }
    }

    /**
     * delIndex indexes urls, and the matching model sits one slot later because of the add cell.
     * For example, delIndex 2 removes urls[2] and list[3] and then notifies position 3.
     */
    fun updateUI(delIndex: Int) {
        urls.removeAt(delIndex)
        list.removeAt(delIndex + 1)
        viewBinding.rv.bindingAdapter.notifyItemRemoved(delIndex + 1)
    }


}
