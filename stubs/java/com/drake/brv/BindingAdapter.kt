// Stand-in for BRV's BindingAdapter: a RecyclerView adapter whose item layout is chosen by the
// model's type (addType), with header rows, click/long-click by view id and ViewBinding holders.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.BRV

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> layout chooser; a model matches its exact class first, then by isInstance. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** Minimum time between two clicks on the same view; taken from BRV when the adapter is made. */
    var debounceClickInterval: Long = BRV.debounceClickInterval

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    /** Runs once per created holder (before its first bind, when itemViewType is known). */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { longClickListeners[it] = block }
    }

    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    private var modelList: MutableList<Any?>? = null

    /** The list shown; an ArrayList given here is kept as is (the caller may change it and notify). */
    var models: List<Any?>?
        get() = modelList
        set(value) {
            modelList = toArrayList(value)
            notifyDataSetChanged()
        }

    @JvmName("replaceModels")
    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    var mutable: MutableList<Any?>
        get() = modelList ?: ArrayList<Any?>().also { modelList = it }
        set(value) {
            models = value
        }

    val modelCount: Int get() = modelList?.size ?: 0

    private val headerList = ArrayList<Any?>()
    val headers: List<Any?> get() = headerList
    val headerCount: Int get() = headerList.size

    fun addHeader(model: Any?) {
        headerList.add(model)
        notifyItemInserted(headerList.size - 1)
    }

    /**
     * Footers stay empty here because no method adds to this list, unlike BRV's adapter, which
     * fills it through addFooter.
     */
    val footers: List<Any?> = ArrayList()
    private val footerCount: Int get() = footers.size

    fun isHeader(position: Int): Boolean = position in 0 until headerCount

    fun isFooter(position: Int): Boolean =
        footerCount > 0 && position >= headerCount + modelCount && position < itemCount

    /** Inserts at model index [index] (-1: at the end). */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        if (animation) notifyItemRangeInserted(headerCount + at, models.size) else notifyDataSetChanged()
    }

    fun getModelOrNull(position: Int): Any? = when {
        isHeader(position) -> headerList[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> modelList?.getOrNull(position - headerCount)
    }

    private fun toArrayList(list: List<Any?>?): MutableList<Any?>? = when (list) {
        null -> null
        is ArrayList<*> -> @Suppress("UNCHECKED_CAST") (list as ArrayList<Any?>)
        else -> ArrayList(list)
    }

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val model = getModelOrNull(position)
        val block = model?.let { typePool[it.javaClass] }
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException(
                "No layout for model ${model?.javaClass?.name} at $position: call addType<${model?.javaClass?.simpleName}>(R.layout.*)"
            )
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickListeners.forEach { (id, block) ->
            var lastClick = -1L
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (lastClick >= 0 && now - lastClick < debounceClickInterval) return@setOnClickListener
                lastClick = now
                holder.block(id)
            }
        }
        longClickListeners.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnLongClickListener {
                holder.block(id)
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.brvData = getModelOrNull(position)
        if (!holder.brvCreated) {
            holder.brvCreated = true
            onCreate?.invoke(holder, holder.itemViewType)
        }
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        @PublishedApi
        internal var brvData: Any? = null
        internal var brvCreated = false

        @PublishedApi
        internal var brvBindingCache: ViewBinding? = null

        /** The model bound to this holder. */
        @get:JvmName("getBoundModel")
        val model: Any? get() = brvData

        /** Position in [models], i.e. without the header rows. */
        val modelPosition: Int get() = layoutPosition - headerCount

        inline fun <reified M> getModel(): M = brvData as M

        /** The layout's binding, made once per holder by the binding class's static bind(View). */
        inline fun <reified VB : ViewBinding> getBinding(): VB {
            (brvBindingCache as? VB)?.let { return it }
            val binding = VB::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as VB
            brvBindingCache = binding
            return binding
        }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
