/*
 * Checks how EtFolderAdapter fills the map passed to refreshData when an item's checkbox is
 * ticked. Folders take the first positions and files follow them. Each checked entry carries a
 * type: 0 for a folder, 1 for a file in the folder-and-file list, and 2 for an entry from the
 * single-list refreshData.
 */
package com.meldenix.cloud.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.EtEntity;
import com.meldenix.cloud.model.EtFileModel;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

/** ET root list: folders come first; checked folders, document scans and pictures carry their type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EtFolderAdapterTest {

    /**
     * The flatten value is derived from the id, for example "f2" gives "flat-f2", so the test can
     * check that the adapter copies this field into the checked entry.
     */
    private static EtFileModel.FilesBean file(String id) {
        EtFileModel.FilesBean file = new EtFileModel.FilesBean();
        file.setId(id);
        file.setFlatten("flat-" + id);
        return file;
    }

    /**
     * Creates and binds a holder the way RecyclerView would, without one, and then ticks its
     * checkbox. The adapter's own check handling writes to the map that was given to refreshData.
     */
    private static void check(EtFolderAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        ((CheckBox) holder.itemView.findViewById(R.id.check)).setChecked(true);
    }

    @Test
    public void checkedItemsAreTypedByWhatTheyAre() {
        Fresco.initialize(RuntimeEnvironment.getApplication());
        EtFileModel.FoldersBean folder = new EtFileModel.FoldersBean();
        folder.setId("d1");
        folder.setName("Invoices");
        EtFolderAdapter adapter = new EtFolderAdapter(RuntimeEnvironment.getApplication(),
                Collections.singletonList(folder), Arrays.asList(file("f1"), file("f2")), true);
        LinkedHashMap<String, EtEntity> checked = new LinkedHashMap<>();
        adapter.refreshData(Collections.singletonList(folder), Arrays.asList(file("f1"), file("f2")), true, checked);
        // One folder and two files make 3 positions.
        assertEquals(3, adapter.getTotalSize());
        check(adapter, 0);
        // The folder sits at 0 and f1 at 1, so position 2 is f2.
        check(adapter, 2);
        assertEquals(0, checked.get("d1").getType());
        assertEquals(1, checked.get("f2").getType());
        assertEquals("flat-f2", checked.get("f2").getFlatten());

        // The three-argument refreshData replaces the content with a single list, so p1 is now at
        // position 0 and is typed 2.
        adapter.refreshData(Collections.singletonList(file("p1")), true, checked);
        check(adapter, 0);
        assertEquals(2, checked.get("p1").getType());
    }
}
