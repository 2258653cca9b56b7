/*
 * Fills a single guide page from a "guide_number" argument: it inflates the page layout, then sets
 * the picture, title and notice text for that number. Only the numbers 1 to 5 are handled, and
 * each one picks its own drawable and its own pair of title and notice strings.
 */
package com.brirotix.cash.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brirotix.cash.R;

public class SelectRegisterOrLoginFragment extends Fragment {
    /**
     * Page index read from the arguments in onCreateView; 0 means no page-specific content was
     * picked.
     */
    int guideNumber = 0;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments bundle must be set before the view is built. A missing "guide_number" key
        // reads as 0, and nothing in the switch matches 0.
        guideNumber = getArguments().getInt("guide_number");
        View view = inflater.inflate(R.layout.fragment_select_or_login,null);

        ImageView img_fragment_select_or_login_show = (ImageView) view.findViewById(R.id.img_fragment_select_or_login_show);
        TextView tv_fragment_select_or_login_title = (TextView) view.findViewById(R.id.tv_fragment_select_or_login_title);
        TextView tv_fragment_select_or_login_notice = (TextView) view.findViewById(R.id.tv_fragment_select_or_login_notice);
        // Drawable numbers do not follow the case numbers, though string numbers do: case 1 shows
        // guide_04 and case 4 shows guide_01. Any value outside 1 to 5 leaves the image and texts
        // as the layout defines them.
        switch (guideNumber){
            case 1:
                img_fragment_select_or_login_show.setImageResource(R.drawable.guide_04);
                tv_fragment_select_or_login_title.setText(R.string.select_login_or_register_title_1);
                tv_fragment_select_or_login_notice.setText(R.string.select_login_or_register_notice_1);
                break;
            case 2:
                img_fragment_select_or_login_show.setImageResource(R.drawable.guide_02);
                tv_fragment_select_or_login_title.setText(R.string.select_login_or_register_title_2);
                tv_fragment_select_or_login_notice.setText(R.string.select_login_or_register_notice_2);
                break;
            case 3:
                img_fragment_select_or_login_show.setImageResource(R.drawable.guide_03);
                tv_fragment_select_or_login_title.setText(R.string.select_login_or_register_title_3);
                tv_fragment_select_or_login_notice.setText(R.string.select_login_or_register_notice_3);
                break;
            case 4:
                img_fragment_select_or_login_show.setImageResource(R.drawable.guide_01);
                tv_fragment_select_or_login_title.setText(R.string.select_login_or_register_title_4);
                tv_fragment_select_or_login_notice.setText(R.string.select_login_or_register_notice_4);
                break;
            case 5:
                img_fragment_select_or_login_show.setImageResource(R.drawable.guide_05);
                tv_fragment_select_or_login_title.setText(R.string.select_login_or_register_title_5);
                tv_fragment_select_or_login_notice.setText(R.string.select_login_or_register_notice_5);
                break;
        }
        return view;
    }


}
