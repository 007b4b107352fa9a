/*
 * Shows the sitting report screen: a segment control picks a tab, and each pick rebuilds a
 * SittingReportDayFragment with that tab's number and the equipment id from the launching intent.
 * The first tab is loaded on creation, and only the back button acts on clicks.
 */
package com.meldenix.cloud.ui.mirror;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.segmentview.SegmentViewSitting;

public class SittingReportActivity extends BaseActivity implements View.OnClickListener {

    private SegmentViewSitting mSegmentView;
    private ImageView userBackBtn,userShareBtn;

    private String equipmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_sitting_report);
        initComponent();
        registerEvent();

    }

    private void  initComponent(){
        mSegmentView = (SegmentViewSitting) findViewById(R.id.segmentview);
        userBackBtn = (ImageView) findViewById(R.id.user_back_btn);
        userShareBtn = (ImageView) findViewById(R.id.user_share_btn);
        TextView tv_top_bar_title = (TextView) findViewById(R.id.user_title);
        tv_top_bar_title.setText(R.string.aura_mate_report);

        String deviceId= getIntent().getStringExtra("deviceId");
        // May be null if the launching intent has no such extra; it is forwarded unchanged in each
        // fragment's arguments.
        equipmentId= getIntent().getStringExtra("equipmentId");

        mSegmentView = findViewById(R.id.segmentview);
        setDefaultFragment();
        // The tapped segment's index is passed straight to setFragment, which also marks that
        // segment as selected.
        mSegmentView.setOnSegmentViewClickListener((segmentView, index) -> {
            setFragment(index);
        });
    }

    private void setDefaultFragment() {
        setFragment(0);
    }

    private Fragment mFragment;

    public void setFragment(int pos) {
        Bundle bundle = new Bundle();
        bundle.putString("titleName", getString(R.string.smart_sitting));
        // The tab index is sent as a one-based string; for example, segment 0 gives "1" and
        // segment 2 gives "3". Every tab uses the same fragment class and differs only by this
        // argument.
        bundle.putString("type", (pos + 1) + "");
        bundle.putString("equipmentId", equipmentId);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        userShareBtn.setVisibility(View.VISIBLE);
        // The previous fragment is removed in its own transaction before the new one replaces
        // whatever is in layFragme. commitAllowingStateLoss lets the replace go through even after
        // the activity's state has been saved.
        if (mFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
        }
        mFragment = new SittingReportDayFragment();
        mFragment.setArguments(bundle);
        transaction.replace(R.id.layFragme, mFragment).commitAllowingStateLoss();
        mSegmentView.setSelect(pos);
    }

    @Override
    public void onClick(View v) {
        // Only the back button finishes the screen; the share button is registered but has no
        // branch here.
        if(v.getId()==R.id.user_back_btn){
            finish();
        }
    }

    private void registerEvent() {
        userBackBtn.setOnClickListener(this);
        userShareBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
