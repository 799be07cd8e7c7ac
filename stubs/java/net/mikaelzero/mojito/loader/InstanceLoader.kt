// Stand-in for mojito's InstanceLoader: makes one instance (e.g. a progress view) per viewer page.
package net.mikaelzero.mojito.loader

fun interface InstanceLoader<T> {
    fun providerInstance(): T
}
