/*
 * Maps an integer trade-record type code to the display pieces of one record: a "+" or "-" sign, a
 * label from the trade_records_type string array, and an icon drawable. The codes are repeated in
 * each switch, so adding a type means updating every method. getTypeDrawable(int, String) can take
 * getSymbol's result to choose in or out icons for codes it does not list.
 */
package com.brirotix.cash.utils;

import android.content.Context;

import com.brirotix.cash.R;

//对额度的正负展示根据type来区分
public class SignUtil {

    public static String getSymbol(int type) {
        // Codes not listed, such as 200 and 300, get an empty sign, so the amount shows unsigned.
        String symbol = "";
        switch (type) {
            case 100:
                symbol = "+";
                break;
            case 110:
                symbol = "-";
                break;
            case 120:
                symbol = "+";
                break;
            case 121:
                symbol = "-";
                break;
            case 122:
                symbol = "+";
                break;
            case 123:
                symbol = "-";
                break;
            case 127:
                symbol = "-";
                break;
            case 129:
                symbol = "-";
                break;
            case 151:
                symbol = "-";
                break;
            case 500:
                symbol = "-";
                break;
            default:
                symbol = "";
                break;
        }
        return symbol;
    }

    public static String getType(Context context, int type) {
        String result = "";
        // Indexes reach 11, so the array needs at least twelve entries or an
        // ArrayIndexOutOfBoundsException follows. Index order does not follow code order; for
        // example 151 reads types[2].
        String[] types = context.getResources().getStringArray(R.array.trade_records_type);
        switch (type) {
            case 100:
                result = types[0];
                break;
            case 110:
                result = types[1];
                break;
            case 120:
                result = types[3];
                break;
            case 121:
                result = types[4];
                break;
            case 122:
                result = types[5];
                break;
            case 123:
                result = types[6];
                break;
            case 127:
                result = types[9];
                break;
            case 129:
                result = types[10];
                break;
            case 151:
                result = types[2];
                break;
            case 200:
                result = types[7];
                break;
            case 300:
                result = types[11];
                break;
            case 500:
                result = types[8];
                break;
            // Unknown codes return an empty label.
            default:
                break;
        }
        return result;
    }


    /**
     * Exchange codes and fee codes get fixed icons whatever the symbol is; every other code falls
     * back to the passed sign.
     */
    public static int getTypeDrawable(int type, String symbol) {
        int drawableId;
        switch (type) {
            case 122:
                drawableId = R.drawable.records_type_icon_exchange_currency_in;
                break;
            case 123:
                drawableId = R.drawable.records_type_icon_exchange_currency_out;
                break;
            case 300:
            case 500:
                drawableId = R.drawable.records_type_icon_fee;
                break;
            default:
                // Here the sign decides: type 100 with "+" from getSymbol gets the in icon, while
                // "-" or an empty sign gets the out icon.
                if ("+".equals(symbol)){
                    drawableId = R.drawable.records_type_icon_in;
                }else {
                    drawableId = R.drawable.records_type_icon_out;
                }
                break;
        }
        return drawableId;
    }

    /**
     * Variant without a sign: only 100 and 120 map to the in icon, so codes such as 151, or any
     * unknown code, get the out icon.
     */
    public static int getTypeDrawable(int type) {
        int drawableId;
        switch (type) {
            case 100:
            case 120:
                drawableId = R.drawable.records_type_icon_in;
                break;
            case 122:
                drawableId = R.drawable.records_type_icon_exchange_currency_in;
                break;
            case 123:
                drawableId = R.drawable.records_type_icon_exchange_currency_out;
                break;
            case 300:
            case 500:
                drawableId = R.drawable.records_type_icon_fee;
                break;
            default:
                drawableId = R.drawable.records_type_icon_out;
                break;
        }
        return drawableId;
    }

}
