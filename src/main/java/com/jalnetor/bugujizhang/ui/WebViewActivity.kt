/*
 * Shows a web page in an embedded WebView, taking the page address and an optional title from the
 * launching intent's "url" and "title" extras. onActivityCreated wires the back button first. Then
 * initView decides whether the title bar appears, and initData loads the page and configures the
 * WebView. The hardware back key walks the WebView history before it closes the activity.
 */
package com.jalnetor.bugujizhang.ui

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.databinding.ActivityEmptyWebViewBinding
import com.jalnetor.bugujizhang.utils.ToastUtil

class WebViewActivity : BaseActivity<ActivityEmptyWebViewBinding>() {

    private var mUrl: String? = null

    override fun getViewBinding(): ActivityEmptyWebViewBinding {
        return ActivityEmptyWebViewBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener {
            finish()
        }
        initView()
        initData()
    }
    private var titleText: String? = null

    private fun initView() {

        titleText = getIntent().getStringExtra("title")
        // A missing or empty title hides the bar and calls initImmersionBar instead.
        if (!titleText.isNullOrEmpty()) {
            binding.titleBar.setVisibility(View.VISIBLE)
            binding.titleText.text = titleText
        }else {
            binding.titleBar.setVisibility(View.GONE)
            initImmersionBar()
        }

    }

    fun initData() {
        mUrl = intent.getStringExtra("url")
        // Without a url nothing is loaded and only a toast is shown, so the page stays blank.
        if (null != mUrl) {
            binding.webView.loadUrl(mUrl!!)
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            binding.webView.webViewClient = WebViewClient()
            val webSettings: WebSettings =  binding.webView.settings
            webSettings.javaScriptEnabled = true

            webSettings.allowFileAccess = true // 设置可以访问文件
            webSettings.setAppCacheEnabled(true) //开启 Application Caches 功能
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.setAppCachePath(cacheDir.path)

            webSettings.setSupportZoom(false)
            webSettings.setBuiltInZoomControls(false)
            webSettings.setDisplayZoomControls(false);
            webSettings.blockNetworkImage = false
            webSettings.loadsImagesAutomatically = true

            // safeBrowsingEnabled exists only from API 26 (Android O) onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webSettings.safeBrowsingEnabled = true
            }

            webSettings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
            webSettings.domStorageEnabled = true // 开启DOM storage功能
            webSettings.setSupportMultipleWindows(true)
            webSettings.useWideViewPort = true // 将图片调整到适合webview的大小
            webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小


            binding.webView.setFitsSystemWindows(true)
            /**
             * 提升网页渲染的等级
             */
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            ToastUtil.showTextToast("未获取到url地址")
        }
    }

    /**
     * Back steps through the page history first and closes only when there is none; any other key
     * returns false without calling the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack() //返回上一页面
            } else {
                finish()
            }
            return true
        }
        return false
    }
}
