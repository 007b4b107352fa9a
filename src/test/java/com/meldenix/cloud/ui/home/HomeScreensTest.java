/*
 * Drives the signed-in home shell (IndexActivity, its mall and mine tabs, and
 * AddEquipmentActivity) under Robolectric, with a Standin server started once for the whole class.
 * setUp resets process state, then writes the first-run, login and user preferences for user "42",
 * and only then runs app.onCreate, so startup sees a logged-in user. Each test seeds the Realm
 * home cache through cacheHomeList before any screen is built. Asynchronous work is awaited with
 * Start.waitFor. Results are read from views, the shadow application's started-activity intents
 * and the latest toast.
 */
package com.meldenix.cloud.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.entity.realm.HomeCacheEntity;
import com.meldenix.cloud.model.RegisterModel;
import com.meldenix.cloud.preferences.FirstPreferences;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.et.EtManageActivity;
import com.meldenix.cloud.ui.market.MallFragment;
import com.meldenix.cloud.ui.user.UserFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import io.realm.Realm;
import standin.Standin;
import standin.Store;

/**
 * The home shell of a signed-in user, against the server stand-in: adding a device type lists it
 * on the home screen, the tabs, and adding a type that the account already has.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startHosts() {
        // One server serves every test in the class; stopHosts shuts it down after the last one.
        Standin.start();
    }

    @AfterClass
    public static void stopHosts() {
        Standin.stop();
    }

    @Before
    public void setUp() {
        // Empties the server's "func" collection so a device type stored by one test, such as
        // AURA_HOME in the third, is not seen by the next.
        Standin.store.delete("func");
        // With the choreographer paused, frames run only as looper time advances, one every 100
        // ms, so layout and animation callbacks wait for explicit idling or waiting.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        // Runs before any preference is written; the writes that follow decide what app.onCreate
        // reads.
        Start.freshProcess();
        FirstPreferences.getInstance(app).setIsFirstEnterApp(false);
        RegisterModel user = new RegisterModel();
        user.setId("42");
        user.setToken("t-1");
        user.setName("Ann");
        UserPreferences.getInstance(app).setUser(user);
        UserPreferences.getInstance(app).setIsUserLogin(true);
        UserPreferences.getInstance(app).setFirstInVersion408(false);
        // Called after the preferences are set, so the application's startup sees user "42" as
        // already logged in.
        app.onCreate();
    }

    /**
     * Replaces the whole home cache with one entity of primary key 0 holding the given JSON list.
     * The delete must come first, because Realm's createObject throws when an object with that
     * primary key already exists.
     */
    private static void cacheHomeList(String json) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.where(HomeCacheEntity.class).findAll().deleteAllFromRealm();
            r.createObject(HomeCacheEntity.class, 0).setHomeListGson(json);
        });
    }

    private IndexActivity openIndex() {
        // The needSync extra is set on every home opened through this helper.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class,
                new Intent(app, IndexActivity.class).putExtra("needSync", true)).setup().get();
        // The condition never holds, so this call only lets queued work run for as long as waitFor
        // allows, and its result is ignored.
        Start.waitFor(() -> false);
        return index;
    }

    @Test
    public void anAddedTypeIsListedAtHomeAndOpensWhenTapped() {
        // An empty cached list means the home starts with no device rows.
        cacheHomeList("[]");
        IndexActivity index = openIndex();
        RecyclerView list = index.findViewById(R.id.home_list);
        AddEquipmentActivity add = Robolectric.buildActivity(AddEquipmentActivity.class).setup().get();
        // Selects the ET entry, then confirms; the added type is expected to reach the already
        // open home list.
        add.findViewById(R.id.equipment_et_ll).performClick();
        add.findViewById(R.id.chose_equipment_btn).performClick();

        // Two rows are expected, worked as one added ET type plus the trailing add row.
        assertTrue(Start.waitFor(() -> list.getAdapter().getItemCount() == 1 + 1)); // and the add row
        assertTrue(add.isFinishing());
        assertEquals(View.VISIBLE, list.getVisibility());
        // A manual measure and layout creates view holders; without it
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.equipment_rl).performClick();
        // Tapping the first row's equipment_rl starts EtManageActivity.
        assertEquals(EtManageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTabsShowMallAndMine() {
        cacheHomeList("[]");
        IndexActivity index = openIndex();
        // With an empty cached list the home shows its no-equipment container.
        assertEquals(View.VISIBLE, index.findViewById(R.id.index_no_equipment_container).getVisibility());

        index.findViewById(R.id.mall_tab_ll).performClick();
        Start.waitFor(() -> false);
        // The mall tab's fragment is looked up by the tag "index_fragment_name1", and the mine
        // tab's fragment by "index_fragment_name2".
        Fragment mall = index.getSupportFragmentManager().findFragmentByTag("index_fragment_name1");
        assertTrue(mall instanceof MallFragment && mall.isVisible());

        index.findViewById(R.id.mine_tab_ll).performClick();
        Start.waitFor(() -> false);
        Fragment mine = index.getSupportFragmentManager().findFragmentByTag("index_fragment_name2");
        assertTrue(mine instanceof UserFragment && mine.isVisible());
        assertFalse(mall.isVisible());
        // "Ann" is the user name stored in setUp, so the mine page shows the current user.
        assertTrue(Start.texts(mine.getView()).contains("Ann"));
    }

    @Test
    public void aTypeTheAccountHasOpensTheFailureScreenWhichLeadsHome() {
        // The cache lists ET as active, and the server holds AURA_HOME for user "42"; both types
        // are treated as already on the account.
        cacheHomeList("[{\"key\":\"ET\",\"alias\":\"ET\",\"isActive\":true}]");
        Standin.store.add("func", Store.item("userId", "42", "key", "AURA_HOME", "alias", "AURA_HOME", "isActive", true));
        AddEquipmentActivity add = Robolectric.buildActivity(AddEquipmentActivity.class).setup().get();
        // ET is marked as already added and its row no longer takes clicks.
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_equipment_et_has_added_rl).getVisibility());
        assertFalse(add.findViewById(R.id.equipment_et_ll).isClickable());

        add.findViewById(R.id.equipment_aura_mate_ll).performClick();
        add.findViewById(R.id.chose_equipment_btn).performClick();
        // Picking AURA_HOME checks with the server, so the failure screen starts asynchronously.
        assertTrue(Start.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(AddEquipmentFailedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(app.getString(R.string.equipment_is_activated), Start.toast());

        // The failure screen is built directly, and its button leads back to IndexActivity.
        AddEquipmentFailedActivity failed = Robolectric.buildActivity(AddEquipmentFailedActivity.class).setup().get();
        failed.findViewById(R.id.add_equipment_failed_btn).performClick();
        assertEquals(IndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
