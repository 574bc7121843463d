/*
 * Robolectric test of the praise dialog shown at launch. It appears only once a stored timestamp
 * lies more than a day back, at most once per day, and never again after the user answers it.
 * launch starts the main screen and returns the dialog only if it is a showing PraiseDialog;
 * dayPassed moves the timestamp back to make a day pass. The GlobalConfig praise flag turns off on
 * thumb up, on complain and while the no-more box is checked.
 */
package com.cytedex.netradio.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;

import com.cytedex.netradio.R;
import com.cytedex.netradio.Screens;
import com.cytedex.netradio.activity.MainActivity;
import com.cytedex.netradio.utils.GlobalConfig;
import com.dotools.privacy.PraiseDialog;
import com.dotools.privacy.WebFeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PraiseTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Launches the app and gives the praise dialog it shows, or null. */
    private static Dialog launch() {
        // Resetting first means getLatestDialog can only return a dialog this launch showed.
        ShadowDialog.reset();
        Screens.startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof PraiseDialog && dialog.isShowing() ? dialog : null;
    }

    private void dayPassed() {
        // Sets the praise timestamp 25 hours back (25 × 3600 × 1000 = 90,000,000 ms), more than a
        // day.
        GlobalConfig.setLongMillisPraise(app, System.currentTimeMillis() - 25 * 3600 * 1000L);
    }

    @Test
    public void praiseDialogComesOnceADayHasPassedUntilAnswered() {
        assertEquals(null, launch());
        assertEquals(null, launch()); // the same day
        dayPassed();
        // The dialog from this launch is kept for the checks below.
        Dialog dialog = launch();
        assertEquals(null, launch()); // shown once a day

        CheckBox noMore = dialog.findViewById(R.id.maker_praise_no_more);
        noMore.setChecked(true);
        // The box writes the flag directly: checked turns prompts off, unchecked turns them on
        // again.
        assertFalse(GlobalConfig.getIsPraise(app));
        noMore.setChecked(false);
        assertTrue(GlobalConfig.getIsPraise(app));
        dialog.findViewById(R.id.maker_praise_thumb_up).performClick();
        assertFalse(GlobalConfig.getIsPraise(app));
        dayPassed();
        // After thumb up no dialog comes, even once a day has passed.
        assertEquals(null, launch());

        // Complain opens the advice page and also ends the prompts.
        GlobalConfig.setIsPraise(app, true);
        dayPassed();
        MainActivity main = Screens.startMain();
        // With the flag set again and a day passed, this launch shows the dialog whose complain
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.maker_praise_complain).performClick();
        assertEquals(WebFeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(GlobalConfig.getIsPraise(app));
    }
}
