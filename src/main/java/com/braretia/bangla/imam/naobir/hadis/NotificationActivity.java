/*
 * Lists stored notifications from the local database and lets the user favourite, share, copy and
 * swipe away entries. onCreate loads every row returned by getAllNotification("1") into the list
 * field. If any rows exist, it wires a NotificationAdapter whose callbacks come back to this
 * activity, plus a left-swipe helper. Each database action opens its own DatabaseHelper and closes
 * it in a finally block. A swipe removes the row from the screen at once but deletes it from the
 * database only when the undo snackbar is dismissed, coordinated through the UNDO_ACTION field.
 */
package com.braretia.bangla.imam.naobir.hadis;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.braretia.bangla.imam.naobir.hadis.db.DatabaseHelper;
import com.braretia.bangla.imam.naobir.hadis.messaging.NotificationAdapter;
import com.braretia.bangla.imam.naobir.hadis.model.NotificationModel;
import com.braretia.bangla.imam.naobir.hadis.service.NotificationIml;
import com.braretia.bangla.imam.naobir.hadis.util.RecyclerItemTouchHelper;
import com.braretia.bangla.imam.naobir.hadis.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity implements NotificationIml, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    //===============Variable controller===============================
    private Context mContext ;
    private RecyclerView notification_rv;
    private NotificationAdapter mAdapter;
    /**
     * Stays null when the query returns no rows. It is set only by populateNotifications and
     * passed to the adapter; setNotificationFav and onSwiped index into it by adapter position.
     */
    private List<NotificationModel> list;
    private CoordinatorLayout coordinatorLayout;
    /**
     * 0 by default; the undo click sets it to 1, and every snackbar dismissal reads it to decide
     * whether to delete, then resets it to 0 for the next swipe.
     */
    int UNDO_ACTION = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        mContext = this;
        //init
        init();
        //toolbar
        setUpToolbar();
        setTitle(getString(R.string.title_activity_notification));
        // The return value is not used; the rows arrive through the list field.
        populateNotifications();
        // With no rows, the toast shows and no adapter or swipe helper is attached.
        if(list!=null && list.size()>0){
            // create the adapter
            mAdapter = new NotificationAdapter(mContext, list);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

            notification_rv.setLayoutManager(mLayoutManager);
            notification_rv.setItemAnimator(new DefaultItemAnimator());
            notification_rv.setAdapter(mAdapter);
            mAdapter.setNotificationListener(this);
            // 0 disables dragging and LEFT enables only right-to-left swipes, which are delivered
            // to onSwiped.
            RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(notification_rv);

        }else{
            Utils.toast(mContext,"No record found!");
        }

    }

    private void init(){

        notification_rv = findViewById(R.id.notification_rv);
        //snackbar
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(notification_rv.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.item_divider));
        notification_rv.setItemAnimator(new DefaultItemAnimator());
        notification_rv.addItemDecoration(dividerItemDecoration);
    }

    private void setUpToolbar(){
        final Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Reads each cursor row once, from moveToFirst through getCount moveToNext steps, copying
     * eight named columns into a NotificationModel appended to list. list is created only when the
     * cursor has rows. Exceptions are printed and swallowed, leaving any rows already read in
     * list. The method always returns null.
     */
    private List<NotificationModel> populateNotifications(){
        DatabaseHelper db = new DatabaseHelper(mContext);
        Cursor c = null;
        try {
            db.open();
            c = db.getAllNotification("1");
            if(c!=null && c.getCount()>0){
                list = new ArrayList<>();
                c.moveToFirst();
                for (int i = 0; i < c.getCount(); i++) {
                    String msdId = c.getString(c.getColumnIndex("msg_id"));
                    String title = c.getString(c.getColumnIndex("title"));
                    String msgBody = c.getString(c.getColumnIndex("msg_body"));
                    // date_time is read as a long, while the other columns are read as strings.
                    long dateTime = c.getLong(c.getColumnIndex("date_time"));
                    String msgStatus = c.getString(c.getColumnIndex("status"));
                    String isFavorite = c.getString(c.getColumnIndex("is_favourite"));
                    String isShare = c.getString(c.getColumnIndex("is_shared"));
                    String langType = c.getString(c.getColumnIndex("lang_type"));
                    NotificationModel model = new NotificationModel();
                    model.setMsgId(msdId);
                    model.setMsgTitle(title);
                    model.setMsgBody(msgBody);
                    model.setDateTime(dateTime);
                    model.setMsgStatus(msgStatus);
                    model.setIsShared(isShare);
                    model.setIsFavorite(isFavorite);
                    model.setLanType(langType);
                    list.add(model);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The cursor and the database are closed even when there are no rows or the read throws.
            if(c!=null)
                c.close();
            db.close();
        }

        return null;
    }



    /**
     * The database is updated first. The in-memory model at position changes and the whole list
     * redraws only when updateFavorite reports a value above zero, so a failed update leaves the
     * screen as it was.
     */
    @Override
    public void setNotificationFav(String msgId, String isFavorite, int position) {
        DatabaseHelper helper = new DatabaseHelper(mContext);
        try {
            helper.open();
            long rowId = helper.updateFavorite(msgId, isFavorite);
            if(rowId > 0){
                list.get(position).setIsFavorite(isFavorite);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            helper.close();
        }

    }

    /**
     * Builds one ACTION_SEND text intent for each activity that handles plain text, each pinned to
     * its package and carrying message as EXTRA_TEXT. The first becomes the chooser's main target,
     * and the rest are offered through EXTRA_INITIAL_INTENTS under the title "Share Via". A null
     * message does nothing, and title is only logged.
     */
    @Override
    public void setNotificationShare(String title, String message) {
        Log.e("SHARE: ", title+":"+message);
        if(message!=null) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            Intent target = new Intent(Intent.ACTION_SEND);
            target.setType("text/plain");
            List<ResolveInfo> resolveinfo = mContext.getPackageManager().queryIntentActivities(target,0);

            for (ResolveInfo resolveInfo : resolveinfo) {
                String packageName = resolveInfo.activityInfo.packageName;
                Intent targeting = new Intent(Intent.ACTION_SEND);
                targeting.setType("text/plain");
                targeting.putExtra(Intent.EXTRA_TEXT, message);
                targeting.setPackage(packageName);
                targetShareIntents.add(targeting);
            }
            Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Share Via");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[] {}));
            startActivity(chooserIntent);
        }
    }

    @Override
    public void setCopy(View view, String myText) {
        // Copies myText as plain text labelled "Text Copy" and confirms with a long snackbar
        // anchored to the passed view.
        ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        ClipData clips = ClipData.newPlainText("Text Copy", myText);
        cm.setPrimaryClip(clips);
        Snackbar sn = Snackbar.make(view, "Message has been copied to system clipboard.", Snackbar.LENGTH_LONG);


        sn.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // false is returned whether or not the home item was handled.
        return false;
    }


    /**
     * Copies only the selected range of view1; end > start requires a non-empty forward selection.
     * With a selection from 3 to 8, the five characters at indexes 3 to 7 are copied. Platforms
     * below Honeycomb use android.text.ClipboardManager instead of ClipData.
     */
    public void copy(View view, TextView view1) {
        int start = view1.getSelectionStart();
        int end = view1.getSelectionEnd();
        if (view1.getText() != null && end > start) {
            CharSequence text = view1.getText().toString().substring(start, end);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("WordKeeper", text);
                clipboard.setPrimaryClip(clip);
            }

        }
    }

    /**
     * Reads the clipboard text, taking the first item of the primary clip on Honeycomb and later.
     */
    public void paste(View view, TextView view1) {
        CharSequence pasted;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            pasted = clipboard.getText();
        } else {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            pasted = clipboard.getPrimaryClip().getItemAt(0).getText();
        }
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {
        if (viewHolder instanceof NotificationAdapter.MyViewHolder) {
            // get the removed item name to display it in snack bar
            String name = list.get(viewHolder.getAdapterPosition()).getMsgTitle();
            final String msgId = list.get(viewHolder.getAdapterPosition()).getMsgId();
            // backup of removed item for undo purpose
            final NotificationModel deletedItem = list.get(viewHolder.getAdapterPosition());
            final int deletedIndex = viewHolder.getAdapterPosition();
            // remove the item from recycler view
            mAdapter.removeItem( viewHolder.getAdapterPosition());
            // showing snack bar with Undo option
            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, name + " removed from list!", Snackbar.LENGTH_LONG);
            snackbar.addCallback(new Snackbar.Callback(){
                @Override
                public void onShown(Snackbar sb){
                    Log.e("Snackbar", "shown: ");


                }
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    Log.e("Snackbar", "onDismissed: ");
                    // delete from the database unless the removal was undone
                    if(UNDO_ACTION!=1){
                        DatabaseHelper helper = new DatabaseHelper(mContext);
                        try {
                            helper.open();
                            helper.deleteNotification(msgId);
                            } catch (Exception e) {
                            e.printStackTrace();
                        }finally {
                            helper.close();
                        }
                    }
                    // Reset after every dismissal, so an undo on one swipe does not spare the next
                    // swiped row.
                    UNDO_ACTION = 0;

                }

            });
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before restoring, so the dismissal that follows the action click sees 1
                    // and skips the database delete.
                    UNDO_ACTION = 1;
                    // undo is selected, restore the deleted item
                    mAdapter.restoreItem(deletedItem, deletedIndex);

                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    private int saveNotification(NotificationModel model){

        return 0;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
