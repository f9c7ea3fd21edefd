/*
 * Shows a two-page welcome pager; tapping the confirm button on the last page opens MainActivity
 * and closes this screen.
 */
package com.norrivia.hspaint.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.adapter.WelcomePagerAdapter;
import com.norrivia.hspaint.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {

    private ViewPager welcome_vp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        welcome_vp = (ViewPager) findViewById(R.id.welcome_vp);
        initViewPager();
    }

    private void initViewPager() {

        // The order of this list is the swipe order in the pager.
        List<View> list = new ArrayList<>();

        View page01 = View.inflate(this, R.layout.item_welcome01, null);
        View page03 = View.inflate(this, R.layout.item_welcome03, null);
        list.add(page01);
        list.add(page03);
        page03.findViewById(R.id.confirm_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.goInto(WelcomeActivity.this);
                // Finishing here removes the welcome screen from the back stack, so pressing back
                // from MainActivity does not return to it.
                finish();
            }
        });

        welcome_vp.setAdapter(new WelcomePagerAdapter(list));
    }


    /**
     * Starts the welcome screen from the given activity with no extras.
     */
    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
    }

}
