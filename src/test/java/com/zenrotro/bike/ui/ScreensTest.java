/*
 * Robolectric tests for the help, about and feedback screens. Each test builds a screen, drives it
 * through clicks or long presses, and checks the views, toasts and broadcasts that result.
 * assertUpFinishes checks that the home item closes a screen. longPressQrCode opens the feedback
 * screen's save dialog and checks its yes and no labels.
 */
package com.zenrotro.bike.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrotro.bike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static void assertUpFinishes(Activity activity) {
        // android.R.id.home is the action bar's up item; the screen must handle it and finish.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsEachMarkdownPageAndHighlightsItsTitle() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.activity_help_pager);
        TextView[] titles = {activity.titleQuestion, activity.titleLease, activity.titleHandle};
        String[] headings = {"<h1>常见问题</h1>", "<h1>租车还车</h1>", "<h1>异常处理</h1>"};
        int white = activity.getColor(R.color.white);
        assertEquals(white, titles[0].getCurrentTextColor());
        // Visiting 1, 2 and then 0 covers moving forward and coming back to the first page.
        for (int page : new int[] {1, 2, 0}) {
            titles[page].performClick();
            // Idling lets the pager settle on the page before its index is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < titles.length; i++) {
                // Only the selected title is white; the others use primary_dark.
                assertEquals(i == page ? white : activity.getColor(R.color.primary_dark), titles[i].getCurrentTextColor());
            }
            String html = "";
            // The selected page's heading need only appear in one of the pager's WebViews, so
            // their loaded HTML is joined before the check.
            for (int i = 0; i < pager.getChildCount(); i++) {
                html += shadowOf((WebView) pager.getChildAt(i)).getLastLoadDataWithBaseURL().data;
            }
            assertTrue(html, html.contains(headings[page]));
        }
        assertUpFinishes(activity);
    }

    @Test
    public void aboutShowsItsText() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The screen's first content child is its text view.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("公共自行车"));
        assertUpFinishes(activity);
    }

    private static AlertDialog longPressQrCode(Activity activity) {
        activity.findViewById(R.id.ac_opinion_callback_iv).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("否", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        return dialog;
    }

    @Test
    public void feedbackSavesTheQrCodeOnlyOnYes() {
        OptionCallbackActivity activity = Robolectric.buildActivity(OptionCallbackActivity.class).setup().get();
        // The path the QR code is saved to under external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "sample_bike/bike_code.jpg");
        // Choosing no must leave no file.
        longPressQrCode(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());

        longPressQrCode(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved file decodes to an image 200 pixels wide, so a real image was written.
        assertEquals(200, BitmapFactory.decodeFile(file.getPath()).getWidth());
        assertEquals("图片已经保存在" + file.getPath() + "下", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast asks the media scanner to index the saved file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }

    @Test
    public void feedbackReportsAFailedSave() throws Exception {
        OptionCallbackActivity activity = Robolectric.buildActivity(OptionCallbackActivity.class).setup().get();
        // A plain file named sample_bike takes the place of the folder the image needs, so saving
        // fails and the failure toast shows.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "sample_bike").createNewFile());
        longPressQrCode(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("二维码保存失败", ShadowToast.getTextOfLatestToast());
    }
}
