/*
 * Runs list touch feedback as queued messages: HIGHLIGHT_ITEM highlights the row at arg1/arg2,
 * CLEAR_SELECT_TIP defers the clear, and CLEAR_SELECTION restores the cached row.
 */
package com.velmevex.tiida.music.ui.browse;

import android.os.Handler;
import android.os.Message;

class ListTouchHandler extends Handler {
	final static int HIGHLIGHT_ITEM = 0;
	final static int CLEAR_SELECT_TIP = 1;
	final static int CLEAR_SELECTION = 2;

	final BaseListFragment fragment;

	ListTouchHandler(BaseListFragment parent) {
		super();
		fragment = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HIGHLIGHT_ITEM:
			fragment.highlightItemAt(msg.arg1, msg.arg2);
			break;
		case CLEAR_SELECT_TIP:
			// On ACTION_UP, onTouch posts CLEAR_SELECT_TIP before the tap callback posts
			// HIGHLIGHT_ITEM, so the highlight is applied first and this delayed clear removes it
			// 10 ms later.
			sendEmptyMessageDelayed(CLEAR_SELECTION, 10);
			break;
		case CLEAR_SELECTION:
			fragment.clearSelection();
			break;
		default:break;
		}
	}
}
