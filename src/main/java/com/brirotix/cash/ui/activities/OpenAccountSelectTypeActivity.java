/*
 * Lets the user pick a personal or business account and opens the matching address screen, but
 * only once camera permission and, below Android 13 (API 33), storage permission are granted. When
 * a permission is missing, the tap stores the chosen type in typeFlag and asks for the permission.
 * onRequestPermissionsResult later calls goToSelectedType to finish the same navigation. Tapped
 * views are disabled while the tap is handled and enabled again either on paths that stay here or
 * in onResume.
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.works.GoToNext;

public class OpenAccountSelectTypeActivity extends BaseOpenAccountActivity {
	
	/**
	 * -1 means nothing is chosen yet, 1 means personal and 2 means business; it is set only when a
	 * permission request interrupts a tap, and is never reset afterwards.
	 */
	int typeFlag=-1;
	TextView tv_person;
	TextView tv_business;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account_select_business_or_person);
		setTitle(R.string.open_account_select_person_business_str_title);
		showActionLeft();
		showActionRightImg(R.drawable.live_chat_icon_right);
		tv_person=findViewById(R.id.tv_activity_open_account_select_business_or_person_person);
		tv_person.setOnClickListener(this);
		tv_business=findViewById(R.id.tv_activity_open_account_select_business_or_person_business);
		tv_business.setOnClickListener(this);
	}
	@Override
	public void onClick(View v){
		// Disabling first stops a double tap from starting two screens; each branch that stays on
		// this screen enables the view again, while navigating leaves that to onResume.
		v.setEnabled(false);
		v.setClickable(false);
		switch(v.getId()){
		case R.id.tv_activity_open_account_select_business_or_person_person:
			// Camera is checked first, and the && short-circuits, so a missing camera permission
			// sends only the 1106 request; storage is checked later, in that result.
			if(checkPermissions()&&checkStorePermissions()){
				// A "1" from getIsCorp blocks the personal type: a notice is shown and the view is
				// enabled again instead of navigating.
				if("1".equals(UserInfo.getInfo().getIsCorp())){
					new NoticeDialog(this).showDialog(R.string.global_fast_str_add_account_type_business_notice);
					v.setEnabled(true);
					v.setClickable(true);
					break;
				}
				startActivity(new Intent().setClass(this, OpenAccountResidentAddressActivity.class));
			}else{
				typeFlag=1;
				v.setEnabled(true);
				v.setClickable(true);
			}
			break;
		case R.id.tv_activity_open_account_select_business_or_person_business:
			if(checkPermissions()&&checkStorePermissions()){
				startActivity(new Intent().setClass(this, OpenAccountBusinessAddressActivity.class));
			}else{
				typeFlag=2;
				v.setEnabled(true);
				v.setClickable(true);
			}
			break;
		case R.id.img_action_right:
			GoToNext.goToServiceTalk(this,v);
			break;
		default:
			super.onClick(v);
			break;
		}
	}
	private boolean checkStorePermissions(){
		// From API 33 on, storage counts as granted without any request.
		if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
			return true;
		}
		if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
		!=PackageManager.PERMISSION_GRANTED){
			// The 1104 answer arrives in onRequestPermissionsResult.
			ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1104);
			return false;
		}
		return true;
	}
	private boolean checkPermissions(){
		if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
		!=PackageManager.PERMISSION_GRANTED){
			ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},1106);
			return false;
		}
		return true;
	}
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
				int[] grantResults) {
		switch(requestCode){
        case 1104:
            // Navigates only when storage was granted; a denial stays on this screen.
            if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
				goToSelectedType();
			 }
            break;
        case 1106:
			// With camera granted, checkStorePermissions either passes and navigates now, or sends
			// the 1104 request, and navigation then waits for that answer.
			if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED&&checkStorePermissions()){
				goToSelectedType();
			 }
            break;
        default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            break;
		}
	}
	/** Opens the address screen of the type tapped before the permission request, as the taps do. */
	private void goToSelectedType(){
		// A typeFlag of -1 matches neither branch, so nothing opens.
		if(1==typeFlag){
			if("1".equals(UserInfo.getInfo().getIsCorp())){
				new NoticeDialog(this).showDialog(R.string.global_fast_str_add_account_type_business_notice);
			}else{
				startActivity(new Intent().setClass(this, OpenAccountResidentAddressActivity.class));
			}
		}else if(2==typeFlag){
			startActivity(new Intent().setClass(this, OpenAccountBusinessAddressActivity.class));
		}
	}
	@Override
	protected void onResume(){
		// Enables again the views that onClick left disabled before it opened the next screen.
		tv_person.setClickable(true);
		tv_person.setEnabled(true);
		tv_business.setEnabled(true);
		tv_business.setClickable(true);
		super.onResume();
		this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setClickable(true);
		this.getSupportActionBar().getCustomView().findViewById(R.id.img_action_right).setEnabled(true);
	}
	@Override
	public void onDialog(Message msg){
		switch(msg.what){
		case 1046:
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			// Both flags close the activities in ActivityManager's list before this screen
			// finishes, so only the login screen or the register screen stays open.
			if(1026==msg.getData().getInt("DIALOG_FLAG", 0)){
				startActivity(new Intent().setClass(this, LoginActivity.class));
				ActivityManager.getInstance().closeList();
				this.finish();
			}else if(msg.getData().getInt("DIALOG_FLAG", 0)==1029){
				startActivity(new Intent().setClass(this, SelectLoginOrRegisterActivity.class));
				ActivityManager.getInstance().closeList();
				this.finish();
			}
			break;
		case 1047:
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
			getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
			break;
		}
	}
}
