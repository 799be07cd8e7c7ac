/*
 * Shows a list of LanguageModel entries in a RecyclerView, each row showing the language name plus
 * a marker visible only when the entry's select flag is true. Callers supply data through
 * setLanguageList and a click handler through setItemClickListener. On each bind the adapter hands
 * the row's model, position and current handler to the holder, whose root click listener invokes
 * that handler.
 */
package com.video.videochat.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.video.videochat.databinding.AppLanguageItemLayoutBinding
import com.video.videochat.setting.data.LanguageModel

class AppLanguageAdapter(var mContext: Context) :
    RecyclerView.Adapter<AppLanguageAdapter.AppLanguageHolder>() {
    private var mData: List<LanguageModel>? = null
    var mCallback: ((LanguageModel, Int) -> Unit)? = null

    class AppLanguageHolder(binding: AppLanguageItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        var mBinding: AppLanguageItemLayoutBinding
        var mIndex = 0
        lateinit var mLanguageModel: LanguageModel
        private var mCallback: ((LanguageModel, Int) -> Unit)? = null

        init {
            mBinding = binding
            binding.root.setOnClickListener {
                mCallback?.invoke(mLanguageModel, mIndex)
            }
        }

        fun bindData(
            languageModel: LanguageModel,
            index: Int,
            callback: ((LanguageModel, Int) -> Unit)?
        ) {
            // The handler is stored again on every bind, so a handler set later only reaches rows
            // bound after that.
            mCallback = callback
            mIndex = index
            mLanguageModel = languageModel
            mBinding.tvLanguageName.setText(languageModel.languageName)
            mBinding.viewLanguageSelectStatus.setVisibility(if (languageModel.select) View.VISIBLE else View.GONE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppLanguageHolder {
        val binding = AppLanguageItemLayoutBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return AppLanguageHolder(binding)
    }

    override fun getItemCount(): Int = mData?.size ?: 0

    override fun onBindViewHolder(holder: AppLanguageHolder, position: Int) {
        mData?.let {
            holder.bindData(mData!![position], position, mCallback)
        }

    }

    fun setItemClickListener(callback: ((LanguageModel, Int) -> Unit)?) {
        mCallback = callback
    }

    fun setLanguageList(data: List<LanguageModel>?) {
        // Passing null empties the list, because getItemCount then returns 0; notifyDataSetChanged
        // rebinds every row.
        mData = data
        notifyDataSetChanged()
    }


}
