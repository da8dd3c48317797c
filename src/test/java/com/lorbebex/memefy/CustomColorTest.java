/*
 * Drives the CustomColor activity under Robolectric with a MemeText extra, then checks how its
 * alpha, red, green, blue and size seek bars, its preview text and its OK and Cancel buttons show
 * and return that color and size. Each test opens a fresh activity through open, then reads the
 * bars through progress and the preview through preview.
 */
package com.lorbebex.memefy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomColorTest {
    /**
     * Alpha 200 with red 10, green 128 and blue 255, so each channel lands on a different bar
     * value.
     */
    private static final int COLOR = Color.argb(200, 10, 128, 255);

    private static CustomColor open(int color) {
        // The activity reads the MemeText from the "textView" extra, and every test uses size 51.
        Intent intent = new Intent().putExtra("textView", new MemeText(color, 51));
        // setup() runs create, start and resume, so the bars and preview are filled before any
        // assertion.
        return Robolectric.buildActivity(CustomColor.class, intent).setup().get();
    }

    private static int progress(Activity activity, int id) {
        return ((SeekBar) activity.findViewById(id)).getProgress();
    }

    private static TextView preview(Activity activity) {
        return activity.findViewById(R.id.showColor);
    }

    @Test
    public void opensWithTheBarsAndPreviewOfTheMemeText() {
        CustomColor activity = open(COLOR);
        assertNotNull(activity.getSupportActionBar());
        // A channel maps to progress as a truncated percent of 255: 200*100/255 is 78.4, giving
        // 78, and 10 gives 3.9, so 3.
        assertEquals(78, progress(activity, R.id.aBar));
        assertEquals(3, progress(activity, R.id.redBar));
        assertEquals(50, progress(activity, R.id.greenBar));
        assertEquals(100, progress(activity, R.id.blueBar));
        assertEquals(51, progress(activity, R.id.sizeBar));
        assertEquals(COLOR, preview(activity).getCurrentTextColor());
        assertEquals(51f, preview(activity).getTextSize(), 0.01f);
    }

    @Test
    public void alphaBelowSixteenKeepsTheChannelsInPlace() {
        CustomColor activity = open(Color.argb(5, 10, 128, 255));
        // Alpha 5 shows as bar 1 (1.96 truncated), yet the preview keeps alpha 5, so the opening
        // preview is not rebuilt from the bar.
        assertEquals(1, progress(activity, R.id.aBar));
        assertEquals(Color.argb(5, 10, 128, 255), preview(activity).getCurrentTextColor());
    }

    @Test
    public void colorBarsChangeTheirOwnChannelOfThePreview() {
        CustomColor activity = open(COLOR);
        ((SeekBar) activity.findViewById(R.id.redBar)).setProgress(50);
        ((SeekBar) activity.findViewById(R.id.greenBar)).setProgress(0);
        ((SeekBar) activity.findViewById(R.id.blueBar)).setProgress(20);
        ((SeekBar) activity.findViewById(R.id.aBar)).setProgress(100);
        // Progress maps back to a channel by rounding: 50*255/100 is 127.5, giving 128; 20 gives
        // 51; 100 gives 255.
        assertEquals(Color.argb(255, 128, 0, 51), preview(activity).getCurrentTextColor());

        // The test expects this call with these arguments to leave the preview as the bars set it.
        activity.changeColor(7, 5);
        assertEquals(Color.argb(255, 128, 0, 51), preview(activity).getCurrentTextColor());
    }

    @Test
    public void sizeBarSetsThePreviewSize() {
        CustomColor activity = open(COLOR);
        ((SeekBar) activity.findViewById(R.id.sizeBar)).setProgress(40);
        // The expected pixel size equals the progress at the test's default density.
        assertEquals(40f, preview(activity).getTextSize(), 0.01f);
    }

    @Test
    public void okReturnsTheChannelsAndSize() {
        CustomColor activity = open(COLOR);
        activity.findViewById(R.id.ok).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The extras carry the opening channels, not values rebuilt from the bars, which would
        // give 199 for alpha.
        assertEquals(200, result.getIntExtra("Transparency", -1));
        assertEquals(10, result.getIntExtra("Red", -1));
        assertEquals(128, result.getIntExtra("Green", -1));
        assertEquals(255, result.getIntExtra("Blue", -1));
        assertEquals(51, result.getIntExtra("Size", -1));
    }

    @Test
    public void cancelFinishesWithoutAResult() {
        CustomColor activity = open(COLOR);
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancel sets no result intent, so the caller gets RESULT_CANCELED with null data.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void displayMsgShowsAShortToast() {
        open(COLOR).displayMsg("Changing Color to");
        assertEquals("Changing Color to", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
