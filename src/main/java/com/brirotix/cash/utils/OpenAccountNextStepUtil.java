/*
 * Maps account-opening step codes to the Intent of the activity to show next. openAccountNextStep
 * handles forward steps, and openAccountRefuseNextStep picks the screens reopened after a refusal;
 * both branch on the shared UserInfo and OpenAccountInfo singletons, where an isCorp of "1" marks
 * a corporate applicant. The two getOpenAccountRefuseNextStep overloads walk the comma-separated
 * step list stored in UserInfo, find the code after the given one, pass it to
 * openAccountRefuseNextStep and record it with UserInfo.setStep. Each method only builds the
 * Intent; the caller starts it.
 */
package com.brirotix.cash.utils;

import android.content.Context;
import android.content.Intent;

import com.brirotix.cash.data.OpenAccountInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.ui.activities.OpenAccountBusinessAddressActivity;
import com.brirotix.cash.ui.activities.OpenAccountBusinessFilesActivity;
import com.brirotix.cash.ui.activities.OpenAccountCameraActivity;
import com.brirotix.cash.ui.activities.OpenAccountCompleteActivity;
import com.brirotix.cash.ui.activities.OpenAccountEEAAddressActivity;
import com.brirotix.cash.ui.activities.OpenAccountEmailCodeActivity;
import com.brirotix.cash.ui.activities.OpenAccountFaceActivity;
import com.brirotix.cash.ui.activities.OpenAccountInstructionsActivity;
import com.brirotix.cash.ui.activities.OpenAccountInstructionsBusinessActivity;
import com.brirotix.cash.ui.activities.OpenAccountKycBusinessActivity;
import com.brirotix.cash.ui.activities.OpenAccountKycPartnerActivity;
import com.brirotix.cash.ui.activities.OpenAccountKycPersonActivity;
import com.brirotix.cash.ui.activities.OpenAccountKycShareholderActivity;
import com.brirotix.cash.ui.activities.OpenAccountResidentAddressActivity;
import com.brirotix.cash.ui.activities.OpenAccountReviewActivity;
import com.brirotix.cash.ui.activities.OpenAccountSelectPassportActivity;
import com.brirotix.cash.ui.activities.OpenAccountSelectTypeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OpenAccountNextStepUtil {

    //开户的跳转逻辑
    public static Intent openAccountNextStep(Context context, int option) {
        // The extras DATA_TYPE and DATA_NUMBER tell the target activity which variant to show; a
        // code not listed below falls to the completion screen.
        Intent intent = new Intent();
        switch (option) {
            case 1:
                intent.setClass(context , OpenAccountSelectTypeActivity.class);
                break;
            case 11:
                intent.setClass(context , OpenAccountEmailCodeActivity.class);
                break;
            case 12:
                intent.setClass(context , OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE" , 1);
                break;
            case 13:
                // Branches on getCropType, not getIsCorp: "1" goes to the resident address screen,
                // and any other value, including null, goes to the business files screen with
                // DATA_TYPE 2.
                if ("1".equals(UserInfo.getInfo().getCropType()) ) {
                    intent.setClass(context, OpenAccountResidentAddressActivity.class);
                } else {
                    intent.setClass(context, OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE", 2);
                }
                break;
            case 14:
                intent.setClass(context , OpenAccountResidentAddressActivity.class);
                break;
            case 111:
                intent.setClass(context , OpenAccountInstructionsBusinessActivity.class).putExtra("DATA_NUMBER" , 11);
                break;
            case 112:
                // A Hong Kong business country picks instructions variant 15; every other country,
                // including null, gets 11.
                if ("HK".equals(UserInfo.getInfo().getBusinessCountry())) {
                    intent.setClass(context , OpenAccountInstructionsBusinessActivity.class).putExtra("DATA_NUMBER" , 15);
                } else {
                    intent.setClass(context , OpenAccountInstructionsBusinessActivity.class).putExtra("DATA_NUMBER" , 11);
                }
                break;
            case 631:
                // Corporate applicants enter partner details at 631; others go straight to the
                // face step, the same target that 632 always has.
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    //企业开户，合作伙伴信息
                    intent.setClass(context , OpenAccountKycPartnerActivity.class);
                } else {
                    intent.setClass(context , OpenAccountFaceActivity.class);
                }
                break;
            case 632:
                intent.setClass(context , OpenAccountFaceActivity.class);
                break;
            case 61:
                // For 61 and 62, corporate applicants go to the business KYC screen; others get
                // the EEA address screen at 61 and the personal KYC screen at 62.
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    //1:企业开户页面
                    intent.setClass(context , OpenAccountKycBusinessActivity.class);
                } else {
                    //个人开户，地址
                    intent.setClass(context , OpenAccountEEAAddressActivity.class);
                }
                break;
            case 62:
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    //1:企业开户页面
                    intent.setClass(context , OpenAccountKycBusinessActivity.class);
                } else {
                    //个人开户
                    intent.setClass(context , OpenAccountKycPersonActivity.class);
                }
                break;
            case 63:
                // At 63, corporate applicants go to shareholder details and everyone else to the
                // face step.
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    //1:股东信息
                    intent.setClass(context , OpenAccountKycShareholderActivity.class);
                } else {
                    //个人开户
                    intent.setClass(context , OpenAccountFaceActivity.class);
                }
                break;
            case 2:
                //是否是企业用户——》选择护照
                if ("1".equals(UserInfo.getInfo().getIsCorp()) ) {
                    intent.setClass(context , OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE" , 4).putExtra("DATA_NUMBER" , 0);
                } else {
                    intent.setClass(context , OpenAccountEmailCodeActivity.class);
                }
                break;
            case 3:
                //是否是企业用户——》选择护照
                if ("1".equals(UserInfo.getInfo().getIsCorp()) ) {
                    intent.setClass(context , OpenAccountSelectPassportActivity.class).putExtra("DATA_TYPE" , 4).putExtra("DATA_NUMBER" , 0);
                } else if ("1".equals(UserInfo.getInfo().getUserRange()) ) {
                    intent.setClass(context , OpenAccountInstructionsActivity.class);
                } else {
                    //正常流程
                    intent.setClass(context , OpenAccountInstructionsActivity.class);
                }
                break;
            case 5:
                // A userRange of "1" shows instructions variant 6; any other range opens passport
                // selection with no extras.
                if ("1".equals(UserInfo.getInfo().getUserRange()) ) {
                    intent.setClass(context, OpenAccountInstructionsActivity.class).putExtra("DATA_NUMBER", 6);
                } else {
                    //正常流程,选择护照
                    intent.setClass(context , OpenAccountSelectPassportActivity.class);
                }
                break;
            case 6:
                // The userRange "3" branch tests corporate first and GB second. It differs from
                // the other branch only for non-corporate applicants outside GB: with isCorp "0"
                // and country "FR", userRange "3" gives OpenAccountKycPersonActivity, while
                // userRange "2" gives OpenAccountEEAAddressActivity.
                if (!"3".equals(UserInfo.getInfo().getUserRange()) ) {
                    if (!"1".equals(UserInfo.getInfo().getIsCorp()) && "GB".equals(OpenAccountInfo.getInfo().getCountryCode()) ) {
                        //个人英国

                        intent.setClass(context, OpenAccountEEAAddressActivity.class);
                    } else if ("1".equals(UserInfo.getInfo().getIsCorp()) ) {
                        //企业
                        intent.setClass(context, OpenAccountKycBusinessActivity.class);
                    } else {
                        //个人
                        intent.setClass(context, OpenAccountEEAAddressActivity.class);
                    }
                } else {
                    if ("1".equals(UserInfo.getInfo().getIsCorp()) ) {
                        //企业
                        intent.setClass(context , OpenAccountKycBusinessActivity.class);
                    } else if ("GB".equals(OpenAccountInfo.getInfo().getCountryCode()) ) {
                        //个人英国
                        intent.setClass(context, OpenAccountEEAAddressActivity.class);
                    } else {
                        //个人
                        intent.setClass(context, OpenAccountKycPersonActivity.class);
                    }
                }
                break;
            case 99:
                LogUtil.log("openAccountNextStep:99");
                // In the forward mapping, 99 reopens type selection with DATA_TYPE 3.
                intent.setClass(context , OpenAccountSelectTypeActivity.class).putExtra("DATA_TYPE" , 3);
                break;
            // Unknown codes, including 0 and negatives, end at the completion screen.
            default:
                intent.setClass(context , OpenAccountCompleteActivity.class);
                break;
        }
        return intent;
    }

    //开户的拒绝跳转逻辑
    public static Intent openAccountRefuseNextStep(Context context, int option) {
        // Maps the step code that must be redone after a refusal to the screen that edits it;
        // unknown codes go to the review screen.
        Intent intent = new Intent();
        switch (option) {
            case 99:
                // Here 99 reopens the business address screen with DATA_TYPE 2, unlike the forward
                // mapping, where 99 reopens type selection.
                intent.setClass(context , OpenAccountBusinessAddressActivity.class).putExtra("DATA_TYPE" , 2);
                break;
            case 111:
                intent.setClass(context , OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE" , 3);
                break;
            case 11:
                intent.setClass(context , OpenAccountBusinessAddressActivity.class);
                break;
            case 12:
                intent.setClass(context , OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE" , 0);
                break;
            case 13:
                intent.setClass(context , OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE" , 1);
                break;
            case 14:
                intent.setClass(context , OpenAccountBusinessFilesActivity.class).putExtra("DATA_TYPE" , 2);
                break;
            case 631:
                // Only corporate applicants get a target class here and at 632.
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    //企业开户，股东信息
                    intent.setClass(context , OpenAccountKycShareholderActivity.class);
                }
                break;
            case 632:
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    //企业开户，合作伙伴信息
                    intent.setClass(context , OpenAccountKycPartnerActivity.class);
                }
                break;
            case 61:
                //上传照片
                intent.setClass(context , OpenAccountCameraActivity.class).putExtra("DATA_TYPE" , 2);
                break;
            case 62:
                //地址页面
                intent.setClass(context , OpenAccountEEAAddressActivity.class);
                break;
            case 63:
                if ("1".equals(UserInfo.getInfo().getIsCorp())) {
                    intent.setClass(context, OpenAccountKycBusinessActivity.class);
                } else {
                    intent.setClass(context, OpenAccountKycPersonActivity.class);
                }
                break;
            case 2:
                intent.setClass(context , OpenAccountResidentAddressActivity.class);
                break;
            case 5:
                //是否是企业用户
                if ("1".equals(UserInfo.getInfo().getIsCorp()) ) {
                    intent.setClass(context ,OpenAccountInstructionsBusinessActivity.class);
                } else {
                    //个人
                    intent.setClass(context , OpenAccountInstructionsActivity.class);
                }
                break;
            case 6:
                intent.setClass(context , OpenAccountSelectPassportActivity.class);
                break;
            case 7:
                intent.setClass(context , OpenAccountFaceActivity.class);
                break;
            // Codes 3 and 112 share the email code screen.
            case 3:
            case 112:
                intent.setClass(context , OpenAccountEmailCodeActivity.class);
                break;
            default:
                intent.setClass(context , OpenAccountReviewActivity.class);
                break;
        }
        return intent;
    }

    //开户的拒绝跳转逻辑，使用排序好的状态码，stepJump执行跳过的
    public static Intent getOpenAccountRefuseNextStep(Context context, String option, String stepJump) {
        // Works like the two-argument overload, but also skips any entry equal to stepJump, both
        // the first candidate and each entry scanned after it.
        LogUtil.log("stepJump="+stepJump);
        Intent intent = new Intent();
        // With no stored step list, the review screen is returned.
        if (StringUtil.isEmpty(UserInfo.getInfo().getStepList())) {
            intent.setClass(context , OpenAccountReviewActivity.class);
            return intent;
        }
        try {
            // The list is copied into an ArrayList because the list from Arrays.asList is
            // fixed-size and remove on it would throw.
            List<String> stepList = Arrays.asList(UserInfo.getInfo().getStepList().split(","));
            List<String> stepLists = new ArrayList<>(stepList);
            // A string of only commas splits to nothing ("," gives no elements), and that also
            // leads to the review screen.
            if (stepLists.isEmpty() || stepLists.size()<1) {
                intent.setClass(context , OpenAccountReviewActivity.class);
                return intent;
            }
            // When both 2 and 3 are listed, the first "3" is removed, so "2,3,5" is walked as
            // "2,5".
            if (stepLists.contains("2") && stepLists.contains("3")) {
                stepLists.remove(stepLists.indexOf("3"));
            }
            String stepStr = "";
            // indexOf gives -1 for an option not in the list, so the increment makes it 0 and the
            // walk starts at the first entry; otherwise it starts just after the option.
            int number = stepLists.indexOf(option);
            number++;
            if (number<0) {
                number = 0;
            }
            // If option is the last entry, no step follows and the review screen is returned.
            if (number < stepLists.size()) {
                stepStr = stepLists.get(number);
            } else {
                intent.setClass(context , OpenAccountReviewActivity.class);
                return intent;
            }
            LogUtil.log("stepStr="+stepStr);
            if (stepJump.equals(stepStr)) {
                //跳过此节点
                stepStr = "";
            }
            LogUtil.log("stepStr1="+stepStr);
            // Empty entries from consecutive commas, as in "5,,6", are skipped, as is each entry
            // equal to stepJump; running past the end returns the review screen. Example: with
            // list "2,3,5,6", option "2" and stepJump "5", "3" is removed, the candidate after "2"
            // is "5", it is skipped, and "6" is chosen.
            while (StringUtil.isEmpty(stepStr)) {
                number++;
                if (number >= stepLists.size()) {
                    intent.setClass(context, OpenAccountReviewActivity.class);
                    return intent;
                }
                stepStr = stepLists.get(number);
                LogUtil.log("stepStr2="+stepStr);
                if (stepJump.equals(stepStr)) {
                    //跳过此节点
                    stepStr = "";
                }
                LogUtil.log("stepStr3="+stepStr);
            }
            // The chosen code is stored with setStep only on this path; the review-screen returns
            // above leave the stored step unchanged.
            intent = openAccountRefuseNextStep(context, Integer.valueOf(stepStr));//跳转到页面的判断
            UserInfo.getInfo().setStep(stepStr);//记录跳转到的页面
        } catch (Exception e) {
            intent.setClass(context , OpenAccountReviewActivity.class);
        }
        return intent;
    }
    //开户的拒绝跳转逻辑，使用排序好的状态码
    public static Intent getOpenAccountRefuseNextStep(Context context, String option) {
        // Same walk as the three-argument overload without stepJump: returns the entry after
        // option, skipping empty entries, or the review screen when none is left.
        Intent intent = new Intent();
        if (StringUtil.isEmpty(UserInfo.getInfo().getStepList())) {
            intent.setClass(context , OpenAccountReviewActivity.class);
            return intent;
        }
        try {
            List<String> stepList = Arrays.asList(UserInfo.getInfo().getStepList().split(","));
            List<String> stepLists = new ArrayList<>(stepList);
            if (stepLists.isEmpty() || stepLists.size()<1) {
                intent.setClass(context , OpenAccountReviewActivity.class);
                return intent;
            }
            if (stepLists.contains("2") && stepLists.contains("3")) {
                stepLists.remove(stepLists.indexOf("3"));
            }
            String stepStr = "";
            int number = stepLists.indexOf(option);
            number++;
            if (number<0) {
                number = 0;
            }
            if (number < stepLists.size()) {
                stepStr = stepLists.get(number);
            } else {
                intent.setClass(context , OpenAccountReviewActivity.class);
                return intent;
            }
            // Only empty entries are skipped here; with list "5,,6" and option "5", "6" is picked.
            while (StringUtil.isEmpty(stepStr)) {
                number++;
                if (number >= stepLists.size()) {
                    intent.setClass(context, OpenAccountReviewActivity.class);
                    return intent;
                }
                stepStr = stepLists.get(number);
            }
            // The chosen code is saved as the current step only when a target code was found.
            intent = openAccountRefuseNextStep(context, Integer.valueOf(stepStr));//跳转到页面的判断
            UserInfo.getInfo().setStep(stepStr);//记录跳转到的页面
        } catch (Exception e) {
            // A non-numeric entry makes Integer.valueOf throw, and the review screen is returned.
            intent.setClass(context , OpenAccountReviewActivity.class);
        }
        return intent;
    }
}
