/*
 * Binds call log rows to list items, with one row highlighted. getView inflates a row and its
 * CallRecordHolder when none is recycled, restyles it for selectedPosition, then hands it to
 * CursorAdapter.getView, which moves the cursor and calls bindView. The style step writes true or
 * false into the hidden call_selected text, and bindView reads that text to pick the pressed or
 * normal call-type icon. Column indexes are resolved once, from the first non-null cursor passed
 * to changeCursor.
 */
package com.velmevex.tiida.contacts;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CallRecordAdapter extends CursorAdapter {

    private int selectedPosition;
    private LayoutInflater inflater;
    private Drawable itemBgNormal;
    private Drawable itemBgPressed;
    private Drawable incomingIconNormal;
    private Drawable incomingIconPressed;
    private Drawable outgoingIconNormal;
    private Drawable outgoingIconPressed;
    private Drawable missedIconNormal;
    private Drawable missedIconPressed;
    private int typeColumn;
    private int nameColumn;
    private int numberColumn;
    private int dateColumn;
    private boolean firstCursorPending;
    private SimpleDateFormat dateFormat;

    public CallRecordAdapter(Context context, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        selectedPosition = -1;
        firstCursorPending = true;
        // Uses a 12-hour clock with an English AM or PM marker.
        dateFormat = new SimpleDateFormat("dd/MM/yy  hh:mm a", Locale.ENGLISH);
        inflater = LayoutInflater.from(context);
        // Styled attributes come back in this array's order, so the getDrawable indexes below
        // depend on it: the missed icons sit at 4 and 5, before the outgoing icons at 6 and 7.
        int attrs[] = {
            AttrIds.res_attr_bg_list_item_normal, AttrIds.res_attr_bg_list_item_pressed,
            AttrIds.contact_attr_ic_record_list_item_in_normal, AttrIds.contact_attr_ic_record_list_item_in_pressed,
            AttrIds.contact_attr_ic_record_list_item_miss_normal, AttrIds.contact_attr_ic_record_list_item_miss_pressed,
            AttrIds.contact_attr_ic_record_list_item_out_normal, AttrIds.contact_attr_ic_record_list_item_out_pressed
        };
        TypedArray drawables = context.obtainStyledAttributes(attrs);
        itemBgNormal = drawables.getDrawable(0);
        itemBgPressed = drawables.getDrawable(1);
        incomingIconNormal = drawables.getDrawable(2);
        incomingIconPressed = drawables.getDrawable(3);
        missedIconNormal = drawables.getDrawable(4);
        missedIconPressed = drawables.getDrawable(5);
        outgoingIconNormal = drawables.getDrawable(6);
        outgoingIconPressed = drawables.getDrawable(7);
        drawables.recycle();
    }

    private Drawable getTypeIcon(boolean isSelected, int type) {
        // Type 1 picks the incoming icon, type 2 the outgoing one, and any other value, such as 3,
        // the missed one, each in its pressed or normal variant.
        return isSelected ? type == 1 ? incomingIconPressed : type != 2 ? missedIconPressed : outgoingIconPressed : type == 1 ? incomingIconNormal : type != 2 ? missedIconNormal : outgoingIconNormal;
    }

    /**
     * Writes the selection flag that bindView reads back to pick the icon, so it must run before
     * bindView.
     */
    private void applyItemStyle(View item, boolean press) {
        if (press) {
            item.findViewById(ViewIds.bg_record_item).setBackgroundDrawable(itemBgPressed);
            ((TextView) item.findViewById(ViewIds.call_name)).setTextColor(Color.BLACK);
            ((TextView) item.findViewById(ViewIds.call_number)).setTextColor(Color.BLACK);
            ((TextView) item.findViewById(ViewIds.call_date)).setTextColor(Color.BLACK);
            ((TextView) item.findViewById(ViewIds.call_selected)).setText("true");
        } else {
            item.findViewById(ViewIds.bg_record_item).setBackgroundDrawable(itemBgNormal);
            ((TextView) item.findViewById(ViewIds.call_name)).setTextColor(Color.WHITE);
            ((TextView) item.findViewById(ViewIds.call_number)).setTextColor(Color.WHITE);
            ((TextView) item.findViewById(ViewIds.call_date)).setTextColor(Color.WHITE);
            ((TextView) item.findViewById(ViewIds.call_selected)).setText("false");
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void clearSelection() {
        selectedPosition = -1;
        // Also empties the shared number that a row click stored, so the number does not outlast
        // the selection.
        ActivityContacts.callRecordNumber = "";
    }

    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;
    }

    public void bindView(View view, Context context, Cursor cursor) {
        CallRecordHolder holder = (CallRecordHolder) view.getTag();
        // The flag comes from applyItemStyle, which getView runs on this same view just before
        // this call.
        boolean isSelected = holder.selectedView.getText().toString().equals("true");
        holder.iconView.setImageDrawable(getTypeIcon(isSelected, cursor.getInt(typeColumn)));
        String number = cursor.getString(numberColumn);
        String name = cursor.getString(nameColumn);
        // Rows with a null or empty name show the number as the name as well.
        if (name == null || name.equals(""))
            name = number;
        holder.nameView.setText(name);
        holder.numberView.setText(number);
        holder.dateView.setText(dateFormat.format(new Date(cursor.getLong(dateColumn))));
    }

    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        // Resolving the columns only once assumes later cursors have the same columns; every query
        // in CallRecordFragment uses the same projection. A missing column throws
        // IllegalArgumentException.
        if (firstCursorPending && cursor != null) {
            firstCursorPending = false;
            typeColumn = cursor.getColumnIndexOrThrow("type");
            nameColumn = cursor.getColumnIndexOrThrow("name");
            numberColumn = cursor.getColumnIndexOrThrow("number");
            dateColumn = cursor.getColumnIndexOrThrow("date");
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated without a parent, and the holder is set as its tag so bindView can
        // reach the row's views without further lookups.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.fragment_call_record_list_item, null);
            CallRecordHolder holder = new CallRecordHolder();
            holder.iconView = ((ImageView) convertView.findViewById(ViewIds.type_icon));
            holder.nameView = ((FocusedTextView) convertView.findViewById(ViewIds.call_name));
            holder.numberView = ((FocusedTextView) convertView.findViewById(ViewIds.call_number));
            holder.dateView = ((TextView) convertView.findViewById(ViewIds.call_date));
            holder.selectedView = (TextView) convertView.findViewById(ViewIds.call_selected);
            convertView.setTag(holder);
        }
        // The style is reapplied on every call because a recycled row may still carry another
        // position's highlight.
        if (selectedPosition == position)
            applyItemStyle(convertView, true);
        else
            applyItemStyle(convertView, false);
        // convertView is never null here, so CursorAdapter skips newView and only binds. A cursor
        // that cannot move to the position makes it throw.
        return super.getView(position, convertView, parent);
    }

}
