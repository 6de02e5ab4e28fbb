/*
 * Base for pages that show a web page. initSnackbar finds R.id.web_view and sets it up, and
 * showSnackbarDelayed loads url. The first must run after the layout is set and before the second.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示网页的页面：子类设置好布局（含 R.id.web_view）和 url 后，
 * 调用 {@link #initSnackbar()} 初始化网页控件，再调用 {@link #showSnackbarDelayed()} 加载网页
 */
public class WebViewActivity extends PassengerBaseActivity {

    protected WebView webView;

    protected String url;

    /**
     * 初始化网页控件
     */
    protected void initSnackbar() {
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient set, links open inside this WebView instead of handing off to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * 加载网页
     */
    protected void showSnackbarDelayed() {
        // Loads url as it stands, so a subclass must set it before this call.
        webView.loadUrl(url);
    }
}
