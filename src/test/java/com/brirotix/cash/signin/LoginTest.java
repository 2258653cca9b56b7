package com.brirotix.cash.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.brirotix.cash.AppTest;
import com.brirotix.cash.R;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.stub.User;
import com.brirotix.cash.ui.activities.LoginActivity;
import com.brirotix.cash.ui.activities.MainActivity;
import com.brirotix.cash.ui.activities.SearchCountryCodeWithTitleListActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    /** Job 4: pick the country code, type mobile and password, and the fully opened account lands on the main screen. */
    @Test
    public void logInWithMobileAndPassword() throws Exception {
        User user = newUser("250.00");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_activity_login_country_code).performClick();
        pick(login, "Germany");
        ((EditText) login.findViewById(R.id.et_activity_login_mobile)).setText(user.localMobile);
        ((EditText) login.findViewById(R.id.et_activity_login_password)).setText(PASSWORD);
        login.findViewById(R.id.layout_activity_login_sure).performClick();

        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("250.00", UserInfo.getInfo().getAccountList().get(0).get("balance"));
    }
}
