/*
 * Lets the user pick a country from a searchable list and hands it back to the calling activity as
 * a result bundle. onCreate reads DIALOG_FLAG and builds the full source list countryList, then
 * showDialog wires up the search field, the adapter and the click handler. Every filter step
 * writes into countryShowList through setItemList, and the adapter is notified afterwards. A tap
 * packs the chosen entry's flag drawable id, display name, dialing number and code into the result
 * and finishes. The flag is read once and steers the source list, the euro filtering, the adapter
 * form and the name language.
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
import com.brirotix.cash.adapters.CountryCodeDialogAdapter;
import com.brirotix.cash.classes.Country;
import com.brirotix.cash.data.CityAndCountryList;
import com.brirotix.cash.data.PhoneInfo;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.utils.StringUtil;
import com.brirotix.cash.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SearchCountryCodeWithTitleListActivity extends BaseNoActionBarActivity {

  /**
   * Full source list for the current flag; searches always filter from this list, never from the
   * shown rows.
   */
  List<Country> countryList;
  /**
   * Rows currently shown; setItemList clears and refills this same object instead of reassigning
   * it.
   */
  List<Country> countryShowList;
  CountryCodeDialogAdapter mAdapter;
  ListView list;

  /**
   * Codes from the euro_country_31 resource, loaded the first time setItemList needs them and
   * reused afterwards.
   */
  List<String> euroCountryList;

  EditText et_input;
  ImageView img_delete;
  TextView tv_status;
  TextView tv_bottom;
  /**
   * Mode taken from the DIALOG_FLAG extra, 0 when absent; 2, 88, 98 and 99 change behaviour as
   * traced below.
   */
  int flag = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate so the slide-in animation applies to this activity's start.
    overridePendingTransition(R.anim.bottom_in, R.anim.silent_bottom);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_simple_list_with_search);
    tv_status = findViewById(R.id.tv_status);
    tv_bottom = findViewById(R.id.tvBottom);
    tv_status.setVisibility(View.VISIBLE);
    // Posted so the status bar spacer is resized after the view is attached, to the height
    // PhoneInfo reports.
    tv_status.post(new Runnable() {
      @Override public void run() {
        tv_status.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            PhoneInfo.getPhoneInfo().getStatusBarHeight()));
      }
    });
    // On API 35 and above, when a navigation bar is present, the bottom spacer takes the bar's
    // height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      if (StatusBarUtil.hasNavigationBar(this)) {

        tv_bottom.post(new Runnable() {
          @Override public void run() {
            int n = StatusBarUtil.getNavigationBarHeight(SearchCountryCodeWithTitleListActivity.this);
            tv_bottom.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, n));
          }
        });
      }
    }
    findViewById(R.id.img_action_left).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    if (getIntent() != null && getIntent().getExtras() != null) {
      flag = getIntent().getExtras().getInt("DIALOG_FLAG", 0);
    }
    if (flag == 2) {
      countryList = CityAndCountryList.getList(this).getCountryList();
    } else {
      // Comma-separated country codes; any code that getCountryOrNull cannot resolve is skipped.
      String s = PreferencesUtils.getString(this, "COUNTRY_REGISTER_LIST", "");
      LogUtil.log(s);
      if (!StringUtil.isEmpty(s)) {
        String[] split = s.split(",");
        // split never returns null, so this length check only catches a string made of commas: for
        // example ",," yields zero parts and falls back to the full list.
        if (split != null && split.length > 0) {
          countryList = new ArrayList<>();
          for (String code : split) {
            Country c = CityAndCountryList.getList(this).getCountryOrNull(code);
            if (c != null) {
              countryList.add(c);
            }
          }
        } else {
          countryList = CityAndCountryList.getList(this).getCountryList();
        }
      } else {
        countryList = CityAndCountryList.getList(this).getCountryList();
      }
      // Copies the list before removing CN so the list obtained above is left unchanged; the
      // removal depends on Country.equals.
      if (flag == 88) {
        try {
          List<Country> list = countryList;
          countryList = new ArrayList<>();
          countryList.addAll(list);
          countryList.remove(new Country("CN"));
        } catch (Exception e) {

        }
      }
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
        // A blank box or a lone plus restores the full list; anything else is filtered, and the
        // adapter is notified only when search actually rebuilt the rows.
        if (!StringUtil.isEmpty(s.toString().trim()) && !"+".equals(s.toString().trim())) {
          if (search(s.toString().trim())) {
            mAdapter.notifyDataSetChanged();
          }
        } else {
          // With no source rows there is nothing to restore, so the shown rows stay as they are.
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
    // Fills countryShowList before the adapter is built, so the list passed in is not null.
    setItemList(countryList);

    // Flag 98 selects the adapter's three-argument form.
    if (98 == flag) {
      mAdapter = new CountryCodeDialogAdapter(this, countryShowList, 98);
    } else {
      mAdapter = new CountryCodeDialogAdapter(this, countryShowList);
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
        // Looks up a drawable named after the code, so DE gives national_flag_de; getIdentifier
        // returns 0 when no drawable has that name.
        int flagResId = getResources().getIdentifier("national_flag_" + countryShowList.get(
            position).getCode().toLowerCase(Locale.ROOT), "drawable", getPackageName());
        bundle.putInt("DATA_PATH", flagResId);
        // Flag 98 always prefers the English name. Otherwise a Chinese UI prefers the local text,
        // and each choice falls back to the other field when empty.
        if (98 == flag) {
          bundle.putString("DATA_NAME", StringUtil.isEmpty(
              countryShowList.get(position).getEnglish()) ? countryShowList.get(position).getText()
              : countryShowList.get(position).getEnglish());
        } else {
          bundle.putString("DATA_NAME",
              LanguageUtil.isChinese(SearchCountryCodeWithTitleListActivity.this) ? (StringUtil.isEmpty(
                  countryShowList.get(position).getText()) ? countryShowList.get(position)
                  .getEnglish() : countryShowList.get(position).getText())
                  : (StringUtil.isEmpty(countryShowList.get(position).getEnglish()) ? countryShowList.get(
                      position).getText() : countryShowList.get(position).getEnglish()));
        }

        bundle.putString("DATA_NUMBER", countryShowList.get(position).getCountryCode());
        bundle.putString("DATA_CODE", countryShowList.get(position).getCode());
        setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        finish();
      }
    });
  }

  /**
   * Refills countryShowList from the given list; under flag 98 or 99 only codes found in the euro
   * array pass, otherwise every entry is copied.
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
      } else {
        countryShowList.add(c);
      }
    }
  }

  /**
   * Hides the keyboard first, then sets the slide-out exit animation after super.finish.
   */
  @Override public void finish() {
    Util.keyboardHide(this, findViewById(R.id.img_action_left));
    super.finish();
    overridePendingTransition(R.anim.silent_bottom, R.anim.bottom_out);
  }

  /**
   * Strips one leading plus. Returns false without touching the rows when the source is empty or
   * the key is blank; otherwise it rebuilds the rows from the matches and returns true, even when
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
      // Case-insensitive substring match on any of the four fields, with empty fields skipped:
      // "+49" becomes "49" and matches a dialing number of 49.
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
