/*
 * Defines the binder contract for reading and removing a user's enrolled face, with its two
 * halves. Stub is extended by a service, and its onTransact unpacks incoming parcels into calls of
 * checkState or removeFace. Proxy is what a client gets from asInterface for a remote binder, and
 * it packs each call into a parcel and sends it over that binder. Both sides must agree on the
 * descriptor, the transaction codes and the order in which integers are written and read.
 */
package com.android.internal.policy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the service which lets the settings app manage the enrolled face.
 */
public abstract interface IOPFaceSettingService
  extends IInterface
{
  public abstract int checkState(int userId)
    throws RemoteException;
  
  public abstract void removeFace(int userId)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IOPFaceSettingService
  {
    private static final String DESCRIPTOR = "com.android.internal.policy.IOPFaceSettingService";
    /**
     * These codes are how each method is identified on the wire, so Proxy and onTransact must use
     * the same numbers, and renumbering breaks callers built against the old ones.
     */
    static final int TRANSACTION_checkState = 1;
    static final int TRANSACTION_removeFace = 2;
    
    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }
    
    public static IOPFaceSettingService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // When caller and service share a process, the binder is the Stub itself, so the caller gets
      // it directly and calls skip parceling; otherwise a Proxy wraps the remote binder.
      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && ((iin instanceof IOPFaceSettingService))) {
        return (IOPFaceSettingService)iin;
      }
      return new Proxy(binder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      case INTERFACE_TRANSACTION: 
        reply.writeString(DESCRIPTOR);
        return true;
      case TRANSACTION_checkState: 
        // Rejects a parcel whose interface token, written by Proxy through writeInterfaceToken,
        // differs from the descriptor, so a caller of another interface cannot reach this method.
        data.enforceInterface(DESCRIPTOR);
        int state = checkState(data.readInt());
        // writeNoException must come before the result because Proxy calls readException before
        // readInt; swapping them would misread the reply.
        reply.writeNoException();
        reply.writeInt(state);
        return true;
      case TRANSACTION_removeFace: 
        data.enforceInterface(DESCRIPTOR);
        removeFace(data.readInt());
        reply.writeNoException();
        return true;
      }
    }
    
    private static class Proxy
      implements IOPFaceSettingService
    {
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public int checkState(int userId)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(userId);
          this.mRemote.transact(TRANSACTION_checkState, data, reply, 0);
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          // Both parcels come from a pool and go back in finally, including when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        }
      }
      
      public void removeFace(int userId)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(userId);
          this.mRemote.transact(TRANSACTION_removeFace, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
