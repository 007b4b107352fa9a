/*
 * Builds a focusable drop-down popup from the menu layout. A tap on either entry is turned into a
 * SittingCommonEvent, chosen by view id and posted on the default EventBus, and the popup then
 * closes. The constructor wires both entries, and showPopupWindow anchors the popup below the
 * given view.
 */
package com.meldenix.cloud.ui.auramate.siterror;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingCommonEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The "more" menu of the sitting-error picture preview: feedback on the picture, or the standard
 * sitting picture. The choice is posted as an event to the preview screen.
 */
public class MorePopWindow extends PopupWindow implements View.OnClickListener {

    public MorePopWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.activity_sitting_error_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here transparent, is set together with outside-touchable so that
        // a tap outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.menu_feedback).setOnClickListener(this);
        getContentView().findViewById(R.id.menu_standarpic).setOnClickListener(this);
    }

    public void showPopupWindow(View parent) {
        showAsDropDown(parent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_feedback) {
            EventBus.getDefault().post(new SittingCommonEvent(EventType.AURA_MATE_SIT_MENU_FEEDBACK, ""));
        } else if (id == R.id.menu_standarpic) {
            EventBus.getDefault().post(new SittingCommonEvent(EventType.AURA_MATE_SIT_MENU_STANDARPIC, ""));
        }
        // Dismissal runs for every click, including an id that matches neither entry, so the menu
        // never stays open after a tap.
        dismiss();
    }
}
