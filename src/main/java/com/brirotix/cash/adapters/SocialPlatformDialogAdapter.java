/*
 * Loads a list of social platforms from the socialPlatform.json asset with Gson and shows each one
 * as a row with a localized name and a flag icon. The constructor loads the list at once, and
 * getCommonAccounts loads it again only if an earlier load left it null. getView reads from the
 * same list, so until a load succeeds the adapter reports zero rows.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.brirotix.cash.R;
import com.brirotix.cash.utils.GetResourcesUtils;
import com.brirotix.cash.utils.LanguageUtil;
import com.brirotix.cash.utils.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class SocialPlatformDialogAdapter extends BaseAdapter {


    List<SocialPlatform> commonAccounts;
    Context mContext;

    public SocialPlatformDialogAdapter(Context mContext) {
        this.mContext = mContext;
        // The list is loaded at construction, so the adapter can be handed to a list right away.
        doWork(mContext);
    }

    public List<SocialPlatform> getCommonAccounts() {
        if (commonAccounts == null) {
            // Retries the load lazily if the first attempt failed and left the list null.
            doWork(mContext);
        }
        return commonAccounts;
    }

    public void doWork(Context mContext) {
        // try-with-resources closes the reader and the asset stream even when parsing fails.
        try (InputStream is = mContext.getAssets().open("socialPlatform.json");
             JsonReader reader = new JsonReader(new InputStreamReader(is))) {

            Type type = new TypeToken<List<SocialPlatform>>() {
            }.getType();

            // Gson fills the list from a JSON array whose objects carry code, name and english
            // fields.
            commonAccounts = new Gson().fromJson(reader, type);
        } catch (IOException e) {
            // On an IOException the list keeps its previous value, which is null on the first
            // load, so getCount returns 0.
            e.printStackTrace();
        }
    }

    public int getCount() {
        return commonAccounts != null ? commonAccounts.size() : 0;
    }

    public Object getItem(int position) {
        return commonAccounts != null ? commonAccounts.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SocialPlatform account = commonAccounts.get(position);
        ViewHolder localViewHolder;
        if (convertView == null) {
            localViewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_dialog_country, null);

            localViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_country_name);

            localViewHolder.img_flag = (ImageView) convertView.findViewById(R.id.img_item_country_national_flag);

            convertView.setTag(localViewHolder);
        } else {
            localViewHolder = (ViewHolder) convertView.getTag();
        }

        // On a Chinese device the label prefers name and falls back to english when name is empty;
        // otherwise the order is reversed.
        localViewHolder.tv_name.setText(LanguageUtil.isChinese(mContext) ?
                ((StringUtil.isEmpty(account.getName())) ? account.getEnglish() : account.getName()) :
                (StringUtil.isEmpty(account.getEnglish()) ? account.getName() : account.getEnglish()));
        // The flag view is made visible on every bind, whatever state the shared row layout left
        // it in.
        localViewHolder.img_flag.setVisibility(View.VISIBLE);
        // Locale.ROOT keeps lowercasing independent of the device locale, so a code like "AB"
        // always maps to social_platform_flag_ab. Each entry needs a non-null code.
        localViewHolder.img_flag.setImageResource(GetResourcesUtils.getDrawableId(mContext, "social_platform_flag_" + account.getCode().toLowerCase(Locale.ROOT)));
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        ImageView img_flag;

    }

    /**
     * Plain data holder filled by Gson; its getters only read the parsed fields.
     */
    public class SocialPlatform {


        String code;

        String name;

        String english;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getEnglish() {
            return english;
        }
    }
}
