/*
 * Shows a selectable list of countries in a RecyclerView. setData replaces the whole list and
 * redraws every row. setSelectPosition only records the chosen index, which each holder receives
 * at bind time along with the shared click callback.
 */
package com.video.videochat.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.databinding.ItemSelectCountryLayoutBinding
import com.video.videochat.home.adapter.holder.SelectCountryHolder
import com.video.videochat.home.data.CountryListModel

/**
 * 选择国家列表
 *
 */
class SelectCountryAdapter(var callback: (position: Int, data: CountryListModel) -> Unit) :
	RecyclerView.Adapter<SelectCountryHolder>() {

	/**
	 * Selected index handed to every holder at bind time; it starts at 0.
	 */
	var mPosition = 0
	var mData: List<CountryListModel> = mutableListOf()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryHolder {
		val inflate = ItemSelectCountryLayoutBinding.inflate(
			LayoutInflater.from(
				parent.context
			)
		)
		return SelectCountryHolder(inflate, callback)
	}

	override fun getItemCount(): Int = mData.size

	override fun onBindViewHolder(holder: SelectCountryHolder, position: Int) {
		holder.bindData(position, mPosition, mData[position])
	}

	fun setData(countryList: List<CountryListModel>) {
		this.mData = countryList
		notifyDataSetChanged()
	}

	/**
	 * Nothing is notified here, so the new selection only shows on rows that are bound afterwards.
	 */
	fun setSelectPosition(position: Int) {
		this.mPosition = position
	}

}
