/*
 * Date-range filter panel for trade records. The start and end fields are filled from DateDialog
 * pickers, a clear button empties both, and the confirm button sends the two trimmed dates to the
 * host listener as message 1075. They go under DATA_DATE and DATA_DATE_2, the same keys
 * TradeRecordsListFragment reads from its arguments.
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

public class TradeRecordsSelectFragment extends BaseFragment implements OnDialogListener{
    View view;

    TextView tv_null;

    TextView tv_star_hint;
    TextView tv_star;

    TextView tv_end_hint;
    TextView tv_end;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The panel is inflated and wired only once. Later calls reuse the cached view, so the
        // chosen dates persist.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_trade_records_select, null);

            view.findViewById(R.id.btn_fragment_trade_records_select_sure).setOnClickListener(this);

            tv_null = view.findViewById(R.id.tv_fragment_trade_records_select_null);
            tv_null.setOnClickListener(this);

            tv_star_hint = view.findViewById(R.id.tv_fragment_trade_records_select_date_star_hint);
            tv_star = view.findViewById(R.id.tv_fragment_trade_records_select_date_star);
            // EditTextShowUtil is built for each hint and field pair, and the instance is not
            // kept.
            new EditTextShowUtil(tv_star_hint, tv_star);
            tv_star.setOnClickListener(this);

            tv_end_hint = view.findViewById(R.id.tv_fragment_trade_records_select_date_end_hint);
            tv_end = view.findViewById(R.id.tv_fragment_trade_records_select_date_end);
            new EditTextShowUtil(tv_end_hint, tv_end);
            tv_end.setOnClickListener(this);

        }
        View btnSure = view.findViewById(R.id.btn_fragment_trade_records_select_sure);
        btnSure.setEnabled(true);
        btnSure.setClickable(true);
        // A View can have only one parent, so the cached view is detached before it is returned
        // again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if(parent != null){
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every clicked view is disabled to block repeat taps. Only the clear button re-enables
        // itself here; the date fields are re-enabled in onDialog, and the confirm button is
        // re-enabled when the view is returned again from onCreateView.
        v.setEnabled(false);
        v.setClickable(false);
        switch (v.getId()){
            case R.id.btn_fragment_trade_records_select_sure:
                // Dates are sent as displayed, so either one may be empty if it was never picked
                // or was cleared.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("DATA_DATE", tv_star.getText().toString().trim());
                bundle.putString("DATA_DATE_2", tv_end.getText().toString().trim());
                msg.setData(bundle);
                msg.what = 1075;
                mfragmentChangeListener.onChange(msg);
                break;
            case R.id.tv_fragment_trade_records_select_null:
                tv_star.setText("");
                // false is passed for both hints once the fields are emptied, the opposite of the
                // true passed after a date is picked.
                TextHintShowUtil.TextHintShowUtil(getActivity(), tv_star_hint, false);
                TextHintShowUtil.TextHintShowUtil(getActivity(), tv_end_hint, false);
                tv_end.setText("");
                v.setEnabled(true);
                v.setClickable(true);
                break;
            case R.id.tv_fragment_trade_records_select_date_star:
                // Flag 1 marks the start field and flag 2 the end field. The flag comes back in
                // onDialog as DIALOG_FLAG.
                new DateDialog(getContext(), 1, this).showDatePickDialogMax();
                break;
            case R.id.tv_fragment_trade_records_select_date_end:
                new DateDialog(getContext(), 2, this).showDatePickDialogMax();
                break;

            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDialog(Message msg) {
        switch (msg.what){
            // 1047 only turns both date fields back on and leaves their text unchanged.
            case 1047:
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
                // The picked date string arrives in msg.obj. Flag 1 fills the start field and any
                // other flag fills the end field. Without data, the fields are re-enabled but
                // unchanged.
                if(msg.getData() != null && !msg.getData().isEmpty()){
                    if(1 == msg.getData().getInt("DIALOG_FLAG", 0)){
                        tv_star.setText((String) msg.obj);
                        TextHintShowUtil.TextHintShowUtil(getActivity(), tv_star_hint, true);
                    }else{
                        tv_end.setText((String) msg.obj);
                        TextHintShowUtil.TextHintShowUtil(getActivity(), tv_end_hint, true);
                    }
                }
                break;
            default:

                break;
        }
    }
}
