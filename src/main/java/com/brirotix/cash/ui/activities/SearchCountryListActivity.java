/*
 * Shows a searchable country list and hands the picked entry back to the caller as a result
 * bundle, including the entry's position in the full list. onCreate reads DIALOG_FLAG and the
 * DATA_COUNTRY array, builds countryList according to the flag, then showDialog attaches the
 * search watcher, the adapter and the click handler. Typed text filters countryList into
 * countryShowList through search and setItemList, and the adapter is notified afterwards. Flag 11
 * builds the list from the passed codes. Flags 96, 98 and 99 restrict the rows to a euro array.
 * Flags 96, 97 and 98 switch to English-first names and the adapter's alternate form.
 */
package com.brirotix.cash.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.CountryDialogAdapter;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SearchCountryListActivity extends BaseNoActionBarActivity {

  List<Country> countryList;
  List<Country> countryShowList;
  CountryDialogAdapter mAdapter;
  ListView list;

  List<String> euroCountryList;

  EditText et_input;
  ImageView img_delete;
  TextView tv_status;
  TextView tv_bottom;
  /**
   * Read only in onCreate, so the euro array that setItemList picks stays the same for the whole
   * activity.
   */
  int flag = 0;

  //是否需要全球快充列表
  String[] globalFastCountry;

  @Override protected void onCreate(Bundle savedInstanceState) {
    overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
    super.onCreate(savedInstanceState);

    // Extras are read before the layout is set; flag defaults to 0 and globalFastCountry stays
    // null when they are absent.
    Intent i = getIntent();
    if (i != null && (getIntent().getExtras() != null)) {

      flag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
      //需要全球快充
      globalFastCountry = getIntent().getExtras().getStringArray("DATA_COUNTRY");
    }

    setContentView(R.layout.activity_simple_list_with_search);
    tv_status = findViewById(R.id.tv_status);
    tv_bottom = findViewById(R.id.tvBottom);
    tv_status.setVisibility(View.VISIBLE);
    tv_status.post(new Runnable() {
      @Override public void run() {
        tv_status.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            PhoneInfo.getPhoneInfo().getStatusBarHeight()));
      }
    });
    // On API 35 and above the bottom spacer is resized to the height getNavigationBarHeight
    // returns.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

      tv_bottom.post(new Runnable() {
        @Override public void run() {
          int n = StatusBarUtil.getNavigationBarHeight(SearchCountryListActivity.this);
          tv_bottom.setLayoutParams(
              new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, n));
        }
      });
    }
    findViewById(R.id.img_action_left).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // Flag 11 lists only the codes passed in DATA_COUNTRY, in the order given; when none are
    // passed, the list holds only CN.
    if (flag == 11) {
      countryList = new ArrayList<>();
      if (globalFastCountry == null || globalFastCountry.length < 1) {
        countryList.add(CityAndCountryList.getList(this).getCountry("CN"));
      } else {
        for (String globalCode : globalFastCountry) {
          // The three China codes become built-in entries with dialing number 86, so one country
          // can appear as several rows with distinct codes such as CN_ALIPAY.
          if ("CN".equals(globalCode)) {
            Country c = new Country("中国(银联卡)", "China(UnionPay Card)", "CN", "86");
            countryList.add(c);
          } else if ("CN_ALIPAY".equals(globalCode)) {
            Country c = new Country("中国(支付宝)", "CHINA(Alipay)", "CN_ALIPAY", "86");
            countryList.add(c);
          } else if ("CN_WECHATPAY".equals(globalCode)) {
            Country c = new Country("中国(微信)", "CHINA(Wechat)", "CN_WECHATPAY", "86");
            countryList.add(c);
          } else {
            Country c = CityAndCountryList.getList(this).getCountryOrNull(globalCode);
            // An unknown code still gets a row: a placeholder whose four constructor arguments are
            // all that code.
            if (c == null) {
              c = new Country(globalCode, globalCode, globalCode, globalCode);
            }
            countryList.add(c);
          }
        }
      }
    } else if (flag != 99 && flag != 98 && flag != 96) {
      String s = PreferencesUtils.getString(this, "COUNTRY_REGISTER_LIST", "");
      if (!StringUtil.isEmpty(s)) {
        String[] split = s.split(",");
        if (split != null && split.length > 0) {
          countryList = new ArrayList<>();
          for (String code : split) {
            countryList.add(CityAndCountryList.getList(this).getCountry(code));
          }
        } else {
          countryList = CityAndCountryList.getList(this).getCountryList();
        }
      } else {
        countryList = CityAndCountryList.getList(this).getCountryList();
      }
    } else {
      // Flags 96, 98 and 99 start from the full list and rely on setItemList to narrow it.
      countryList = CityAndCountryList.getList(this).getCountryList();
    }

    showDialog();
  }

  public void showDialog() {
    et_input = findViewById(R.id.et_actionbar_search_delete_input);
    et_input.addTextChangedListener(new TextWatcher() {

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        // A blank box or a lone plus restores the full list; other input is filtered, and the
        // adapter is notified only when search rebuilt the rows.
        if (!StringUtil.isEmpty(s.toString().trim()) && !"+".equals(s.toString().trim())) {
          if (search(s.toString().trim())) {
            mAdapter.notifyDataSetChanged();
          }
        } else {
          // Nothing to restore when the source is empty, so the shown rows are kept.
          if (countryList == null || countryList.size() == 0) {
            return;
          }
          setItemList(countryList);
          mAdapter.notifyDataSetChanged();
        }
      }
    });
    img_delete = findViewById(R.id.img_actionbar_search_delete_delete);
    img_delete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        et_input.setText("");
      }
    });
    list = findViewById(R.id.list_activity_list_container);
    // Fills countryShowList before the adapter is created, so the list passed in is not null.
    setItemList(countryList);
    if (98 == flag || 97 == flag || 96 == flag) {
      mAdapter = new CountryDialogAdapter(this, countryShowList, 98);
    } else {
      mAdapter = new CountryDialogAdapter(this, countryShowList);
    }
    list.setAdapter(mAdapter);
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When position exceeds id, the index shifts down by one: position 3 with id 2 reads
        // countryShowList at index 2.
        if (position > id) position--;
        Bundle bundle = new Bundle();
        bundle.putInt("DIALOG_FLAG", flag);
        // The flag drawable is resolved from the lower-cased code, so CN_ALIPAY gives
        // national_flag_cn_alipay; the id is 0 when no drawable has that name.
        bundle.putInt("DATA_PATH", getResources().getIdentifier(
            "national_flag_" + countryShowList.get(position).getCode().toLowerCase(Locale.ROOT), "drawable",
            getPackageName()));
        // Flags 96 to 98 prefer the English name. Other flags prefer the local text in a Chinese
        // UI and the English name otherwise, and each falls back to the other field when empty.
        if (98 == flag || 97 == flag || 96 == flag) {
          bundle.putString("DATA_NAME", StringUtil.isEmpty(
              countryShowList.get(position).getEnglish()) ? countryShowList.get(position).getText()
              : countryShowList.get(position).getEnglish());
        } else {
          bundle.putString("DATA_NAME",
              LanguageUtil.isChinese(SearchCountryListActivity.this) ? (StringUtil.isEmpty(
                  countryShowList.get(position).getText()) ? countryShowList.get(position)
                  .getEnglish() : countryShowList.get(position).getText())
                  : (StringUtil.isEmpty(countryShowList.get(position).getEnglish()) ? countryShowList.get(
                      position).getText() : countryShowList.get(position).getEnglish()));
        }

        bundle.putString("DATA_NUMBER", countryShowList.get(position).getCountryCode());
        bundle.putString("DATA_CODE", countryShowList.get(position).getCode());
        // index of the chosen country in the full list
        bundle.putInt("DATA_id", countryList.indexOf(countryShowList.get(position)));
        setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        finish();
      }
    });
  }

  /**
   * Rebuilds countryShowList in place. Flags 98 and 99 keep codes in euro_country_31, flag 96
   * keeps codes in euro_country_31_CN, and any other flag keeps every entry.
   */
  private void setItemList(List<Country> countryList) {
    if (countryShowList == null) {
      countryShowList = new ArrayList<>();
    } else {
      countryShowList.clear();
    }
    for (Country c : countryList) {

      if (99 == flag || 98 == flag) {
        if (euroCountryList == null || euroCountryList.isEmpty()) {
          euroCountryList = Arrays.asList(getResources().getStringArray(R.array.euro_country_31));
        }
        if (euroCountryList.contains(c.getCode())) {
          countryShowList.add(c);
        }
      } else if (96 == flag) {
        // Shares the euroCountryList cache with the branch above; this holds because flag never
        // changes after onCreate.
        if (euroCountryList == null || euroCountryList.isEmpty()) {
          euroCountryList =
              Arrays.asList(getResources().getStringArray(R.array.euro_country_31_CN));
        }
        if (euroCountryList.contains(c.getCode())) {
          countryShowList.add(c);
        }
      } else {
        countryShowList.add(c);
      }
    }
  }

  /**
   * Hides the keyboard for the search box, then sets the slide-out animation after super.finish.
   */
  @Override public void finish() {
    Util.keyboardHide(this, et_input);
    super.finish();
    overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
  }

  /**
   * Strips one leading plus. Returns false without touching the rows when the source is empty or
   * the key is blank; otherwise it refills the rows with the matches and returns true, even when
   * nothing matched.
   */
  private boolean search(String key) {
    if (!StringUtil.isEmpty(key) && key.startsWith("+")) {
      key = key.replaceFirst("\\+", "");
    }
    if (countryList == null || countryList.size() == 0 || StringUtil.isEmpty(key)) {
      return false;
    }

    List<Country> countries = new ArrayList<>();
    for (Country country : countryList) {
      // Case-insensitive substring match on any of the four non-empty fields: "+86" becomes "86"
      // and matches all three built-in China entries under flag 11.
      if ((!StringUtil.isEmpty(country.getText()) && country.getText()
          .toUpperCase()
          .contains(key.toUpperCase()))
          || (!StringUtil.isEmpty(country.getEnglish()) && country.getEnglish()
          .toUpperCase()
          .contains(key.toUpperCase()))
          || (!StringUtil.isEmpty(country.getCode()) && country.getCode()
          .toUpperCase()
          .contains(key.toUpperCase()))
          || (!StringUtil.isEmpty(country.getCountryCode()) && country.getCountryCode()
          .toUpperCase()
          .contains(key.toUpperCase()))) {
        countries.add(country);
      }
    }
    setItemList(countries);
    return true;
  }
}
