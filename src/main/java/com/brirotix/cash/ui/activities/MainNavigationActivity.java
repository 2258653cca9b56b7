/*
 * Main screen built on the Navigation component instead of a tab host: a bottom navigation view is
 * wired to the nav host fragment's controller. The income item is removed when isSharePage is "0".
 * A destination listener then sets the status bar color, keeps the account count badge current and
 * reopens the fill screen while goToUpdate is 2 or 3.
 */
package com.brirotix.cash.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.badge.BadgeDrawable;
import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.data.SurveyOrderInfo;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.databinding.ActivityMainNavigationBinding;
import com.brirotix.cash.utils.StatusBarUtil;
import com.brirotix.cash.works.CompleteInfoWork;

/**
 * 主页
 */
public class MainNavigationActivity extends BaseActionBarActivity {

    /**
     * View binding for the layout. It is set in onCreate and read by the destination listener.
     */
    private ActivityMainNavigationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        // A null tint list keeps each menu icon's own drawable colors.
        binding.navView.setItemIconTintList(null);
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, controller);
        // The item is removed after setup. The remaining items still map to destinations by their
        // ids.
        if ("0".equals(UserInfo.getInfo().getIsSharePage())) {
            binding.navView.getMenu().removeItem(R.id.navigation_income);
        }
        // Runs on every destination change, and also for the current destination when it is added,
        // so the badge and status bar are set right away.
        controller.addOnDestinationChangedListener((navController, navDestination, bundle) -> {
            int id = navDestination.getId();
            if (id == R.id.navigation_home) {
                StatusBarUtil.setStatusBarColor(getWindow(), getResources().getColor(R.color.white), false);
            } else {
                StatusBarUtil.setStatusBarColor(getWindow(), getResources().getColor(R.color.black), true);
            }
            // The account badge is shown only when the count is above 0 and removed otherwise. It is
            // hidden while the account tab is open.
            if (SurveyOrderInfo.getInfo().getNumberValue() > 0) {
                if (id != R.id.navigation_account) {
                    BadgeDrawable badgeDrawable = binding.navView.getOrCreateBadge(R.id.navigation_account);
                    badgeDrawable.setVisible(true);
                    badgeDrawable.setNumber(SurveyOrderInfo.getInfo().getNumberValue());
                    badgeDrawable.setBackgroundColor(ContextCompat.getColor(this, R.color.txt_color_red_fd));
                    badgeDrawable.setBadgeTextColor(Color.WHITE);
                } else {
                    binding.navView.removeBadge(R.id.navigation_account);
                }
            } else {
                binding.navView.removeBadge(R.id.navigation_account);
            }
            // Reopens the fill screen on each navigation while goToUpdate is 2 or 3, unless
            // ActivityManager already lists it as open.
            if (2 == CompleteInfoWork.goToUpdate() || 3 == CompleteInfoWork.goToUpdate()) {
                if (!ActivityManager.getInstance().containActivityFromList("com.brirotix.cash.ui.activities.OpenAccountFillActivity")) {
                    startActivity(new Intent(MainNavigationActivity.this, OpenAccountFillActivity.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
    }

}
