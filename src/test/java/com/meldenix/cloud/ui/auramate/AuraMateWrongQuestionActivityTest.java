package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.meldenix.cloud.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The wrong-question notebook as the files tab opens it: "manage subjects" opens the subject
 * screen for the same lamp and owner, and back from this normal entry closes only the notebook.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateWrongQuestionActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void managesSubjectsOfTheSameLamp() {
        Application app = AppStart.signedIn();
        AuraMateWrongQuestionActivity notebook = Robolectric.buildActivity(AuraMateWrongQuestionActivity.class,
                new Intent(app, AuraMateWrongQuestionActivity.class).putExtra("isNormal", true)
                        .putExtra("equipmentId", "lamp-1").putExtra("ownerId", "9")).setup().get();

        notebook.findViewById(R.id.manage_object_btn).performClick();
        Intent subjects = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateAddWrongTagActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals("lamp-1", subjects.getStringExtra("equipmentId"));
        assertEquals("9", subjects.getStringExtra("ownerId"));

        notebook.findViewById(R.id.wrong_question_back_btn).performClick();
        assertTrue(notebook.isFinishing());
    }
}
