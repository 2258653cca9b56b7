/*
 * Builds a form row from an icon, a checkbox, an EditText, a floating hint label (tv_hint) and an
 * error label, set up from InputItemLayout XML attributes. The EditText's focus listener and text
 * watcher update focusFlag and inputFlag, then call showHint. showHint moves the placeholder text
 * between the EditText hint and tv_hint, so a label stays visible while the field is focused or
 * filled. Callers show validation through the setError variants, hintError and
 * showCorrectly/hintCorrectly, and read isFlag to learn whether the row was last marked correct.
 */
package com.brirotix.cash.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnItemFocusChangeListener;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

public class InputItemLayout extends LinearLayout{

	ImageView img_icon;
	CheckBox cb_choose;
	TextView tv_error,tv_hint;
	EditText et_input;
	/**
	 * iconId and cb_button hold -1 when their attribute is absent; inputType follows the
	 * EditText's current input type.
	 */
	int iconId,cb_button,inputType;
	Context context;
	boolean isFlag=false;//是否填写正确
	boolean inputFlag=false;//是否有内容（有内容的话显示提醒头部）
	boolean hintFlag=false;//是否提示内容
	boolean focusFlag=false;//是否聚焦获得焦点
	
	public InputItemLayout(Context context){
		this(context, null);
	}
	public InputItemLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public InputItemLayout(Context context, AttributeSet attrs, int defStyle){
		this(context,attrs,defStyle,0);
	}
	public InputItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context=context;
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		// Inflated against this layout but not attached, so the row keeps its match_parent width;
		// addView at the end of init attaches it.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_input_item, this, false);
		// The TypedArray is recycled only at the end of init, after every attribute has been read.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputItemLayout);

		iconId = a.getResourceId(R.styleable.InputItemLayout_inputItemIcon, -1);
		cb_button=a.getResourceId(R.styleable.InputItemLayout_inputItemDrawableCheckbox, -1);

		String hint=a.getString(R.styleable.InputItemLayout_inputItemHint);

		inputType=a.getInt(R.styleable.InputItemLayout_inputItemContentType,InputType.TYPE_CLASS_TEXT);
		
		img_icon = (ImageView) view.findViewById(R.id.img_layout_input_item_picture);
		cb_choose = (CheckBox) view.findViewById(R.id.cb_layout_input_item_choose);
		tv_error = (TextView)view.findViewById(R.id.tv_layout_input_item_error);
		tv_hint=(TextView)view.findViewById(R.id.tv_layout_input_item_hint);
		et_input = (EditText) view.findViewById(R.id.et_layout_input_item_input);
		
		// Turning off horizontal scrolling lets long input wrap onto more lines instead of sliding
		// sideways.
		et_input.setHorizontallyScrolling(false);
		et_input.setVerticalScrollBarEnabled(false);
		
		
		// Only a positive limit installs a LengthFilter, and setFilters replaces any filters the
		// EditText already had.
		int max=a.getInt(R.styleable.InputItemLayout_inputItemCharLimit,-1);
        if(max>0){
        	et_input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
        }		
		et_input.setInputType(inputType);
		if(!StringUtil.isEmpty(hint))
		et_input.setHint(hint);
		// The listeners are installed after the XML hint is set, so the first showHint call moves
		// that hint into tv_hint.
		showUtil();

		if (iconId > 0) {
			img_icon.setImageResource(iconId);
			img_icon.setVisibility(VISIBLE);
		}

		// Because -1 is the absent default, any resolved drawable id shows the checkbox; otherwise
		// its inflated visibility is kept.
		if (cb_button > -1) {
			cb_choose.setButtonDrawable(cb_button);
			cb_choose.setVisibility(VISIBLE);
		}
		addView(view);
		a.recycle();
	}

	/**
	 * Never returns null: either "" or the current text.
	 */
	public String getEditText() {
		if(StringUtil.isEmpty(et_input.getText().toString()))
		return  "";
		else
		return et_input.getText().toString();
	}

	public EditText getEditView() {
		return et_input;
	}
	
	public void setInputType(int type){
		inputType=type;
		et_input.setInputType(type);
	}
	
	public void setTypeface(Typeface typeface){
		et_input.setTypeface(typeface);
	}
	
	@Override
	public void setFocusable(boolean focusable) {
		et_input.setFocusable(focusable);
	}
	
	/**
	 * Clamps into the text's bounds before selecting; with text "abc", index 7 becomes 3 and -2
	 * becomes 0.
	 */
	public void setSelection(int index) {
		if(index>et_input.getText().toString().length()){
			index=et_input.getText().toString().length();
		}else if(index<0){
			index=0;
		}
		et_input.setSelection(index);
	}

	
	/**
	 * Gaining focus moves the hint up into tv_hint, for example "Name" goes to the label and the
	 * field hint is cleared. Losing focus with the field empty puts it back. Typing without focus
	 * also moves it up. Losing focus with text present, for example "Bob", matches no branch, so
	 * the label stays.
	 */
	private void showHint(){
		if(focusFlag&&!hintFlag){
			hintFlag=true;
			tv_hint.setText(et_input.getHint());
			et_input.setHint("");
		}else if(!focusFlag&&!inputFlag&&hintFlag){
			et_input.setHint(tv_hint.getText());
			tv_hint.setText("");
			hintFlag=false;
		}else if(!hintFlag&&inputFlag){
			hintFlag=true;
			tv_hint.setText(et_input.getHint());
			et_input.setHint("");
		}
	}
	
	/**
	 * Notified after showHint has run, on every focus change of the EditText.
	 */
	private OnItemFocusChangeListener mItemFocusChangeListener;

	public void setOnItemFocusChangeListener(OnItemFocusChangeListener listener){
		this.mItemFocusChangeListener=listener;
	}

	private void showUtil() {
		et_input.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				LogUtil.log("et_input:onFocusChange="+hasFocus);
				focusFlag=hasFocus;
				showHint();
				if(mItemFocusChangeListener!=null){
					mItemFocusChangeListener.onFocusChange(hasFocus);
				}
			}
		});
		
		et_input.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(StringUtil.isEmpty(s.toString())){
					inputFlag=false;
				}else{
					inputFlag=true;
				}
				showHint();
			}
		});
	}
	
	/**
	 * Marks the row correct with a check icon on the hint label and hides any error text.
	 */
	public void showCorrectly() {
		isFlag=true;
		tv_hint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.input_icon_entered_correctly, 0, 0, 0);
		hintError();
	}

	/**
	 * Clears only the flag and the icon; a visible error stays until hintError is called.
	 */
	public void hintCorrectly() {
		isFlag=false;
		tv_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	}
	
	public boolean isFlag(){
		return isFlag;
	}

	/**
	 * Builds "please input" text from the floating label, falling back to the field hint, and
	 * lowercases it. For example, a label "Amount" yields the string resource formatted with
	 * "amount".
	 */
	public void setError() {
		
		try{
		String hint_str=tv_hint.getText().toString().trim();
		
		if(StringUtil.isEmpty(hint_str)){
			// If the EditText has never had a hint, getHint() is null; the exception is caught and
			// no error is shown.
			hint_str=et_input.getHint().toString().trim();
		}
		
		if(!StringUtil.isEmpty(hint_str)){
		hint_str=hint_str.toLowerCase();
		}
			tv_error.setText(String.format(context.getResources().getString(R.string.global_fast_add_please_input), hint_str));
			tv_error.setVisibility(VISIBLE);
			
		}catch(Exception e){
		}
	}

	/**
	 * Same as setError() except that the hint keeps its original case.
	 */
	public void setErrorNoHandler(){
		try{
			String hint_str=tv_hint.getText().toString().trim();
			if(StringUtil.isEmpty(hint_str)){
				hint_str=et_input.getHint().toString().trim();
			}
			tv_error.setText(String.format(context.getResources().getString(R.string.global_fast_add_please_input), hint_str));
			tv_error.setVisibility(VISIBLE);
		}catch(Exception e){
		}
	}
	
	public void setError(int resId) {
		try{
			tv_error.setText(resId);
			tv_error.setVisibility(VISIBLE);
		}catch(Exception e){
		}
	}
	
	public void setError(String error) {
		try{
			tv_error.setText(error);
			tv_error.setVisibility(VISIBLE);
		}catch(Exception e){
		}
	}
	
	/**
	 * INVISIBLE rather than GONE keeps the error line's space, so the row's height does not change
	 * when errors toggle.
	 */
	public void hintError() {
		tv_error.setVisibility(View.INVISIBLE);
	}

	public void setImgIconOnClickLister(OnClickListener mListener) {
		img_icon.setOnClickListener(mListener);
	}

	public void setImgIconClickable(boolean clickable) {
		img_icon.setClickable(clickable);
		img_icon.setEnabled(clickable);
	}

	public void setChecked(boolean checked) {
		cb_choose.setChecked(checked);
	}
	
	public void setCheckBoxOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener mListener) {
		cb_choose.setOnCheckedChangeListener(mListener);
	}

	public void addEditTextTextWatcher(TextWatcher mListener) {
		et_input.addTextChangedListener(mListener);
	}
	
	/**
	 * This replaces the listener installed by showUtil, so focus changes no longer drive showHint
	 * or mItemFocusChangeListener.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l){
		et_input.setOnFocusChangeListener(l);
	}
	
	/**
	 * Lets a caller set the focus state for the hint logic without the EditText actually gaining
	 * or losing focus.
	 */
	public void setOnFocusChange(boolean isfocus){
		focusFlag=isfocus;
		showHint();
	}

	/**
	 * Non-empty text puts the cursor at its end; empty text just clears the field.
	 */
	public void setEditText(CharSequence text) {
		if (!StringUtil.isEmpty(text.toString())) {
			et_input.setText(text);
			et_input.setSelection(et_input.getText().toString().length());
		} else
			et_input.setText("");
	}
	
	public void setEditHint(CharSequence text) {
		if (!StringUtil.isEmpty(text.toString())) {
			et_input.setHint(text);
		} else
			et_input.setHint("");
	}
}
