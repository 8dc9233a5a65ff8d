/*
 * Drives MainActivity under Robolectric through its seek bars, check boxes and button, then reads
 * back label texts, result visibility and the Ads log lines written by the ad stubs. Each test
 * gets a fresh activity from start(). setBars and calculate turn real heights, weights and ages
 * into bar positions before clicking button1. Interstitial loads finish only once the main looper
 * is idled.
 */
package tr.com.bradenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity the way the launcher does, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The seven result views that stay invisible until button1 is clicked; two tests walk the
     * whole list.
     */
    private static final int[] RESULTS = {R.id.textView10, R.id.textView11, R.id.textView12,
            R.id.textView13, R.id.textView15, R.id.textView16, R.id.textView166};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume and makes the window visible, so views and
        // listeners exist before any test touches them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private SeekBar bar(int id) { return activity.findViewById(id); }

    private String text(int id) { return ((TextView) activity.findViewById(id)).getText().toString(); }

    /**
     * Bars count from a minimum, so each value is shifted: 185 cm becomes progress 65, 92 kilo
     * becomes 67 and 40 years becomes 27; with the maxima checked below, this gives 120 to 240 cm,
     * 25 to 200 kilo and 13 to 91 years.
     */
    private void setBars(int cm, int kilo, int yas) {
        bar(R.id.seekBar1).setProgress(cm - 120);
        bar(R.id.seekBar2).setProgress(kilo - 25);
        bar(R.id.seekBar3).setProgress(yas - 13);
    }

    private void calculate(int cm, int kilo, int yas) {
        setBars(cm, kilo, yas);
        activity.findViewById(R.id.button1).performClick();
    }

    private List<String> adLog() {
        List<String> messages = new ArrayList<>();
        // Only lines under the stubs' Ads tag are collected, in logging order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) messages.add(item.msg);
        return messages;
    }

    @Test
    public void opensFullScreenWithRangesAndHiddenResults() {
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(120, bar(R.id.seekBar1).getMax());
        assertEquals(175, bar(R.id.seekBar2).getMax());
        assertEquals(78, bar(R.id.seekBar3).getMax());
        for (int id : RESULTS) assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
    }

    @Test
    public void barsShowTheirValues() {
        setBars(185, 92, 40);
        assertEquals("185 cm", text(R.id.textView1));
        assertEquals("92 kilo", text(R.id.textView2));
        assertEquals("40 yaş", text(R.id.textView3));
    }

    @Test
    public void exactlyOneBoxStaysChecked() {
        CheckBox c1 = activity.findViewById(R.id.checkBox1);
        CheckBox c2 = activity.findViewById(R.id.checkBox2);
        c2.performClick();
        assertTrue(c2.isChecked() && !c1.isChecked());
        c1.performClick();
        assertTrue(c1.isChecked() && !c2.isChecked());
        // Clicking the box that is already checked checks the other box instead of leaving both
        // clear.
        c1.performClick();
        assertTrue(c2.isChecked() && !c1.isChecked());
    }

    @Test
    public void calculateShowsResultsAndOtherBoxPicksOtherTables() {
        calculate(180, 72, 30);
        for (int id : RESULTS) assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        // 22.22 is 72 / 1.80², and 72.90 is 22.5 × 3.24 for the first table at age 30; the gap of
        // 0.90 is worded as weight to gain.
        assertEquals("22.22", text(R.id.textView10));
        assertEquals("Normal aralık", text(R.id.textView15));
        assertEquals("72.90", text(R.id.textView16));
        assertEquals("0.90 kilo alabilirsiniz.", text(R.id.textView166));

        // With checkBox2 the target becomes 24 × 3.24 = 77.76, and the same BMI of 22.22 is
        // labelled Zayıf.
        activity.findViewById(R.id.checkBox2).performClick();
        calculate(180, 72, 30);
        assertEquals("Zayıf", text(R.id.textView15));
        assertEquals("77.76", text(R.id.textView16));
        assertEquals("5.76 kilo alabilirsiniz.", text(R.id.textView166));
    }

    @Test
    public void firstClickAloneShowsTheInterstitial() {
        calculate(170, 70, 30);
        // The stub posts each load result to the main looper, so idle() must run before toplamrek
        // and the log reflect it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.toplamrek);
        // A second click loads again, giving two loaded lines, but toplamrek stays 1 and only one
        // shown line appears.
        calculate(170, 70, 30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.toplamrek);
        List<String> log = adLog();
        String id = activity.getString(R.string.ad_unit_id2);
        assertEquals(2, log.stream().filter(("interstitial " + id + " loaded")::equals).count());
        assertEquals(1, log.stream().filter(("interstitial " + id + " shown")::equals).count());
    }

    @Test
    public void bannerFollowsTheActivity() {
        // Drops lines logged during setup, so only the lifecycle calls below are compared.
        ShadowLog.clear();
        // stop() logs nothing, so five lifecycle steps give four entries.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("banner paused", "banner resumed", "banner paused", "banner destroyed"),
                adLog());
    }

    @Test
    public void categoryUpperBoundsAreInclusive() {
        // At 2.00 m BMI is kilo / 4: 70 gives 17.5 and 71 gives 17.75; with checkBox2, 160 gives
        // 40.0 and 161 gives 40.25, so each upper bound stays in the lower category.
        calculate(200, 70, 30);
        assertEquals("Aşırı zayıf. Yüksek risk", text(R.id.textView15));
        calculate(200, 71, 30);
        assertEquals("Zayıf", text(R.id.textView15));
        activity.findViewById(R.id.checkBox2).performClick();
        calculate(200, 160, 30);
        assertEquals("Sağlık açısından yüksek risk", text(R.id.textView15));
        calculate(200, 161, 30);
        assertEquals("Hastalık derecesinde kilolu", text(R.id.textView15));
    }

    @Test
    public void ageBracketsChangeAtTheirBounds() {
        // Targets here are a BMI times 4: age 24 gives 21.5 and age 25 gives 22.5; with checkBox2,
        // age 65 gives 25.5 and age 66 gives 26.
        calculate(200, 90, 24);
        assertEquals("86.00", text(R.id.textView16));
        calculate(200, 90, 25);
        assertEquals("90.00", text(R.id.textView16));
        activity.findViewById(R.id.checkBox2).performClick();
        calculate(200, 90, 65);
        assertEquals("102.00", text(R.id.textView16));
        calculate(200, 90, 66);
        assertEquals("104.00", text(R.id.textView16));
    }

    @Test
    public void adviceWordingFollowsGapAndSign() {
        // The target at 2.00 m and age 30 is 90 kilo: a gap of 6 gets the softer wording and 7 the
        // firmer one in both directions, and a zero gap is worded as weight to gain.
        calculate(200, 96, 30);
        assertEquals("6.00 kilo verebilirsiniz.", text(R.id.textView166));
        calculate(200, 97, 30);
        assertEquals("7.00 kilo vermelisiniz !", text(R.id.textView166));
        calculate(200, 84, 30);
        assertEquals("6.00 kilo alabilirsiniz.", text(R.id.textView166));
        calculate(200, 83, 30);
        assertEquals("7.00 kilo almalısınız !", text(R.id.textView166));
        calculate(200, 90, 30);
        assertEquals("0.00 kilo alabilirsiniz.", text(R.id.textView166));
    }
}
