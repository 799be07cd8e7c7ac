// Stand-in for drake Serialize's @SerializeConfig: names the MMKV store (mmap ID) that the
// serial* properties of the annotated class use.
package com.drake.serialize.serialize.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeConfig(val mmapID: String)
