/*
 * Defines the binder contract for a listener of two int events and its receiving side: asInterface
 * gives a caller either the local Stub object or a proxy, and onTransact unpacks each incoming
 * transaction into the matching method. The interface token, the codes 1 and 2, and the single int
 * per call must stay in step with AutoControlListenerProxy.
 */
package com.draroren.autoctrl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Car-control events sent to a client's listener; IAutoControlListener.Stub receives them and
 * AutoControlListenerProxy sends them.
 */
public interface IAutoControlListener extends IInterface
{
  public void onControlStatus(int status) throws RemoteException;

  public void onControlValue(int value) throws RemoteException;

  public static abstract class Stub extends Binder
  implements IAutoControlListener
  {
    public Stub()
    {
      attachInterface(this, "com.draroren.autoctrl.IAutoControlListener");
    }

    /**
     * A null binder gives null; in the same process queryLocalInterface returns the object the
     * constructor attached, so calls skip marshalling entirely.
     */
    public static IAutoControlListener asInterface(IBinder binder)
    {
      IAutoControlListener listener;
      if (binder == null) {
        listener = null;
      } else {
        IInterface localInterface = binder.queryLocalInterface("com.draroren.autoctrl.IAutoControlListener");
        if (localInterface != null && localInterface instanceof IAutoControlListener) {
          listener = (IAutoControlListener) localInterface;
        } else {
          // remote binder: wrap it in a proxy
          listener = new AutoControlListenerProxy(binder);
        }
      }
      return listener;
    }

    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
      boolean handled = true;
      switch (code)
      {
      // The token check comes first, so a parcel written for another interface fails with an
      // exception before its int is read.
      case 1:
        data.enforceInterface("com.draroren.autoctrl.IAutoControlListener");
        onControlStatus(data.readInt());
        reply.writeNoException();
        break;
      case 2:
        data.enforceInterface("com.draroren.autoctrl.IAutoControlListener");
        onControlValue(data.readInt());
        reply.writeNoException();
        break;
      case IBinder.INTERFACE_TRANSACTION:
        reply.writeString("com.draroren.autoctrl.IAutoControlListener");
        break;
      // Any code other than 1, 2 and the interface query goes to Binder's default handling.
      default:
        handled = super.onTransact(code, data, reply, flags);
        break;
      }
      return handled;
    }
  }
}
