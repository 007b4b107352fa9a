/*
 * Checks that Home's list sends the notebook and ET entries to BookShelfActivity and
 * EtManageActivity. The test signs in, clears HomeCacheEntity rows and turns off the
 * first-in-version flag. LocalApi answers getAllFunc with two entries keyed by the notebookCN and
 * ET strings. Once the list fills, the test drains the intents Home started itself. It then clicks
 * each entry's equipment_rl, finding each row by its shown text, and reads the next started
 * intent.
 */
package com.meldenix.cloud.ui.books;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.et.EtManageActivity;
import com.meldenix.cloud.ui.et.LocalApi;
import com.meldenix.cloud.ui.home.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The way in: Home's device list opens the notebook shelf and the ET screen by their keys. */
@RunWith(RobolectricTestRunner.class)
public class HomeOpensTheShelfTest {

    private LocalApi api;

    @After
    public void tearDown() {
        api.stop();
        // the home screen caches its list under key 0 in the process-wide store
        io.realm.Realm.getDefaultInstance().executeTransaction(r -> r.where(com.meldenix.cloud.entity.realm.HomeCacheEntity.class).findAll().deleteAllFromRealm());
    }

    @Test
    public void theNotebookAndEtItemsOpenTheirScreens() throws Exception {
        LocalApi.signIn();
        // Also cleared here, before IndexActivity opens, so a list cached earlier cannot be shown
        // in place of the reply.
        io.realm.Realm.getDefaultInstance().executeTransaction(r -> r.where(com.meldenix.cloud.entity.realm.HomeCacheEntity.class).findAll().deleteAllFromRealm());
        Application app = RuntimeEnvironment.getApplication();
        UserPreferences.getInstance(app).setFirstInVersion408(false);
        api = new LocalApi().reply("v3/mini/getAllFunc", 1000,
                "[{\"key\":\"" + app.getString(R.string.notebookCN) + "\",\"alias\":\"My notes\"},{\"key\":\"" + app.getString(R.string.ET) + "\",\"alias\":\"My scanner\"}]");
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView home = index.findViewById(R.id.home_list);
        LocalApi.await(() -> home.getAdapter() != null && home.getAdapter().getItemCount() >= 2);
        // Empties the queue of started activities so each later getNextStartedActivity returns
        // what a click started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the home screen itself started
        }

        LocalApi.clickItem(home, position(home, app.getString(R.string.notebook)), R.id.equipment_rl);
        assertEquals(BookShelfActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        LocalApi.clickItem(home, position(home, "My scanner"), R.id.equipment_rl);
        Intent et = shadowOf(app).getNextStartedActivity();
        assertEquals(EtManageActivity.class.getName(), et.getComponent().getClassName());
    }

    /** The list position of the item showing text. */
    private static int position(RecyclerView list, String text) {
        // Binds a fresh holder for each position and searches its texts, so a row is found whether
        // or not it is laid out; if no row matches, an AssertionError is thrown.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(h, i);
            if (LocalApi.texts(h.itemView).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " is not listed");
    }
}
