/*
 * Shows the device's phone contacts that have a non-empty name and a number, sorted by sort key,
 * with an alphabet side bar and a popup that shows the chosen letter. onCreate takes the context
 * and either reads whether sort keys are supported or starts a thread to detect it. onCreateView
 * loads the theme drawables, and onViewCreated builds the views, the adapter and the side bar. The
 * adapter starts without a cursor, and queryContacts and queryByFilter only return cursors without
 * handing them to it. The handler that dismisses the popup arrives later through a callback
 * registered with the activity, so dismissal is scheduled only once the handler is set.
 */
package com.velmevex.tiida.contacts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ContactListFragment extends Fragment {
    static final String TAG = ContactListFragment.class.getSimpleName();

    /**
     * "sort_key" is a raw column name, and SortKeyDetectorThread reads both display_name and
     * sort_key from cursors built with this projection.
     */
    private static final String[] CONTACT_PROJECTION = {
            Phone._ID, Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME,
            Phone.PHOTO_ID, "sort_key"
    };
    /**
     * Set either from preferences in onCreate or by SortKeyDetectorThread on a background thread.
     * When true, queryByFilter also matches the filter against the sort key and the number.
     */
    boolean supportsSortKey = false;

    /**
     * Read from theme attributes in onCreateView; applyItemStyle switches between the normal and
     * pressed pairs.
     */
    private Drawable normalItemBg;
    private Drawable pressedItemBg;
    private Drawable normalHeadIcon;
    private Drawable pressedHeadIcon;

    /**
     * Package-visible so PopupDismissTask can dismiss it. onDestroy sets it to null only if it was
     * showing at that time.
     */
    PopupWindow popupWindow;
    private TextView popupText;

    private Context context;
    ListView listView;
    AlphabetSideBar indexBar;
    ContactsAdapter adapter;
    /**
     * Null until HandlerAttachListener receives it from the activity; showPopup and onDestroy
     * check for null before using it.
     */
    ContactsHandler handler;
    /**
     * Set in initViews to 3.5 × heightPixels / scaledDensity, and text sizes are fractions of it.
     * Example: 1920 px at scaledDensity 3 gives 2240, so the popup text is 89.6 and the labels are
     * about 49.3.
     */
    private float baseTextSize;

    private RelativeLayout indexLayout;

    private RelativeLayout titleLayout;
    private RelativeLayout mainLayout;

    /**
     * A single shared instance, so removeCallbacks in showPopup and onDestroy cancels the same
     * runnable that was posted.
     */
    private Runnable dismissPopupTask = new PopupDismissTask(this);

    /**
     * Must run after indexLayout has been found in initViews. Letter taps on the bar go to
     * LetterSelectListener.
     */
    private void initIndexBar() {
        indexBar = new AlphabetSideBar(context);
        indexBar.setOnItemClickListener(new LetterSelectListener(this));
        indexLayout.addView(indexBar);
    }

    /**
     * Depends on baseTextSize, so initViews calls it only after computing that value.
     */
    private void initPopup() {
        popupText = new TextView(context);
        popupText.setBackgroundResource(DrawableIds.ic_contact_popup_bg);
        popupText.setTextColor(Color.WHITE);
        popupText.setTextSize(baseTextSize * 0.04f);
        popupText.setGravity(Gravity.CENTER);
        popupWindow = new PopupWindow(popupText, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Called by ContactsAdapter.getView for every row, because recycled rows keep their last
     * style. Pressed rows get the pressed drawables and black text; all other rows get the normal
     * drawables and white text.
     */
    void applyItemStyle(View view, boolean pressed) {
        if (pressed) {
            view.findViewById(ViewIds.bg_contact_item).setBackgroundDrawable(pressedItemBg);
            ((TextView) view.findViewById(ViewIds.item_index)).setTextColor(Color.BLACK);
            ((ImageView) view.findViewById(ViewIds.item_head_portrait)).setImageDrawable(pressedHeadIcon);
            ((TextView) view.findViewById(ViewIds.item_people_name)).setTextColor(Color.BLACK);
            ((TextView) view.findViewById(ViewIds.item_phone_number)).setTextColor(Color.BLACK);
        } else {
            view.findViewById(ViewIds.bg_contact_item).setBackgroundDrawable(normalItemBg);
            ((TextView) view.findViewById(ViewIds.item_index)).setTextColor(Color.WHITE);
            ((ImageView) view.findViewById(ViewIds.item_head_portrait)).setImageDrawable(normalHeadIcon);
            ((TextView) view.findViewById(ViewIds.item_people_name)).setTextColor(Color.WHITE);
            ((TextView) view.findViewById(ViewIds.item_phone_number)).setTextColor(Color.WHITE);
        }
    }

    /**
     * Each call cancels the pending dismiss before posting a new one, so the popup stays up 800 ms
     * after the latest letter. Until handler is attached, no dismiss is scheduled.
     */
    void showPopup(String key) {
        if (null != handler) {
            handler.removeCallbacks(dismissPopupTask);
        }
        popupText.setText(key);
        // A popup that is already visible is only refreshed with the new text instead of being
        // shown again.
        if (popupWindow.isShowing()) {
            popupWindow.update();
        } else {
            // When the title is visible, the vertical offset grows by its height. Example: a 1200
            // px main layout gives -300 without the title and, with a 100 px title, -200.
            if (titleLayout.getVisibility() == View.GONE) {
                popupWindow.showAtLocation(mainLayout, Gravity.CENTER_HORIZONTAL, 0, -mainLayout.getHeight() / 4);
            } else {
                popupWindow.showAtLocation(mainLayout, Gravity.CENTER_HORIZONTAL, 0, titleLayout.getHeight() - mainLayout.getHeight() / 4);
            }
        }
        if (null != handler) {
            handler.postDelayed(dismissPopupTask, 800);
        }
    }

    /**
     * The query parameter asks the provider to add address book index titles and counts to the
     * cursor extras, which ContactsAdapter.updateSections reads. API levels above 20 use the
     * public parameter name and older ones use the legacy name.
     */
    public Cursor queryContacts() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        if (Build.VERSION.SDK_INT > 20) {
            uri = uri.buildUpon()
                    .appendQueryParameter("android.provider.extra.ADDRESS_BOOK_INDEX", "true")
                    .build();
        } else {
            uri = uri.buildUpon()
                    .appendQueryParameter("address_book_index_extras", "true")
                    .build();
        }
        return context.getContentResolver().query(uri, CONTACT_PROJECTION, "("
                        + "(" + Phone.DISPLAY_NAME + " NOTNULL)"
                        + " AND (" + Phone.HAS_PHONE_NUMBER + "=1)"
                        + " AND (" + Phone.DISPLAY_NAME + " != '' ))",
                null, "sort_key COLLATE LOCALIZED ASC");
    }

    public ContactsAdapter getAdapter() {
        return adapter;
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Uses the phone filter URI with the encoded text, the same index extras and base selection as
     * queryContacts, and a null projection, so all columns come back.
     */
    public Cursor queryByFilter(String filter) {
        Uri filterUri = Uri.withAppendedPath(Phone.CONTENT_FILTER_URI, Uri.encode(filter));
        if (Build.VERSION.SDK_INT > 20) {
            filterUri = filterUri.buildUpon()
                    .appendQueryParameter("android.provider.extra.ADDRESS_BOOK_INDEX", "true")
                    .build();
        } else {
            filterUri = filterUri.buildUpon()
                    .appendQueryParameter("address_book_index_extras", "true")
                    .build();
        }
        // Rows must also match either the sort key pattern or the raw filter anywhere in DATA1.
        // Example: filter "zs" gives the bind arguments "%z%s%" and "%zs%".
        if (supportsSortKey) {
            StringBuilder selectionBuilder = new StringBuilder();
            selectionBuilder.append(" and (")
                    .append("sort_key")
                    .append(" like ? or ")
                    .append(Phone.DATA1)
                    .append(" like ?)");
            // Sort key pattern matches the filter characters in order with anything between them
            StringBuilder sortKeyPattern = new StringBuilder();
            // An empty filter leaves the pattern as "%", which matches every sort key.
            char[] filterArr = filter.toCharArray();
            for (char c : filterArr) {
                sortKeyPattern.append("%")
                        .append(c);
            }
            sortKeyPattern.append("%");
            return context.getContentResolver().query(filterUri, null, "("
                            + "(" + Phone.DISPLAY_NAME + " NOTNULL)"
                            + " AND (" + Phone.HAS_PHONE_NUMBER + "=1)"
                            + " AND (" + Phone.DISPLAY_NAME + " != '' ))"
                            + selectionBuilder.toString(),
                    new String[]{sortKeyPattern.toString(), "%" + filter + "%"},
                    "sort_key COLLATE LOCALIZED ASC");
        }
        return context.getContentResolver().query(filterUri, null, "("
                        + "(" + Phone.DISPLAY_NAME + " NOTNULL)"
                        + " AND (" + Phone.HAS_PHONE_NUMBER + "=1)"
                        + " AND (" + Phone.DISPLAY_NAME + " != '' ))",
                null, "sort_key COLLATE LOCALIZED ASC");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The drawables are read by index in the same order as this attribute array, so 0 to 3
        // must follow it. recycle releases the TypedArray once the drawables are held.
        TypedArray atr = getActivity().obtainStyledAttributes(new int[]{
                AttrIds.res_attr_bg_list_item_normal,
                AttrIds.res_attr_bg_list_item_pressed,
                AttrIds.contact_attr_ic_contact_list_item_head_icon_normal,
                AttrIds.contact_attr_ic_contact_list_item_head_icon_pressed
        });
        normalItemBg = atr.getDrawable(0);
        pressedItemBg = atr.getDrawable(1);
        normalHeadIcon = atr.getDrawable(2);
        pressedHeadIcon = atr.getDrawable(3);
        atr.recycle();
        return inflater.inflate(LayoutIds.fragment_contact, container, false);
    }

    /**
     * The order of steps matters: the popup needs baseTextSize, the adapter needs the context
     * taken in onCreate, and initIndexBar needs indexLayout.
     */
    public void initViews(View contentView) {
        // Base text size from the screen height
        DisplayMetrics d = getResources().getDisplayMetrics();
        baseTextSize = (3.5f * d.heightPixels) / d.scaledDensity;

        titleLayout = (RelativeLayout) contentView.findViewById(ViewIds.title);
        mainLayout = (RelativeLayout) contentView.findViewById(ViewIds.main_layout);
        listView = (ListView) contentView.findViewById(ViewIds.list_view);
        indexLayout = (RelativeLayout) contentView.findViewById(ViewIds.index_layout);
        initPopup();
        ((ActivityContacts) getActivity()).setCallback(new HandlerAttachListener(this));
        // Starts with no cursor. FLAG_REGISTER_CONTENT_OBSERVER makes CursorAdapter watch each
        // cursor it is given for content changes.
        adapter = new ContactsAdapter(this, context, null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        listView.setAdapter(adapter);
        final float labelTextSize = baseTextSize * 0.022f;
        ((TextView) contentView.findViewById(ViewIds.title_view)).setTextSize(labelTextSize);
        TextView emptyView = (TextView) contentView.findViewById(ViewIds.list_empty_view);
        emptyView.setTextSize(labelTextSize);
        listView.setEmptyView(emptyView);
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new ContactItemClickListener(this));
        //Init index bar
        initIndexBar();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
        // A result is stored only once SortKeyDetectorThread finds a name containing a CJK
        // character. Until then, every onCreate starts a new detection and supportsSortKey stays
        // false.
        if (!prefs.getBoolean("save_sort_key", false)) {
            new SortKeyDetectorThread(this, prefs).start();
        } else {
            supportsSortKey = prefs.getBoolean("support_sort_key", false);
        }
    }

    /**
     * Hiding the title also changes where showPopup places the popup.
     */
    public void setTitleVisible(boolean visible) {
        if (visible) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Swapping in a null cursor closes the current one and hides the side bar. Setting adapter
        // to null makes LetterSelectListener return early afterwards.
        if (null != adapter) {
            adapter.changeCursor(null);
            adapter = null;
        }
        // Removes a pending dismiss so it does not run after the fragment is destroyed.
        if (null != handler) {
            handler.removeCallbacks(dismissPopupTask);
        }
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }
}
