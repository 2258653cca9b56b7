/*
 * Holds the app's shared constant values: version data, string keys for values stored or passed
 * between screens, file and folder names, and integer codes for requests, screen results,
 * permission requests and dialog events. Every member is public, static and final, so the class
 * keeps no state and callers only read its fields. The string constants match by exact text, case
 * included, so the string value, not the field name, links whoever writes a value to whoever reads
 * it. Across all the int codes from 1024 to 1111, each value is used exactly once, so any one of
 * them identifies a single constant.
 */
package com.brirotix.cash.constants;

/**
 * 静态参数
 */
public class StaticArguments {
    /**
     * A compile-time constant set to false, so any branch that tests it is fixed when the reading
     * class is built; changing it means rebuilding every class that reads it, since nothing
     * switches it while the app runs.
     */
    public static final boolean isDebug = false;
    public static final String APP_NAME = "passport.cash";//应用名称
    public static final boolean APP_MARKET_GOOGLE = false;//Google Play上架应用标识
    /**
     * The version name and the version code below are kept in step by hand: dropping the dots from
     * "2.2.6" gives 226. Nothing here checks this, so a release must change both fields together.
     */
    public static final String APP_VERSION_NAME = "2.2.6";//应用版本名称
    public static final int APP_VERSION_CODE = 226;//应用版本号
    /**
     * Here and in the next few fields the key string is the field name spelled out, so a reader
     * and a writer match only if both use these constants or the exact same text.
     */
    public static final String APP_COUNTRY = "APP_COUNTRY";//应用语言国家
    public static final String APP_LANGUAGE = "APP_LANGUAGE";//应用语言
    public static final String APP_LANGUAGE_SETTING = "APP_LANGUAGE_SETTING";//应用本地化语言标识
    public static final String PREFERENCES_LOG_NAME = "PREFERENCES_LOG_NAME";//日志存放名称
    public static final String PUSH_PERMISSION_REMARK = "PUSH_PERMISSION_REMARK";//推送权限备注
    /**
     * The first of three HTTP outcome codes, 1024 to 1026, one for each of normal callback, data
     * error and any other state. Together with the codes declared after them, they form one block
     * of distinct values.
     */
    public static final int HTTP_CONNECT_FLAG = 1024;//HTTP请求，正常回调
    public static final int HTTP_CONNECT_FLAG_TWO = 1025;//HTTP请求，数据异常
    public static final int HTTP_CONNECT_FLAG_OTHER = 1026;//HTTP请求，其它状态
    /**
     * Unlike the key constants around it, this and the next field hold message text rather than a
     * name echoing the field, so a comparison against them must match the text exactly, underscore
     * and case included.
     */
    public static final String HTTP_CONNECT_FAIL = "Failed to connect";//APP请求失败
    public static final String HTTP_CONNECT_TIME_OUT = "Time_out";//APP请求超时
    /**
     * These three keys are lowercase, unlike most keys here, and key names match case-sensitively,
     * so "http_flag" and "HTTP_FLAG" would name two separate entries.
     */
    public static final String HTTP_FLAG = "http_flag";//HTTP请求标识
    public static final String HTTP_URL = "http_url";//HTTP请求链接，Intent传递标识
    public static final String HTTP_MSG = "http_message";//HTTP请求返回消息，Intent传递标识
    /**
     * Registration and login take 1027 to 1029, right after the HTTP outcome codes, so none of
     * them can be mistaken for an HTTP result value.
     */
    public static final int REGISTER_GET_CODE = 1027;//注册，获取手机验证码
    public static final int REGISTER = 1028;//注册
    public static final int LOGIN = 1029;//登录
    /**
     * The key text ends in "_1" while the field name does not, so any value kept under plain
     * "LOGIN_COUNTRY_FLAG" is a different entry. Changing this text cuts the key off from anything
     * saved under the current one.
     */
    public static final String LOGIN_COUNTRY_FLAG = "LOGIN_COUNTRY_FLAG_1";//登录国籍标识
    public static final String LOGIN_COUNTRY_CODE = "LOGIN_COUNTRY_CODE";//登录国际区号标识
    public static final String LOGIN_MOBILE = "LOGIN_MOBILE";//登录手机号码标识
    public static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";//登录密码标识
    public static final String DIALOG_CHECK_FLAG = "DIALOG_CHECK_FLAG";//对话框，业务标识
    public static final String DIALOG_FLAG = "DIALOG_FLAG";//对话框，业务类型
    public static final String AD_PICTURE_URL = "AD_PICTURE_URL";//广告信息存储，链接
    public static final String AD_PICTURE_VERSION = "AD_PICTURE_VERSION";//广告信息存储，版本
    public static final String AD_PICTURE_STATUS = "AD_PICTURE_STATUS";//广告信息存储，状态
    public static final String AD_PICTURE = "AD_PICTURE";//广告信息存储，图片
    /**
     * As with the login country key, the stored text carries a suffix, "_2", that the field name
     * lacks; the text, not the name, decides which saved value is found.
     */
    public static final String DOWNLOAD_PATH = "DOWNLOAD_PATH_2";//APK安装包下载存储路径，共有目录
    public static final String RETURN_DIALOG_FLAG = "RETURN_DIALOG_FLAG";//APP返回，对话框标识
    public static final String LOGIN_USER_FLAG = "LOGIN_USER_FLAG";//登录用户唯一识别码
    public static final String LOGIN_FLAG = "LOGIN_FLAG";//用户登录状态标识
    public static final String GUIDE_FLAG = "guide_flag";//界面引导显示标识
    public static final String GUIDE_NO = "guide_number";//界面引导显示标识次数
    /**
     * A plain count of one, paired with the GUIDE_NO key above: the string names where the count
     * is kept, while this int is the number itself, so the two are not interchangeable.
     */
    public static final int GUIDE_NUM = 1;//界面引导显示标识次数
    public static final String STORE_PATH_FOLDER_NAME = "Fintrove";//证件拍摄图片存储路径，共有目录
    public static final String HTTP_DOWNLOAD_PROGRESS = "HTTP_DOWNLOAD_PROGRESS";//HTTP下载进度
    /**
     * These two keys differ from HTTP_DOWNLOAD_PROGRESS only by their suffix, so the progress
     * value, the downloaded length and the total length can sit side by side under three separate
     * names.
     */
    public static final String HTTP_DOWNLOAD_PROGRESS_downloadLength = "HTTP_DOWNLOAD_PROGRESS_downloadLength";//HTTP下载大小
    public static final String HTTP_DOWNLOAD_PROGRESS_contentLength = "HTTP_DOWNLOAD_PROGRESS_contentLength";//HTTP下载总大小
    public static final String SOCIAL_PLATFORM_FILENAME = "socialPlatform.json";//社交平台三方登录本地存储文件名
    public static final String LANGUAGE_TYPE = "LANGUAGE_TYPE";//语言
    public static final String LANGUAGE_NATIONAL_FLAG = "LANGUAGE_NATIONAL_FLAG";//国家语言
    public static final String LANGUAGE_SELECT = "LANGUAGE_SELECT";//选择的语言
    /**
     * The trailing slash lets a file name be appended directly: adding "a.jpg" gives
     * "userPhoto/a.jpg" with no extra separator.
     */
    public static final String ALIYUN_PICTURE_PATH = "userPhoto/";//阿里云存储路径
    public static final String ALIYUN_KEY = "XXXXXXXX";//阿里云密钥
    public static final String BUSINESS_SCOPE_DATA_FILENAME = "businessScope.json";//本地预存，业务范围
    public static final String COUNTRY_DATA_FILENAME = "countryList.json";//本地预存，国家信息
    public static final String CITY_DATA_FILENAME = "cityList.json";//本地预存，城市信息
    public static final String TRANSFER_COUNTRY_DATA_FILENAME = "countryMaps.json";//本地预存，转账国家信息
    public static final String TRANSFER_PROVINCE_DATA_FILENAME = "provinceMaps.json";//本地预存，转账省份信息
    public static final String CURRENCY_DATA_FILENAME = "currencySymbols.json";//本地预存，货币符号信息
    public static final String TRANSFER_TYPE = "transfer_type";//转账类型
    public static final String UNION_PAY_FINGER = "UNION_PAY_FINGER";//卡激活二次验证，指纹开关标识
    public static final String UNION_PAY_CODE_TIME = "UNION_PAY_CODE_TIME";//卡激活二次验证，验证码，获取标识
    public static final String SEPA_COUNTRY_DATA_FILENAME = "sepaCountry.json";//本地预存，SEPA国家信息
    public static final String RESIDENT_COUNTRY_DATA_FILENAME = "residentCountryList.json";//本地预存，居住地国家信息
    /**
     * Unlike the neighbouring file names, this one has no ".json" suffix, so a lookup must use the
     * string exactly as written here.
     */
    public static final String TRANSFER_CITY_DATA_FILENAME = "TRANSFER_CITY_DATA";//本地预存，转账城市银行信息
    public static final String CURRENCY_ALL = "CURRENCY_ALL";//货币类型
    public static final String SWIFT_COUNTRY_VERSION = "SWIFT_COUNTRY_VERSION";//国家信息版本
    /**
     * The key text ends in "_0", which the field name does not show, so it names a different entry
     * from plain "COUNTRY_REGISTER_VERSION".
     */
    public static final String COUNTRY_REGISTER_VERSION = "COUNTRY_REGISTER_VERSION_0";//注册国家信息版本
    public static final String SWIFT_COUNTRY_LIST = "SWIFT_COUNTRY_LIST";//所有国家信息（SWIFT转账使用）
    public static final String COUNTRY_REGISTER_LIST = "COUNTRY_REGISTER_LIST";//注册国家信息
    public static final String WE_CHAT_PRE_PAY_ID = "WE_CHAT_PRE_PAY_ID";//微信支付ID
    public static final String ACCOUNT_UPDATE = "DATA_ACCOUNT_UPDATE";//账户刷新状态
    public static final String DATA_ACCOUNT_NAME = "DATA_ACCOUNT_NAME";//账户名字
    public static final String DATA_COUNTRY_NAME = "DATA_COUNTRY_NAME";//国家名字
    public static final String DATA_CITY_NAME = "DATA_CITY_NAME";//城市名字
    public static final String DATA_ACCOUNT_NUMBER = "DATA_ACCOUNT_NUMBER";//账户账号
    public static final String DATA_STATUS = "DATA_STATUS";//状态
    /**
     * A second, separate status key, so two status values can travel together without one
     * overwriting the other.
     */
    public static final String DATA_STATUS_1 = "DATA_STATUS_1";//状态
    public static final String DATA_REMARK = "DATA_REMARK";//备注
    /**
     * The value is mixed case, "DATA_amount", unlike the field name; since keys match by exact
     * text, "DATA_AMOUNT" would not find it. The same holds for DATA_balance, DATA_data, DATA_id
     * and DATA_notice.
     */
    public static final String DATA_AMOUNT = "DATA_amount";//数量
    public static final String DATA_BALANCE = "DATA_balance";//余额
    public static final String DATA_TIME = "DATA_TIME";//时间
    public static final String DATA_DATE = "DATA_DATE";//日期
    public static final String DATA_DATE_2 = "DATA_DATE_2";//日期格式2
    public static final String DATA_CURRENCY = "DATA_CURRENCY";//货币
    public static final String DATA_CURRENCY_1 = "DATA_CURRENCY_1";//货币
    public static final String DATA_DATA = "DATA_data";//数据信息
    public static final String DATA_ID = "DATA_id";//数据ID
    public static final String DATA_TYPE = "DATA_TYPE";//类型标识
    public static final String DATA_TYPE_1 = "DATA_TYPE_1";//类型标识
    public static final String DATA_TYPE_2 = "DATA_TYPE_2";//类型标识2
    public static final String DATA_NOTICE = "DATA_notice";//备注信息
    public static final String DATA_BENID = "DATA_BENID";//收款人ID
    public static final String DATA_NUMBER = "DATA_NUMBER";//编号
    public static final String DATA_CODE = "DATA_CODE";//编码
    public static final String DATA_SWIFT = "DATA_SWIFT";//swift
    public static final String DATA_UNIQUEID = "DATA_UNIQUEID";//转账唯一ID
    public static final String DATA_TOTAL_AMOUNT = "DATA_TOTAL_AMOUNT";//总金额
    public static final String DATA_FEE = "DATA_FEE";//手续费
    public static final String DATA_FEE_1 = "DATA_FEE_1";//手续费1
    public static final String DATA_CVV = "DATA_CVV";//CVV
    public static final String DATA_ISSUE = "DATA_ISSUE";//用户过期时间（上传使用）
    public static final String DATA_MOBILE = "DATA_MOBILE";//注册手机号
    public static final String DATA_CITY = "DATA_CITY";//城市
    public static final String DATA_CITY_2 = "DATA_CITY_2";//城市
    public static final String DATA_COUNTRY = "DATA_COUNTRY";//国家
    public static final String DATA_COUNTRY_2 = "DATA_COUNTRY_2";//国家
    public static final String DATA_ADDRESS = "DATA_ADDRESS";//地址
    public static final String DATA_ADDRESS_1 = "DATA_ADDRESS_1";//地址1
    public static final String DATA_NAME = "DATA_NAME";//姓名
    public static final String DATA_NAME_1 = "DATA_NAME_1";//姓名1
    public static final String DATA_PROVINCE = "DATA_PROVINCE";//省份
    public static final String DATA_PATH = "DATA_PATH";//路径
    public static final String DATA_PATH_1 = "DATA_PATH_1";//路径1
    public static final String DATA_BANK_COUNTRY = "DATA_BANK_COUNTRY";//银行国家
    public static final String DATA_BANK_NAME = "DATA_BANK_NAME";//银行名称
    public static final String DATA_RATE = "DATA_RATE";//利率
    public static final String DATA_EXCHANGE_AMOUNT = "DATA_EXCHANGE_AMOUNT";//兑换金额
    public static final String DATA_ZIP = "DATA_ZIP";//邮编
    public static final String HIGH_RISK_COUNTRY_SHOW_FLAG = "HIGH_RISK_COUNTRY_SHOW_FLAG";//高风险国家标识
    /**
     * Both GPS keys end in "1" where the field names do not, so reading by the unsuffixed text
     * would miss the saved latitude and longitude.
     */
    public static final String GPS_LATITUDE = "GPS_LATITUDE1";//应用使用GPS辅助定位地址纬度
    public static final String GPS_LONGITUDE = "GPS_LONGITUDE1";//应用使用GPS辅助定位地址经度
    public static final String BROAD_CAST_NAME = "window_broad_cast";//消息广播名称
    public static final String SCAN_CARD_SUMSUB = "Sumsub";//身份证扫描SUMSUB
    public static final String COUNTRY_DATABASE_NAME = "country_db";//国家数据存储
    public static final String CITY_DATABASE_NAME = "city_db";//城市数据存储
    public static final String FILE_PATH = "FileDownload";//APP 下载文件存放父类路径
    public static final String FILE_DATA_PATH = "Data";//APP 下载文件存放数据相关缓存到本地的数据路径
    public static final String DOWNLOAD_APK_MANAGER_ID = "DOWNLOAD_APK_MANAGER_ID";//下载APK管理器ID
    public static final String DOWNLOAD_APK_FLAG = "DOWNLOAD_APK_FLAG";//下载APK管理器状态
    public static final String BANNER_VIEW_URL = "BANNER_VIEW_URL";//Banner图片请求地址
    public static final String BANNER_VIEW_VERSION = "BANNER_VIEW_VERSION";//Banner图片版本
    public static final String BANNER_URL = "BANNER_URL";//Banner业务地址
    public static final String BANNER_SIZE = "BANNER_SIZE";//Banner图片数量
    public static final String BANNER_OTHER_INFO = "BANNER_OTHER_INFO";//Banner图片其它信息
    public static final String FINGER_LOGIN_NOTICE = "FINGER_LOGIN_NOTICE";//指纹登录提示
    public static final String CARD_EXPIRED_DIALOG_NOTICE = "CARD_EXPIRED_DIALOG_NOTICE";//卡过期提示
    public static final String ARTICLE_BEAN = "article_bean";//悬浮球，显示数据bean
    public static final String ARTICLE_ID = "article_id";//悬浮球，显示数据id
    public static final String ARTICLE_IS_SHOW = "article_show";//悬浮球，显示数据展示
    /**
     * The X and Y coordinates and the state flag use three separate keys, so each can be saved and
     * read on its own.
     */
    public static final String ARTICLE_LAYOUT_PARAMS_X = "ARTICLE_LAYOUT_PARAMS_X";//悬浮球动画坐标X
    public static final String ARTICLE_LAYOUT_PARAMS_Y = "ARTICLE_LAYOUT_PARAMS_Y";//悬浮球动画坐标Y
    public static final String ARTICLE_LAYOUT_PARAMS_FLAG = "ARTICLE_LAYOUT_PARAMS_FLAG";//悬浮球动画状态
    public static final String LOGIN_TYPE = "LOGIN_TYPE";//登录类型
    //Activity ForResult Request Code
    public static final int CAMERA_OR_PICTURE_SELECT = 1088;//照片和拍摄选择界面跳转
    /**
     * The screen request codes are not declared in value order: 1088, 1089, 1098, 1080 and 1081
     * are spread through the 1024 to 1111 block. They still stay distinct from every other code
     * here.
     */
    public static final int CAMERA_OR_PICTURE_CROP_PICTURE = 1089;//照片和拍摄选择界面跳转+裁剪图片
    public static final int CAMERA_OR_FILE_SELECT_FILE = 1098;//照片和文件选择界面跳转
    public static final int FILE_SELECT = 1080;//文件选择界面跳转
    public static final int FILE_CROP = 1081;//文件选择，裁剪图片
    //Activity Result Code
    public static final int PICTURE_UPDATE_ERROR = 1082;//文件选择，裁剪图片，上传失败
    /**
     * The result codes 1082 to 1084 sit right after the file request codes 1080 and 1081, so a
     * request code and a result code never share a value.
     */
    public static final int PICTURE_UPDATE_NULL = 1083;//文件选择，裁剪图片，没有选择照片
    public static final int PICTURE_UPDATE_SUCCESS = 1084;//文件选择，裁剪图片，上传成功
    public static final int NEWS_HAVE = 1085;//消息中心界面，有消息
    public static final int NEWS_NO = 1086;//消息中心界面，无消息
    public static final int ADD_COMMON_ACCOUNT_TO_LIST = 1076;//转账添加常用账户刷新列表数据
    public static final int SAFE_SET_TRADE_PASSWORD = 1087;//设置交易密码
    public static final int SAFE_CHANGE_LOGIN_PASSWORD = 1077;//修改登录密码
    public static final int SAFE_CHANGE_TRADE_PASSWORD = 1078;//修改交易密码
    public static final int SAFE_CHANGE_MOBILE = 1079;//修改手机号码
    public static final int MASTERCARD_APPLY_PAY = 1099;//申请万事达卡，支付
    public static final int MASTERCARD_REPLACE = 1100;//更换万事达卡
    public static final int MASTERCARD_RECHARGE = 1101;//万事达卡充值
    /**
     * The permission request codes take the contiguous values 1102 to 1106, one per permission
     * group, with contacts kept separately at 1090.
     */
    public static final int PERMISSION_LOCATION = 1102; //定位权限获取结果回调
    public static final int PERMISSION_SETTING = 1103; //手机权限申请结果，跳转设置页面，通常于结果获取后跳转回来
    public static final int PERMISSION_STORE = 1104; //拍照、存储权限申请
    public static final int PERMISSION_IMEI = 1105; //手机IMEI信息，权限申请
    public static final int PERMISSION_CAMERA = 1106; //拍照权限申请
    public static final int ACTIVATION_MASTER_CARD = 1107; //激活主卡
    public static final int ACTIVATION_MASTER_CARD_ADDRESS = 1108; //激活主卡，地址
    public static final int ACTIVATION_MASTER_CARD_RESIDENT_PERMIT = 1109; //激活主卡，居住证
    public static final int ACTIVATION_MASTER_CARD_DIALOG = 1110; //激活主卡，对话框，带进度条
    /**
     * 1111 is the highest int code declared, and every value from 1024 up to it is already taken,
     * so the first free value for a new code is 1112.
     */
    public static final int RESTART = 1111; //页面重启
    /**
     * Declared here but valued 1030, it fills the gap between the login code 1029 and the
     * account-opening code 1031.
     */
    public static final int GET_ACCOUNT = 1030;//获取账户信息
    /**
     * 开户接口Request
     */
    public static final int OPEN_ACCOUNT = 1031;//开户
    /**
     * The account-opening steps take 1038 to 1041, after the transfer codes 1036 and 1037 declared
     * further down.
     */
    public static final int OPEN_ACCOUNT_STEP_PASSPORT = 1038;//开户，护照
    public static final int OPEN_ACCOUNT_STEP_ID_CARD = 1039;//开户，身份证
    public static final int OPEN_ACCOUNT_STEP_FACE = 1040;//开户，人脸识别
    public static final int OPEN_ACCOUNT_STEP_BUSINESS = 1041;//开户，业务类型选择
    /**
     * 客户信息接口Request
     */
    public static final int FORGET_PASSWORD = 1034;//忘记密码
    /**
     * Declaration order differs from value order: 1034, 1033, 1035 and 1032, which fill the gap
     * between 1031 and 1036.
     */
    public static final int CHANGE_PASSWORD = 1033;//更换密码
    public static final int UPDATE_PHOTOS = 1035;//上传头像和创建账户口令
    public static final int GET_DICTIONARY = 1032;//获取系统信息
    /**
     * 转账接口Request
     */
    public static final int SEPA_TRANSFER = 1036;//SEPA转账
    /**
     * The transfer codes are split across two ranges, 1036 and 1037 here and 1042 and 1043 next,
     * with the account-opening steps at 1038 to 1041 between them.
     */
    public static final int SWIFT_TRANSFER = 1037;//SWIFT转账
    public static final int TRANSFER_TO_OTHER_ACCOUNT = 1042;//转账至其它账户
    public static final int TRANSFER_TO_COMMON_ACCOUNT = 1043;//转账至常用账户
    /**
     * 卡接口Request
     */
    public static final int CARD_TYPE_MASTER_VIRTUAL = 1054;//虚拟万事达卡
    /**
     * The card type codes 1054 to 1056 fall in the gap between dialog flag 1053 and dialog flag
     * 1057, keeping all three groups distinct.
     */
    public static final int CARD_TYPE_MASTER_ENTITY = 1055;//实体万事达卡
    public static final int CARD_TYPE_UNION_VIRTUAL = 1056;//虚拟银联卡
    public static final int DIALOG_ERROR = 1070;//错误对话框显示
    public static final int FRAGMENT_BACK = 1071;//fragment返回
    public static final int FRAGMENT_SUCCESS = 1072;//fragment操作成功
    public static final int TRADE_RECORDS_ITEM_CLICK = 1073;//交易列表，查看详情
    public static final int PAYMENT_RECORDS_ITEM_CLICK = 1074;//被扫码支付列表，查看详情
    public static final int TRADE_RECORDS_SELECT_SURE = 1075;//交易列表，选择好筛选条件后，刷新列表界面
    /**
     * 弹出框flag
     */
    public static final int DIALOG_PASSWORD_FORGET = 1044;//密码输入界面，忘记密码
    /**
     * The dialog flags run from 1044 to 1053, then skip the card codes 1054 to 1056 and go on at
     * 1057.
     */
    public static final int DIALOG_PASSWORD_INPUT_FINISH = 1045;//密码输入界面，密码输入完成
    public static final int DIALOG_SUCCESS_FINISH = 1046;//操作成功，完成
    public static final int DIALOG_CLOSE = 1047;//关闭当前
    public static final int DIALOG_CANCEL = 1048;//取消当前输入
    public static final int DIALOG_MENU = 1049;//底部弹出选择按钮
    public static final int DIALOG_DOWNLOAD_PROGRESS = 1050;//下载对话框按钮点击
    public static final int DIALOG_ITEM_CLICK = 1051;//选择对话框按钮点击（通用）
    public static final int DIALOG_CARD_APPLY_TYPE = 1052;//申请卡种类，选择
    public static final int DIALOG_CARD_ACTIVATION_TYPE = 1053;//激活卡种类，选择
    public static final int DIALOG_FINGER_SUCCESS = 1057;//指纹识别成功
    public static final int DIALOG_FINGER_CLOSE = 1058;//关闭指纹识别
    public static final int DIALOG_HOT_LINE_CALL = 1059;//拨打客服热线
    public static final int DIALOG_ID_CARD_SCAN = 1060;//身份证扫描
    public static final int DIALOG_DATE_PICKER_FINISH = 1061;//日期选择，完成
    public static final int DIALOG_SEND_MESSAGE_FINISH = 1062;//验证码发送完成
    public static final int DIALOG_CITY_FINISH = 1063;//城市选择完成
    public static final int DIALOG_BEN_FINISH = 1064;//收款人选择，完成
    public static final int DIALOG_PROVINCE_FINISH = 1065;//银行省份选择完成
    public static final int DIALOG_CHINA_BANK_FINISH = 1066;//中国银行选择完成
    public static final int DIALOG_COUNTRY_FINISH = 1067;//国家选择完成
    public static final int DIALOG_CURRENCY_FINISH = 1068;//货币选择
    public static final int DIALOG_SIMPLE_FINISH = 1069;//简单提示信息框，点击完成
    public static final int DIALOG_SAVE = 1097;//保存照片完成
    /**
     * Declared among the dialog flags, but its value 1090 sits between the picture request code
     * 1089 and the payee code 1091.
     */
    public static final int PERMISSION_CONTACTS = 1090;
    /**
     * 常用收款人
     */
    public static final int COMMON_DELETE = 1091;//删除常用收款人
    public static final int COMMON_EDIT = 1092;//修改常用收款人
    public static final int GET_TRADE_FEE = 1093;//获取交易手续费
    /**
     * The three scan outcomes take 1094 to 1096, one per result, so a single value tells success,
     * failure and cancel apart.
     */
    public static final int SCAN_CODE_SUCCESS = 1094;//二维码扫码业务，扫码成功
    public static final int SCAN_CODE_FAIL = 1095;//二维码扫码业务，扫码失败
    public static final int SCAN_CODE_CANCEL = 1096;//二维码扫码业务，取消扫码
    /**
     * The only string constant after the int codes begins; it is a key for passing the scan result
     * text, not a code, so it never collides with the int values above.
     */
    public static final String SCAN_CODE_RESULT = "SCAN_CODE_RESULT";//二维码扫码业务，扫码结果
}
