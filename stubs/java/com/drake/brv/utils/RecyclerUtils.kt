// Stand-in for BRV's RecyclerView extensions (com.drake.brv.utils): layout managers, setup{} and
// access to the BindingAdapter and its models.
package com.drake.brv.utils

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

fun RecyclerView.linear(
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    return this
}

fun RecyclerView.grid(spanCount: Int = 1): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

/** Makes a BindingAdapter, lets [block] configure it and sets it on this RecyclerView. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter
        ?: throw NullPointerException("RecyclerView has no BindingAdapter: call setup{} first")

@JvmName("bindingAdapterOf")
fun RecyclerView.getBindingAdapter(): BindingAdapter = bindingAdapter

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }

@JvmName("replaceModels")
fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}

val RecyclerView.mutable: MutableList<Any?>
    get() = bindingAdapter.mutable

@JvmName("mutableOf")
fun RecyclerView.getMutable(): MutableList<Any?> = bindingAdapter.mutable

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
    bindingAdapter.addModels(models, animation, index)
}

/** Same as the member addType (which a call inside setup{} resolves to). */
inline fun <reified M> BindingAdapter.addType(@LayoutRes layout: Int) {
    addType<M>(layout)
}
