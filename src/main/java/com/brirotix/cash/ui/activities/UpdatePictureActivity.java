/*
 * Shows a list of document items fetched from the server, lets the user attach files to each item,
 * then uploads the files one at a time and reports their extensions. On create it requests the
 * item list (request 1024). onPostGet stores it in needList, and addView inflates one grid row per
 * item; each row is backed by a string list in mUpdateList and an adapter in mUploadAdapter at the
 * same index. Files arrive through the camera/chooser dialog, the document picker or
 * onReceiveValue, and end in setFileType, which appends them to the list at index type. Submit
 * walks every list with the type/updateNumber cursor, and each upload callback advances it; at the
 * end mUpdateMap is posted as base64 JSON (request 1035).
 */
package com.brirotix.cash.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.UploadPictureAdapter;
import com.brirotix.cash.aliyun.PictureUpdateUtil;
import com.brirotix.cash.aliyun.UpdateCallback;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.ui.dialogs.EeaAreaNoticeDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.SelectUpdateFileDialog;
import com.brirotix.cash.utils.FileUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.OpenCameraOrFileUtil;
import com.brirotix.cash.utils.RandomUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UpdatePictureActivity extends BaseDealActivity
		implements OnHttpConnectListener, UpdateCallback, ValueCallback<Uri>, OnDialogListener {
	TextView tv_error_notice,tv_type_notice;
	LinearLayout layout_contain;
	Button btn_sure;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_picture);
		setTitle(R.string.upload_picture_title);
		showActionLeft();
		
		tv_error_notice = (TextView) findViewById(R.id.tv_activity_update_picture_error);
		tv_type_notice = (TextView) findViewById(R.id.tv_activity_update_picture_type_notice);
		layout_contain = (LinearLayout) findViewById(R.id.layout_activity_update_picture_contain);
		btn_sure = (Button) findViewById(R.id.btn_activity_update_picture_sure);
		btn_sure.setOnClickListener(this);
		
		getUpdateItem();
	}
	
	/**
	 * Request code 1024 routes the reply to onPostGet, which also closes the loading dialog shown
	 * here.
	 */
	private void getUpdateItem() {
		LoadingDialog.showDialog(UpdatePictureActivity.this);
		HttpConnect.getUpLoadPictureItem(UserInfo.getInfo().getMobileWithCountryCode(),
				UpdatePictureActivity.this, 1024);
	}
	/**
	 * One map per item, from the server's resultList. Its order fixes the index shared by
	 * mUpdateList, mUploadAdapter, the row tags and the type cursor. Keys read are title, content,
	 * tips, fkStatus, sendedFileSuffix, fileLimits and countStart.
	 */
	List<Map> needList;
	/**
	 * Both arrays are sized to the item count before any row is built, because layoutAddView
	 * writes into them by index. Rows are added only when the list has entries.
	 */
	private void addView() {
		if(needList != null && needList.size()>0) {
			mUpdateList = new ArrayList[needList.size()];
			mUploadAdapter = new UploadPictureAdapter[needList.size()];
			
			// The row index comes from indexOf, which returns the position of the first map equal
			// to this one.
			for(Map map:needList) {
				// Files already sent for this item are passed only when sendedFileSuffix is a
				// non-empty list; otherwise null, and the row starts with no files.
				layoutAddView(needList.indexOf(map), (String)map.get("title"), (String)map.get("content"),
						map.get("tips") != null, (String)map.get("fkStatus"),
						(map.get("sendedFileSuffix") != null && ((List)map.get("sendedFileSuffix")).size() >0)?(List)map.get("sendedFileSuffix"):null,
								(String)map.get("fileLimits"));
			}
		}
	}
	
	private void layoutAddView(int index, String title,String content,boolean hasTips,String status,List<String> fileList, String fileLimits) {
		// Plain view tag: the current time in milliseconds followed by four random digits.
		String mIndexString = System.currentTimeMillis() + RandomUtil.getRandomNumStr(4);
		ViewHolder mViewHolder = new ViewHolder();
		View mView = LayoutInflater.from(this).inflate(R.layout.item_update_picture, null);
		mViewHolder.mGridView = (GridView) mView.findViewById(R.id.grid_item_update_picture_file);
		mViewHolder.tv_title = (TextView) mView.findViewById(R.id.tv_item_update_picture_title);
		mViewHolder.tv_title.setText(title);
		
		mViewHolder.tv_notice = (TextView) mView.findViewById(R.id.tv_item_update_picture_notice);
		mViewHolder.tv_notice.setText(content);
				
		mViewHolder.img_notice = (ImageView) mView.findViewById(R.id.img_item_update_picture_type_notice);
		// The row index is stored on the tips icon so onClick can look up this item's tips map.
		mViewHolder.img_notice.setTag(index);
		if(hasTips) {
			mViewHolder.img_notice.setVisibility(View.VISIBLE);
			mViewHolder.img_notice.setOnClickListener(this);
		}else {
			mViewHolder.img_notice.setVisibility(View.GONE);
		}
		
		if(mUpdateList[index] == null) {
			mUpdateList[index] = new ArrayList<String>();
		}
		if(fileList != null && fileList.size()>0) {
			mUpdateList[index].addAll(fileList);
		}
		// "-2" marks the slot for adding another file
		if(!"1".equals(status) && !"3".equals(status) && (mUpdateList[index] != null && mUpdateList[index].size() < Util.getStringInt(fileLimits))) {
			mUpdateList[index].add("-2");
		}
		// The adapter holds the same list object as mUpdateList[index], so later edits to that
		// list followed by notifyDataSetChanged refresh this grid.
		mUploadAdapter[index] = new UploadPictureAdapter(this, status, mUpdateList[index], index, this);
		mViewHolder.mGridView.setAdapter(mUploadAdapter[index]);
		
		mView.setTag(mIndexString);
		// The holder goes under its own tag key, separate from the plain string tag set above.
		mView.setTag(R.id.tag_kyc_view_id, mViewHolder);
		layout_contain.addView(mView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Counts camera permission requests since the last grant. The first denied check asks the
	 * system. The next shows the notice dialog and resets to 0, so system requests and the notice
	 * alternate.
	 */
	int checkFlag =0;
	private boolean checkPermissions() {
		int check = ContextCompat.checkSelfPermission(UpdatePictureActivity.this, Manifest.permission.CAMERA);
		if (check != PackageManager.PERMISSION_GRANTED) {
			if(checkFlag < 1) {
				ActivityCompat.requestPermissions(UpdatePictureActivity.this,
	                    new String[]{Manifest.permission.CAMERA},1106);
				checkFlag++;
			}else {
				checkFlag = 0;
				new NoticeDialog(UpdatePictureActivity.this, 1106, this).showDialog(R.string.permission_camera_notice);
			}
			
            return false;
        }else {
        	checkFlag = 0;
        	return true;
        }
	}
	
	/**
	 * For 1106 openCamera runs again whatever the result, and it checks the permission anew. A
	 * denial therefore reaches the notice dialog, because checkFlag is already 1.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 1106:
				openCamera();
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
	/**
	 * The camera/file helper is created once and kept, so onActivityResult can pass camera results
	 * (1088) back to the same instance.
	 */
	private void openCamera() {
		if(checkPermissions()) {
			if(openCameraOrPictureUtil == null) {
				openCameraOrPictureUtil = new OpenCameraOrFileUtil(UpdatePictureActivity.this);
			}
			new SelectUpdateFileDialog(UpdatePictureActivity.this, this)
			.showChooseNumWithCameraDialog(UpdatePictureActivity.this, openCameraOrPictureUtil);
		}
	}
	
	@Override
	protected void onResume() {
		// Clears the dialog guard and re-enables submit, which a submit leaves disabled while
		// uploads run.
		clickFlag = 0;
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		// The tapped view is disabled first. The tips branch and a failed submit check re-enable
		// it. A started submit leaves the button disabled until onUpdateCallback or onResume
		// re-enables it.
		v.setClickable(false);
		v.setEnabled(false);
		switch (v.getId()) {
			case R.id.img_item_update_picture_type_notice:
				int index = (int) v.getTag();
				LogUtil.log("view.getTag()", index +"");
				if(index < needList.size()) {
					Map<String,String> map_tips = (Map<String,String>)needList.get(index).get("tips");
					if(map_tips != null) {
						// Tips type "1" opens EeaAreaNoticeDialog. Any other type shows the tips
						// content as text, and only when it is non-empty.
						if("1".equals(map_tips.get("type"))) {
							new EeaAreaNoticeDialog(this, this).showDialog();
						}else {
							if(!StringUtil.isEmpty(map_tips.get("content"))) {
								new NoticeDialog(this).showDialog(map_tips.get("content"));
							}
						}	
					}
				}
				v.setClickable(true);
				v.setEnabled(true);
				break;
			case R.id.btn_activity_update_picture_sure:
				for(int i=0;i < mUpdateList.length; i++) {
					// A list holding nothing but the add slot has no file, so an open item with no
					// file blocks the submit.
					if(!"1".equals(needList.get(i).get("fkStatus")) && !"3".equals(needList.get(i).get("fkStatus")) && 
							(mUpdateList[i].isEmpty() || (mUpdateList[i].size() == 1 && "-2".equals(mUpdateList[i].get(0))))) {
						new NoticeDialog(this).showDialog(R.string.error_str_receipt_picture_update_all);
						v.setClickable(true);
						v.setEnabled(true);
						return;
					}
				}
				// Resets the cursor: type 0 and updateNumber -1, so that the first increment lands
				// on file 0. A fresh map drops extensions from an earlier submit.
				type = 0;
				updateNumber = -1;
				mUpdateMap = new HashMap<String,String>();
				updatePicture();
				break;
			default:
				super.onClick(v);
				break;
		}
	}
	/**
	 * Position of the current file within mUpdateList[type]. type is the current item index; the
	 * picker flow also sets type to choose which item receives the next file.
	 */
	int updateNumber = -1;
	int type = -1;
	Map<String,String> mUpdateMap;
	/**
	 * Recursive step of the submit loop. Items with status 1 or 3, or whose files are used up, are
	 * skipped. A "-2" entry also ends the item. A real file starts one upload and returns, and
	 * onUpdateCallback calls back in on success. Trace: with lists [[a.jpg,"-2"],[b.pdf]] and
	 * countStart "1" and "5", a.jpg is uploaded as 1, "-2" moves to item 1, b.pdf is uploaded as
	 * 5, and then updateTypes sends {"1":"jpg","5":"pdf"}.
	 */
	private void updatePicture() {
		LogUtil.log("type=" + type);
		if(type < needList.size()) {
			if("3".equals(needList.get(type).get("fkStatus")) || "1".equals(needList.get(type).get("fkStatus"))
					|| updateNumber +1 >= mUpdateList[type].size()) {
				updateNumber = -1;
				type++;
				updatePicture();
			}else {
				updateNumber++;
				
				String file = mUpdateList[type].get(updateNumber);
				if("-2".equals(file)) {
					updateNumber = -1;
					type ++;
					updatePicture();
				}else {					
					// The extension is the text after the last dot. For example, "a.b.jpg" gives
					// "jpg".
					String[] str = file.split("\\.");
					String extensionName = str[str.length-1];
					
					// The key is countStart plus the file's position. For example, countStart "4"
					// and the second file (updateNumber 1) give key "5".
					mUpdateMap.put((Util.getStringInt((String) needList.get(type).get("countStart"))+(updateNumber)) + "", extensionName);
					updatePicture(Util.getStringInt((String) needList.get(type).get("countStart"))+updateNumber,file, extensionName);
				}
			}
		}else {
			updateTypes();
		}
	}
	/**
	 * Accepts only png, jpg, jpeg, pdf, doc, docx, xls and xlsx, in any case. Every other outcome
	 * shows the supported-types notice: an empty path, a path with no dot, an empty extension,
	 * another type or an exception. On acceptance the list's last entry is removed and the path
	 * takes its place, and a new add slot is appended while the list is under fileLimits. Example
	 * with limit 2: ["-2"] becomes [p1,"-2"], then [p1,p2].
	 */
	private void setFileType(String path) {
		try {
			if(!StringUtil.isEmpty(path)) {
				String[] str = path.split("\\.");
				// A path with no dot splits into one part and is rejected.
				if(str.length > 1) {
					String extensionName = str[str.length-1];
					if(!StringUtil.isEmpty(extensionName)) {
						if("png".equals(extensionName.toLowerCase()) || "jpg".equals(extensionName.toLowerCase()) || "jpeg".equals(extensionName.toLowerCase()) 
								||"pdf".equals(extensionName.toLowerCase()) || "doc".equals(extensionName.toLowerCase()) 
								|| "docx".equals(extensionName.toLowerCase()) || "xls".equals(extensionName.toLowerCase()) 
								|| "xlsx".equals(extensionName.toLowerCase())) {
							LogUtil.log("type=" + type);
							if(type < mUpdateList.length) {								
								mUpdateList[type].remove(mUpdateList[type].size()-1);
								mUpdateList[type].add(path);
								
								if(mUpdateList[type].size() < Util.getStringInt((String)needList.get(type).get("fileLimits"))) {
									mUpdateList[type].add("-2");
								}
								mUploadAdapter[type].notifyDataSetChanged();
							}
						}else {
							new NoticeDialog(UpdatePictureActivity.this).showDialog(R.string.settlement_picture_support);
						}
					}else {
						new NoticeDialog(UpdatePictureActivity.this).showDialog(R.string.settlement_picture_support);
					}
				}else {
					new NoticeDialog(UpdatePictureActivity.this).showDialog(R.string.settlement_picture_support);
				}	
			}else {
				new NoticeDialog(UpdatePictureActivity.this).showDialog(R.string.settlement_picture_support);
			}
		}catch (Exception ex) {
			new NoticeDialog(UpdatePictureActivity.this).showDialog(R.string.settlement_picture_support);
		}
	}
	
	
	/**FILE_CHOOSE**/
	@Override
	public void onReceiveValue(Uri uri) {
		clickFlag =0;
		if (null == uri) {
			return;
		}
		LogUtil.log("uri="+uri.toString());
		LogUtil.log("uri_path="+uri.getPath());
		String path = OpenCameraOrFileUtil.getRealFilePath(this, uri);
		LogUtil.log("path="+path);
		setFileType(path);
	}
	/**
	 * Serialises the number-to-extension map to JSON and base64-encodes it. It is sent with "2"
	 * under request code 1035, which onPostGet handles.
	 */
	private void updateTypes() {
		LoadingDialog.showDialog(UpdatePictureActivity.this);
    	HttpConnect.upLoadPictureTypes(UserInfo.getInfo().getMobileWithCountryCode(), Util.
    					base64Encode(
    					new JSONObject(mUpdateMap).toString()
    					),"2",UpdatePictureActivity.this, 1035);
    }
	/********Update*******/
	List<String>[] mUpdateList;
	UploadPictureAdapter[] mUploadAdapter;
	
	/**
	 * Shows the loading dialog for each file. Both upload paths report to onUpdateCallback with
	 * this item-based number.
	 */
	private void updatePicture(int number,String picturePath,String extensionName) {
		LoadingDialog.showDialog(this);
		LogUtil.log("businessPicture:", "extensionName=" + extensionName);
		LogUtil.log("orderNo=");
		// When a picker URI was kept for this file, the upload reads from that URI rather than
		// from the file path.
		Uri fileUri = mPathUris.get(picturePath);
		if(fileUri != null) {
			LogUtil.log("pathUri:" + fileUri.getSchemeSpecificPart());
			PictureUpdateUtil.uploadPictureWithUri(
					this,number,fileUri,extensionName,"", this);
		}else {
			PictureUpdateUtil.uploadPicture(number,picturePath,extensionName,"", this);
		}
		
	}
	
	/**
	 * Message 1084 (success) moves on to the next file. For 1082 the sequence stops and a message
	 * is shown: an empty error shows the upload-again text, "Failed to connect" or "Time_out"
	 * shows the network error, and anything else shows the raw text. A new submit starts again
	 * from item 0.
	 */
	@Override
    public void onUpdateCallback(int number, Message msg) {
		btn_sure.setClickable(true);
		btn_sure.setEnabled(true);
        if (1084 == msg.what) {
        	updatePicture();
        } else if (1082 == msg.what) {
        	LoadingDialog.closeDialog();
            new NoticeDialog(this)
            .showDialog(StringUtil.isEmpty((String) msg.obj)? 
                    getResources().getString(R.string.open_account_str_upload_file_again)
                    : ((String) msg.obj).contains("Failed to connect") || ((String) msg.obj).contains("Time_out") ? 
                    		getResources().getString(R.string.http_connect_str_net_error)
             : (String) msg.obj);
        }
    }
    
	class ViewHolder{
		GridView mGridView;
    	TextView tv_title,tv_notice;
    	ImageView img_notice;
    }
    
    OpenCameraOrFileUtil openCameraOrPictureUtil;
	/**
	 * Guards the 1091 and 1076 dialog actions. It is reset on resume, on results and at the start
	 * of onDialog.
	 */
	int clickFlag=0;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		clickFlag = 0;
		switch (requestCode) {
		case 1088:
			if (resultCode == RESULT_OK && openCameraOrPictureUtil != null) {
				openCameraOrPictureUtil.onResult(resultCode, data, "0");
			}
			break;
		case 1098:
			if (RESULT_OK == resultCode && data != null) {
				pathUri = null;
				LogUtil.log(data.getDataString());
				Uri uri = data.getData();
				LogUtil.log("uri="+uri.toString());
				LogUtil.log("uri_path="+uri.getPath());
				// For file: URIs the path is read directly, without FileUtil.
				if("file".equalsIgnoreCase(uri.getScheme())){
					setFileType(uri.getPath());
	                return;
	            }				 
				String path = FileUtil.getPath(this, uri);
				LogUtil.log("path1:"+path);
	            // On Android 11 (API 30) and later, the path becomes the uri path, or the file's
	            // real name, when FileUtil.isMathXLS accepts it. The uri is stored under that path
	            // so that updatePicture uploads from the uri.
	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
	                if(FileUtil.isMathXLS(uri.getPath())) {
	                	path = uri.getPath();
	                }else {
	                	String realName = FileUtil.getFileRealNameFromUri(this, uri);
	                	if(FileUtil.isMathXLS(realName)) {
	                		path = realName;
	                	}
	                }
	                LogUtil.log("path2:"+path);
	                pathUri = uri;
	                mPathUris.put(path, uri);
	            }
	            LogUtil.log(path);
	            setFileType(path);
				
				return;
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	private Uri pathUri = null;
	/**
	 * Maps a path given to setFileType to the picker uri it came from. updatePicture uses it to
	 * choose the uri upload.
	 */
	private Map<String,Uri> mPathUris = new HashMap<String,Uri>();
	@Override
	public void onDialog(Message msg) {
		clickFlag = 0;
		switch (msg.what) {
            case 1091:
            	if(msg.getData() != null && msg.getData().size() > 0) {
	            	if(clickFlag == 0) {
	            		clickFlag = 1;
		        		type = msg.getData().getInt("DIALOG_FLAG", 0);
		        		int position = msg.getData().getInt("DATA_NUMBER");
		        		if(type < mUpdateList.length) {
		        			// The trailing add slot, if present, is removed before the tapped one,
		        			// so position still points at the same file. The
		        			// add slot is then restored if it is missing.
		        			if("-2".equals(mUpdateList[type].get(mUpdateList[type].size()-1))) {
		        				mUpdateList[type].remove(mUpdateList[type].size()-1);
		        			}
		        			// Example: [a,b,"-2"] with position 0 becomes [a,b], then [b], then
		        			// [b,"-2"].
		        			mUpdateList[type].remove(position);
		        			if(!mUpdateList[type].contains("-2")) {
		        				mUpdateList[type].add("-2");
		        			}
		        			mUploadAdapter[type].notifyDataSetChanged();
		        		}
		        		clickFlag = 0;
	            	}
            	}
        		break;
            case 1076:
	            if(msg.getData() != null && msg.getData().size() > 0) {
	            	if(clickFlag == 0) {
		            	clickFlag = 1;
		            	// Setting type here sends the next picked file to this item in
		            	// setFileType. openCamera checks the permission before showing the
		            	// chooser.
		            	type = msg.getData().getInt("DIALOG_FLAG", 0);
		        		LogUtil.log("type=" + type);
		        		openCamera();
	            	}
	        	}
        		break;
	        case 1047:
	        	getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
	        	break;
			case 1046:
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setClickable(true);
				getSupportActionBar().getCustomView().findViewById(R.id.img_action_left).setEnabled(true);
				if(1047 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					finish();
				}else if(1026 == msg.getData().getInt("DIALOG_FLAG", 0)){
					startActivity(new Intent().setClass(this, LoginActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				}else if(msg.getData().getInt("DIALOG_FLAG", 0) == 1029) {
					startActivity(new Intent().setClass(UpdatePictureActivity.this, SelectLoginOrRegisterActivity.class));
					ActivityManager.getInstance().closeList();
					finish();
				}else if(1111 == msg.getData().getInt("DIALOG_FLAG", 0)) {
					startActivity(new Intent().setClass(UpdatePictureActivity.this, BeginActivity.class));
					LoginOutUtil.clean();
					ActivityManager.getInstance().closeList();
					finish();
				}
				break;
			default: 
				break;
        }
	}

	/**
	 * 1024 is the item list and 1035 the submit reply. Codes "98" (log in again, flag 1111) and
	 * "99" (logged in elsewhere, flag 1026) show their dialog only when the shared MyApplication
	 * flag is not yet set, and then set it.
	 */
	@Override
	public void onPostGet(Message msg) {
		switch (msg.what) {
		case 1024:
			LoadingDialog.closeDialog();
			Map<String,Object> map1 = HttpConnectResult.getResult(msg.getData());
	    	Object code = map1.get("respCode");
	        if("00".equals(code)) {
	        	needList = (List<Map>)map1.get("resultList");
	        	// Status "1" or "3" hides submit and the type notice, leaving the items view-only.
	        	if(map1.get("fengkongStatus") != null && !StringUtil.isEmpty((String) map1.get("fengkongStatus"))  
						&& ("1".equals((String) map1.get("fengkongStatus")) || "3".equals((String) map1.get("fengkongStatus")))) {
					btn_sure.setVisibility(View.GONE);
					tv_type_notice.setVisibility(View.GONE);
				}else {
					btn_sure.setVisibility(View.VISIBLE);
					tv_type_notice.setVisibility(View.VISIBLE);
				}
	        	
	        	if(map1.get("fkMsg") != null && !StringUtil.isEmpty((String) map1.get("fkMsg"))) {
					tv_error_notice.setText((String)map1.get("fkMsg"));
					tv_error_notice.setVisibility(View.VISIBLE);
				}else {
					tv_error_notice.setVisibility(View.GONE);
				}
	        	
	        	addView();
	        }else if("98".equals(code)) {
	        	if(!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
				}
	        }else if("99".equals(code)) {
	        	if(!MyApplication.isIsLoginOtherShow()) {
					MyApplication.setIsLoginOtherShow(true);
					new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
				}
	        }else {
	        	// Flag 1047 makes onDialog finish this screen when the dialog reports back with
	        	// 1046.
	        	new NoticeDialog(this, 1047, this).showDialog(StringUtil.isEmpty((String)map1.get("msg"))?
	                    getResources().getString(R.string.http_connect_str_connect_error):(String) map1.get("msg"));
	        }
		break;
		case 1035:
			LoadingDialog.closeDialog();
			if(msg.getData() != null){
	    		// Only http_flag 200 is parsed. 405 shows a generic error, and 404 shows the raw
	    		// message.
	    		if(200 == msg.getData().getInt("http_flag")){
	    			Map<String,Object> map = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));
	    			
	                if (map == null) {
	                	new NoticeDialog(this).showDialog(R.string.open_account_str_upload_again);
	                } else {
	                	Object resultCode = map.get("respCode");
	                	if("00".equals(resultCode)) {
	                		// Success uses flag 1047, so confirming it closes the screen.
	                		new NoticeDialog(this,1047,this).showSuccessDialog(R.string.receipt_picture_update_success);
	                	}else if("98".equals(resultCode)){
	                    	if(!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1111, this).showDialog(R.string.http_connect_str_login_again);
							}
	                    }else if("99".equals(resultCode)) {
	                    	if(!MyApplication.isIsLoginOtherShow()) {
								MyApplication.setIsLoginOtherShow(true);
								new NoticeDialog(this, 1026, this).showDialog(R.string.http_connect_str_login_other);
							}
	                    }else {
	                    	String msg1 = (String) map.get("msg");
	                    	new NoticeDialog(this).showDialog(StringUtil.isEmpty(msg1) ?
	                                getResources().getString(R.string.open_account_str_upload_again) : msg1);
	                    }
	                }
	    		}else if(405 == msg.getData().getInt("http_flag")){
	    			new NoticeDialog(this).showDialog(R.string.http_connect_str_connect_error);
	    		}else if(404 == msg.getData().getInt("http_flag")){
	    			new NoticeDialog(this).showDialog(msg.getData().getString("http_message"));
	    		}
	    	}
			break;
		}
	}
}
