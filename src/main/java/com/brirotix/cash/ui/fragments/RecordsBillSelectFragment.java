/*
 * Lets the user pick a start and end date and hands both to the hosting screen. Tapping a date
 * field opens a DateDialog tagged 1 or 2, and the chosen text returns through onDialog. The
 * confirm button sends both values as message 1075 through mfragmentChangeListener, and the clear
 * label empties both fields. onClick disables each tapped view, and onDialog enables the two date
 * fields again.
 */
package com.brirotix.cash.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.dialogs.DateDialog;
import com.brirotix.cash.utils.EditTextShowUtil;
import com.brirotix.cash.utils.TextHintShowUtil;

public class RecordsBillSelectFragment extends BaseFragment implements OnDialogListener {

    View view;

    TextView tv_star_hint;
    TextView tv_star;
    TextView tv_end_hint;
    TextView tv_end;
    TextView tv_null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and reused; the date fields are tied to their hint labels through
        // EditTextShowUtil only on this first pass.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mastercard_records_select, null);
            view.findViewById(R.id.btn_fragment_trade_records_select_sure).setOnClickListener(this);
            tv_null = view.findViewById(R.id.tv_fragment_trade_records_select_null);
            tv_null.setOnClickListener(this);

            tv_star_hint = view.findViewById(R.id.tv_fragment_trade_records_select_date_star_hint);
            tv_star = view.findViewById(R.id.tv_fragment_trade_records_select_date_star);
            new EditTextShowUtil(tv_star_hint, tv_star);
            tv_star.setOnClickListener(this);

            tv_end_hint = view.findViewById(R.id.tv_fragment_trade_records_select_date_end_hint);
            tv_end = view.findViewById(R.id.tv_fragment_trade_records_select_date_end);
            new EditTextShowUtil(tv_end_hint, tv_end);
            tv_end.setOnClickListener(this);
        }
        // The confirm button stays disabled after a tap until the view is returned again.
        View btnSure = view.findViewById(R.id.btn_fragment_trade_records_select_sure);
        btnSure.setEnabled(true);
        btnSure.setClickable(true);

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // the clicked view stays disabled until its dialog reports back
        v.setEnabled(false);
        v.setClickable(false);


        Message message = new Message();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_fragment_trade_records_select_sure:
                // Values go out trimmed and unchecked, so a date never picked is sent as an empty
                // string and the two dates may be in any order.
                bundle.putString("DATA_DATE", tv_star.getText().toString().trim());
                bundle.putString("DATA_DATE_2", tv_end.getText().toString().trim());

                // 1075 is the what value the change listener receives for this selection.
                message.what = 1075;
                message.setData(bundle);
                mfragmentChangeListener.onChange(message);

                break;

            case R.id.tv_fragment_trade_records_select_date_star:
                // The second argument returns as DIALOG_FLAG: 1 for the start field here and 2 for
                // the end field below.
                new DateDialog(getContext(), 1, this).showDialog();

                break;

            case R.id.tv_fragment_trade_records_select_date_end:

                new DateDialog(getContext(), 2, this).showDialog();

                break;

            case R.id.tv_fragment_trade_records_select_null:
                // Clearing empties both fields and sets both hints back with false. This label
                // enables itself again because no dialog reports back for it.
                tv_star.setText("");
                TextHintShowUtil.TextHintShowUtil(getActivity(), tv_star_hint, false);
                TextHintShowUtil.TextHintShowUtil(getActivity(), tv_end_hint, false);

                tv_end.setText("");

                v.setEnabled(true);
                v.setClickable(true);
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what) {
            case 1047:

                // Both 1047 and 1061 enable both date fields again, whichever one was tapped.
                tv_end.setEnabled(true);
                tv_end.setClickable(true);
                tv_star.setEnabled(true);
                tv_star.setClickable(true);

                break;
            case 1061:
                tv_end.setEnabled(true);
                tv_end.setClickable(true);
                tv_star.setEnabled(true);
                tv_star.setClickable(true);

                // With no bundle, the fields are enabled again but no text changes.
                if (msg.getData() == null || msg.getData().isEmpty())
                    return;

                // Any flag other than 1, a missing one read as 0 included, writes to the end
                // field; msg.obj must be the date as a String.
                if (1 == msg.getData().getInt("DIALOG_FLAG", 0)) {

                    tv_star.setText((String) msg.obj);

                    TextHintShowUtil.TextHintShowUtil(getActivity(), tv_star_hint, true);
                } else {
                    tv_end.setText((String) msg.obj);

                    TextHintShowUtil.TextHintShowUtil(getActivity(), tv_end_hint, true);
                }

                break;
        }
    }
}
