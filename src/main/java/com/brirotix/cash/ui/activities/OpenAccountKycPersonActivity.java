/*
 * Collects and submits a personal KYC questionnaire: employment status, income source, up to three
 * funding countries, expected monthly turnover and single-transaction size, politically exposed
 * status, account purpose and a social account. onCreate binds the views and requests the purpose
 * and income option lists from the server (request 1026). If those lists arrive, they replace the
 * local string arrays; otherwise each picker falls back to string-array resources. Pickers report
 * back through onDialog (1069 for list choices, 1059 for the social platform, 1067 for countries)
 * or through onActivityResult, storing a code, setting a per-field flag and hiding that field's
 * error. The submit button runs isCanNext over those flags, then checkSwift posts the answers
 * (request 1024), and onPostGet routes to the next screen, a re-login flow or an error dialog.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.ui.dialogs.SocialPlatformPopWindow;
import com.brirotix.cash.utils.BranchUtil;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenAccountNextStepUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.GoToNext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Responses from HttpConnect arrive in onPostGet, keyed by the request code passed with each call:
 * 1024 for the submit, 1026 for the option lists. Pickers built here are handed this activity, and
 * their choices come back through onDialog.
 */
public class OpenAccountKycPersonActivity extends BaseOpenAccountActivity implements OnHttpConnectListener{

	//问政治
	TextView tv_is_politically_hint,tv_is_politically_error,tv_is_politically;
	//点击继续按钮
	Button btn_sure;
	/**
	 * isCanNext scrolls this container to the error label of the first failing required field.
	 */
	ScrollView scroll_container;
	//选择申请账号原因
    TextView tv_select_purpose_hint,tv_select_purpose_error,tv_select_purpose;
    /**
     * Parallel lists: the entry at index i of the type list is the label shown in the purpose
     * picker, and the entry at the same index of the description list is copied into et_purpose
     * when that label is chosen.
     */
    List<String> selectPurposeTypeList,selectPurposeDescriptionList;
    //社交平台
    TextView tv_social_platform_hint,tv_social_platform_error,tv_social_platform;
    //社交平台账号
    TextView tv_social_account_hint,tv_social_account_error;EditText et_social_account;
    //是否政治人士选项
	List<String> whetherList;
    //选择申请账号原因选项
    LinearLayout layout_select_purpose;
	//申请账号原因
    TextView tv_purpose_hint,tv_purpose_error;EditText et_purpose;
	//当前就业状况
	TextView tv_status_hint,tv_status_error,tv_status;
	//当前就业状况列表
	List<String> statusList;
	/**
	 * Holds the chosen list index plus one, as text. It stays empty until a status is picked.
	 */
	String statusCode = "";
	//年收入
	TextView tv_income_hint,tv_income_error,tv_income;
	//年收入列表
	List<String> incomeList,incomeCodeList;
	//资金流向1
	TextView tv_funding_flow_1_hint,tv_funding_flow_1_error,tv_funding_flow_1;
	/**
	 * Country codes filled by the country picker for DIALOG_FLAG 1, 2 or 3. A flow that is never
	 * chosen is sent as an empty string.
	 */
	String flow1CountryCode = "";
	//资金流向2
	TextView tv_funding_flow_2_hint,tv_funding_flow_2_error,tv_funding_flow_2;
	String flow2CountryCode = "";
	//资金来向
	String incomeCode = "";
	//资金流向3
	TextView tv_funding_flow_3_hint,tv_funding_flow_3_error,tv_funding_flow_3;	
    String flow3CountryCode = "";
    //选择的社交平台
    String socialPlatformCode = "";
	//预计每月流水
	TextView tv_monthly_amount_hint,tv_monthly_amount_error,tv_monthly_amount;
	//预计每月流水列表
	List<String> monthlyList;
	/**
	 * Chosen index plus one, as text, for the monthly-turnover picker. Like the other codes it is
	 * sent empty if nothing was picked.
	 */
	String monthlyCode = "";
	//预计单笔账单额
	TextView tv_estimated_amount_hint,tv_estimated_amount_error,tv_estimated_amount;
	//预计单笔账单额列表
	List<String> estimatedList;
	String estimatedCode = "";
	//是否政治人士 1：yes; 0 no
	String politicallyCode = "";
	/**
	 * Replaced in onCreate by the user's current step. After a successful submit it chooses the
	 * next screen when the risk status is 2.
	 */
	String refuseStep = "-1";
	/**
	 * Each flag becomes true once its field has a selection and is never reset here; isCanNext
	 * reads them in a fixed order to decide whether submission may go ahead.
	 */
	private boolean purposeFlag,statusFlag,flow1Flag,incomeFlag,monthlyFlag,estimatedFlag;
	
	/**
	 * Binds every labelled field to its hint label and error label and registers this activity as
	 * click handler. It then fills defaults and starts the option-list request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kyc_person);
		setTitle(R.string.kyc_str_title);
		showActionLeft();

		// Read once on entry, so the step used after a successful submit is the one the user had
		// when this screen opened.
		refuseStep = UserInfo.getInfo().getStep();
		showActionRightImg(R.drawable.live_chat_icon_right);
		
		scroll_container = (ScrollView) findViewById(R.id.scroll_activity_kyc_person_container);
		
		tv_social_platform_hint = (TextView) findViewById(R.id.tv_activity_kyc_social_platform_hint);
		tv_social_platform_error = (TextView) findViewById(R.id.tv_activity_kyc_social_platform_error);
		tv_social_platform = (TextView) findViewById(R.id.tv_activity_kyc_social_platform);
        // The helper pairs a hint label with its field; the instance is not kept, so whatever it
        // wires must live on the views themselves.
        new EditTextShowUtil(tv_social_platform_hint, tv_social_platform);
        tv_social_platform.setOnClickListener(this);
        
        tv_social_account_hint = (TextView) findViewById(R.id.tv_activity_kyc_social_account_hint);
        tv_social_account_error = (TextView) findViewById(R.id.tv_activity_kyc_social_account_error);
        et_social_account = (EditText) findViewById(R.id.et_activity_kyc_social_account);
        new EditTextShowUtil(tv_social_account_hint, et_social_account);
        
        layout_select_purpose = (LinearLayout) findViewById(R.id.layout_activity_kyc_person_select_purpose);
        tv_select_purpose_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_select_purpose_hint);
        tv_select_purpose_error = (TextView) findViewById(R.id.tv_activity_kyc_business_select_purpose_error);
        tv_select_purpose = (TextView) findViewById(R.id.tv_activity_kyc_business_select_purpose);
        // Required selector fields get a hint ending in a red asterisk, shown while no value is
        // chosen.
        setHint(tv_select_purpose, R.string.kyc_str_business_opening_purpose);
        new EditTextShowUtil(tv_select_purpose_hint, tv_select_purpose);
        tv_select_purpose.setOnClickListener(this);
        
        tv_purpose_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_purpose_hint);
		tv_purpose_error = (TextView) findViewById(R.id.tv_activity_kyc_business_purpose_error);
		et_purpose = (EditText) findViewById(R.id.et_activity_kyc_business_purpose);
        // This label uses setText rather than setHint because it stays visible above the free-text
        // purpose box.
        setText(tv_purpose_hint, R.string.kyc_str_business_opening_purpose_description);
        
		tv_status_hint = (TextView) findViewById(R.id.tv_activity_kyc_employment_status_hint);
		tv_status_error = (TextView) findViewById(R.id.tv_activity_kyc_employment_status_error);
		tv_status = (TextView) findViewById(R.id.tv_activity_kyc_employment_status);
        setHint(tv_status, R.string.kyc_str_person_employment_status);
        new EditTextShowUtil(tv_status_hint, tv_status);
        tv_status.setOnClickListener(this);
        
		tv_income_hint = (TextView) findViewById(R.id.tv_activity_kyc_income_hint);
		tv_income_error = (TextView) findViewById(R.id.tv_activity_kyc_income_error);
        tv_income = (TextView) findViewById(R.id.tv_activity_kyc_income);
        setHint(tv_income, R.string.kyc_str_person_income);
        new EditTextShowUtil(tv_income_hint, tv_income);
        tv_income.setOnClickListener(this);

		tv_funding_flow_1_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_1_hint);
		tv_funding_flow_1_error = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_1_error);
		tv_funding_flow_1 = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_1);
        setHint(tv_funding_flow_1, R.string.kyc_str_business_funding_flow_1);
        new EditTextShowUtil(tv_funding_flow_1_hint, tv_funding_flow_1);
        tv_funding_flow_1.setOnClickListener(this);
        
		tv_funding_flow_2_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_2_hint);
		tv_funding_flow_2_error = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_2_error);
        tv_funding_flow_2 = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_2);
        new EditTextShowUtil(tv_funding_flow_2_hint, tv_funding_flow_2);
        tv_funding_flow_2.setOnClickListener(this);
        
		tv_funding_flow_3_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_3_hint);
		tv_funding_flow_3_error = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_3_error);
        tv_funding_flow_3 = (TextView) findViewById(R.id.tv_activity_kyc_business_funding_flow_3);
        new EditTextShowUtil(tv_funding_flow_3_hint, tv_funding_flow_3);
        tv_funding_flow_3.setOnClickListener(this);
        
		tv_monthly_amount_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_monthly_amount_hint);
		tv_monthly_amount_error = (TextView) findViewById(R.id.tv_activity_kyc_business_monthly_amount_error);
        tv_monthly_amount = (TextView) findViewById(R.id.tv_activity_kyc_business_monthly_amount);
        setHint(tv_monthly_amount, R.string.kyc_str_business_monthly_amount);
        new EditTextShowUtil(tv_monthly_amount_hint, tv_monthly_amount);
        tv_monthly_amount.setOnClickListener(this);
		
        tv_estimated_amount_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_estimated_amount_hint);
		tv_estimated_amount_error = (TextView) findViewById(R.id.tv_activity_kyc_business_estimated_amount_error);
        tv_estimated_amount = (TextView) findViewById(R.id.tv_activity_kyc_business_estimated_amount);
        setHint(tv_estimated_amount, R.string.kyc_str_business_estimated_amount);
        new EditTextShowUtil(tv_estimated_amount_hint, tv_estimated_amount);
        tv_estimated_amount.setOnClickListener(this);
        
        tv_is_politically_hint = (TextView) findViewById(R.id.tv_activity_kyc_business_is_politically_hint);
		tv_is_politically_error = (TextView) findViewById(R.id.tv_activity_kyc_business_is_politically_error);
		// The politically-exposed error label is itself clickable. It opens an explanation screen
		// rather than showing an error.
		tv_is_politically_error.setOnClickListener(this);
        tv_is_politically = (TextView) findViewById(R.id.tv_activity_kyc_business_is_politically);
        setText(tv_is_politically_hint, R.string.kyc_str_person_is_politically);
        tv_is_politically.setOnClickListener(this);
        
        btn_sure = (Button) findViewById(R.id.btn_activity_kyc_person_submit);
        btn_sure.setOnClickListener(this);
        
        // initView must run after the views are bound, since it writes a default answer into
        // tv_is_politically. The network request comes last, and its result may later replace the
        // purpose and income lists.
        addWatcher();
        initView();
        setSelectPurpose();
	}

	/**
	 * Thin wrapper; the loading dialog shown by getSelectPurpose is closed in the 1026 branch of
	 * onPostGet.
	 */
	private void setSelectPurpose(){
		getSelectPurpose();
	}
	
	/**
	 * Fetches the purpose and income option lists for the user's mobile number. The result comes
	 * back to onPostGet with request code 1026.
	 */
	private void getSelectPurpose(){
		LoadingDialog.showDialog(this);
		HttpConnect.getPersonKycPurpose(UserInfo.getInfo().getMobileWithCountryCode(), this, 1026);
	}
	
	/**
	 * Builds the hint as HTML: the label text, a space, then the asterisk string wrapped in a red
	 * font tag. For example, a label "Income" shows as "Income" followed by a red asterisk.
	 */
	private void setHint(TextView textView,int hint){
		textView.setHint(Html.fromHtml(getString(hint) + " " + "<font color=#FF0000>" + getResources().getString(R.string.kyc_str_icon_asterisk) + "</font>"));
    }
	
	/**
	 * Same markup as setHint, but written as the view's text so it stays visible after the field
	 * has content.
	 */
	private void setText(TextView textView,int text){
		textView.setText(Html.fromHtml(getString(text) + " " + "<font color=#FF0000>" + getResources().getString(R.string.kyc_str_icon_asterisk) + "</font>"));
    }

	/**
	 * Pre-answers the politically-exposed question with the item at index 1 and code "0", and
	 * shows its hint label. This default lets the form pass the political check without the user
	 * opening that picker.
	 */
	private void initView(){
    	if(this.whetherList == null || this.whetherList.isEmpty()){
			this.whetherList = Arrays.asList(this.getResources().getStringArray(R.array.kyc_yes_or_no));
		}
		this.politicallyCode = "0";
        this.tv_is_politically.setText(this.whetherList.get(1));
        TextHintShowUtil.TextHintShowUtil(this, this.tv_is_politically_hint, true);
	}
	
	/**
	 * Keeps the social-account hint label in step with the typed text, and hides that field's
	 * error as soon as real text appears.
	 */
	private void addWatcher(){
        et_social_account.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				// The text is trimmed first, so input made only of spaces counts as empty and
				// hides the hint again.
				if(StringUtil.isEmpty(s.toString().trim())){
					TextHintShowUtil.TextHintShowUtil(OpenAccountKycPersonActivity.this, tv_social_account_hint, false);
				}else{
					if(s.toString().trim().length() > 0){
						TextHintShowUtil.TextHintShowUtil(OpenAccountKycPersonActivity.this, tv_social_account_hint, true);
						tv_social_account_error.setVisibility(View.INVISIBLE);
					}else{
						TextHintShowUtil.TextHintShowUtil(OpenAccountKycPersonActivity.this, tv_social_account_hint, false);
					}
				}
			}
		});
	}
	
	/**
	 * Checks the required answers in this order: status, income, first funding country, monthly
	 * amount, single amount, political answer, purpose. The first failure shows its message and
	 * returns false, so later fields keep their old error state until the earlier ones pass.
	 * Funding flows 2 and 3, the social platform and account, and the purpose text are not checked
	 * here.
	 */
	private boolean isCanNext(){
        if(!statusFlag){
			tv_status_error.setText(R.string.error_str_kyc_person_employment_status);
			tv_status_error.setVisibility(View.VISIBLE);
			// The error label's on-screen X and Y are turned into ints through a string and used
			// as the scroll target, bringing the failing field into view.
			scroll_container.scrollTo(Util.getStringInt(""+tv_status_error.getX()), Util.getStringInt(""+tv_status_error.getY()));
			return false;
       	}else{
    		tv_status_error.setVisibility(View.INVISIBLE);	
       	}
		if(!incomeFlag){
    		EditTextShowUtil.setTextError(this, tv_income_error, tv_income, tv_income_hint);
			tv_income_error.setVisibility(View.VISIBLE);
			scroll_container.scrollTo(Util.getStringInt(""+tv_income_error.getX()), Util.getStringInt(""+tv_income_error.getY()));
			return false;
		}else{
			tv_income_error.setVisibility(View.INVISIBLE);
		}
		if(!flow1Flag){
			tv_funding_flow_1_error.setText(R.string.error_str_kyc_business_funding_flow_1);
			tv_funding_flow_1_error.setVisibility(View.VISIBLE);
			scroll_container.scrollTo(Util.getStringInt(""+tv_funding_flow_1_error.getX()), Util.getStringInt(""+tv_funding_flow_1_error.getY()));
			return false;
		}else{
    		tv_funding_flow_1_error.setVisibility(View.INVISIBLE);
		}
		if(!monthlyFlag){
			tv_monthly_amount_error.setText(R.string.error_str_kyc_business_monthly_amount);
			tv_monthly_amount_error.setVisibility(View.VISIBLE);
			scroll_container.scrollTo(Util.getStringInt(""+tv_monthly_amount_error.getX()), Util.getStringInt(""+tv_monthly_amount_error.getY()));
			return false;
		}else{
			tv_monthly_amount_error.setVisibility(View.INVISIBLE);
		}
		if(!estimatedFlag){
			tv_estimated_amount_error.setText(R.string.error_str_kyc_business_estimated_amount);
			tv_estimated_amount_error.setVisibility(View.VISIBLE);
			return false;
		}else{
			tv_estimated_amount_error.setVisibility(View.INVISIBLE);
		}
		// A "yes" answer (code "1") always blocks submission with a notice dialog, even when every
		// other field is filled.
		if("1".equals(this.politicallyCode)){
			NoticeDialog noticeDialog = new NoticeDialog(this);
			noticeDialog.showDialog(R.string.error_str_kyc_business_is_politically);
			return false;
		}
        // The purpose check comes last, so its error only appears once all the earlier fields
        // pass.
        if(!purposeFlag){
        	tv_select_purpose_error.setText(R.string.error_str_kyc_select_opening_purpose);
			tv_select_purpose_error.setVisibility(View.VISIBLE);
			return false;
        }else{
        	tv_select_purpose_error.setVisibility(View.INVISIBLE);
        }
		return true;
	}
	
	/**
	 * The right action icon and the explanation link are disabled in onClick before they open
	 * another screen, so they are re-enabled when this screen comes back to the front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
		this.tv_is_politically_error.setEnabled(true);
		this.tv_is_politically_error.setClickable(true);
	}
	
	@Override
	public void onClick(View v) {
		// Disabling the tapped view first blocks repeat taps while a picker, screen or request is
		// open. Each path re-enables it elsewhere: failed validation does so at once, the submit
		// in onPostGet 1024, list pickers through onDialog 1047, countries through 1067 in
		// onActivityResult or onDialog, the social platform through 1059, and the right icon in
		// onResume.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
		    case R.id.img_action_right:
		    	GoToNext.goToServiceTalk(this, v);
		    	break;
		    //提交KYC附加问题
		    case R.id.btn_activity_kyc_person_submit:
			    Util.keyboardHide(this, this.btn_sure);
				// When validation passes, the button stays disabled until the submit response
				// reaches onPostGet.
				if(isCanNext()){
					this.checkSwift();
				}else{
					v.setClickable(true);
					v.setEnabled(true);
				}
				break;
			    //当前就业状况
		    case R.id.tv_activity_kyc_employment_status:
		    	Util.keyboardHide(this, this.tv_status);
		    	// Loads the resource array on the first open only; later opens reuse the same
		    	// list, which onDialog then indexes with the returned DATA_NUMBER.
		    	if(this.statusList == null || this.statusList.isEmpty()){
		    		this.statusList = Arrays.asList(this.getResources().getStringArray(R.array.kyc_person_employment_status_type));			
		    	}
		    	// The int argument is the DIALOG_FLAG echoed back in onDialog message 1069,
		    	// telling it which field was picked: 1 status, 2 purpose, 3 income, 5 monthly, 6
		    	// single amount, 7 political.
		    	SimpleDialog simpleDialogStatus = new SimpleDialog(this, 1, this.statusList, this);
				simpleDialogStatus.setPopupWindow(tv_status);
			    break;
			    //预计每月流水
		    case R.id.tv_activity_kyc_business_monthly_amount:
		    	if(this.monthlyList == null || this.monthlyList.isEmpty()){
		    		this.monthlyList = Arrays.asList(this.getResources().getStringArray(R.array.kyc_person_monthly_amount_interval));			
		    	}
		    	Util.keyboardHide(this, this.tv_monthly_amount);
		    	SimpleDialog simpleDialogMonthly = new SimpleDialog(this, 5, this.monthlyList, this);
				simpleDialogMonthly.setPopupWindow(tv_monthly_amount);
			    break;
			    //预计单笔账单额
		    case R.id.tv_activity_kyc_business_estimated_amount:
		    	if(this.estimatedList == null || this.estimatedList.isEmpty()){
		    		this.estimatedList = Arrays.asList(this.getResources().getStringArray(R.array.kyc_person_estimated_amount_interval));			
		    	}
		    	Util.keyboardHide(this, this.tv_estimated_amount);
		    	SimpleDialog simpleDialogEstimated = new SimpleDialog(this, 6, this.estimatedList, this);
				simpleDialogEstimated.setPopupWindow(tv_estimated_amount);
			    break;
			    //是否政治人士
		    case R.id.tv_activity_kyc_business_is_politically:
		    	if(this.whetherList == null || this.whetherList.isEmpty()){
					this.whetherList = Arrays.asList(this.getResources().getStringArray(R.array.kyc_yes_or_no));
				}
		    	Util.keyboardHide(OpenAccountKycPersonActivity.this, OpenAccountKycPersonActivity.this.tv_is_politically);
				SimpleDialog simpleDialogPolitical = new SimpleDialog(OpenAccountKycPersonActivity.this, 7, OpenAccountKycPersonActivity.this.whetherList, OpenAccountKycPersonActivity.this);
				simpleDialogPolitical.setPopupWindow(OpenAccountKycPersonActivity.this.tv_is_politically);
			    break;
			    //说明_政治人士
		    case R.id.tv_activity_kyc_business_is_politically_error:
		    	Util.keyboardHide(OpenAccountKycPersonActivity.this, OpenAccountKycPersonActivity.this.tv_is_politically);
			    // Opens the screen explaining politically-exposed status. No result is expected
			    // back.
			    this.startActivity(new Intent().setClass(OpenAccountKycPersonActivity.this, OpenAccountKycPepActivity.class));
			    break;
			    //资金流向1
		    case R.id.tv_activity_kyc_business_funding_flow_1:
		    	Util.keyboardHide(this, this.tv_funding_flow_1);
		    	// All three funding-flow fields share request code 1067. The DIALOG_FLAG extra of
		    	// 1, 2 or 3 is what onActivityResult uses to tell which field the chosen country
		    	// fills.
		    	this.startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 1), 1067);
			    break;
			    //资金流向2
		    case R.id.tv_activity_kyc_business_funding_flow_2:
		    	Util.keyboardHide(this, this.tv_funding_flow_2);
		    	this.startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 2), 1067);
			    break;
			    //资金流向3
		    case R.id.tv_activity_kyc_business_funding_flow_3:
		    	Util.keyboardHide(this, this.tv_funding_flow_3);
		    	this.startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 3), 1067);
			    break;
			    //申请账号原因选择
		    case R.id.tv_activity_kyc_business_select_purpose:
		    	Util.keyboardHide(OpenAccountKycPersonActivity.this, OpenAccountKycPersonActivity.this.tv_select_purpose);
		    	// Local arrays are used only when the 1026 response did not already fill the list.
		    	// Both lists are loaded together so their indices stay aligned.
		    	if(this.selectPurposeTypeList == null || this.selectPurposeTypeList.isEmpty()){
		    		this.selectPurposeTypeList = Arrays.asList(this.getResources().getStringArray(R.array.kyc_person_select_purpose_type));
		    		this.selectPurposeDescriptionList = Arrays.asList(this.getResources().getStringArray(R.array.kyc_person_select_purpose_key));
		    	}
		    	SimpleDialog simpleDialogSelectPurpose = new SimpleDialog(OpenAccountKycPersonActivity.this, 2, OpenAccountKycPersonActivity.this.selectPurposeTypeList, this);
		    	simpleDialogSelectPurpose.setPopupWindow(OpenAccountKycPersonActivity.this.tv_select_purpose);
			    break;
			    //年收入
		    case R.id.tv_activity_kyc_income:
		    	Util.keyboardHide(this, this.tv_income);
		    	// A resource fallback here leaves incomeCodeList unset. onDialog then derives the
		    	// income code from the index instead of a server code.
		    	if(this.incomeList == null || this.incomeList.isEmpty()){
		    		this.incomeList = Arrays.asList(this.getResources().getStringArray(R.array.kyc_income_array));			
		    	}
		    	SimpleDialog simpleDialogIncome = new SimpleDialog(this, 3, this.incomeList, this);
				simpleDialogIncome.setPopupWindow(tv_income);	
				break;
				//社交平台
		    case R.id.tv_activity_kyc_social_platform:
		    	Util.keyboardHide(this, this.tv_social_platform);
		    	// The platform chosen here comes back through onDialog as message 1059, which also
		    	// re-enables this view.
		    	SocialPlatformPopWindow socialPlatformPopWindow = new SocialPlatformPopWindow(OpenAccountKycPersonActivity.this, OpenAccountKycPersonActivity.this);
		    	socialPlatformPopWindow.setPopupWindow(OpenAccountKycPersonActivity.this.tv_social_platform);
				break;
			default:
				super.onClick(v);
				break;
		}
	}
    
	/**
	 * 提交个人KYC问卷
	 */
	private void checkSwift(){
		// Collects every answer into the request body. Choices never made go as empty strings; for
		// example, with no second funding country, fundingCountries2 is "".
		LoadingDialog.showDialog(this);
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("emStatus",this.statusCode);
		map.put("fundingCountries",this.flow1CountryCode);
		map.put("fundingCountries2",this.flow2CountryCode);
		map.put("fundingCountries3",this.flow3CountryCode);
		map.put("incomeSource",this.incomeCode);
		map.put("expectMonthTurnover",this.monthlyCode);
		map.put("chatType",this.socialPlatformCode);
		// Only the two free-text answers, social ID and purpose, are trimmed and passed through
		// Util.base64Encode. The coded answers are sent as stored.
		map.put("chatId", Util.base64Encode(et_social_account.getText().toString().trim()));
		map.put("singleTradeAverage",this.estimatedCode);
		map.put("isPolitical",this.politicallyCode);
        map.put("openPurpose", Util.base64Encode(et_purpose.getText().toString().trim()));
		// The response reaches onPostGet with what == 1024.
		HttpConnect.submitPersonKyc(UserInfo.getInfo().getMobileWithCountryCode(), map, this, 1024);
	}
	
	
	/**
	 * Handles both requests made here. Request 1024 checks the HTTP flag and then respCode, while
	 * request 1026 only fills option lists and otherwise stays silent.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
    	//提交KYC附加问题
	    case 1024:
	    	LoadingDialog.closeDialog();
	    	// The button is re-enabled for every outcome, including errors, so the user can retry.
	    	this.btn_sure.setEnabled(true);
	    	this.btn_sure.setClickable(true);
	    	if(msg.getData() != null){
	    		if(200 == msg.getData().getInt("http_flag")){
			    	Map<String, Object> map = (Map<String, Object>) HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if(map != null){
						if("00".equals(map.get("respCode"))){
							BranchUtil.setEvent(this, "Personal_Questionnaire_Submitted");
							// A risk status of 2 sends the user to the step chosen from
							// refuseStep; any other status goes on to the face-verification
							// screen.
							if(2 == UserInfo.getInfo().getFengkongStatus()){
				    			this.startActivity(OpenAccountNextStepUtil.getOpenAccountRefuseNextStep(this, refuseStep));
				    		}else{
				    			this.startActivity(new Intent().setClass(this, OpenAccountFaceActivity.class));
				    		}	
				    	}else if("98".equals(map.get("respCode"))){
	    					// The application-wide flag is set before the dialog is shown, so only
	    					// one session dialog appears even if several screens get this
	    					// response. Its flag 1111 later leads onDialog 1046 to clear the login
	    					// state and go to BeginActivity.
	    					if(!MyApplication.isIsLoginOtherShow()){
	    						MyApplication.setIsLoginOtherShow(true);
					    		NoticeDialog noticeDialogLoginAgain = new NoticeDialog(this, 1111, this);
					    		noticeDialogLoginAgain.showDialog(R.string.http_connect_str_login_again);
	    					}
				    	}else if("99".equals(map.get("respCode"))){
	    					if(!MyApplication.isIsLoginOtherShow()){
	    						MyApplication.setIsLoginOtherShow(true);
								// Here 1026 is a dialog flag, not the request code. onDialog 1046
								// maps it to opening LoginActivity.
								NoticeDialog noticeDialogLoginOther = new NoticeDialog(this, 1026, this);
								noticeDialogLoginOther.showDialog(R.string.http_connect_str_login_other);	
	    					}
				    	}else{
					    	NoticeDialog noticeDialog = new NoticeDialog(this);
					    	String errorMessage = (String) map.get("msg");
					    	// When the server sends no msg text, a generic connection-error string
					    	// is shown instead.
					    	if(StringUtil.isEmpty(errorMessage)){
					    		errorMessage = this.getResources().getString(R.string.http_connect_str_connect_error);
					    	}
							noticeDialog.showDialog(errorMessage);	
					    }	    			
					}else{
		    			NoticeDialog noticeDialog = new NoticeDialog(this);
						noticeDialog.showDialog(R.string.http_connect_str_connect_error);	
					}
		    	}else if(405 == msg.getData().getInt("http_flag")){
		    		NoticeDialog noticeDialog = new NoticeDialog(this);
	    			noticeDialog.showDialog(R.string.http_connect_str_connect_error);	
		    	}else if(404 == msg.getData().getInt("http_flag")){
		    		String errorMessage = msg.getData().getString("http_message");
		    		// An empty message and messages about a failed connection or a timeout are
		    		// replaced by the generic network text. Any other message is shown as received.
		    		if(!StringUtil.isEmpty(errorMessage) && !errorMessage.contains("Failed to connect") && !errorMessage.contains("Time_out")){
		    			NoticeDialog noticeDialog = new NoticeDialog(this);
		    			noticeDialog.showDialog(errorMessage);	
		    		}else{
		    			NoticeDialog noticeDialog = new NoticeDialog(this);
		    			noticeDialog.showDialog(R.string.http_connect_str_net_error);	
		    		}
		    	}	
	    	}
		    break;
	    //个人KYC列表
        case 1026:
        	// The loading dialog opened by getSelectPurpose is closed here. Non-200 results and
        	// unknown respCodes show nothing, and the pickers keep using resource arrays.
        	LoadingDialog.closeDialog();
        	if(msg.getData() != null){
        		if(200 == msg.getData().getInt("http_flag")){
        			Map<String, Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
        			if(map != null && !map.isEmpty()){
        				if("00".equals(map.get("respCode"))){
				    		// Lists are replaced only when the server sends a non-empty list. Both
				    		// are rebuilt from the same entries, so indices match: three entries
				    		// give three purpose labels and three descriptions at the same
				    		// positions.
				    		if(map.get("dataListNew") != null && ((List<Map<String, Object>>)map.get("dataListNew")).size() > 0){
				    			this.selectPurposeTypeList = new ArrayList<String>();
				    			this.selectPurposeDescriptionList = new ArrayList<String>();
    					    	for(Map<String, Object> data : (List<Map<String, Object>>)map.get("dataListNew")){
    					    		this.selectPurposeTypeList.add((String) data.get("purpose"));
    					    		this.selectPurposeDescriptionList.add((String) data.get("purposeKey"));
    					    	}
    					    }
				    		// Builds the income labels and their server codes side by side.
				    		// onDialog then takes the code at the chosen index instead of index
				    		// plus one.
				    		if(map.get("incomeSourceFormList") != null && ((List<Map<String, Object>>)map.get("incomeSourceFormList")).size() > 0){
				    			this.incomeList = new ArrayList<String>();
				    			this.incomeCodeList = new ArrayList<String>();
    					    	for(Map<String, Object> data : (List<Map<String, Object>>)map.get("incomeSourceFormList")){
    					    		this.incomeCodeList.add((String) data.get("code"));
    					    		this.incomeList.add((String) data.get("purpose"));
    					    	}
    					    }
    					}else if("98".equals(map.get("respCode"))){
    						// Same single-dialog guard and dialog flags as in the submit branch.
    						if(!MyApplication.isIsLoginOtherShow()){
	    						MyApplication.setIsLoginOtherShow(true);
					    		NoticeDialog noticeDialogLoginAgain = new NoticeDialog(this, 1111, this);
					    		noticeDialogLoginAgain.showDialog(R.string.http_connect_str_login_again);
	    					}
    				    }else if("99".equals(map.get("respCode"))){
    				    	if(!MyApplication.isIsLoginOtherShow()){
	    						MyApplication.setIsLoginOtherShow(true);
								NoticeDialog noticeDialogLoginOther = new NoticeDialog(this, 1026, this);
								noticeDialogLoginOther.showDialog(R.string.http_connect_str_login_other);	
    						}
						}
					}
				}
		    }
			break;
		}
	} 

	/**
	 * Receives country choices made in SearchCountryListActivity. It also finishes this screen
	 * when request 1087 returns result code 1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
			//资金流向
			case 1067:
				// All three fields are re-enabled whatever the result, since any of them may have
				// launched the picker and a cancel must still restore them.
				tv_funding_flow_1.setEnabled(true);
				tv_funding_flow_1.setClickable(true);
				tv_funding_flow_2.setEnabled(true);
				tv_funding_flow_2.setClickable(true);
				tv_funding_flow_3.setEnabled(true);
				tv_funding_flow_3.setClickable(true);
				// Only an OK result with non-empty extras changes a field; a cancel leaves the
				// previous country and code as they were.
				if (resultCode == Activity.RESULT_OK&& data != null && !data.getExtras().isEmpty()){
					if(1 == data.getExtras().getInt("DIALOG_FLAG", 0)){
						this.flow1CountryCode = data.getExtras().getString("DATA_CODE","");
						tv_funding_flow_1.setText(data.getExtras().getString("DATA_NAME", ""));
						// DATA_PATH is a drawable resource id, shown as the country's flag on the
						// field.
						TextHintShowUtil.textSetFlag(tv_funding_flow_1, this.getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
						TextHintShowUtil.TextHintShowUtil(this, this.tv_funding_flow_1_hint, true);
						tv_funding_flow_1_error.setVisibility(View.INVISIBLE);	
						// Only the first funding flow sets a flag, because isCanNext requires only
						// that one.
						flow1Flag = true;
					}else if(2 == data.getExtras().getInt("DIALOG_FLAG", 0)){
						this.flow2CountryCode = data.getExtras().getString("DATA_CODE","");
						tv_funding_flow_2.setText(data.getExtras().getString("DATA_NAME", ""));
						TextHintShowUtil.textSetFlag(tv_funding_flow_2, this.getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
						TextHintShowUtil.TextHintShowUtil(this, this.tv_funding_flow_2_hint, true);
						tv_funding_flow_2_error.setVisibility(View.INVISIBLE);
					}else if(3 == data.getExtras().getInt("DIALOG_FLAG", 0)){
						this.flow3CountryCode = data.getExtras().getString("DATA_CODE","");
						tv_funding_flow_3.setText(data.getExtras().getString("DATA_NAME", ""));
						TextHintShowUtil.textSetFlag(tv_funding_flow_3, this.getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
						TextHintShowUtil.TextHintShowUtil(this, this.tv_funding_flow_3_hint, true);
						tv_funding_flow_3_error.setVisibility(View.INVISIBLE);	
					}
				}
				break;
				//结束Activity
			case 1087:
                // Result code 1 for request 1087 closes this screen as well.
                if(resultCode == 1){
                	this.finish();
                }
				break;
				//其它
		    default:
			    // Other request codes are left to the base activity.
			    super.onActivityResult(requestCode, resultCode, data);
			    break;
		}
	}  

	@Override
	protected void onDestroy() {
		// goBack runs before the platform's teardown.
		this.goBack();
		super.onDestroy();
	}

	/**
	 * Handles messages from the dialogs built here: list choices (1069), re-enabling views (1047),
	 * social platform (1059), notice-dialog confirmations (1046) and countries (1067).
	 */
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		//当前就业状况; 是否政治人士; 申请账号原因; 年收入; 预计月流水; 预计单笔金额
		case 1069:
			// DATA_NUMBER is the index of the chosen item. When it is missing it reads as 0, the
			// first item.
			if(msg.getData() != null && !msg.getData().isEmpty()){
				if(1 == msg.getData().getInt("DIALOG_FLAG", 0)){
					this.statusFlag = true;
					// The code is the index plus one; for example, the third status (index 2)
					// becomes statusCode "3".
					this.statusCode = "" + (msg.getData().getInt("DATA_NUMBER", 0)+1);
					this.tv_status.setText(this.statusList.get(msg.getData().getInt("DATA_NUMBER", 0)));
					TextHintShowUtil.TextHintShowUtil(this, this.tv_status_hint, true);
					this.tv_status_error.setVisibility(View.INVISIBLE);
				}else if(5 == msg.getData().getInt("DIALOG_FLAG", 0)){
					this.monthlyFlag = true;
					this.monthlyCode = "" + (msg.getData().getInt("DATA_NUMBER", 0)+1);
					this.tv_monthly_amount.setText(this.monthlyList.get(msg.getData().getInt("DATA_NUMBER", 0)));
					TextHintShowUtil.TextHintShowUtil(this, this.tv_monthly_amount_hint, true);
					this.tv_monthly_amount_error.setVisibility(View.INVISIBLE);
				}else if(6 == msg.getData().getInt("DIALOG_FLAG", 0)){
					this.estimatedFlag = true;
					this.estimatedCode = "" + (msg.getData().getInt("DATA_NUMBER", 0)+1);
					this.tv_estimated_amount.setText(this.estimatedList.get(msg.getData().getInt("DATA_NUMBER", 0)));
					TextHintShowUtil.TextHintShowUtil(this, this.tv_estimated_amount_hint, true);
					this.tv_estimated_amount_error.setVisibility(View.INVISIBLE);
				}else if(7 == msg.getData().getInt("DIALOG_FLAG", 0)){
					// Index 0 maps to code "1" and any other index to "0". This matches initView,
					// whose default item at index 1 has code "0"; a "1" makes isCanNext refuse
					// submission.
					this.politicallyCode = "" + (msg.getData().getInt("DATA_NUMBER", 0) > 0 ? 0 : 1);
					this.tv_is_politically.setText(this.whetherList.get(msg.getData().getInt("DATA_NUMBER", 0)));
	                TextHintShowUtil.TextHintShowUtil(this, this.tv_is_politically_hint, true);
			    }else if(2 == msg.getData().getInt("DIALOG_FLAG", 0)){
			    	this.tv_select_purpose.setText(this.selectPurposeTypeList.get(msg.getData().getInt("DATA_NUMBER", 0)));
			    	TextHintShowUtil.TextHintShowUtil(this, this.tv_select_purpose_hint, true);
			    	tv_select_purpose_error.setVisibility(View.INVISIBLE);
			    	this.purposeFlag = true;
			    	// The description is copied into et_purpose only when the description list has
			    	// an entry at that index; otherwise the box keeps its current text.
			    	if(this.selectPurposeDescriptionList != null && !this.selectPurposeDescriptionList.isEmpty() && this.selectPurposeDescriptionList.size() > msg.getData().getInt("DATA_NUMBER", 0)){
			    		this.et_purpose.setText(this.selectPurposeDescriptionList.get(msg.getData().getInt("DATA_NUMBER", 0)));
			    	}
			    }else if(3 == msg.getData().getInt("DIALOG_FLAG", 0)){
			    	this.incomeFlag = true;
			    	// With server codes loaded, the code is the server's entry at that index;
			    	// without them it is index plus one. For example, index 0 with no server list
			    	// gives "1".
			    	if(this.incomeCodeList != null && !this.incomeCodeList.isEmpty()){
			    		this.incomeCode = this.incomeCodeList.get(msg.getData().getInt("DATA_NUMBER", 0));
			    	}else{
			    		this.incomeCode = "" + (msg.getData().getInt("DATA_NUMBER", 0)+1);
			    	}
					this.tv_income.setText(this.incomeList.get(msg.getData().getInt("DATA_NUMBER", 0)));
					TextHintShowUtil.TextHintShowUtil(this, this.tv_income_hint, true);
					this.tv_income_error.setVisibility(View.INVISIBLE);
			    }
			}
			break;
		//恢复控件点击
		case 1047:
			this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			tv_status.setEnabled(true);
			tv_status.setClickable(true);
			tv_monthly_amount.setEnabled(true);
			tv_monthly_amount.setClickable(true);
			tv_income.setEnabled(true);
			tv_income.setClickable(true);
			tv_estimated_amount.setEnabled(true);
			tv_estimated_amount.setClickable(true);
			tv_is_politically.setEnabled(true);
			tv_is_politically.setClickable(true);
			tv_is_politically_error.setEnabled(true);
			tv_is_politically_error.setClickable(true);
			if(tv_select_purpose != null){
				tv_select_purpose.setEnabled(true);
				tv_select_purpose.setClickable(true);
			}
			break;
		//社交平台
	    case 1059:
	    	// The social-platform view is re-enabled first, even when the message carries no data.
	    	// A choice stores its code and shows its name and icon.
	    	this.tv_social_platform.setEnabled(true);
	    	this.tv_social_platform.setClickable(true);
	    	if(msg.getData() != null && !msg.getData().isEmpty()){
	    		this.socialPlatformCode = msg.getData().getString("DATA_CODE","");
				this.tv_social_platform.setText(msg.getData().getString("DATA_NAME", ""));
				TextHintShowUtil.textSetFlag(this.tv_social_platform, this.getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
				TextHintShowUtil.TextHintShowUtil(this, this.tv_social_platform_hint, true);
				tv_social_platform_error.setVisibility(View.INVISIBLE);
	    	}
	    	break;
	    // Confirmations from notice dialogs: flag 1026 opens login, 1029 opens the
	    // login-or-register choice, and 1111 clears stored login data and opens BeginActivity.
	    // Each of these closes the tracked activity list and finishes this screen.
	    case 1046:
	    	if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
	    		this.startActivity(new Intent().setClass(this, LoginActivity.class));
	    		ActivityManager.getInstance().closeList();
	    		this.finish();
	    	}else if(msg.getData().getInt("DIALOG_FLAG", 0) == 1029){
	    		this.startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
	    		ActivityManager.getInstance().closeList();
	    		this.finish();
	    	}else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)){
	    		this.startActivity(new Intent().setClass(this, BeginActivity.class));
	    		LoginOutUtil.clean();
	    		ActivityManager.getInstance().closeList();
	    		this.finish();
	    	}
	    	break;
	    //国家列表
	    case 1067:
	    	this.tv_funding_flow_1.setEnabled(true);
			tv_funding_flow_1.setClickable(true);
			this.tv_funding_flow_2.setEnabled(true);
			tv_funding_flow_2.setClickable(true);
			this.tv_funding_flow_3.setEnabled(true);
			tv_funding_flow_3.setClickable(true);
	    	if(msg.getData() != null && !msg.getData().isEmpty()){
	    		if(1 == msg.getData().getInt("DIALOG_FLAG", 0)){
					this.flow1CountryCode = msg.getData().getString("DATA_CODE","");
					this.tv_funding_flow_1.setText(msg.getData().getString("DATA_NAME", ""));
					TextHintShowUtil.textSetFlag(this.tv_funding_flow_1, this.getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
					TextHintShowUtil.TextHintShowUtil(OpenAccountKycPersonActivity.this, this.tv_funding_flow_1_hint, true);
					this.tv_funding_flow_1_error.setVisibility(View.INVISIBLE);	
					this.flow1Flag = true;
		    	}else if(2 == msg.getData().getInt("DIALOG_FLAG", 0)){
					this.flow2CountryCode = msg.getData().getString("DATA_CODE","");
					this.tv_funding_flow_2.setText(msg.getData().getString("DATA_NAME", ""));
					TextHintShowUtil.textSetFlag(this.tv_funding_flow_2, this.getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
					TextHintShowUtil.TextHintShowUtil(OpenAccountKycPersonActivity.this, this.tv_funding_flow_2_hint, true);
					this.tv_funding_flow_2_error.setVisibility(View.INVISIBLE);	
				}else if(3 == msg.getData().getInt("DIALOG_FLAG", 0)){
					this.flow3CountryCode = msg.getData().getString("DATA_CODE","");
					this.tv_funding_flow_3.setText(msg.getData().getString("DATA_NAME", ""));
					TextHintShowUtil.textSetFlag(this.tv_funding_flow_3, this.getResources().getDrawable(msg.getData().getInt("DATA_PATH")));
					TextHintShowUtil.TextHintShowUtil(OpenAccountKycPersonActivity.this, this.tv_funding_flow_3_hint, true);
					this.tv_funding_flow_3_error.setVisibility(View.INVISIBLE);	
				}
		    }
			break;
		}
	}
}
