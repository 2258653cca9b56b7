/*
 * A filter form for trade records, with start and end date pickers and a transaction-type picker.
 * The confirm button sends the trimmed date texts and the chosen type code to the fragment change
 * listener as message 1075. Each picker is disabled when tapped and enabled again in onDialog,
 * whose message ids tell the date result (1061), the type result (1069) and a reply that only
 * re-enables the pickers (1047) apart.
 */
package com.brirotix.cash.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.ui.dialogs.SimpleDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

import java.util.Arrays;
import java.util.List;

public class MastercardRecordsSelectFragment extends BaseFragment implements OnDialogListener {


	View view;

	//选择交易日期
	TextView tv_star_hint, tv_star, tv_end_hint, tv_end;

	//选择类型
	TextView tv_type_hint,tv_type,tv_type_error;

	//清除条件
	TextView tv_null;

	/**
	 * This is the type code that is sent when no type has been chosen.
	 */
	String typeNumber = "0";

	/**
	 * typeNameList and typeList are parallel lists: the dialog returns one index that is used to
	 * read both. They are loaded from resource arrays the first time the type picker is opened.
	 */
	List<String> typeNameList;
	List<String> typeList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated and wired only once, and later calls return the cached view.
		if(view==null){
			view = inflater.inflate(R.layout.fragment_mastercard_records_select, null);
			view.findViewById(R.id.btn_fragment_trade_records_select_sure).setOnClickListener(this);
			tv_null = view.findViewById(R.id.tv_fragment_trade_records_select_null);
			tv_null.setOnClickListener(this);

			//交易日期选择
			tv_star_hint = view.findViewById(R.id.tv_fragment_trade_records_select_date_star_hint);
			tv_star = view.findViewById(R.id.tv_fragment_trade_records_select_date_star);
			new EditTextShowUtil(tv_star_hint,tv_star);
			tv_star.setOnClickListener(this);

			tv_end_hint = view.findViewById(R.id.tv_fragment_trade_records_select_date_end_hint);
			tv_end = view.findViewById(R.id.tv_fragment_trade_records_select_date_end);
			new EditTextShowUtil(tv_end_hint,tv_end);
			tv_end.setOnClickListener(this);

			//交易类型选择

			tv_type_hint = view.findViewById(R.id.tv_fragment_mastercard_records_select_type_hint);
			tv_type = view.findViewById(R.id.tv_fragment_mastercard_records_select_type);
			new EditTextShowUtil(tv_type_hint,tv_type);
			tv_type.setOnClickListener(this);

		}
		View btnSure = view.findViewById(R.id.btn_fragment_trade_records_select_sure);
		btnSure.setEnabled(true);
		btnSure.setClickable(true);
		ViewGroup vg = (ViewGroup) view.getParent();
		if(null != vg) {
			vg.removeView(view);
		}
		return view;
	}

	@Override
	public void onClick(View view) {
		// Each clicked view is disabled so repeated taps do nothing. onDialog enables the pickers
		// again. The clear button enables itself again. The confirm button is enabled again when
		// the view is returned again from onCreateView.
		view.setEnabled(false);
		view.setClickable(false);
		switch (view.getId()){
			case  R.id.btn_fragment_trade_records_select_sure:
				Message message = new Message();
				Bundle bundle =new Bundle();
				// The dates are sent exactly as displayed, so they are empty strings after the
				// clear button is used.
				bundle.putString("DATA_DATE",tv_star.getText().toString().trim());
				bundle.putString("DATA_DATE_2",tv_end.getText().toString().trim());
				bundle.putString("DATA_TYPE_1",typeNumber);
				message.setData(bundle);
				message.what = 1075;
				mfragmentChangeListener.onChange(message);
				break;
			case R.id.tv_fragment_trade_records_select_null:
				// Clearing resets only the two dates and their hints. The chosen type and
				// typeNumber stay as they are.
				tv_star.setText("");
				TextHintShowUtil.TextHintShowUtil(getActivity(),tv_star_hint,false);
				TextHintShowUtil.TextHintShowUtil(getActivity(),tv_end_hint,false);
				tv_end.setText("");
				view.setEnabled(true);
				view.setClickable(true);
				break;
			case  R.id.tv_fragment_trade_records_select_date_star:
				// Flags 1 and 2 come back as DIALOG_FLAG in message 1061 and tell onDialog which
				// date field to fill.
				new DateDialog(getContext(), 1, this).showDatePickDialogMax();
				break;
			case  R.id.tv_fragment_trade_records_select_date_end:
				new DateDialog(getContext(), 2, this).showDatePickDialogMax();
				break;
			case  R.id.tv_fragment_mastercard_records_select_type:

				// The names and codes are read together, so the two resource arrays must have
				// matching order and length.
				if(typeNameList==null||typeNameList.isEmpty()){
					String[] numberType = getResources().getStringArray(R.array.trade_records_type_number);
					String[] nameType = getResources().getStringArray(R.array.trade_records_type_name);
					typeNameList = Arrays.asList(nameType);
					typeList = Arrays.asList(numberType);
				}
				// The chosen index comes back to onDialog as message 1069 under DATA_NUMBER.
				new SimpleDialog(getActivity(),1,typeNameList,this).setPopupWindow(tv_type);
				break;
			default:
				super.onClick(view);
				break;
		}
	}

	@Override
	public void onDialog(Message msg) {
		switch (msg.what){
			case 1047:
				// All three pickers are enabled again, and no value is changed.
				tv_end.setEnabled(true);
				tv_end.setClickable(true);
				tv_star.setEnabled(true);
				tv_star.setClickable(true);
				tv_type.setEnabled(true);
				tv_type.setClickable(true);

				break;
			case 1061:
				tv_end.setEnabled(true);
				tv_end.setClickable(true);
				tv_star.setEnabled(true);
				tv_star.setClickable(true);
				// The date pickers are enabled again before this check, so an empty result leaves
				// them usable and the text unchanged.
				if(msg.getData()==null||msg.getData().isEmpty())
					return;
				// Flag 1 fills the start date, and any other flag fills the end date.
				if(1==msg.getData().getInt("DIALOG_FLAG",0)){
					tv_star.setText((String)msg.obj);
					TextHintShowUtil.TextHintShowUtil(getActivity(),tv_star_hint,true);
				}else{
					tv_end.setText((String)msg.obj);
					TextHintShowUtil.TextHintShowUtil(getActivity(),tv_end_hint,true);
				}
				break;
			case 1069://选择类型
				tv_type.setEnabled(true);
				tv_type.setClickable(true);
				if(msg.getData()==null||msg.getData().isEmpty())
					return;
				// If DATA_NUMBER is missing, index 0 selects the first type in both lists.
				int position = msg.getData().getInt("DATA_NUMBER", 0);
				tv_type.setText(typeNameList.get(position));
				typeNumber = typeList.get(position);
				break;
		}
	}

}
