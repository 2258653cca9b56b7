package com.brirotix.cash.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirotix.cash.R;
import com.brirotix.cash.adapters.ImgAdapter;
import com.brirotix.cash.data.UserInfo;
import com.brirotix.cash.databinding.FragmentMainHomeBannerBinding;
import com.brirotix.cash.listeners.OnHttpConnectListener;
import com.brirotix.cash.network.HttpConnect;
import com.brirotix.cash.network.HttpConnectResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * News banner of the home page: the carousel pictures (adList entries with imgUrl and webUrl) in
 * a looping pager with one dot per picture. A tap opens the picture's link in WebActivity.
 */
public class MainHomeBannerFragment extends Fragment implements OnHttpConnectListener {

    FragmentMainHomeBannerBinding binding;
    ArrayList<String> imgUrls = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainHomeBannerBinding.inflate(inflater, container, false);
        binding.vpFragmentMainHomeBannerAds.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 and the page after the last are the loop's copies, so the picture is
                // position - 1 wrapped over the list.
                if (!imgUrls.isEmpty()) {
                    showPoint((position - 1 + imgUrls.size()) % imgUrls.size());
                }
            }
        });
        getImageView();
        return binding.getRoot();
    }

    /**
     * (Re)loads the banner pictures; MainHomeFragment calls it on pull-to-refresh.
     */
    public void getImageView() {
        HttpConnect.getAdsPictures(UserInfo.getInfo().getMobileWithCountryCode(), this, 1024);
    }

    private void showPoint(int selected) {
        for (int i = 0; i < binding.layoutFragmentMainHomeBannerPoint.getChildCount(); i++) {
            ((ImageView) binding.layoutFragmentMainHomeBannerPoint.getChildAt(i))
                    .setImageResource(i == selected ? R.drawable.dot_selects : R.drawable.dot_unselected);
        }
    }

    @Override
    public void onPostGet(Message msg) {
        if (1024 != msg.what || binding == null || getContext() == null) {
            return;
        }
        Map<String, Object> result = HttpConnectResult.getResult(msg.getData());
        if (result == null || !"00".equals(result.get("respCode")) || result.get("adList") == null) {
            return;
        }
        imgUrls = new ArrayList<>();
        List<String> webUrls = new ArrayList<>();
        for (Map ad : (List<Map>) result.get("adList")) {
            imgUrls.add(ad.get("imgUrl") == null ? "" : (String) ad.get("imgUrl"));
            webUrls.add(ad.get("webUrl") == null ? "" : (String) ad.get("webUrl"));
        }
        binding.layoutFragmentMainHomeBannerPoint.removeAllViews();
        if (imgUrls.size() > 1) {
            for (int i = 0; i < imgUrls.size(); i++) {
                ImageView point = new ImageView(getContext());
                point.setPadding(4, 0, 4, 0);
                binding.layoutFragmentMainHomeBannerPoint.addView(point);
            }
            showPoint(0);
        }
        binding.vpFragmentMainHomeBannerAds.setAdapter(new ImgAdapter(getContext(), imgUrls, webUrls,
                binding.vpFragmentMainHomeBannerAds));
        binding.vpFragmentMainHomeBannerAds.setCurrentItem(1, false);
    }
}
