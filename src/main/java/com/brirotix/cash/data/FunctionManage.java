/*
 * Builds the list of account function entries from three parallel resource arrays: names, icons
 * and ids. The list is cached in a static field. moveFunction reorders that cached list in place.
 * changeFlag tells observers when a reorder has been saved. clear drops both the singleton and the
 * cached list, so the next getDefaultFunctions call rebuilds from resources and reads the current
 * user state again.
 */
package com.brirotix.cash.data;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.lifecycle.MutableLiveData;

import com.brirotix.cash.R;
import com.brirotix.cash.classes.Function;
import com.brirotix.cash.utils.LogUtil;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 服务调整 管理类
 */

public class FunctionManage {

    private FunctionManage(){}

    private static FunctionManage manage;

    private static List<Function> defaultFunctions;

    Context mContext;

    MutableLiveData<Boolean> changeFlag = new MutableLiveData<>();

    public MutableLiveData<Boolean> getChangeFlag() {
        return changeFlag;
    }

    /**
     *
     * 更改调整成功后 状态改变
     * @param changeFlag
     */
    public void setChangeFlag(boolean changeFlag) {
        LogUtil.log("changeFlag="+changeFlag);
        this.changeFlag.postValue(changeFlag);
    }

    public static void  clear(){
        manage = null;
        defaultFunctions = null;
    }

    public static FunctionManage getManage() {
        if (null == manage){
            manage = new FunctionManage();
        }
        return manage;
    }


    /**
     * The list is rebuilt only while the cache is empty. Changes to the escrow flag, the survey
     * order count or the card notice appear only after clear.
     */
    public static List<Function> getDefaultFunctions(Context context) {
        if (null == defaultFunctions){
            defaultFunctions = new ArrayList<>();
        }

        if (defaultFunctions.isEmpty()){
            String[]strings = context.getResources().getStringArray(R.array.account_layout_name);
            TypedArray imgs = context.getResources().obtainTypedArray(R.array.account_layout_icon);
            TypedArray ids = context.getResources().obtainTypedArray(R.array.account_layout_id);

            for (int i = 0;i<strings.length;i++){
                // Currency exchange is kept only when UserInfo's escrow flag is "1". Settlement is
                // always left out.
                if (ids.getResourceId(i,0) == R.id.account_item_currency_exchange &&
                        !"1".equals(UserInfo.getInfo().getIsShowEscrow())) {
                    continue;
                }
                if (ids.getResourceId(i,0)== R.id.account_item_settlement){
                    continue;
                }
                Function function = new Function();
                function.setAppName(strings[i]);
                function.setAppIconResId(imgs.getResourceId(i,0));
                function.setId(ids.getResourceId(i,0));
                // positionId is the index in the resource arrays, not in the result. If item 2 is
                // skipped, item 3 keeps positionId 3 but sits at list index 2.
                function.setPositionId(i);
                // The survey order badge is set only for a positive count.
                if (ids.getResourceId(i,0) == R.id.account_item_survey_order && SurveyOrderInfo.getInfo().getNumberValue()>0){
                    function.setNumber(SurveyOrderInfo.getInfo().getNumberValue());
                }
               // The Mastercard entry gets its status text from the preference key
               // CARD_EXPIRED_DIALOG_NOTICEtitle, but only when that text is not empty.
               if ((ids.getResourceId(i, 0) == R.id.account_item_mastercard) && !StringUtil.isEmpty(PreferencesUtils.getString(context,"CARD_EXPIRED_DIALOG_NOTICE"+"title",""))){
                   function.setStatus(PreferencesUtils.getString(context,"CARD_EXPIRED_DIALOG_NOTICE"+"title",""));
               }
                defaultFunctions.add(function);
            }
            // Both TypedArrays are recycled only after the loop, because the loop reads from them
            // on every pass.
            imgs.recycle();
            ids.recycle();
        }
        return defaultFunctions;
    }

    /**
     * 拖动手调整位置
     * @param x
     * @param y
     * @return
     */
    public static List<Function> moveFunction(int x,int y){
        if (null == defaultFunctions || defaultFunctions.isEmpty()){
            return defaultFunctions;
        }
        if (x>= 0 && x<defaultFunctions.size() && y>=0 && y<defaultFunctions.size()){
            Function function = defaultFunctions.get(y);
            if (x<y){
                defaultFunctions.remove(y);
                defaultFunctions.add(x,function);
            }else if (x>y){
                defaultFunctions.remove(y);
                // x-1 makes up for the shift caused by removing the item at y first.
                defaultFunctions.add(x-1,function);
            }

        }

        return defaultFunctions;
    }
}
