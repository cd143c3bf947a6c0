/*
 * Drives MainActivity under Robolectric on a fixed 360x640dp screen and checks the drawer list,
 * the page pager, the text-to-speech buttons, sharing and the toolbar menu. setUp builds and fully
 * starts a fresh activity before each test. It then drains the main looper so work posted during
 * startup has run, and caches the drawer list that most tests click and inspect. Speech tests take
 * the last TextToSpeech the activity created and fire its init callback themselves, so the engine
 * counts as ready before any button is pressed.
 */
package com.braretia.bangla.imam.naobir.hadis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.braretia.bangla.imam.naobir.hadis.settings.UserSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MainActivityTest {

    /**
     * Kept so a test can push this same activity through pause and resume later, as the speech
     * test does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ListView drawer;

    @Before
    public void setUp() {
        // setup() runs create, start, post-create, resume and visible, so views, the pager and the
        // options menu all exist before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs tasks the activity posted during startup; the first page and the drawer selection
        // are asserted only after this.
        idle();
        drawer = activity.findViewById(R.id.list_slidermenu);
    }

    /**
     * Runs every task already queued on the paused main looper. Tests call it after clicks and
     * page changes so listeners delivered through the looper have fired before anything is
     * asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts the found view to TextView, so the id must be present in the current view tree; a
     * missing id gives null and the call throws.
     */
    private String pageText(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View button(int id) {
        return activity.findViewById(id);
    }

    /**
     * Clears the shadow's active network, so code that asks this ConnectivityManager for a network
     * sees none.
     */
    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Reads the text from the latest toast's custom view rather than the toast's plain text, so it
     * works only for toasts built with a layout containing tv_toast. It throws if no toast has
     * been shown.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void launcherListsFortyEntriesAndShowsPageOne() {
        // Forty drawer entries, and the first entry's label equals the title shown on the first
        // page.
        assertEquals(40, drawer.getAdapter().getCount());
        assertEquals("হাদিস ১", drawer.getAdapter().getItem(0));
        assertEquals("হাদিস ১", pageText(R.id.hadis_1));
    }

    @Test
    public void drawerChoiceOpensPageAndSwipeChecksEntry() {
        // Position 4 with id 4 is the fifth entry. The pager must move to index 4 and the drawer
        // must keep that row checked.
        drawer.performItemClick(null, 4, 4);
        idle();
        ViewPager pager = activity.findViewById(R.id.myfivepanelpager);
        assertEquals(4, pager.getCurrentItem());
        assertEquals("হাদিস ৫", pageText(R.id.hadis_5));
        assertEquals(4, drawer.getCheckedItemPosition());

        // Moving the pager in code to index 7 must also move the drawer's checked row. That only
        // happens after the page-change callback runs on the looper.
        pager.setCurrentItem(7);
        idle();
        assertEquals(7, drawer.getCheckedItemPosition());
    }

    @Test
    public void speakPauseAndPageChangeDriveTextToSpeech() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Reports a successful init, so the activity treats the engine as ready before Start is
        // pressed.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // Start speaks the current page's text at once and swaps Start for Pause.
        button(R.id.btnStart).performClick();
        assertEquals("হাদিস ১", shadowOf(tts).getLastSpokenText());
        assertEquals(View.VISIBLE, button(R.id.btnPause).getVisibility());
        assertEquals(View.GONE, button(R.id.btnStart).getVisibility());

        // Pause stops the engine and swaps the buttons back.
        button(R.id.btnPause).performClick();
        assertTrue(shadowOf(tts).isStopped());
        assertEquals(View.VISIBLE, button(R.id.btnStart).getVisibility());
        assertEquals(View.GONE, button(R.id.btnPause).getVisibility());

        // Speech is started again and the page then changes to index 2. The change must stop
        // speech and show Start, and the next Start must read the third page, not the first.
        button(R.id.btnStart).performClick();
        ViewPager pager = activity.findViewById(R.id.myfivepanelpager);
        pager.setCurrentItem(2);
        idle();
        assertTrue(shadowOf(tts).isStopped());
        assertEquals(View.GONE, button(R.id.btnPause).getVisibility());
        button(R.id.btnStart).performClick();
        assertEquals("হাদিস ৩", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void speechIsBengaliAndWorksAgainAfterTheScreenReturns() {
        // Marks bn-IN as available in the shadow so the activity's language choice can succeed.
        // The assertion checks that the engine was set to exactly that locale.
        Locale bengali = new Locale("bn", "IN");
        ShadowTextToSpeech.addLanguageAvailability(bengali);
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(first).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(bengali, shadowOf(first).getCurrentLanguage());

        // After pause and resume the newest engine instance is initialised. Start must speak
        // through it, and that instance must not be shut down.
        controller.pause().resume();
        TextToSpeech again = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(again).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        button(R.id.btnStart).performClick();
        assertFalse(shadowOf(again).isShutdown());
        assertEquals("হাদিস ১", shadowOf(again).getLastSpokenText());
    }

    @Test
    public void offlineSpeakAndShareOnlyShowToast() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine is never initialised here. Offline, Start must only show the connection toast
        // and nothing is spoken.
        goOffline();
        button(R.id.btnStart).performClick();
        assertEquals("Internet Connection is not available!", toastText());
        assertNull(shadowOf(tts).getLastSpokenText());

        // Clears recorded toasts so the next assertion sees the toast raised by Share, not the one
        // from Start.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("Internet Connection is not available!", toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersPageTextToEveryTextApp() {
        // Registers two activities that answer ACTION_SEND with text/plain, so the share code
        // finds both through the package manager.
        for (String app : new String[]{"org.example.mail", "org.example.chat"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new android.content.pm.ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Share";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        }
        shadowOf(activity).clickMenuItem(R.id.action_share);

        // Expects one chooser intent. Its EXTRA_INTENT targets the first resolved package, and
        // each remaining package gets one entry in EXTRA_INITIAL_INTENTS. With two apps that is
        // one main intent plus one extra, each carrying the first page's text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals("org.example.mail", first.getPackage());
        assertEquals("হাদিস ১", first.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, others.length);
        assertEquals("org.example.chat", ((Intent) others[0]).getPackage());
        assertEquals("হাদিস ১", ((Intent) others[0]).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menusOpenTheirScreens() {
        // Parallel arrays: index i of items, screens and titles describe one menu entry, the
        // activity it must start and that screen's toolbar title. The three arrays must stay the
        // same length and order.
        int[] items = {R.id.action_notification, R.id.action_settings, R.id.action_ramadan, R.id.action_news};
        Class<?>[] screens = {NotificationActivity.class, UserSettingActivity.class, RamadanActivity.class, NewsActivity.class};
        String[] titles = {"Notifications", "Settings", "রমজান", "News"};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], started).setup().get();
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            assertEquals(titles[i], toolbar.getTitle().toString());
        }
    }
}
