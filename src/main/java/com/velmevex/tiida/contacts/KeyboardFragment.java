/*
 * An on-screen keyboard fragment that fills a text field from its own buttons. onCreateView
 * allocates the text buffer and the 26-slot key array. onViewCreated then calls bindViews, which
 * finds each key, sizes its text from the screen height and attaches listener objects, such as the
 * '@', dot and erase ones, that call appendChar and deleteLastChar. inputBuffer holds the text,
 * and each edit rewrites inputField from it and moves the caret to the end. The letter keys switch
 * between upper-case, lower-case and symbol label sets, and dispatchInput passes a non-empty
 * string to the registered StringCallback.
 */
package com.velmevex.tiida.contacts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

public class KeyboardFragment extends Fragment implements View.OnLongClickListener {
	/**
	 * upperCase keeps its value while symbol mode is on, so leaving symbol mode brings back the
	 * previous case; the initial state shows upper-case letters.
	 */
	boolean upperCase = true, symbolMode = false;
	private EditText inputField;
	StringBuilder inputBuffer;
	private Button numLeftButton, numRightButton;
	private Button[] keyButtons;

	/**
	 * The 25 and 15 defaults are replaced in bindViews by sizes derived from unitSize before any
	 * edit can happen.
	 */
	private float unitSize, largeTextSize = 25.0f, smallTextSize = 15.0f;

	/**
	 * Null until setListener is called; while it is null, dispatchInput does nothing.
	 */
	private StringCallback listener;

	/**
	 * The three label arrays match keyButtons index for index in QWERTY row order: 0-9 top row,
	 * 10-18 middle row, 19-25 bottom row.
	 */
	final char[] UPPER_KEYS = { 'Q', 'W', 'E', 'R', 'T', 'Y', 'U', 'I', 'O',
			'P', 'A', 'S', 'D', 'F', 'G', 'H', 'J', 'K', 'L', 'Z', 'X', 'C',
			'V', 'B', 'N', 'M' };
	final char[] LOWER_KEYS = { 'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o',
			'p', 'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l', 'z', 'x', 'c',
			'v', 'b', 'n', 'm' };
	final char[] SYMBOL_KEYS = { '1', '2', '3', '4', '5', '6', '7', '8', '9',
			'0', '/', ':', ';', '(', ')', '#', '&', '!', '?', '"', '"', '~',
			'*', '^', '{', '}' };

	/**
	 * Flips symbol mode and relabels the keys. Leaving symbol mode picks upper- or lower-case
	 * letters from upperCase, which symbol mode never changes. The flag is flipped before
	 * updateKeyLabels runs, so the mode buttons get the right caption.
	 */
	final void toggleSymbols() {
		symbolMode = !symbolMode;
		if (symbolMode) {
			updateKeyLabels(SYMBOL_KEYS);
		} else {
			if (upperCase) {
				updateKeyLabels(UPPER_KEYS);
			} else {
				updateKeyLabels(LOWER_KEYS);
			}
		}
	}

	/**
	 * Ignored in symbol mode, so the symbol labels stay and upperCase is kept for when the letters
	 * return.
	 */
	final void toggleCase() {
		if (symbolMode) {
			return;
		}
		upperCase = !upperCase;
		if (upperCase) {
			updateKeyLabels(UPPER_KEYS);
		} else {
			updateKeyLabels(LOWER_KEYS);
		}
		return;
	}

	/**
	 * i is the length before deletion, and at 1 the field becomes empty and goes back to the small
	 * text size. The caret moves to i - 1, the new end: "abc" becomes "ab" with the caret at 2. An
	 * empty buffer is left untouched.
	 */
	final void deleteLastChar() {
		int i = inputBuffer.length();
		if (i > 0) {
			inputBuffer.deleteCharAt(i - 1);
			if (i == 1) {
				inputField.setTextSize(smallTextSize);
			}
			inputField.setText(inputBuffer);
			inputField.setSelection(i - 1);
		}
	}

	/**
	 * The first character typed into an empty buffer switches the field to the large text size,
	 * the reverse of what deleteLastChar does.
	 */
	void appendChar(char c) {
		if (inputBuffer.length() == 0) {
			inputField.setTextSize(largeTextSize);
		}
		inputBuffer.append(c);
		inputField.setText(inputBuffer);
		inputField.setSelection(inputBuffer.length());
	}

	/**
	 * Text sizes follow the screen height in scaled pixels. With heightPixels 1920 and
	 * scaledDensity 3, unitSize is 3.5 * 1920 / 3 = 2240, which gives a key text size of 40.32, a
	 * large size of 49.28 and a small size of 31.36. This must run after onCreateView has
	 * allocated keyButtons.
	 */
	private void bindViews(View view) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		unitSize = 3.5f * metrics.heightPixels / metrics.scaledDensity;
		float keyTextSize = 0.018f * unitSize;
		largeTextSize = 0.022f * unitSize;
		smallTextSize = 0.014f * unitSize;
		inputField = (EditText) view.findViewById(ViewIds.text);
		inputField.setTextSize(smallTextSize);
		// Input type 0 is TYPE_NULL, so the field does not behave as normal editable text and its
		// content comes from this fragment's buttons.
		inputField.setInputType(0);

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

		Button eraseButton = (Button) view.findViewById(ViewIds.erase);
		eraseButton.setOnClickListener(new EraseClickListener(this));
		// A long press on erase goes to onLongClick, which clears the whole input.
		eraseButton.setOnLongClickListener(this);

		keyButtons[10] = (Button) view.findViewById(ViewIds.a);
		keyButtons[11] = (Button) view.findViewById(ViewIds.s);
		keyButtons[12] = (Button) view.findViewById(ViewIds.d);
		keyButtons[13] = (Button) view.findViewById(ViewIds.f);
		keyButtons[14] = (Button) view.findViewById(ViewIds.g);
		keyButtons[15] = (Button) view.findViewById(ViewIds.h);
		keyButtons[16] = (Button) view.findViewById(ViewIds.j);
		keyButtons[17] = (Button) view.findViewById(ViewIds.k);
		keyButtons[18] = (Button) view.findViewById(ViewIds.l);
		Button confirmButton = (Button) view.findViewById(ViewIds.confirm);
		confirmButton.setTextSize(keyTextSize);
		confirmButton.setOnClickListener(new SearchTextClickListener(this));
		((Button) view.findViewById(ViewIds.upleft))
				.setOnClickListener(new UpLeftClickListener(this));

		keyButtons[19] = (Button) view.findViewById(ViewIds.z);
		keyButtons[20] = (Button) view.findViewById(ViewIds.x);
		keyButtons[21] = (Button) view.findViewById(ViewIds.c);
		keyButtons[22] = (Button) view.findViewById(ViewIds.v);
		keyButtons[23] = (Button) view.findViewById(ViewIds.b);
		keyButtons[24] = (Button) view.findViewById(ViewIds.n);
		keyButtons[25] = (Button) view.findViewById(ViewIds.m);
		Button commaButton = (Button) view.findViewById(ViewIds.comma);
		commaButton.setTextSize(keyTextSize);
		commaButton.setOnClickListener(new CommaClickListener(this));
		((Button) view.findViewById(ViewIds.upright))
				.setOnClickListener(new UpRightClickListener(this));
		numLeftButton = (Button) view.findViewById(ViewIds.numleft);
		numLeftButton.setTextSize(keyTextSize);
		numLeftButton.setOnClickListener(new NumLeftClickListener(this));

		Button underlineButton = (Button) view.findViewById(ViewIds.underline);
		underlineButton.setTextSize(keyTextSize);
		underlineButton.setOnClickListener(new UnderscoreKeyListener(this));
		Button dashButton = (Button) view.findViewById(ViewIds.sub);
		dashButton.setTextSize(keyTextSize);
		dashButton.setOnClickListener(new DashKeyListener(this));
		ImageButton spaceButton = (ImageButton) view.findViewById(ViewIds.space);
		dashButton.setTextSize(keyTextSize);
		spaceButton.setOnClickListener(new SpaceKeyListener(this));
		Button dotButton = (Button) view.findViewById(ViewIds.dot);
		dotButton.setTextSize(keyTextSize);
		dotButton.setOnClickListener(new DotClickListener(this));
		Button mailButton = (Button) view.findViewById(ViewIds.mail);
		mailButton.setText("@");
		mailButton.setTextSize(keyTextSize);
		mailButton.setOnClickListener(new AtClickListener(this));
		numRightButton = (Button) view.findViewById(ViewIds.numright);
		numRightButton.setTextSize(keyTextSize);
		numRightButton.setOnClickListener(new NumRightClickListener(this));

		// Each letter key starts with its upper-case label, matching upperCase = true, and its
		// listener is given the key's index into the label arrays.
		for (int i = 0; i < UPPER_KEYS.length; i++) {
			keyButtons[i].setTextSize(keyTextSize);
			keyButtons[i].setText(String.valueOf(UPPER_KEYS[i]));
			keyButtons[i].setOnClickListener(new LetterClickListener(this, i));
		}
		return;
	}

	/**
	 * An empty string or a missing listener makes this a silent no-op.
	 */
	void dispatchInput(String s) {
		if (!s.equals("") && null != listener) {
			listener.accept(s);
		}
	}

	/**
	 * labels must hold at least 26 entries. The mode buttons read "ABC" in symbol mode and "123"
	 * otherwise, so symbolMode must already hold the new mode when this runs.
	 */
	private void updateKeyLabels(char[] labels) {
		for (int i = 0; i < UPPER_KEYS.length; i++) {
			keyButtons[i].setText(String.valueOf(labels[i]));
		}

		if (symbolMode) {
			numLeftButton.setText("ABC");
			numRightButton.setText("ABC");
		} else {
			numLeftButton.setText("123");
			numRightButton.setText("123");
		}
	}

	public void clearInput() {
		inputBuffer.setLength(0);
		inputField.setTextSize(smallTextSize);
		inputField.setText(inputBuffer);
		inputField.setSelection(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both the buffer and the key array are created here, before onViewCreated binds views
		// into them, so a recreated view starts with empty text.
		inputBuffer = new StringBuilder();
		keyButtons = new Button[UPPER_KEYS.length];
		return inflater.inflate(LayoutIds.fragment_search, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		bindViews(view);
	}

	public void setListener(StringCallback l) {
		this.listener = l;
	}

	/**
	 * Only the erase key clears the input. Returning true consumes the long press, so no click
	 * follows it.
	 */
	@Override
	public boolean onLongClick(View view) {
		if (view.getId() == ViewIds.erase) {
			clearInput();
		}
		return true;
	}
}
