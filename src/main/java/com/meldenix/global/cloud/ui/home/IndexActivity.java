/*
 * Main screen with three bottom tabs (home, mall, mine) whose fragments come from HomeTabPager.
 * Creation registers with EventBus, reads the needSync extra, binds the tab views and shows tab 0,
 * then starts a sync if requested. Tab clicks go through switchTab, which marks the chosen tab and
 * asks the pager to swap from previousIndex to selectedIndex. Version events show or hide the red
 * point on the mine tab. Keys go first to a current fragment that implements KeyHandler, and a
 * back press must be repeated within two seconds to leave. The EventBus registration is removed in
 * onDestroy.
 */
package com.meldenix.global.cloud.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.meldenix.global.cloud.R;
import com.meldenix.global.cloud.event.BaseEvent;
import com.meldenix.global.cloud.event.VersionEvent;
import com.meldenix.global.cloud.prefs.AppPrefs;
import com.meldenix.global.cloud.ui.base.BaseActivity;
import com.meldenix.global.cloud.ui.market.KeyHandler;
import com.meldenix.global.cloud.util.util.Validator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mineRedPoint;

    private RelativeLayout bottomBar;
    private HomeTabPager tabPager;
    private RelativeLayout mineTab;
    private ImageView userTabIcon;
    private LinearLayout mallTab;
    private LinearLayout homeTab;
    private ImageView mallTabIcon;
    private ImageView homeTabIcon;
    private TextView mallTabText;
    private TextView  homeTabText;
    private TextView  userTabText;

    /**
     * Starts at the Java default of 0, which is also the tab selectHomeTab shows, so the first
     * switchTab swaps away from fragment 0.
     */
    private int previousIndex;
    private int selectedIndex;

    /**
     * Copied from the needSync intent extra, defaulting to false; WelcomeActivity sets it to true
     * for logged-in users, and isNeedSync exposes it.
     */
    private boolean needSync;

    private Fragment currentFragment;
    private AppPrefs versionStore;


    /**
     * Starting at 0 makes the first back press always exceed the two-second window, so it shows
     * the exit prompt instead of leaving.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.a(this, 0, true);
        BarUtils.a(getWindow(), true);
        setContentView(R.layout.activity_index);
        initViews(savedInstanceState);
        setListeners();

    }

    private void initViews(Bundle savedInstanceState){
        // The subscriber runs on the main thread, so onEvent cannot run before this method returns
        // and mineRedPoint is bound.
        EventBus.getDefault().register(this);
        needSync = getIntent().getBooleanExtra("needSync", false);
        versionStore = AppPrefs.getInstance(this);


        homeTab = findViewById(R.id.home_tab_ll);
        homeTabIcon = findViewById(R.id.home_tab_img);
        mallTab = findViewById(R.id.mall_tab_ll);
        mallTabIcon = findViewById(R.id.mall_tab_img);
        mineTab = findViewById(R.id.mine_tab_ll);
        userTabIcon =  findViewById(R.id.user_tab_img);
        homeTabText = findViewById(R.id.home_tab_tv);
        mallTabText = findViewById(R.id.mall_tab_tv);
        userTabText = findViewById(R.id.user_tab_tv);
        bottomBar =  findViewById(R.id.index_bottom_bar);
        mineRedPoint =  findViewById(R.id.mine_tab_red_point);

        initFragments(savedInstanceState);

        if(needSync)
            startSync();
    }

    public boolean isNeedSync(){
        return needSync;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event){
        switch (event.getEventType()){
            case IS_LATEST_VERSION:
                if (event instanceof VersionEvent)
                    mineRedPoint.setVisibility(View.GONE);
                break;
            case HAS_NEW_VERSION:
                if (event instanceof VersionEvent){
                    if(versionStore.isVersionRedPointVisible())
                        mineRedPoint.setVisibility(View.VISIBLE);
                    else
                        mineRedPoint.setVisibility(View.GONE);
                }

                break;
            case FIRST_CLICK_NEW:
                if (event instanceof VersionEvent)
                    mineRedPoint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initFragments(Bundle savedInstanceState){
        FragmentManager manager = getSupportFragmentManager();
        tabPager = new HomeTabPager(manager);

        // Fragments restored by the system are run through a transaction again
        if (savedInstanceState != null){
            // Checks tab positions 0 to 2. A position without a restored fragment is skipped.
            for (int i = 0; i < 3; i++){
                Fragment fragment = tabPager.findFragment(i);
                if (Validator.isNotEmpty(fragment)){
                    manager.a().b(fragment).c();
                }
            }
        }

        // The home tab is shown after creation and after restoration alike, whichever tab was open
        // before.
        selectHomeTab();
    }


    private void setListeners(){
        mineTab.setOnClickListener(this);
        mallTab.setOnClickListener(this);
        homeTab.setOnClickListener(this);
    }

    private void selectHomeTab(){
        updateTabState(0);
        currentFragment = tabPager.showFragment(0);
        selectedIndex = 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.home_tab_ll:
                BarUtils.a(this.getWindow(), true);
                switchTab(v.getId());
                updateTabState(0);
                break;
            case R.id.mall_tab_ll:
                BarUtils.a(this.getWindow(), false);
                switchTab(v.getId());
                updateTabState(1);
                break;
            case R.id.mine_tab_ll:
                BarUtils.a(this.getWindow(), false);
                switchTab(v.getId());
                updateTabState(2);
                break;
            default:
                break;
        }
    }

    /**
     * For index 0 to 2, exactly one icon and its label are marked selected and the other two pairs
     * are cleared. Any other index changes nothing.
     */
    private void updateTabState(int index){
        switch (index){
            case 0:
                homeTabIcon.setSelected(true);
                mallTabIcon.setSelected(false);
                userTabIcon.setSelected(false);
                homeTabText.setSelected(true);
                mallTabText.setSelected(false);
                userTabText.setSelected(false);
                break;
            case 1:
                homeTabIcon.setSelected(false);
                mallTabIcon.setSelected(true);
                userTabIcon.setSelected(false);
                homeTabText.setSelected(false);
                mallTabText.setSelected(true);
                userTabText.setSelected(false);
                break;
            case 2:
                homeTabIcon.setSelected(false);
                mallTabIcon.setSelected(false);
                userTabIcon.setSelected(true);
                homeTabText.setSelected(false);
                mallTabText.setSelected(false);
                userTabText.setSelected(true);
                break;
                default:break;
        }
    }

    /**
     * Maps the clicked view id to an index before swapping fragments. For example, on mall (1),
     * tapping mine calls switchFragment(2, 1) and then stores 2 as previousIndex. An unknown id
     * leaves selectedIndex unchanged, so both arguments are equal.
     */
    public void switchTab(int id){
        switch (id){
            case R.id.home_tab_ll:
                updateTabState(0);
                selectedIndex = 0;
                break;
            case R.id.mall_tab_ll:
                updateTabState(1);
                selectedIndex = 1;
                break;
            case R.id.mine_tab_ll:
                updateTabState(2);
                selectedIndex = 2;
                break;
            default:break;
        }

        currentFragment = tabPager.switchFragment(selectedIndex, previousIndex);
        previousIndex = selectedIndex;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current tab gets the key first; otherwise a back key counts as a back press
        if (currentFragment instanceof KeyHandler){
            // Every path returns false and none calls super.onKeyDown, so leaving by back happens
            // only through handleBackPress.
            if (((KeyHandler) currentFragment).onKeyDown(keyCode, event)){
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleBackPress();
            }
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    // A second press within two seconds leaves the app
    private void handleBackPress() {
        // Example: if the last press was at 7,000 ms and this one is at 10,000 ms, the gap of
        // 3,000 exceeds 2,000, so the prompt shows and 10,000 is recorded. A further press at
        // 11,500 has a gap of 1,500 and calls onBackPressed.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            showMessage(R.string.confirm_exit);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when this instance is still registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
