// Stand-in for drake Serialize: property delegates (serial, serialLazy, serialLiveData) stored in
// MMKV; Boolean/Int/Long/String natively, other types as bytes made by Serialize.hook.
package com.drake.serialize.serialize

import androidx.lifecycle.MutableLiveData
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Turns values that MMKV cannot hold natively into bytes and back (set by the app, e.g. as JSON). */
interface SerializeHook {
    fun <T> serialize(name: String, type: Class<T>, data: Any): ByteArray?

    fun <T> deserialize(name: String, type: Class<T>, bytes: ByteArray): Any?
}

object Serialize {
    lateinit var hook: SerializeHook

    /** The store of [owner]: its @SerializeConfig mmapID, else MMKV's default store. */
    private fun storeOf(owner: Any): MMKV =
        owner.javaClass.getAnnotation(SerializeConfig::class.java)?.let { MMKV.mmkvWithID(it.mmapID) }
            ?: MMKV.defaultMMKV()

    @PublishedApi
    internal fun read(owner: Any, name: String, type: Class<*>, default: Any?): Any? {
        val store = storeOf(owner)
        if (!store.containsKey(name)) return default
        return when (type.kotlin.javaObjectType) {
            Boolean::class.javaObjectType -> store.decodeBool(name)
            Int::class.javaObjectType -> store.decodeInt(name)
            Long::class.javaObjectType -> store.decodeLong(name)
            String::class.java -> store.decodeString(name)
            else -> store.decodeBytes(name)?.let { hook.deserialize(name, type, it) } ?: default
        }
    }

    @PublishedApi
    internal fun write(owner: Any, name: String, type: Class<*>, value: Any?) {
        val store = storeOf(owner)
        when (value) {
            null -> store.removeValueForKey(name)
            is Boolean -> store.encode(name, value)
            is Int -> store.encode(name, value)
            is Long -> store.encode(name, value)
            is String -> store.encode(name, value)
            else -> hook.serialize(name, type, value)?.let { store.encode(name, it) }
                ?: store.removeValueForKey(name)
        }
    }
}

/** Reads and writes storage on every access. The key is [name], else the property's name. */
inline fun <reified V> serial(default: V? = null, name: String? = null): ReadWriteProperty<Any, V> =
    SerialDelegate(V::class.java, default, name, false)

/** Like [serial], but keeps the value in memory after the first read. */
inline fun <reified V> serialLazy(default: V? = null, name: String? = null): ReadWriteProperty<Any, V> =
    SerialDelegate(V::class.java, default, name, true)

/** A MutableLiveData that starts with the stored value and stores every value set on it. */
inline fun <reified V> serialLiveData(default: V? = null, name: String? = null): ReadOnlyProperty<Any, MutableLiveData<V>> =
    SerialLiveData(V::class.java, default, name)

@PublishedApi
internal class SerialDelegate<V>(
    private val type: Class<*>,
    private val default: V?,
    private val name: String?,
    private val keepInMemory: Boolean
) : ReadWriteProperty<Any, V> {
    private var loaded = false
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        if (keepInMemory && loaded) return value as V
        val read = Serialize.read(thisRef, name ?: property.name, type, default)
        if (keepInMemory) {
            value = read
            loaded = true
        }
        return read as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        Serialize.write(thisRef, name ?: property.name, type, value)
        if (keepInMemory) {
            this.value = value
            loaded = true
        }
    }
}

@PublishedApi
internal class SerialLiveData<V>(
    private val type: Class<*>,
    private val default: V?,
    private val name: String?
) : ReadOnlyProperty<Any, MutableLiveData<V>> {
    private var liveData: MutableLiveData<V>? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): MutableLiveData<V> {
        liveData?.let { return it }
        val key = name ?: property.name
        val created = object : MutableLiveData<V>(Serialize.read(thisRef, key, type, default) as V) {
            override fun setValue(value: V) {
                super.setValue(value)
                Serialize.write(thisRef, key, type, value)
            }
        }
        liveData = created
        return created
    }
}
