package com.lanvetra.xin.view.common

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import com.amap.api.mapcore.util.e5_2
import app.common.setOnClickHandler
import app.databinding.WebPageBinding

class MyWebActivity : BaseActivity<WebPageBinding, BaseView, BasePresenter<BaseView>>(false) {

    object WebLauncher {

        fun start(context: Context?, title: String, content: String) {
            if (context != null)
                e5_2.d(context, MyWebActivity::class.java, arrayOf<Pair<String, Any?>>(
                    "title" to title,
                    "content" to content
                ))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {

        val titleBinding = binding.header
        titleBinding.tvTitle.text = intent.getStringExtra("title")
            titleBinding.ivBack.setOnClickHandler {
                finish()
            }


        binding.webView.apply {
            // Clearing the cache and using LOAD_NO_CACHE make every visit fetch the page fresh.
            clearCache(true)
            // A text zoom of 100 ignores the system font scale.
            settings.textZoom=100
            settings.cacheMode=WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled=true
            // A plain WebViewClient keeps link navigation inside this WebView.
            webViewClient=WebViewClient()
            webChromeClient=WebChromeClient()
        }
        // The "content" extra is the URL to load; if it is missing, an empty string is loaded.
        binding.webView.loadUrl(intent.getStringExtra("content")?:"")
    }

    override fun createBinding() = WebPageBinding.inflate(layoutInflater)
    override fun createPresenter(): BasePresenter<BaseView>? {
        return null
    }

    override fun onBackPressed() =
        if(binding.webView.canGoBack()==true){
            binding.webView.goBack()
        }
        else{
            super.onBackPressed()
        }
}
