/*
 * Sends a picture or file for a numeric type, either straight to object storage through one shared
 * OSS client or as Base64 text through HttpConnect. In the second case the data is first read from
 * a path, a Drawable, a byte array or a content Uri, on an AsyncTask. The OSS client sits in a
 * static field that is built lazily from AliCloudInfo on first use and reused by later calls. Each
 * public upload method gets its own main-looper Handler from newHandler. Every outcome becomes a
 * Message carrying DATA_NUMBER, which that Handler passes to the caller's UpdateCallback.
 */
package com.brirotix.cash.aliyun;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.utils.ImageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.BackWork;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * 图片/文件上传工具
 *
 */
public class PictureUpdateUtil {

	/**
	 * 阿里云存储空间对象
	 */
	private static OSSClient oss;

	/**
	 * 
	 * 上传图片1
	 * @param mContext 上下文Context
	 * @param picType  文件名称
	 * @param typeNumber  文件类型
	 * @param path  源文件
	 * @param mCallback  回调接口
	 */
	public static void uploadPicture1(final Context mContext, final String picType,final int typeNumber, final byte[] path,UpdateCallback mCallback) {
		// Made before the worker thread starts; it hands every message of this upload to mCallback.
		final Handler mHandler = newHandler(mCallback);
		// A plain worker thread carries the whole OSS upload and ends only after
		// task.waitUntilFinished returns. The calling method returns at once, so results reach the
		// caller only through mCallback.
		new Thread() {
			public void run() {
				// The client is built at most once per null state. After oss is set, later uploads
				// from either uploadPicture1 overload reuse it, with whatever endpoint and keys
				// AliCloudInfo held when it was first built.
				if (oss == null) {
					String endpoint = AliCloudInfo.getALiInfo().getEndpoint();
					// An empty endpoint skips construction, so oss stays null and the check below
					// reports failure instead of uploading.
					if (!"".equals(endpoint)) {
						OSSCredentialProvider credentialProvider
						= new OSSPlainTextAKSKCredentialProvider(AliCloudInfo.getALiInfo().getAccessKeyId(),
								AliCloudInfo.getALiInfo().getAccessKeySecret());
						// Assigning the static field shares this client with every later call of
						// both uploadPicture1 overloads.
						oss = new OSSClient(mContext,endpoint,credentialProvider);
					}
					// Reached only when the endpoint was empty. The caller gets what 1083 with
					// DATA_NUMBER, no request is made, and because oss is still null the next call
					// will try to build the client again.
					if (oss == null) {
						Message msg = new Message();
						msg.what = 1083;
						Bundle b = new Bundle();
						b.putInt("DATA_NUMBER", typeNumber);
						msg.setData(b);
						mHandler.sendMessage(msg);
						return;
					}
				}
				// 构造上传请求
				PutObjectRequest put
				= new PutObjectRequest(AliCloudInfo.getALiInfo().getBucketName(), "userPhoto/"
						+ AliCloudInfo.getALiInfo().getUserId()+picType, path);
				// 异步上传时可以设置进度回调
				put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
					// Progress is only logged. The callback receives no progress messages, only
					// the final success or failure.
					@Override
					public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
						LogUtil.SystemLog4Debug("");
					}
				});
				// The object key is userPhoto/ followed by AliCloudInfo's user id and then
				// picType, so picType has to carry any separator or extension. For example, user
				// id 42 and picType "_front.jpg" give userPhoto/42_front.jpg. The byte array is
				// the object body, and asyncPutObject returns a task at once.
				OSSAsyncTask task	= PictureUpdateUtil.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
					@Override
					public void onSuccess(PutObjectRequest request, PutObjectResult result) {
						// The status is compared as text. Only an HTTP status of exactly 200 sends
						// 1084; any other status that reaches onSuccess sends nothing to the
						// callback.
						if ("200".equals(""+result.getStatusCode())) {
							Message msg = new Message();
							msg.what =  1084;
							Bundle b = new Bundle();
							b.putInt("DATA_NUMBER", typeNumber);
							msg.setData(b);
							mHandler.sendMessage(msg);
						}
					}
					@Override
					public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
						// Both exceptions can be present. Because the service branch runs second,
						// its error code then replaces the client message in msg.obj. If neither
						// is present, obj stays null.
						Message msg = new Message();
						msg.what = 1082;
						if (clientExcepion != null) {
							// 本地异常如网络异常等
							clientExcepion.printStackTrace();
							msg.obj = clientExcepion.getMessage();
						}
						if (serviceException != null) {
							// 服务异常
							msg.obj = serviceException.getErrorCode();
						}
						Bundle b = new Bundle();
						b.putInt("DATA_NUMBER", typeNumber);
						msg.setData(b);
						mHandler.sendMessage(msg);
					}
				});
				// Blocks only this worker thread until the OSS task ends, whether or not the
				// callbacks sent a message. The messages themselves are handled later on the main
				// thread by mHandler.
				task.waitUntilFinished();
			};
		}.start();
	}


	/**
	 * 
	 * 上传图片
	 * @param mContext 上下文Context
	 * @param picType  文件名称
	 * @param typeNumber  文件类型
	 * @param path  源文件
	 * @param mCallback  回调接口
	 */
	public static void uploadPicture1(final Context mContext, final String picType,final int typeNumber, final String path,UpdateCallback mCallback) {
		// Made before the worker thread starts; it hands every message of this upload to mCallback.
		final Handler mHandler = newHandler(mCallback);
		// Same flow as the byte-array overload, except that path here is a String handed to
		// PutObjectRequest instead of the object's bytes.
		new Thread() {
			public void run() {
				// Shares the static oss with the byte-array overload, so whichever overload runs
				// first with a non-empty endpoint builds it for both.
				if (oss == null) {
					String endpoint = AliCloudInfo.getALiInfo().getEndpoint();
					if (!"".equals(endpoint)) {
						OSSCredentialProvider credentialProvider
						= new OSSPlainTextAKSKCredentialProvider(AliCloudInfo.getALiInfo().getAccessKeyId(),
								AliCloudInfo.getALiInfo().getAccessKeySecret());
						oss = new OSSClient(mContext,endpoint,credentialProvider);
					}
					// Empty endpoint: 1083 goes to the callback with DATA_NUMBER, and nothing is
					// uploaded.
					if (oss == null) {
						Message msg = new Message();
						msg.what = 1083;
						Bundle b = new Bundle();
						b.putInt("DATA_NUMBER", typeNumber);
						msg.setData(b);
						mHandler.sendMessage(msg);
						return;
					}
				}
				// 构造上传请求
				PutObjectRequest put=null;
				// The user id in the key comes from UserInfo when it is not empty; otherwise it
				// comes from AliCloudInfo. For example, an empty UserInfo id, an AliCloudInfo id
				// of 7 and picType "a.png" give userPhoto/7a.png.
				if(StringUtil.isEmpty(UserInfo.getInfo().getUserId())){
					put = new PutObjectRequest(AliCloudInfo.getALiInfo().getBucketName(), "userPhoto/"
							+ AliCloudInfo.getALiInfo().getUserId()+picType, path);
				}else{
					put = new PutObjectRequest(AliCloudInfo.getALiInfo().getBucketName(), "userPhoto/"
							+ UserInfo.getInfo().getUserId()+picType, path);
				}
				// 异步上传时可以设置进度回调
				put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
					@Override
					public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
						LogUtil.SystemLog4Debug("");
					}
				});
				OSSAsyncTask task	= PictureUpdateUtil.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
					@Override
					public void onSuccess(PutObjectRequest request, PutObjectResult result) {
						// As in the other overload, only the text "200" leads to a 1084 message.
						if ("200".equals(""+result.getStatusCode())) {
							Message msg = new Message();
							msg.what = 1084;
							Bundle b = new Bundle();
							b.putInt("DATA_NUMBER", typeNumber);
							msg.setData(b);
							mHandler.sendMessage(msg);
						}
					}
					@Override
					public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
						// msg.obj ends up as the service error code when one is present, otherwise
						// as the client message, or null if there is neither.
						Message msg = new Message();
						msg.what = 1082;
						if (clientExcepion != null) {
							// 本地异常如网络异常等
							clientExcepion.printStackTrace();
							msg.obj = clientExcepion.getMessage();
						}
						if (serviceException != null) {
							// 服务异常
							msg.obj = serviceException.getErrorCode();
						}
						Bundle b = new Bundle();
						b.putInt("DATA_NUMBER", typeNumber);
						msg.setData(b);
						mHandler.sendMessage(msg);
					}
				});
				// Keeps the thread alive until the upload finishes, so that it ends together with
				// the request.
				task.waitUntilFinished();
			};
		}.start();
	}

	/**
	 * 
	 * @param TypeNumber
	 * @param filePath
	 * @param fileName 文件名称 后缀名
	 * @param tradeId
	 */
	public static void uploadPicture(final int TypeNumber, final String filePath, final String fileName, final String tradeId, UpdateCallback mCallback) {
		// Delegates with empty fileSequence and fileBatchNo, which are passed on unchanged to
		// HttpConnect.updatePhotosOrFile.
		uploadPicture(TypeNumber, filePath, fileName, tradeId,"","", mCallback);
	}

	/**
	 * 
	 * 上传文件二或文件
	 * @param TypeNumber 文件标记
	 * @param filePath 文件路径
	 * @param fileName 文件名称
	 * @param tradeId 交易流水号
	 * @param fileSequence
	 * @param fileBatchNo
	 */
	public static void uploadPicture(final int TypeNumber, final String filePath, final String fileName, final String tradeId,
			final String fileSequence, final String fileBatchNo, UpdateCallback mCallback) {
		// The Handler is created on the calling thread but bound to the main looper, so the
		// callback runs on the main thread whichever thread calls this method.
		final Handler mHandler = newHandler(mCallback);
		// doInBackground reads and encodes the file off the main thread and returns a Bundle
		// holding http_flag and DATA_data. onPostExecute then turns that Bundle into either a 1082
		// message or an HttpConnect upload.
		class UploadTask extends AsyncTask<String, Integer, Bundle> {
			//异步读取文件并编码
			protected Bundle doInBackground(String... url) {
				// url[0] is the filePath passed to execute at the end of the method.
				File file = new File(url[0]);
				try (FileInputStream fis = new FileInputStream(file)) {
					byte[] file_data = null;
					// The count from available() is checked against 10485760 bytes before the
					// buffer is allocated, so files over the limit are never read into memory.
					int available = fis.available();
					if(available > 10485760){
						Bundle bundle = new Bundle();
						bundle.putBoolean("http_flag", false);
						bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
								.getResources().getString(R.string.update_file_str_to_large));
						return bundle;
					}
					file_data= new byte[available];
					fis.read(file_data);
					// The try-with-resources closes fis again on exit. A second close on a
					// FileInputStream has no effect.
					fis.close();

					LogUtil.log("length_image="+available);
					//如果文件大小大于1000000字节且为jpg/jpeg/png则压缩
					if(!StringUtil.isEmpty(fileName)&&available>1000000
							&&("jpg".equals(fileName.toLowerCase())
									||"jpeg".equals(fileName.toLowerCase())
									||"png".equals(fileName.toLowerCase()))){
						// fileName holds only the extension here and is compared without regard to
						// case. A 2000000-byte file named "JPG" is compressed, while a
						// 2000000-byte "pdf" or a 900000-byte "png" is sent as read.
						file_data = ImageUtil.compressImage(file_data,fileName);  
					}   			   

					// Base64 turns every 3 bytes into 4 characters, so a 9000000-byte file becomes
					// a 12000000-character string, and that string is carried in the Bundle to the
					// main thread.
					String data = Util.base64Encode(file_data);		//Base64编码

					LogUtil.log("data:"+data.length());

					Bundle bundle = new Bundle();
					bundle.putBoolean("http_flag", true);
					bundle.putString("DATA_data", data);
					return bundle;
				} catch (Exception e) {	//捕捉异常
					// Any open, read, compression or encoding error lands here. DATA_data is set
					// only when the exception has a message, so onPostExecute may send an empty
					// obj.
					Bundle bundle = new Bundle();
					bundle.putBoolean("http_flag", false);
					if(!StringUtil.isEmpty(e.getMessage())){
						bundle.putString("DATA_data", e.getMessage());
					}
					if(!StringUtil.isEmpty(e.getMessage())){
						// Non-empty error messages are also reported through BackWork.updateError
						// under the tag File_path.
						BackWork.updateError(
								MyApplication.getInstance().getApplicationContext(), "File_path", e.getMessage());
					}
					return bundle;
				}
			}

			@Override
			protected void onPostExecute(Bundle bundle) {
				// Every path in doInBackground returns a Bundle. A null one would still be mapped
				// to 1082, with no obj.
				if(bundle==null){
					Message msg = new Message();
					msg.what = 1082;
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}else if(!bundle.getBoolean("http_flag")){
					// Read, size or error results: obj is the DATA_data text, or "" when the catch
					// stored none.
					Message msg = new Message();
					msg.what = 1082;
					msg.obj = bundle.getString("DATA_data", "");
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}else{
					String data = bundle.getString("DATA_data");
					// TypeNumber is sent as decimal text, for example 3 becomes "3". statusCode
					// and faceId are passed as empty strings, and the listener maps the server
					// reply back to the callback.
					HttpConnect.updatePhotosOrFile(TypeNumber + "",fileName, fileSequence, fileBatchNo,
							data, tradeId,"","",
							new OnHttpConnectListener() {
						@Override
						public void onPostGet(Message msg) {//http请求回调的函数
							// A reply without a data Bundle sends nothing to the callback, so the
							// caller hears nothing for that upload.
							if (msg.getData() != null) {		//msg.getData()不为空

								// http_flag 200 means the server answered. HttpConnectResult then
								// parses the body in http_message into a Map, and a null map is
								// reported as a connect error.
								if (200 == msg.getData().getInt("http_flag")) {     //http连接上服务器
									Map map = HttpConnectResult
											.getResultMap(msg.getData().getString("http_message"));	//根据返回的http.message组合成Map
									if (map == null) {
										Message msg2 = new Message();
										msg2.what = 1082;
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_connect_error);
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
										return;
									}
								//对返回的code参数进行判断
									if("00".equals(map.get("respCode"))){
										// respCode "00" is the only success. Any other code, or a
										// missing respCode, takes the else branch and sends 1082.
										Message msg2 = new Message();
										msg2.what = 1084;
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
									}else{
										Message msg2 = new Message();
										msg2.what = 1082;
										// The server's msg text is shown when it is present;
										// otherwise the generic connect-error string is used.
										if(StringUtil.isEmpty((String) map.get("msg"))){
											msg2.obj = MyApplication.getInstance()
													.getResources().getString(R.string.http_connect_str_connect_error);
										}else{
											msg2.obj = map.get("msg");
										}
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
									}
								} else {
									// Any http_flag other than 200 is a transport failure.
									// http_message becomes obj when it is not empty, else the
									// network-error string does.
									Message msg2 = new Message();
									msg2.what = 1082;
									String message=msg.getData().getString("http_message");
									if(!StringUtil.isEmpty(message)){
										msg2.obj=message;
									}else{
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_net_error);
									}
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}
							}
						}
					},1024);
				}

			}
		}
		// Starts the task with filePath as url[0]. The method returns before the file is read.
		new UploadTask().execute(filePath);
	}

	/**
	 * 上传文件
	 * @param TypeNumber
	 * @param drawable
	 * @param fileName
	 * @param tradeId
	 * @param mCallback
	 */
	public static void uploadPicture(final int TypeNumber, final Drawable drawable, final String fileName, final String tradeId,
			UpdateCallback mCallback) {
		// Delegates with an empty statusCode.
		uploadPictureDrawable(TypeNumber, drawable, fileName, tradeId,"", mCallback);
	}

	/**
	 * 
	 * 上传文件 drawable
	 * @param TypeNumber
	 * @param drawable
	 * @param fileName
	 * @param tradeId
	 * @param statusCode
	 * @param mCallback
	 */
	public static void uploadPictureDrawable(final int TypeNumber, final Drawable drawable, final String fileName, 
			final String tradeId, final String statusCode, UpdateCallback mCallback) {
		// A fresh Handler per call keeps this upload's messages apart from those of any other
		// upload running at the same time.
		final Handler mHandler = newHandler(mCallback);
		// Encodes the Drawable off the main thread, then sends the Base64 text with statusCode
		// through the updatePhotosOrFile overload that takes no fileSequence or fileBatchNo.
		class UploadTask extends AsyncTask<Drawable, Integer, String> {  
			// 异步把图片转换成Base64数据
			protected String doInBackground(Drawable... url) { 
				// No size limit or compression applies on this path. Whatever bytes
				// ImageUtil.drawableToByte returns are encoded as they are.
				String file = Util.base64Encode(ImageUtil.drawableToByte(url[0]));
				return file;
			}

			@Override
			protected void onPostExecute(String file) {
				// An empty encoding is reported as 1082 with the connect-error text, and no
				// request is made.
				if (StringUtil.isEmpty(file)) {
					LogUtil.log("uploadPicture:onPostExecute=PICTURE_UPDATE_ERROR");
					Message msg = new Message();
					msg.what = 1082;
					msg.obj = MyApplication.getInstance().getResources()
							.getString(R.string.http_connect_str_connect_error);
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
					return;
				}
				LogUtil.log("drawable="+file.length());
				// Reply handling matches the path-based upload. A missing data Bundle is ignored;
				// http_flag 200 with respCode 00 gives 1084; every other case gives 1082 with a
				// message.
				HttpConnect.updatePhotosOrFile(TypeNumber + "",fileName, file, tradeId, statusCode,
						new OnHttpConnectListener() {
					@Override
					public void onPostGet(final Message msg) {
						// Without reply data the callback is never called for this upload.
						if (msg.getData() != null) {		//msg.getData()不为空
							if (200 == msg
									.getData().getInt("http_flag")) {     //http连接上服务器
								Map map = HttpConnectResult
										.getResultMap(msg.getData().getString("http_message"));	//根据返回的http.message组合成Map
								// A body that does not parse into a Map counts as a connect error.
								if (map == null) {
									Message msg2 = new Message();
									msg2.what = 1082;
									msg2.obj = MyApplication.getInstance()
											.getResources().getString(R.string.http_connect_str_connect_error);
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
									return;
								}
								if("00".equals(map.get("respCode"))){
									Message msg2 = new Message();
									msg2.what = 1084;
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}else{
									Message msg2 = new Message();
									msg2.what = 1082;
									if(StringUtil.isEmpty((String) map.get("msg"))){
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_connect_error);
									}else{
										msg2.obj = map.get("msg");
									}
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}
							} else {
								// Transport failure: the server's http_message is preferred over
								// the generic network-error text.
								Message msg2 = new Message();
								msg2.what = 1082;
								String message=msg.getData().getString("http_message");
								if(!StringUtil.isEmpty(message)){
									msg2.obj=message;
								}else{
									msg2.obj = MyApplication.getInstance()
											.getResources().getString(R.string.http_connect_str_net_error);
								}
								Bundle b = new Bundle();
								b.putInt("DATA_NUMBER", TypeNumber);
								msg2.setData(b);
								mHandler.sendMessage(msg2);
							}
						}
					}
				},1024);
			}
		}
		// Runs the task with the Drawable as url[0].
		new UploadTask().execute(drawable);
	}

	/**
	 * 上传文件 file
	 * @param TypeNumber
	 * @param fileName
	 * @param file
	 * @param tradeId
	 */
	public static void uploadPicture(final int TypeNumber, final byte[] file, final String fileName, final String tradeId,
			UpdateCallback mCallback) {
		// Delegates to the overload that takes faceId, passing an empty faceId.
		uploadPicture(TypeNumber, file, fileName, tradeId,"", mCallback);
	}
	
	/**
	 * 上传文件 file
	 * @param TypeNumber
	 * @param fileName
	 * @param file
	 * @param tradeId
	 */
	public static void uploadPictureOffLine(final int TypeNumber, final byte[] file, final String fileName, final String tradeId,
			final String faceId, UpdateCallback mCallback) {
		// One Handler per call, bound to the main looper, forwards this upload's results to
		// mCallback.
		final Handler mHandler = newHandler(mCallback);
		// The offline variant uses the same encode-then-send flow, but goes through
		// HttpConnect.updatePhotosOrFileOffLine, with an empty string just before faceId.
		class UploadTask extends AsyncTask<byte[], Integer, String> { 
			// 异步把数据转换成Base64数据
			protected String doInBackground(byte[]... url) { 
				// The byte array is encoded unchanged: there is no size limit and no compression
				// here.
				String file = Util.base64Encode(url[0]);
				return file;
			}

			@Override
			protected void onPostExecute(String file) {
				// An empty encoding, as from an empty array, is reported as 1082 with the
				// connect-error text, before any request is made.
				if (StringUtil.isEmpty(file)) {
					Message msg = new Message();
					msg.what = 1082;
					msg.obj = MyApplication.getInstance().getResources()
							.getString(R.string.http_connect_str_connect_error);
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
					return;
				}
				// TypeNumber goes out as decimal text. The reply is mapped to 1084 only for
				// http_flag 200 with respCode 00.
				HttpConnect.updatePhotosOrFileOffLine(TypeNumber + "",fileName, file, tradeId, "",faceId,
						new OnHttpConnectListener() {
					@Override
					public void onPostGet(final Message msg) {
						// A reply without data sends nothing to the callback.
						if (msg.getData() != null) {		//msg.getData()不为空
							if (200 == msg
									.getData().getInt("http_flag")) {     //http连接上服务器
								Map map = HttpConnectResult
										.getResultMap(msg.getData().getString("http_message"));	//根据返回的http.message组合成Map
								// An unparsable body is reported as a connect error.
								if (map == null) {
									Message msg2 = new Message();
									msg2.what = 1082;
									msg2.obj = MyApplication.getInstance()
											.getResources().getString(R.string.http_connect_str_connect_error);
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
									return;
								}
								if("00".equals(map.get("respCode"))){
									Message msg2 = new Message();
									msg2.what = 1084;
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}else{
									Message msg2 = new Message();
									msg2.what = 1082;
									if(StringUtil.isEmpty((String) map.get("msg"))){
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_connect_error);
									}else{
										msg2.obj = map.get("msg");
									}
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}
							} else {
								// Non-200 http_flag: http_message, when present, becomes the error
								// text.
								Message msg2 = new Message();
								msg2.what = 1082;
								String message=msg.getData().getString("http_message");
								if(!StringUtil.isEmpty(message)){
									msg2.obj=message;
								}else{
									msg2.obj = MyApplication.getInstance()
											.getResources().getString(R.string.http_connect_str_net_error);
								}
								Bundle b = new Bundle();
								b.putInt("DATA_NUMBER", TypeNumber);
								msg2.setData(b);
								mHandler.sendMessage(msg2);
							}
						}
					}
				},1024);
			}
		}
		// Starts the task with the byte array as url[0].
		new UploadTask().execute(file);
	}
	
	/**
	 * 
	 * 上传文件 file
	 * @param TypeNumber
	 * @param fileName
	 * @param file
	 * @param tradeId
	 * @param faceId
	 */
	public static void uploadPicture(final int TypeNumber, final byte[] file, final String fileName, final String tradeId,
			final String faceId, UpdateCallback mCallback) {
		// A separate Handler per call keeps concurrent uploads from mixing callbacks.
		final Handler mHandler = newHandler(mCallback);
		// Same as the offline variant, but sent through the eight-argument updatePhotosOrFile with
		// empty fileSequence, fileBatchNo and statusCode, and with faceId passed through.
		class UploadTask extends AsyncTask<byte[], Integer, String> { 
			// 异步把数据转换成Base64数据
			protected String doInBackground(byte[]... url) { 
				// No size check or compression: the bytes are encoded as given.
				String file = Util.base64Encode(url[0]);
				return file;
			}

			@Override
			protected void onPostExecute(String file) {
				// Empty data is reported as 1082 before any request is made.
				if (StringUtil.isEmpty(file)) {
					Message msg = new Message();
					msg.what = 1082;
					msg.obj = MyApplication.getInstance().getResources()
							.getString(R.string.http_connect_str_connect_error);
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
					return;
				}
				// The argument order matches the Uri path's full call, with empty strings in the
				// third, fourth and seventh places.
				HttpConnect.updatePhotosOrFile(TypeNumber + "",fileName, "", "", file,
						tradeId,"",faceId,
						new OnHttpConnectListener() {
					@Override
					public void onPostGet(final Message msg) {
						// Without reply data the callback is not called.
						if (msg.getData() != null) {		//msg.getData()不为空
							if (200 == msg
									.getData().getInt("http_flag")) {     //http连接上服务器
								Map map = HttpConnectResult
										.getResultMap(msg.getData().getString("http_message"));	//根据返回的http.message组合成Map
								// A null map means the body could not be parsed, which is reported
								// as a connect error.
								if (map == null) {
									Message msg2 = new Message();
									msg2.what = 1082;
									msg2.obj = MyApplication.getInstance()
											.getResources().getString(R.string.http_connect_str_connect_error);
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
									return;
								}
								if("00".equals(map.get("respCode"))){
									Message msg2 = new Message();
									msg2.what = 1084;
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}else{
									Message msg2 = new Message();
									msg2.what = 1082;
									if(StringUtil.isEmpty((String) map.get("msg"))){
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_connect_error);
									}else{
										msg2.obj = map.get("msg");
									}
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}
							} else {
								// Transport failure: the server text is used if it is non-empty.
								Message msg2 = new Message();
								msg2.what = 1082;
								String message=msg.getData().getString("http_message");
								if(!StringUtil.isEmpty(message)){
									msg2.obj=message;
								}else{
									msg2.obj = MyApplication.getInstance()
											.getResources().getString(R.string.http_connect_str_net_error);
								}
								Bundle b = new Bundle();
								b.putInt("DATA_NUMBER", TypeNumber);
								msg2.setData(b);
								mHandler.sendMessage(msg2);
							}
						}
					}
				},1024);
			}
		}
		// Starts the task with the byte array as url[0].
		new UploadTask().execute(file);
	}

	/**
	 * 上传图片
	 * @param context
	 * @param TypeNumber
	 * @param uri
	 * @param fileName
	 * @param tradeId
	 * @param mCallback
	 */
	public static void uploadPictureWithUri(final Context context, final int TypeNumber, final Uri uri,
			final String fileName,final String tradeId, UpdateCallback mCallback) {
		// The Uri overloads form a chain that fills missing arguments with empty strings. This one
		// adds statusCode "", the next adds faceId "", and the last adds fileSequence and
		// fileBatchNo "" before the full method runs.
		uploadPictureWithUri(context, TypeNumber, uri, fileName, tradeId,"", mCallback);
	}
	
	/**
	 * 
	 * 上传图片
	 * @param context
	 * @param TypeNumber
	 * @param uri
	 * @param fileName
	 * @param tradeId
	 * @param statusCode
	 * @param mCallback
	 */
	public static void uploadPictureWithUri(final Context context, final int TypeNumber, final Uri uri,final String fileName,
			final String tradeId,final String statusCode, UpdateCallback mCallback) {
		// Adds an empty faceId.
		uploadPictureWithUri(context, TypeNumber, uri, fileName, tradeId, statusCode,"", mCallback);
	}
	/**
	 * 
	 * 上传图片
	 * @param context
	 * @param TypeNumber
	 * @param uri
	 * @param fileName
	 * @param tradeId
	 * @param statusCode
	 * @param mCallback
	 */
	public static void uploadPictureWithUri(final Context context, final int TypeNumber, final Uri uri,final String fileName,
			final String tradeId,final String statusCode,final String faceId, UpdateCallback mCallback) {
		// Adds empty fileSequence and fileBatchNo, then runs the full Uri upload.
		uploadPictureWithUri(context,"","",TypeNumber, uri, fileName, tradeId, statusCode,faceId, mCallback);
	}
	
	/**
	 * 上传图片
	 * @param context
	 * @param fileSequence
	 * @param fileBatchNo
	 * @param TypeNumber
	 * @param uri
	 * @param fileName
	 * @param tradeId
	 * @param statusCode
	 * @param mCallback
	 */
	public static void uploadPictureWithUri(final Context context, final String fileSequence, final String fileBatchNo,
			final int TypeNumber, final Uri uri,final String fileName,final String tradeId,final String statusCode,
			final String faceId, UpdateCallback mCallback) {
		// The Handler is bound to the main looper, so mCallback runs on the main thread.
		final Handler mHandler = newHandler(mCallback);
		// Opens the Uri through the ContentResolver off the main thread, reads at most a little
		// past 10485760 bytes, and Base64-encodes the result. onPostExecute then sends it with all
		// four optional fields.
		class UploadTask extends AsyncTask<Uri, Integer, Bundle> {  
			// 异步读取图片数据
			//uri转换  二进制数组 转换成 Base64数据
			protected Bundle doInBackground(Uri... urls) { 
					ParcelFileDescriptor parcelFileDescriptor;
					try {
						// Any exception while opening the Uri gives the upload-again text. A
						// non-empty exception message is also reported through BackWork under the
						// tag File_URI.
						parcelFileDescriptor = context.getContentResolver().openFileDescriptor(urls[0], "r");
					} catch (Exception e) {
					Bundle bundle = new Bundle();
					bundle.putBoolean("http_flag", false);
					bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
							.getResources().getString(R.string.open_account_str_upload_file_again));
					if(!StringUtil.isEmpty(e.getMessage())){
						BackWork.updateError(
								MyApplication.getInstance().getApplicationContext(), "File_URI", e.getMessage());
					}
					return bundle;
				}
				//parcelFileDescriptor 封装读到的文件
				if(null != parcelFileDescriptor){  
					// The descriptor's content is read through inputToByte, stopping just past the
					// size limit.
					byte[] fileByte = null;
					try (parcelFileDescriptor; FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
						//创建输入流  把数据读成二进制数组
						fileByte = inputToByte(inputStream, 10485760);
					} catch (Exception e) {
						// A read error is only logged. fileByte stays null, and the check below
						// reports the upload-again text.
						LogUtil.log("Exception:"+e.toString());
						e.printStackTrace();
					}
					// Zero bytes are treated like a failed read, so an empty document also gets
					// the upload-again message.
					if(null != fileByte && fileByte.length > 0){
						LogUtil.log("fileByte:"+fileByte.length);
						// Reading stops just past the limit, so longer content is reported as too
						// large here. Content read from a Uri is never compressed.
						if(fileByte.length >10485760){
							Bundle bundle = new Bundle();
							bundle.putBoolean("http_flag", false);
							bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
									.getResources().getString(R.string.update_file_str_to_large));
							return bundle;
						}
						// Only content of at most 10485760 bytes reaches this point. It is encoded
						// whole, and the string goes to onPostExecute in DATA_data.
						String file = Util.base64Encode(fileByte); //Base64编码
						Bundle bundle = new Bundle();
						bundle.putBoolean("http_flag", true);
						bundle.putString("DATA_data", file);
						return bundle;
					}else{
						Bundle bundle = new Bundle();
						bundle.putBoolean("http_flag", false);
						bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
								.getResources().getString(R.string.open_account_str_upload_file_again));
						return bundle;
					}
				}else{
					Bundle bundle = new Bundle();
					bundle.putBoolean("http_flag", false);
					bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
							.getResources().getString(R.string.open_account_str_upload_file_again));
					return bundle;
				}
			}

			@Override
			protected void onPostExecute(Bundle bundle) {
				// doInBackground always returns a Bundle, but a null one would still map to 1082,
				// with no obj.
				if(bundle==null){//图片为空
					Message msg = new Message();
					msg.what = 1082;
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}else if(!bundle.getBoolean("http_flag")){
					// Open, read or size failures: obj is the DATA_data text, or "" if there is
					// none.
					Message msg = new Message();
					msg.what = 1082;
					msg.obj = bundle.getString("DATA_data", "");
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}else{
					// This is the only Uri call that forwards fileSequence, fileBatchNo,
					// statusCode and faceId all together. The shorter overloads reach it with
					// empty strings.
					String data = bundle.getString("DATA_data"); 
					  //通过http请求  将数据上传到服务器 
					HttpConnect.updatePhotosOrFile(TypeNumber + "", fileName, fileSequence, 
							fileBatchNo,data,tradeId, statusCode,faceId,
							new OnHttpConnectListener() {
						@Override
						public void onPostGet(final Message msg) {
							// Without reply data the callback is not called.
							if (msg.getData() != null) {		//msg.getData()不为空 上传成功返回值
								if (200 == msg
										.getData().getInt("http_flag")) {     //http连接上服务器
									Map map = HttpConnectResult
											.getResultMap(msg.getData().getString("http_message"));	//根据返回的http.message组合成Map
									// An unparsable body is reported as a connect error.
									if (map == null) {
										Message msg2 = new Message();
										msg2.what = 1082;
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_connect_error);
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
										return;
									}
									// respCode "00" alone counts as success, and sends 1084 with
									// DATA_NUMBER.
									if("00".equals(map.get("respCode"))){
										Message msg2 = new Message();
										msg2.what = 1084;
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
									}else{
										Message msg2 = new Message();
										msg2.what = 1082;
										// The server msg is used when present; otherwise the
										// generic connect-error text is used.
										if(StringUtil.isEmpty((String) map.get("msg"))){
											msg2.obj = MyApplication.getInstance()
													.getResources().getString(R.string.http_connect_str_connect_error);
										}else{
											msg2.obj = map.get("msg");
										}
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
									}
								} else {
									// Non-200 http_flag: http_message, when non-empty, becomes the
									// error text; otherwise the network-error string does.
									Message msg2 = new Message();
									msg2.what = 1082;
									String message=msg.getData().getString("http_message");
									if(!StringUtil.isEmpty(message)){
										msg2.obj=message;
									}else{
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_net_error);
									}
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}
							}
						}
					},1024);
				}

			}
		}
		// Starts the task with the Uri as urls[0].
		new UploadTask().execute(uri);
	}

	/**
	 * 上传调查单图片(文件路径)
	 * @param context
	 * @param type 文件类型
	 * @param fileIndex
	 * @param fileSequence
	 * @param filePath 文件路径
	 * @param tradeId
	 * @param fileBatchNo
	 * @param mCallback
	 */
	public static void surveyOrderUpdatePicture(final Context context, final String type, final String fileIndex,
			final String fileSequence, final String filePath, final String tradeId,final String fileBatchNo
			,UpdateCallback mCallback) {
		// Each call gets its own main-looper Handler for its messages.
		final Handler mHandler = newHandler(mCallback);
		// type becomes the int sent as DATA_NUMBER and sent back to the server as text. When
		// Integer.parseInt rejects it, Util.getStringInt supplies the value instead.
		int t = 0;
		try {
		t = Integer.parseInt(type);
		} catch (Exception e) {
			t = Util.getStringInt(type);
		}
		final int TypeNumber = t;
		// Same read, size check, optional compression and encoding as the path-based
		// uploadPicture, with fileIndex in the role of the extension. Unlike that method, errors
		// here are not reported through BackWork.
		class UploadTask extends AsyncTask<String, Integer, Bundle> {
			@Override//异步读取文件并编码
			protected Bundle doInBackground(String... url) {
				File file = new File(url[0]);
				try (FileInputStream fis = new FileInputStream(file)) {

					byte[] file_data = null;
					// Files over 10485760 bytes by available() are rejected before the buffer is
					// allocated.
					int available = fis.available();
					if(available > 10485760){
						Bundle bundle = new Bundle();
						bundle.putBoolean("http_flag", false);
						bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
								.getResources().getString(R.string.update_file_str_to_large));
						return bundle;
					}
					file_data= new byte[available];

					fis.read(file_data);
					// The try-with-resources closes fis again on exit; that second close has no
					// effect.
					fis.close();
					LogUtil.log("length_image="+available);
					if(!StringUtil.isEmpty(fileIndex)&&available>1000000
							&&("jpg".equals(fileIndex.toLowerCase())
									||"jpeg".equals(fileIndex.toLowerCase())
									||"png".equals(fileIndex.toLowerCase()))){
						// Compression depends on fileIndex: fileIndex "png" with a 1500000-byte
						// file is compressed, while fileIndex "1" never is.
						file_data = ImageUtil.compressImage(file_data,fileIndex);  
					}   			   

					// Base64 adds about a third: 3000000 bytes become 4000000 characters.
					String data = Util.base64Encode(file_data);		//Base64编码

					LogUtil.log("data:"+data.length());

					Bundle bundle = new Bundle();
					bundle.putBoolean("http_flag", true);
					bundle.putString("DATA_data", data);
					return bundle;
				} catch (Exception e) {	//捕捉异常
					// Any exception lands here. DATA_data is set only when the exception has a
					// message.
					Bundle bundle = new Bundle();
					bundle.putBoolean("http_flag", false);
					if(!StringUtil.isEmpty(e.getMessage())){
						bundle.putString("DATA_data", e.getMessage());
					}

					return bundle;
				}
			}

			@Override
			protected void onPostExecute(Bundle bundle) {
				// Not reached from doInBackground, which always returns a Bundle; a null would
				// still be reported as 1082.
				if(bundle==null){
					Message msg = new Message();
					msg.what = 1082;
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}else if(!bundle.getBoolean("http_flag")){
					Message msg = new Message();
					msg.what = 1082;
					msg.obj = bundle.getString("DATA_data", "");
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}else{
					String data = bundle.getString("DATA_data");
					// Posts through HttpConnect.surveyOrderUpdatePicture with fileIndex,
					// fileSequence and fileBatchNo. Reply handling matches the other uploads.
					HttpConnect.surveyOrderUpdatePicture(TypeNumber + "",fileIndex, fileSequence, 
							data, tradeId,fileBatchNo,
							new OnHttpConnectListener() {
						@Override
						public void onPostGet(Message msg) {//http请求回调的函数
							// A reply without data sends nothing to the callback.
							if (msg.getData() != null) {		//msg.getData()不为空
								if (200 == msg
										.getData().getInt("http_flag")) {     //http连接上服务器
									Map map = HttpConnectResult
											.getResultMap(msg.getData().getString("http_message"));	//根据返回的http.message组合成Map
									// An unparsable body is reported as a connect error.
									if (map == null) {
										Message msg2 = new Message();
										msg2.what = 1082;
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_connect_error);
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
										return;
									}
								//对返回的code参数进行判断
									if("00".equals(map.get("respCode"))){
										Message msg2 = new Message();
										msg2.what = 1084;
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
									}else{
										Message msg2 = new Message();
										msg2.what = 1082;
										if(StringUtil.isEmpty((String) map.get("msg"))){
											msg2.obj = MyApplication.getInstance()
													.getResources().getString(R.string.http_connect_str_connect_error);
										}else{
											msg2.obj = map.get("msg");
										}
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
									}
								} else {
									// Non-200 http_flag: the server text is preferred over the
									// network-error string.
									Message msg2 = new Message();
									msg2.what = 1082;
									String message=msg.getData().getString("http_message");
									if(!StringUtil.isEmpty(message)){
										msg2.obj=message;
									}else{
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_net_error);
									}
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}
							}
						}
					},1024);
				}

			}
		}
		// Starts the task with filePath as url[0].
		new UploadTask().execute(filePath);
	}
	
	/**
	 * 上传调查单图片(Uri)
	 * @param context
	 * @param type 文件类型
	 * @param fileIndex
	 * @param fileSequence
	 * @param uris 文件Uri
	 * @param tradeId
	 * @param fileBatchNo
	 * @param mCallback
	 */
	public static void surveyOrderUpdatePicture(final Context context, final String type, final String fileIndex,
			final String fileSequence, final Uri uris, final String tradeId,final String fileBatchNo
			,UpdateCallback mCallback) {
		// A main-looper Handler is created for this upload alone.
		final Handler mHandler = newHandler(mCallback);
		// Parsing follows the same rule as the path-based survey upload: parseInt first, then
		// Util.getStringInt as the fallback.
		int t = 0;
		try {
		t = Integer.parseInt(type);
		} catch (Exception e) {
			t = Util.getStringInt(type);
		}
		final int TypeNumber = t;
		// A final local copy of the parameter. doInBackground reads this captured uri rather than
		// its urls argument, which is the same object passed to execute at the end.
		final Uri uri = uris;
		class UploadTask extends AsyncTask<Uri, Integer, Bundle> {  
			// 异步读取图片数据
			//uri转换  二进制数组 转换成 Base64数据
			protected Bundle doInBackground(Uri... urls) { 
				ParcelFileDescriptor parcelFileDescriptor;
				try {
					// Open failures give the upload-again text. Unlike uploadPictureWithUri,
					// nothing is sent to BackWork.
					parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
				} catch (Exception e) {
					Bundle bundle = new Bundle();
					bundle.putBoolean("http_flag", false);
					bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
							.getResources().getString(R.string.open_account_str_upload_file_again));
					return bundle;
				}
				if(null != parcelFileDescriptor){
					byte[] fileByte = null;
					// Both the stream and the descriptor are closed when this block ends, even if
					// the read throws.
					try (parcelFileDescriptor; FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
						fileByte = inputToByte(inputStream, 10485760);
					} catch (Exception e) {
						// A read error is only logged and leaves fileByte null, which leads to the
						// upload-again branch below.
						LogUtil.log("Exception:"+e.toString());
						e.printStackTrace();
					}
					// An empty read counts as a failure, like a null one.
					if(null != fileByte && fileByte.length > 0){
						LogUtil.log("fileByte:"+fileByte.length);
						// Reading stops just past the limit, so longer content is reported as too
						// large here. The content is not compressed.
						if(fileByte.length >10485760){
							Bundle bundle = new Bundle();
							bundle.putBoolean("http_flag", false);
							bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
									.getResources().getString(R.string.update_file_str_to_large));
							return bundle;
						}
						// Content of at most 10485760 bytes is encoded whole and handed to
						// onPostExecute.
						String file = Util.base64Encode(fileByte); //Base64编码
						Bundle bundle = new Bundle();
						bundle.putBoolean("http_flag", true);
						bundle.putString("DATA_data", file);
						return bundle;
					}else{
						Bundle bundle = new Bundle();
						bundle.putBoolean("http_flag", false);
						bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
								.getResources().getString(R.string.open_account_str_upload_file_again));
						return bundle;
					}
				}else{
					Bundle bundle = new Bundle();
					bundle.putBoolean("http_flag", false);
					bundle.putString("DATA_data", MyApplication.getInstance().getApplicationContext()
							.getResources().getString(R.string.open_account_str_upload_file_again));
					return bundle;
				}
			}

			@Override
			protected void onPostExecute(Bundle bundle) {
				// A null bundle would still be mapped to 1082 without obj.
				if(bundle==null){
					Message msg = new Message();
					msg.what = 1082;
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}else if(!bundle.getBoolean("http_flag")){
					Message msg = new Message();
					msg.what = 1082;
					msg.obj = bundle.getString("DATA_data", "");
					Bundle b = new Bundle();
					b.putInt("DATA_NUMBER", TypeNumber);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}else{
					  // Only a successful read reaches the network call, with the type number,
					  // fileIndex, fileSequence, fileBatchNo and tradeId.
					  String data = bundle.getString("DATA_data"); 
					  //通过http请求  将数据上传到服务器 
					HttpConnect.surveyOrderUpdatePicture(TypeNumber + "",fileIndex, fileSequence, 
							data, tradeId,fileBatchNo,
							new OnHttpConnectListener() {
						@Override
						public void onPostGet(Message msg) {
							// Without reply data the callback is not called.
							if (msg.getData() != null) {		//msg.getData()不为空 上传成功返回值
								if (200 == msg
										.getData().getInt("http_flag")) {     //http连接上服务器
									Map map = HttpConnectResult
											.getResultMap(msg.getData().getString("http_message"));	//根据返回的http.message组合成Map
									// A body that cannot be parsed is reported as a connect error.
									if (map == null) {
										Message msg2 = new Message();
										msg2.what = 1082;
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_connect_error);
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
										return;
									}
								//对返回的code参数进行判断
									if("00".equals(map.get("respCode"))){
										Message msg2 = new Message();
										msg2.what = 1084;
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
									}else{
										Message msg2 = new Message();
										msg2.what = 1082;
										if(StringUtil.isEmpty((String) map.get("msg"))){
											msg2.obj = MyApplication.getInstance()
													.getResources().getString(R.string.http_connect_str_connect_error);
										}else{
											msg2.obj = map.get("msg");
										}
										Bundle b = new Bundle();
										b.putInt("DATA_NUMBER", TypeNumber);
										msg2.setData(b);
										mHandler.sendMessage(msg2);
									}
								} else {
									// Non-200 http_flag: the server's http_message is used when it
									// is non-empty.
									Message msg2 = new Message();
									msg2.what = 1082;
									String message=msg.getData().getString("http_message");
									if(!StringUtil.isEmpty(message)){
										msg2.obj=message;
									}else{
										msg2.obj = MyApplication.getInstance()
												.getResources().getString(R.string.http_connect_str_net_error);
									}
									Bundle b = new Bundle();
									b.putInt("DATA_NUMBER", TypeNumber);
									msg2.setData(b);
									mHandler.sendMessage(msg2);
								}
							}
						}
					},1024);
				}

			}
		}
		// Starts the task with the same Uri that doInBackground reads through the captured uri.
		new UploadTask().execute(uris);
	}
	/**
	 * 读取输入流中的字节, 超过limit字节后停止
	 * @param in
	 * @param limit
	 * @return
	 * @throws Exception
	 */
	private static byte[] inputToByte(InputStream in, int limit) throws Exception { 
		// The whole stream is collected in memory; limit only bounds how much is read.
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();   
		byte[] buffer=new byte[100]; 
		int count;    
		// Reads in 100-byte chunks and stops when read returns -1 or 0, or once more than limit
		// bytes are in. For example, 250 bytes arrive as 100, 100, 50.
		while (byteout.size() <= limit && (count=in.read(buffer, 0, 100))>0) {
			// The size check runs before each read, so the result can exceed limit by up to 100
			// bytes. With limit 10485760 and exactly 10485760 bytes already read, one more read
			// brings the total to 10485860. Callers therefore treat any length above limit as too
			// large.
			byteout.write(buffer, 0, count); 
		}  
		// Returns an empty array when the first read yields nothing, and callers report that as a
		// failed read.
		return byteout.toByteArray();
	} 

	/**
	 * 更新照片用Handeler, one per upload, so each upload's messages reach its own callback
	 */
	static Handler newHandler(final UpdateCallback mCallback) {
		// mCallback must be non-null, because it is called for every message. Messages sent from
		// the OSS worker thread or from HttpConnect listeners are queued on the main looper and
		// handled in the order they were sent.
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Runs on the main thread. DATA_NUMBER carries the caller's type number.
				// msg.what is 1084 on success, 1082 on failure and 1083 when no OSS client could be
				// built. msg.obj holds the error text, if any.
				mCallback.onUpdateCallback(msg.getData().getInt("DATA_NUMBER"), msg);

			}
		};
	}

}
