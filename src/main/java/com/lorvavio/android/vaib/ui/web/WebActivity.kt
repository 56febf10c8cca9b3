/*
 * Shows a web page in a WebView under a title bar with a loading bar. Callers use launch, which
 * puts a title and URL into the intent. setupViews reads them back, wires the back button and
 * title, and turns on JavaScript and storage. It then loads the URL, sending links that end in
 * .pdf (any letter case) through an embedded online viewer. setupData does nothing.
 */
package com.lorvavio.android.vaib.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActWebBinding
import app.extension.nullIfEmpty
import logging.AppLog

class WebActivity : BaseActivity<ActWebBinding>(ActWebBinding::inflate) {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        fun launch(context: Context, title: String, url: String?) {
            // When url is null, or nullIfEmpty gives null for it, launch returns before building
            // an intent, so no screen opens.
            url?.nullIfEmpty() ?: return
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
            }

            context.startActivity(intent)
        }
    }

    override fun setupViews() {
        // With no usable URL the method returns before the title bar or WebView is set up.
        val url = intent.getStringExtra(EXTRA_URL)?.nullIfEmpty() ?: return

        binding.titleView.setBackListener { finish() }
        binding.titleView.setTitleText(intent.getStringExtra(EXTRA_TITLE))

        val client = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Deferring to the default means links followed inside the page load in this same
                // WebView.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        with(binding.webView) {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            webViewClient = client
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // A value of 100 means loading finished, so the bar is hidden; any lower value
                    // shows it and mirrors the percentage.
                    if (newProgress == 100) {
                        binding?.loadingProgress?.visibility = View.GONE
                    } else {
                        binding?.loadingProgress?.visibility = View.VISIBLE
                        binding?.loadingProgress?.progress = newProgress
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }

            // PDF 通过在线预览服务打开
            if (url.endsWith(".pdf", true)) {
                // Uri.encode keeps the PDF link's own query from merging into the viewer's; for
                // example a?x=1 becomes a%3Fx%3D1 inside the url parameter.
                val newUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}"
                AppLog.debug("=====newUrl: $newUrl")
                loadUrl(newUrl)
            } else {
                loadUrl(url)
            }
        }
    }

    override fun setupData() {
        // no-op
    }


}
