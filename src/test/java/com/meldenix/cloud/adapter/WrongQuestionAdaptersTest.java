/*
 * Binds holders of two adapters outside any RecyclerView and drives their views directly. Checking
 * a question's box stores its id as a string key mapped to its small picture URL, in the map
 * passed to refreshData, and reports a total to the listener; unchecking the box removes the key.
 * Clicking a tag row passes that tag's model and position to the tag listener. The models are
 * parsed by Gson from JSON, so only the id, small URL and tag name fields are set.
 */
package com.meldenix.cloud.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.AuraMateWrongQuestionModel;
import com.meldenix.cloud.entity.AuraMateWrongTagModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.List;

/** The wrong-question list: a checked question is kept under its id with its small picture; a tapped tag is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WrongQuestionAdaptersTest {

    /**
     * The parent FrameLayout only supplies a context and layout params. The view type is read for
     * the given position, as RecyclerView would do before binding.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, Activity activity, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void checkingAQuestionKeepsItsIdAndSmallPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fresco.initialize(activity);
        List<AuraMateWrongQuestionModel> questions = new Gson().fromJson(
                "[{\"id\":7,\"smallOssKeyUrl\":\"https://oss.test/s7\"},{\"id\":8,\"smallOssKeyUrl\":\"https://oss.test/s8\"}]",
                new TypeToken<List<AuraMateWrongQuestionModel>>() { }.getType());
        WrongQuestionAdapter adapter = new WrongQuestionAdapter(activity, questions, false);
        LinkedHashMap<String, String> checked = new LinkedHashMap<>();
        // A one-element array lets the lambda write the reported total. The value -1 shows if the
        // listener never ran.
        int[] reportedTotal = {-1};
        adapter.setOnItemCheckListener((position, data, map, totalSize) -> reportedTotal[0] = totalSize);
        // The adapter records checks in the same map given here, so the test reads its results
        // from it.
        adapter.refreshData(questions, true, checked);

        CheckBox box = bind(adapter, activity, 1).itemView.findViewById(R.id.check);
        box.setChecked(true);
        // The JSON id 8 becomes the string key "8".
        assertEquals("https://oss.test/s8", checked.get("8"));
        assertEquals(1, checked.size());
        // The reported total is the list size, 2, not the count of checked items, 1.
        assertEquals(2, reportedTotal[0]);

        // Unchecking the same bound box must remove the entry rather than leave a stale one.
        box.setChecked(false);
        assertFalse(checked.containsKey("8"));
    }

    @Test
    public void tappingATagReportsItWithItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AuraMateWrongTagModel> tags = new Gson().fromJson(
                "[{\"id\":1,\"tagName\":\"Maths\"},{\"id\":2,\"tagName\":\"Physics\"}]",
                new TypeToken<List<AuraMateWrongTagModel>>() { }.getType());
        WrongQuestionTagAdapter adapter = new WrongQuestionTagAdapter(activity, tags);
        Object[] tapped = new Object[2];
        adapter.setOnTagItemClickListener((data, position) -> {
            tapped[0] = data;
            tapped[1] = position;
        });
        adapter.refreshData(tags, 0);

        // Position 1 holds the second tag, Physics, whose id is 2.
        bind(adapter, activity, 1).itemView.findViewById(R.id.item).performClick();
        assertEquals(2, ((AuraMateWrongTagModel) tapped[0]).getId());
        assertEquals(1, tapped[1]);
    }
}
