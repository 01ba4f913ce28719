/*
 * Provides an on-screen QWERTY keyboard that types into an EditText supplied by the host, while
 * the full text is kept in the fragment's own buffer. The 26 letter buttons are indexed like the
 * three character tables, so relabelling them switches between upper case, lower case and symbols
 * without rewiring. Each button gets a listener object built with this fragment, and letter keys
 * also get their index. The field shows at most 15 buffered characters behind a leading ellipsis,
 * so appendChar and deleteChar translate its cursor into buffer positions. onCreateView must run
 * before bindViews and any editing, and setInputField must run before any typing.
 */
package com.velmevex.tiida.weather.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.velmevex.tiida.weather.LayoutIds;
import com.velmevex.tiida.weather.ViewIds;

public class FragmentKeyboard extends Fragment implements View.OnLongClickListener {

    /**
     * Row order of the letter keys: index i labels keyButtons[i], and LOWER_CHARS and SYMBOL_CHARS
     * use the same 26 positions.
     */
    public static final char[] UPPER_CHARS = {
            'Q', 'W', 'E', 'R', 'T', 'Y', 'U', 'I', 'O', 'P',
            'A', 'S', 'D', 'F', 'G', 'H', 'J', 'K', 'L',
            'Z', 'X', 'C', 'V', 'B', 'N', 'M'
    };

    public static final char[] LOWER_CHARS = {
            'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p',
            'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l',
            'z', 'x', 'c', 'v', 'b', 'n', 'm'
    };

    public static final char[] SYMBOL_CHARS = {
            '1', '2', '3', '4', '5', '6', '7', '8', '9', '0',
            '/', ':', ';', '(', ')', '#', '&', '!', '?',
            '"', '"', '~', '*', '^', '{', '}'
    };

    private EditText inputField;
    /**
     * Holds the full typed text; the EditText only holds the windowed copy made by refreshDisplay.
     */
    private StringBuilder inputBuffer;
    private Button[] keyButtons;
    private Button numLeftButton;
    private Button numRightButton;
    private OnInputListener inputListener;

    /**
     * Case and symbol mode are tracked separately, so the case choice survives a trip into symbol
     * mode.
     */
    boolean isUpperCase = true;
    boolean isSymbolMode = false;

    void appendChar(char k) {
        // Requires setInputField to have been called, because inputField is used here without a
        // null check.
        int start = inputField.getSelectionStart();
        // The field only shows the last 15 characters, so map the cursor back into the buffer
        int diff = inputBuffer.length() - 15;
        int pos;
        if (diff > 0) {
            // The ellipsis occupies display index 0, hence the -1. Example: with a 20-character
            // buffer (diff 5), cursor 3 gives pos 7; after the insert the window slides one place,
            // so the unchanged cursor 3 lands just after the new character.
            pos = start + diff - 1;
        } else {
            // The whole buffer is visible, so insert at the cursor and then move the cursor past
            // the new character.
            pos = start++;
        }
        inputBuffer.insert(pos, k);
        refreshDisplay();
        inputField.setSelection(start);
    }

    private void bindViews(View view) {
        // Must run after onCreateView, which allocates keyButtons; slots 0 to 25 follow
        // UPPER_CHARS order, row by row.
        keyButtons[0] = (Button) view.findViewById(ViewIds.q);
        keyButtons[1] = (Button) view.findViewById(ViewIds.w);
        keyButtons[2] = (Button) view.findViewById(ViewIds.e);
        keyButtons[3] = (Button) view.findViewById(ViewIds.r);
        keyButtons[4] = (Button) view.findViewById(ViewIds.t);
        keyButtons[5] = (Button) view.findViewById(ViewIds.y);
        keyButtons[6] = (Button) view.findViewById(ViewIds.u);
        keyButtons[7] = (Button) view.findViewById(ViewIds.i);
        keyButtons[8] = (Button) view.findViewById(ViewIds.o);
        keyButtons[9] = (Button) view.findViewById(ViewIds.p);
        Button deleteLongKey = (Button) view.findViewById(ViewIds.erase);
        deleteLongKey.setOnClickListener(new KeyboardEraseListener(this));
        // A tap deletes one character through KeyboardEraseListener; a long press reaches
        // onLongClick and clears everything.
        deleteLongKey.setOnLongClickListener(this);

        keyButtons[10] = (Button) view.findViewById(ViewIds.a);
        keyButtons[11] = (Button) view.findViewById(ViewIds.s);
        keyButtons[12] = (Button) view.findViewById(ViewIds.d);
        keyButtons[13] = (Button) view.findViewById(ViewIds.f);
        keyButtons[14] = (Button) view.findViewById(ViewIds.g);
        keyButtons[15] = (Button) view.findViewById(ViewIds.h);
        keyButtons[16] = (Button) view.findViewById(ViewIds.j);
        keyButtons[17] = (Button) view.findViewById(ViewIds.k);
        keyButtons[18] = (Button) view.findViewById(ViewIds.l);
        Button confirmKey = (Button) view.findViewById(ViewIds.confirm);
        confirmKey.setOnClickListener(new KeyboardOkListener(this));
        Button leftUpKey = (Button) view.findViewById(ViewIds.upleft);
        leftUpKey.setOnClickListener(new KeyboardLeftCaseListener(this));

        keyButtons[19] = (Button) view.findViewById(ViewIds.z);
        keyButtons[20] = (Button) view.findViewById(ViewIds.x);
        keyButtons[21] = (Button) view.findViewById(ViewIds.c);
        keyButtons[22] = (Button) view.findViewById(ViewIds.v);
        keyButtons[23] = (Button) view.findViewById(ViewIds.b);
        keyButtons[24] = (Button) view.findViewById(ViewIds.n);
        keyButtons[25] = (Button) view.findViewById(ViewIds.m);
        Button commaKey = (Button) view.findViewById(ViewIds.comma);
        commaKey.setOnClickListener(new KeyboardCommaListener(this));
        Button upRightKey = (Button) view.findViewById(ViewIds.upright);
        upRightKey.setOnClickListener(new KeyboardRightCaseListener(this));
        numLeftButton = (Button) view.findViewById(ViewIds.numleft);
        numLeftButton.setOnClickListener(new KeyboardLeftSymbolListener(this));
        Button underlineKey = (Button) view.findViewById(ViewIds.underline);
        underlineKey.setOnClickListener(new KeyboardUnderscoreListener(this));
        Button subKey = (Button) view.findViewById(ViewIds.sub);
        subKey.setOnClickListener(new KeyboardDashListener(this));
        ImageButton spaceKey = (ImageButton) view.findViewById(ViewIds.space);
        spaceKey.setOnClickListener(new KeyboardSpaceListener(this));
        Button dotKey = (Button) view.findViewById(ViewIds.dot);
        dotKey.setOnClickListener(new KeyboardDotListener(this));
        Button atKey = (Button) view.findViewById(ViewIds.mail);
        // This label is set in code rather than taken from the layout.
        atKey.setText("@");
        atKey.setOnClickListener(new KeyboardAtListener(this));
        numRightButton = (Button) view.findViewById(ViewIds.numright);
        numRightButton.setOnClickListener(new KeyboardRightSymbolListener(this));

        // Starts in upper case to match isUpperCase, and each letter listener is given its index
        // i.
        for (int i = 0; i < UPPER_CHARS.length; i++) {
            keyButtons[i].setText(String.valueOf(UPPER_CHARS[i]));
            keyButtons[i].setOnClickListener(new KeyboardKeyListener(this, i));
        }
    }

    void notifyInput(String input) {
        // Empty input is never forwarded; input must not be null, since equals is called on it.
        if (!input.equals("") && inputListener != null) {
            inputListener.onInput(input);
        }
    }

    private void showKeyLabels(char[] chars) {
        for (int i = 0; i < UPPER_CHARS.length; i++) {
            keyButtons[i].setText(String.valueOf(chars[i]));
        }
        // The mode keys show the label of the mode they switch to.
        if (isSymbolMode) {
            numLeftButton.setText("ABC");
            numRightButton.setText("ABC");
        } else {
            numLeftButton.setText("123");
            numRightButton.setText("123");
        }
    }

    final void toggleSymbols() {
        isSymbolMode = !isSymbolMode;
        if (isSymbolMode) {
            showKeyLabels(SYMBOL_CHARS);
        } else if (isUpperCase) {
            showKeyLabels(UPPER_CHARS);
        } else {
            showKeyLabels(LOWER_CHARS);
        }
    }

    final void toggleCase() {
        // Case keys do nothing while symbols are shown, so isUpperCase cannot change while the
        // letters are hidden.
        if (isSymbolMode) {
            return;
        }
        isUpperCase = !isUpperCase;
        if (isUpperCase) {
            showKeyLabels(UPPER_CHARS);
        } else {
            showKeyLabels(LOWER_CHARS);
        }
    }

    private void refreshDisplay() {
        if (inputField == null) {
            return;
        }
        if (inputBuffer.length() > 15) {
            // Example: 20 buffered characters display as the ellipsis followed by buffer
            // characters 5 to 19, 16 visible characters in all.
            String text = "\u2026" + inputBuffer.substring(inputBuffer.length()
                    - 15);
            inputField.setText(text);
        } else {
            inputField.setText(inputBuffer);
        }
    }

    final void deleteChar() {
        if (inputField == null) {
            return;
        }
        int start = inputField.getSelectionStart();
        int pos;
        // Translate the cursor in the shortened display into a buffer position
        int diff = inputBuffer.length() - 15;
        if (diff > 0) {
            // Uses the same mapping as appendChar, then removes index pos - 1. When diff is above
            // 1 the buffer stays longer than 15 and the window slides by one; start++ cancels the
            // later start - 1, so the cursor stays put. Example: buffer 20 with cursor 3 removes
            // index 6 and keeps the cursor at 3. When diff is exactly 1 the text becomes fully
            // visible and the cursor moves back one.
            pos = start + diff - 1;
            if (diff > 1) {
                start++;
            }
        } else {
            pos = start;
        }

        // A cursor at 0 deletes nothing.
        if (start > 0) {
            inputBuffer.deleteCharAt(pos - 1);
            refreshDisplay();
            inputField.setSelection(start - 1);
        }
    }

    public void clearInput() {
        // Only the buffer is emptied and redisplayed; no input event is sent.
        inputBuffer.setLength(0);
        refreshDisplay();
    }

    public void setInputField(EditText field) {
        inputField = field;
        // Selectable text lets the cursor be placed by touch, and appendChar and deleteChar read
        // that position through getSelectionStart.
        inputField.setTextIsSelectable(true);
        inputField.requestFocus();
    }

    public void setInputListener(OnInputListener listener) {
        inputListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new buffer and button array are made each time the view is created, so typed text does
        // not survive a recreated view.
        inputBuffer = new StringBuilder();
        keyButtons = new Button[UPPER_CHARS.length];
        return inflater.inflate(LayoutIds.keyboard, container, false);
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == ViewIds.erase) {
            clearInput();
        }
        // Returning true for every long click stops a normal click from also firing after it.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }
}
