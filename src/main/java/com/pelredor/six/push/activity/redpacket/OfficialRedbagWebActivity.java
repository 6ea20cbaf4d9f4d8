/*
 * Shows a web page whose address comes from the launching intent's "linkurl" extra, in a WebView
 * with JavaScript and DOM storage on and caching off. initDatas connects the two client objects
 * defined at the bottom to the WebView and starts the load. Links whose scheme is not http or
 * https leave the page and are sent to the system as view intents. The back key steps through the
 * WebView's history before leaving the activity, and onDestroy destroys the WebView.
 */
package com.pelredor.six.push.activity.redpacket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseActivity;
import com.pelredor.six.push.utils.LogUtils;

public class OfficialRedbagWebActivity extends BaseActivity{

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_redbag_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind a transparent status bar; the light-status-bar flag asks for
        // dark status icons and only takes effect from API 23.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initViews() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initDatas() {
        initToolBar("拼多多", true);
        String linkurl = getIntent().getStringExtra("linkurl");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(linkurl);
        WebSettings webSettings = webView.getSettings();
        //设置是否允许执行JavaScript脚本，默认为false。
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);               //开启dom storage，默认为false。
        // LOAD_NO_CACHE sends every page and resource request to the network instead of reusing
        // cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("webview","是否有上一个页面:"+webView.canGoBack());
        // Only the back key is consumed, and only while the WebView has history; any other key, or
        // back on the first page, goes to the superclass.
        if(webView.canGoBack()&&keyCode == KeyEvent.KEYCODE_BACK){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView's resources; nulling the field afterwards means any later
        // use of webView in this activity would throw.
        super.onDestroy();
        webView.destroy();
        webView=null;
    }

    private WebViewClient webViewClient  = new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.e("onPageFinished");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.e("onPageStarted");
        }

        /**
         * 请求的URL，如果返回true，则会中止WebView加载当前URL，同时会去处理这个请求的URL
         * @param webView
         * @param s 获取重定向网页
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            Log.d("shouldOverrideUrlLoading", s);
            if (!s.startsWith("http")) {
                Log.i("shouldOverrideUrlLoading","处理自定义scheme");
                Toast.makeText(OfficialRedbagWebActivity.this,"需要跳转到微信浏览",Toast.LENGTH_LONG).show();
                //处理自定义scheme //需要添加try/catch
                try {
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // If no installed activity handles the scheme, startActivity throws
                    // ActivityNotFoundException; the catch below swallows it so the page stays
                    // open.
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return false;
            }
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // Shows the script's alert text as a native, non-cancelable dialog; returning true
            // stops the WebView from showing its own dialog.
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定",null);
            b.setCancelable(false);
            b.create().show();
            // The result is confirmed right away, so the page's script continues without waiting
            // for the dialog's button to be pressed.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The received page title is only logged; the toolbar keeps the fixed title set in
            // initDatas.
            super.onReceivedTitle(view, title);
            Log.i("webview","网页标题:"+title);
        }

    };
}
