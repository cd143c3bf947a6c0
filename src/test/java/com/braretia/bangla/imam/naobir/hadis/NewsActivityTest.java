/*
 * Exercises NewsActivity against two local HTTP servers. An in-process HttpServer answers every
 * path with the PNG bytes, and a separate Java process runs NewsServer.java to serve a JSON array
 * written to a temp file. The news server listens on the port taken from the news.url system
 * property, so that property must match the address the app fetches from. startServers builds
 * three articles around the current time: two mention Islam and one does not, and one Islam
 * article is ten days old. Network replies arrive off the test thread, so tests poll with waitFor
 * while idling the main looper.
 */
package com.braretia.bangla.imam.naobir.hadis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.bangla.imam.naobir.hadis.Comparator.NewsPublishDateComparator;
import com.braretia.bangla.imam.naobir.hadis.app.AppController;
import com.braretia.bangla.imam.naobir.hadis.news.Article;
import com.braretia.bangla.imam.naobir.hadis.news.ArticleDetailsActivity;
import com.braretia.bangla.imam.naobir.hadis.util.DateUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NewsActivityTest {

    /**
     * Milliseconds in one day, used to place article times and date-range bounds relative to now.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** A 1x1 PNG, served as the articles' image. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static Process newsServer;
    private static HttpServer imageServer;

    /**
     * Formats an instant with DateUtils.FORMAT1 in UTC, so the written publishedAt string does not
     * depend on the machine's zone. Locale.US keeps the digits ASCII.
     */
    private static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat(DateUtils.FORMAT1, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /**
     * Builds one article JSON object by plain concatenation. Title and image go in unescaped, so
     * they must not contain quotes or backslashes. Each text field is derived from the title so
     * assertions can tell rows apart.
     */
    private static String article(String title, long publishedAt, String image) {
        return "{\"source\":{\"id\":\"s\",\"name\":\"Source " + title + "\"},\"author\":\"A\",\"title\":\"" + title
                + "\",\"description\":\"About " + title + "\",\"url\":\"u\",\"urlToImage\":\"" + image
                + "\",\"publishedAt\":\"" + utc(publishedAt) + "\",\"content\":\"Content " + title + "\"}";
    }

    @BeforeClass
    public static void startServers() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back two lines down to build the
        // image URL.
        imageServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        imageServer.createContext("/", exchange -> {
            // The length passed here fixes Content-Length, so it must equal the number of bytes
            // written.
            exchange.sendResponseHeaders(200, PNG.length);
            exchange.getResponseBody().write(PNG);
            exchange.close();
        });
        imageServer.start();
        String image = "http://127.0.0.1:" + imageServer.getAddress().getPort() + "/a.png";
        long now = System.currentTimeMillis();
        File articles = File.createTempFile("articles", ".json");
        Files.writeString(articles.toPath(), "[" + article("Islam recent", now - DAY, image) + ","
                + article("Islam old", now - 10 * DAY, image) + "," + article("Other recent", now - DAY, image) + "]");
        // Only the port of news.url is used; the stub server is started on that port with the path
        // of the article file.
        int port = URI.create(System.getProperty("news.url")).getPort();
        // Uses the java launcher's single-file source mode with a path relative to the working
        // directory. inheritIO sends the server's output to the test console.
        newsServer = new ProcessBuilder("java", "stubs/news-server/NewsServer.java", String.valueOf(port),
                articles.getPath()).inheritIO().start();
        // Retries a TCP connect every 100 ms until the stub accepts. After 30 seconds the last
        // connect failure is rethrown and the whole class fails.
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServers() {
        newsServer.destroy();
        // A delay of 0 stops the image server without waiting for open exchanges.
        imageServer.stop(0);
    }

    /**
     * Loops until the condition holds or 10 seconds pass. It returns quietly on timeout, so the
     * assertion that follows is what reports a failure. Each turn runs queued main-looper tasks,
     * which is where network results are delivered.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void listsRecentArticlesRefreshesAndOpensDetails() throws Exception {
        NewsActivity activity = Robolectric.setupActivity(NewsActivity.class);
        RecyclerView rv = activity.findViewById(R.id.news_rv);
        waitFor(() -> rv.getAdapter() != null);
        // Only one of the three served articles is listed: the recent one about Islam.
        assertEquals(1, rv.getAdapter().getItemCount());
        // Measure and layout make the RecyclerView create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertEquals("Islam recent", ((TextView) row.itemView.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("About Islam recent", ((TextView) row.itemView.findViewById(R.id.txtDescription)).getText().toString());
        assertEquals("Source Islam recent", ((TextView) row.itemView.findViewById(R.id.txtSource)).getText().toString());
        // The date is shown as year-month-day and hour:minute, not as the raw ISO string from the
        // feed.
        assertTrue(((TextView) row.itemView.findViewById(R.id.txtDate)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // Refresh must install a new adapter instance; the check compares identity, not contents.
        RecyclerView.Adapter<?> first = rv.getAdapter();
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        waitFor(() -> rv.getAdapter() != first);
        assertNotSame(first, rv.getAdapter());

        // Clicking the first row starts ArticleDetailsActivity. That screen shows the article
        // content, and its image is later loaded from the local image server.
        row.itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), details.getComponent().getClassName());
        ArticleDetailsActivity screen = Robolectric.buildActivity(ArticleDetailsActivity.class, details).setup().get();
        assertEquals("Content Islam recent", ((TextView) screen.findViewById(R.id.txtContent)).getText().toString());
        ImageView image = screen.findViewById(R.id.imgArticle);
        waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        // The toolbar home item finishes the news screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingBeforeTheAnswerDismissesTheDialogAndCancelsTheFetch() throws Exception {
        // Only create() runs, so the activity is left while its request is still outstanding and
        // the loading dialog is already showing.
        ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class).create();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AtomicBoolean finished = new AtomicBoolean();
        // Sets the flag when any request on the app's shared queue finishes, so the test can wait
        // until the fetch is over before checking the list.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(request -> finished.set(true));
        // Destroying must close the dialog at once. Once the request has finished, no adapter may
        // have been set.
        controller.destroy();
        assertFalse(dialog.isShowing());
        waitFor(finished::get);
        assertNull(((RecyclerView) controller.get().findViewById(R.id.news_rv)).getAdapter());
    }

    @Test
    public void offlineShowsToastAndSendsNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Set on the application context before the activity is built, so its startup connectivity
        // check already sees no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NewsActivity activity = Robolectric.setupActivity(NewsActivity.class);
        assertEquals("No Internet Connection is available!", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = activity.findViewById(R.id.news_rv);
        // A fixed half-second wait followed by an idle gives any stray request time to land. A
        // null adapter then shows nothing was fetched or applied.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(rv.getAdapter());
    }

    @Test
    public void comparatorOrdersByPublishedAt() {
        List<Article> list = new ArrayList<>();
        // Three timestamps given out of order: earliest, latest, middle.
        for (String published : new String[]{"2026-12-10T09:00:00Z", "2026-12-12T09:00:00Z", "2026-12-11T09:00:00Z"}) {
            Article a = new Article();
            a.setPublishedAt(published);
            list.add(a);
        }
        // ASC puts the earliest first and the latest last. DESC puts the latest first, and a null
        // order leaves the earliest last, just as descending does.
        list.sort(new NewsPublishDateComparator("ASC"));
        assertEquals("2026-12-10T09:00:00Z", list.get(0).getPublishedAt());
        assertEquals("2026-12-12T09:00:00Z", list.get(2).getPublishedAt());
        list.sort(new NewsPublishDateComparator("DESC"));
        assertEquals("2026-12-12T09:00:00Z", list.get(0).getPublishedAt());
        list.sort(new NewsPublishDateComparator(null));
        assertEquals("2026-12-10T09:00:00Z", list.get(2).getPublishedAt());
    }

    @Test
    public void dateUtilsNewsRules() {
        // Parses an ISO string in UTC to epoch milliseconds. Text that does not match FORMAT1,
        // including the word null, yields null instead of throwing.
        assertEquals(1765787400000L, DateUtils.getStrToDate("2025-12-15T08:30:00Z", DateUtils.FORMAT1).getTime());
        assertNull(DateUtils.getStrToDate("15/12/2025", DateUtils.FORMAT1));
        assertNull(DateUtils.getStrToDate("null", DateUtils.FORMAT1));

        long now = System.currentTimeMillis();
        // isRangeDate accepts times in the past seven days: one minute inside the bound passes,
        // and one minute outside it fails. A time one day ahead also fails, as does null.
        assertTrue(DateUtils.isRangeDate(new Date(now - DAY)));
        assertTrue(DateUtils.isRangeDate(new Date(now - 7 * DAY + 60000)));
        assertFalse(DateUtils.isRangeDate(new Date(now - 7 * DAY - 60000)));
        assertFalse(DateUtils.isRangeDate(new Date(now + DAY)));
        assertFalse(DateUtils.isRangeDate(null));

        // Parseable input is rewritten as date plus hour:minute; unparseable input comes back
        // unchanged.
        assertEquals("2025-12-15 08:30", DateUtils.getFormattedNewsdDate("2025-12-15T08:30:00Z"));
        assertEquals("yesterday", DateUtils.getFormattedNewsdDate("yesterday"));
    }
}
