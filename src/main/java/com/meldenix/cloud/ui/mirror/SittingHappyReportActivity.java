/*
 * Shows the happy-sitting report: a segment control picks a period and the report fragment below
 * it is rebuilt for that period. onCreate sets a white, light-mode status bar and the layout. It
 * then runs initComponent, which reads the equipment id from the launching intent and shows
 * segment 0, and only after that registers the back button. Each segment tap goes through
 * setFragment, which gives the new fragment its period and equipment id in a Bundle.
 * setFragment123 instead keeps one fragment per segment and reuses it.
 */
package com.meldenix.cloud.ui.mirror;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;
import com.meldenix.cloud.ui.component.segmentview.SegmentViewSitting;

public class SittingHappyReportActivity extends BaseActivity implements View.OnClickListener {
    private ImageView userBackBtn;
    /**
     * The fragment now placed in R.id.layFragme; setFragment removes it before adding the next
     * one.
     */
    private Fragment mFragment;
    /**
     * Cached fragments, one per segment, used only by setFragment123 and each created on that
     * segment's first visit.
     */
    private SittingReportHappyFrgment mFragmentDay;
    private SittingReportHappyFrgment mFragmentWeek;
    private SittingReportHappyFrgment mFragmentMonth;
    private SegmentViewSitting mSegmentView;
    /**
     * Copied into every fragment's arguments; it stays null when the intent carries no
     * "equipmentId" extra.
     */
    private String  equipmentId;
    private UserPreferences userPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_sitting_long_report);
        initComponent();
        registerEvent();
        userPreferences = UserPreferences.getInstance(getApplicationContext());
    }

    private void initComponent() {

        mSegmentView = (SegmentViewSitting) findViewById(R.id.segmentview);
        userBackBtn = (ImageView) findViewById(R.id.user_back_btn);
        ImageView userShareBtn = (ImageView) findViewById(R.id.user_share_btn);
        // Only the back button is used on this screen, so the share button is hidden.
        userShareBtn.setVisibility(View.GONE);

        TextView userTitle = (TextView) findViewById(R.id.user_title);
        userTitle.setText(R.string.sitting_home_sitting_happy_title);

        Intent intent =getIntent();
        intent.getStringExtra("deviceId");
        // This must be read before setDefaultFragment, because setFragment copies equipmentId into
        // the first fragment's arguments.
        equipmentId =  intent.getStringExtra("equipmentId");
        mSegmentView = (SegmentViewSitting) findViewById(R.id.segmentview);
        setDefaultFragment();
        mSegmentView.setOnSegmentViewClickListener((v, position) -> setFragment(position));
    }
    private void setDefaultFragment() {
            setFragment(0);
    }

    /**
     * For positions 0, 1 and 2 it reuses the cached fragment, creating it the first time, then
     * gives it fresh arguments and swaps it into the container. Any other position leaves
     * mFragment unchanged.
     */
    public void setFragment123(int position) {

        Bundle  bundle = new Bundle();      //创建Bundle对象
        // The period is passed as a 1-based string: position 0 gives "1", 1 gives "2" and 2 gives
        // "3".
        bundle.putString("type", (position+1)+"");
        bundle.putString("equipmentId", equipmentId);
        FragmentManager fm = getSupportFragmentManager();
        //开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        switch (position) {
            case 0: {
                if (mFragmentDay == null) {
                    mFragmentDay = new SittingReportHappyFrgment();
                }
                mFragment = mFragmentDay;
                break;
            }
            case 1: {
                if (mFragmentWeek == null) {
                    mFragmentWeek = new SittingReportHappyFrgment();
                }
                mFragment = mFragmentWeek;
                break;
            }
            case 2: {
                if (mFragmentMonth == null) {
                    mFragmentMonth = new SittingReportHappyFrgment();
                }
                mFragment = mFragmentMonth;
                break;
            }
            default:
                break;
        }


        mFragment.setArguments(bundle);
        transaction.replace(R.id.layFragme, mFragment).commitAllowingStateLoss();
        mSegmentView.setSelect(position);
    }

    /**
     * Always creates a new fragment, so each tap reloads the report rather than showing an earlier
     * instance. The old fragment is removed in its own committed transaction. The replace
     * transaction, begun earlier, commits with state loss allowed, so a switch made after state is
     * saved does not throw.
     */
    public void setFragment(int position) {

        Bundle  bundle = new Bundle();      //创建Bundle对象
        bundle.putString("type", (position+1)+"");
        bundle.putString("equipmentId", equipmentId);
        FragmentManager fm = getSupportFragmentManager();
        //开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();

        if (mFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(mFragment).commit();
        }

        mFragment = new SittingReportHappyFrgment();
        mFragment.setArguments(bundle);
        transaction.replace(R.id.layFragme, mFragment).commitAllowingStateLoss();
        // Keeps the highlighted segment matching the fragment shown, including on the first call
        // from setDefaultFragment.
        mSegmentView.setSelect(position);
    }


    /**
     * Only the back button is registered with this listener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.user_back_btn:
                finish();
                break;
        }
    }

    private void registerEvent() {
        userBackBtn.setOnClickListener(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
