/*
 * Base activity for view binding: onCreate sets the lazily built binding's root as the content
 * view, styles the status bar with ImmersionBar, and only then calls onActivityCreated, so
 * subclasses start with inflated views and a styled bar.
 */
package com.jalnetor.bugujizhang.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.jalnetor.bugujizhang.R

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    val binding: VB by lazy { getViewBinding() }

    abstract fun getViewBinding(): VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initImmersionBar()
        onActivityCreated(savedInstanceState)
    }

    /**
     * 沉浸式状态栏
     */
    open fun initImmersionBar() {
        // Subclasses may override this; it runs after setContentView and before onActivityCreated.
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .autoDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()
    }
}
