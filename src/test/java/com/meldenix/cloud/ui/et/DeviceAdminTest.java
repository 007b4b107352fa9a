/*
 * Tests each device-admin screen on its own by building its activity with the extras it reads,
 * stubbing LocalApi for the endpoints it calls and recording EventBus traffic. The test object
 * registers itself in setUp, collects the type of every BaseEvent in events, and unregisters in
 * tearDown so no later test delivers to this instance. open() builds EtUserManageActivity for
 * device 7, alias Desk, model name ET16, not public, with the admin flag chosen by the caller.
 * Results are checked through the request text LocalApi saw and the event types that were posted.
 */
package com.meldenix.cloud.ui.et;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.meldenix.cloud.R;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 8: the device card's admin screen, renaming and the public switch. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAdminTest {

    private Application app;
    private LocalApi api;
    /**
     * Filled by onEvent in the order events are posted. Tests check only whether a type is
     * present, never the order or the count.
     */
    private final List<EventType> events = new ArrayList<>();

    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event.getEventType());
    }

    @Before
    public void setUp() throws Exception {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        // Every test starts with the user-list path answered by an empty array, before any screen
        // is built.
        api = new LocalApi().reply("v1/device/user/list", 1000, "[]");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        api.stop();
    }

    private EtUserManageActivity open(boolean isAdmin) {
        Intent intent = new Intent(app, EtUserManageActivity.class).putExtra("isPublic", false).putExtra("isAdmin", isAdmin)
                .putExtra("id", "7").putExtra("realName", "ET16").putExtra("deviceName", "Desk");
        return Robolectric.buildActivity(EtUserManageActivity.class, intent).setup().get();
    }

    @Test
    public void onlyTheAdminSeesTheEditControls() {
        // A non-admin sees neither the rename row nor the remove button, but still sees the Wi-Fi
        // row.
        EtUserManageActivity user = open(false);
        assertEquals(View.GONE, user.findViewById(R.id.et_change_name_rl).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.remove_et_btn).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.et_connect_wifi_rl).getVisibility());
    }

    @Test
    public void theAdminRenamesWithTheModelNameInFront() {
        EtUserManageActivity admin = open(true);
        admin.findViewById(R.id.et_change_name_rl).performClick();
        // The click starts the rename screen at once, so its intent is taken without waiting.
        Intent rename = shadowOf(app).getNextStartedActivity();
        assertEquals(EtChangeDeviceNameActivity.class.getName(), rename.getComponent().getClassName());

        // The alias path ends in the device id 7 from open(). It is stubbed before the rename
        // screen is built.
        api.reply("v1/device/set/alias/7", 1000, "null");
        EtChangeDeviceNameActivity screen = Robolectric.buildActivity(EtChangeDeviceNameActivity.class, rename).setup().get();
        ((EditText) screen.findViewById(R.id.change_device_name_edt)).setText("Office");
        screen.findViewById(R.id.change_device_name_btn).performClick();
        // The screen finishes only after the rename reply is handled, so finishing serves as the
        // completion signal.
        LocalApi.await(screen::isFinishing);

        // The realName extra ET16 is put in front of the typed "Office" with no separator, giving
        // alias=ET16Office.
        assertTrue(api.sent("alias=ET16Office"));
        assertTrue(events.contains(EventType.RENAME_DEVICE));
    }

    @Test
    public void thePublicSwitchIsSentAndAnnounced() {
        EtUserManageActivity admin = open(true);
        api.reply("v1/device/ispublic", 1000, "null");
        ((com.suke.widget.SwitchButton) admin.findViewById(R.id.et_user_share_switch_btn)).setChecked(true);
        LocalApi.await(() -> events.contains(EventType.CHANGE_PUBLIC_STATUS));
        assertTrue(api.sent("/api/v1/device/ispublic") && api.sent("switchPublic=1"));
    }

    @Test
    public void aUserFoundBySearchIsAddedButNotOneself() {
        // The search reply finds user 55, and the add path joins the deviceId extra 7 with that
        // user's id.
        api.reply("v1/public/search/user", 1000, "{\"id\":\"55\",\"name\":\"Bob\"}")
                .reply("v1/device/add/user/7/55", 1000, "null");
        EtAddUserActivity add = Robolectric.buildActivity(EtAddUserActivity.class,
                new Intent(app, EtAddUserActivity.class).putExtra("deviceId", "7")).setup().get();
        ((EditText) add.findViewById(R.id.et_add_user_edt)).setText("bob@example.com");
        add.findViewById(R.id.et_add_user_search_btn).performClick();
        androidx.recyclerview.widget.RecyclerView found = add.findViewById(R.id.et_add_recyclerView);
        // Waits until the search result is the one row in the list before tapping it.
        LocalApi.await(() -> found.getAdapter().getItemCount() == 1);
        LocalApi.clickItem(found, 0, 0);
        LocalApi.await(() -> events.contains(EventType.ADD_SHARE_USER));
        assertTrue(api.sent("/api/v1/device/add/user/7/55"));

        // The second search returns id 42, the signed-in user. The row count stays 1 either way,
        // so the test instead waits until the bound row text shows "Me".
        api.reply("v1/public/search/user", 1000, "{\"id\":\"42\",\"name\":\"Me\"}");
        add.findViewById(R.id.et_add_user_search_btn).performClick();
        LocalApi.await(() -> LocalApi.texts(bind(found)).contains("Me"));
        LocalApi.clickItem(found, 0, 0);
        // Picking yourself shows a toast rather than sending an add request.
        assertEquals(app.getString(R.string.toast_add_people_not_self), LocalApi.lastToast());
    }

    @Test
    public void unbindingIsConfirmedAndAnnounced() {
        EtUserManageActivity admin = open(true);
        api.reply("v1/device/unbind/7", 1000, "null");
        admin.findViewById(R.id.remove_et_btn).performClick();
        // Unbinding needs two confirmations. The first popup's positive button leads to a second
        // dialog whose text is unbinding_confirm, and only the second positive click sends the
        // request.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        LocalApi.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && LocalApi.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.unbinding_confirm)));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // The checks follow the second click directly, with no wait.
        assertTrue(api.sent("/api/v1/device/unbind/7"));
        assertTrue(events.contains(EventType.UNBIND_DEVICE));
    }

    @Test
    public void theDeviceIsTransferredToAConfirmedSharer() {
        // The user list for device 7 holds only Bob (55), so row 0 is Bob and the transfer path
        // ends in 7/55.
        api.reply("v1/device/user/list/7", 1000, "[{\"userId\":\"55\",\"name\":\"Bob\"}]")
                .reply("v1/device/transfer/user/7/55", 1000, "null");
        EtTransferActivity transfer = Robolectric.buildActivity(EtTransferActivity.class,
                new Intent(app, EtTransferActivity.class).putExtra("deviceId", "7")).setup().get();
        androidx.recyclerview.widget.RecyclerView users = transfer.findViewById(R.id.et_transfer_recyclerView);
        LocalApi.await(() -> users.getAdapter().getItemCount() == 1);
        LocalApi.clickItem(users, 0, 0);
        // The confirm dialog is read right after the row click. Its text is tip_transfer_et_alert
        // formatted with Bob's name.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(LocalApi.texts(confirm.getWindow().getDecorView()).contains(app.getString(R.string.tip_transfer_et_alert, "Bob")));
        confirm.findViewById(R.id.positive_button).performClick();
        LocalApi.await(() -> events.contains(EventType.TRANSFER_SHARE_USER));
        assertTrue(api.sent("/api/v1/device/transfer/user/7/55"));
    }

    @Test
    public void checkedSharersAreRemoved() {
        // the first sharer in the list is the admin, whom the list leaves out
        api.reply("v1/device/user/list/7", 1000, "[{\"userId\":\"42\",\"name\":\"Admin\"},{\"userId\":\"55\",\"name\":\"Bob\"},{\"userId\":\"56\",\"name\":\"Eve\"}]")
                .reply("v1/device/delete/users", 1000, "[]");
        EtDeleteShareUserActivity remove = Robolectric.buildActivity(EtDeleteShareUserActivity.class,
                new Intent(app, EtDeleteShareUserActivity.class).putExtra("deviceId", "7")).setup().get();
        androidx.recyclerview.widget.RecyclerView users = remove.findViewById(R.id.et_delete_share_user_recyclerView);
        // Three users come back, but the list shows two because the first one is left out. Row 1
        // is therefore Eve (56), and only her id is sent along with deviceId=7.
        LocalApi.await(() -> users.getAdapter().getItemCount() == 2);
        LocalApi.clickItem(users, 1, 0);
        remove.findViewById(R.id.et_delete_share_user_finish_btn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        LocalApi.await(() -> events.contains(EventType.DELETE_SHARE_USER));
        assertTrue(api.sent("userIds=56") && api.sent("deviceId=7"));
    }

    /**
     * Creates and binds a fresh view holder for row 0 outside any layout pass, so a row's text can
     * be read even when the list has no laid-out children.
     */
    private static View bind(androidx.recyclerview.widget.RecyclerView rv) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(h, 0);
        return h.itemView;
    }
}
