/*
 * Shows one input row per string, each with a label and an edit field whose hint comes from the
 * string. Every bind hooks the field to EditTextShowUtil, and a text watcher calls showCorrectly
 * on the label when the field holds non-blank text and hintCorrectly when it is blank.
 */
package com.brirotix.cash.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.StringUtil;

import java.util.List;

public class SurveyOrderCompleteAdapter extends BaseAdapter {

    Context mContext;

    /**
     * Each entry is expected to contain a '-', because the text after the first '-' becomes the
     * field's hint.
     */
    List<String> commonAccounts;

    public SurveyOrderCompleteAdapter(Context mContext,
                                      List<String> commonAccounts) {
        this.commonAccounts = commonAccounts;
        this.mContext = mContext;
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

    public View getView(final int position, View convertView, ViewGroup parent) {

        String name = commonAccounts.get(position);

        // Logs every entry each time its row is bound.
        LogUtil.log(name);

        final ViewHolder localViewHolder;

        if (convertView == null) {

            localViewHolder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_survey_order_complete, null);

            localViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_item_pay_service_fee_show_key);

            localViewHolder.tv_error = (TextView) convertView.findViewById(R.id.tv_item_pay_service_fee_show_error);

            localViewHolder.et_value = (EditText) convertView.findViewById(R.id.tv_item_pay_service_fee_show_value);

            localViewHolder.layout_container = (LinearLayout) convertView.findViewById(R.id.layout_item_pay_service_fee_container);

            convertView.setTag(localViewHolder);

        } else {
            localViewHolder = (ViewHolder) convertView.getTag();
        }

        // Takes the part between the first and second '-': "a-Enter value" gives the hint "Enter
        // value". An entry without a '-' makes index 1 throw.
        localViewHolder.et_value.setHint(name.split("-")[1]);

        new EditTextShowUtil(localViewHolder.tv_name,localViewHolder.et_value);

        localViewHolder.et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so "  " calls hintCorrectly rather than
                // showCorrectly.
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    EditTextShowUtil.showCorrectly(mContext, localViewHolder.tv_name);
                } else {
                    EditTextShowUtil.hintCorrectly(localViewHolder.tv_name);
                }
            }
        });

        // Setting a listener makes the container clickable, so taps on it are taken here and do
        // nothing.
        localViewHolder.layout_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }


    /**
     * Subviews of one inflated row, kept as the view's tag so that lookups run only when the row
     * is inflated.
     */
    class ViewHolder {

        TextView tv_name;

        TextView tv_error;

        EditText et_value;

        LinearLayout layout_container;
    }

}
