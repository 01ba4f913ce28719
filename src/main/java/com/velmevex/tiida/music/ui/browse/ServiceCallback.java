/*
 * Declares the one hook through which a service connection hands its PlayerController to a
 * fragment.
 */
package com.velmevex.tiida.music.ui.browse;

import com.draroren.music.PlayerController;

public interface ServiceCallback {
	void setManager(PlayerController remoteManager);
}
