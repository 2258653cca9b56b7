/*
 * Hosts a WebView that loads the URL from the DATA_data extra and inspects each navigation and
 * resource load to decide whether to stay in the page, hand the link to another app, or close the
 * screen. Both shouldOverrideUrlLoading overrides ignore upwrp: links, load http links in place
 * behind the loading dialog, and send other links to handlerLoadUrl, with .apk links going to
 * goWeb. onLoadResource reacts to payment result pages by setting a result or opening a follow-up
 * screen, and the type field chooses which screen.
 */
package com.brirotix.cash.ui.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

/**
 * 描述:  (网页操作界面)
 */
public class WebActivity extends BaseDealActivity {

	WebView web ;
	/**
	 * Language that onDestroy reapplies; it comes from the app locale when it matches the setting,
	 * otherwise from the APP_LANGUAGE preference.
	 */
	String locale_language="";
	String locale_country="";
	/**
	 * Read from the DATA_TYPE_1 extra, defaulting to 0. The value 2 sends the pay_progress and
	 * pay_success pages to the account-update screens instead of the recharge flow.
	 */
	int type=0;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		if(LanguageUtil.isSameWithSetting(this)){
			Locale locale=LanguageUtil.getAppLocale(this);
			locale_language=locale.getLanguage();
		}else{
			locale_language=PreferencesUtils.getString(this, "APP_LANGUAGE", "");
			LanguageUtil.changeLanguage(this, locale_language);
		}


		// DATA_NUMBER 1 hides the action bar; any other value shows the back arrow and uses
		// DATA_NAME as the title.
		if(getIntent()!=null && getIntent().getExtras()!=null && 1==getIntent().getExtras().getInt("DATA_NUMBER")) {
			getSupportActionBar().hide();
		}else{
			showActionLeft();
			setTitle(getIntent().getExtras().getString("DATA_NAME"));
		}
		type=getIntent().getExtras().getInt("DATA_TYPE_1",0);
		web=findViewById(R.id.web_activity_web);
		WebSettings settings=web.getSettings();
		settings.setJavaScriptEnabled(true);
		// Each load is fetched from the network rather than the cache, and HTTP sub-resources are
		// never loaded into an HTTPS page.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAllowFileAccess(true);
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		settings.setDomStorageEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setGeolocationEnabled(true);
		web.setWebChromeClient(new WebChromeClient());
		web.setWebViewClient(new WebViewClient(){

			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public void onPageStarted(WebView view, final String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(final WebView view, final String url) {
				super.onPageFinished(view, url);
				LogUtil.log("onPageFinished:\n"+url);
				LoadingDialog.closeDialog();
			}

			// Returns true in every branch, so the WebView never follows a link on its own; any
			// load that happens is started here.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				LogUtil.log("shouldOverrideUrlLoading1:\n"+request.getUrl().toString());
				// Nothing loads for upwrp: links, so the dialog is closed here rather than in
				// onPageFinished.
				if(request.getUrl().toString().startsWith("upwrp:")){
					LoadingDialog.closeDialog();
                    return true;
                }else if(request.getUrl().toString().startsWith("https:") || request.getUrl().toString().startsWith("http:")){
					// The dialog is shown before the load, and onPageFinished closes it.
					LoadingDialog.showDialog(WebActivity.this);
					view.loadUrl(request.getUrl().toString());
				}else{
					// handlerLoadUrl returns false only for links starting with http; such links
					// open outside the app when they end in .apk and load in place otherwise.
					if(!handlerLoadUrl(request.getUrl().toString())){
						if(!StringUtil.isEmpty(request.getUrl().toString())
								&& request.getUrl().toString().endsWith(".apk")){
							LogUtil.log("goWeb:"+request.getUrl().toString());
							goWeb(request.getUrl().toString());
						}else {
							LogUtil.log("loadUrl:"+request.getUrl().toString());
							view.loadUrl(request.toString());
						}
					}
                }
				return true;
			}

			@Override
			public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
				super.onReceivedLoginRequest(view, realm, account, args);
			}

			// Runs for every resource the page requests, so the checks below match any resource
			// URL that contains these page names, not only top-level pages.
			@Override
			public void onLoadResource(WebView view, String url) {
				LogUtil.log("onLoadResource3:\n"+url);
				if(url.startsWith("upwrp:")){
					return;
				}else if (!StringUtil.isEmpty(url) && url.contains("pay_fail.htm")){
					try {
						LogUtil.log(url);
						// For example, ...pay_fail.htm?tradeFailMsg=Card%20declined splits into
						// two parts. The second part is decoded to "Card declined" and returned as
						// http_message with result code 1. If the message is missing or decoding
						// throws, the screen still ends with code 1, but without the extra.
						String[] arr=url.split("tradeFailMsg=");

						if(arr!=null && arr.length>1 && !StringUtil.isEmpty(arr[1])){
							LogUtil.log(arr[1]);
							Intent intent=new Intent();
							intent.putExtra("http_message",URLDecoder.decode(arr[1]));
							setResult(1,intent);
							finish();
							return;
						}
					}catch (Exception e){}
					setResult(1);
					finish();
				}else if (!StringUtil.isEmpty(url) && url.contains("pay_progress.htm")){
					// Type 2 passes only DATA_TYPE 2; any other type forwards all incoming extras.
					// This screen stays open underneath.
					if(type == 2) {
						startActivity(new Intent()
								.setClass(WebActivity.this, RechargeProgressActivity.class)
								.putExtra("DATA_TYPE", 2));
					}else {
						startActivity(new Intent()
								.setClass(WebActivity.this, RechargeProgressActivity.class)
								.putExtras(getIntent().getExtras()));
					}
				}else if (!StringUtil.isEmpty(url) && url.contains("pay_success.htm")){
					if(type == 2) {
						Intent intent = new Intent();
						intent.setClass(WebActivity.this, AccountUpdateCompleteActivity.class);
						startActivity(intent);
						// The completion screen is started before closeDealList runs and before
						// this screen finishes.
						ActivityManager.getInstance().closeDealList();
						finish();
					}else {
						startActivity(new Intent()
								.setClass(WebActivity.this, CompleteActivity.class)
								.putExtras(getIntent().getExtras())
								.putExtra("DATA_TYPE", 1));
						ActivityManager.getInstance().closeDealList();
						finish();
					}
				}else if (!StringUtil.isEmpty(url) && url.contains("close_webview")){
					finish();
				}else if(url.startsWith("http")){
					if(!StringUtil.isEmpty(url) && url.endsWith(".apk")){
						LogUtil.log("goWeb:"+url);
						goWeb(url);
					}else {
						LogUtil.log("loadUrl:"+url);
						super.onLoadResource(view, url);
					}
				}
			}

			// Callback that takes the URL as a string. Here close_webview finishes the screen, and
			// every link that handlerLoadUrl does not consume and that is not an .apk loads in
			// place with the dialog shown.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.log("shouldOverrideUrlLoading4:\n"+url);
				if(url.startsWith("upwrp:")){
					return true;
				}else if (!StringUtil.isEmpty(url) && url.contains("close_webview")){
					finish();
				}else if(!handlerLoadUrl(url)){
					if(!StringUtil.isEmpty(url) && url.endsWith(".apk")){
						LogUtil.log("goWeb:"+url);
						goWeb(url);
					}else {
						LogUtil.log("loadUrl:"+url);
						LoadingDialog.showDialog(WebActivity.this);
						view.loadUrl(url);
					}
				}
				return true;
			}
		});
		// Shown before the first load and closed in onPageFinished.
		LoadingDialog.showDialog(this, R.string.dialog_str_progress_wait,true); 
		web.loadUrl(getIntent().getStringExtra("DATA_data"));
	}

	/**
	 * Asks the user whether to continue past a certificate error, then calls proceed or cancel on
	 * the handler.
	 */
	private void showAlterDialog(final SslErrorHandler handler){
		AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
		builder.setMessage(R.string.notification_error_ssl_cert_invalid);
		builder.setPositiveButton(R.string.payment_detail_str_continue, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				handler.proceed();
			}
		});
		builder.setNegativeButton(R.string.dialog_str_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				handler.cancel();
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_action_left:
			finish();
			break;
		default:
			super.onClick(v);
			break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reapplies the language recorded in onCreate.
		LanguageUtil.changeLanguage(this,locale_language);
	}

	// 处理访问url
	private void goWeb(String strUrl) {
		// Opens the URL with ACTION_VIEW so another app handles it. Empty URLs are ignored, and
		// any exception from startActivity, such as no app being able to handle the URL, is
		// swallowed.
		try {
			if (!StringUtil.isEmpty(strUrl)) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(strUrl));
				startActivity(intent);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns true when the URL was consumed here and the caller must not load it. Only a URL
	 * starting with http returns false; a null URL throws inside the outer try and counts as
	 * consumed.
	 */
	private boolean handlerLoadUrl(String strUrl) {
		LogUtil.log("handlerLoadUrl="+strUrl);
		try {
			if (strUrl.startsWith("intent://")) {
				Intent intent = new Intent();
				try {
					intent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setComponent(null);
					intent.setSelector(null);
					List<ResolveInfo> infos = getPackageManager()
							.queryIntentActivities(intent, 0);
					if (!infos.isEmpty()) {
						startActivityIfNeeded(intent, -1);
					}
					return true;
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			}
			// Other schemes, such as tel: or mailto:, are handed to the system in a new task. A
			// failure to start is logged, and the link still counts as consumed.
			if (!strUrl.startsWith("http")) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(strUrl));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
