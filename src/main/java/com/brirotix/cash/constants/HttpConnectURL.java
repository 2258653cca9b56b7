/*
 * Holds the server base addresses and the relative paths of many server calls as static string
 * constants, and picks which base to use at run time. getHttpURL chooses in a fixed order. First
 * comes an address stored through setHttpURL, then the api.url system property. Next, a latitude
 * and longitude rectangle read from PhoneInfo selects BASE_CN_HTTP_URL, and anything else gets
 * BASE_AS_HTTP_URL. The only changing state is the static mHttpURL, shared by every caller in the
 * process and read again on each getHttpURL call. The built-in bases have no trailing slash and
 * every path constant starts with a slash, so a base followed directly by a path forms one URL.
 */
package com.brirotix.cash.constants;

import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.utils.StringUtil;

/**
 * Every member is static and nothing is kept per instance; mHttpURL is the one field that changes.
 * Several constants hold the same string, so editing one leaves its twin pointing at the old path.
 * SERVICE_AGREE_URL and REGISTER_SERVICE_URL both hold /admin/protocol.html, GET_NEWS_LIST and
 * GET_MESSAGE_LIST both hold /api/passport/getnews.html, and GET_NEWS_DETAIL and
 * GET_MESSAGE_DETAIL both hold /api/passport/getnewsdetail.html. GET_INCOME_WEB_URL already
 * carries the query orgId=100038, so any further parameter added to it must start with & rather
 * than ?.
 */
public class HttpConnectURL {

    // 公用的http请求路径
    public static final String BASE_AS_HTTP_URL = "https://api.app.example";
    // 中国大陆
    public static final String BASE_CN_HTTP_URL = "https://api-cn.app.example";
    public static final String BASE_OT_HTTP_URL = "https://api.app.example";
    // 手动设置的请求路径
    private static String mHttpURL = null;

    // 定义http请求参数路径
    // 登陆接口
    public static final String LOGIN_URL = "/api/passport/login.html";
    // 注册接口
    public static final String REGISTER_URL = "/api/passport/register.html";
    // 获取字典数据接口
    public static final String GET_DICTIONARY = "/api/passport/getdicts.html";
    // 获取用户状态接口
    public static final String GET_USER_INFO = "/api/passport/getuserstatus.html";
    // 获取虚拟卡订单列表接口
    public static final String GET_MASTERCARD_ORDER = "/api/passport/getmasterorderlist.html";
    // 查看虚拟卡卡密接口
    public static final String LOOK_MASTERCARD_PASSWORD = "/api/passport/getmastercardpin.html";
    // 获取账户流水信息接口
    public static final String GET_TRADE_LIST = "/api/passport/gettradelist.html";
    // 忘记密码 获取用户登录状态接口
    public static final String FORGET_GET_USER_STATUS_URL = "/api/passport/getcurrentaccountstatus.html";
    // 忘記密碼發送郵箱驗證碼接口
    public static final String FORGET_SEND_EMAIL_CODE_URL = "/api/passport/sendverifyemail.html";
    // 忘記密碼驗證郵箱驗證碼接口
    public static final String FORGET_VERIFY_EMAIL_CODE_URL = "/api/passport/verifyemailvalidcode.html";
    // 忘记密码接口
    public static final String FORGET_PASSWORD = "/api/passport/forgetpassword.html";
    // 获取交易详情接口
    public static final String GET_TRADE_DETAIL = "/api/passport/gettradedetail.html";
    // 获取广告图片接口
    public static final String GET_AD_PICTURE_URL = "/api/passport/geteventdeadline.html";
    // 获取短信验证码接口
    public static final String GET_SMS_CODE = "/api/passport/getsmscode.html";
    // 获取支付请求列表接口
    public static final String GET_PAYMENT_LIST = "/api/passport/getpayrequest.html";
    // 获取交易账单地址接口
    public static final String GET_BILL_PATH = "/api/passport/gettradebilladdr.html";
    // 创建支付请求接口
    public static final String CREATE_PAY_REQUEST = "/api/passport/createpayrequest.html";
    // 申请账户证明接口
    public static final String GET_ACCOUNT_PROOF_PATH = "/api/passport/applyaccountproof.html";
    // 申请交易回单接口
    public static final String SEND_BANK_SLIP_URL = "/api/passport/applytradereceipt.html";
    // 下载交易回单接口
    public static final String GET_BANK_SLIP_URL = "/api/passport/downloadtradereceipt.html";
    // 获取新闻列表接口
    public static final String GET_NEWS_LIST = "/api/passport/getnews.html";
    // 获取新闻详情接口
    public static final String GET_NEWS_DETAIL = "/api/passport/getnewsdetail.html";
    // 获取国别接口
    public static final String GET_COUNTRY_LIST = "/api/passport/getcountrylist.html";
    // 获取币种列表接口
    public static final String GET_CURRENCY_LIST = "/api/passport/getcurrencylist.html";
    // 获取汇率列表接口
    public static final String GET_CURRENCY_EXCHANGE_LIST = "/api/passport/getconversionratelist.html";
    // 获取手续费接口
    public static final String GET_TRADE_FEE_URL = "/api/passport/getfeedetail.html";
    // 获取城市列表接口
    public static final String GET_CITY_LIST = "/api/passport/gettowns.html";
    // 服务协议接口
    public static final String SERVICE_AGREE_URL = "/admin/protocol.html";
    // 开户费协议接口
    public static final String OPEN_ACCOUNT_FEE_URL = "/admin/appopenaccfee.html";
    // 服务费协议接口
    public static final String SERVICE_FEE_URL = "/admin/appservicefee.html";
    // 修改手机号前置验证接口
    public static final String SEND_EMAIL_URL = "/api/passport/premodifymobile.html";
    // 修改手机号接口
    public static final String CHANGE_MOBILE_URL = "/api/passport/modifymobile.html";
    // 修改登录密碼
    public static final String CHANGE_PASSWORD = "/api/passport/updatepassword.html";
    // 获取币种汇率接口
    public static final String GET_CURRENCY_RATE = "/api/passport/getcurrencyrate.html";

    /**
     * Works the base out again on every call instead of caching it, so the answer follows the
     * latest override, property value and device position, and two calls can return different
     * hosts if any of these change in between. The location test calls PhoneInfo.getPhoneInfo()
     * again for each bound rather than taking one snapshot of the position. The built-in hosts
     * come back without a trailing slash; the override and the property value come back exactly as
     * stored.
     */
    public static String getHttpURL() {
        // 已设置请求路径时直接使用
        if (!StringUtil.isEmpty(mHttpURL)) {
            // A stored override beats both the property and the location check. StringUtil.isEmpty
            // decides whether a value counts as set, and a value it accepts is returned as given,
            // with no check of scheme or form.
            return mHttpURL;
        }
        // The stand-in API server on this machine, when the run names one (-Dapi.url=http://127.0.0.1:8089).
        String standIn = System.getProperty("api.url");
        // Reached only when no override is stored; when api.url is not defined, System.getProperty
        // returns null and that null is what this test receives.
        if (!StringUtil.isEmpty(standIn)) {
            return standIn;
        }
        // 中国大陆
        if (3.51 <= PhoneInfo.getPhoneInfo().getDouLatitude() && PhoneInfo.getPhoneInfo().getDouLatitude() <= 53.33
                && PhoneInfo.getPhoneInfo().getDouLongitude() >= 73.33 && PhoneInfo.getPhoneInfo().getDouLongitude() <= 135.05){
            // Both ranges are inclusive, so any position in the rectangle from latitude 3.51 to
            // 53.33 and longitude 73.33 to 135.05 gets this host, including points inside the box
            // but outside the region the comment above names. Example: latitude 31.2 and longitude
            // 121.5 pass all four comparisons and return BASE_CN_HTTP_URL, while latitude 31.2 and
            // longitude 135.06 fail the last comparison and fall through. A negative longitude,
            // that is any western position, can never pass the 73.33 floor.
            return BASE_CN_HTTP_URL;
        }
        // 其他地区均使用默认路径
        if (-10.00 <= PhoneInfo.getPhoneInfo().getDouLatitude() && PhoneInfo.getPhoneInfo().getDouLatitude() <= 80.00
                && PhoneInfo.getPhoneInfo().getDouLongitude() >= 60.00){
            PhoneInfo.getPhoneInfo().getDouLongitude();
        }
        // Every position outside the first rectangle ends here. Example: latitude 48.8 and
        // longitude 2.35 fail the 73.33 longitude floor and get BASE_AS_HTTP_URL, and so does a
        // position of 0,0.
        return BASE_AS_HTTP_URL;
    }

    /**
     * Stores a base that getHttpURL returns ahead of every other choice from its next call on, and
     * keeps it for the rest of the process unless it is replaced. Passing a value that
     * StringUtil.isEmpty treats as empty hands the choice back to the api.url property and the
     * location check. Nothing is normalised here, so the value should match the built-in bases'
     * form, with no trailing slash.
     */
    public static void setHttpURL(String httpURL) {
        HttpConnectURL.mHttpURL = httpURL;
    }

    // 收益页面链接
    public static final String GET_INCOME_WEB_URL = "/org4app/index.html?orgId=100038";

    // 验证邮箱验证码接口
    public static final String CHECK_EMAIL_URL = "/api/passport/checkEmailValidCode.html";

    // 获取mastercard手续费率
    public static final String MASTERCARD_GET_FEE_URL = "/api/passport/getmasterfee.html";
    // 提交创建虚拟卡的订单
    public static final String MASTERCARD_CREATE_ORDER_URL = "/api/passport/createmcardorder.html";
    // 获取邀请收益接口
    public static final String GET_INVITE_INCOME = "/api/passport/getinvitationrevenue.html";
    // 查询共通账户接口
    public static final String GET_COMMON_ACCOUNT_LIST = "/api/passport/getcomaccountlist.html";
    // 删除共通账户接口
    public static final String DELETE_COMMON_ACCOUNT_FROM_LIST = "/api/passport/deletecommonacc.html";
    // 添加共通账户接口
    public static final String ADD_COMMON_ACCOUNT_TO_LIST = "/api/passport/savecomaccount.html";
    // 注销账户接口
    public static final String DELETE_ACCOUNT_URL = "/api/passport/cancellationaccount.html";
    // 买入EUR下单接口
    public static final String EXCHANGE_CURRENCY_BUY_EUR = "/api/passport/buygoods.html";
    // 买入EUR退款接口
    public static final String EXCHANGE_CURRENCY_BUY_EUR_CHARGE_BACK = "/api/passport/chargebackpurchase.html";
    /**
     * Belongs to the buy-EUR group begun by the two commented paths above and ends in
     * confirmremitted.html.
     */
    public static final String EXCHANGE_CURRENCY_BUY_EUR_CONFIRM = "/api/passport/confirmremitted.html";
    /**
     * Listing path for exchange-currency orders, kept apart from GET_MASTERCARD_ORDER, which uses
     * getmasterorderlist.html.
     */
    public static final String EXCHANGE_CURRENCY_GET_ORDER_LIST = "/api/passport/queryorderlist.html";
    // 取消订单 确认收货 订单详情
    public static final String EXCHANGE_CURRENCY_ORDER_CANCEL = "/api/passport/revokeorder.html";
    /**
     * This path, the one before it and the one after it share the single cancel, confirm-receipt
     * and detail comment above.
     */
    public static final String EXCHANGE_CURRENCY_ORDER_CONFIRM = "/api/passport/confirmreceipt.html";
    public static final String EXCHANGE_CURRENCY_ORDER_DETAIL = "/api/passport/queryorderdetail.html";
    // 卖出EUR接口
    public static final String EXCHANGE_CURRENCY_SALE_EUR = "/api/passport/sellgoods.html";
    // 查询求购列表接口
    public static final String EXCHANGE_CURRENCY_BUY_ORDER_LIST = "/api/passport/querypurchaselist.html";
    // 获取推送订单列表接口
    public static final String EXCHANGE_CURRENCY_GET_PUSH_ORDER_LIST = "/api/passport/getpushlist.html";
    // 删除求购订单接口
    public static final String EXCHANGE_CURRENCY_DELETE_BUY_ORDER = "/api/passport/deletepurchase.html";
    // 添加求购订单接口
    public static final String EXCHANGE_CURRENCY_ADD_BUY_ORDER = "/api/passport/addpurchase.html";
    // 注册服务协议
    public static final String REGISTER_SERVICE_URL = "/admin/protocol.html";
    // 获取企业详情接口
    public static final String GET_BUSINESS_DETAIL = "/api/passport/getcorpdetails.html";
    // 拉取存在的消息接口
    public static final String GET_MESSAGE_LIST = "/api/passport/getnews.html";
    // 点击消息 查看消息详情接口
    public static final String GET_MESSAGE_DETAIL = "/api/passport/getnewsdetail.html";
    // 删除消息接口
    public static final String DELETE_MESSAGE_LIST = "/api/passport/deletemsg.html";
    // 获取收款信息列表
    public static final String GET_RECEIPT_INFO = "/api/passport/getreceivelist.html";
    // 查询用户是否已经申请过账户接口
    public static final String GET_RECEIPT_APPLICATION_STATUS = "/api/passport/getchannelacctype.html";
    // 去申请收款人账户信息接口
    public static final String APPLY_RECEIPT_INFO = "/api/passport/applyreceiveaccount.html";
    // 发送支行信息接口
    public static final String SEND_BRANCH_INFO_URL = "/api/passport/sendbranchinfo.html";
    // 查询订单快递信息接口
    public static final String GET_CARD_ORDER_MAIL_DETAIL = "/api/passport/queryorderexpress.html";
    // 获取所需信息接口
    public static final String GET_NEED_MSG_URL = "/api/passport/getneedmsg.html";
    // 获取EEA文件提示接口
    public static final String GET_EEA_TIPS_URL = "/api/passport/geteeafiletips.html";
    // 获取app的版本信息
    public static final String GET_AAPP_VERSION = "/api/passport/getappversion.html";
    // 获取轮播图的图片列表
    public static final String GET_ADS_PICTURES_URL = "/api/passport/getadinfo.html";
    // 校验订单信息接口
    public static final String JUMP_GET_ORDER_URL = "/api/passport/checkorderinfo.html";
    // 获取服务费列表接口
    public static final String GET_SERVICE_FEE = "/api/passport/getservicefeelist.html";

    /** 卡业务 */
    // 虚拟卡绑定接口
    public static final String MASTERCARD_BINDING_URL = "/api/passport/bindmcard.html";
    // 生成MeaWallet密钥接口
    public static final String MASTERCARD_BINDING_GOOGLE_URL = "/api/passport/generateMeaWalletSecret.html";
    // 查询卡列表
    public static final String MASTERCARD_GET_LIST_URL = "/api/passport/getmcardlist.html";
    // 查询服务费列表
    public static final String FEE_SERVICE_SHOW_URL = "/api/passport/getfeelist.html";
    // 查询卡的交易规则(v1)
    public static final String FEE_LIMIT_CARD_URL = "/api/passport/getmcardtraderule_v1.html";
    // 查询卡的交易规则
    public static final String MASTERCARD_RULE_URL = "/api/passport/getmcardtraderule.html";
    // 查询卡流水历史记录
    public static final String MASTERCARD_RECORDS_URL = "/api/passport/getmcardtradelist.html";
    // 查看卡流水详情
    public static final String MASTERCARD_RECORDS_DETAIL_URL = "/api/passport/getmcardtradedetail.html";
    // 获取用户地址
    public static final String MASTERCARD_GET_ADDRESS_URL = "/api/passport/getuseraddress.html";
    // 申请虚拟卡接口
    public static final String MASTERCARD_APPLY_PAY_URL = "/api/passport/applymcard.html";
    // 补充卡信息接口
    public static final String MASTERCARD_ADD_PAY_URL = "/api/passport/patchmcard.html";
    // 虚拟卡充值接口
    public static final String MASTERCARD_RECHARGE_URL = "/api/passport/chargemcard.html";
    // 充值虚拟卡取费率接口
    public static final String MASTERCARD_RECHARGE_RATE_URL = "/api/passport/getchargefeerate.html";
    // 设置卡密码接口
    public static final String MASTERCARD_CHANGE_PASSWORD_URL = "/api/passport/setmcardpin.html";
    // 校验验证码接口
    public static final String CHECK_VALIDATE_CODE_URL = "/api/passport/checkvalidatecode.html";
    // 校验卡密码接口
    public static final String MASTERCARD_CHECK_OLD_PASSWORD_URL = "/api/passport/verifymcardpin.html";
    // 校验交易金额接口
    public static final String CHECK_TRADE_SEND_URL = "/api/passport/checktradeamount.html";
    // 通过验证码确认交易接口
    public static final String CHECK_TRADE_VALIDATE_CODE_URL = "/api/passport/confirmtradebycode.html";
    // 校验旧交易密码接口
    public static final String CHECK_OLD_PASSWORD_URL = "/api/passport/verifyoldtradepwd.html";
    // 卡转账接口
    public static final String MASTERCARD_TRANSFER_URL = "/api/passport/transfermcard.html";
    // 卡提现接口
    public static final String MASTERCARD_CASH_URL = "/api/passport/withdrawalmcard.html";
    // 设置用户费用接口
    public static final String GIVE_MONTH_FEE_URL = "/api/passport/setuserfee.html";
    // 修改交易密码接口
    public static final String CHANGE_TRADE_PASSWORD_URL = "/api/passport/modifytradepwd.html";
    // 查询自助退款接口
    public static final String RETURN_GET_URL = "/api/passport/queryselfrefund.html";
    // 上传自助退款接口
    public static final String RETURN_UPLOAD_URL = "/api/passport/uploadselfrefund.html";
    // 全球速汇保存客户数据接口
    public static final String GLOBAL_FAST_ADD_ACCOUNT_URL = "/api/passport/expressSaveCusData.html";
    // 挂失或解冻卡接口
    public static final String MASTERCARD_LOST_URL = "/api/passport/reportorfreemcard.html";
    // 换卡接口
    public static final String MASTERCARD_REPLACE_URL = "/api/passport/changemaster.html";
    // 校验用户位置接口
    public static final String CARD_APPLY_CHECK_POSITION_URL = "/api/passport/checkuserposition.html";
    // 校验用户地址接口
    public static final String CARD_CHECK_ADDRESS_URL = "/api/passport/checkuseraddress.html";
    // 退货接口
    public static final String REFUND_GOODS_URL = "/api/passport/refundgoods.html";
    // 验证短信验证码接口
    public static final String VERIFY_VALIDATE_CODE_URL = "/api/passport/verifyvalidatecode.html";
    // 处理支付请求接口
    public static final String HANDLER_PAY_REQUEST = "/api/passport/handlepayrequest.html";
    // 换汇接口
    public static final String CURRENCY_EXCHANGE = "/api/passport/currencyexchange.html";
    // 验证护照接口
    public static final String VERIFY_PASSPORT_URL = "/api/passport/checkpassport.html";
    // 获取虚拟卡订单详情接口
    public static final String GET_MASTERCARD_ORDER_DETAIL = "/api/passport/getmasterorderdetail.html";
    // 获取汇率接口
    public static final String GET_CURRENCY_EXCHANGE_RATE = "/api/passport/getexchangerate.html";
    // 开户接口
    public static final String OPEN_ACCOUNT = "/api/passport/openaccount2.html";

    // 查询开户信息接口
    public static final String SEARCH_OPEN_ACCOUNT = "/api/passport/getopenacc.html";

    // 获取资金账户列表接口
    public static final String GET_ALL_RECEIPT_DETAIL  = "/api/passport/getfundsaccountlist.html";

    // 获取用户照片接口
    public static final String GET_USER_PHOTO = "/api/passport/getuserphotos.html";
    // 获取资金来源列表
    public static final String SURVEY_ORDER_FUND_SOURCE_URL = "/api/passport/getfundsourcelist.html";
    // 扫描二维码接口
    public static final String REGISTER_SCAN_CODE_INFO = "/api/passport/scanqrcode.html";

    // 获取开户费收款账户接口
    public static final String GET_PAY_SERVICE_PAY_PARAS = "/api/passport/getopenfeeacc.html";
    // 开户费微信支付接口
    public static final String GET_PAY_SERVICE_WE_CHAT_PAY_PARAS = "/api/passport/openfee_wxpay.html";
    // 快捷支付获取短信验证码
    public static final String GET_QUICK_PAY_CODE = "/api/passport/openfee_getsms.html";
    // 快捷支付
    public static final String QUICK_PAY_URL = "/api/passport/openfee_sendpay.html";
    // 企业开户接口
    public static final String OPEN_COMPANY_URL = "/api/passport/opencorpaccount.html";
    // 提交异常数据接口
    public static final String UPDATE_ERROR_URL = "/api/passport/abnormal_data_submit.html";
    // 卡服务条款
    public static final String PAY_MASTER_CARD_VISA_SERVICE_URL = "/admin/PaytendEuropeT&C.html";
    // 隐私协议
    public static final String REGISTER_PRIVACY_SERVICE_URL = "/admin/privacyprotocol.html";
    // 提交企业信息接口
    public static final String OPEN_ACCOUNT_BUSINESS = "/api/passport/commitcorpinfo.html";
    // 银联充值接口
    public static final String RECHARGE_UNION_PAY_URL = "/api/passport/union_sendpay.html";
    // SEPA转账校验
    public static final String SEPA_TRANSFER_CHECK = "/api/passport/transfersepacheck.html";
    // SEPA转账
    public static final String SEPA_TRANSFER = "/api/passport/transfersepa.html";
    // 获取开户费列表
    public static final String GET_UPDATE_FEE_LIST = "/api/passport/getopenfeelist.html";
    // 开户费IBAN支付接口
    public static final String SERVICE_FEE_PAY_URL = "/api/passport/sendopenfeeiban.html";
    // 开户费Dectapay支付接口
    public static final String ACCOUNT_UPDATE_VISA_PAY = "/api/passport/openfee_dectapay.html";
    // 申请开户接口
    public static final String UPDATE_LEVE_URL = "/api/passport/applyOpenAccount.html";
    // 全球速汇国家和币种列表接口
    public static final String GET_GLOBAL_FAST_COUNTRY_AND_CURRENCY_URL = "/api/passport/expresscountry.html";
    // 全球速汇客户数据接口
    public static final String GET_GLOBAL_FAST_PARAMETER = "/api/passport/expressCusData.html";
    // 全球速汇限额列表接口
    public static final String GET_GLOBAL_FAST_RULE_URL = "/api/passport/expressLimitList.html";
    // 全球速汇校验接口
    public static final String GLOBAL_FAST_SET_ORDER = "/api/passport/expresscheck.html";
    // 全球速汇交易接口
    public static final String GLOBAL_FAST_SET_ORDER_PAY = "/api/passport/expresstrade.html";
    // 获取补充材料列表接口
    public static final String GET_UPLOAD_PICTURES_ITEM_URL = "/api/passport/getaddmsglist.html";
    // 提交补充文件接口
    public static final String UPLOAD_PICTURE_TYPES_URL = "/api/passport/submitaddifiles.html";
    //银联主扫接口
    public static final String UNION_SCAN_PAY_URL = "/api/passport/upiqr_mainsweep.html";
    //确认银联扫码交易接口
    public static final String CONFIRM_UNION_SCAN_PAY_URL = "/api/passport/sureupi_qrcodetrade.html";
    // 更新持卡人信息
    public static final String CARD_CHANGE_MOBILE_URL = "/api/passport/updatecardholder.html";
    // 获取银联卡列表
    public static final String GET_UNION_PAY_CARD_LIST_URL = "/api/passport/getupicardlist.html";
    // 获取银联付款码
    public static final String GET_UNION_PAY_CODE_URL = "/api/passport/upiqr_awaysweep.html";
    // 获取银联付款码交易状态
    public static final String GET_UNION_PAY_CODE_STATUS_URL = "/api/passport/getupiqrcode_tradestatus.html";
    // 获取用途列表
    public static final String GET_PERSON_KYC_PURPOSE = "/api/passport/getpurposelist.html";

    // 获取人脸认证ID
    public static final String GET_FACE_SAFE_ID_URL = "/api/passport/getfaceauthid.html";
    // 校验人脸认证结果
    public static final String CHECK_FACE_SAFE_URL = "/api/passport/checkfaceauth.html";

    // 获取Veriff链接
    public static final String GET_VERIFF_TYPE_URL = "/api/passport/getveriffurl.html";
    // 提交Veriff结果
    public static final String VERIFF_UPDATE_RESULT_URL = "/api/passport/submitveriff.html";
    // 活体检测
    public static final String UPDATE_FACE_TOKEN = "/api/jupos/livepersoncheck.html";
    // 获取人脸认证渠道
    public static final String GET_FACE_TYPE = "/api/jupos/getfacechannel.html";
    // 支付订单
    public static final  String CONFIRM_SCAN_PAY_URL = "/api/passport/payorder.html";
    // 银联扫码交易附加校验
    public static final String CONFIRM_UNION_PAY_CODE_STATUS_URL = "/api/passport/upi_addItIonalcheck.html";
    // Topup获取限额
    public static final String GET_TOP_UP_LIMIT_URL = "/api/passport/topup/getLimit.html";
    // 创建Topup接口
    public static final String GET_TOP_UP_SET_ORDER_URL = "/api/passport/topup/createTopupOrder.html";
    // 证件过期检查
    public static final String GET_CERTIFICATE_EXPIRE_URL = "/api/passport/certificateexpire_check.html";
    // 证件更新通知
    public static final String UPDATE_EXPIRED_RESULT_URL = "/api/passport/certificateUpdateNotify.html";
    // SWIFT信息校验接口
    public static final String SWIFT_TRANSFER_CHECK_URL = "/api/passport/checkswiftmsg.html";
    // 获取Jumio Token
    public static final String GET_JUMIO_TOKEN_URL = "/api/passport/getJumioToken.html";
    // Topup手续费率
    public static final String GET_TOP_UP_FEE_RATE_URL = "/api/passport/topup/getFeeRate.html";
    // 获取滑动验证码
    public static final String GET_PICTURE_VERIFICATION_URL = "/api/passport/getSlidingCaptcha.html";
    // 获取银行名称
    public static final String GET_BANK_NAME = "/api/passport/getbankname.html";
    // 卡过期提醒
    public static final String CARD_CHECK_EXPIRED_URL = "/api/passport/cardexpiredremind.html";
    // 上传用户照片
    public static final String UPDATE_PHOTO_TYPES = "/api/passport/uploaduserphotos.html";
    // 导出卡交易记录
    public static final String GET_CARD_BILL_PATH = "/api/passport/exportcardtradelist.html";
    // 激活虚拟卡
    public static final String ACTIVATION_MASTER_CARD = "/api/passport/activevirtualcard.html";
    // 发送卡寄送地址接口
    public static final String ACTIVATION_MASTER_CARD_ADDRESS = "/api/passport/sendaddrforcard.html";
    // 发送居留证信息接口
    public static final String ACTIVATION_MASTER_CARD_RESIDENT_PERMIT = "/api/passport/sendresidforcard.html";
    // 上传用户文件
    public static final String UPDATE_PHOTO_DATA_URL = "/api/passport/uploaduserfile.html";
    // 升级用户
    public static final String UPDATE_USER_PAY_URL = "/api/passport/upgradeuser.html";
    // 修改居住地址
    public static final String CHANGE_RESIDENT_ADDRESS = "/api/passport/modifyaddress.html";

    // 校验手机号
    public static final String CHECK_MOBILE = "/api/passport/checkmobile.html";
    // 校验优惠码
    public static final String CHECK_PREFERENTIAL_CODE = "/api/passport/checkcoupon.html";
    // 获取账户列表
    public static final String GET_ACCOUNT = "/api/passport/getaccounts.html";
    // 获取阿里云信息
    public static final String GET_ALIYUN_INFO = "/api/passport/getaliyunmsg.html";
    // 提交企业高管信息
    public static final String KYC_BUSINESS_MANAGER_SUBMIT_INFO_URL = "/api/passport/submitexecutives.html";
    // 提交企业合伙人信息
    public static final String KYC_BUSINESS_PARTNER_SUBMIT_URL = "/api/passport/submitcorppartner.html";
    // 提交股东信息
    public static final String KYC_BUSINESS_SHARE_HOLDER_SUBMIT_INFO_URL = "/api/passport/submitshareholderinfo.html";
    // 提交持股比例
    public static final String KYC_BUSINESS_SHARE_HOLDER_SUBMIT_URL = "/api/passport/submitshareholdingratio.html";
    // 提交企业KYC
    public static final String KYC_BUSINESS_SUBMIT_URL = "/api/passport/submitkyccorporation.html";
    // 提交个人KYC
    public static final String KYC_PERSON_SUBMIT_URL = "/api/passport/submitkycperson.html";
    // 校验营业执照
    public static final String SEARCH_business_URL = "/api/passport/checkbusinesslicense.html";
    // 上传转账订单信息
    public static final String SURVEY_ORDER_UPDATE_INFO_URL = "/api/passport/uploadtransorderinfo.html";
    // 上传转账订单照片
    public static final String SURVEY_ORDER_UPDATE_PHOTO_URL = "/api/passport/uploadTransferOrderPhoto.html";
    // 银联设置小额免密
    public static final String UNION_OPEN_SMALL_AMOUNT_URL = "/api/passport/upi_setsmallamount.html";

    // 结算：保存结算账户
    public static final String SETTLEMENT_ADD_COMMON_ACCOUNT_URL = "/api/passport/settlement/ec/saveSettlementAccount.html";
    // 结算：保存店铺
    public static final String SETTLEMENT_ADD_SHOP_TO_LIST_URL = "/api/passport/settlement/ec/saveShop.html";
    // 结算：确认结算交易
    public static final String SETTLEMENT_CONFIRM_ORDER_URL = "/api/passport/settlement/ec/confirmSettlementTrade.html";
    // 结算：删除结算账户
    public static final String SETTLEMENT_DELETE_COMMON_ACCOUNT_URL = "/api/passport/settlement/ec/delSettlementAccount.html";
    // 结算：删除店铺
    public static final String SETTLEMENT_DELETE_SHOP_FROM_LIST_URL = "/api/passport/settlement/ec/delShop.html";
    // 结算：结算账户列表
    public static final String SETTLEMENT_GET_COMMON_ACCOUNT_URL = "/api/passport/settlement/ec/listSettlementAccounts.html";
    // 结算：获取结算汇率
    public static final String SETTLEMENT_GET_RATE_URL = "/api/passport/settlement/ec/getSettlementRate.html";
    // 结算：店铺列表
    public static final String SETTLEMENT_GET_SHOP_LIST_URL = "/api/passport/settlement/ec/listShops.html";
    // 结算：平台列表
    public static final String SETTLEMENT_GET_SHOP_PLAT_URL = "/api/passport/settlement/ec/listPlatforms.html";
    // 结算：是否有结算账户
    public static final String SETTLEMENT_HAS_ACCOUNT_URL = "/api/passport/settlement/ec/hasSettlementAccount.html";
    // 结算：是否有店铺
    public static final String SETTLEMENT_HAS_SHOP_URL = "/api/passport/settlement/ec/hasShop.html";
    // 结算：提交商品订单
    public static final String SETTLEMENT_UPDATE_GOODS_URL = "/api/passport/settlement/ec/submitGoodsOrder.html";
    // 结算：提交结算信息
    public static final String SETTLEMENT_UPDATE_ORDER_URL = "/api/passport/settlement/ec/submitSettlementInfo.html";
}
