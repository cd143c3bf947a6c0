/*
 * Checks NotificationActivity and the DatabaseHelper it reads from, through the Robolectric
 * application's database. store writes one notification through the helper. stored reads back rows
 * with status "1" as msg_id:is_favourite strings, so tests can compare database state with what
 * the list shows. Each test seeds rows before opening the activity, since the list is filled when
 * the activity starts. Row lookups go through view holders, which exist only for laid-out
 * positions. findText walks the view tree to reach message text and the UNDO action, which have no
 * id available here.
 */
package com.braretia.bangla.imam.naobir.hadis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.bangla.imam.naobir.hadis.db.DatabaseHelper;
import com.braretia.bangla.imam.naobir.hadis.model.NotificationModel;
import com.braretia.bangla.imam.naobir.hadis.util.RecyclerItemTouchHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NotificationActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Title and body are derived from msgId so assertions can predict them; favourite and shared
     * always start at "0". Each call opens and closes its own helper.
     */
    private void store(String msgId, String status, long dateTime) {
        NotificationModel model = new NotificationModel();
        model.setMsgId(msgId);
        model.setMsgTitle("Title " + msgId);
        model.setMsgBody("Body " + msgId);
        model.setMsgStatus(status);
        model.setDateTime(dateTime);
        model.setIsFavorite("0");
        model.setIsShared("0");
        model.setLanType("bn");
        DatabaseHelper db = new DatabaseHelper(context);
        db.open();
        db.createNotification(model);
        db.close();
    }

    /** msg_id and is_favourite of each stored row with status "1", in the helper's order. */
    private List<String> stored() {
        DatabaseHelper db = new DatabaseHelper(context);
        db.open();
        // Columns are read by name; getColumnIndex gives -1 for an unknown name, and getString
        // then fails.
        Cursor c = db.getAllNotification("1");
        List<String> rows = new ArrayList<>();
        while (c.moveToNext()) {
            rows.add(c.getString(c.getColumnIndex("msg_id")) + ":" + c.getString(c.getColumnIndex("is_favourite")));
        }
        c.close();
        db.close();
        return rows;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if the position has no view holder, for example before layout or after the adapter
     * changed without a new layout pass.
     */
    private static View row(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text matches, or null.
     * Buttons count because they extend TextView.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private NotificationActivity activity;

    /**
     * Stores the activity in the field so tests can read its started intents and views afterwards.
     */
    private RecyclerView open() {
        activity = Robolectric.setupActivity(NotificationActivity.class);
        idle();
        return activity.findViewById(R.id.notification_rv);
    }

    @Test
    public void databaseHelperFiltersOrdersUpdatesAndDeletesByMsgId() {
        // Status "0" row b is filtered out. Duplicate msg_id c is kept twice, and rows come newest
        // first by dateTime: c at 3000, c at 2000, a at 1000.
        store("a", "1", 1000);
        store("b", "0", 5000);
        store("c", "1", 3000);
        store("c", "1", 2000);
        assertEquals(List.of("c:0", "c:0", "a:0"), stored());

        DatabaseHelper db = new DatabaseHelper(context);
        db.open();
        // Both calls match on msg_id and return the number of rows affected: 2 for the duplicated
        // c, 0 for an unknown id.
        assertEquals(2, db.updateFavorite("c", "1"));
        assertEquals(0, db.updateFavorite("x", "1"));
        assertEquals(2, db.deleteNotification("c"));
        assertEquals(0, db.deleteNotification("x"));
        db.close();
        assertEquals(List.of("a:0"), stored());
    }

    @Test
    public void emptyStoreShowsNoRecordAndNoList() {
        RecyclerView rv = open();
        // With no stored rows, a toast appears and no adapter is ever set.
        assertEquals("No record found!", ShadowToast.getTextOfLatestToast());
        assertNull(rv.getAdapter());
    }

    @Test
    public void listsNewestFirstAndTogglesFavourite() {
        // The row with the larger dateTime, 2000, is shown first.
        store("old", "1", 1000);
        store("new", "1", 2000);
        RecyclerView rv = open();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Title new", ((TextView) row(rv, 0, R.id.txtTitle)).getText().toString());
        assertEquals("Body new", ((TextView) row(rv, 0, R.id.txtBody)).getText().toString());
        assertEquals(false, ((TextView) row(rv, 0, R.id.txtDate)).getText().toString().isEmpty());

        // Tapping the star writes is_favourite for that msg_id and switches the icon to the "on"
        // drawable. A second tap reverses both.
        row(rv, 0, R.id.imgFavorite).performClick();
        idle();
        assertEquals(List.of("new:1", "old:0"), stored());
        assertEquals(android.R.drawable.btn_star_big_on,
                shadowOf(((ImageView) row(rv, 0, R.id.imgFavorite)).getDrawable()).getCreatedFromResId());

        row(rv, 0, R.id.imgFavorite).performClick();
        idle();
        assertEquals(List.of("new:0", "old:0"), stored());
        assertEquals(android.R.drawable.btn_star_big_off,
                shadowOf(((ImageView) row(rv, 0, R.id.imgFavorite)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareAndCopyCarryTheBody() {
        store("m", "1", 1000);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.mail";
        info.activityInfo.name = "org.example.mail.Share";
        // One registered text/plain target, so the chooser's main intent points at it and carries
        // the row body.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        RecyclerView rv = open();

        row(rv, 0, R.id.imgShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Body m", target.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("org.example.mail", target.getPackage());

        // Copy puts the body on the system clipboard and shows a confirmation somewhere under
        // coordinator_layout.
        row(rv, 0, R.id.imgCopy).performClick();
        idle();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Body m", cm.getPrimaryClip().getItemAt(0).getText().toString());
        View root = activity.findViewById(R.id.coordinator_layout);
        assertEquals(true, findText(root, "Message has been copied to system clipboard.") != null);
    }

    @Test
    public void swipeRemovesRowUndoRestoresAndDismissDeletes() {
        store("a", "1", 1000);
        store("b", "1", 2000);
        RecyclerView rv = open();
        View root = activity.findViewById(R.id.coordinator_layout);
        // Built directly with the activity as listener; swipes are made by calling onSwiped rather
        // than simulating a drag.
        RecyclerItemTouchHelper helper = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, activity);

        // Swiping position 0 removes the newest row, b, from the adapter at once, leaving one
        // item.
        helper.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        // UNDO puts the row back. Advancing the looper clock five seconds lets delayed work run,
        // after which both rows are still in the database.
        findText(root, "UNDO").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, rv.getAdapter().getItemCount());
        // Lays the list out again so the restored row at position 0 has a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 360, 640);
        assertEquals("Title b", ((TextView) row(rv, 0, R.id.txtTitle)).getText().toString());
        assertEquals(List.of("b:0", "a:0"), stored());

        // A second swipe without undo: once the delayed work has run, the row is gone from both
        // the adapter and the database.
        helper.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(List.of("a:0"), stored());
    }
}
