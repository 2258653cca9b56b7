/*
 * Builds a dynamic form for adding a receiving account: field keys come from a shared add-info
 * map, and each key becomes one row that is either a free-text input or a selector opened by a
 * tap. Three structures move in step by index: dataArr holds the field keys, commonAccounts holds
 * one value map per row, and layout_contain holds the row views, so every insert or removal must
 * touch all three at the same position. Selector rows are found again through a unique tag
 * recorded in positionClicked when tapped, and dialogs or child activities write their results
 * back through onDialog and onActivityResult. On confirm, isCanNext validates and fills the row
 * maps, checkSwift merges them into one JSON payload and sends it, and onPostGet routes the reply
 * to a success dialog, the confirm screen or a login prompt.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.GlobalFastAddInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.ui.dialogs.SimpleMapDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.JsonUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as both the HTTP reply listener (onPostGet) and the dialog listener (onDialog), so the
 * dialogs and the request created here call back into this activity.
 */
public class GlobalFastAddAccountActivity extends BaseDealActivity implements
		OnHttpConnectListener, OnDialogListener {
	/**
	 * Tag of the selector row last tapped; "-1" means none yet. Every picker result locates its
	 * row by this tag, so it must be set before a picker opens.
	 */
	String positionClicked="-1";
	LinearLayout layout_contain;
	/**
	 * Add-info map read once from the GlobalFastAddInfo singleton; it supplies the parameter
	 * lists, the bank and wallet lists and the type lists.
	 */
	Map mDataMap;
	/**
	 * One map per row, at the same index as its key in dataArr and its view in layout_contain;
	 * each holds http_flag, DATA_TYPE ("1" selector, "2" text) and, once known, the value under
	 * the field key.
	 */
	List<Map<String,String>>commonAccounts;
	Button btn_sure;	
	List<String>dataArr;
	/**
	 * Labels for the bank/wallet switch, loaded on first tap; the picked position doubles as the
	 * new typeAccount value.
	 */
	List<String>accountArr;
	/**
	 * List last handed to a SimpleMapDialog; onDialog indexes into it with the picked position, so
	 * it must still be the list that dialog showed.
	 */
	List<Map<String,String>>typeArr;
	List<Map>bankList;
	List<Map>walletList;
	/**
	 * Value 3 makes confirm read as Next and, on success, opens GlobalFastConfirmActivity instead
	 * of showing a success notice.
	 */
	int type=0;//来源标记
	/**
	 * 0 selects the bank list, 1 the wallet list; getViewParameters may flip it when the chosen
	 * list is empty.
	 */
	int typeAccount=0;
	/**
	 * Index into whichever of bankList or walletList typeAccount selects; reset to 0 whenever the
	 * account type changes.
	 */
	int bankItem=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_global_fast_add_account);
		
		setTitle(R.string.exchange_currency_str_account_list_add);
		showActionLeft();
		
		commonAccounts=new ArrayList<Map<String,String>>();
		mDataMap=GlobalFastAddInfo.getInfo().getAddInfo();
		
		layout_contain=(LinearLayout)findViewById(R.id.layout_fragment_global_fast_add_account_contain);
		btn_sure=(Button)findViewById(R.id.btn_fragment_global_fast_add_account_sure);
		btn_sure.setOnClickListener(this);
		
		// The launching intent must carry extras; DATA_COUNTRY and DATA_CURRENCY_1 are read from
		// them later as well.
		type = getIntent().getExtras().getInt("DATA_TYPE", 0);
		if(type==3){
			btn_sure.setText(R.string.register_str_next);
		}
		
		// Start on the bank list with its first entry before the first build of the form.
		typeAccount=0;
		bankItem=0;		
		addViewWitMap();
	}
	
	/**
	 * Returns the ordered field keys: public params first, then the KYC and account param lists
	 * whose indexes are stored as strings on the chosen bank or wallet entry. Example: an entry
	 * with receivingKycParamsIndex "1" and receivingAccParamsIndex "0" appends list_kyc.get(1)
	 * then list_acc.get(0). Returns null when the add-info map is missing or empty, and refreshes
	 * bankList and walletList as a side effect.
	 */
	private List<String>getViewParameters(){		
		if(mDataMap!=null&&mDataMap.size()>0){
			List<String>list_display=new ArrayList<String>();
			List<String>list_all=(List<String>)mDataMap.get("receivingPubParams");
			List<List<String>>list_kyc=(List<List<String>>)mDataMap.get("receivingKycParams");
			List<List<String>>list_acc=(List<List<String>>)mDataMap.get("receivingAccParams");
			bankList=(List<Map>)mDataMap.get("bankList");
			walletList=(List<Map>)mDataMap.get("walletList");
			
			list_display.addAll(list_all);

			// Clamps a negative index, which could arrive from a search result, before it is used
			// to read an entry.
			if(bankItem<0){
				bankItem=0;
			}

			//银行或者钱包
			if(typeAccount==0){
				if(bankList!=null&&!bankList.isEmpty()){
					if(walletList!=null&&!walletList.isEmpty()){
						// The bank/wallet switch row is only offered when both lists have entries,
						// and goes first so it sits at the top of the form.
						list_display.add(0,"type_account");
					}
					//kyc
					if(!StringUtil.isEmpty((String)bankList.get(bankItem).get("receivingKycParamsIndex"))){
						list_display.addAll(list_kyc.get(Util.getStringInt((String)bankList.get(bankItem).get("receivingKycParamsIndex"))));
					}
					//acc
					if(!StringUtil.isEmpty((String)bankList.get(bankItem).get("receivingAccParamsIndex"))){
						list_display.addAll(list_acc.get(Util.getStringInt((String)bankList.get(bankItem).get("receivingAccParamsIndex"))));
					}
				}else if(walletList!=null&&!walletList.isEmpty()){
					// No banks but wallets exist, so fall back to wallet mode and its first entry;
					// the changed state persists and is read by layoutAddView.
					typeAccount=1;
					bankItem=0;
					//kyc
					if(!StringUtil.isEmpty((String)walletList.get(0).get("receivingKycParamsIndex"))){
						list_display.addAll(list_kyc.get(Util.getStringInt((String)walletList.get(bankItem).get("receivingKycParamsIndex"))));
					}
					//acc
					if(!StringUtil.isEmpty((String)walletList.get(bankItem).get("receivingAccParamsIndex"))){
						list_display.addAll(list_acc.get(Util.getStringInt((String)walletList.get(bankItem).get("receivingAccParamsIndex"))));
					}
				}
			}else if(typeAccount==1){
				if(walletList!=null&&!walletList.isEmpty()){
					if(bankList!=null&&!bankList.isEmpty()){
						list_display.add(0,"type_account");
					}
					//kyc
					if(!StringUtil.isEmpty((String)walletList.get(bankItem).get("receivingKycParamsIndex"))){
						list_display.addAll(list_kyc.get(Util.getStringInt((String)walletList.get(bankItem).get("receivingKycParamsIndex"))));
					}
					//acc
					if(!StringUtil.isEmpty((String)walletList.get(bankItem).get("receivingAccParamsIndex"))){
						list_display.addAll(list_acc.get(Util.getStringInt((String)walletList.get(bankItem).get("receivingAccParamsIndex"))));
					}
				}else if(bankList!=null&&!bankList.isEmpty()){
					// Mirror of the wallet fallback: no wallets exist, so switch to bank mode and
					// its first entry.
					typeAccount=0;
					bankItem=0;
					//kyc
					if(!StringUtil.isEmpty((String)bankList.get(0).get("receivingKycParamsIndex"))){
						list_display.addAll(list_kyc.get(Util.getStringInt((String)bankList.get(bankItem).get("receivingKycParamsIndex"))));
					}
					//acc
					if(!StringUtil.isEmpty((String)bankList.get(bankItem).get("receivingAccParamsIndex"))){
						list_display.addAll(list_acc.get(Util.getStringInt((String)bankList.get(bankItem).get("receivingAccParamsIndex"))));
					}
				}
			}
			return list_display;
		}	
		return null;
	}
	
	/**
	* 变更country_code的位置
	*/
	private void addCountryCode(List<String>list, String name){
		if(list.contains(name)){
			list.add(list.indexOf(name), "country_code_temp");
		}
	}
	
	/**
	* 根据map参数加载view
	*/
	private void addViewWitMap(){
		dataArr=getViewParameters();

		addCountryCode(dataArr, "msisdn");
		addCountryCode(dataArr, "ben_msisdn");
		addCountryCode(dataArr, "ali_account");

		if(dataArr!=null&&!dataArr.isEmpty()&&dataArr.size()>0){
			for(int i=0;i<dataArr.size();i++){
				// Rows are appended in key order, so each row index equals its key index.
				layoutAddView(i);
			}
		}
	}
	
	/**
	 * Updates the form in place to match a new key list while keeping rows whose keys survive, so
	 * values already entered there stay. Rows are removed from the end so earlier indexes stay
	 * valid, then missing keys are inserted at their new positions. Example: old [a,b,c], new
	 * [a,d,c]: b is removed at 1 giving [a,c], then d is inserted at 1 giving [a,d,c].
	 */
	private void changeAddView(List<String>list){
		List<String>temp=new ArrayList<String>();
		// temp tracks which old keys remain after removals; the insert pass uses it to tell new
		// keys from kept ones.
		temp.addAll(dataArr);
		for (int i = dataArr.size()-1; i >=0; i--) {
			if(!list.contains(dataArr.get(i))){
				commonAccounts.remove(i);
				layout_contain.removeViewAt(i);
				temp.remove(i);
			}
		}	
		
		dataArr=list;
		for (int i = 0; i < dataArr.size(); i++) {
			if(!temp.contains(dataArr.get(i))){
				layoutAddView(i);
			}
		}
	}
	
	/**
	 * Inflates one row for dataArr.get(item) and inserts its view and value map at index item, so
	 * callers must insert in ascending index order to keep the three lists aligned.
	 */
	private void layoutAddView(int item){
		// Timestamp plus four random digits, set as tag on the row view and its selector text;
		// taps and picker results find the row through findViewWithTag, which still works after
		// changeAddView shifts indexes.
		String flag=System.currentTimeMillis()+RandomUtil.getRandomNumStr(4);//唯一标识
		ViewHolder holder=new ViewHolder();
		View view= LayoutInflater.from(this).inflate(R.layout.item_global_fast_add_account, null);
		holder.layout_select=(RelativeLayout)view.findViewById(R.id.layout_item_global_fast_add_account_name_select);
		holder.et_name=(EditText)view.findViewById(R.id.et_item_global_fast_add_account_name);
		holder.tv_hint=(TextView)view.findViewById(R.id.tv_item_global_fast_add_account_name_hint);
		holder.tv_error=(TextView)view.findViewById(R.id.tv_item_global_fast_add_account_name_error);
		holder.tv_select=(TextView)view.findViewById(R.id.tv_item_global_fast_add_account_name);
		holder.tv_select.setTag(flag);
		holder.tv_select.setOnClickListener(this);
		
		Map<String, String> map=new HashMap<String, String>();
		map.put("http_flag", flag+"");
		
		// These keys become tap-to-pick selectors with DATA_TYPE "1"; every other key becomes a
		// free-text field with DATA_TYPE "2".
		if("bank_id".equals(dataArr.get(item))||"id_type".equals(dataArr.get(item))||"id_expiration_date".equals(dataArr.get(item))
				||"date_of_birth".equals(dataArr.get(item))||"type_account".equals(dataArr.get(item))||"account_type".equals(dataArr.get(item))
				||"nationality_country_iso_code".equals(dataArr.get(item))||"country_iso_code".equals(dataArr.get(item))
				||"country_code_temp".equals(dataArr.get(item))){
			holder.layout_select.setVisibility(View.VISIBLE);
			
			holder.tv_select.setHint(getResourcesWithName(dataArr.get(item)));
			holder.et_name.setVisibility(View.GONE);
			map.put("DATA_TYPE", "1");
			new EditTextShowUtil(holder.tv_hint, holder.tv_select);
			if("nationality_country_iso_code".equals(dataArr.get(item))||"country_iso_code".equals(dataArr.get(item))){
				// Country fields are pre-filled from the DATA_COUNTRY extra; its lower-cased code
				// names the flag drawable, e.g. "US" gives national_flag_us.
				String country=getIntent().getExtras().getString("DATA_COUNTRY");
				map.put(dataArr.get(item), country);
				TextHintShowUtil.textSetFlag(holder.tv_select, getResources().getDrawable(GetResourcesUtils.getDrawableId(this, "national_flag_"+country.toLowerCase(Locale.ROOT))));
				TextHintShowUtil.TextHintShowUtil(this, holder.tv_hint, true);
				holder.tv_select.setText(CityAndCountryList.getList(this).getCountry(country).getEnglish());
			}else if("country_code_temp".equals(dataArr.get(item))){
				// Only this channel code gets a default of +86; otherwise the value stays unset,
				// so isCanNext demands a pick.
				if("CN_WECHATPAY".equals(GlobalFastAddInfo.getInfo().getCode())){
					map.put(dataArr.get(item), "+86");//默认中国
					TextHintShowUtil.textSetFlag(holder.tv_select, getResources().getDrawable(R.drawable.national_flag_cn));
					TextHintShowUtil.TextHintShowUtil(this, holder.tv_hint, true);
					holder.tv_select.setText("+86");
				}
			}else if("type_account".equals(dataArr.get(item))){
				// The stored "0" or "1" matches typeAccount and the positions in accountArr.
				if(typeAccount==1){
					map.put(dataArr.get(item), "1");
					holder.tv_select.setText(getResources().getString(R.string.global_fast_add_type_wallet));
				}else{
					map.put(dataArr.get(item), "0");
					holder.tv_select.setText(getResources().getString(R.string.global_fast_add_type_bank));
				}
				TextHintShowUtil.TextHintShowUtil(this, holder.tv_hint, true);
			}else if("bank_id".equals(dataArr.get(item))){
				// The default bank_id is the id of the current list entry; wallet mode looks up a
				// separate hint string with the _wallet suffix.
				if(typeAccount==1){
					map.put(dataArr.get(item), (String)walletList.get(bankItem).get("id"));
					LogUtil.log(dataArr.get(item)+":"+map.get(dataArr.get(item)));
					holder.tv_select.setHint(getResourcesWithName(dataArr.get(item)+"_wallet"));
					holder.tv_select.setText((String)walletList.get(bankItem).get("name"));
				}else{
					map.put(dataArr.get(item), (String)bankList.get(bankItem).get("id"));
					LogUtil.log(dataArr.get(item)+":"+map.get(dataArr.get(item)));
					holder.tv_select.setHint(getResourcesWithName(dataArr.get(item)));
					holder.tv_select.setText((String)bankList.get(bankItem).get("name"));
				}
				TextHintShowUtil.TextHintShowUtil(this, holder.tv_hint, true);
			}
		}else{
			map.put("DATA_TYPE","2");
			holder.et_name.setVisibility(View.VISIBLE);
			holder.et_name.setHint(getResourcesWithName(dataArr.get(item)));
			holder.et_name.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
										  int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// 删除输入的中文字符
					if(s.length()>0){
						for (int i=0;i<s.length();i++) {
							if((s.charAt(i)>=0x4e00) && (s.charAt(i)<=0x9fff)){
								// Deleting from the Editable inside afterTextChanged makes the
								// watcher run again on the shortened text.
								s.delete(i, i+1);
							}
						}
					}
				}
			});
			
			holder.layout_select.setVisibility(View.GONE);
			new EditTextShowUtil(holder.tv_hint, holder.et_name, true, holder.tv_error);
		}
		
		// The plain tag holds the flag for findViewWithTag; the keyed tag holds the ViewHolder so
		// later code reaches the row's widgets directly.
		view.setTag(flag);
		view.setTag(R.id.tag_kyc_view_id, holder);

		// Value map and view go in at the same index, keeping commonAccounts and layout_contain
		// aligned with dataArr.
		commonAccounts.add(item, map);
		LogUtil.log("commonAccounts="+Arrays.toString(commonAccounts.toArray()));
		layout_contain.addView(view, item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

		
	}

	/**
	 * Resolves the label for a field key from a string resource named global_fast_add_ plus the
	 * key, e.g. global_fast_add_bank_id; falls back to the raw key when no such resource exists
	 * (id -1) or reading it throws.
	 */
	private String getResourcesWithName(String name){
		int id=GetResourcesUtils.getStringId(this, "global_fast_add_"+name);
		if(id==-1){
			return name;
		}else{
			try {
				return getResources().getString(id);
			} catch (Exception e) {
				return name;
			}
		}	
	}

	/**
	 * Holds one row's widgets; a row shows either the text input or the selector layout, never
	 * both.
	 */
	class ViewHolder{
		RelativeLayout layout_select;
		EditText et_name;
		TextView tv_hint;
		TextView tv_error;
		TextView tv_select;
	}
	
	/**
	 * Validates rows top to bottom and stops at the first empty one, marking it with an error.
	 * Text rows copy their trimmed text into the row map under the field key; selector rows must
	 * already hold a value written by a picker or a default. Returns false when there are no rows,
	 * so confirm does nothing on an empty form.
	 */
	private boolean isCanNext(){
		if(layout_contain.getChildCount()<1){
			return false;
		}
		for (int i = 0; i < layout_contain.getChildCount(); i++) {		
			ViewHolder holder=(ViewHolder)layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id);
			if("2".equals(commonAccounts.get(i).get("DATA_TYPE"))){
				String str=holder.et_name.getText().toString().trim();
				if(StringUtil.isEmpty(str)){
					EditTextShowUtil.setEditError(this, holder.tv_error, holder.et_name, holder.tv_hint);
					return false;
				}else{
					// Only here do typed values reach commonAccounts, so checkSwift must run after
					// this pass.
					commonAccounts.get(i).put(dataArr.get(i), str);
					holder.tv_error.setVisibility(View.INVISIBLE);
				}
			}else if("1".equals(commonAccounts.get(i).get("DATA_TYPE"))){
				if(StringUtil.isEmpty(commonAccounts.get(i).get(dataArr.get(i)))){
					EditTextShowUtil.setTextError(this, holder.tv_error, holder.tv_select, holder.tv_hint);
					return false;
				}else{
					holder.tv_error.setVisibility(View.INVISIBLE);
				}
			}			
		}		
		
		return true;
	}
	
	@Override
	public void onDialog(Message msg) {
		switch (msg.what) {
		// A picked string arrives in msg.obj and is stored as the value of the tapped row, found
		// via positionClicked; indexOfChild gives its index into commonAccounts and dataArr.
		case 1061:
			if(msg!=null&&msg.obj!=null){
				View view=layout_contain.findViewWithTag(positionClicked);
				int item=layout_contain.indexOfChild(view);
				ViewHolder holder=(ViewHolder)view.getTag(R.id.tag_kyc_view_id);

				commonAccounts.get(item).put(dataArr.get(item), (String)msg.obj);
				// Re-enables the selector that onClick disabled.
				holder.tv_select.setEnabled(true);
				holder.tv_select.setClickable(true);
				holder.tv_select.setText((String)msg.obj);
				TextHintShowUtil.TextHintShowUtil(this, holder.tv_hint, true);
				holder.tv_error.setVisibility(View.INVISIBLE);
			}
			break;
		// Only re-enables the tapped selector and stores nothing; the row lookup may come back
		// empty, hence the null check.
		case 1047:
			if(!"-1".equals(positionClicked)){
				View view=layout_contain.findViewWithTag(positionClicked);
				if(view!=null){
					ViewHolder holder=(ViewHolder)view.getTag(R.id.tag_kyc_view_id);
					holder.tv_select.setEnabled(true);
					holder.tv_select.setClickable(true);
				}
			}
			break;
		case 1069:	
			if(msg.getData()!=null&&!msg.getData().isEmpty()){
				// Flag 1 is the SimpleMapDialog for id or account types: store the picked entry's
				// id and show its name. Flag 2 is the bank/wallet switch.
				if(1 == msg.getData().getInt("DIALOG_FLAG", 0)){
					View view=layout_contain.findViewWithTag(positionClicked);
					int item=layout_contain.indexOfChild(view);
					ViewHolder holder=(ViewHolder)view.getTag(R.id.tag_kyc_view_id);
					
					int position = msg.getData().getInt("DATA_NUMBER", 0);
					commonAccounts.get(item).put(dataArr.get(item), typeArr.get(position).get("id"));
					holder.tv_select.setEnabled(true);
					holder.tv_select.setClickable(true);
					holder.tv_select.setText(typeArr.get(position).get("name"));
					TextHintShowUtil.TextHintShowUtil(this, holder.tv_hint, true);
					holder.tv_error.setVisibility(View.INVISIBLE);
				}else if(2 == msg.getData().getInt("DIALOG_FLAG", 0)){
					View view=layout_contain.findViewWithTag(positionClicked);
					layout_contain.indexOfChild(view);
					ViewHolder holder=(ViewHolder)view.getTag(R.id.tag_kyc_view_id);
					
					int position = msg.getData().getInt("DATA_NUMBER", 0);
					holder.tv_select.setEnabled(true);
					holder.tv_select.setClickable(true);
					// Choosing a different type resets to the first entry and rebuilds every row
					// from scratch, so values entered earlier are cleared; picking the same type
					// changes nothing.
					if(typeAccount!=position){
						bankItem=0;
						typeAccount=position;
						holder.tv_select.setText(accountArr.get(position));
						TextHintShowUtil.TextHintShowUtil(this, holder.tv_hint, true);
						holder.tv_error.setVisibility(View.INVISIBLE);
						layout_contain.removeAllViews();
						commonAccounts.clear();
						addViewWitMap();
					}
				}
			}	
			break;
		// Results of NoticeDialogs, told apart by the flag they were built with in onPostGet.
		case 1046:
			// Success notice acknowledged: return RESULT_OK to the caller.
			if(1076 == msg.getData().getInt("DIALOG_FLAG", 0)){
				setResult(RESULT_OK);
				finish();
			}else if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
				// Logged in elsewhere: go to login and close the tracked activity stack.
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)){
				// Session must restart: clear login data, return to the start screen and close the
				// tracked activities.
				startActivity(new Intent().setClass(this, BeginActivity.class));	
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPostGet(Message msg) {
		// Closing the loading dialog first covers every reply code, including ones not handled
		// below.
		LoadingDialog.closeDialog();
		switch (msg.what) {
		case 1076:
			// Re-enables confirm, which onClick disabled before the request.
			btn_sure.setEnabled(true);
			btn_sure.setClickable(true);
			LoadingDialog.closeDialog();
			if(msg.getData()!=null){
				// http_flag carries the transport outcome: 200 with a body to parse, 405 for a
				// generic failure, 404 with an error text.
				if(200 == msg.getData().getInt("http_flag")){
					Map map=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
					if(map==null){						
						new NoticeDialog(this).showDialog(getResources().getString(R.string.http_connect_str_connect_error));
					}else{
						// respCode "00" is success; type 3 forwards the caller's extras plus the
						// returned account name and number to the confirm screen.
						if("00".equals((String)map.get("respCode"))){	
							if(type==3){									
								startActivity(new Intent().setClass(this, GlobalFastConfirmActivity.class).putExtras(getIntent().getExtras())
										.putExtra("DATA_NAME", Util.decodeSpecialStr((String)map.get("accountName")))
										.putExtra("DATA_NUMBER", (String)map.get("accountNumber")));
								finish();
							}else{
								new NoticeDialog(this, 1076, this).showSuccessDialog(R.string.exchange_currency_str_sale_eur_add_account_success);
							}	
						}else{
							if("98".equals((String)map.get("respCode"))){
								// The shared flag in MyApplication is set before showing, so while
								// it stays set a later 98 or 99 reply does not stack another login
								// prompt.
								if(!MyApplication.isIsLoginOtherShow()){
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
								}
							}else if("99".equals((String)map.get("respCode"))){
								if(!MyApplication.isIsLoginOtherShow()){
									MyApplication.setIsLoginOtherShow(true);
									new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
								}
							}else{
								// Shows the server's msg, or a generic connection error when it is
								// empty.
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)map.get("msg"));
							}
						}
					}					
				}else if(405 == msg.getData().getInt("http_flag")){
					new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
				}else if(404 == msg.getData().getInt("http_flag")){	
					String err=msg.getData().getString("http_message");
					// Connection failures and timeouts get the network message; any other error
					// text is shown as is.
					if(!StringUtil.isEmpty(err)&&(err.contains("Failed to connect")||err.contains("Time_out"))){
						new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
					}else{
						new NoticeDialog(this).showDialog(err);
					}					
				}
			}			
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Disabling the tapped view first blocks repeat taps; it is re-enabled when validation
		// fails, when the reply arrives or when a picker reports back.
		v.setClickable(false);
		switch (v.getId()) {
		case R.id.btn_fragment_global_fast_add_account_sure:
			if(isCanNext()){
				checkSwift();
			}else{
				v.setClickable(true);
			}					
			break;
		case R.id.tv_item_global_fast_add_account_name:
			// Remember which row was tapped so the picker result can find it by tag.
			positionClicked=(String)v.getTag();
			Util.keyboardHide(this, v);			
			View view=layout_contain.findViewWithTag(positionClicked);
			int item=layout_contain.indexOfChild(view);
			if(dataArr!=null&&item<dataArr.size()){
				if("id_type".equals(dataArr.get(item))){
					typeArr=(List<Map<String, String>>)GlobalFastAddInfo.getInfo().getAddInfo().get("idTypeList");
					new SimpleMapDialog(this,1,typeArr,this).setPopupWindow(v,"name");
				}else if("date_of_birth".equals(dataArr.get(item))){
					new DateDialog(this,1,this).showDialog();
				}else if("id_expiration_date".equals(dataArr.get(item))){
					new DateDialog(this,2,this).showLongDatePickDialog();
				}else if("type_account".equals(dataArr.get(item))){
					if(accountArr==null||accountArr.size()<1){
						accountArr=Arrays.asList(getResources().getStringArray(R.array.global_fast_add_type_account_array));
					}
					new SimpleDialog(this, 2, accountArr, this).setPopupWindow(v);
				}else if("bank_id".equals(dataArr.get(item))){					
					// Bank or wallet search: DIALOG_FLAG 2 asks for wallets, 1 for banks; the
					// choice comes back to onActivityResult under 1069.
					startActivityForResult(new Intent().setClass(this, SearchSimpleListActivity.class).putExtra("DIALOG_FLAG", typeAccount==1?2:1), 1069);
				}else if("account_type".equals(dataArr.get(item))){
					typeArr=(List<Map<String, String>>)GlobalFastAddInfo.getInfo().getAddInfo().get("accountTypeList");
					new SimpleMapDialog(this,1,typeArr,this).setPopupWindow(v,"name");
				}else if ("nationality_country_iso_code".equals(dataArr.get(item))||"country_iso_code".equals(dataArr.get(item))) {					
					// Country and calling-code searches also return through onActivityResult,
					// under 1067 and 1027.
					startActivityForResult(new Intent().setClass(this, SearchCountryListActivity.class).putExtra("DIALOG_FLAG", 97), 1067);
				}else if ("country_code_temp".equals(dataArr.get(item))) {	
					startActivityForResult(new Intent().setClass(this, SearchCountryCodeListActivity.class), 1027);
				}
			}			
			break;
		default: 
			super.onClick(v);
			break;
		}
	}
	
	/**
	 * 检查并提交信息
	 */
	private void checkSwift(){
		LoadingDialog.showDialog(this);
		//生成map
		Map<String, String> map=new HashMap<String, String>();
		if(!dataArr.contains("bank_id")){
			LogUtil.log("bank_id=add");
			map.put("bank_id", (String)GlobalFastAddInfo.getInfo().getAddInfo().get("defaultBankId"));
		}
		for (Map<String, String> item : commonAccounts) {
			map.putAll(item);
		}

		// For the ali_account form the account value is also sent as msisdn, without a
		// calling-code prefix unless an msisdn row exists too.
		if(dataArr.contains("ali_account")){
			map.put("msisdn", map.get("ali_account"));//收款人手机号
		}

		//特殊处理的国家
		if(dataArr.contains("msisdn")){
			// The calling code sits in the row just before the number, as placed by
			// addCountryCode; e.g. "+86" and "12345" give msisdn "+8612345".
			map.put("msisdn", commonAccounts.get(dataArr.indexOf("msisdn")-1).get("country_code_temp")+map.get("msisdn"));//收款人手机号
		}
		if(dataArr.contains("ben_msisdn")){
			map.put("ben_msisdn", commonAccounts.get(dataArr.indexOf("ben_msisdn")-1).get("country_code_temp")+map.get("ben_msisdn"));//收款人手机号
		}
		LogUtil.log("dataArr="+Arrays.toString(dataArr.toArray()));
		String json=JsonUtil.assemblyJson(map);
		LogUtil.log("map="+json);
		// The reply arrives in onPostGet with code 1076.
		HttpConnect.globalFastAddAccount(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getExtras().getString("DATA_COUNTRY"),
				getIntent().getExtras().getString("DATA_CURRENCY_1"), UserInfo.getInfo().getAccountNum(), json, 
				this, 1076);
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each handled request code first re-enables the tapped selector, even when the user
		// cancels.
		switch (requestCode) {
		case 1069:
			View view1=layout_contain.findViewWithTag(positionClicked);
			ViewHolder holder1=(ViewHolder)view1.getTag(R.id.tag_kyc_view_id);
			holder1.tv_select.setEnabled(true);
			holder1.tv_select.setClickable(true);
			if (resultCode == RESULT_OK) {			
				if(data!=null&&data.getExtras()!=null&&data.getExtras().size()>0){
					// Flags 1 and 2 match what onClick sent for banks and wallets.
					if(2 == data.getExtras().getInt("DIALOG_FLAG", 0)||1 == data.getExtras().getInt("DIALOG_FLAG", 0)){
						int item=layout_contain.indexOfChild(view1);
						String code=data.getExtras().getString("DATA_CODE", "");
						if(!code.equals(commonAccounts.get(item).get(dataArr.get(item)))){//编码不同作出修改
							commonAccounts.get(item).put(dataArr.get(item), code);
							TextHintShowUtil.TextHintShowUtil(this, holder1.tv_hint, false);
							holder1.tv_select.setText(data.getExtras().getString("DATA_NAME", ""));
							TextHintShowUtil.TextHintShowUtil(this, holder1.tv_hint, true);
							holder1.tv_error.setVisibility(View.INVISIBLE);
							
							// DATA_id is the index of the chosen entry in the current bank or
							// wallet list; the key list rebuilt from it goes to changeAddView,
							// which adds or drops only the fields that differ and keeps rows whose
							// keys are in both lists.
							bankItem=data.getExtras().getInt("DATA_id", 0);
							List<String>list=getViewParameters();
							addCountryCode(list, "msisdn");
							addCountryCode(list, "ben_msisdn");
							addCountryCode(list, "ali_account");
							changeAddView(list);
						}				
					}	
				}
			}
			break;
		case 1067:
			View view12=layout_contain.findViewWithTag(positionClicked);
			ViewHolder holder12=(ViewHolder)view12.getTag(R.id.tag_kyc_view_id);
			holder12.tv_select.setEnabled(true);
			holder12.tv_select.setClickable(true);
			if (resultCode == RESULT_OK) {			
				if(data!=null&&data.getExtras()!=null&&data.getExtras().size()>0){
					String code=data.getExtras().getString("DATA_CODE", "");
					int item=layout_contain.indexOfChild(view12);
					commonAccounts.get(item).put(dataArr.get(item), code);
					holder12.tv_select.setText(data.getExtras().getString("DATA_NAME", ""));	
					// DATA_PATH is a drawable resource id for the chosen country's flag.
					TextHintShowUtil.textSetFlag(holder12.tv_select, getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
					TextHintShowUtil.TextHintShowUtil(this, holder12.tv_hint, true);
					holder12.tv_error.setVisibility(View.INVISIBLE);
				}
			}	
			break;
		case 1027:
			View view13=layout_contain.findViewWithTag(positionClicked);
			ViewHolder holder13=(ViewHolder)view13.getTag(R.id.tag_kyc_view_id);
			holder13.tv_select.setEnabled(true);
			holder13.tv_select.setClickable(true);
			if (resultCode == RESULT_OK) {			
				if(data!=null&&data.getExtras()!=null&&data.getExtras().size()>0){
					String code=data.getExtras().getString("DATA_NUMBER", "");
					int item=layout_contain.indexOfChild(view13);
					// The code returns without a plus sign, so one is added before storing and
					// showing, e.g. 44 becomes +44.
					commonAccounts.get(item).put(dataArr.get(item), "+"+code);
					holder13.tv_select.setText("+"+code);
					TextHintShowUtil.textSetFlag(holder13.tv_select, getResources().getDrawable(data.getExtras().getInt("DATA_PATH")));
					TextHintShowUtil.TextHintShowUtil(this, holder13.tv_hint, true);
					holder13.tv_error.setVisibility(View.INVISIBLE);
				}
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
}
