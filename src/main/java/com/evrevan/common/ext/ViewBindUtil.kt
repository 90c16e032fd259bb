package com.evrevan.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named as a type argument of [genericOwner]'s class or of one of its
 * superclasses (e.g. the VB of BaseActivity<VM, VB>) through that binding's static inflate.
 */
fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
    withGenericBindingClass(genericOwner) { clazz -> inflateBinding(layoutInflater, clazz) }

/**
 * As above, inflating into [parent] (attached only with [attachToParent]).
 */
fun <VB : ViewBinding> inflateWithGeneric(
    genericOwner: Any,
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB = withGenericBindingClass(genericOwner) { clazz ->
    inflateView(layoutInflater, parent, attachToParent, clazz)
}

/**
 * Calls the static inflate(LayoutInflater) of the binding class [clazz].
 */
fun inflateBinding(layoutInflater: LayoutInflater, clazz: Class<*>): Any =
    clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)!!

/**
 * Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class [clazz].
 */
fun inflateView(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, clazz: Class<*>): Any =
    clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, layoutInflater, parent, attachToParent)!!

/**
 * The cast holds only if the class found is the VB the caller asked for.
 */
@Suppress("UNCHECKED_CAST")
private fun <VB : ViewBinding> withGenericBindingClass(genericOwner: Any, block: (Class<*>) -> Any): VB {
    // Walks up from the runtime class, so VB fixed by any subclass further down is still found.
    // The nearest superclass naming a ViewBinding class wins.
    var clazz: Class<*>? = genericOwner.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        // Only an argument that is itself a class counts. A type variable or a generic type
        // argument is passed over.
        if (type is ParameterizedType) {
            // The first type argument that is a ViewBinding class is the one inflated.
            type.actualTypeArguments.forEach { argument ->
                if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                    return block(argument) as VB
                }
            }
        }
        clazz = clazz.superclass
    }
    // Reached when no class up the chain names a concrete ViewBinding, for example a class that
    // still leaves VB as a type variable.
    throw IllegalArgumentException("No ViewBinding type argument on ${genericOwner.javaClass.name}")
}
