package com.brirotix.cash.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brirotix.cash.R;
import com.brirotix.cash.constants.StaticArguments;
import com.brirotix.cash.databinding.FragmentGuideBinding;
import com.brirotix.cash.ui.activities.SecondAdActivity;
import com.brirotix.cash.utils.PreferencesUtils;

/**
 * One page of the first-run guide; "guide_number" 1 to 4 picks the picture, and the last page
 * carries the button that ends the guide.
 */
public class GuideFragment extends Fragment {
    int guideNumber = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        guideNumber = getArguments().getInt(StaticArguments.GUIDE_NO);
        FragmentGuideBinding binding = FragmentGuideBinding.inflate(inflater, container, false);
        switch (guideNumber) {
            case 1:
                binding.imgFragmentGuide.setImageResource(R.drawable.guide_01);
                break;
            case 2:
                binding.imgFragmentGuide.setImageResource(R.drawable.guide_02);
                break;
            case 3:
                binding.imgFragmentGuide.setImageResource(R.drawable.guide_03);
                break;
            case 4:
                binding.imgFragmentGuide.setImageResource(R.drawable.guide_04);
                break;
        }
        if (4 == guideNumber) {
            binding.btnFragmentGuideSure.setVisibility(View.VISIBLE);
            binding.btnFragmentGuideSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counted as shown, and flagged so SecondAdActivity leads to the welcome
                    // screen.
                    PreferencesUtils.putInt(getActivity(), StaticArguments.GUIDE_NO, StaticArguments.GUIDE_NUM);
                    PreferencesUtils.putInt(getActivity(), StaticArguments.GUIDE_FLAG, 1);
                    startActivity(new Intent(getActivity(), SecondAdActivity.class));
                    getActivity().finish();
                }
            });
        } else {
            binding.btnFragmentGuideSure.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
