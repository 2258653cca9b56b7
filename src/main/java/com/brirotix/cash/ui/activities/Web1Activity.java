/*
 * Hosts a WebView that loads the URL passed as DATA_TYPE, adding the app's language as a local
 * query parameter to each URL it loads itself. Navigation is intercepted: goNext acts on marker
 * URLs to close the screen, start a camera scan or open the scan result screen, and lets other
 * URLs load with the locale added. A scan runs in ScanUnionCodeActivity once the camera permission
 * is granted, and its result is handed to the page's doScanCallback script. The loading dialog is
 * shown for each navigation and closed when a page finishes.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.cash.R;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import java.util.Locale;

public class Web1Activity extends BaseActivity{

	WebView web;
	/**
	 * locale_language is filled in onCreate. It is used in the user agent, in every added local
	 * parameter, and again when onDestroy reapplies the language.
	 */
	String locale_language = "",locale_country = "";
	
	/**
	 * Stops goToScan from opening a second scanner while one is open. It is cleared on resume and
	 * when the scan result arrives.
	 */
	boolean isGoFlag=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);

		//get language locale
		if(LanguageUtil.isSameWithSetting(this)){
			// When the app locale matches the setting, its language is read. Otherwise the saved
			// APP_LANGUAGE is read (empty if never saved) and applied to the app.
			Locale l = LanguageUtil.getAppLocale(this);
			locale_language = l.getLanguage();
		}else{
			locale_language = PreferencesUtils.getString(this, "APP_LANGUAGE","");
			LanguageUtil.changeLanguage(this,locale_language);
		}
		
		// A DATA_NUMBER of 1 hides the action bar; otherwise a back button and the DATA_NAME title
		// are shown.
		if(getIntent() != null && getIntent().getExtras() != null
				&& 1 == getIntent().getExtras().getInt("DATA_NUMBER")){
			getSupportActionBar().hide();
		}else{
			showActionLeft();
			setTitle(getIntent().getExtras().getString("DATA_NAME"));
		}
		
		web = (WebView) findViewById(R.id.web_activity_web);
		WebSettings settings = web.getSettings();
		// JavaScript is needed so onActivityResult can call doScanCallback in the page.
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		settings.setAllowFileAccess(true);
		settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(true);
        settings.setUserAgentString("Paytend");
        // Appends the language in brackets to the fixed name set just before. For example, with
        // language de the agent ends in " [de]".
        settings.setUserAgentString(settings.getUserAgentString() + " [" + locale_language + "]");
		
		web.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// The page title is used only when the action bar is shown and no DATA_NAME was
				// given.
				if(1 != getIntent().getExtras().getInt("DATA_NUMBER")
						&& StringUtil.isEmpty(getIntent().getExtras().getString("DATA_NAME"))){
					setTitle(title);
				}
			}
		});
		web.setWebViewClient(new WebViewClient(){

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,
					SslError error) {
				// Pages with certificate errors are not loaded.
				handler.cancel();
			}			
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogUtil.log("onPageStarted:URL="+url);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogUtil.log("onPageFinished:URL="+url);
				// Closes the dialog opened for the first load or for any navigation started in the
				// overrides.
				LoadingDialog.closeDialog();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					WebResourceRequest request) {
				LogUtil.log("shouldOverrideUrlLoading:URL="+request.getUrl().toString());
				// Returning true in both overrides keeps WebView from loading the URL on its own.
				// Allowed URLs are loaded here again with the locale added, and marker URLs are
				// handled by goNext and not loaded.
				if(goNext(view, request.getUrl().toString())){
					LoadingDialog.showDialog(Web1Activity.this, true);
					String url = request.getUrl().toString();					
					view.loadUrl(withLocale(url));
				}
				return true;
			}

			@Override
			public void onReceivedLoginRequest(WebView view, String realm,
					String account, String args) {
				super.onReceivedLoginRequest(view, realm, account, args);
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				LogUtil.log("onLoadResource:URL="+url);
				// For URLs that goNext lets through, a QR pay service request also shows the
				// loading dialog. The URL given to the base method gets &local= appended unless it
				// already has it.
				if(goNext(view, url)){
					if(url.contains("weixinPayService/qrPay")){
			        	LoadingDialog.showDialog(Web1Activity.this, true);
			        }		
					if(url.contains("&local=")){
						super.onLoadResource(view, url);
					}else{
						super.onLoadResource(view, url+"&local="+locale_language);
					}
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.log("shouldOverrideUrlLoading:URL="+url);
				if(goNext(view, url)){
					LoadingDialog.showDialog(Web1Activity.this, true);	
					view.loadUrl(withLocale(url));
				}
				return true;
			}
		});
		// The URL to open comes in the DATA_TYPE extra.
		LoadingDialog.showDialog(Web1Activity.this, R.string.dialog_str_progress_wait, true);
		LogUtil.log("URL="+withLocale(getIntent().getStringExtra("DATA_TYPE")));
		web.loadUrl(withLocale(getIntent().getStringExtra("DATA_TYPE")));
	}
	
	/**
	 * Returns true when the caller should load the URL. A URL containing close_webview finishes
	 * the screen; sellcard_doscan_webview starts a scan, asking for the camera first if needed;
	 * and the PPOS code marker opens the scan result screen.
	 */
	private boolean goNext(WebView v,String url){
		LogUtil.log("URL="+url);
		if(!StringUtil.isEmpty(url) && url.contains("close_webview")){
			this.finish();
			return false;
		}else if(!StringUtil.isEmpty(url) && url.contains("sellcard_doscan_webview")){
			if(checkPermissions()){
				goToScan();
			}
			return false;
		}else if(url.contains("paytendCode.htm?code=PPOS")){
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// Passes everything from the P of =PPOS onwards: for ...?code=PPOS123 the result is
			// PPOS123.
			bundle.putString("SCAN_CODE_RESULT",url.substring(url.indexOf("=PPOS")+1));
			bundle.putInt("resultFlag", Activity.RESULT_OK);
			intent.putExtras(bundle);
			intent.setClass(this, UnionScanResultActivity.class);
			startActivity(intent);
			finish();
			return false;
		}else
			return true;
	}
	
	// adds the locale parameter to the query (before any fragment) unless the url has it already
	private String withLocale(String url){
		Uri uri = Uri.parse(String.valueOf(url));
		if(uri.isOpaque() || uri.getQueryParameter("local") != null){
			return url;
		}
		return uri.buildUpon().appendQueryParameter("local", locale_language).build().toString();
	}
	
	private void showAlterDialog(final SslErrorHandler handler) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.notification_error_ssl_cert_invalid);
		builder.setPositiveButton(R.string.payment_detail_str_continue, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				handler.proceed();
			}
		});
		builder.setNegativeButton(R.string.dialog_str_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				handler.cancel();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	@Override
    public void onClick(View v) {
		switch(v.getId()){
			case R.id.img_action_left:
				finish();
				break;
			default:
				super.onClick(v);
		}
	}
	
	/**
	 * Request code 1106 matches onRequestPermissionsResult, which starts the scan once the user
	 * grants the camera. Returning false here means the scan waits for that answer.
	 */
	private boolean checkPermissions(){
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) 
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1106);
			return false;
		}else{
			return true;
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch(requestCode){
			case 1106:
				// An empty result array means the request was interrupted, and then nothing
				// happens.
				if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
					goToScan();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}		
	}
	
	@Override
	protected void onResume(){
		// Clearing the flag on resume lets a new scan start after returning from the scanner, even
		// without a result.
		isGoFlag=false;
		super.onResume();
	}
	
	private void goToScan(){		
		if(!isGoFlag){			
			isGoFlag=true;
			Intent intent = new Intent();
			intent.putExtra("DATA_TYPE",2);
			intent.setClass(Web1Activity.this, ScanUnionCodeActivity.class);
			// Request code 1060 is matched in onActivityResult, and DATA_TYPE 2 is passed to the
			// scanner.
			startActivityForResult(intent, 1060);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
			case 1060:
				isGoFlag=false;
				if(resultCode == RESULT_OK){
					if(data != null && data.getExtras() != null && data.getExtras().size() > 0){
						String str = data.getExtras().getString("SCAN_CODE_RESULT","");
						if(!StringUtil.isEmpty(str)){
							// The scanned text is escaped before it goes inside the quoted
							// argument of doScanCallback. The null callback means the script's
							// return value is ignored.
							web.evaluateJavascript("doScanCallback('"+escapeJsString(str)+"')", null);
						}
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}
		
	private static String escapeJsString(String s){
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for(int i = 0; i < s.length(); i++){
			char c = s.charAt(i);
			if(c < 0x20 || c >= 0x7f || c == '\\' || c == '\'' || c == '"'
					|| c == '<' || c == '>' || c == '%' || c == '&'){
				sb.append(String.format(Locale.US, "\\u%04x", (int) c));
			}else{
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reapplies the language chosen in onCreate as the screen closes.
		LanguageUtil.changeLanguage(this,locale_language);
	}
}
