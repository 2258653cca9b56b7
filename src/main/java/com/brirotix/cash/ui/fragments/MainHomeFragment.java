/*
 * Runs the home screen: account balance, a collapsible list of pending payment items, a paged list
 * of trade records with an income/expenditure bar pair, a scrolling notice banner, and shortcuts
 * to payment, exchange, recharge, scan and account screens. onCreateView inflates the layout once,
 * caches it in homeView and starts the first loads. Loads go out through HttpConnect with request
 * codes (1024 payments, 1026 trades, 1025 country list, 1100 card check), and their replies return
 * to onPostGet keyed by message.what. Dialog choices return to onDialog, and LiveData observers
 * push account, message and refresh changes into the views. Paging state (start, total, isRefresh,
 * isRecordsGetFlag) is shared by the two scroll listeners, both getRecords methods and the 1026
 * reply, so a first-page load has to finish before any later page is requested.
 */
package com.brirotix.cash.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.PaymentAdapter;
import com.brirotix.cash.adapters.RecordsAdapter;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.data.FunctionManage;
import com.brirotix.cash.data.MessagesInfo;
import com.brirotix.cash.data.SurveyOrderInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetAccountInfoService;
import com.brirotix.cash.services.GetLocationService;
import com.brirotix.cash.services.GetMessagesService;
import com.brirotix.cash.ui.activities.AccountActivity;
import com.brirotix.cash.ui.activities.AccountCardActivity;
import com.brirotix.cash.ui.activities.AccountDetailWithCurrencyActivity;
import com.brirotix.cash.ui.activities.AccountUpdateNoticeActivity;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.GlobalFastActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MastercardTransferActivity;
import com.brirotix.cash.ui.activities.MessageRecordsActivity;
import com.brirotix.cash.ui.activities.MessageRecordsDetailActivity;
import com.brirotix.cash.ui.activities.OpenAccountFillActivity;
import com.brirotix.cash.ui.activities.PaymentActivity;
import com.brirotix.cash.ui.activities.PaymentPayActivity;
import com.brirotix.cash.ui.activities.ReceiptSelectActivity;
import com.brirotix.cash.ui.activities.RechargeMasterAmountActivity;
import com.brirotix.cash.ui.activities.ScanUnionCodeActivity;
import com.brirotix.cash.ui.activities.SetTradePasswordActivity;
import com.brirotix.cash.ui.activities.TradeRecordsActivity;
import com.brirotix.cash.ui.activities.TradeRecordsDetailActivity;
import com.brirotix.cash.ui.activities.TradeRecordsSurveyOrderActivity;
import com.brirotix.cash.ui.activities.Web1Activity;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.dialogs.NoticeFullDialog;
import com.brirotix.cash.ui.dialogs.RechargeTypeDialog;
import com.brirotix.cash.ui.views.ScrollBanner;
import com.brirotix.cash.utils.CurrencyUtil;
import com.brirotix.cash.utils.DateUtil;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.CompleteInfoWork;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home page fragment
 */
public class MainHomeFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener {

    // view
    View homeView;
    /**
     * Every view field is bound only when onCreateView inflates a fresh layout; the handlers,
     * observers and callbacks below all dereference them, so they rely on onCreateView having run
     * at least once.
     */
    FrameLayout layout_contain;
    LinearLayout layout_payment, layout_records, tv_payment, tv_exchange, tv_recharge, layout_expand, layout_notice, layout_no_records;
    RecyclerView list_payment, list_records;
    TextView tv_earn_Histogram, tv_pay_Histogram, tv_records_more, tv_expand, tv_no_records;
    TextView tv_balance, tv_earn, tv_pay, tv_earn_title;
    ImageView tv_more, img_user, img_notice, img_scan, img_expand;
    ScrollBanner scrollBanner;
    SwipeRefreshLayout swipeRefreshLayout;
    NestedScrollView scrollView;

    /**
     * Child banner fragment, added once per inflation into the ads frame; pull-to-refresh asks it
     * to reload through getImageView.
     */
    MainHomeBannerFragment mFragment;

    // adapter
    PaymentAdapter paymentAdapter;
    /**
     * Built again for every first-page trade reply; later pages append to recordsList and only
     * call notifyDataSetChanged on this instance.
     */
    RecordsAdapter mRecordsAdapter;

    // list
    List<Map> paymentShowList = new ArrayList<>();
    /**
     * Full payment items from the last successful 1024 reply; paymentShowList, which the adapter
     * displays, holds either its first two entries (collapsed) or all of them (expanded).
     */
    List<Map> paymentList = new ArrayList<>();
    /**
     * Trade rows on screen: a first-page reply replaces the contents, and a later page appends to
     * them.
     */
    List<Trade> recordsList = new ArrayList<>();

    /**
     * Toggled by each tap on the expand row and passed to isExpand to pick the collapsed or
     * expanded slice.
     */
    boolean isExpandFlag = false;
    /**
     * Allows one trade-list request at a time: both getRecords methods clear it when they send,
     * and the 1026 reply sets it back to true whatever the outcome.
     */
    boolean isRecordsGetFlag = true;
    /**
     * Direction of the latest RecyclerView scroll step; the records list loads a further page only
     * when this is true at the moment it reaches its last item.
     */
    boolean isSlidingToLast = false;

    // message handler
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1024 is posted 100 ms after inflation and starts the first load of payments
            // and trade records from the main thread.
            switch (msg.what) {
                case 1024:
                    getPaymentList();
                    // Old rows are dropped and the "more" link hidden before reloading, because
                    // paging starts again from offset 0.
                    if (recordsList != null && !recordsList.isEmpty()) {
                        recordsList.clear();
                        tv_records_more.setVisibility(View.GONE);
                    }
                    getRecords();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Reuses the cached homeView when the fragment's view is recreated, so the state above
     * survives; a new layout is inflated only on first use or after the app language changed.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // language
        boolean isSame = LanguageUtil.isSameWithSetting(getContext());
        // When the current locale differs from the saved APP_LANGUAGE setting, the saved language
        // is applied again before inflating, so the new layout's strings come out in that
        // language.
        if (!isSame) {
            String lan = PreferencesUtils.getString(getContext(), "APP_LANGUAGE", "");
            LanguageUtil.changeLanguage(getContext(), lan);
        }

        if (homeView == null || !isSame) {
            // Inflated with no parent so the same view object can be handed back on later calls;
            // the code at the end of this method detaches it from any earlier container.
            homeView = inflater.inflate(R.layout.fragment_main_home, null);
            View layoutTitle = homeView.findViewById(R.id.tv_fragment_main_home_status);
            // The spacer at the top is sized to the status bar height that StatusBarUtil reports,
            // which pushes the content below the status bar.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusHeight(getActivity()));
            layoutTitle.setLayoutParams(layoutParams);

            swipeRefreshLayout = homeView.findViewById(R.id.swipe_fragment_main_home_refresh);
            // Pull-to-refresh reloads the banner, payments, the first trade page, account info and
            // messages; the spinner is stopped in the 1024 and 1026 replies.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (mFragment != null) {
                        try {
                            // A failure while reloading the banner is swallowed so the rest of the
                            // refresh still runs.
                            mFragment.getImageView();
                        } catch (Exception e) {
                        }
                    }

                    // get payment and records
                    getPaymentList();
                    getRecords();

                    // get user account
                    getAccount();
                    getActivity().startService(new Intent().setClass(getActivity(), GetMessagesService.class));
                }
            });

            // set scroll view
            scrollView = homeView.findViewById(R.id.scroll_fragment_main_home);
            // Paging for when the page itself scrolls: the bottom is reached when scrollY equals
            // content height minus viewport height, e.g. content 2400 px in an 1800 px viewport
            // hits bottom at scrollY 600.
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //滑到底部后自动加载，判断listview加载最后一项的位置是否等于top的高度
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // Pages are 10 rows, and at most 50 rows load on this screen. With total
                        // 73: offsets 10 to 40 load, the step to 50 stops and shows the "more"
                        // link because 50 < 73. With total 25: offsets 10 and 20 load, and 30
                        // stops with no link.
                        start += 10;
                        if (start >= total || start >= 50) {
                            if (start >= 50 && 50 < total) {
                                tv_records_more.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        LogUtil.log("NestedScrollView");
                        // getRecords(int) may refuse the request, for example while another one is
                        // in flight; it then takes the offset step back itself.
                        getRecords(start);
                    }
                }
            });

            // view
            layout_contain = homeView.findViewById(R.id.layout_fragment_main_home_arc_contain);
            tv_records_more = homeView.findViewById(R.id.tvMore);
            tv_records_more.setOnClickListener(this);

            tv_payment = homeView.findViewById(R.id.tv_fragment_main_home_payment);
            tv_payment.setOnClickListener(this);
            tv_exchange = homeView.findViewById(R.id.tv_fragment_main_home_exchange);
            tv_exchange.setOnClickListener(this);
            tv_recharge = homeView.findViewById(R.id.tv_fragment_main_home_recharge);
            tv_recharge.setOnClickListener(this);

            layout_expand = homeView.findViewById(R.id.layout_fragment_main_home_expand);
            layout_notice = homeView.findViewById(R.id.layout_fragment_main_home_notice);
            scrollBanner = homeView.findViewById(R.id.scroll_fragment_main_home_banner);
            layout_notice.setOnClickListener(this);
            layout_expand.setOnClickListener(this);
            tv_expand = homeView.findViewById(R.id.tv_fragment_main_home_expand);
            tv_earn = homeView.findViewById(R.id.tv_fragment_main_home_earn);
            tv_earn_title = homeView.findViewById(R.id.tv_fragment_main_home_earn_title);
            tv_earn_Histogram = homeView.findViewById(R.id.tv_fragment_main_home_earn_histogram);
            tv_pay = homeView.findViewById(R.id.tv_fragment_main_home_pay);
            tv_pay_Histogram = homeView.findViewById(R.id.tv_fragment_main_home_pay_histogram);
            img_expand = homeView.findViewById(R.id.img_fragment_main_home_expand);
            layout_payment = homeView.findViewById(R.id.layout_fragment_main_home_payment);
            layout_no_records = homeView.findViewById(R.id.layout_fragment_main_home_no_records);
            tv_no_records = homeView.findViewById(R.id.tv_fragment_main_home_no_records);
            layout_records = homeView.findViewById(R.id.layout_fragment_main_home_records);
            list_payment = homeView.findViewById(R.id.list_fragment_main_home_payment);
            list_payment.setLayoutManager(new LinearLayoutManager(getContext()));
            list_records = homeView.findViewById(R.id.list_fragment_main_home_records);
            list_records.setLayoutManager(new LinearLayoutManager(getContext()));
            // Same paging rule as the scroll view above, for when the RecyclerView scrolls by
            // itself instead of the outer page.
            list_records.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The cast holds because a LinearLayoutManager is set just above. With no
                    // items both sides are -1, so this test also passes on an empty list.
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                        if (isSlidingToLast) {
                            start += 10;
                            if (start >= total || start >= 50) {
                                if (start >= 50 && 50 < total) {
                                    tv_records_more.setVisibility(View.VISIBLE);
                                    return;
                                }
                                return;
                            }
                            LogUtil.log("RecyclerView");
                            getRecords(start);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // 上划状态为true，下划状态为false
                    if (dy > 0) {
                        isSlidingToLast = true;
                    } else {
                        isSlidingToLast = false;
                    }
                }
            });
            tv_more = homeView.findViewById(R.id.tv_fragment_main_home_more);
            tv_more.setOnClickListener(this);
            tv_balance = homeView.findViewById(R.id.tv_fragment_main_home_balance);
            tv_balance.setOnClickListener(this);
            img_user = homeView.findViewById(R.id.img_fragment_main_home_user);
            img_user.setOnClickListener(this);
            img_notice = homeView.findViewById(R.id.img_fragment_main_home_notice);
            img_notice.setOnClickListener(this);
            img_scan = homeView.findViewById(R.id.img_fragment_main_home_scan);
            img_scan.setOnClickListener(this);

            // get payment and records
            mHandler.sendEmptyMessageDelayed(1024, 100);

            // start banner
            mFragment = new MainHomeBannerFragment();
            // commitAllowingStateLoss commits even after the activity saved its state; the banner
            // fragment may then be missing after a restore instead of the call throwing.
            getChildFragmentManager().beginTransaction().add(R.id.frame_fragment_main_home_ads, mFragment).commitAllowingStateLoss();

            LogUtil.log("getCountryList1");

            // Asks the server for a newer SWIFT country list; the 1025 reply stores it only if its
            // version is newer.
            getCountryList();

            LogUtil.log("getCountryList2");

            // check card
            checkCardExpired();

            // set include and contact
            XgPushInfo.getInfo().getRecordsRefresh().removeObservers(this);
            MessagesInfo.getInfo().getHasNewFlagLive().removeObservers(this);
            UserInfo.getInfo().getSelectAccountItemLive().removeObservers(this);
            setLiveDate();
            showBalance();
            initContact();
        }

        // A View can have only one parent, so a reused homeView still attached to an earlier
        // container is detached first; otherwise attaching it again would throw.
        ViewGroup parent = (ViewGroup) homeView.getParent();
        if (parent != null) {
            parent.removeView(homeView);
        }


        return homeView;
    }

    /**
     * check card expire
     */
    private void checkCardExpired() {
        // The reply comes back to onPostGet under request code 1100.
        HttpConnect.cardCheckExpired(UserInfo.getInfo().getMobileWithCountryCode(), this, 1100);
    }

    /**
     * check update swift list
     */
    private void getCountryList() {
        LogUtil.log("getCountryList");
        // A missing stored version defaults to "1"; the 1025 reply writes the server's version
        // here once it saves a newer list.
        String version = PreferencesUtils.getString(getContext(), "SWIFT_COUNTRY_VERSION", "1");
        LogUtil.log("version", version);
        // The reply comes back to onPostGet under request code 1025.
        HttpConnect.getCountryList(UserInfo.getInfo().getMobileWithCountryCode(), "1", version, this, 1025);
    }

    /**
     * set xg contact
     */
    private void initContact() {
        // get contact is to refresh
        Observer<Boolean> observer = new Observer<Boolean>() {
            // Triggered when a push sets the records-refresh flag; the flag is set back to false
            // first, so the same true value does not fire again, and the false change that follows
            // does nothing here.
            @Override
            public void onChanged(Boolean flag) {
                if (flag) {
                    LogUtil.log("XgPushInfo.getInfo().getRecordsRefresh");
                    XgPushInfo.getInfo().setRecordsRefresh(false);
                    // The loading dialog opened here is closed by the 1024 and 1026 replies.
                    LoadingDialog.showDialog(getActivity());
                    getPaymentList();
                    getRecords();
                    getAccount();
                    getActivity().startService(new Intent().setClass(getActivity(), GetMessagesService.class));
                }
            }
        };
        XgPushInfo.getInfo().getRecordsRefresh().observe(this, observer);

        // A second observer on the new-message flag: true shows the notice strip and scrolls the
        // current messages through the banner, false hides it and stops the scroll.
        Observer<Boolean> observerNotice = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag) {
                    layout_notice.setVisibility(View.VISIBLE);
                    scrollBanner.setListMap(MessagesInfo.getInfo().getMessages());
                    scrollBanner.startScroll();
                } else {
                    layout_notice.setVisibility(View.GONE);
                    scrollBanner.stopScroll();
                }
            }
        };
        MessagesInfo.getInfo().getHasNewFlagLive().observe(this, observerNotice);
    }

    /**
     * show balance
     */
    private void showBalance() {
        // isHighRiskCountry(true) may show the high-risk notice, but only the first time it is
        // ever shown. Then the balance of the selected account entry is shown; any exception in
        // this block, such as a selected index of 3 on a two-entry list, falls back to entry 0.
        try {
            isHighRiskCountry(true);
            LogUtil.log("UserInfo.getInfo().getSelectAccountItem()=" + UserInfo.getInfo().getSelectAccountItem());
            if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
                tv_balance.setText(CurrencyUtil.getAmountAndCurrencySymbol(getContext(), (String) UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("currency"), (String) UserInfo.getInfo().getAccountList().get(UserInfo.getInfo().getSelectAccountItem()).get("balance")));
            }
            LogUtil.log("ArcContain", layout_contain.getHeight() + "");
        } catch (Exception e) {
            // Entry 0 is read only when the list is non-empty, so an empty or missing list leaves
            // the old balance text.
            if (UserInfo.getInfo().getAccountList() != null && UserInfo.getInfo().getAccountList().size() > 0) {
                tv_balance.setText(CurrencyUtil.getAmountAndCurrencySymbol(getContext(), (String) UserInfo.getInfo().getAccountList().get(0).get("currency"), (String) UserInfo.getInfo().getAccountList().get(0).get("balance")));
            }
        }

    }

    /**
     * set account signal
     */
    private void setLiveDate() {
        // The bell icon turns red while new messages are flagged.
        Observer<Boolean> observerNotice = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag) {
                    img_notice.setImageResource(R.drawable.main_home_notice_red);
                } else {
                    img_notice.setImageResource(R.drawable.main_home_notice);
                }
            }
        };
        MessagesInfo.getInfo().getHasNewFlagLive().observe(this, observerNotice);

        // Account type 2 gets the personal icon and any other type the business icon; the balance
        // is then redrawn for the newly selected account entry.
        Observer<Integer> observerSelectAccount = new Observer<Integer>() {
            @Override
            public void onChanged(Integer select) {
                LogUtil.log("getSelectAccountItemLive()=" + select);
                if (UserInfo.getInfo().getSelectAccountType() == 2) {
                    img_user.setImageResource(R.drawable.main_home_icon_account_user);
                } else {
                    img_user.setImageResource(R.drawable.main_home_icon_account_business);
                }
                showBalance();
            }
        };
        UserInfo.getInfo().getSelectAccountItemLive().observe(this, observerSelectAccount);
    }

    /**
     * set payment recyclerview adapter
     */
    private void setAdapter() {
        // Every new payment list starts collapsed, and a new adapter is bound to the refilled
        // paymentShowList.
        isExpand(false);
        paymentAdapter = new PaymentAdapter(getActivity(), this, paymentShowList);
        list_payment.setAdapter(paymentAdapter);
    }

    /**
     * check payment expand or not
     *
     * @param isIt
     */
    private void isExpand(boolean isIt) {
        // Expanded copies every item; collapsed copies at most the first two, e.g. 5 items show 2
        // collapsed and 5 expanded. The caller has to notify the adapter afterwards.
        if (isIt) {
            tv_expand.setText(R.string.main_home_str_collapse);
            img_expand.setRotation(180);
            if (paymentShowList != null) {
                paymentShowList.clear();
            }
            paymentShowList.addAll(paymentList);
        } else {
            tv_expand.setText(R.string.main_home_str_expand);
            img_expand.setRotation(0);
            if (paymentShowList != null && !paymentShowList.isEmpty()) {
                paymentShowList.clear();
            }

            if (paymentList.size() > 2) {
                // addAll copies the two entries out of the subList view, so later changes to
                // paymentList do not reach the displayed list.
                paymentShowList.addAll(paymentList.subList(0, 2));
            } else {
                paymentShowList.addAll(paymentList);
            }
        }
    }

    /**
     * check show expand or not
     *
     * @return
     */
    private boolean isShowExpand() {
        // The expand row appears only when there are more than two payment items; true is returned
        // only in that case.
        if (paymentList != null && !paymentList.isEmpty()) {
            if (paymentList.size() > 2) {
                layout_expand.setVisibility(View.VISIBLE);
                return true;
            } else {
                layout_expand.setVisibility(View.GONE);
            }
        } else {
            layout_expand.setVisibility(View.GONE);
        }

        return false;
    }

    /**
     * get payment
     */
    private void getPaymentList() {
        // Clearing the payment-done flag keeps showNoRecords from showing the empty message until
        // this request's reply has arrived.
        isPaymentListFlag = false;
        HttpConnect.getPaymentList(UserInfo.getInfo().getMobileWithCountryCode(), "1", this, 1024);
    }

    /**
     * get trade record
     */
    int isRefresh = 0;
    /**
     * isRefresh is 1 while a first-page trade request is pending, 2 for a later-page request, and
     * 0 once a first page with trades has been shown. If the first page comes back empty or fails,
     * it stays at 1, and getRecords(int) refuses more pages until a first page with trades
     * arrives.
     */
    int start = 0;
    /**
     * Row count reported by the last successful trade reply; set to 0 when it cannot be parsed,
     * which stops paging because start >= 0.
     */
    int total = 0;
    /**
     * "1" is sent only with the first trade request this fragment makes; any 1026 reply clears it.
     */
    boolean firstFlag = true;

    /**
     * Loads the first page: offset "0", size "10", reply under 1026. It does nothing while another
     * trade request is in flight, so a refresh during paging is dropped.
     */
    private void getRecords() {
        if (isRecordsGetFlag) {
            isRecordsGetFlag = false;
            isRefresh = 1;
            isRecordsListFlag = false;
            start = 0;
            // The "more" link is hidden because paging starts again and may reach the 50-row cap
            // afresh.
            tv_records_more.setVisibility(View.GONE);
            HttpConnect.getTradeList(UserInfo.getInfo().getMobileWithCountryCode(), firstFlag ? "1" : "", "", UserInfo.getInfo().getCurrencyType(), UserInfo.getInfo().getAccountNum(), "", "", "0", "", "", "10", this, 1026);
        }
    }

    /**
     * get trade record with start
     *
     * @param start
     */
    private void getRecords(int start) {
        // A later page is requested only if no trade request is pending and the first page has
        // been shown (0) or paging is already under way (2); the loading dialog opened here is
        // closed by the 1026 reply.
        if (isRecordsGetFlag && (isRefresh == 0 || isRefresh == 2)) {
            isRefresh = 2;
            isRecordsGetFlag = false;
            LoadingDialog.showDialog(getActivity());
            HttpConnect.getTradeList(UserInfo.getInfo().getMobileWithCountryCode(), "", UserInfo.getInfo().getCurrencyType(), UserInfo.getInfo().getAccountNum(), "", "", start + "", "10", this, 1026);
        } else {
            // Nothing is sent, so the step the scroll listener just added is taken back.
            this.start -= 10;
        }
    }


    /**
     * Returns true only when the user has a trade password and is not marked high-risk. Without a
     * password, a dialog with flag 1087 appears, and onDialog answers it by opening
     * SetTradePasswordActivity.
     */
    private boolean isHasPayPassword() {
        LogUtil.log("pay_time_has_password" + DateUtil.getSystemTimeMillis());
        if (UserInfo.getInfo().isHasPayPass()) {
            // isHighRiskCountry(false) shows the risk notice every time for a high-risk user and
            // returns false, so such a user never passes this gate.
            if (isHighRiskCountry(false)) {
                return true;
            }
            return false;
        } else {
            new NoticeDialog(getContext(), 1087, this).showDialog(R.string.error_str_no_trade_password, R.string.dialog_str_cancel);
            return false;
        }
    }

    /**
     * confirm user high risk country
     *
     * @param default_flag
     * @return
     */
    private boolean isHighRiskCountry(boolean default_flag) {
        // The value "1" marks a high-risk user; any other value, including the "-1" the 1030 reply
        // stores when the field is missing, returns true with no dialog.
        if ("1".equals(UserInfo.getInfo().getIsHighRiskCountry())) {

            // With default_flag true the notice shows only once, tracked by the stored preference;
            // with false it shows on every call.
            if (default_flag) {
                boolean HIGH_RISK_COUNTRY_SHOW_FLAG = PreferencesUtils.getBoolean(getContext(), "HIGH_RISK_COUNTRY_SHOW_FLAG", false);
                if (HIGH_RISK_COUNTRY_SHOW_FLAG) {
                    return false;
                }
            }

            new NoticeDialog(getContext()).showTitleDialog(R.string.dialog_risk_service, R.string.dialog_risk_notice, R.string.dialog_risk_know);
            PreferencesUtils.putBoolean(getContext(), "HIGH_RISK_COUNTRY_SHOW_FLAG", true);

            // get location
            getActivity().startService(new Intent().setClass(getActivity(), GetLocationService.class));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is disabled at once to block double taps. Branches that stay on this
        // screen enable it again themselves, and onResume enables the others when the user comes
        // back.
        view.setClickable(false);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.layout_fragment_main_home_notice:
                LogUtil.log("ScrollBanner:" + scrollBanner.getPosition());
                // The message index is the banner position minus one, or the position itself when
                // that would be negative, e.g. position 3 reads message 2 and position 0 reads
                // message 0. The id is parsed through double and then truncated, so a stored 57.0
                // or "57" both send "57".
                startActivity(new Intent(getContext(), MessageRecordsDetailActivity.class).putExtra("DATA_id", ((int) Double.parseDouble(MessagesInfo.getInfo().getMessages().get((scrollBanner.getPosition() - 1 < 0) ? scrollBanner.getPosition() : scrollBanner.getPosition() - 1).get("id") + "")) + ""));
                break;
            case R.id.img_fragment_main_home_notice:
                startActivity(new Intent().setClass(getContext(), MessageRecordsActivity.class));
                break;
            case R.id.tvMore:
            case R.id.tv_fragment_main_home_more:
                startActivity(new Intent().setClass(getActivity(), TradeRecordsActivity.class));
                break;
            case R.id.layout_fragment_main_home_expand:
                isExpandFlag = !isExpandFlag;
                isExpand(isExpandFlag);
                paymentAdapter.notifyDataSetChanged();
                view.setClickable(true);
                view.setEnabled(true);
                break;
            case R.id.img_fragment_main_home_scan:
                if (isCameraOk()) {
                    startActivity(new Intent().setClass(getActivity(), ScanUnionCodeActivity.class));
                }
                break;
            case R.id.tv_fragment_main_home_balance:
            case R.id.img_fragment_main_home_user:
                isClickUser = true;
                startActivity(new Intent().setClass(getActivity(), AccountActivity.class));
                break;
            case R.id.tv_fragment_main_home_payment:
                // A result of 0 ends the tap here, with the button left disabled until the next
                // onResume.
                if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0) {

                } else if (isHasPayPassword()) {
                    // For the "Master" card type, payment goes to the Mastercard transfer screen
                    // with the account number; other types go to the general payment screen.
                    if ("Master".equals(UserInfo.getInfo().getCardType())) {
                        startActivity(new Intent().setClass(getContext(), MastercardTransferActivity.class).putExtra("DATA_NUMBER", UserInfo.getInfo().getAccountNum()));
                    } else {
                        startActivity(new Intent().setClass(getContext(), PaymentActivity.class));
                    }
                } else {
                    view.setClickable(true);
                    view.setEnabled(true);
                }
                break;
            case R.id.tv_fragment_main_home_exchange:
                if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0) {

                } else if (isHasPayPassword()) {
                    if ("Master".equals(UserInfo.getInfo().getCardType())) {
                        // "Master" cards cannot exchange; a notice is shown instead of opening the
                        // exchange screen.
                        new NoticeDialog(getContext(), this).showDialog(R.string.mastercard_str_change_card_type);
                    } else {
                        startActivity(new Intent().setClass(getActivity(), GlobalFastActivity.class));
                    }
                } else {
                    view.setClickable(true);
                    view.setEnabled(true);
                }
                break;
            case R.id.tv_fragment_main_home_recharge:
                // "Wallet" cards open the recharge picker without the trade-password check;
                // "Master" cards get the card-type notice; all other types need isHasPayPassword
                // to pass first.
                if ("Wallet".equals(UserInfo.getInfo().getCardType())) {
                    new RechargeTypeDialog(getContext(), this).showDialog();
                } else if ("Master".equals(UserInfo.getInfo().getCardType())) {
                    new NoticeDialog(getContext(), this).showDialog(R.string.mastercard_str_change_card_type);
                } else {
                    if (isHasPayPassword()) {
                        new RechargeTypeDialog(getContext(), this).showDialog();
                    } else {
                        view.setClickable(true);
                        view.setEnabled(true);
                    }
                }
                break;
        }

    }

    /**
     * Without camera permission this asks for it under request code 1106 and returns false, so the
     * scan screen opens only on a tap made after the permission was granted.
     */
    private boolean isCameraOk() {
        // 判断权限
        if (ContextCompat.checkSelfPermission(getActivity(),//请求的权限
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},//请求权限
                    1106);//请求码
            return false;
        } else {//有权限
            return true;
        }
    }

    /**
     * Set when the account screen is opened, so onResume redraws the user icon for a possibly
     * changed account type.
     */
    boolean isClickUser = false;

    @Override
    public void onResume() {
        super.onResume();
        // Enables again every click target that onClick may have left disabled; the expand row is
        // not listed because onClick enables it again at once.
        tv_balance.setClickable(true);

        tv_payment.setEnabled(true);
        tv_payment.setClickable(true);
        tv_recharge.setEnabled(true);
        tv_recharge.setClickable(true);
        img_user.setEnabled(true);
        img_user.setClickable(true);
        img_notice.setEnabled(true);
        img_notice.setClickable(true);
        img_scan.setEnabled(true);
        img_scan.setClickable(true);
        tv_more.setEnabled(true);
        tv_more.setClickable(true);
        tv_records_more.setEnabled(true);
        tv_records_more.setClickable(true);
        tv_balance.setEnabled(true);
        tv_exchange.setEnabled(true);
        tv_exchange.setClickable(true);
        layout_notice.setEnabled(true);
        layout_notice.setClickable(true);
        if (isClickUser) {
            isClickUser = false;
            if (UserInfo.getInfo().getSelectAccountType() == 2) {
                img_user.setImageResource(R.drawable.main_home_icon_account_user);
            } else {
                img_user.setImageResource(R.drawable.main_home_icon_account_business);
            }
        }
    }

    /**
     * show layout no records
     */
    boolean isRecordsListFlag = false, isPaymentListFlag = false;

    /**
     * The empty message appears only after both the payment and the trade reply have arrived, and
     * only if both lists are empty. For example, payments arriving with 0 items while trades are
     * still pending keeps it hidden; trades then arriving empty shows it.
     */
    private void showNoRecords() {
        if (isRecordsListFlag && isPaymentListFlag) {
            if (paymentList != null && paymentList.size() != 0 || recordsList != null && recordsList.size() != 0) {
                layout_no_records.setVisibility(View.GONE);
                return;
            }
            layout_no_records.setVisibility(View.VISIBLE);
            tv_no_records.setText(R.string.main_home_str_no_records);
            return;
        }
        layout_no_records.setVisibility(View.GONE);
    }

    /**
     * dialog callback
     *
     * @param message
     */
    @Override
    public void onDialog(Message message) {
        // Results of dialogs and adapters this fragment was passed to as listener, dispatched on
        // message.what.
        switch (message.what) {
            case 1073:
                if (message.getData() == null || message.getData().isEmpty()) {

                } else {
                    // DATA_NUMBER is an index into recordsList; -1 or missing data opens nothing.
                    int index = message.getData().getInt("DATA_NUMBER", -1);
                    if (index >= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA_NUMBER", recordsList.get(index).getId() + "");
                        bundle.putInt("DATA_TYPE", recordsList.get(index).getTradeType());
                        bundle.putString("DIALOG_FLAG", recordsList.get(index).getPrefix());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        // Orders with transfer type "2", "3" or "4" open the survey-order detail
                        // screen; every other record opens the ordinary trade detail screen.
                        if ("2".equals(recordsList.get(index).getTransferOrder()) || "3".equals(recordsList.get(index).getTransferOrder()) || "4".equals(recordsList.get(index).getTransferOrder())) {
                            intent.setClass(getActivity(), TradeRecordsSurveyOrderActivity.class);
                        } else {
                            intent.setClass(getActivity(), TradeRecordsDetailActivity.class);
                        }
                        startActivity(intent);
                    }
                }
                break;
            case 1074:
                if (message.getData() == null || message.getData().isEmpty()) {

                } else {
                    // Here DATA_NUMBER indexes paymentShowList, the visible slice, so it lines up
                    // with the payment adapter's positions.
                    int index = message.getData().getInt("DATA_NUMBER", -1);
                    if (index >= 0) {
                        if (isHasPayPassword()) {
                            Bundle bundle = new Bundle();
                            // payUserId, id and amount are read as Double and converted; the
                            // screen opens only when isHasPayPassword passes.
                            bundle.putInt("DATA_NUMBER", ((Double) paymentShowList.get(index).get("payUserId")).intValue());
                            bundle.putString("DATA_NAME", (String) paymentShowList.get(index).get("rUserName"));
                            bundle.putString("DATA_amount", Util.doubleToString((Double) paymentShowList.get(index).get("amount")));
                            bundle.putString("DATA_CURRENCY", (String) paymentShowList.get(index).get("currency"));
                            bundle.putString("DATA_DATE", (String) paymentShowList.get(index).get("createDate"));
                            bundle.putInt("DATA_CODE", ((Double) paymentShowList.get(index).get("id")).intValue());
                            bundle.putString("DATA_data", (String) paymentShowList.get(index).get("payUserName"));

                            Intent intent = new Intent();
                            intent.putExtras(bundle);
                            intent.setClass(getActivity(), PaymentPayActivity.class);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Case 1046 branches on DIALOG_FLAG, which carries the code the dialog was created
            // with, such as 1100, 1026 or 1111 below.
            case 1046:
                if (1100 == message.getData().getInt("DIALOG_FLAG")) {
                    if (message.getData().getBoolean("DIALOG_CHECK_FLAG")) {
                        // The "don't show again" key joins the user id with the notice text that
                        // the 1100 reply saved, e.g. user 42 and text "X" give
                        // "CARD_EXPIRED_DIALOG_NOTICE42X". That is exactly the key the 1100 reply
                        // checks, so only that same text is suppressed, and a new text shows
                        // again.
                        PreferencesUtils.putBoolean(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId() + PreferencesUtils.getString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE", ""), true);
                    } else {
                        PreferencesUtils.putBoolean(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId(), false);
                        PreferencesUtils.putString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE", "");
                    }
                    // Both choices then open the card screen with DATA_TYPE 1.
                    startActivity(new Intent(getContext(), AccountCardActivity.class).putExtra("DATA_TYPE", 1));
                } else if (1099 == message.getData().getInt("DIALOG_FLAG")) {
                    startActivity(new Intent(getActivity(), AccountUpdateNoticeActivity.class));
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (1057 == message.getData().getInt("DIALOG_FLAG")) {
                    tv_recharge.setEnabled(true);
                    tv_recharge.setClickable(true);
                } else if (1026 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1026 comes from the "logged in elsewhere" dialog that onPostGet shows
                    // for respCode "99"; the user is sent to login and every tracked activity is
                    // closed.
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1087 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    startActivity(new Intent().setClass(getActivity(), SetTradePasswordActivity.class));
                } else if (1111 == message.getData().getInt("DIALOG_FLAG", 0)) {
                    // Flag 1111 comes from the "login again" dialog for respCode "98"; login state
                    // is cleared before the app returns to its start screen.
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                }
                break;
            case 1048:
                // Same preference handling as the 1100 branch of case 1046, but without leaving
                // the screen.
                if (1100 == message.getData().getInt("DIALOG_FLAG")) {
                    if (message.getData().getBoolean("DIALOG_CHECK_FLAG")) {
                        PreferencesUtils.putBoolean(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId() + PreferencesUtils.getString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE", ""), true);
                    } else {
                        PreferencesUtils.putBoolean(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId(), false);
                        PreferencesUtils.putString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE", "");
                    }
                }
                break;
            case 1047:
                // Enables the scan, exchange and recharge buttons again, since the tap that led
                // here left them disabled.
                img_scan.setEnabled(true);
                img_scan.setClickable(true);
                tv_exchange.setEnabled(true);
                tv_exchange.setClickable(true);
                tv_recharge.setEnabled(true);
                tv_recharge.setClickable(true);
                break;
            case 1069:
                // The recharge button is enabled first, so closing the picker with no choice
                // leaves it usable.
                tv_recharge.setEnabled(true);
                tv_recharge.setClickable(true);
                if (message.getData() == null || message.getData().size() <= 0) {

                } else {
                    int type = message.getData().getInt("DATA_TYPE", 0);
                    // Type 1 opens the currency account detail screen for "Wallet" cards and
                    // receipt selection for all others.
                    if (1 == type) {
                        if ("Wallet".equals(UserInfo.getInfo().getCardType())) {
                            startActivity(new Intent().setClass(getActivity(), AccountDetailWithCurrencyActivity.class));
                        } else {
                            startActivity(new Intent().setClass(getActivity(), ReceiptSelectActivity.class));
                        }
                    } else if (2 == type || 3 == type) {
                        if ("Wallet".equals(UserInfo.getInfo().getCardType())) {
                            startActivity(new Intent(getActivity(), OpenAccountFillActivity.class));
                            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        } else {
                            startActivity(new Intent().setClass(getActivity(), RechargeMasterAmountActivity.class).putExtra("DATA_TYPE", type));
                        }
                    } else if (4 == type) {
                        startActivity(new Intent().setClass(getActivity(), Web1Activity.class).putExtra("DATA_TYPE", "https://www.westernunion.com/global-services/find-locations?WUCountry=fr&WULanguage=en").putExtra("DATA_NAME", getResources().getString(R.string.recharge_type_cash)));
                    }
                }
                break;
        }
    }

    /**
     * Height of the reference bar view and width of the income bar, measured once on the first
     * histogram draw and then reused; isHave marks that the measurement was taken.
     */
    int height;
    int width;
    boolean isHave;

    /**
     * set histogram
     *
     * @param inCome
     * @param pay
     */
    private void changeHistogram(String inCome, String pay) {

        // Measured only once, because later calls reuse the cached sizes rather than measuring the
        // views again after earlier calls changed their layout params.
        if (!isHave) {
            isHave = true;
            height = homeView.findViewById(R.id.tv_fragment_main_home_histogram_default).getHeight();
            width = tv_earn_Histogram.getWidth();
        }

        // Both amounts are parsed with Util.getLongWithString; only zero, positive and their ratio
        // matter below.
        double inComeDouble = Util.getLongWithString(inCome);
        double payDouble = Util.getLongWithString(pay);

        // With both amounts zero, each bar is a 3 px stub pushed down to the baseline by a top
        // margin of height - 3.
        if (inComeDouble == 0 && payDouble == 0) {
            LinearLayout.LayoutParams paramsTotal = new LinearLayout.LayoutParams(width, 3);
            paramsTotal.setMargins(0, height - 3, 0, 0);
            tv_earn_Histogram.setLayoutParams(paramsTotal);
            tv_pay_Histogram.setLayoutParams(paramsTotal);
        } else if (inComeDouble == 0 && payDouble > 0) {
            LinearLayout.LayoutParams paramsTotal = new LinearLayout.LayoutParams(width, 1);
            paramsTotal.setMargins(0, height - 1, 0, 0);
            tv_earn_Histogram.setLayoutParams(paramsTotal);

            paramsTotal = new LinearLayout.LayoutParams(width, height);
            paramsTotal.setMargins(0, 0, 0, 0);
            tv_pay_Histogram.setLayoutParams(paramsTotal);
        } else if (inComeDouble > 0 && payDouble == 0) {
            LinearLayout.LayoutParams paramsTotal = new LinearLayout.LayoutParams(width, 1);
            paramsTotal.setMargins(0, height - 1, 0, 0);
            tv_pay_Histogram.setLayoutParams(paramsTotal);

            paramsTotal = new LinearLayout.LayoutParams(width, height);
            paramsTotal.setMargins(0, 0, 0, 0);
            tv_earn_Histogram.setLayoutParams(paramsTotal);
        } else if (inComeDouble > payDouble) {
            // The larger amount fills the full height and the smaller one is scaled to it, e.g.
            // height 120, income 400, pay 100 gives 30 px with a 90 px top margin. A tiny ratio is
            // raised to 3 px, e.g. pay 1 against income 1000 gives 0, shown as 3.
            int change = Double.valueOf(payDouble / inComeDouble * height).intValue();
            if (change < 3) {
                change = 3;
            }

            LinearLayout.LayoutParams paramsTotal = new LinearLayout.LayoutParams(width, change);
            paramsTotal.setMargins(0, height - change, 0, 0);
            tv_pay_Histogram.setLayoutParams(paramsTotal);

            paramsTotal = new LinearLayout.LayoutParams(width, height);
            paramsTotal.setMargins(0, 0, 0, 0);
            tv_earn_Histogram.setLayoutParams(paramsTotal);
        } else {
            // Here pay is at least income, so income is scaled against pay; equal amounts give a
            // ratio of 1, and both bars fill the full height.
            int change = Double.valueOf(inComeDouble / payDouble * height).intValue();
            if (change < 3) {
                change = 3;
            }

            LinearLayout.LayoutParams paramsTotal = new LinearLayout.LayoutParams(width, change);
            paramsTotal.setMargins(0, height - change, 0, 0);
            tv_earn_Histogram.setLayoutParams(paramsTotal);

            paramsTotal = new LinearLayout.LayoutParams(width, height);
            paramsTotal.setMargins(0, 0, 0, 0);
            tv_pay_Histogram.setLayoutParams(paramsTotal);
        }
    }

    /**
     * get account
     */
    private void getAccount() {
        // Starts the account-info service; no request is sent from here directly.
        getActivity().startService(new Intent().setClass(getActivity(), GetAccountInfoService.class));
    }

    /**
     * http callback
     *
     * @param message
     */
    @Override
    public void onPostGet(@NonNull Message message) {
        // Replies to HttpConnect requests, keyed by the request code passed when they were sent.
        switch (message.what) {
            case 1100:
                LoadingDialog.closeDialog();
                Map mapCheck = HttpConnectResult.getResult(message.getData());
                // A non-empty title is stored and FunctionManage is marked changed even when no
                // dialog follows.
                if ("00".equals(mapCheck.get("respCode"))) {
                    if (mapCheck.get("title") != null && !StringUtil.isEmpty((String) mapCheck.get("title"))) {
                        PreferencesUtils.putString(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + "title", (String) mapCheck.get("title"));
                        FunctionManage.getManage().setChangeFlag(true);
                    }

                    if (mapCheck.get("content") != null && !StringUtil.isEmpty((String) mapCheck.get("content"))) {
                        int expireStatus = Util.getStringInt(mapCheck.get("expireStatus") + "");
                        // The notice is shown when there is content, expireStatus is not 2 and the
                        // user has not suppressed this exact text. The text is saved and the
                        // suppression flag reset first, so the 1046 and 1048 dialog handlers can
                        // build the matching key.
                        if (expireStatus != 2) {
                            if (!PreferencesUtils.getBoolean(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId() + mapCheck.get("content"), false)) {
                                PreferencesUtils.putString(getContext(), UserInfo.getInfo().getUserId() + "CARD_EXPIRED_DIALOG_NOTICE", (String) mapCheck.get("content"));
                                PreferencesUtils.putBoolean(getContext(), "CARD_EXPIRED_DIALOG_NOTICE" + UserInfo.getInfo().getUserId(), false);
                                new NoticeFullDialog(getContext(), 1100, this).showDialog(R.drawable.dialog_icon_notice, (String) mapCheck.get("title"), (String) mapCheck.get("content"), getString(R.string.finger_no_notice), getString(R.string.dialog_str_cancel), getString(R.string.mastercard_btn_replace_card));
                            }
                        }

                    }
                }

                break;
            case 1093:
                LoadingDialog.closeDialog();
                Map map1093 = HttpConnectResult.getResult(message.getData());
                if ("00".equals(map1093.get("respCode"))) {
                    new NoticeDialog(getContext()).showSuccessDialog(R.string.trade_password_str_set_success);
                } else if ("98".equals(map1093.get("respCode"))) {
                    // The shared MyApplication flag lets only one "login again" or "logged in
                    // elsewhere" dialog open at a time, even when several replies report the same
                    // code.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map1093.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(getActivity()).showDialog(StringUtil.isEmpty((String) map1093.get("msg")) ? getResources().getString(R.string.http_connect_str_connect_error) : (String) map1093.get("msg"));
                }
                break;
            case 1024:// get payment list
                LoadingDialog.closeDialog();
                // The loading dialog and refresh spinner close on every payment reply. Only HTTP
                // 200 is parsed; 404 and 405 hide the section, and any other status leaves it as
                // it was.
                swipeRefreshLayout.setRefreshing(false);
                if (message.getData() == null) {

                } else {
                    if (200 == message.getData().getInt("http_flag")) {
                        Map map1024 = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        if (map1024 == null) {
                            layout_payment.setVisibility(View.GONE);
                        } else if ("00".equals(map1024.get("respCode"))) {
                            // A missing or empty payList only hides the section; paymentList keeps
                            // its previous contents.
                            if (map1024.get("payList") == null || ((List) map1024.get("payList")).size() <= 0) {
                                layout_payment.setVisibility(View.GONE);
                            } else {
                                layout_payment.setVisibility(View.VISIBLE);
                                if (paymentList != null) {
                                    paymentList.clear();
                                } else {
                                    paymentList = new ArrayList<>();
                                }
                                paymentList.addAll((List) map1024.get("payList"));

                                // The expand row's visibility is set before setAdapter rebuilds
                                // the collapsed slice from the new list.
                                isShowExpand();
                                setAdapter();
                            }
                        } else if ("98".equals(map1024.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map1024.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getActivity(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            layout_payment.setVisibility(View.GONE);
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        layout_payment.setVisibility(View.GONE);
                    } else if (404 == message.getData().getInt("http_flag")) {
                        layout_payment.setVisibility(View.GONE);
                    }
                }
                // Set on every reply, failure included, so the empty-state check cannot wait
                // forever.
                isPaymentListFlag = true;
                showNoRecords();
                break;
            case 1026:// get trade list
                // The guard is opened on every trade reply, so a failed request does not block
                // later loads.
                isRecordsGetFlag = true;
                if (2 == isRefresh) {
                    // A later-page offset is stepped back here and added again only on respCode
                    // "00", so a failed page is asked for at the same offset next time.
                    start -= 10;
                }
                firstFlag = false;
                if (!isHave) {
                    // The first reply of any kind draws the bars at zero and takes the view
                    // measurements.
                    changeHistogram("0.00", "0.00");
                }
                swipeRefreshLayout.setRefreshing(false);
                LoadingDialog.closeDialog();
                if (message.getData() == null) {

                } else {
                    if (200 == message.getData().getInt("http_flag")) {
                        Map map1026 = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        if (map1026 == null) {
                            layout_records.setVisibility(View.GONE);
                        } else if ("00".equals(map1026.get("respCode"))) {
                            if (2 == isRefresh) {
                                start += 10;
                            }
                            try {
                                // If either total or transOrderNum fails to parse, total becomes
                                // 0, which stops further paging.
                                total = Integer.parseInt((String) map1026.get("total"));
                                SurveyOrderInfo.getInfo().setNumber(Integer.valueOf((String) map1026.get("transOrderNum")));
                            } catch (Exception e) {
                                total = 0;
                            }

                            tv_earn_title.setText((String) map1026.get("title"));

                            tv_earn.setText(CurrencyUtil.getAmountAndCurrencySymbol(getContext(), UserInfo.getInfo().getCurrencyType(), (String) map1026.get("income")));

                            tv_pay.setText(CurrencyUtil.getAmountAndCurrencySymbol(getContext(), UserInfo.getInfo().getCurrencyType(), (String) map1026.get("expenditure")));

                            changeHistogram((String) map1026.get("income"), (String) map1026.get("expenditure"));

                            // An empty trade list, for the first page or a later one, clears
                            // recordsList and hides the records section.
                            if (map1026.get("tradeList") == null || ((List) map1026.get("tradeList")).size() <= 0) {
                                if (recordsList != null) {
                                    recordsList.clear();
                                } else {
                                    recordsList = new ArrayList<>();
                                }
                                layout_records.setVisibility(View.GONE);
                            } else {
                                // A first-page reply rebuilds the list, skipping null or empty
                                // entries, binds a new adapter, and sets isRefresh to 0 so later
                                // pages may load.
                                if (1 == isRefresh) {
                                    layout_records.setVisibility(View.VISIBLE);
                                    if (recordsList != null) {
                                        recordsList.clear();
                                    } else {
                                        recordsList = new ArrayList<>();
                                    }

                                    for (Map map : (List<Map>) map1026.get("tradeList")) {
                                        if (map == null || map.size() <= 0) {
                                            continue;
                                        }
                                        recordsList.add(HttpConnectResult.toTrade(map));
                                    }
                                    mRecordsAdapter = new RecordsAdapter(getActivity(), this, recordsList);
                                    mRecordsAdapter.setLoadMore(false);
                                    list_records.setAdapter(mRecordsAdapter);
                                    isRefresh = 0;
                                } else {
                                    // A later-page reply appends its rows to the existing list and
                                    // refreshes the current adapter.
                                    for (Map map1 : (List<Map>) map1026.get("tradeList")) {
                                        if (map1 == null || map1.size() <= 0) {
                                            continue;
                                        }
                                        recordsList.add(HttpConnectResult.toTrade(map1));
                                    }
                                    mRecordsAdapter.notifyDataSetChanged();
                                }
                            }
                        } else if ("98".equals(map1026.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map1026.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getActivity(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            layout_records.setVisibility(View.GONE);
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {
                        layout_records.setVisibility(View.GONE);
                    } else if (404 == message.getData().getInt("http_flag")) {
                        layout_records.setVisibility(View.GONE);
                    }
                }
                // Marked done on every reply, so showNoRecords can decide once the payment reply
                // has also arrived.
                isRecordsListFlag = true;
                showNoRecords();
                break;
            case 1025:
                Map map = HttpConnectResult.getResult(message.getData());
                if ("00".equals(map.get("respCode"))) {
                    Map mapSwift = (Map) map.get("swiftCountry");
                    // The list is stored only when Util.stringSub ranks the local version below
                    // the server's and the code string is not empty; the version is saved with it,
                    // so the next getCountryList sends it.
                    if (mapSwift != null && !mapSwift.isEmpty() && mapSwift.size() > 0) {
                        String localVersion = PreferencesUtils.getString(getContext(), "SWIFT_COUNTRY_VERSION", "1");
                        LogUtil.log("localVersion", localVersion);
                        if (Util.stringSub(localVersion, (String) mapSwift.get("version")) < 0 && !StringUtil.isEmpty((String) mapSwift.get("codes"))) {
                            PreferencesUtils.putString(getContext(), "SWIFT_COUNTRY_LIST", (String) mapSwift.get("codes"));
                            PreferencesUtils.putString(getContext(), "SWIFT_COUNTRY_VERSION", (String) mapSwift.get("version"));
                            LogUtil.log("SWIFT_COUNTRY_VERSION", (String) mapSwift.get("version"));
                        }
                    }
                }
                break;
            case 1030:
                LogUtil.log("GET_ACCOUNT", "MainHome");
                LoadingDialog.closeDialog();
                if (message.getData() == null) {

                } else {
                    if (200 == message.getData().getInt("http_flag")) {
                        Map map1030 = HttpConnectResult.getResultMap(message.getData().getString("http_message"));
                        if (map1030 == null) {

                        } else if ("00".equals(map1030.get("respCode"))) {
                            // A missing or empty high-risk value is stored as "-1", which
                            // isHighRiskCountry treats as not high-risk.
                            UserInfo.getInfo().setIsHighRiskCountry(map1030.get("isHighRiskCountry") == null || StringUtil.isEmpty((String) map1030.get("isHighRiskCountry")) ? "-1" : (String) map1030.get("isHighRiskCountry"));

                            if (map1030.get("accountList") == null || ((List) map1030.get("accountList")).size() <= 0) {

                            } else {
                                UserInfo.getInfo().setAccountTotalList((List<Map>) map1030.get("accountList"));
                                for (Map map1 : UserInfo.getInfo().getAccountTotalList()) {
                                    // Entries without an info list are skipped; the first entry
                                    // whose accountType and accountNum match the current selection
                                    // supplies the account list and name shown on this screen.
                                    if (map1 == null || (List<Map>) map1.get("info") == null || ((List<Map>) map1.get("info")).size() <= 0) {
                                        continue;
                                    }
                                    if (UserInfo.getInfo().getSelectAccountType() == ((Double) map1.get("accountType")).intValue() && UserInfo.getInfo().getAccountNum().equals((String) map1.get("accountNum"))) {
                                        UserInfo.getInfo().setAccountList((List<Map>) map1.get("info"));
                                        UserInfo.getInfo().setName(Util.decodeSpecialStr((String) map1.get("enAccountName")));
                                        break;
                                    }
                                }
                                // The balance is redrawn even when no entry matched, in which case
                                // it uses the account list that was already stored.
                                showBalance();
                            }

                        } else if ("98".equals(map1030.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        } else if ("99".equals(map1030.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1026, this).showDialog(R.string.http_connect_str_login_other);
                            }
                        }
                    } else if (405 == message.getData().getInt("http_flag")) {

                    } else if (404 == message.getData().getInt("http_flag")) {

                    }
                }
                break;
        }
    }

}
