/*
 * Extends DatePickerDialog so that it can optionally hide the day column, leaving only year and
 * month to pick. The two hideDay constructors call hideDay after the superclass has built the
 * DatePicker. hideDay reaches the three NumberPicker spinners through fixed child indexes and
 * hides the one whose range looks like days of a month.
 */
package com.brirotix.cash.ui.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

public class MyDatePickerDialog extends DatePickerDialog {
	
	public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
	}
	
	public MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
		super(context, theme, listener, year, monthOfYear, dayOfMonth);
	}
	
	public MyDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, boolean hideDay) {
		super(context, theme, listener, year, monthOfYear, dayOfMonth);
		if(hideDay){
			hideDay(context);
		}
	}
	
	public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, boolean hideDay) {
		super(context, listener, year, monthOfYear, dayOfMonth);
		if(hideDay){
			hideDay(context);
		}
	}
	
	
	
	/**
	 * The day spinner's position depends on the date order of the current locale, so it is found
	 * by its maximum value rather than by index. For example, spinners with maxima 11, 31 and a
	 * year above 31 hide the second one. If the view hierarchy differs and a cast or index fails,
	 * the exception is swallowed and every column stays visible.
	 */
	private void hideDay(Context context){
		try{
			// Hide the spinner whose maximum matches a month's day count
			NumberPicker mSpinners1 = (NumberPicker)  ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(
					0)).getChildAt(0)).getChildAt(0);

			NumberPicker mSpinners2 = (NumberPicker)  ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(
					0)).getChildAt(0)).getChildAt(1);

			NumberPicker mSpinners3= (NumberPicker)  ((ViewGroup) ((ViewGroup) this.getDatePicker().getChildAt(
					0)).getChildAt(0)).getChildAt(2);
			int num1=mSpinners1.getMaxValue();
			int num2=mSpinners2.getMaxValue();
			int num3=mSpinners3.getMaxValue();
			// Checked in order: only the first spinner whose maximum lies between 28 and 31 is
			// hidden.
			if(num1>=28&&num1<=31){
				mSpinners1.setVisibility(View.GONE);
			}else if(num2>=28&&num2<=31){
				mSpinners2.setVisibility(View.GONE);
			}else if(num3>=28&&num3<=31){
				mSpinners3.setVisibility(View.GONE);
			}
		}catch(Exception e){

		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
	}


}
