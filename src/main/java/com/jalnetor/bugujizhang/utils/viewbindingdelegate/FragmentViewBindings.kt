/*
 * Property delegates giving a Fragment a ViewBinding: one binding is cached, and the three
 * factories supply the binder as a lambda, through the binding class's static bind(View) by
 * reflection, or through a bind function.
 */
package com.jalnetor.bugujizhang.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment 的 ViewBinding 委托: 视图重建时重新绑定, 视图销毁后仍返回上次的 binding
 */
class FragmentViewBindingDelegate<T : ViewBinding>(private val viewBinder: (Fragment) -> T) :
    ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    /**
     * While the fragment has no view, the old binding is kept; when the view's root differs from
     * the cached one, a new binding is made.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding?.takeIf { thisRef.view == null || it.root === thisRef.view }
            ?: viewBinder(thisRef).also { binding = it }
}

fun <T : ViewBinding> Fragment.viewBindingFragment(viewBinder: (Fragment) -> T) =
    FragmentViewBindingDelegate(viewBinder)

inline fun <reified T : ViewBinding> Fragment.viewBindingFragment() = FragmentViewBindingDelegate { f ->
    T::class.java.getMethod("bind", View::class.java).invoke(null, f.requireView()) as T
}

// 非扩展函数: 与 (Fragment) -> T 的重载分开解析
fun <T : ViewBinding> viewBindingFragment(bind: (View) -> T) =
    FragmentViewBindingDelegate { bind(it.requireView()) }
