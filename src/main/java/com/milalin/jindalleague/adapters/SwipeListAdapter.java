/*
 * Backs the notification history list with one row per Notification_History, showing its title,
 * message and date text from notification_list_item. remove and insert edit the shared list in
 * place and then call notifyDataSetChanged so the list redraws. A removed item can be put back
 * with insert at its old position.
 */
package com.milalin.jindalleague.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.jindalleague.Notification_History;
import com.milalin.jindalleague.R;

import java.util.ArrayList;

/**
 * Rows of the notification history. remove and insert change the list the adapter was given,
 * so its owner sees when it becomes empty.
 */
public class SwipeListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Notification_History> notifications;

    public SwipeListAdapter(Context context, ArrayList<Notification_History> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift after every remove or insert.
        return position;
    }

    public void remove(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1, as
        // ArrayList.remove does.
        notifications.remove(position);
        notifyDataSetChanged();
    }

    public void insert(int position, Notification_History item) {
        // position may equal the current size, which appends; anything larger throws
        // IndexOutOfBoundsException.
        notifications.add(position, item);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused and all three texts are reset, so no text from an earlier
        // notification is left behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.notification_list_item, parent, false);
        }
        Notification_History notification = notifications.get(position);
        ((TextView) convertView.findViewById(R.id.txtNotificationTitle)).setText(notification.getTitle());
        ((TextView) convertView.findViewById(R.id.txtNotificationMessage)).setText(notification.getMessage());
        ((TextView) convertView.findViewById(R.id.txtNotificationDate)).setText(notification.getDatetime());
        return convertView;
    }
}
