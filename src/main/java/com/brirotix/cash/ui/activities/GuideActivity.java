/*
 * Shows a four-page guide in a ViewPager, where each page is a GuideFragment told its number, 1 to
 * 4, through the guide_number argument. initView creates the fragments and finds the four dot
 * images. initData hands the fragments to GuideFragmentAdapter. On each page change the listener
 * marks that page's dot as selected and the other dots as unselected.
 */
package com.brirotix.cash.ui.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.GuideFragmentAdapter;
import com.brirotix.cash.ui.fragments.GuideFragment;

import java.util.ArrayList;

public class GuideActivity extends BaseAppCompatActivity {

    private ViewPager viewPager;
    private ArrayList<Fragment> views;
    private GuideFragmentAdapter vpAdapter;

    Fragment view1, view2, view3, view4;
    private ImageView pointImage1, pointImage2, pointImage3, pointImage4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title-less feature and the keep-screen-on flag are set before super.onCreate and
        // setContentView, because window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
        // initView must run first, since initData adds the fragments that initView created.
        initData();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.guidePages);
        views = new ArrayList<>();
        view1 = new GuideFragment();
        Bundle b1 = new Bundle();
        b1.putInt("guide_number", 1);
        view1.setArguments(b1);
        view2 = new GuideFragment();
        Bundle b2 = new Bundle();
        b2.putInt("guide_number", 2);
        view2.setArguments(b2);
        view3 = new GuideFragment();
        Bundle b3 = new Bundle();
        b3.putInt("guide_number", 3);
        view3.setArguments(b3);
        view4 = new GuideFragment();
        Bundle b4 = new Bundle();
        b4.putInt("guide_number", 4);
        view4.setArguments(b4);
        pointImage1 = (ImageView) findViewById(R.id.point_guide_1);
        pointImage2 = (ImageView) findViewById(R.id.point_guide_2);
        pointImage3 = (ImageView) findViewById(R.id.point_guide_3);
        pointImage4 = (ImageView) findViewById(R.id.point_guide_4);
    }

    /**
     * 初始化数据内容
     */
    private void initData() {
        // Insertion order sets page order, so page 0 shows guide number 1.
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        vpAdapter = new GuideFragmentAdapter(getSupportFragmentManager(), views);
        // The listener is attached before the adapter. onPageSelected runs only on a change, so
        // the dots' starting look is not set here.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setAdapter(vpAdapter);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Positions 0 to 3 map to dots 1 to 4, and exactly one dot gets dot_selects. Example:
            // swiping to the third page gives position 2, so only pointImage3 shows as selected.
            switch (position) {
                case 0:
                    pointImage1.setImageResource(R.drawable.dot_selects);
                    pointImage2.setImageResource(R.drawable.dot_unselected);
                    pointImage3.setImageResource(R.drawable.dot_unselected);
                    pointImage4.setImageResource(R.drawable.dot_unselected);
                    break;
                case 1:
                    pointImage1.setImageResource(R.drawable.dot_unselected);
                    pointImage2.setImageResource(R.drawable.dot_selects);
                    pointImage3.setImageResource(R.drawable.dot_unselected);
                    pointImage4.setImageResource(R.drawable.dot_unselected);
                    break;
                case 2:
                    pointImage1.setImageResource(R.drawable.dot_unselected);
                    pointImage2.setImageResource(R.drawable.dot_unselected);
                    pointImage3.setImageResource(R.drawable.dot_selects);
                    pointImage4.setImageResource(R.drawable.dot_unselected);
                    break;
                case 3:
                    pointImage1.setImageResource(R.drawable.dot_unselected);
                    pointImage2.setImageResource(R.drawable.dot_unselected);
                    pointImage4.setImageResource(R.drawable.dot_selects);
                    pointImage3.setImageResource(R.drawable.dot_unselected);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


}
