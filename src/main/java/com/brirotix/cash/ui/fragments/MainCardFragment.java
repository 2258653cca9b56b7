/*
 * Shows the user's cards as a swipeable pager of card pages plus one trailing empty page, and
 * fills the detail area below it (number, expiry, balance, bill address, recent trades, action
 * buttons) from whichever page is selected. Card data lives in the shared MastercardInfo singleton
 * as a list of maps. onResume requests that list through HttpConnect, onPostGet stores it, and
 * initData rebuilds the pager, which then calls initView(position) to choose the panels. Taps in
 * onClick run gate checks, then open dialogs, open activities or send requests. Dialog outcomes
 * return through onDialog and server replies through onPostGet, both routed by integer codes, with
 * selectedPosition as the state every path reads.
 */
package com.brirotix.cash.ui.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.activityManager.MyApplication;
import com.brirotix.cash.adapters.GuideFragmentAdapter;
import com.brirotix.cash.adapters.TradeRecordsAdapter;
import com.brirotix.cash.classes.Trade;
import com.brirotix.cash.data.MastercardInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.data.XgPushInfo;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;
import com.brirotix.cash.services.GetCardRecordsService;
import com.brirotix.cash.services.GetLocationService;
import com.brirotix.cash.ui.activities.BeginActivity;
import com.brirotix.cash.ui.activities.ChangeMobileActivity;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MastercardApplyAddressActivity;
import com.brirotix.cash.ui.activities.MastercardBindingAddressActivity;
import com.brirotix.cash.ui.activities.MastercardBindingCompleteActivity;
import com.brirotix.cash.ui.activities.MastercardLookPasswordActivity;
import com.brirotix.cash.ui.activities.MastercardOrderRecordsListActivity;
import com.brirotix.cash.ui.activities.MastercardRechargeActivity;
import com.brirotix.cash.ui.activities.MastercardReplaceOrderActivity;
import com.brirotix.cash.ui.activities.MastercardSetPasswordActivity;
import com.brirotix.cash.ui.activities.MastercardRuleActivity;
import com.brirotix.cash.ui.activities.MastercardStatusActivity;
import com.brirotix.cash.ui.activities.MastercardStatusSuccessActivity;
import com.brirotix.cash.ui.activities.MastercardTransferActivity;
import com.brirotix.cash.ui.activities.TradePasswordActivity;
import com.brirotix.cash.ui.activities.TradeRecordsActivity;
import com.brirotix.cash.ui.activities.TradeRecordsDetailActivity;
import com.brirotix.cash.ui.dialogs.ActivationCardTypeDialog;
import com.brirotix.cash.ui.dialogs.ApplyCardTypeDialog;
import com.brirotix.cash.ui.dialogs.CardActivationDialog;
import com.brirotix.cash.ui.dialogs.LoadingDialog;
import com.brirotix.cash.ui.dialogs.MastercardPasswordDialog;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.ui.views.DepthPageTransformer;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.LoginOutUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;
import com.brirotix.cash.works.CompleteInfoWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as dialog listener, HTTP listener and click listener at once, so every result path comes
 * back into this object. The integer given to NoticeDialog, MastercardPasswordDialog or
 * HttpConnect returns as msg.what or as DIALOG_FLAG and selects the branch that continues the
 * flow. Most handlers index MastercardInfo's list with selectedPosition, which is -1 when there
 * are no cards and -2 when the trailing empty page is shown. Handlers reached only from a real
 * card page therefore expect it to be a valid index.
 */
public class MainCardFragment extends BaseFragment implements OnDialogListener, OnHttpConnectListener, View.OnClickListener {
    /**
     * Root view kept across onCreateView calls. It is reused unless the app language changed, and
     * it is detached from any previous parent before being returned.
     */
    View mView;
    //控件
    ViewPager vp_card;
    /**
     * Entry to the order records list. initView(int) shows it only while no real card is selected
     * and makes it INVISIBLE on a card page.
     */
    TextView tv_order;
    ImageView img_mobile_change,img_card_copy,img_add_google;
    TextView tv_number, tv_date,tv_front_eur, tv_name, tv_mobile, tv_country, tv_city, tv_post, tv_address, tv_rule;
    LinearLayout btn_recharge;
    LinearLayout btn_transfer, tv_look_password, layout_back_eur, layout_front_eur;
    LinearLayout layout_records, layout_expired_replace, layout_lost, layout_list_no, layout_bill_address,layout_point;
    LinearLayout layout_font, layout_function, layout_back,layout_expired_notice,layout_add_google,layout_added_google;
    /**
     * These are the panels shown instead of the card face. showFrontOrBack hides all three, and
     * initView(int) shows apply and binding for the empty states and activation for status "4".
     */
    RelativeLayout layout_activation, layout_apply, layout_binding;
    TextView tv_back_eur,layout_replace,tv_unavailable,tv_no;
    //List
    ListView list_records;
    //适配器
    TradeRecordsAdapter mListAdapter;
    /**
     * Built once in initView() over the views list. initData clears and refills that same list,
     * then sets the adapter again so the pager picks up the new pages.
     */
    GuideFragmentAdapter mAdapter;
    //数据源
    List<Trade> mList;
    //ScrollView
    ScrollView scrollView;
    /**
     * Index of the shown card page and also the index into MastercardInfo's list. initView(int)
     * sets it to -1 when the list is empty and to -2 when the page lies past the last card, and
     * initData turns -2 back into the last pager page.
     */
    int selectedPosition = 0;//初始化
    /**
     * Counts successful card-list replies since the view was last built. While it is 0, failed
     * list requests show an error dialog; after the first success, later failures stay silent and
     * the current pager is kept.
     */
    int getListFlag=0;
    /**
     * msg.what is reused as a payload. Any value other than 1 is a vertical scroll offset to
     * reapply, and 1 hides the soft keyboard. Senders post with a delay (20 ms for scroll, 300 ms
     * for keyboard) so the work runs after the layout or dialog change that triggered it.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if(msg.what!=1){
                scrollView.smoothScrollTo(0,msg.what);
            }else{
                LogUtil.log("keyboardHide:mHandler");
                Util.keyboardHide(getActivity(),scrollView);
            }
            super.handleMessage(msg);
        }
    };
    //ViewPager视图
    private ArrayList<Fragment> views;
    /**
     * Reuses the cached view unless the stored APP_LANGUAGE differs from the current locale. In
     * that case the language is switched first and the layout is inflated again, so all texts pick
     * up the new locale.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        boolean b=LanguageUtil.isSameWithSetting(getContext());
        if(!b) {
            String s = PreferencesUtils.getString(getContext(), "APP_LANGUAGE", "");
            LanguageUtil.changeLanguage(getContext(), s);
        }
        if(mView==null||!b){
            // Resetting the counter makes the first list request after a rebuild report its errors
            // again.
            getListFlag=0;
            mView = inflater.inflate(R.layout.fragment_main_card, null);
            initView();
        }

        // A reused view may still be attached to the container from the previous view lifecycle.
        // The framework's addView throws for a child that already has a parent, so it is removed
        // first.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null)
            parent.removeView(mView);
        return mView;
    }

    /**
     * Binds every widget, sets the click listeners and seeds the pager with one placeholder page,
     * so the pager is never empty before data arrives. The trailing initView(0) and initData()
     * calls return at once unless the fragment is resumed. On first creation, the real content
     * therefore comes from the card-list reply requested in onResume.
     */
    protected void initView() {
        getListFlag=0;
        View top = mView.findViewById(R.id.tv_fragment_main_card_status);
        // Gives the top spacer the status bar's height, so the content starts below the status
        // bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusHeight(getActivity()));
        top.setLayoutParams(layoutParams);
        scrollView=mView.findViewById(R.id.scroll_fragment_card_parent);
        vp_card = (ViewPager) mView.findViewById(R.id.vp_card_mastercard);
        // Pages are not clipped, so neighbouring cards can show at the sides. Up to three pages on
        // each side of the current one stay alive, so swiping between cards does not rebuild their
        // fragments.
        vp_card.setPageTransformer(true, new DepthPageTransformer());
        vp_card.setClipChildren(false); //将左右2边的设置为不剪切
        vp_card.setOffscreenPageLimit(3);
        vp_card.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * This method will be invoked when a new page becomes selected.
             *
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {
                // Selecting a page refreshes the detail panels for that card and moves the dot
                // indicator, in that order. initView(int) also updates selectedPosition, which the
                // click handlers read afterwards.
                initView(position);
                setPointSelected(position);
            }

            /**
             * Called when the scroll state changes. Useful for discovering when the user
             * begins dragging, when the pager is automatically settling to the current page,
             * or when it is fully stopped/idle.
             *
             * @param state The new scroll state.
             * @see ViewPager#SCROLL_STATE_IDLE
             * @see ViewPager#SCROLL_STATE_DRAGGING
             * @see ViewPager#SCROLL_STATE_SETTLING
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        tv_order = mView.findViewById(R.id.tv_card_menu_order);
        tv_order.setOnClickListener(this);
        layout_add_google=mView.findViewById(R.id.layout_add_google_pay);
        layout_added_google=mView.findViewById(R.id.layout_added_google_pay);
        img_add_google=mView.findViewById(R.id.img_add_google_pay);
        img_add_google.setOnClickListener(this);
        layout_point = mView.findViewById(R.id.layout_card_point_group);
        layout_expired_notice = mView.findViewById(R.id.layout_card_expired_notice);
        img_mobile_change = mView.findViewById(R.id.img_fragment_card_mobile_change);
        img_mobile_change.setOnClickListener(this);
        img_card_copy = mView.findViewById(R.id.img_fragment_card_number_copy);
        img_card_copy.setOnClickListener(this);
        tv_number = mView.findViewById(R.id.tv_fragment_card_number);
        tv_date = mView.findViewById(R.id.tv_fragment_card_date);
        tv_name = mView.findViewById(R.id.tv_fragment_card_name);
        tv_mobile = mView.findViewById(R.id.tv_fragment_card_mobile);
        tv_country = mView.findViewById(R.id.tv_fragment_card_country);
        tv_city = mView.findViewById(R.id.tv_fragment_card_city);
        tv_post = mView.findViewById(R.id.tv_fragment_card_post);
        tv_address = mView.findViewById(R.id.tv_fragment_card_address);
        tv_rule = mView.findViewById(R.id.tv_card_rule);
        tv_rule.setOnClickListener(this);
        tv_look_password = mView.findViewById(R.id.layout_card_look);
        tv_look_password.setOnClickListener(this);
        btn_recharge = mView.findViewById(R.id.layout_card_charge);
        btn_recharge.setOnClickListener(this);
        btn_transfer = mView.findViewById(R.id.layout_card_transfer);
        btn_transfer.setOnClickListener(this);
        layout_expired_replace = mView.findViewById(R.id.layout_card_expired_replace);
        layout_expired_replace.setOnClickListener(this);
        layout_activation = mView.findViewById(R.id.layout_card_activation);
        layout_activation.setOnClickListener(this);
        layout_bill_address = mView.findViewById(R.id.layout_bill_address);
        layout_binding = mView.findViewById(R.id.layout_card_binding);
        layout_binding.setOnClickListener(this);
        layout_apply = mView.findViewById(R.id.layout_card_apply);
        layout_apply.setOnClickListener(this);
        layout_replace = mView.findViewById(R.id.layout_fragment_main_card_replace);
        layout_replace.setOnClickListener(this);
        tv_unavailable = mView.findViewById(R.id.tv_fragment_main_card_unavailable_notice);
        layout_records = mView.findViewById(R.id.layout_card_records_more);
        layout_records.setOnClickListener(this);
        list_records = mView.findViewById(R.id.list_card_records);
        list_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > id) {
                    position -= 1;
                }
                // The id, trade type and prefix come from mList, which initRecords or getList last
                // filled for the current card. They go to the detail screen as extras.
                Bundle bundle = new Bundle();
                bundle.putString("DATA_NUMBER", "" + mList.get(position).getId());
                bundle.putInt("DATA_TYPE", mList.get(position).getTradeType());
                bundle.putString("DIALOG_FLAG", mList.get(position).getPrefix());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(getContext(), TradeRecordsDetailActivity.class);
                startActivity(intent);
            }
        });
        layout_list_no = mView.findViewById(R.id.layout_card_records_no);
        tv_no = mView.findViewById(R.id.tv_card_records_no);
        layout_lost = mView.findViewById(R.id.layout_card_lost);
        layout_lost.setOnClickListener(this);
        tv_front_eur = mView.findViewById(R.id.tv_card_front_eur);
        tv_back_eur = mView.findViewById(R.id.tv_card_back_eur);
        layout_front_eur = mView.findViewById(R.id.layout_card_front_eur);
        layout_back_eur = mView.findViewById(R.id.layout_card_back_eur);
        layout_front_eur.setOnClickListener(this);
        layout_back_eur.setOnClickListener(this);
        //ViewPager卡片
        layout_font = mView.findViewById(R.id.layout_card_front);
        layout_function = mView.findViewById(R.id.layout_card_front_function);
        layout_back = mView.findViewById(R.id.layout_card_back);
        //操作ViewPager
        views = new ArrayList<>();
        // This placeholder carries DATA_TYPE -1, the same arguments initData uses for its empty
        // and trailing pages. It gets one dot, matching the single page.
        Fragment fragment = new MastercardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_TYPE", -1);
        fragment.setArguments(bundle);
        views.add(fragment);//占位符
        layout_point.addView(getPoint(0));
        mAdapter = new GuideFragmentAdapter(getChildFragmentManager(), views);
        vp_card.setAdapter(mAdapter);
        selectedPosition = 0;
        // Both calls return early while the fragment is not yet resumed (see initData).
        initView(selectedPosition);
        // Observers are rebound on every view build. setLiveDate removes this fragment's earlier
        // observers first.
        setLiveDate();
        initData();

    }

    /**
     * Rebuilds the pager from MastercardInfo's list. Each non-empty card map gets one page,
     * followed by one trailing placeholder; a null or empty list gets a single placeholder. One
     * indicator dot is added per loop index. Afterwards selectedPosition is clamped and initView
     * shows that page.
     */
    private void initData() {
        // Skipped while not resumed, which also covers LiveData observers firing during onStart.
        // The card-list request made in onResume brings the pager up to date afterwards.
        if(!isResumed()){
            return;
        }

        //处理ViewPager
        if (views != null && views.size() > 0) {
            views.clear();
        }
        layout_point.removeAllViews();
        // The adapter is detached while its backing list is cleared and refilled, then attached
        // again below.
        vp_card.setAdapter(null);
        List<Map> list = MastercardInfo.getInfo().getList();
        if (list == null || MastercardInfo.getInfo().getList().size() == 0) {
            // Empty state: one placeholder page and one dot.
            LogUtil.log("cardList=null");
            //初始化一个空卡
            Fragment fragment = new MastercardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("DATA_TYPE", -1);
            fragment.setArguments(bundle);
            views.add(fragment);//占位符
            layout_point.addView(getPoint(0));
        } else {
            LogUtil.log("cardList=" + MastercardInfo.getInfo().getList().size());
            //初始化所有卡
            for (int i = 0; i <= MastercardInfo.getInfo().getList().size(); i++) {
                if (i < MastercardInfo.getInfo().getList().size()) {
                    Map map = MastercardInfo.getInfo().getList().get(i);
                    // Null or empty maps produce no page.
                    if (map != null && map.size() > 0) {
                        Fragment fragment = new MastercardFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_TYPE", 1);
                        // showFront defaults to true when the map lacks it. The card fields go to
                        // the page fragment as string arguments under the DATA_ keys, together
                        // with the card's list index in DATA_PATH_1.
                        bundle.putBoolean("DIALOG_FLAG", MastercardInfo.getInfo().getList().get(i).get("showFront")!=null?(boolean) MastercardInfo.getInfo().getList().get(i).get("showFront"):true);
                        bundle.putInt("DATA_PATH_1", i);
                        bundle.putString("DATA_BANK_NAME", (String) MastercardInfo.getInfo().getList().get(i).get("affiliation"));
                        bundle.putString("DATA_ISSUE", (String) MastercardInfo.getInfo().getList().get(i).get("cardChannel"));
                        bundle.putString("DATA_STATUS", (String) MastercardInfo.getInfo().getList().get(i).get("status"));
                        bundle.putString("DATA_STATUS_1", (String) MastercardInfo.getInfo().getList().get(i).get("pinLock"));
                        bundle.putString("DATA_NUMBER", (String) MastercardInfo.getInfo().getList().get(i).get("intactCardNo"));
                        bundle.putString("DATA_NAME", (String) MastercardInfo.getInfo().getList().get(i).get("accountName"));
                        bundle.putString("DATA_DATE", (String) MastercardInfo.getInfo().getList().get(i).get("expiredDate"));
                        bundle.putString("DATA_CODE", (String) MastercardInfo.getInfo().getList().get(i).get("cvv"));
                        bundle.putString("LOGIN_PASSWORD", (String) MastercardInfo.getInfo().getList().get(i).get("pin"));
                        bundle.putString("DATA_ZIP", (String) MastercardInfo.getInfo().getList().get(i).get("encryptionAcs"));
                        bundle.putString("DATA_TYPE_1", (String) MastercardInfo.getInfo().getList().get(i).get("cardType"));
                        // expiredStatus defaults to "0" when absent.
                        bundle.putString("DATA_TYPE_2", MastercardInfo.getInfo().getList().get(i).get("expiredStatus")!=null?(String) MastercardInfo.getInfo().getList().get(i).get("expiredStatus"):"0");

                        LogUtil.log("cardInfo="+i);

                        fragment.setArguments(bundle);
                        views.add(fragment);//添加视图
                    }
                } else {
                    //初始化一个空卡
                    Fragment fragment = new MastercardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("DATA_TYPE", -1);
                    fragment.setArguments(bundle);
                    views.add(fragment);//占位符
                }
                // One dot per loop index, including the trailing placeholder's index.
                layout_point.addView(getPoint(i));
            }
        }

        // Setting the adapter again makes the pager build pages from the refilled list.
        vp_card.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        if (MastercardInfo.getInfo().getList() == null || MastercardInfo.getInfo().getList().isEmpty()) {
            selectedPosition = 0;
        } else {
            // -2 means the trailing placeholder was selected, and it maps to the last adapter
            // page. For example, 3 cards give 4 pages, so the pager returns to index 3.
            if (selectedPosition == -2) {
                selectedPosition = mAdapter.getCount() - 1 >= 0 ? mAdapter.getCount() - 1 : 0;
            } else {
                // Any other value outside the card range, including -1 left from an empty state,
                // falls back to the first card.
                if (selectedPosition >= MastercardInfo.getInfo().getList().size() || selectedPosition < 0) {
                    selectedPosition = 0;
                }
            }
        }
        vp_card.setCurrentItem(selectedPosition);
        // The panels are refreshed directly for the chosen page, so they match selectedPosition
        // after the rebuild.
        initView(selectedPosition);
    }
    /***
     * 验证密码
     */
    private void verifyPassword(String password,int type) {
        //添加Loading
        LoadingDialog.showDialog(getContext());
        // Sends the entered password for the logged-in mobile number. type becomes the request
        // code and picks the onPostGet branch: 1087 opens the card PIN view, 1100 starts
        // replacement of an expired card.
        HttpConnect.checkOldPassword(UserInfo.getInfo().getMobileWithCountryCode(), password, this, type);
    }

    /**
     * Recolours only the chosen dot and the dots on either side. For example, position 2 of 4 dots
     * turns dot 2 blue and dots 1 and 3 gray.
     */
    private void setPointSelected(int position) {
        int count = layout_point.getChildCount();
        // A position at or beyond the dot count turns the last dot blue instead.
        if (position >= count) {
            ImageView iv_last = (ImageView) layout_point.getChildAt(count - 1);
            iv_last.setImageResource(R.drawable.draw_circle_blue);
        }
        if (position < count) {
            ImageView iv = (ImageView) layout_point.getChildAt(position);
            iv.setImageResource(R.drawable.draw_circle_blue);
            if ((position + 1) < count) {
                ImageView iv_1 = (ImageView) layout_point.getChildAt(position + 1);
                iv_1.setImageResource(R.drawable.draw_circle_gray);
            }
            if ((position - 1) < count &&  (position - 1) >-1) {
                ImageView iv_2 = (ImageView) layout_point.getChildAt(position - 1);
                iv_2.setImageResource(R.drawable.draw_circle_gray);
            }

        }
    }

    /**
     * Creates one indicator dot. It starts blue for the selected index; index 0 is also blue when
     * selectedPosition is -1, meaning no cards. All other dots start gray.
     */
    private ImageView getPoint(int i) {
        ImageView iv = new ImageView(getActivity());
        if ((i == 0 && -1 == selectedPosition) || i == selectedPosition) {
            iv.setImageResource(R.drawable.draw_circle_blue);
        } else {
            iv.setImageResource(R.drawable.draw_circle_gray);
        }
        // Size comes from Util's width and height helpers; the padding set below is in raw pixels.
        int width = Util.setWidth("18");
        int height = Util.setHeight("12");
        iv.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        iv.setPadding(5, 2, 5, 2);
        return iv;
    }

    /**
     * 控制显示正面还是背面
     * @param isFront
     */
    private void showFrontOrBack(boolean isFront) {
        // Apply, binding and activation panels are hidden first, because this is only reached for
        // a page with a real card.
        layout_apply.setVisibility(View.GONE);
        layout_binding.setVisibility(View.GONE);
        layout_activation.setVisibility(View.GONE);
        if (isFront) {
            // Showing the front changes the content height, so the scroll offset is captured and
            // reapplied now and again after 20 ms through mHandler. This keeps the page from
            // jumping.
            int y = scrollView.getScrollY();
            LogUtil.log("scrollView:y="+y);
            layout_back.setVisibility(View.GONE);
            layout_font.setVisibility(View.VISIBLE);
            scrollView.smoothScrollTo(0,y);
            mHandler.sendEmptyMessageDelayed(y,20);

        } else {
            layout_back.setVisibility(View.VISIBLE);
            layout_font.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses the panels for a pager position. With no cards, only the apply, binding and order
     * entries show, and selectedPosition becomes -1. A position outside the list (the trailing
     * placeholder) shows the same entries and sets -2. For a real card, selectedPosition is set
     * and the status chooses the activation panel, an unavailable notice with a replace button, or
     * the card face with trades. The expired-notice row is then chosen separately.
     */
    private void initView(int position) {
        // Returns early when not resumed; the list reply requested in onResume later leads here.
        if(!isResumed()){
            return;
        }

        // A null and an empty list are handled the same way.
        if (MastercardInfo.getInfo().getList() == null || MastercardInfo.getInfo().getList().size() == 0) {
            layout_font.setVisibility(View.GONE);
            layout_back.setVisibility(View.GONE);
            layout_replace.setVisibility(View.GONE);
            tv_unavailable.setVisibility(View.GONE);
            selectedPosition = -1;//没有卡
            layout_binding.setVisibility(View.VISIBLE);
            layout_apply.setVisibility(View.VISIBLE);
            layout_activation.setVisibility(View.GONE);
            tv_order.setVisibility(View.VISIBLE);
        } else {
            // Covers the trailing placeholder page, whose index equals the list size.
            if (position >= MastercardInfo.getInfo().getList().size() || position < 0) {
                selectedPosition = -2;
                layout_replace.setVisibility(View.GONE);
            tv_unavailable.setVisibility(View.GONE);
                layout_font.setVisibility(View.GONE);
                layout_back.setVisibility(View.GONE);
                layout_binding.setVisibility(View.VISIBLE);
                layout_apply.setVisibility(View.VISIBLE);
                tv_order.setVisibility(View.VISIBLE);
                layout_activation.setVisibility(View.GONE);
            } else {
                tv_order.setVisibility(View.INVISIBLE);
                selectedPosition = position;
                LogUtil.log("status="+MastercardInfo.getInfo().getList().get(selectedPosition).get("status"));
                // Status "4" shows only the activation panel; the card faces and the apply and
                // binding panels are hidden.
                if ("4".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("status"))) {

                    layout_replace.setVisibility(View.GONE);
                    tv_unavailable.setVisibility(View.GONE);
                    layout_font.setVisibility(View.GONE);
                    layout_back.setVisibility(View.GONE);
                    layout_binding.setVisibility(View.GONE);
                    layout_apply.setVisibility(View.GONE);
                    layout_activation.setVisibility(View.VISIBLE);
                }else if("10".equals(MastercardInfo.getInfo().getList().get(position).get("status"))){
                    tv_unavailable.setVisibility(View.VISIBLE);
                    tv_unavailable.setText(R.string.mastercard_str_status_unavailable_notice);
                    layout_replace.setVisibility(View.VISIBLE);
                    layout_replace.setBackgroundResource(R.drawable.btn_back_draw_circle_blue_stroke);
                    layout_replace.setTextColor(getResources().getColor(R.color.txt_color_blue));
                    layout_replace.setOnClickListener(this);
                } else {
                    // All other statuses hide the notice and fill in the card face for this
                    // position.
                    layout_replace.setVisibility(View.GONE);
            tv_unavailable.setVisibility(View.GONE);
                    tv_name.setText((String) MastercardInfo.getInfo().getList().get(position).get("accountName"));
                    // 卡号显示
                    tv_number.setText((String) MastercardInfo.getInfo().getList().get(position).get("intactCardNo"));
                    // 有效期显示
                    String date = (String) MastercardInfo.getInfo().getList().get(position).get("expiredDate");
                    // An empty expiry leaves the previous text in tv_date unchanged.
                    if (StringUtil.isEmpty(date)) {
                    } else {
                        // A dashed value such as YYYY-MM-DD becomes MM/YY, taking the second part
                        // and the last two characters of the first part. An undashed value is
                        // split after two characters, so MMYY becomes MM/YY.
                        String[] ss = date.split("-");
                        String s;
                        if (ss.length>1) {
                            s = ss[1] + "/" + ss[0].substring(2);
                        } else {
                            s = date.substring(0, 2) + "/" + date.substring(2);
                        }
                        tv_date.setText(s);
                    }
                    //设置余额
                    tv_front_eur.setText((String) MastercardInfo.getInfo().getList().get(position).get("balance"));
                    // The same balance string is shown on both the front and the back face.
                    tv_back_eur.setText((String) MastercardInfo.getInfo().getList().get(position).get("balance"));
                    // lastUpdateDate is the cache stamp for getList. Cached trades are shown only
                    // when the stamp matches; otherwise a fresh fetch starts.
                    String dateEnd = (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("lastUpdateDate");
                    LogUtil.log("dateEnd="+dateEnd);
                    // Loads or fetches the trade list for this card before the face is chosen.
                    getList((String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"), dateEnd);
                    //显示正面还是背面
                    showFrontOrBack(MastercardInfo.getInfo().getList().get(selectedPosition).get("showFront")!=null?(boolean) MastercardInfo.getInfo().getList().get(selectedPosition).get("showFront"):true);

                }

                // Status "5" or "6" together with expiredStatus "2" swaps the recharge, lost and
                // look-PIN actions for the expired notice and the replace action. Any other
                // combination restores the normal actions. INVISIBLE rather than GONE keeps the
                // row spacing for recharge and lost.
                if (("5".equals(MastercardInfo.getInfo().getList().get(position).get("status")) ||
                        "6".equals(MastercardInfo.getInfo().getList().get(position).get("status"))) &&
                        "2".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("expiredStatus"))) {
                    layout_expired_notice.setVisibility(View.VISIBLE);
                    btn_recharge.setVisibility(View.INVISIBLE);
                    layout_lost.setVisibility(View.INVISIBLE);
                    tv_look_password.setVisibility(View.GONE);
                    layout_expired_replace.setVisibility(View.VISIBLE);
                } else {
                    btn_recharge.setVisibility(View.VISIBLE);
                    layout_lost.setVisibility(View.VISIBLE);
                    tv_look_password.setVisibility(View.VISIBLE);
                    layout_expired_replace.setVisibility(View.GONE);
                    layout_expired_notice.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Each tapped view is disabled first, so a double tap cannot start the same action twice.
     * Branches that bail out re-enable it at once. The others rely on onResume, an onDialog code
     * such as 1045, 1047, 1052 or 1053, or the matching onPostGet reply to re-enable it.
     */
    @Override
    public void onClick(View v) {
        // Both flags are cleared because onResume and the dialog handlers restore both.
        v.setClickable(false);
        v.setEnabled(false);
        switch (v.getId()) {
            case R.id.img_add_google_pay:{
                // Requests the card id for the selected card. Reply 1076 re-enables this button.
                getCardId((String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"));
            }
            break;
            case R.id.img_fragment_card_mobile_change:
                // Opens the mobile-change screen for this card. The icon stays disabled until
                // onResume sees that and reloads the address.
                startActivity(new Intent(getActivity(), ChangeMobileActivity.class).putExtra("DATA_ACCOUNT_NUMBER", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")).putExtra("DATA_TYPE", 10));
                break;
            case R.id.img_fragment_card_number_copy:
                // Copies the displayed card number, trimmed, as plain text to the clipboard, then
                // shows a success notice.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("card number", tv_number.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                new NoticeDialog(getContext(), this).showSuccessDialog(R.string.account_str_balance_copy_success);
                break;
            case R.id.tv_card_menu_order:
                startActivity(new Intent().setClass(getActivity(), MastercardOrderRecordsListActivity.class));
                break;
            case R.id.layout_card_expired_replace: {
                //弹框确认银行卡密码正确后，跳转界面
                String message = getResources().getString(R.string.card_replace_password);
                // Password dialog with code 1100. On confirm, onDialog receives DIALOG_FLAG 1100
                // and verifies the password, and the 1100 reply opens the replacement screen.
                new MastercardPasswordDialog(getContext(), 1100, this).showDialog(message);
            }
            break;
            case R.id.layout_card_activation:
                // isCanGoNext may itself show a dialog, and a false result re-enables the panel.
                if (isCanGoNext()) {
                    // cardType "1" opens ActivationCardTypeDialog and other types open
                    // CardActivationDialog. Their outcomes arrive in onDialog as 1053 or 1107.
                    if ("1".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("cardType"))) {
                        new ActivationCardTypeDialog(getActivity(),this).showDialog();
                    }else{
                        new CardActivationDialog(getActivity(), this).showDialog();
                    }
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;

            case R.id.layout_card_apply:
                if (isCanGoNext()) {
                    // Location check first. Only a "00" reply (1025) opens the card type dialog.
                    checkUerPosition();
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.layout_card_binding:
                if (isCanGoNext()) {
                    // Binding goes straight to the address screen once the account gate passes.
                    startActivity(new Intent().setClass(getActivity(), MastercardBindingAddressActivity.class));
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.layout_card_charge:
            case R.id.layout_card_back_eur:
            case R.id.layout_card_front_eur:
                // Recharge can start from the button or from either balance area. The card must
                // pass both the account gate and the card-state checks of isHasCard, and
                // freeChargeAmount is forwarded as DATA_REMARK.
                if(isCanGoNext()&&isHasCard()) {
                    startActivity(new Intent().setClass(getContext(), MastercardRechargeActivity.class).putExtra("DATA_NUMBER", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")).putExtra("DATA_REMARK", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("freeChargeAmount")));
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.layout_card_transfer:
                // Transfer uses isTransferHasCard, which lets a status "6" card through when its
                // expiredStatus is "2"; isHasCard rejects status "6".
                if (isCanGoNext()&&isTransferHasCard()) {
                    startActivity(new Intent().setClass(getContext(), MastercardTransferActivity.class).putExtra("DATA_ISSUE", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel")).putExtra("DATA_NUMBER", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")));
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.layout_card_lost:
                // goLockCard shows its own dialog when it fails. The button is enabled again by
                // onResume or by a 1047 dialog outcome.
                if (goLockCard()) {
                    LogUtil.log("select1="+selectedPosition);
                    // The status screen finds the card through MastercardInfo's selected item, not
                    // through intent extras.
                    MastercardInfo.getInfo().setItemSelect(selectedPosition);
                    startActivity(new Intent().setClass(getActivity(), MastercardStatusActivity.class));
                }
                break;
            case R.id.layout_card_look:
                if(isHasCard()) {
                    String message = getResources().getString(R.string.dialog_card_password_view_title);
                    // The dialog message depends on cardChannel: "2" gets one text, "1" and "3"
                    // share another, and any other channel keeps the default title.
                    if ("2".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel"))) {
                        //联名卡
                        message = getResources().getString(R.string.union_status_look_password);
                    } else if ("1".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel")) || "3".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel"))) {
                        //万事达
                        message = getResources().getString(R.string.mastercard_str_status_look_password);
                    }
                    // Code 1045: confirming leads to verifyPassword with request code 1087, and
                    // the 1087 reply opens the PIN view.
                    new MastercardPasswordDialog(getContext(), 1045, this).showDialog(message);
                }else{
                    v.setClickable(true);
                    v.setEnabled(true);
                }
                break;
            case R.id.layout_card_records_more:
                // Opens the full trade list for the selected card with fixed "Master" type and
                // "EUR" currency extras.
                startActivity(new Intent().setClass(getActivity(), TradeRecordsActivity.class)
                        .putExtra("DATA_TYPE_1", "Master")
                        .putExtra("DATA_NAME", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("accountName"))
                        .putExtra("DATA_CURRENCY", "EUR")
                        .putExtra("DATA_NUMBER", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")));
                break;
            case R.id.tv_card_rule:
                //进入规则
                startActivity(new Intent().setClass(getContext(), MastercardRuleActivity.class));
                break;
            case R.id.layout_fragment_main_card_replace:{
                //按卡类型跳转不同页面
                if("1".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("cardType"))){
                    // The replacement destination depends on cardType. "1" goes to the order
                    // screen; any other type goes to the address screen with DATA_TYPE_1 "2". Both
                    // receive DATA_TYPE 4 and the card's number, name, channel and balance.
                    startActivity(new Intent().setClass(getActivity(), MastercardReplaceOrderActivity.class).putExtra("DATA_TYPE", 4).putExtra("DATA_NUMBER", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")).putExtra("DATA_ACCOUNT_NAME", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("accountName")).putExtra("DATA_TYPE_1", "1").putExtra("DATA_ISSUE", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel")).putExtra("DATA_balance", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("balance")).putExtra("DATA_data", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")));
                }else {
                    startActivity(new Intent().setClass(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_TYPE", 4).putExtra("DATA_NUMBER", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")).putExtra("DATA_ACCOUNT_NAME", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("accountName")).putExtra("DATA_TYPE_1", "2").putExtra("DATA_ISSUE", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel")).putExtra("DATA_balance", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("balance")).putExtra("DATA_data", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")));
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Gate for the lost/lock screen, and it returns true only when every check passes. With cards
     * loaded, a placeholder selection opens the binding screen. A cardType "2" card without a pin
     * offers to set one, and statuses "9" and "8" show notices. With no cards, a no-card notice is
     * shown.
     */
    private boolean goLockCard() {
        // 首先判断当前是否有卡 是否可以进入挂失页面
        if (MastercardInfo.getInfo().getList() != null && MastercardInfo.getInfo().getList().size() > 0) {
            // -1 and -2 mean no real card is on screen, so the binding screen is offered instead.
            if (-1 == selectedPosition || -2 == selectedPosition) {
                startActivity(new Intent().setClass(getActivity(), MastercardBindingAddressActivity.class));
                return false;
            }
            // A pin that is empty or "0" counts as not set, but only for cardType "2".
            if("2".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("cardType"))&&(StringUtil.isEmpty((String) MastercardInfo.getInfo().getList().get(selectedPosition).get("pin"))||"0".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("pin")))){
                //未设置密码
                String card_no = (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo");
                // Keeps the last four characters for the message. A 16-digit number gives
                // substring(12); a number of four or fewer characters gives an empty string.
                card_no=card_no.substring(card_no.length()>4?card_no.length()-4:card_no.length());
                // Dialog code 1087: confirming opens MastercardSetPasswordActivity for this card.
                new NoticeDialog(getContext(),1087, this).showDialog(String.format(getResources().getString(R.string.union_main_card_set_password_notice),card_no), R.string.dialog_str_cancel);
                return false;
            }
            // Statuses "9" and "8" each block with their own notice.
            if("9".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("status"))){
                new NoticeDialog(getContext(), this).showDialog(R.string.mastercard_str_status_replace_dialog_notice);
                return false;
            }
            if("8".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("status"))){
                //卡片冻结
                new NoticeDialog(getContext(), this).showDialog(R.string.card_freeze_notice);
                return false;
            }
            return true;
        } else {
            //弹框提示，没有卡片
            new NoticeDialog(getActivity(), this).showDialog(R.string.mastercard_str_no_card_notice);
            return false;
        }
    }

    /**
     * Runs the same checks as goLockCard and adds status "6", which shows dialog 1099. Confirming
     * 1099 opens TradePasswordActivity for a result.
     */
    private boolean isHasCard() {
        // 首先判断当前是否有卡
        if (MastercardInfo.getInfo().getList() != null && MastercardInfo.getInfo().getList().size() > 0) {
            if (-1 == selectedPosition || -2 == selectedPosition) {
                startActivity(new Intent().setClass(getActivity(), MastercardBindingAddressActivity.class));
                return false;
            }
            if("2".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("cardType"))&&(StringUtil.isEmpty((String) MastercardInfo.getInfo().getList().get(selectedPosition).get("pin"))||"0".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("pin")))){
                //未设置密码
                String card_no = (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo");
                card_no=card_no.substring(card_no.length()>4?card_no.length()-4:card_no.length());
                new NoticeDialog(getContext(),1087, this).showDialog(String.format(getResources().getString(R.string.union_main_card_set_password_notice),card_no), R.string.dialog_str_cancel);
                return false;
            }
            // Status "6" blocks here, before the "9" and "8" checks.
            if("6".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("status"))){
                new NoticeDialog(getContext(),1099, this).showDialog(R.string.mastercard_str_main_card_lost_notice, R.string.dialog_str_cancel);
                return false;
            }
            if("9".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("status"))){
                new NoticeDialog(getContext(), this).showDialog(R.string.mastercard_str_status_replace_dialog_notice);
                return false;
            }
            if("8".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("status"))){
                //卡片冻结
                new NoticeDialog(getContext(), this).showDialog(R.string.card_freeze_notice);
                return false;
            }
            return true;
        } else {
            //弹框提示，没有卡片
            new NoticeDialog(getActivity(), this).showDialog(R.string.mastercard_str_no_card_notice);
            return false;
        }
    }
    /**
     * Same checks as isHasCard, except that a status "6" card passes when expiredStatus is "2".
     */
    private boolean isTransferHasCard() {
        // 首先判断当前是否有卡 是否可以进入转账页面
        if (MastercardInfo.getInfo().getList() != null && MastercardInfo.getInfo().getList().size() > 0) {
            if (-1 == selectedPosition || -2 == selectedPosition) {
                startActivity(new Intent().setClass(getActivity(), MastercardBindingAddressActivity.class));
                return false;
            }
            if("2".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("cardType"))&&(StringUtil.isEmpty((String) MastercardInfo.getInfo().getList().get(selectedPosition).get("pin"))||"0".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("pin")))){
                //未设置密码
                String card_no = (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo");
                card_no=card_no.substring(card_no.length()>4?card_no.length()-4:card_no.length());
                new NoticeDialog(getContext(),1087, this).showDialog(String.format(getResources().getString(R.string.union_main_card_set_password_notice),card_no), R.string.dialog_str_cancel);
                return false;
            }
            // Status "6" with expiredStatus "2" returns true at once and skips the later status
            // checks.
            if("6".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("status"))){
                if("2".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("expiredStatus"))) {
                    return true;
                }else{
                    new NoticeDialog(getContext(), 1099, this).showDialog(R.string.mastercard_str_main_card_lost_notice, R.string.dialog_str_cancel);
                    return false;
                }
            }
            if("9".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("status"))){
                new NoticeDialog(getContext(), this).showDialog(R.string.mastercard_str_status_replace_dialog_notice);
                return false;
            }
            if("8".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("status"))){
                //卡片冻结
                new NoticeDialog(getContext(), this).showDialog(R.string.card_freeze_notice);
                return false;
            }
            return true;
        } else {
            //弹框提示，没有卡片
            new NoticeDialog(getActivity(), this).showDialog(R.string.mastercard_str_no_card_notice);
            return false;
        }
    }

    /**
     * Account gate for apply, bind, activate, recharge and transfer. It is false when
     * CompleteInfoWork.goToRefuseOrLevel returns 0, and otherwise true only if the user is not
     * flagged high-risk.
     */
    private boolean isCanGoNext() {
        // goToRefuseOrLevel receives the activity, and a result of 0 stops the action here.
        if (CompleteInfoWork.goToRefuseOrLevel(getActivity()) == 0) {
            return false;
        }
        // Called with false, so a flagged user sees the risk notice on every gated tap.
        if (isHighRiskCountry(false)) {
            return true;
        }
        return false;
    }

    /***
     * 是否是高风险受控国家或地区
     * */
    private boolean isHighRiskCountry(boolean flag) {
        // Returns true for an unflagged user, so true means the action may continue. For a user
        // whose IsHighRiskCountry is "1", it shows the risk notice, records that it was shown,
        // starts GetLocationService and returns false.
        if ("1".equals(UserInfo.getInfo().getIsHighRiskCountry())) {
            // With flag true, a notice already shown before makes it return false without a
            // dialog.
            if (flag) {
                if (PreferencesUtils.getBoolean(getContext(), "HIGH_RISK_COUNTRY_SHOW_FLAG", false)) {
                    return false;
                }
            }
            new NoticeDialog(getContext()).showTitleDialog(R.string.dialog_risk_service, R.string.dialog_risk_notice, R.string.dialog_risk_know);
            PreferencesUtils.putBoolean(getContext(), "HIGH_RISK_COUNTRY_SHOW_FLAG", true);
            // The location service starts after the notice, on each call that shows it.
            getActivity().startService(new Intent().setClass(getActivity(), GetLocationService.class));
            return false;
        }
        return true;
    }

    /**
     * Re-enables the views that onClick disabled, because returning from a launched activity
     * passes through here. It then reloads the card list and the bill address on every resume.
     */
    @Override
    public void onResume() {
        LogUtil.log("MainCardFragment:onResume");

        if(layout_front_eur!=null){
            layout_front_eur.setEnabled(true);
            layout_front_eur.setClickable(true);
        }
        // A non-clickable mobile-change icon means it was tapped to open ChangeMobileActivity, so
        // the address is fetched again on return.
        if(img_mobile_change!=null&&!img_mobile_change.isClickable()){
            img_mobile_change.setEnabled(true);
            img_mobile_change.setClickable(true);
            checkUerAddress();
        }

        if(layout_back_eur!=null){
            layout_back_eur.setEnabled(true);
            layout_back_eur.setClickable(true);
        }
        if(tv_look_password!=null){
            tv_look_password.setEnabled(true);
            tv_look_password.setClickable(true);
        }

        layout_records.setEnabled(true);
        layout_records.setClickable(true);
        btn_transfer.setClickable(true);
        btn_transfer.setEnabled(true);
        btn_recharge.setEnabled(true);
        btn_recharge.setClickable(true);

        tv_rule.setEnabled(true);
        tv_rule.setClickable(true);

        layout_lost.setEnabled(true);
        layout_lost.setClickable(true);

        layout_apply.setEnabled(true);
        layout_apply.setClickable(true);

        layout_binding.setEnabled(true);
        layout_binding.setClickable(true);
        tv_order.setEnabled(true);
        tv_order.setClickable(true);
        layout_replace.setEnabled(true);
        layout_replace.setClickable(true);
        // Reply 1024 stores the list and rebuilds the pager; the loading dialog shows until then.
        getCardList();
        checkUerAddress();
        super.onResume();
    }

    /**
     * Reply 1076 only re-enables the add button and reports errors; a "00" reply needs nothing
     * more here.
     */
    private void getCardId(String card_no) {
        //添加Loading
        LoadingDialog.showDialog(getContext());
        HttpConnect.getCardId(UserInfo.getInfo().getMobileWithCountryCode(),card_no, this, 1076);
    }
    /*** 查询用户地址*/
    private void checkUerAddress() {
        //添加Loading
        LoadingDialog.showDialog(getContext());
        // Reply 1031 fills the bill address block.
        HttpConnect.cardCheckAddress(UserInfo.getInfo().getMobileWithCountryCode(), this, 1031);
    }

    /*** 查询用户所在位置*/
    private void checkUerPosition() {
        //添加Loading
        LoadingDialog.showDialog(getContext());
        // Reply 1025; a "00" reply opens ApplyCardTypeDialog.
        HttpConnect.cardCheckPosition(UserInfo.getInfo().getMobileWithCountryCode(), this, 1025);
    }
    /***
     * 银行卡激活
     * */
    private void cardActivation(String date,String cardData) {
        //添加Loading
        LoadingDialog.showDialog(getContext());
        // An expiry entered as MM/YY is sent as MMYY.
        String dateString = date.replace("/", "");// 到期日
        LogUtil.log("date="+dateString);
        // Reply 1026. Success shows a notice with code 1107, whose confirm reloads the card list.
        HttpConnect.activationMasterCard(UserInfo.getInfo().getMobileWithCountryCode(), (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"), cardData, dateString, this, 1026);
    }

    /**
     * Receives dialog outcomes. Codes 1052, 1053, 1107, 1045 and 1047 come straight from dialogs
     * and re-enable the related views. 1046 carries the code the dialog was created with in
     * DIALOG_FLAG and continues that dialog's flow.
     */
    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1052: {
                // 申请万事达卡
                layout_apply.setEnabled(true);
                layout_apply.setClickable(true);
                // A missing or empty Bundle opens nothing.
                if (null != msg.getData() && msg.getData().size() > 0) {
                    // DATA_TYPE picks the issue code passed to the apply-address screen. Values 21
                    // through 52 are forwarded as the same digits, and any other value opens
                    // nothing.
                    if (52 == msg.getData().getInt("DATA_TYPE", 0)) {
                        startActivity(new Intent().setClass(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ISSUE", "52"));
                    } else if (51 == msg.getData().getInt("DATA_TYPE", 0)) {
                        startActivity(new Intent().setClass(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ISSUE", "51"));
                    }
                    // The value is a single int, so at most one of the two chains can match.
                    if (42 == msg.getData().getInt("DATA_TYPE", 0)) {
                        startActivity(new Intent().setClass(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ISSUE", "42"));
                    }else if (41 == msg.getData().getInt("DATA_TYPE", 0)) {
                        startActivity(new Intent().setClass(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ISSUE", "41"));
                    }
                    else if (32 == msg.getData().getInt("DATA_TYPE", 0)) {
                        startActivity(new Intent().setClass(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ISSUE", "32"));
                    }else if (31 == msg.getData().getInt("DATA_TYPE", 0)) {
                        startActivity(new Intent().setClass(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ISSUE", "31"));
                    } else if (21 == msg.getData().getInt("DATA_TYPE", 0)) {
                        startActivity(new Intent().setClass(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ISSUE", "21"));
                    }
                }
            }
            break;
            case 1053:
                layout_activation.setEnabled(true);
                layout_activation.setClickable(true);
                // Without data, the activation panel is only re-enabled.
                if (null != msg.getData() && msg.getData().size() > 0) {
                    // 31 and 21 each show a confirm dialog, coded 1054 and 1056. Confirming sends
                    // an activation request with that code.
                    if (31 == msg.getData().getInt("DATA_TYPE", 0)) {
                        new NoticeDialog(getActivity(), 1054, this).showDialog4ActivationMasterCard(getActivity().getResources().getString(R.string.main_card_str_activation_dialog_title), getActivity().getResources().getString(R.string.main_card_str_activation_dialog_msg), getActivity().getResources().getString(R.string.dialog_str_cancel), getActivity().getResources().getString(R.string.main_card_str_activation_dialog_confirm));
                    } else if (21 == msg.getData().getInt("DATA_TYPE", 0)) {
                        new NoticeDialog(getActivity(), 1056, this).showDialog4ActivationMasterCard(getActivity().getResources().getString(R.string.main_card_str_activation_dialog_title), getActivity().getResources().getString(R.string.activation_union_dialog_msg), getActivity().getResources().getString(R.string.dialog_str_cancel), getActivity().getResources().getString(R.string.main_card_str_activation_dialog_confirm));
                    }
                }
                break;
            case 1107: {
                layout_activation.setClickable(true);
                layout_activation.setEnabled(true);
                // Uses the date and card data from the dialog for cardActivation.
                if (null != msg.getData() && !msg.getData().isEmpty()) {
                    if (msg.getData().size() > 0) {
                        // 激活
                        cardActivation(msg.getData().getString("DATA_DATE"), msg.getData().getString("DATA_data"));
                    }
                }
            }
            break;
            case 1045: {
                if (tv_look_password != null) {
                    tv_look_password.setEnabled(true);
                    tv_look_password.setClickable(true);
                }
                // The keyboard is hidden now and again 300 ms later through mHandler (what 1),
                // after the dialog has closed.
                mHandler.sendEmptyMessageDelayed(1, 300);
                LogUtil.log("keyboardHide:scrollView");
                Util.keyboardHide(getActivity(), scrollView);
            }
            break;
            case 1046: {
                // 按弹框来源处理确认结果
                int flag = msg.getData().getInt("DIALOG_FLAG", 0);
                // An absent DIALOG_FLAG reads as 0 and matches no branch.
                if (1067 == flag) {
                    startActivity(new Intent().setClass(getActivity(), MastercardOrderRecordsListActivity.class));
                } else if (1107 == flag) {
                    getCardList();
                } else if (1024 == flag) {
                    MastercardInfo.getInfo().setItemSelect(selectedPosition);
                    startActivity(new Intent().setClass(getActivity(), MastercardStatusActivity.class));
                } else if (1045 == flag) {
                    tv_look_password.setEnabled(true);
                    tv_look_password.setClickable(true);
                    LogUtil.log("keyboardHide:DIALOG_SUCCESS_FINISH");
                    Util.keyboardHide(getActivity(), scrollView);
                    // The entered password; "1" is used when the extra is missing.
                    String password = msg.getData().getString("DATA_CODE", "1");
                    verifyPassword(password, 1087);
                } else if (1087 == flag) {
                    startActivity(new Intent().setClass(getActivity(), MastercardSetPasswordActivity.class).putExtra("DATA_ISSUE", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel")).putExtra("DATA_NUMBER", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")).putExtra("DATA_TYPE", 1));
                } else if (1099 == flag) {
                    try {
                        // The result returns to onActivityResult with request code 1087.
                        // Exceptions from starting the activity are swallowed.
                        startActivityForResult(new Intent().setClass(getActivity(), TradePasswordActivity.class).putExtra("DATA_NUMBER", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")).putExtra("DATA_TYPE", 10), 1087);
                    } catch (Exception e) {
                    }
                } else if (1100 == flag) {
                    layout_expired_replace.setEnabled(true);
                    layout_expired_replace.setClickable(true);
                    LogUtil.log("keyboardHide:DIALOG_SUCCESS_FINISH");
                    Util.keyboardHide(getActivity(), scrollView);
                    String password = msg.getData().getString("DATA_CODE", "1");
                    verifyPassword(password, 1100);
                } else if (1026 == flag) {
                    // 1026 is the dialog shown for respCode "99". Confirming returns to
                    // LoginActivity, closes the activities ActivityManager tracks and finishes
                    // this one.
                    startActivity(new Intent().setClass(getActivity(), LoginActivity.class));
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1111 == flag) {
                    // 1111 is the dialog shown for respCode "98". Login data is cleared before
                    // going to BeginActivity.
                    startActivity(new Intent().setClass(getActivity(), BeginActivity.class));
                    LoginOutUtil.clean();
                    ActivityManager.getInstance().closeList();
                    getActivity().finish();
                } else if (1054 == flag) {
                    // 激活卡
                    LoadingDialog.showDialog(getContext());
                    // Activation with code "31"; reply 1107 leads to toActivation with type 31.
                    HttpConnect.activationMasterCard(UserInfo.getInfo().getMobileWithCountryCode(), (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"), "31", this, 1107);
                } else if (1056 == flag) {
                    // 激活卡
                    LoadingDialog.showDialog(getContext());
                    // Activation with code "21"; reply 1056 leads to toActivation with type 21.
                    HttpConnect.activationMasterCard(UserInfo.getInfo().getMobileWithCountryCode(), (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"), "21", this, 1056);
                }
            }
            break;
            case 1047: {
                // 1047 re-enables the card action buttons. Null checks guard the views that are
                // nullable here.
                if (img_card_copy != null) {
                    img_card_copy.setEnabled(true);
                    img_card_copy.setClickable(true);
                }
                btn_transfer.setClickable(true);
                btn_transfer.setEnabled(true);
                btn_recharge.setEnabled(true);
                btn_recharge.setClickable(true);
                if (layout_lost != null) {
                    layout_lost.setEnabled(true);
                    layout_lost.setClickable(true);
                }
                if (tv_look_password != null) {
                    tv_look_password.setClickable(true);
                    tv_look_password.setEnabled(true);
                }
                if (layout_expired_replace != null) {
                    layout_expired_replace.setClickable(true);
                    layout_expired_replace.setEnabled(true);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Handles the TradePasswordActivity result started from dialog 1099. On RESULT_OK it flags
     * both the card list and the trade records for refresh, then opens the status success screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1087:
                // Any other result code does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_OK) {
                        Intent intent = new Intent();
                        intent.putExtra("DATA_TYPE", 1);
                        int x=0;
                        try{
                            // cardChannel is sent as an int; a missing or non-numeric value leaves
                            // 0.
                            x=Integer.valueOf((String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel"));
                        }catch (Exception e){

                        }
                        intent.putExtra("DATA_ISSUE", x);
                        // The type reported by the finished activity is forwarded, with 0 when
                        // absent.
                        intent.putExtra("DATA_TYPE_1", data.getExtras().getInt("DATA_TYPE", 0));
                        // Setting check to 1 makes observerCheck reload the card list.
                        MastercardInfo.getInfo().setCheck(1);//提示刷新卡片列表
                        XgPushInfo.getInfo().setRecordsRefresh(true);//提示刷新记录
                        intent.setClass(getActivity(), MastercardStatusSuccessActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Subscribes to MastercardInfo's LiveData streams with this fragment as owner, so callbacks
     * stop when the fragment is destroyed. This fragment's existing observers are removed first,
     * because initView can run more than once.
     */
    private void setLiveDate() {
        //获取刷新信息
        Observer<Integer> observerShowFront = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtil.log("showFront="+integer);
                // Only the value 1 acts; other values are ignored.
                if (integer == 1) {
                    // Resetting to -1 keeps the stored value from firing again when an observer is
                    // re-attached, since LiveData delivers the latest value to each newly active
                    // observer.
                    MastercardInfo.getInfo().setShowFront(-1);
                    showFrontOrBack(MastercardInfo.getInfo().getList().get(selectedPosition).get("showFront")!=null?(boolean) MastercardInfo.getInfo().getList().get(selectedPosition).get("showFront"):true);
                }
            }
        };
        Observer<Integer> observerPassword = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LogUtil.log("showFront="+integer);
                // A value of 1 rebuilds the pager through initData.
                if (integer == 1) {
                    initData();
                }
            }
        };
        //获取是否刷新卡片列表
        Observer<Integer> observerCheck = new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only 1 requests a reload.
                if (integer == 1) {
                    // Reset to 0 before fetching, for the same redelivery reason as the showFront
                    // stream.
                    MastercardInfo.getInfo().setCheck(0);
                    LogUtil.log("getListCheck");
                    getCardList();
                }
            }
        };
        //获取卡片列表实时信息
        Observer<List<Map>> observer = new Observer<List<Map>>() {
            @Override
            public void onChanged(List<Map> list) {
                // Any change to the live card list rebuilds the pager, whatever list is passed in.
                initData();
            }
        };
        //获取卡片交易记录实时信息
        Observer<List<Map>> observerRecords = new Observer<List<Map>>() {
            @Override
            public void onChanged(List<Map> list) {
                LogUtil.log("recordsObserver");
                String cardNumber="";
                // The try covers selectedPosition -1 or -2 and an empty list, when there is no
                // current card to show.
                try{
                    cardNumber=(String)MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo");
                }catch (Exception e){

                }
                // Records are refreshed only when a current card number exists.
                if(!StringUtil.isEmpty(cardNumber)) {
                    initRecords(cardNumber);
                }
            }
        };
        //绑定liveData
        MastercardInfo.getInfo().getPassword().removeObservers(this);
        // removeObservers only affects observers owned by this fragment.
        MastercardInfo.getInfo().getLiveList().removeObservers(this);
        MastercardInfo.getInfo().isCheckLive().removeObservers(this);
        MastercardInfo.getInfo().getShowFrontLive().removeObservers(this);
        MastercardInfo.getInfo().getCardRecordsLive().removeObservers(this);
        // Observers are added after all removals, so each stream has exactly one observer from
        // this fragment.
        MastercardInfo.getInfo().getPassword().observe(this, observerPassword);
        MastercardInfo.getInfo().getLiveList().observe(this, observer);
        MastercardInfo.getInfo().isCheckLive().observe(this, observerCheck);
        MastercardInfo.getInfo().getShowFrontLive().observe(this, observerShowFront);
        MastercardInfo.getInfo().getCardRecordsLive().observe(this, observerRecords);
    }

    /**
     * 获取卡片列表
     */
    private void getCardList() {
        //添加Loading
        LoadingDialog.showDialog(getContext());
        // The "1" argument is passed as given. Reply 1024 stores the list in MastercardInfo and
        // rebuilds the pager.
        HttpConnect.getMastercardList(UserInfo.getInfo().getMobileWithCountryCode(), UserInfo.getInfo().getAccountNum(), "1", this, 1024);
    }

    /**
     * 初始化交易记录信息
     */
    private void initRecords(String card) {
        // Shows trades cached for the card in MastercardInfo by parsing the stored DATA_data
        // reply, ignoring DATA_TIME and respCode. With no cache, empty data or an empty tradeList,
        // the no-records text is shown.
        if(!isResumed() || StringUtil.isEmpty(card)){
            return;
        }

        //获取卡交易记录
        Map map = MastercardInfo.getInfo().getCardRecordsWithNumber(card);
        // Lookup is by card number.
        if (null != map) {
            String data = (String) map.get("DATA_data");
            if (!StringUtil.isEmpty(data)) {
                Map result = HttpConnectResult.getResultMap(data);
                // 交易记录显示
                if (result.get("tradeList") != null && ((List<Map>) result.get("tradeList")).size() > 0) {
                    // Replacing the list adapter changes the content height, so the scroll offset
                    // is reapplied now and after 20 ms.
                    int y = scrollView.getScrollY();
                    LogUtil.log("scrollView:y="+y);
                    layout_list_no.setVisibility(View.GONE);
                    list_records.setVisibility(View.VISIBLE);
                    mList = new ArrayList<>();
                    for (Map map1 : (List<Map>) result.get("tradeList")) {
                        // Null or empty trade entries are skipped.
                        if (map1 == null || map1.size() <= 0) {
                            continue;
                        }
                        mList.add(HttpConnectResult.toTrade(map1));
                    }
                    mListAdapter = new TradeRecordsAdapter(getActivity(), mList);
                    list_records.setAdapter(mListAdapter);
                    scrollView.smoothScrollTo(0,y);
                    // mHandler reapplies y after the new list has laid out.
                    mHandler.sendEmptyMessageDelayed(y,20);
                    return;
                }
            }
        }
        // 交易记录显示
        list_records.setVisibility(View.GONE);
        layout_list_no.setVisibility(View.VISIBLE);
        tv_no.setText(R.string.main_home_str_no_records);
    }

    /***
     * 获取交易记录列表
     * */
    public void getList(String card,String date) {
        //获取卡交易记录
        Map map = MastercardInfo.getInfo().getCardRecordsWithNumber(card);
        // A cache hit needs the stored DATA_TIME to equal the card's lastUpdateDate. A miss shows
        // no-records, stores a stub entry and starts GetCardRecordsService to fetch records.
        if (null != map && map.get("DATA_TIME") != null && date.equals((String) map.get("DATA_TIME"))) {
            String data = (String) map.get("DATA_data");
            if (!StringUtil.isEmpty(data)) {
                Map result = HttpConnectResult.getResultMap(data);
                // Only a "00" cached reply counts; any other respCode falls through to the fetch
                // path.
                if ("00".equals(result.get("respCode"))) {
                    // 交易记录显示
                    if (result.get("tradeList") != null && ((List<Map>) result.get("tradeList")).size() > 0) {
                        int y = scrollView.getScrollY();
                        layout_list_no.setVisibility(View.GONE);
                        list_records.setVisibility(View.VISIBLE);
                        mList = new ArrayList<>();
                        for (Map map1 : (List<Map>) result.get("tradeList")) {
                            if (map1 == null || map1.size() <= 0) {
                                continue;
                            }
                            mList.add(HttpConnectResult.toTrade(map1));
                        }
                        mListAdapter = new TradeRecordsAdapter(getActivity(), mList);
                        list_records.setAdapter(mListAdapter);
                        scrollView.smoothScrollTo(0,y);
                        mHandler.sendEmptyMessageDelayed(y,20);
                        return;
                    }
                    // A "00" reply without trades shows the no-records text and does not fetch
                    // again.
                    list_records.setVisibility(View.GONE);
                    layout_list_no.setVisibility(View.VISIBLE);
                    tv_no.setText(R.string.main_home_str_no_records);
                    return;
                }
            }
        }
        // 交易记录显示
        list_records.setVisibility(View.GONE);
        layout_list_no.setVisibility(View.VISIBLE);
        tv_no.setText(R.string.main_home_str_no_records);
        // The stub stores only the number and the date. Until DATA_data is filled, later calls
        // still find empty data, miss, and start another fetch.
        map=new HashMap<>();
        map.put("DATA_NUMBER",card);
        map.put("DATA_TIME",date);
        MastercardInfo.getInfo().addCardRecords(map);
        // Hands the fetch to the service; this needs the fragment attached, because getActivity()
        // is used.
        getList(card);
    }

    /***
     * 获取交易记录列表
     * */
    public void getList(String card) {
        // The service receives the card number as DATA_NUMBER.
        getActivity().startService(new Intent(getActivity(), GetCardRecordsService.class).putExtra("DATA_NUMBER",card));
    }

    /**
     * Maps the activation reply to the next screen, and type (31 or 21) is passed as DATA_ISSUE
     * text. Status "1" opens the binding-complete screen in activation mode. "2", "3" and "4" open
     * the address screen in activation mode with the selected card number. Any other value does
     * nothing.
     */
    private void toActivation(String status, int type){
        switch (status) {
            // "1" goes to the completion screen with the ACTIVATION flag set.
            case "1":
                Intent intent = new Intent(getActivity(), MastercardBindingCompleteActivity.class);
                intent.putExtra(MastercardBindingCompleteActivity.ACTIVATION, true);
                intent.putExtra("DATA_ISSUE", ""+type);
                startActivity(intent);

                break;
            // The status value itself is passed on as USER_RANGE, and IS_EURO is false.
            case "2":
            case "3":
            case "4":
                Intent intent1 = new Intent(getActivity(), MastercardApplyAddressActivity.class);
                intent1.putExtra(MastercardApplyAddressActivity.FROM, MastercardApplyAddressActivity.ACTIVATION);
                intent1.putExtra(MastercardApplyAddressActivity.MASTER_CARD, (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"));
                intent1.putExtra("DATA_ISSUE", ""+type);
                intent1.putExtra(MastercardApplyAddressActivity.IS_EURO, false);
                intent1.putExtra(MastercardApplyAddressActivity.USER_RANGE, status);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Handles HTTP replies by request code. Most branches close the loading dialog, parse the
     * result map and branch on respCode. "00" is success; "98" and "99" show a login notice (codes
     * 1111 and 1026, handled in onDialog). Anything else shows the server msg, or a generic error
     * when msg is empty.
     */
    @Override
    public void onPostGet(Message msg) {
        // Reused by the branches that parse with getResult; 1024 uses its own resultMap.
        Map map = null;
        switch (msg.what) {
            case 1031: {
                // 查询用户地址
                LoadingDialog.closeDialog();
                // Parses the reply Bundle into a map of the reply's fields.
                map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    layout_bill_address.setVisibility(View.VISIBLE);
                    // Null fields are shown as empty strings.
                    tv_mobile.setText(map.get("mobile") == null ? "" : (String) map.get("mobile"));
                    tv_country.setText(map.get("countryCode") == null ? "" : (String) map.get("countryCode"));
                    tv_city.setText(map.get("town") == null ? "" : (String) map.get("town"));
                    tv_address.setText(map.get("address") == null ? "" : (String) map.get("address"));
                    tv_post.setText(map.get("postCode") == null ? "" : (String) map.get("postCode"));
                } else if ("98".equals(map.get("respCode"))) {
                    // The dialog shows only if MyApplication's flag is not yet set, and the flag
                    // is then set, so several failing replies raise a single dialog.
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if ("99".equals(map.get("respCode"))) {
                    // Same one-dialog rule for the "99" notice.
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1026,this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    // The server msg is preferred; an empty msg falls back to the generic error
                    // text.
                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                }
            }
            break;
            case 1056: {
                LoadingDialog.closeDialog();
                layout_activation.setEnabled(true);
                layout_activation.setClickable(true);
                map = HttpConnectResult.getResult(msg.getData());
                LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(map));

                // A null map is treated as a connection error.
                if (null == map) {
                    //激活失败
                    new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                } else if ("00".equals(map.get("respCode"))) {
                    // cardStatus "1" goes straight to the completion screen, and "2" uses
                    // userRange to pick the next step. Other values do nothing.
                    if (map.get("cardStatus") != null && "1".equals(map.get("cardStatus"))) {
                        toActivation("1", 21);
                    } else if (map.get("cardStatus") != null && "2".equals(map.get("cardStatus"))) {
                        toActivation(map.get("userRange").toString(), 21);
                    }
                } else if ("98".equals(map.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1026,this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    //激活失败
                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                }
            }
            break;
            case 1076:{
                //谷歌支付申请
                img_add_google.setEnabled(true);
                img_add_google.setClickable(true);
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                // Success needs no further action here, because the button was already re-enabled
                // above.
                if ("00".equals(map.get("respCode"))) {

                }else if ("98".equals(map.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1026,this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                }
            }
            break;
            case 1087:{
                // 密码验证通过后查看卡密码
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                // A null map shows the connection error.
                if (null == map) {
                    new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                } else if ("00".equals(map.get("respCode"))) {
                    // The PIN view opens only after the account password check succeeds, for the
                    // card still selected.
                    Intent intent=new Intent();
                    intent.setClass(getContext(),MastercardLookPasswordActivity.class);
                    intent.putExtra("DATA_ISSUE", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel"));
                    intent.putExtra("DATA_NUMBER", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo"));
                    intent.putExtra("DATA_ISSUE", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel"));
                    intent.putExtra("DATA_TYPE", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardType"));
                    startActivity(intent);
                }else if ("98".equals(map.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1026,this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                }
            }
            break;
            case 1100:{
                // 密码验证通过后换卡
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                // Replacement continues only after the password check succeeds.
                if ("00".equals(map.get("respCode"))) {
                    // cardType "1" goes to the replace order screen and other types to the address
                    // screen. Both receive DATA_TYPE 5 and the card's name, channel, type, balance
                    // and number.
                    if("1".equals(MastercardInfo.getInfo().getList().get(selectedPosition).get("cardType"))){
                        startActivity(new Intent(getActivity(), MastercardReplaceOrderActivity.class).putExtra("DATA_ACCOUNT_NAME", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("accountName")).putExtra("DATA_ISSUE", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel")).putExtra("DATA_TYPE_1", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardType")).putExtra("DATA_balance", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("balance")).putExtra("DATA_data", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")).putExtra("DATA_TYPE",5));
                    }else{
                        startActivity(new Intent(getActivity(), MastercardApplyAddressActivity.class).putExtra("DATA_ACCOUNT_NAME", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("accountName")).putExtra("DATA_ISSUE", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardChannel")).putExtra("DATA_TYPE_1", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("cardType")).putExtra("DATA_balance", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("balance")).putExtra("DATA_data", (String) MastercardInfo.getInfo().getList().get(selectedPosition).get("intactCardNo")).putExtra("DATA_TYPE",5));
                    }
                }else if ("98".equals(map.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1026,this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                }
            }
            break;
            case 1107: {
                LoadingDialog.closeDialog();
                layout_activation.setEnabled(true);
                layout_activation.setClickable(true);
                map = HttpConnectResult.getResult(msg.getData());
                LogUtil.SystemLog4Debug("返回<=====>" + new Gson().toJson(map));

                if(null == map){
                    //激活失败
                    new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                } else if ("00".equals(map.get("respCode"))) {
                    if (map.get("cardStatus") != null && "1".equals(map.get("cardStatus"))) {
                        toActivation("1", 31);
                    } else if (map.get("cardStatus") != null && "2".equals(map.get("cardStatus"))) {
                        toActivation(map.get("userRange").toString(), 31);
                    }
                }else if ("98".equals(map.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1026,this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    //激活失败
                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                }
            }
            break;
            case 1024:
                // 卡片列表
                LoadingDialog.closeDialog();
                // A null Bundle does nothing beyond closing the loading dialog.
                if (msg.getData() != null) {
                    // The raw Bundle is read here. http_flag 200 carries a body in http_message,
                    // while 405 and 404 are failures. Errors surface only while getListFlag is 0.
                    if (200 == msg.getData().getInt("http_flag")) {
                        Map resultMap = HttpConnectResult.getResultMap(msg.getData().getString("http_message"));

                        LogUtil.log(resultMap == null ? "null" : resultMap.size() + "");
                        if(resultMap==null){
                            // A body that cannot be parsed leaves MastercardInfo's list and the
                            // pager unchanged.
                            if(getListFlag==0) {
                                new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                            }
                            return;
                        }
                        if ("00".equals(resultMap.get("respCode"))) {
                            // The first success makes every later failure silent.
                            getListFlag=getListFlag+1;
                            String total = (String) resultMap.get("total");
                            try {
                                Integer.valueOf(total);
                            } catch (Exception e) {

                            }
                            // Null or empty entries are dropped, and each kept entry passes
                            // through HttpConnectResult.getMap. A missing or empty accountList
                            // stores null, which initData turns into the single placeholder page.
                            if (resultMap.get("accountList") != null && ((List) resultMap.get("accountList")).size() > 0) {
                                List<Map> list1 = new ArrayList<>();
                                for (Map map1 : (List<Map>) resultMap.get("accountList")) {
                                    if(map1==null||map1.size()<=0){
                                        continue;
                                    }
                                    list1.add(HttpConnectResult.getMap(map1));
                                }
                                LogUtil.log("返回<=====>" + list1.size());
                                MastercardInfo.getInfo().setList(list1);
                            }else{
                                // Null rather than an empty list; the readers here treat both as
                                // no cards.
                                MastercardInfo.getInfo().setList(null);
                            }
                            // Rebuilds the pager directly after storing the list.
                            initData();
                        }else if ("98".equals(resultMap.get("respCode"))) {
                            if(!MyApplication.isIsLoginOtherShow()){
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                            }
                        }else if ("99".equals(resultMap.get("respCode"))) {
                            if (!MyApplication.isIsLoginOtherShow()) {
                                MyApplication.setIsLoginOtherShow(true);
                                new NoticeDialog(getContext(), 1026,this).showDialog(R.string.http_connect_str_login_other);
                            }
                        } else {
                            if(getListFlag==0) {
                                new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) resultMap.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) resultMap.get("msg"));
                            }
                        }


                    } else if (405 == msg.getData().getInt("http_flag")) {
                        // 405 shows only the generic connection error.
                        if(getListFlag==0) {
                            new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_connect_error);
                        }
                    } else if (404 == msg.getData().getInt("http_flag")) {
                        String result = msg.getData().getString("http_message");
                        // Connection failures and timeouts, detected by substring in the message,
                        // show the network error; any other 404 text is shown as is.
                        if (!StringUtil.isEmpty(result) && (result.contains("Failed to connect") || result.contains("Time_out"))) {
                            if(getListFlag==0) {
                                new NoticeDialog(getContext()).showDialog(R.string.http_connect_str_net_error);
                            }
                        } else {
                            if(getListFlag==0) {
                                new NoticeDialog(getContext()).showDialog(result);
                            }
                        }
                    }
                }
                break;
            case 1025: {
                // 查询用户所在位置
                LoadingDialog.closeDialog();
                map = HttpConnectResult.getResult(msg.getData());
                // Only a "00" reply lets the user pick a card type to apply for.
                if ("00".equals(map.get("respCode"))) {
                    //选择卡的类型，然后申请
                    new ApplyCardTypeDialog(getActivity(),this).showDialog();
                }else if ("98".equals(map.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111,this).showDialog(R.string.http_connect_str_login_again);
                    }
                }else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1026,this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                }
            }
            break;
            case 1026: {
                // 银行卡激活
                LoadingDialog.closeDialog();
                // The keyboard left open by the activation input is hidden before any result
                // dialog shows.
                Util.keyboardHide(getActivity(), layout_activation);
                map = HttpConnectResult.getResult(msg.getData());
                if ("00".equals(map.get("respCode"))) {
                    // Success notice with code 1107: confirming reloads the card list through
                    // onDialog, so the activated card's new status shows.
                    new NoticeDialog(getActivity(), 1107, this).showSuccessDialog(R.string.mastercard_str_activation_success);
                }else if ("98".equals(map.get("respCode"))) {
                    if(!MyApplication.isIsLoginOtherShow()){
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1111, this).showDialog(R.string.http_connect_str_login_again);
                    }
                } else if ("99".equals(map.get("respCode"))) {
                    if (!MyApplication.isIsLoginOtherShow()) {
                        MyApplication.setIsLoginOtherShow(true);
                        new NoticeDialog(getContext(), 1026,this).showDialog(R.string.http_connect_str_login_other);
                    }
                } else {
                    new NoticeDialog(getContext()).showDialog(StringUtil.isEmpty((String) map.get("msg"))?getResources().getString(R.string.http_connect_str_connect_error):(String) map.get("msg"));
                }
            }
            break;
            default:
                break;
        }

    }

}
