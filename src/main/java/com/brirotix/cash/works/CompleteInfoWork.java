/*
 * Decides where the account-opening flow goes next, reading the shared UserInfo singleton. Every
 * method first checks whether the last step is 7, then the fengkong status (1, 2 or other), then
 * status 3, the step list, the odd steps or an account level of "3". The parameterless methods
 * only return codes or flags for callers to act on. The Activity variants start the matching
 * screen or dialog themselves and return 1 only when they started nothing. isHighRiskCountry
 * separately checks the high-risk flag and records in preferences that its notice was shown.
 */
package com.brirotix.cash.works;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brirotix.cash.R;
import com.brirotix.cash.data.CertificateInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.services.GetLocationService;
import com.brirotix.cash.ui.activities.OpenAccountContinueActivity;
import com.brirotix.cash.ui.activities.OpenAccountFillActivity;
import com.brirotix.cash.ui.activities.OpenAccountRefuseActivity;
import com.brirotix.cash.ui.activities.OpenAccountReviewActivity;
import com.brirotix.cash.ui.dialogs.NoticeDialog;
import com.brirotix.cash.utils.PreferencesUtils;
import com.brirotix.cash.utils.StringUtil;

/**
 * 完成资料COMPLETE
 */
public class CompleteInfoWork {

    /**
     * Returns 1 when the last step is 1 and 3 for any other step except 7. At step 7 the result is
     * 0 to 4, chosen by fengkong status. Example: step 7, fengkong 2, a non-empty step list and
     * status 3 give 2; status 1 with non-empty odd steps gives 4 instead.
     */
    public static int goToUpdate() {
        int result = 0;
        int lastStep = UserInfo.getInfo().getLastStep();
        if (7 == lastStep) {
            if (1 == UserInfo.getInfo().getFengkongStatus()) {
                if (3 == UserInfo.getInfo().getStatus()) {
                    result = 1;
                } else {
                    result = 0;
                }
            } else if (2 == UserInfo.getInfo().getFengkongStatus()) {
                // With fengkong 2 and an empty step list, non-empty odd steps take priority over
                // the status check.
                if (StringUtil.isEmpty(UserInfo.getInfo().getStepList())) {
                    if (!StringUtil.isEmpty(UserInfo.getInfo().getOddSteps())) {
                        result = 4;
                    } else if (3 == UserInfo.getInfo().getStatus()) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                } else {
                    if (3 == UserInfo.getInfo().getStatus() || StringUtil.isEmpty(UserInfo.getInfo().getOddSteps())) {
                        result = 2;
                    } else {
                        result = 4;
                    }
                }
            } else {
                // Any fengkong status other than 1 or 2 yields 1.
                result = 1;
            }
        } else {
            if (1 == lastStep) {
                result = 1;
            } else {
                result = 3;
            }
        }
        return result;
    }

    /**
     * Returns false only at step 7 when status is not 3 and the account level is not "3", with
     * either fengkong 1, or fengkong 2 and an empty step list. Every other path returns true.
     * Unlike goToUpdate, this method never reads the odd steps.
     */
    public static boolean goToCompleteInfo() {
        boolean result = false;
        if (7 == UserInfo.getInfo().getLastStep()) {
            result = false;
            if (1 == UserInfo.getInfo().getFengkongStatus()) {
                if (3 == UserInfo.getInfo().getStatus()) {
                    result = true;
                } else if ("3".equals(UserInfo.getInfo().getAccountLevel())) {
                    result = true;
                } else {
                    result = false;
                }
            } else if (2 == UserInfo.getInfo().getFengkongStatus()) {
                if (StringUtil.isEmpty(UserInfo.getInfo().getStepList())) {
                    if (3 == UserInfo.getInfo().getStatus()) {
                        result = true;
                    } else {
                        if ("3".equals(UserInfo.getInfo().getAccountLevel())) {
                            result = true;
                        } else {
                            result = false;
                        }
                    }
                } else {
                    result = true;
                }
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns 1 only when nothing was launched: fengkong 1 without status 3, or fengkong 2 with an
     * empty step list, empty odd steps, status not 3 and level not "3". Every other branch opens a
     * screen or the expired dialog and returns 0.
     */
    public static int goToRefuseOrLevel(Activity mContext) {
        int result = 0;
        if (7 == UserInfo.getInfo().getLastStep()) {
            if (1 == UserInfo.getInfo().getFengkongStatus()) {
                if (3 == UserInfo.getInfo().getStatus()) {
                    Intent intentContinue = new Intent();
                    intentContinue.setClass(mContext, OpenAccountReviewActivity.class);
                    // DATA_TYPE 1 is passed only on this status-3 review path; the review launch
                    // for other fengkong values omits it.
                    intentContinue.putExtra("DATA_TYPE", 1);
                    mContext.startActivity(intentContinue);
                    result = 0;
                } else {
                    result = 1;
                }
            } else if (2 == UserInfo.getInfo().getFengkongStatus()) {
                if (StringUtil.isEmpty(UserInfo.getInfo().getStepList())) {
                    if (!StringUtil.isEmpty(UserInfo.getInfo().getOddSteps())) {
                        CertificateInfo.getInfo().showExpiredDialog(mContext);
                        result = 0;
                    } else if (3 == UserInfo.getInfo().getStatus()) {
                        Intent intentContinue = new Intent();
                        intentContinue.setClass(mContext, OpenAccountFillActivity.class);
                        mContext.startActivity(intentContinue);
                        mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        result = 0;
                    } else {
                        if ("3".equals(UserInfo.getInfo().getAccountLevel())) {
                            Intent intentContinue = new Intent();
                            intentContinue.setClass(mContext, OpenAccountFillActivity.class);
                            mContext.startActivity(intentContinue);
                            result = 0;
                        } else {
                            result = 1;
                        }
                    }
                } else {
                    if (3 == UserInfo.getInfo().getStatus() || StringUtil.isEmpty(UserInfo.getInfo().getOddSteps())) {
                        // The refuse screen receives the stored refuse message as DATA_notice.
                        mContext.startActivity(new Intent().setClass(mContext, OpenAccountRefuseActivity.class).putExtra("DATA_notice", UserInfo.getInfo().getRefuseMsg()));
                    } else {
                        CertificateInfo.getInfo().showExpiredDialog(mContext);
                    }
                    result = 0;
                }
            } else {
                Intent intentContinue = new Intent();
                intentContinue.setClass(mContext, OpenAccountReviewActivity.class);
                mContext.startActivity(intentContinue);
                result = 0;
            }
        } else {
            // Before step 7 the user is always sent to the fill screen, with a fade transition.
            mContext.startActivity(new Intent().setClass(mContext, OpenAccountFillActivity.class));
            mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            result = 0;
        }
        return result;
    }

    /**
     * Follows the same decision tree as goToRefuseOrLevel, with these differences. With fengkong
     * 2, an empty step list and status 3, it opens the review screen with DATA_TYPE 1. It never
     * reads the account level. Before step 7 it opens the continue screen, passing lastStep as
     * DATA_NUMBER. It returns 1 only on the two branches that launch nothing.
     */
    public static int goToCompleteInfo(Activity mContext) {
        int result = 0;
        int lastStep = UserInfo.getInfo().getLastStep();
        if (7 == lastStep) {
            if (1 == UserInfo.getInfo().getFengkongStatus()) {
                if (3 == UserInfo.getInfo().getStatus()) {
                    Intent intentContinue = new Intent();
                    intentContinue.setClass(mContext, OpenAccountReviewActivity.class);
                    intentContinue.putExtra("DATA_TYPE", 1);
                    mContext.startActivity(intentContinue);
                    result = 0;
                } else {
                    result = 1;
                }
            } else if (2 == UserInfo.getInfo().getFengkongStatus()) {
                if (StringUtil.isEmpty(UserInfo.getInfo().getStepList())) {
                    if (!StringUtil.isEmpty(UserInfo.getInfo().getOddSteps())) {
                        CertificateInfo.getInfo().showExpiredDialog(mContext);
                        result = 0;
                    } else if (3 == UserInfo.getInfo().getStatus()) {
                        Intent intentContinue = new Intent();
                        intentContinue.setClass(mContext, OpenAccountReviewActivity.class);
                        intentContinue.putExtra("DATA_TYPE", 1);
                        mContext.startActivity(intentContinue);
                        result = 0;
                    } else {
                        result = 1;
                    }
                } else {
                    if (3 == UserInfo.getInfo().getStatus() || StringUtil.isEmpty(UserInfo.getInfo().getOddSteps())) {
                        mContext.startActivity(new Intent().setClass(mContext, OpenAccountRefuseActivity.class).putExtra("DATA_notice", UserInfo.getInfo().getRefuseMsg()));
                    } else {
                        CertificateInfo.getInfo().showExpiredDialog(mContext);
                    }
                    result = 0;
                }
            } else {
                Intent intentContinue = new Intent();
                intentContinue.setClass(mContext, OpenAccountReviewActivity.class);
                mContext.startActivity(intentContinue);
                result = 0;
            }
        } else {
            mContext.startActivity(new Intent().setClass(mContext, OpenAccountContinueActivity.class).putExtra("DATA_TYPE", 1).putExtra("DATA_NUMBER", lastStep));
            result = 0;
        }
        return result;
    }

    /**
     * 被拒绝或者预开户
     */
    public static int refuseOrLevel() {
        int result = 0;
        if (7 == UserInfo.getInfo().getLastStep()) {
            if (1 == UserInfo.getInfo().getFengkongStatus()) {
                if (3 == UserInfo.getInfo().getStatus()) {
                    result = 1;
                } else if ("3".equals(UserInfo.getInfo().getAccountLevel())) {
                    result = 2;
                } else {
                    result = 0;
                }
            } else if (2 == UserInfo.getInfo().getFengkongStatus()) {
                if (StringUtil.isEmpty(UserInfo.getInfo().getStepList())) {
                    if (3 == UserInfo.getInfo().getStatus()) {
                        result = 1;
                    } else {
                        if ("3".equals(UserInfo.getInfo().getAccountLevel())) {
                            result = 2;
                        } else {
                            result = 0;
                        }
                    }
                } else {
                    result = 1;
                }
            } else {
                result = 1;
            }
        } else {
            result = 2;
        }
        return result;
    }

    /**
     * 高风险国家
     */
    public static boolean isHighRiskCountry(Context mContext, boolean isShow) {
        if ("1".equals(UserInfo.getInfo().getIsHighRiskCountry())) {
            if (isShow && PreferencesUtils.getBoolean(mContext, "HIGH_RISK_COUNTRY_SHOW_FLAG", false)) {
                return false;
            }
            new NoticeDialog(mContext).showTitleDialog(R.string.dialog_risk_service, R.string.dialog_risk_notice, R.string.dialog_risk_know);
            PreferencesUtils.putBoolean(mContext, "HIGH_RISK_COUNTRY_SHOW_FLAG", true);
            mContext.startService(new Intent().setClass(mContext, GetLocationService.class));
            return false;
        }
        return true;
    }

}
