/*
 * Defines a Binder IPC contract for a face-unlock service, in which callers prepare and release
 * it, start and stop unlocking for a user id, register and unregister a callback, and send integer
 * notify actions. Stub is the service-side base class, and asInterface gives callers either the
 * in-process object or a Proxy around a remote binder. Each Proxy method writes the interface
 * token and its arguments into a parcel and sends it under a transaction code. On the service
 * side, onTransact checks the token, reads the arguments in the same order and calls the matching
 * abstract method, so both sides must agree on codes and argument order.
 */
package com.android.internal.policy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IOPFacelockService
  extends IInterface
{
  public abstract void notify(int action)
    throws RemoteException;
  
  public abstract void prepare()
    throws RemoteException;
  
  public abstract void registerCallback(IOPFacelockCallback callback)
    throws RemoteException;
  
  public abstract void release()
    throws RemoteException;
  
  public abstract void startFaceUnlock(int userId)
    throws RemoteException;
  
  public abstract void stopFaceUnlock(int userId)
    throws RemoteException;
  
  public abstract void unregisterCallback(IOPFacelockCallback callback)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IOPFacelockService
  {
    /**
     * Interface token that every Proxy call writes and every onTransact case checks.
     */
    private static final String DESCRIPTOR = "com.android.internal.policy.IOPFacelockService";
    /**
     * Transaction codes 1 to 7 are shared by Proxy and onTransact; changing one on only one side
     * sends calls to the wrong method.
     */
    static final int TRANSACTION_notify = 7;
    static final int TRANSACTION_prepare = 1;
    static final int TRANSACTION_registerCallback = 5;
    static final int TRANSACTION_release = 2;
    static final int TRANSACTION_startFaceUnlock = 3;
    static final int TRANSACTION_stopFaceUnlock = 4;
    static final int TRANSACTION_unregisterCallback = 6;
    
    public Stub()
    {
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
      // find it when caller and service share a process.
      attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Returns null for a null binder; returns the local object itself when one is registered, so
     * calls skip parceling; otherwise wraps the binder in a Proxy.
     */
    public static IOPFacelockService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      // The instanceof test stops a different local interface registered under the same descriptor
      // from being cast.
      if ((iin != null) && ((iin instanceof IOPFacelockService))) {
        return (IOPFacelockService)iin;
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
        // Codes not listed here go to Binder's own handling, which returns false for codes it does
        // not recognise.
        return super.onTransact(code, data, reply, flags);
      // Descriptor queries are answered directly, without reading a token from data.
      case INTERFACE_TRANSACTION: 
        reply.writeString(DESCRIPTOR);
        return true;
      case TRANSACTION_prepare: 
        // enforceInterface throws a SecurityException when the token written by the caller is not
        // DESCRIPTOR, so the method is never reached with a mismatched parcel.
        data.enforceInterface(DESCRIPTOR);
        prepare();
        // The reply must start with this marker, because the caller's readException reads it
        // before anything else.
        reply.writeNoException();
        return true;
      case TRANSACTION_release: 
        data.enforceInterface(DESCRIPTOR);
        release();
        reply.writeNoException();
        return true;
      case TRANSACTION_startFaceUnlock: 
        data.enforceInterface(DESCRIPTOR);
        startFaceUnlock(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_stopFaceUnlock: 
        data.enforceInterface(DESCRIPTOR);
        stopFaceUnlock(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_registerCallback: 
        data.enforceInterface(DESCRIPTOR);
        // Reads the binder that Proxy wrote with writeStrongBinder and turns it into a callback
        // interface before registering it.
        registerCallback(IOPFacelockCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case TRANSACTION_unregisterCallback: 
        data.enforceInterface(DESCRIPTOR);
        unregisterCallback(IOPFacelockCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        return true;
      case TRANSACTION_notify: 
        data.enforceInterface(DESCRIPTOR);
        notify(data.readInt());
        reply.writeNoException();
        return true;
      }
    }
    
    private static class Proxy
      implements IOPFacelockService
    {
      /**
       * The remote binder that every call is sent through; asBinder returns it instead of this
       * Proxy.
       */
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      
      public void notify(int action)
        throws RemoteException
      {
        // Both parcels come from the shared pool, and the finally block returns them even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(action);
          // Flags 0 makes this a blocking call, so the reply is filled in before readException
          // runs.
          this.mRemote.transact(TRANSACTION_notify, data, reply, 0);
          // Rethrows on the caller's side any exception that the service wrote into the reply.
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void prepare()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // No arguments follow the token, matching the prepare case in onTransact, which reads
          // nothing after enforceInterface.
          this.mRemote.transact(TRANSACTION_prepare, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void registerCallback(IOPFacelockCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          IBinder binder;
          // A null callback is sent as a null binder rather than causing a NullPointerException
          // here.
          if (callback != null) {
            binder = callback.asBinder();
          } else {
            binder = null;
          }
          data.writeStrongBinder(binder);
          this.mRemote.transact(TRANSACTION_registerCallback, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void release()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_release, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void startFaceUnlock(int userId)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // The user id goes after the token, in the same position that onTransact reads it with
          // readInt.
          data.writeInt(userId);
          this.mRemote.transact(TRANSACTION_startFaceUnlock, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void stopFaceUnlock(int userId)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Uses the same layout as startFaceUnlock; only the transaction code differs.
          data.writeInt(userId);
          this.mRemote.transact(TRANSACTION_stopFaceUnlock, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void unregisterCallback(IOPFacelockCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          IBinder binder;
          if (callback != null) {
            binder = callback.asBinder();
          } else {
            binder = null;
          }
          // Sends the callback's binder so the service can match it against the one it received in
          // registerCallback.
          data.writeStrongBinder(binder);
          this.mRemote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
          reply.readException();
          return;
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
