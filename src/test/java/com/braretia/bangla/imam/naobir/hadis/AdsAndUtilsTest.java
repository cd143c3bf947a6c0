/*
 * Robolectric tests on a 360 by 640 dp screen, covering AdManager's ad counting, Utils helpers and
 * the about screen. field() reads private AdManager fields by reflection. Tests that count ad
 * events first set the static AdManager.adManager to null, so a new instance starts from zero.
 * fontOf reads the font name that the shadow typeface recorded. Layout checks idle the main looper
 * first so pending layout has run.
 */
package com.braretia.bangla.imam.naobir.hadis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braretia.bangla.imam.naobir.hadis.adv.AdManager;
import com.braretia.bangla.imam.naobir.hadis.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AdsAndUtilsTest {

    /**
     * The Robolectric application, used for Utils calls that need no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Looks only at fields declared on the object's own class, not inherited ones; a wrong name
     * throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static String fontOf(TextView tv) {
        return shadowOf(tv.getTypeface()).getFontDescription().getFamilyName();
    }

    /**
     * The view must have height and lie wholly inside the decor view: in a 1280 px window, a 100
     * px view at y 1100 passes, but at y 1200 its bottom reaches 1300 and fails.
     */
    private static void assertShownInWindow(android.app.Activity activity, int id) {
        android.view.View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.getHeight() > 0);
        assertTrue(at[1] >= 0 && at[1] + view.getHeight() <= activity.getWindow().getDecorView().getHeight());
    }

    /**
     * Both screens are opened together, three views are checked for full visibility, and then each
     * activity is driven through pause, resume, stop and destroy so ad teardown in those callbacks
     * runs.
     */
    @Test
    public void bannersLeaveRoomForTheirScreensThroughTheLifecycle() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class).setup();
        // Runs queued main-thread work so layout and posted tasks finish before positions are
        // measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertShownInWindow(main.get(), R.id.hadis_1);
        assertShownInWindow(main.get(), R.id.btnStart);
        assertShownInWindow(news.get(), R.id.news_rv);
        main.pause().resume().pause().stop().destroy();
        news.pause().resume().pause().stop().destroy();
    }

    @Test
    public void tenDrawerChoicesLoadAnInterstitial() throws Exception {
        // A new AdManager starts the click count at zero for this test.
        AdManager.adManager = null;
        ListView drawer = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.list_slidermenu);
        for (int i = 0; i < 10; i++) {
            // performItemClick runs the same listener as a tap, so each call goes through
            // displayView and adUp, and ten calls reach the tenth count.
            drawer.performItemClick(null, i, i);
        }
        assertNotNull(field(AdManager.getInstance(), "mInterstitialAd"));
    }

    /**
     * Expects nothing loaded after nine counts, an interstitial at ten kept unchanged through
     * twenty-nine, a rewarded ad at thirty, and singleton identity from getInstance.
     */
    @Test
    public void adManagerLoadsInterstitialAtTenAndRewardedAtThirty() throws Exception {
        AdManager.adManager = null;
        AdManager manager = AdManager.getInstance();
        assertSame(manager, AdManager.getInstance());
        for (int i = 1; i < 10; i++) {
            manager.adUp();
        }
        assertNull(field(manager, "mInterstitialAd"));
        manager.adUp();
        Object interstitial = field(manager, "mInterstitialAd");
        assertNotNull(interstitial);
        for (int i = 11; i < 30; i++) {
            manager.adUp();
        }
        assertSame(interstitial, field(manager, "mInterstitialAd"));
        assertNull(field(manager, "mRewardedVideoAd"));
        manager.adUp();
        assertNotNull(field(manager, "mRewardedVideoAd"));
        // Ten more counts bring the total to forty, where a different interstitial object must
        // have been loaded.
        for (int i = 1; i <= 10; i++) {
            manager.adUp();
        }
        assertNotSame(interstitial, field(manager, "mInterstitialAd"));
    }

    @Test
    public void utilsTextRules() {
        // Only the digits change to Bangla; the colon, the space and PM stay, and empty text stays
        // empty.
        assertEquals("১২:০৫ PM", Utils.getDateInBangla("12:05 PM"));
        assertEquals("", Utils.getDateInBangla(""));
        // Single digits are padded to two places: 0 gives 00, 9 gives 09, and 10 is unchanged.
        assertEquals("00", Utils.checkDigit(0));
        assertEquals("09", Utils.checkDigit(9));
        assertEquals("10", Utils.checkDigit(10));
        assertEquals("TrackingApps V: 1.0", Utils.getAppVersion(context));
    }

    /**
     * The toast's custom view must carry the text in tv_toast and the ic_delete icon in ivToast.
     */
    @Test
    public void toastUsesCustomLayoutWithFailureIcon() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Utils.toast(activity, "Failed");
        android.view.View view = ShadowToast.getLatestToast().getView();
        assertEquals("Failed", ((TextView) view.findViewById(R.id.tv_toast)).getText().toString());
        assertEquals(android.R.drawable.ic_delete,
                shadowOf(((ImageView) view.findViewById(R.id.ivToast)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Plain text must get the ExtraLight asset and bold text SemiBold.
     */
    @Test
    public void applyCustomFontPicksAssetFonts() {
        TextView plain = new TextView(context);
        Utils.applyCustomFont(context, plain);
        assertTrue(fontOf(plain).endsWith("TitilliumWeb-ExtraLight.ttf"));
        TextView bold = new TextView(context);
        bold.setTypeface(Typeface.DEFAULT_BOLD);
        Utils.applyCustomFont(context, bold);
        assertTrue(fontOf(bold).endsWith("TitilliumWeb-SemiBold.ttf"));

        // A TextView two layouts deep must still be reached and given the kano font, so
        // applyCustomFont has to walk nested ViewGroups.
        LinearLayout outer = new LinearLayout(context);
        LinearLayout inner = new LinearLayout(context);
        TextView nested = new TextView(context);
        inner.addView(nested);
        outer.addView(inner);
        Utils.applyCustomFont(context, outer);
        assertTrue(fontOf(nested).endsWith("fonts/kano-normal.otf"));
    }

    @Test
    public void isConnectedFollowsNetworkState() {
        // The first assert relies on the default shadow reporting a connected network.
        assertTrue(Utils.isConnected(context));
        // Clearing the active network info must make isConnected return false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Utils.isConnected(context));
    }

    @Test
    public void aboutUsShowsNameAndVersion() {
        AboutUs activity = Robolectric.setupActivity(AboutUs.class);
        assertEquals("TrackingApps V: 1.0", ((TextView) activity.findViewById(R.id.txtVersion)).getText().toString());
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // The app name is expected in the first child of the first layout under the content root,
        // so moving it in the layout breaks this check.
        TextView name = (TextView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Forty Hadith Reader", name.getText().toString());
    }
}
