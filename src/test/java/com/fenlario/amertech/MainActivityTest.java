/*
 * Drives MainActivity under Robolectric against the file-backed database stub. Each test writes a
 * JSON config to a temp file, points the firebase.database property at it and builds the activity,
 * so the property has to be set before setup runs onCreate and its LoadData. The ad stubs load
 * whenever an ad unit id is not empty, so database() picks success or failure for each ad kind
 * with an empty string, while allow changes what is shown. The helpers click a view, drain the
 * main looper and read the status text back.
 */
package com.fenlario.amertech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlario.amertech.pengembangsebelah.BaseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

/** Tests of MainActivity and its base MyBase, each on a small database file of its own. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The shipped database, or the one that -Dfirebase.database names. */
    static final String DATABASE = System.getProperty("firebase.database", "stubs/database.json");

    /**
     * Builds a one-node config under baby_funny, with the single quotes swapped for double ones.
     * For example, database(1, "", "r") gives an empty inter id, which the interstitial stub fails
     * to load, so the interstitial click reports Error.
     */
    static String database(int allow, String inter, String reward) {
        return ("{'baby_funny':{'version':'1','ads':{'allow':" + allow + ",'appid':'a','banner':'b','inter':'"
                + inter + "','reward':'" + reward + "'}}}").replace('\'', '"');
    }

    /**
     * Sets the property before the activity exists, because the database stub reads the file only
     * when the load runs during setup. The controller is returned unstarted so that a test can
     * change shadows first. The property stays set afterwards, pointing at this temp file.
     */
    static ActivityController<MainActivity> build(String json) throws Exception {
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("firebase.database", file.getPath());
        return Robolectric.buildActivity(MainActivity.class);
    }

    static MainActivity start(String json) throws Exception {
        return build(json).setup().get();
    }

    /**
     * Returns the latest dialog of any kind, so after an ad click it may be the Loading… dialog
     * rather than the personalisation one.
     */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper after the click so that any work the click posts to the main thread
     * has run before the status is read.
     */
    static String click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity, R.id.status);
    }

    @Test
    public void start() {
        // Resets the property, which an earlier build may have left pointing at a temp file.
        System.setProperty("firebase.database", DATABASE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.title_personalize), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.sub_personalize), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        View banner = activity.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner container holds the AdView as its only child, and another loadAd on it must
        // not add a second one.
        AdView adView = (AdView) ((ViewGroup) banner).getChildAt(0);
        adView.loadAd(new AdRequest.Builder().build());
        assertEquals(1, ((ViewGroup) banner).getChildCount());
    }

    @Test
    public void noNetworkShowsDialogThatFinishesTheActivity() throws Exception {
        ActivityController<MainActivity> controller = build(database(1, "i", "r"));
        // Set on the unstarted controller so that the activity sees no network from its first
        // lifecycle call onward.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = controller.setup().get();
        AlertDialog dialog = dialog();
        assertEquals("Not Internet Available", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        // Dismissing the no-network dialog must finish the activity once the looper has run.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableOrMissingConfigReportsError() throws Exception {
        // Input that is not JSON makes the database stub call onCancelled instead of onDataChange.
        MainActivity activity = start("not json");
        assertTrue(ShadowLog.getLogsForTag("TEST").get(0).msg.startsWith("Failed: "));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals("Error", text(activity, R.id.status));

        // The string {} parses but has no baby_funny node, so the snapshot holds null and the
        // outcome is Error as well.
        assertEquals("Error", text(start("{}"), R.id.status));
    }

    @Test
    public void okClosesPersonalisationDialogWithFinish() throws Exception {
        MainActivity activity = start(database(1, "i", "r"));
        // The OK button reports through the listener MainActivity swapped in, which is why the
        // status reads Finish.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog().isShowing());
        assertEquals("Finish", text(activity, R.id.status));
    }

    @Test
    public void interstitial() throws Exception {
        MainActivity activity = start(database(1, "i", "r"));
        // The stub interstitial loads, shows and is dismissed in one go. The click therefore
        // reports Finish and leaves behind a Loading… dialog that is already closed.
        assertEquals("Finish", click(activity, R.id.interstitial));
        assertEquals("Loading…", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(dialog().isShowing());
        StringBuilder calls = new StringBuilder();
        // Called directly and without idling the looper, the outcome reaches the given listener
        // exactly once, as Finish.
        activity.ShowInterststial(activity, new BaseListener.OnloadDatasFirebase() {
            @Override
            public void Finish() {
                calls.append("Finish");
            }

            @Override
            public void Error() {
                calls.append("Error");
            }
        });
        assertEquals("Finish", calls.toString());

        assertEquals("Error", click(start(database(1, "", "r")), R.id.interstitial));

        // With allow 0 the click still reports Finish but opens no dialog, so the latest dialog is
        // still the personalisation one.
        activity = start(database(0, "i", "r"));
        AlertDialog personalise = dialog();
        assertEquals("Finish", click(activity, R.id.interstitial));
        assertSame(personalise, dialog());
    }

    @Test
    public void reward() throws Exception {
        assertEquals("Finish", click(start(database(1, "i", "r")), R.id.reward));
        // An empty reward id makes the stub fail the rewarded load, giving Error, just as an empty
        // inter id does for the interstitial.
        assertEquals("Error", click(start(database(1, "i", "")), R.id.reward));
    }

    @Test
    public void bannerStaysGoneWithAdsOff() throws Exception {
        // With allow 2 the banner stays hidden, while the personalisation dialog still opens.
        MainActivity activity = start(database(2, "i", "r"));
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        assertTrue(dialog().isShowing());
    }
}
