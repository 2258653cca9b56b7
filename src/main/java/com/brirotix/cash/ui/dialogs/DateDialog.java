/*
 * Offers several variants of a date picker that open on today's date, each reporting through an
 * OnDialogListener as Android Messages. Every show method builds a new dialog into the shared
 * mDialog field, so only the latest one is referenced. A confirmed date sends what 1061 with
 * DIALOG_FLAG in the data Bundle. Full dates travel as a year-MM-dd string in message.obj, while
 * the month-and-year variants put their text under DATA_REMARK. When a listener is set, every
 * dismissal, after a pick or a cancel, then sends a bare what 1047.
 */
package com.brirotix.cash.ui.dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.widget.DatePicker;

import com.brirotix.cash.R;
import com.brirotix.cash.listeners.OnDialogListener;
import com.brirotix.cash.ui.views.MyDatePickerDialog;

import java.util.Calendar;

import me.jessyan.autosize.AutoSizeCompat;

public class DateDialog {

    Context mContext;

    /**
     * Overwritten by every show call; the neutral-button handlers dismiss whatever this field
     * holds at the moment they run.
     */
    DatePickerDialog mDialog;

    private OnDialogListener mCloseListener;

    /**
     * Returned in each result Bundle as DIALOG_FLAG; 0 unless the three-argument constructor sets
     * it.
     */
    int flag = 0;

    public DateDialog(Context context, OnDialogListener mCloseListener) {
        this.mContext = context;
        this.mCloseListener = mCloseListener;
    }

    public DateDialog(Context context, int flag, OnDialogListener mCloseListener) {
        this.mContext = context;
        this.mCloseListener = mCloseListener;
        this.flag = flag;
    }

    /**
     * Plain full-date picker; identical to calling showDatePickDialog.
     */
    public void showDialog(){
        showDatePickDialog();
    }

    /**
     * Full-date picker with an extra neutral button whose label string itself is sent as the
     * result, so the user can pick that label in place of a date.
     */
    public void showLongDatePickDialog() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11, which is also what DatePickerDialog takes, so no shift is
        // needed here; the +1 happens only when the result is formatted.
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        mDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //因为monthOfYear的值是从0开始的,所以要+1;
                monthOfYear += 1;
                // Each part is padded to two digits: month index 2 becomes "03" and day 7 becomes
                // "07", so the string reads year-03-07.
                String mm = monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "";
                String dd = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";

                // The finished string goes out as message.obj, not in the Bundle.
                StringBuffer sb = new StringBuffer().append(year).append("-").append(mm).append("-").append(dd);
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.obj = sb.toString();

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    message.setData(b);

                    message.what = 1061;
                    mCloseListener.onDialog(message);
                }
            }
        }, year, month, dayOfMonth);

        // The neutral button also sends 1061, but obj is then the localized label text rather than
        // a date, so it cannot be parsed as one; the dialog's dismissal afterwards sends 1047.
        mDialog.setButton(DialogInterface.BUTTON_NEUTRAL, mContext.getString(R.string.account_str_date_long), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.obj = mContext.getResources().getString(R.string.account_str_date_long);

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    message.setData(b);

                    message.what = 1061;
                    mCloseListener.onDialog(message);
                }

                // Closes the dialog held in mDialog at click time, which triggers the 1047 message
                // below.
                mDialog.dismiss();
            }
        });

        // Runs on every close, whether after a date, the neutral button or a cancel, so 1061 is
        // followed by 1047 and a cancel sends only 1047.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCloseListener != null) {

                    Message message = new Message();
                    message.what = 1047;
                    mCloseListener.onDialog(message);

                }
            }
        });

        // AutoSize density is reapplied to the resources right before show; if show throws, the
        // exception is dropped and no message is sent.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Month-and-year picker built on MyDatePickerDialog; the result is "MM/yy" under DATA_REMARK,
     * with nothing in obj.
     */
    public void showDatePickDialogMonthAndYear() {
        //通过Calendar获取系统时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        mDialog = new MyDatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // two-digit year, wrapped into 0..100
                year = year - 2000;
                // The loop lifts negative values and lowers values above 100 in steps of 100 until
                // the year sits in range. A year 7 above 2000 gives 7; one 5 below 2000 gives -5
                // and then 95.
                do {
                    if (year < 0) {
                        year += 100;
                    } else if (year > 100) {
                        year -= 100;
                    } else {
                        break;
                    }
                } while (true);

                // Only single digits get a leading zero, so 7 prints "07" and 95 prints "95".
                String yy = (year < 10) ? "0" + year : year + "";

                //因为monthOfYear的值是从0开始的,所以要+1;
                monthOfYear += 1;
                String mm = (monthOfYear < 10) ? "0" + monthOfYear : monthOfYear + "";

                // Month comes first with a slash, so month index 2 and year value 7 give "03/07".
                StringBuffer sb = new StringBuffer().append(mm).append("/").append(yy);

                if (mCloseListener != null) {
                    Message message = new Message();

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    // The text goes in the Bundle under DATA_REMARK, unlike the full-date pickers,
                    // which use message.obj.
                    b.putString("DATA_REMARK", sb.toString());
                    message.setData(b);

                    message.what = 1061;
                    mCloseListener.onDialog(message);
                }
            }
        }, year, month, dayOfMonth, true);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // This close reports 1047, the same code as the other pickers use on close.
                if (mCloseListener != null) {

                    Message message = new Message();
                    message.what = 1047;
                    mCloseListener.onDialog(message);

                }
            }
        });
        // Shown without the AutoSize density call that the full-date pickers make first; a thrown
        // exception is dropped.
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Month-and-year picker like the one above, but it keeps the year exactly as the picker
     * reports it. Month index 9 gives "10-" followed by that year, sent under DATA_REMARK.
     */
    public void showDatePickDialogYearAndMonth() {
        //通过Calendar获取系统时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        mDialog = new MyDatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //因为monthOfYear的值是从0开始的,所以要+1;
                monthOfYear += 1;
                String mm = (monthOfYear < 10) ? "0" + monthOfYear : monthOfYear + "";

                // The order is month then year, the reverse of the year-first full-date string.
                StringBuffer sb = new StringBuffer().append(mm).append("-").append(year);

                if (mCloseListener != null) {
                    Message message = new Message();

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    b.putString("DATA_REMARK", sb.toString());
                    message.setData(b);

                    message.what = 1061;
                    mCloseListener.onDialog(message);
                }
            }
        }, year, month, dayOfMonth, true);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCloseListener != null) {

                    Message message = new Message();
                    message.what = 1047;
                    mCloseListener.onDialog(message);

                }
            }
        });
        try {
            mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Basic full-date picker with no limits and no extra button; its result is the year-MM-dd
     * string in obj.
     */
    public void showDatePickDialog() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        mDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //因为monthOfYear的值是从0开始的,所以要+1;
                monthOfYear += 1;
                String mm = monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "";
                String dd = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";

                // Same year-MM-dd layout as the long-date variants, so the date results of all
                // full-date pickers share one format.
                StringBuffer sb = new StringBuffer().append(year).append("-").append(mm).append("-").append(dd);
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.obj = sb.toString();

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    message.setData(b);

                    message.what = 1061;
                    mCloseListener.onDialog(message);
                }
            }
        }, year, month, dayOfMonth);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCloseListener != null) {

                    Message message = new Message();
                    message.what = 1047;
                    mCloseListener.onDialog(message);

                }
            }
        });
        // Same density step and swallowed exception as the other full-date pickers.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same as showLongDatePickDialog, except that the neutral button uses the
     * open_account_date_long string for both its label and the obj it sends.
     */
    public void showLongDatePickDialog1() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        mDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //因为monthOfYear的值是从0开始的,所以要+1;
                monthOfYear += 1;
                String mm = monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "";
                String dd = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";

                StringBuffer sb = new StringBuffer().append(year).append("-").append(mm).append("-").append(dd);
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.obj = sb.toString();

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    message.setData(b);

                    message.what = 1061;
                    mCloseListener.onDialog(message);
                }
            }
        }, year, month, dayOfMonth);

        // The label is read through getResources here, while the other variant uses getString on
        // the context; both return the same resource text.
        mDialog.setButton(DialogInterface.BUTTON_NEUTRAL,mContext.getResources().getString(R.string.open_account_date_long), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.obj = mContext.getResources().getString(R.string.open_account_date_long);

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    message.setData(b);

                    message.what = 1061;
                    mCloseListener.onDialog(message);
                }

                // Closes the current mDialog, which leads to the 1047 message from the dismiss
                // listener.
                mDialog.dismiss();
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCloseListener != null) {

                    Message message = new Message();
                    message.what = 1047;
                    mCloseListener.onDialog(message);

                }
            }
        });
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            mDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Full-date picker that blocks future days; otherwise it matches showDatePickDialog.
     */
    public void showDatePickDialogMax() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        mDialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //因为monthOfYear的值是从0开始的,所以要+1;
                monthOfYear += 1;
                String mm = monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "";
                String dd = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";

                StringBuffer sb = new StringBuffer().append(year).append("-").append(mm).append("-").append(dd);
                if (mCloseListener != null) {
                    Message message = new Message();
                    message.obj = sb.toString();

                    Bundle b = new Bundle();
                    b.putInt("DIALOG_FLAG", flag);
                    message.setData(b);

                    message.what = 1061;
                    mCloseListener.onDialog(message);
                }
            }
        }, year, month, dayOfMonth);
        // The max date is the current instant, so today is the last selectable day; it is set
        // before show, so the picker opens already limited.
        mDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mCloseListener != null) {

                    Message message = new Message();
                    message.what = 1047;
                    mCloseListener.onDialog(message);

                }
            }
        });
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(mContext.getResources());
            // AutoSize density is reapplied before showing; a thrown exception is swallowed and no
            // message is sent.
            mDialog.show();
        } catch (Exception e) {
        }
    }
}
