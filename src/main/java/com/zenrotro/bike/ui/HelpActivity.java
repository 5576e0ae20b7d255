/*
 * Shows three help pages in a swipeable pager, each a markdown view loaded from an asset file,
 * with three clickable titles above it. Tapping a title moves the pager to the matching page. Each
 * page change repaints the titles so the current one is white and the others use the dark primary
 * color. The title order question, lease, handle must match page positions 0, 1, 2 in both the
 * click handler and the page listener. The toolbar's home button acts as back.
 */
package com.zenrotro.bike.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zenrotro.bike.R;

import java.util.ArrayList;

import markdown.lib.view.MarkdownView;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three title labels work as tabs, and their colors are the only sign of which page is
     * shown.
     */
    TextView titleQuestion;
    TextView titleLease;
    TextView titleHandle;
    private Toolbar toolbar;
    private ViewPager pager;
    private HelpPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        toolbar = (Toolbar) findViewById(R.id.activity_help_toolbar);
        pager = (ViewPager) findViewById(R.id.activity_help_pager);
        // 绑定viewpager标题的点击事件
        titleQuestion = (TextView) findViewById(R.id.activity_help_pager_title_question);
        // Only the first title starts white, because the pager opens on page 0 and the recoloring
        // listener is attached only after the adapter.
        titleQuestion.setTextColor(getResources().getColor(R.color.white));
        titleQuestion.setOnClickListener(this);

        titleLease = (TextView) findViewById(R.id.activity_help_pager_title_lease);
        titleLease.setOnClickListener(this);

        titleHandle = (TextView) findViewById(R.id.activity_help_pager_title_handle);
        titleHandle.setOnClickListener(this);
        // The list order fixes page positions: question is 0, lease is 1, handle is 2.
        ArrayList<View> pagelist = new ArrayList<>();
        MarkdownView question = new MarkdownView(this);
        question.loadMarkdownFile("file:///android_asset/question.md");
        MarkdownView lease = new MarkdownView(this);
        lease.loadMarkdownFile("file:///android_asset/lease.md");
        MarkdownView handle = new MarkdownView(this);
        handle.loadMarkdownFile("file:///android_asset/handle.md");
        pagelist.add(question);
        pagelist.add(lease);
        pagelist.add(handle);
        adapter = new HelpPagerAdapter(this, pagelist);
        pager.setAdapter(adapter);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Every case sets all three colors, so a title tap that jumps from page 0 straight
                // to page 2 still leaves exactly one white title.
                switch (position) {
                    case 0:
                        titleQuestion.setTextColor(getResources().getColor(R.color.white));
                        titleHandle.setTextColor(getResources().getColor(R.color.primary_dark));
                        titleLease.setTextColor(getResources().getColor(R.color.primary_dark));
                        break;
                    case 1:
                        titleQuestion.setTextColor(getResources().getColor(R.color.primary_dark));
                        titleLease.setTextColor(getResources().getColor(R.color.white));
                        titleHandle.setTextColor(getResources().getColor(R.color.primary_dark));
                        break;
                    case 2:
                        titleQuestion.setTextColor(getResources().getColor(R.color.primary_dark));
                        titleLease.setTextColor(getResources().getColor(R.color.primary_dark));
                        titleHandle.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The toolbar has to be installed as the action bar before getSupportActionBar() can
        // return it for the back arrow.
        setSupportActionBar(toolbar);
        // 添加返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isFinish;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            isFinish = true;
        } else {
            isFinish = super.onOptionsItemSelected(item);
        }
        return isFinish;
    }

    public void onClick(View v) {
        // The positions passed to setCurrentItem follow the order the pages were added in
        // onCreate; any other view id is ignored.
        switch (v.getId()) {
            case R.id.activity_help_pager_title_question:
                pager.setCurrentItem(0);
                break;
            case R.id.activity_help_pager_title_lease:
                pager.setCurrentItem(1);
                break;
            case R.id.activity_help_pager_title_handle:
                pager.setCurrentItem(2);
                break;
        }
    }

}
