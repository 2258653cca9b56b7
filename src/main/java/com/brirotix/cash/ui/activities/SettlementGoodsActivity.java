/*
 * Collects a list of goods (name, price and quantity, all in one currency) for a settlement and
 * uploads it. Each goods row is an inflated item view tagged with a unique string and holding a
 * ViewHolder. commonAccounts keeps one map per row in the same order as layout_contain's children,
 * and adding and deleting rows change both together so an index means the same row in each. On the
 * sure button, isCanNext validates the rows in order and fills the maps, then checkSwift sends
 * them as Base64-encoded JSON with request 1024. A "00" reply in onPostGet opens the
 * picture-submission screen.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.InputFilterDouble2;
import com.brirotix.cash.utils.JsonUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.TextHintShowUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SettlementGoodsActivity extends BaseDealActivity implements OnHttpConnectListener, OnDialogListener {

	LinearLayout layout_contain;
	Button btn_next;
	/**
	 * Holds the tag string of the row whose delete icon was last tapped; it is "-1" until a delete
	 * happens.
	 */
	String positionClicked = "-1";
	
	/**
	 * Entry i belongs to the row at child index i. It starts with only "http_flag" holding the
	 * row's tag, and isCanNext adds goodsName, currency, price and num.
	 */
	List<Map<String, String>> commonAccounts;//添加多个货品，存储货品信息的
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settlement_goods);
		setTitle(R.string.settlement_goods_title);
		// The right action image adds a goods row; onClick handles it as img_action_right.
		showActionRightImg(R.drawable.exchange_currency_icon_sale_add);
		showActionLeft();
		commonAccounts=new ArrayList<Map<String, String>>();
		layout_contain=(LinearLayout)findViewById(R.id.layout_activity_settlement_goods_contain);
		btn_next=(Button)findViewById(R.id.btn_activity_settlement_goods_sure);
		btn_next.setOnClickListener(this);
		// The screen starts with exactly one row, whose delete icon is hidden.
		layoutAddView();
		
	}
	/**
	 * 初始化添加View
	 */
	@SuppressWarnings("deprecation")
	private void layoutAddView(){
		// The existing child count decides both the new row's title number and whether its delete
		// icon shows. The first row gets an INVISIBLE icon, which cannot receive taps, so it
		// cannot be removed.
		int childLeng=layout_contain.getChildCount();//已有的
		// The tag is the current millisecond count followed by four random digits, so
		// findViewWithTag can still find the row after others are removed and indexes shift.
		String mTag=System.currentTimeMillis()+RandomUtil.getRandomNumStr(4);
		ViewHolder mViewHolder=new ViewHolder();
		View view= LayoutInflater.from(this).inflate(R.layout.item_settlement_goods, null);
		mViewHolder.img_delete=(ImageView)view.findViewById(R.id.img_item_settlement_goods_delete);
		mViewHolder.img_delete.setTag(mTag);
		mViewHolder.img_delete.setOnClickListener(this);
		if(childLeng==0){
			mViewHolder.img_delete.setVisibility(View.INVISIBLE);
		}else{
			mViewHolder.img_delete.setVisibility(View.VISIBLE);
		}
		mViewHolder.tv_title=(TextView)view.findViewById(R.id.tv_item_settlement_goods_title);
		// Titles are 1-based: with two rows already present, the new row is titled with "3".
		mViewHolder.tv_title.setText(String.format(getResources().getString(R.string.settlement_add_goods_title), ""+(childLeng+1)));
		mViewHolder.et_name=(EditText)view.findViewById(R.id.et_item_settlement_goods_name);
		mViewHolder.tv_name_hint=(TextView)view.findViewById(R.id.tv_item_settlement_goods_name_hint);
		mViewHolder.tv_name_error=(TextView)view.findViewById(R.id.tv_item_settlement_goods_name_error);
		new EditTextShowUtil(mViewHolder.tv_name_hint, mViewHolder.et_name, true, mViewHolder.tv_name_error);
		
		
		mViewHolder.et_price=(EditText)view.findViewById(R.id.et_item_settlement_goods_price);
		mViewHolder.tv_price_hint=(TextView)view.findViewById(R.id.tv_item_settlement_goods_price_hint);
		mViewHolder.tv_price_error=(TextView)view.findViewById(R.id.tv_item_settlement_goods_price_error);
		new EditTextShowUtil(mViewHolder.tv_price_hint, mViewHolder.et_price, true, mViewHolder.tv_price_error);
		mViewHolder.et_price.setFilters(new InputFilter[]{
			   		 new InputFilterDouble2().setDigits(2)
			     });
		
		mViewHolder.tv_currency=(TextView)view.findViewById(R.id.tv_item_settlement_goods_currency);
		mViewHolder.tv_currency.setText(getIntent().getExtras().getString("DATA_CURRENCY"));
		// The flag drawable is looked up by name, for example "USD" gives "currency_flag_usd".
		// Locale.ROOT keeps the lowercasing independent of the device language.
		TextHintShowUtil.textSetFlag(mViewHolder.tv_currency, getDrawable(GetResourcesUtils.getDrawableId(this, "currency_flag_"+getIntent().getExtras().getString("DATA_CURRENCY").toLowerCase(Locale.ROOT))));
		
		mViewHolder.et_number=(EditText)view.findViewById(R.id.et_item_settlement_goods_number);
		mViewHolder.tv_number_hint=(TextView)view.findViewById(R.id.tv_item_settlement_goods_number_hint);
		mViewHolder.tv_number_error=(TextView)view.findViewById(R.id.tv_item_settlement_goods_number_error);
		new EditTextShowUtil(mViewHolder.tv_number_hint, mViewHolder.et_number, true, mViewHolder.tv_number_error);
		
		// The plain tag serves the delete lookup by tag; the keyed tag carries the ViewHolder that
		// changeTitle and isCanNext read.
		view.setTag(mTag);
		view.setTag(R.id.tag_kyc_view_id, mViewHolder);
		// The map is appended in the same step as the view so that list and child indexes stay
		// aligned.
		Map<String, String> mMap=new HashMap<String, String>();
		mMap.put("http_flag", ""+mTag);
		commonAccounts.add(mMap);
		layout_contain.addView(view, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);// 添加到父视图显示
	}
	/**
	 * 修改标题
	 * @param position
	 */
	private void changeTitle(int position){
		// Called before the row at position is removed. Each later row at index i gets title i,
		// which is what it will show once it moves to index i-1. For example, deleting index 1 of
		// 4 retitles the rows at indexes 2 and 3 as "2" and "3".
		for(int i=position+1;i<layout_contain.getChildCount();i++){
			ViewHolder mViewHolder=(ViewHolder)layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id);
			mViewHolder.tv_title.setText(String.format(getResources().getString(R.string.settlement_add_goods_title), ""+(i)));
		}
	}
	/**
	 * 是否能够下一步
	 */
	private boolean isCanNext(){
		if(layout_contain.getChildCount()<1){
			return false;
		}
		// Stops at the first empty field, shows that field's error and returns false. Maps for
		// rows already checked keep the values written so far, and a later successful pass
		// overwrites them.
		for(int i=0;i<layout_contain.getChildCount();i++){
			ViewHolder mViewHolder=(ViewHolder)layout_contain.getChildAt(i).getTag(R.id.tag_kyc_view_id);
			String strName=mViewHolder.et_name.getText().toString().trim();
			if(StringUtil.isEmpty(strName)){
				EditTextShowUtil.setEditError(this, mViewHolder.tv_name_error, mViewHolder.et_name, mViewHolder.tv_name_hint);
				return false;
			}
			commonAccounts.get(i).put("goodsName", strName);
			mViewHolder.tv_name_error.setVisibility(View.INVISIBLE);
			
			String strCurrency=mViewHolder.tv_currency.getText().toString().trim();
			// The currency is copied from the row's label, which always holds DATA_CURRENCY.
			commonAccounts.get(i).put("currency", strCurrency);
			
			String strPrice=mViewHolder.et_price.getText().toString().trim();
			if(StringUtil.isEmpty(strPrice)){
				EditTextShowUtil.setEditError(this, mViewHolder.tv_price_error, mViewHolder.et_price, mViewHolder.tv_price_hint);
				return false;
			}
			// The price is stored as the string form of Util.getLongWithString's result, not as
			// typed; the quantity below is stored as typed.
			commonAccounts.get(i).put("price", ""+Util.getLongWithString(strPrice));
			mViewHolder.tv_price_error.setVisibility(View.INVISIBLE);
			
			String strNum=mViewHolder.et_number.getText().toString().trim();
			if(StringUtil.isEmpty(strNum)){
				EditTextShowUtil.setEditError(this, mViewHolder.tv_number_error, mViewHolder.et_number, mViewHolder.tv_number_hint);
				return false;
			}
			commonAccounts.get(i).put("num", strNum);
			mViewHolder.tv_number_error.setVisibility(View.INVISIBLE);
		}
		return true;
	}
	/**
	 * 提交货品信息
	 * 
	 */
	private void checkSwift(){
		LoadingDialog.showDialog(this);
		// All rows' maps, including their "http_flag" tag entries, go into one JSON list that is
		// Base64-encoded before sending. The exchange amount is converted the same way as prices,
		// and 1024 tags the reply for onPostGet.
		String strGoodsJson=JsonUtil.assemblyListJson(commonAccounts);
		HttpConnect.settlementUpdateGoods(UserInfo.getInfo().getMobileWithCountryCode(), getIntent().getExtras().getString("DATA_BENID"), 
				getIntent().getExtras().getString("DATA_ISSUE"), 
				getIntent().getExtras().getString("DATA_id"),
				""+Util.getLongWithString(getIntent().getExtras().getString("DATA_EXCHANGE_AMOUNT")),
				Util.base64Encode(strGoodsJson), this, 1024);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables the add icon on the action bar each time the screen returns to the
		// foreground.
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
	}
	@Override
	public void onClick(View view) {
		// The tapped view is disabled first to block double taps; each case below decides whether
		// to re-enable it.
		view.setClickable(false);
		view.setEnabled(false);
		switch (view.getId()) {
		case R.id.btn_activity_settlement_goods_sure:
			if (isCanNext()) {
				checkSwift();
			}else{
				view.setClickable(true);
				view.setEnabled(true);
			}
			break;
		case R.id.img_action_right://添加货品
			// Rows are capped at 10. The add icon is re-enabled straight away because adding needs
			// no network round trip.
			if(layout_contain.getChildCount()<10
					){
				layoutAddView();
    		}else{
    			new NoticeDialog(this).showDialog(R.string.settlement_add_goods_limit);//最多10组
    		}
			view.setClickable(true);
			view.setEnabled(true);
			break;
		case R.id.img_item_settlement_goods_delete://移除该条货品
			// The delete icon's tag equals its row's tag, which is how the row is found and its
			// current index is taken.
			positionClicked = (String)view.getTag();
			View deleteView=layout_contain.findViewWithTag(positionClicked);
			int position=layout_contain.indexOfChild(deleteView);//所在 位置
			// Renumbering is skipped when the last row is deleted, since no titles follow it.
			if(position+1<layout_contain.getChildCount()){
				changeTitle(position);
			}
			// The map and the view are removed at the same index to keep commonAccounts aligned
			// with the children.
			commonAccounts.remove(position);
			layout_contain.removeViewAt(position);
			break;
		default:
			super.onClick(view);
			break;
		}
	}
	@Override
	public void onDialog(Message msg) {
		if(msg.what==1046){
			// Re-enables the left action icon before the flag is handled. Flag 1026 opens the
			// login screen, 1029 opens the login-or-register screen, and 1111 also clears the
			// session via LoginOutUtil.clean.
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			if (1026 == msg
					.getData().getInt("DIALOG_FLAG", 0)) {//被踢
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if (msg.getData().getInt("DIALOG_FLAG", 0)==1029) {//退出
				startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
				ActivityManager.getInstance().closeList();
				finish();
			}else if (1111 == msg.getData()
					.getInt("DIALOG_FLAG",0)) {//登陆过期
				startActivity(new Intent().setClass(this, BeginActivity.class));
				LoginOutUtil.clean();
				ActivityManager.getInstance().closeList();
				finish();
			}
		}
		
		
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
			case 1024:
				LoadingDialog.closeDialog();
				btn_next.setEnabled(true);
				btn_next.setClickable(true);
				if(msg.getData()!=null){
					if(200==msg.getData().getInt("http_flag")){
						Map mapResult=HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
						if(mapResult==null){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
						}else{
							if("00".equals(mapResult.get("respCode"))){
								// This screen is not finished, so Back returns to it with the
								// entered rows intact; the next screen gets every original extra
								// plus DATA_TYPE 0.
								Intent intent=new Intent(this,SettlementPictureActivity.class);//跳转到 提交凭证界面
								intent.putExtras(getIntent().getExtras());
								intent.putExtra("DATA_TYPE", 0);
								startActivity(intent);
							}else if("98".equals(mapResult.get("respCode"))){//登陆过期
								if(!MyApplication.isIsLoginOtherShow()){
									MyApplication.setIsLoginOtherShow(true);//是否显示异地登陆的dialog
									new NoticeDialog(this,1111, this).showDialog(R.string.http_connect_str_login_again);
								}
							}else if("99".equals(mapResult.get("respCode"))){//被踢
								if(!MyApplication.isIsLoginOtherShow()){
									MyApplication.setIsLoginOtherShow(true);//是否显示异地登陆的dialog
									new NoticeDialog(this,1026, this).showDialog(R.string.http_connect_str_login_other);
								}
							}else{
								// Any other respCode shows the server's "msg", or the generic
								// connection error when it is empty.
								new NoticeDialog(this).showDialog(StringUtil.isEmpty((String)mapResult.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String)mapResult.get("msg"));
							}
						}
					}else if(405==msg.getData().getInt("http_flag")){//405错误
						new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
					}else if(404==msg.getData().getInt("http_flag")){//断网
						// Connection-failure and timeout texts map to the standard network-error
						// message; other texts are shown as received.
						String str_net_error=msg.getData().getString("http_message");
						if(!StringUtil.isEmpty(str_net_error)
						&&(str_net_error.contains("Failed to connect")||str_net_error.contains("Time_out"))){
							new NoticeDialog(this).showDialog(R.string.http_connect_str_net_error);
						}else{
							new NoticeDialog(this).showDialog(str_net_error);
						}
					}
				}
			
				break;

			default:
				break;
		}
	}
	
	/**
	 * Holds one goods row's views so that loops over layout_contain can reach its fields through
	 * the keyed tag instead of searching the row again.
	 */
	class ViewHolder{
		ImageView img_delete;
		TextView tv_title;
		EditText et_name;
		TextView tv_name_hint;
		TextView tv_name_error;
		
		EditText et_price;
		TextView tv_price_hint;
		TextView tv_price_error;
		
		TextView tv_currency;
		
		EditText et_number;
		TextView tv_number_hint;
		TextView tv_number_error;
		
	}
}
