package com.draroren.autoctrl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Car-control events sent to a client's listener; IAutoControlListener$Stub receives them and
 * AutoControlListenerProxy sends them.
 */
public interface IAutoControlListener extends IInterface
{
  public void onControlStatus(int status) throws RemoteException;

  public void onControlValue(int value) throws RemoteException;
}
