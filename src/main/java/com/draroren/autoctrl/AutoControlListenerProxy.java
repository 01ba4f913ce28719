package com.draroren.autoctrl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of IAutoControlListener: each method sends its int as one transaction to the remote
 * binder, with the codes IAutoControlListener.Stub reads (1 status, 2 value).
 */
class AutoControlListenerProxy implements IAutoControlListener
{
  private IBinder remote;

  AutoControlListenerProxy(IBinder remote)
  {
    this.remote = remote;
  }

  private void send(int code, int arg) throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken("com.draroren.autoctrl.IAutoControlListener");
      data.writeInt(arg);
      remote.transact(code, data, reply, 0);
      reply.readException();
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  public void onControlStatus(int status) throws RemoteException
  {
    send(1, status);
  }

  public void onControlValue(int value) throws RemoteException
  {
    send(2, value);
  }

  public IBinder asBinder()
  {
    return remote;
  }
}
