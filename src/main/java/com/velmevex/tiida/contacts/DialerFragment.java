/*
 * A dial pad that builds a number in a StringBuilder from key taps, shows it in a text view, and
 * starts a call for it. The number is restored from the "phone_number" preferences in
 * onActivityCreated and saved back in onDestroy, so it survives the fragment being recreated. A
 * long press on 0 enters "+", and a long press on keye clears the input. Views are bound in
 * onViewCreated, before onActivityCreated uses displayView.
 */
package com.velmevex.tiida.contacts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

public class DialerFragment extends Fragment
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Set in onViewCreated, and each edit helper writes the whole buffer into it.
     */
    private TextView displayView = null;

    private float baseTextSize;
    /**
     * Created in onActivityCreated; the key handlers and onDestroy depend on it existing.
     */
    private StringBuilder inputBuffer;
    private SharedPreferences prefs;

    /**
     * Does nothing when the buffer is empty.
     */
    private void deleteLastDigit() {
        if (inputBuffer.length() > 0) {
            inputBuffer.deleteCharAt(inputBuffer.length() - 1);
            displayView.setText(inputBuffer.toString());
        }
    }

    private void clearInput() {
        inputBuffer.setLength(0);
        displayView.setText(inputBuffer.toString());
    }

    private void appendDigit(char digit) {
        inputBuffer.append(digit);
        displayView.setText(inputBuffer.toString());
    }

    /**
     * An empty number is ignored. Otherwise ACTION_CALL is sent with a tel URI, which places the
     * call directly and needs the CALL_PHONE permission. The input is cleared afterwards.
     */
    private void dial(String number) {
        if (!number.equals("")) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
            clearInput();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_dialer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        displayView = (TextView) view.findViewById(ViewIds.text);
        ((ImageButton) view.findViewById(ViewIds.key1)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key2)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key3)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key4)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key5)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key6)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key7)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key8)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key9)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.keys)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key0)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.key0)).setOnLongClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.keyp)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.keye)).setOnClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.keye)).setOnLongClickListener(this);
        ((ImageButton) view.findViewById(ViewIds.keyd)).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputBuffer = new StringBuilder();
        DisplayMetrics d = getResources().getDisplayMetrics();
        // Uses the same height-based size as the contact list. Example: 1920 px at scaledDensity 3
        // gives 2240, and 0.022 of that is about 49.3.
        baseTextSize = (3.5f * d.heightPixels) / d.scaledDensity;
        displayView.setTextSize(baseTextSize * 0.022f);
        prefs = getActivity().getSharedPreferences("phone_number", Context.MODE_PRIVATE);
        // Restores the number saved by the last onDestroy, or an empty string if none was saved.
        inputBuffer.append(prefs.getString("phone_number", ""));
        displayView.setText(inputBuffer.toString());
    }

    @Override
    public void onClick(View v) {
        // Besides the digits, keys adds "*", keyp adds "#", keye deletes the last character and
        // keyd dials.
        if (v.getId() == ViewIds.key1) {
            appendDigit('1');
        } else if (v.getId() == ViewIds.key2) {
            appendDigit('2');
        } else if (v.getId() == ViewIds.key3) {
            appendDigit('3');
        } else if (v.getId() == ViewIds.key4) {
            appendDigit('4');
        } else if (v.getId() == ViewIds.key5) {
            appendDigit('5');
        } else if (v.getId() == ViewIds.key6) {
            appendDigit('6');
        } else if (v.getId() == ViewIds.key7) {
            appendDigit('7');
        } else if (v.getId() == ViewIds.key8) {
            appendDigit('8');
        } else if (v.getId() == ViewIds.key9) {
            appendDigit('9');
        } else if (v.getId() == ViewIds.key0) {
            appendDigit('0');
        } else if (v.getId() == ViewIds.keys) {
            appendDigit('*');
        } else if (v.getId() == ViewIds.keyp) {
            appendDigit('#');
        } else if (v.getId() == ViewIds.keye) {
            deleteLastDigit();
        } else if (v.getId() == ViewIds.keyd) {
            dial(inputBuffer.toString());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == ViewIds.key0) {
            appendDigit('+');
        } else if (view.getId() == ViewIds.keye) {
            clearInput();
        }
        // Returning true consumes the long press, so no click is delivered for it.
        return true;
    }

    @Override
    public void onDestroy() {
        // apply writes the preference asynchronously, keeping even an empty buffer for the next
        // onActivityCreated.
        prefs.edit().putString("phone_number", inputBuffer.toString()).apply();
        super.onDestroy();
    }
}
