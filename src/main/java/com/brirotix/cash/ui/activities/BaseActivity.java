package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brirotix.cash.R;
import com.brirotix.cash.activityManager.ActivityManager;
import com.brirotix.cash.utils.LanguageUtil;

import java.util.Locale;

/**
 * Base screen with the custom action bar (R.layout.actionbar) on the AppCompat action bar: the
 * title shows the activity title, the left arrow and the right image or text are hidden until a
 * show method is called, and their clicks go to onClick. The left arrow finishes the screen unless
 * a subclass handles R.id.img_action_left itself.
 */
public class BaseActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAction(R.layout.actionbar);
    }

    /**
     * Puts the layout in the action bar as its custom view and shows the bar.
     */
    public void setAction(int layout) {
        setAction(layout, 0);
    }

    /**
     * As setAction(int), with a drawable as the bar background when background is not 0.
     */
    public void setAction(int layout, int background) {
        ActionBar actionBar = getSupportActionBar();
        View view = getLayoutInflater().inflate(layout, null, false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (view.getParent() instanceof Toolbar) {
            ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
        }
        if (background != 0) {
            actionBar.setBackgroundDrawable(getResources().getDrawable(background));
        }
        setActionVisibility(R.id.img_action_left, View.GONE);
        setActionVisibility(R.id.img_action_right, View.GONE);
        setActionVisibility(R.id.tv_action_right, View.GONE);
        TextView tv_title = (TextView) findActionView(R.id.tv_action_title);
        if (tv_title != null) {
            tv_title.setText(getTitle());
        }
        actionBar.show();
    }

    /**
     * A view of the action bar's custom view, or of the content when the bar has none.
     */
    private View findActionView(int id) {
        View custom = getSupportActionBar() == null ? null : getSupportActionBar().getCustomView();
        View view = custom == null ? null : custom.findViewById(id);
        return view != null ? view : findViewById(id);
    }

    private void setActionVisibility(int id, int visibility) {
        View custom = getSupportActionBar().getCustomView();
        View view = custom == null ? null : custom.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void showActionView(int id) {
        View view = findActionView(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
        }
    }

    private void setActionViewClick(int id) {
        View view = findActionView(id);
        if (view != null) {
            view.setEnabled(true);
            view.setClickable(true);
        }
    }

    public void showActionLeft() {
        showActionView(R.id.img_action_left);
    }

    public void showActionRightImg(int drawable) {
        ImageView img_right = (ImageView) findActionView(R.id.img_action_right);
        if (img_right != null) {
            img_right.setImageResource(drawable);
            showActionView(R.id.img_action_right);
        }
    }

    public void hideActionRightImg() {
        View view = findActionView(R.id.img_action_right);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void showActionRightTv(int text) {
        TextView tv_right = (TextView) findActionView(R.id.tv_action_right);
        if (tv_right != null) {
            tv_right.setText(text);
            showActionView(R.id.tv_action_right);
        }
    }

    public void hideActionRightTv() {
        View view = findActionView(R.id.tv_action_right);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the right image clickable again after a subclass disabled it in onClick.
     */
    public void setActionRightImgClick() {
        setActionViewClick(R.id.img_action_right);
    }

    /**
     * Makes the right text clickable again after a subclass disabled it in onClick.
     */
    public void setActionRightTvClick() {
        setActionViewClick(R.id.tv_action_right);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        View custom = getSupportActionBar() == null ? null : getSupportActionBar().getCustomView();
        TextView tv_title = custom == null ? null : (TextView) custom.findViewById(R.id.tv_action_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * Takes the language now set for the app into this screen's language fields.
     */
    public void setBaseLanguage() {
        Locale locale = LanguageUtil.getAppLocale(this);
        language = locale.getLanguage();
        language_country = locale.getCountry();
    }

    /**
     * Joins ActivityManager's deal list (once), so closeDealList() finishes this screen with the rest
     * of the flow. The screen leaves the list in onDestroy.
     */
    public void addDealActivityToList() {
        ActivityManager.getInstance().removeDealActivity(this);
        ActivityManager.getInstance().addDealActivityToList(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeDealActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_action_left) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
