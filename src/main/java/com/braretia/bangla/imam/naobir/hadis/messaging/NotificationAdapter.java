/*
 * Binds a list of NotificationModel rows to cards showing a title, a body, a formatted date, and
 * star, share and copy icons. The adapter acts on no tap itself. Each icon forwards to the
 * NotificationIml given through setNotificationListener, and that listener must update the model
 * and the row. removeItem and restoreItem change the backing list in place and send the matching
 * notify call. Together they let a swiped row be taken out and later put back at its old index.
 */
package com.braretia.bangla.imam.naobir.hadis.messaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.bangla.imam.naobir.hadis.R;
import com.braretia.bangla.imam.naobir.hadis.model.NotificationModel;
import com.braretia.bangla.imam.naobir.hadis.service.NotificationIml;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so removeItem and restoreItem change the caller's own list.
     */
    private List<NotificationModel> list;
    private NotificationIml notificationIml;

    public NotificationAdapter(Context context, List<NotificationModel> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Must be set before any icon is tapped; the click handlers call it with no null check.
     */
    public void setNotificationListener(NotificationIml notificationIml) {
        this.notificationIml = notificationIml;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.notification_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final NotificationModel model = list.get(position);
        // Only the exact string "1" counts as favorite; null, "0" or any other value shows the
        // empty star.
        final boolean isFavorite = "1".equals(model.getIsFavorite());
        holder.txtTitle.setText(model.getMsgTitle());
        holder.txtBody.setText(model.getMsgBody());
        // dateTime is read as epoch milliseconds and printed in the device time zone on a 12-hour
        // clock; Locale.US keeps Latin digits and AM/PM.
        holder.txtDate.setText(new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US).format(new Date(model.getDateTime())));
        holder.imgFavorite.setImageResource(isFavorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the state shown at bind time, "1" becomes "0" and the
                // reverse; the position is read at click time, so earlier removals are accounted
                // for, and it is -1 if the row is already gone.
                notificationIml.setNotificationFav(model.getMsgId(), isFavorite ? "0" : "1", holder.getAdapterPosition());
            }
        });
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationIml.setNotificationShare(model.getMsgTitle(), model.getMsgBody());
            }
        });
        holder.imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notificationIml.setCopy(v, model.getMsgBody());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The position must be within the list; notifyItemRemoved animates the row out without
     * rebinding the others.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A position equal to the list size appends; paired with removeItem this puts a swiped row
     * back where it was.
     */
    public void restoreItem(NotificationModel item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtBody, txtDate;
        ImageView imgFavorite, imgShare, imgCopy;

        public MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtBody = view.findViewById(R.id.txtBody);
            txtDate = view.findViewById(R.id.txtDate);
            imgFavorite = view.findViewById(R.id.imgFavorite);
            imgShare = view.findViewById(R.id.imgShare);
            imgCopy = view.findViewById(R.id.imgCopy);
        }
    }
}
