/*
 * Uses reflection on a page's class hierarchy to find the view model and binding classes given as
 * generic arguments, and inflates the binding through its static inflate method.
 */
package com.video.basemodel.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.video.basemodel.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The view model class a page declared as its generic argument, e.g. MainViewModel for
 * `MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>`. The class chain is walked
 * upwards, so intermediate base classes that pass the argument on are fine.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    return findGenericArgument(obj.javaClass, BaseViewModel::class.java) as Class<VM>
}

/**
 * Inflates the ViewBinding class a page declared as its generic argument through the binding's
 * static inflate(LayoutInflater, ViewGroup?, Boolean).
 */
@Suppress("UNCHECKED_CAST")
fun <DB : ViewBinding> inflateBindingWithGeneric(
    obj: Any,
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): DB {
    val bindingClass = findGenericArgument(obj.javaClass, ViewBinding::class.java)
    // Throws NoSuchMethodException if the binding class has no inflate(LayoutInflater, ViewGroup,
    // boolean), which generated ViewBinding classes declare.
    val inflate = bindingClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    // The receiver is null because inflate is static.
    return inflate.invoke(null, inflater, parent, attachToParent) as DB
}

private fun findGenericArgument(clazz: Class<*>, bound: Class<*>): Class<*> {
    var current: Class<*>? = clazz
    while (current != null && current != Any::class.java) {
        val type = current.genericSuperclass
        if (type is ParameterizedType) {
            for (argument in type.actualTypeArguments) {
                // Only arguments that are concrete Class objects count; type variables and nested
                // parameterized types such as List<X> are skipped, and the first match at the
                // lowest level wins.
                if (argument is Class<*> && bound.isAssignableFrom(argument)) {
                    return argument
                }
            }
        }
        current = current.superclass
    }
    // Reached when no level up to Any supplies a matching class argument, e.g. a page declared
    // without generics.
    throw IllegalArgumentException("${clazz.name} declares no ${bound.simpleName} type argument")
}
