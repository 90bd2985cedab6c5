package org.cocos2dx.lua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.foowe.rummy.gpzin.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.pay_layout);
        // This ID comes from the pay SDK's R class, not the app's, so pay_layout must contain a
        // view with that ID, or progressBar will be null when onProgressChanged uses it.
        final ProgressBar progressBar = findViewById(com.lanreza.paysdk.R.id.progressBar);
        Button closeButton = findViewById(R.id.close_btn);
        RelativeLayout headerRoot = findViewById(R.id.header_root);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String color = getIntent().getStringExtra("color");
        // The value must be in a form Color.parseColor accepts, such as "#FF8800" or "#80FF8800";
        // any other non-empty string makes it throw IllegalArgumentException.
        if (color != null && color.length() > 0){
            headerRoot.setBackgroundColor(Color.parseColor(color));
        }
        // The "data" extra is required: getStringExtra returns null when it is absent, and calling
        // toString on null throws before the page is loaded.
        String data = getIntent().getStringExtra("data").toString();
        WebView webView = findViewById(R.id.pay_web);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webView.loadUrl(data);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100, and progress is set only when it changes from hidden
                // to visible. For example, updates of 30 and then 60 show 30, and the bar stays at
                // 30 until 100 hides it.
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }
                else{
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links are loaded again in this same WebView, so page navigation never leaves
                // the activity.
                if (url.startsWith("http://") || url.startsWith("https://")){
                    view.loadUrl(url);
                    return false;
                }
                else if (url.startsWith("india_objc://")){
                    // An ID of 0 means no Lua listener is registered; the activity still closes,
                    // but the URL is dropped.
                    if (AppInfo.GameDataManager_listenWebView_FunId != 0){
                        GameConfig.appContext.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppInfo.GameDataManager_listenWebView_FunId, url);
                            }
                        });
                    }
                    PayActivity.this.finish();
                    return false;
                }
                else{
                    try{
                        // Any other scheme, for example a payment app's deep link, is opened by
                        // whatever app handles it. When no app can, the exception is printed and
                        // the page stays where it is.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        PayActivity.this.startActivity(intent);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    // Returning true tells the WebView not to load this URL itself, since it
                    // cannot render a scheme other than http or https.
                    return true;
                }
            }

            // 证书校验失败时让用户选择是否继续
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                AlertDialog.Builder builder = new AlertDialog.Builder(PayActivity.this);
                builder.setMessage("SSL certificate validation failed"); // 这里是对话框的内容，这里默认是https证书验证失败。
                builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() { // 同意继续访问
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }

                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() { // 取消访问
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel(); // Android默认的处理方式
                    }
                });
                // Releasing the back key cancels the load and closes the dialog; other keys, and
                // the key-down event, pass through unchanged.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() { // 监听返回键事件
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel(); // Android默认的处理方式
                            dialog.dismiss();
                            return true;
                        } else {
                            return false; // 其他按键正常处理
                        }
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show(); // 显示对话框
            }
        });

        //设置中部 title
        try{
            TextView titleTextView = findViewById(R.id.textView2);
            // If the "title" extra is missing, toString throws; the catch below absorbs this, and
            // the layout's default text stays in place.
            String title = getIntent().getStringExtra("title").toString();
            if (title != null && title.length()>0){
                titleTextView.setText(title);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Static method with an empty body; calling it, or any of the numbered hooks after it, has no
     * effect.
     */
    public static  void emptyPayHook01(){}

    public static  void emptyPayHook02(){}

    public static  void emptyPayHook03(){}

    public static  void emptyPayHook04(){}
    public static  void emptyPayHook05(){}

    public static  void emptyPayHook06(){}

    public static  void emptyPayHook07(){}

    public static  void emptyPayHook08(){}
    public static  void emptyPayHook09(){}

    public static  void emptyPayHook10(){}

    public static  void emptyPayHook11(){}

    public static  void emptyPayHook12(){}

    public static  void emptyPayHook13(){}
    public static  void emptyPayHook14(){}

    public static  void emptyPayHook15(){}

    public static  void emptyPayHook16(){}

    public static  void emptyPayHook17(){}
    public static   void emptyPayHook18(){}

    public static  void emptyPayHook19(){}

    public static  void emptyPayHook20(){}

    public static  void emptyPayHook21(){}

    public static  void emptyPayHook22(){}

    public static  void emptyPayHook23(){}

    public static  void emptyPayHook24(){}
    public static  void emptyPayHook25(){}

    public static  void emptyPayHook26(){}

}
