/*
 * A remote-control style screen in which each control press gives visual feedback and plays a
 * matching voice clip; the shown code sends no device command. The boolean extra "isAura" picks
 * one of two modes, and the mode decides the prompt text, the title and which first-run guide flag
 * in FirstPreferences is read and cleared. onCreate must look up the views before it registers
 * listeners, and it builds the SoundPool that the touch handler plays from and onDestroy releases.
 * Press and release feedback goes through onTouch, and navigation and guide dismissal go through
 * onClick.
 */
package com.meldenix.cloud.ui.aura;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.meldenix.cloud.R;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.ui.base.BaseActivity;

import java.util.HashMap;

public class AuraRemoteActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    private RelativeLayout auraLightMinusBtn, auraLightPlusBtn, auraMoreBtn, auraNaturalLightRl, auraReadBookRl, auraWatchComputerRl, auraNightModeRl;
    private ImageView auraLightMinusImgBg, auraLightPlusImgBg, auraOnBtn, auraOffBtn;
    private ImageView auraNaturalLightImg, auraReadBookImg, auraWatchComputerImg, auraNightModeImg;
    private RelativeLayout auraGuideRl;
    private TextView auraGuideConfirmBtn;
    private ImageView moreBackBtn;
    private TextView moreTitle, prompt;
    private FirstPreferences firstPreferences;
    private ImageView auraInfoBtn;

    /**
     * Mode chosen by the launching intent; false (the default) means the ets variant, and this
     * value is passed on unchanged to AuraMenuActivity.
     */
    private boolean isAura;

    private SoundPool soundPool;
    /**
     * Maps the small keys 0 to 8 used by onTouch to the sample IDs that SoundPool.load returned in
     * initSoundPool.
     */
    private HashMap<Integer, Integer> soundPoolMap;
    /**
     * Time of the last clip that actually played. It starts at 0, so the first press after opening
     * always passes checkTime.
     */
    private long lastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.gary_f9);
        BarUtils.setStatusBarLightMode(AuraRemoteActivity.this, true);
        // The layout must be set before initComponent runs, because every findViewById there reads
        // from it.
        setContentView(R.layout.activity_aura_remote);

        initComponent();
        initSoundPool();
        // Registering listeners last ensures the view fields are already assigned and the sound
        // pool exists before any touch can reach playWav.
        registerEvent();
    }

    private void initSoundPool() {
        // A pool with a single stream, so at most one clip sounds at a time, all on the music
        // stream.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);

        soundPoolMap = new HashMap<>();
        // The keys here must match the numbers passed to playWav in onTouch, for example the night
        // mode control uses key 4 and the off button uses key 8.
        soundPoolMap.put(0, soundPool.load(AuraRemoteActivity.this, R.raw.aura_natural_light, 1));
        soundPoolMap.put(1, soundPool.load(AuraRemoteActivity.this, R.raw.aura_read_book, 1));
        soundPoolMap.put(2, soundPool.load(AuraRemoteActivity.this, R.raw.aura_watch_computer, 1));
        soundPoolMap.put(3, soundPool.load(AuraRemoteActivity.this, R.raw.aura_eye_care, 1));
        soundPoolMap.put(4, soundPool.load(AuraRemoteActivity.this, R.raw.aura_night_mode, 1));
        soundPoolMap.put(5, soundPool.load(AuraRemoteActivity.this, R.raw.aura_minus, 1));
        soundPoolMap.put(6, soundPool.load(AuraRemoteActivity.this, R.raw.aura_plus, 1));
        soundPoolMap.put(7, soundPool.load(AuraRemoteActivity.this, R.raw.aura_on, 1));
        soundPoolMap.put(8, soundPool.load(AuraRemoteActivity.this, R.raw.aura_off, 1));
    }

    private void initComponent() {
        isAura = getIntent().getBooleanExtra("isAura", false);
        firstPreferences = FirstPreferences.getInstance(this);
        auraGuideRl = (RelativeLayout) findViewById(R.id.aura_guide_rl);
        auraGuideConfirmBtn = (TextView) findViewById(R.id.aura_guide_confirm_btn);
        moreBackBtn = (ImageView) findViewById(R.id.more_back_btn);
        moreTitle = (TextView) findViewById(R.id.more_title);
        auraNaturalLightRl = (RelativeLayout) findViewById(R.id.aura_natural_light_rl);
        auraNaturalLightImg = (ImageView) findViewById(R.id.aura_natural_light_img);
        auraReadBookRl = (RelativeLayout) findViewById(R.id.aura_read_book_rl);
        auraReadBookImg = (ImageView) findViewById(R.id.aura_read_book_img);
        auraWatchComputerRl = (RelativeLayout) findViewById(R.id.aura_watch_computer_rl);
        auraWatchComputerImg = (ImageView) findViewById(R.id.aura_watch_computer_img);
        auraNightModeRl = (RelativeLayout) findViewById(R.id.aura_night_mode_rl);
        auraNightModeImg = (ImageView) findViewById(R.id.aura_night_mode_img);
        auraLightMinusBtn = (RelativeLayout) findViewById(R.id.aura_light_minus_btn);
        auraLightMinusImgBg = (ImageView) findViewById(R.id.aura_light_minus_img_bg);
        auraLightPlusBtn = (RelativeLayout) findViewById(R.id.aura_light_plus_btn);
        auraLightPlusImgBg = (ImageView) findViewById(R.id.aura_light_plus_img_bg);
        auraOnBtn = (ImageView) findViewById(R.id.aura_on_btn);
        auraOffBtn = (ImageView) findViewById(R.id.aura_off_btn);
        auraInfoBtn = (ImageView) findViewById(R.id.aura_info_btn);
        prompt = (TextView) findViewById(R.id.prompt);
        // The prompt is chosen from the mode before the guide check, so it is set whether or not
        // the overlay is shown.
        prompt.setText(isAura ? R.string.confirm_open_aura : R.string.confirm_open_ets);

        auraMoreBtn = (RelativeLayout) findViewById(R.id.aura_more_btn);

        // The guide flag for the current mode decides the first state. While the overlay is
        // visible the title is left blank, and the confirm handler in onClick fills it in later.
        if (isAura ? firstPreferences.isFirstAuraGuide() : firstPreferences.isFirstEtsGuide()) {
            auraGuideRl.setVisibility(View.VISIBLE);
            moreTitle.setText("");
        } else {
            auraGuideRl.setVisibility(View.GONE);
            if (isAura)
                moreTitle.setText(R.string.aura_title);
            else
                moreTitle.setText(R.string.ets_title);
        }
    }

    // Limits sound playback to once per second
    private boolean checkTime(){
        // Example: a clip played at 5000 ms and a release at 5600 ms gives 600, below 1000, so the
        // release is ignored. A release at 6000 ms passes.
        return System.currentTimeMillis() - lastTime >= 1000;
    }

    /**
     * Plays the clip stored under key i. lastTime moves only when a clip really plays, so ignored
     * taps do not push the one-second window further out.
     */
    private void playWav(int i) {
        if (checkTime()) {
            soundPool.play(soundPoolMap.get(i), 1, 1, 1, 0, 1);
            lastTime = System.currentTimeMillis();
        }
    }

    private void registerEvent() {
        auraMoreBtn.setOnClickListener(this);
        auraGuideConfirmBtn.setOnClickListener(this);
        moreBackBtn.setOnClickListener(this);
        auraNaturalLightRl.setOnClickListener(this);
        auraReadBookRl.setOnClickListener(this);
        auraWatchComputerRl.setOnClickListener(this);
        auraNightModeRl.setOnClickListener(this);
        auraLightMinusBtn.setOnClickListener(this);
        auraLightPlusBtn.setOnClickListener(this);
        auraOnBtn.setOnClickListener(this);
        auraOffBtn.setOnClickListener(this);
        auraInfoBtn.setOnClickListener(this);
        // Only the eight control views get a touch listener. onTouch consumes every event it
        // receives, so these views give feedback only through onTouch and have no case in onClick.
        auraNaturalLightRl.setOnTouchListener(this);
        auraReadBookRl.setOnTouchListener(this);
        auraWatchComputerRl.setOnTouchListener(this);
        auraNightModeRl.setOnTouchListener(this);
        auraLightMinusBtn.setOnTouchListener(this);
        auraLightPlusBtn.setOnTouchListener(this);
        auraOnBtn.setOnTouchListener(this);
        auraOffBtn.setOnTouchListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.more_back_btn:
                // Back only closes this screen; the sound pool is freed in onDestroy.
                ActivityUtils.finishActivity(AuraRemoteActivity.this);
                break;
            case R.id.aura_info_btn:
                ActivityUtils.startActivity(AuraInfoActivity.class);
                break;
            case R.id.aura_more_btn:
                intent = new Intent(this, AuraMenuActivity.class);
                // Forwards the mode so the menu screen shows the same variant.
                intent.putExtra("isAura", isAura);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.aura_guide_confirm_btn:
                // Clearing the flag for the current mode keeps the overlay from returning on later
                // visits in that mode. The other mode's flag is not changed.
                if (isAura)
                    firstPreferences.setIsFirstAuraGuide(false);
                else
                    firstPreferences.setIsFirstEtsGuide(false);
                auraGuideRl.setVisibility(View.GONE);
                // Restores the title that initComponent left blank while the guide was showing.
                if (isAura)
                    moreTitle.setText(R.string.aura_title);
                else
                    moreTitle.setText(R.string.ets_title);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the loaded samples. The null check covers a destroy in which the pool
        // was never created.
        if (soundPool != null)
            soundPool.release();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.aura_natural_light_rl:
                // The clip plays on release, not on press, so a held finger keeps the pressed look
                // until it lifts. Events other than down and up are ignored.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    auraNaturalLightImg.setSelected(false);
                    playWav(0);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    auraNaturalLightImg.setSelected(true);
                }
                break;
            case R.id.aura_read_book_rl:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    auraReadBookImg.setSelected(false);
                    playWav(1);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    auraReadBookImg.setSelected(true);
                break;
            case R.id.aura_watch_computer_rl:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    auraWatchComputerImg.setSelected(false);
                    playWav(2);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    auraWatchComputerImg.setSelected(true);
                break;
            case R.id.aura_night_mode_rl:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    auraNightModeImg.setSelected(false);
                    // Key 4, not 3, is used here. Key 3 holds a loaded clip that no case in this
                    // switch plays.
                    playWav(4);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    auraNightModeImg.setSelected(true);
                break;
            case R.id.aura_light_minus_btn:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The minus and plus buttons show a separate background image for their
                    // pressed look, hidden again on release, instead of toggling the selected
                    // state.
                    auraLightMinusImgBg.setVisibility(View.GONE);
                    playWav(5);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    auraLightMinusImgBg.setVisibility(View.VISIBLE);
                break;
            case R.id.aura_light_plus_btn:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    auraLightPlusImgBg.setVisibility(View.GONE);
                    playWav(6);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    auraLightPlusImgBg.setVisibility(View.VISIBLE);
                break;
            case R.id.aura_on_btn:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    auraOnBtn.setSelected(false);
                    playWav(7);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    auraOnBtn.setSelected(true);
                break;
            case R.id.aura_off_btn:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    auraOffBtn.setSelected(false);
                    playWav(8);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    auraOffBtn.setSelected(true);
                break;
            default:
                break;
        }
        // Returning true consumes every event, including ones for views not listed, so the view's
        // own touch handling and click dispatch do not run for views routed here.
        return true;
    }
}
