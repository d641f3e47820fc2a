/*
 * Supplies the side navigation list with one row per NavItem, inflating drawer_list_item and
 * filling its icon and title from the item at that position.
 */
package com.milalin.jindalleague.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.jindalleague.R;
import com.milalin.jindalleague.models.NavItem;

import java.util.ArrayList;

/**
 * Side menu rows: the item's icon and title.
 */
public class SideNavigationDrawerAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, not copied; the adapter itself never changes it.
     */
    private ArrayList<NavItem> navItems;

    public SideNavigationDrawerAdapter(Context context, ArrayList<NavItem> navItems) {
        this.context = context;
        this.navItems = navItems;
    }

    @Override
    public int getCount() {
        return navItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not stay with an item if items are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its icon and title are reset; a new row is inflated
        // only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        }
        NavItem navItem = navItems.get(position);
        ((ImageView) convertView.findViewById(R.id.navItemIcon)).setImageDrawable(navItem.getmIcon());
        ((TextView) convertView.findViewById(R.id.navItemTitle)).setText(navItem.getmTitle());
        return convertView;
    }
}
