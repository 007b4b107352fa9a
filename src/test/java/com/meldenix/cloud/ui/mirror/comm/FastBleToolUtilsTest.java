package com.meldenix.cloud.ui.mirror.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * Rules the settings and report screens rest on: the device-name check, the firmware notes list
 * and the report titles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FastBleToolUtilsTest {

    @Test
    public void deviceNamesRejectEmojiAndSymbolsAndCountWideCharactersTwice() {
        assertFalse(FastBleToolUtils.containsEmoji("Desk mirror-1"));
        assertTrue(FastBleToolUtils.containsEmoji("Desk \uD83D\uDE00"));
        assertTrue(FastBleToolUtils.inputJudge("desk@home"));
        assertFalse(FastBleToolUtils.inputJudge("desk_mirror-1"));
        assertEquals(6, FastBleToolUtils.getTextLength("\u5750\u59ffab"));
    }

    @Test
    public void firmwareNotesAreReadFromTheJsonListOrLeftEmpty() {
        assertEquals(Arrays.asList("Faster pictures", "Fix light"),
                FastBleToolUtils.getStringToList("[\"Faster pictures\",\"Fix light\"]"));
        assertEquals(Collections.emptyList(), FastBleToolUtils.getStringToList("no notes"));
    }

    @Test
    public void reportTitlesNameTheDayTheWeekRangeOrTheMonth() {
        assertEquals("Daily report 2024.01.05", FastBleToolUtils.getFormateReportTitle("2024-01-05", "1"));
        assertEquals("Weekly report 2024.01.01-01.07", FastBleToolUtils.getFormateReportTitle("2024/01/01-2024/01/07", "2"));
        assertEquals("Monthly report 2024.01", FastBleToolUtils.getFormateReportTitle("2024.01", "3"));
    }
}
