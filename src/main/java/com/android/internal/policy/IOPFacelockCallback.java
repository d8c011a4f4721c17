/*
 * Defines the binder callback that reports recognition progress: a begin notice, comparison
 * results, and an end notice with a reason, each tagged with the face engine type. On the
 * receiving side, Stub decodes incoming transactions and calls the matching method. Proxy, which
 * asInterface hands out for a remote binder, encodes every method through one shared helper.
 * Arguments travel as plain integers in declaration order, so the helper's write order and
 * onTransact's read order must match.
 */
package com.android.internal.policy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the callback which the face unlock service calls while recognizing.
 */
public abstract interface IOPFacelockCallback
  extends IInterface
{
  public abstract void onBeginRecognize(int faceEngineType)
    throws RemoteException;
  
  public abstract void onCompared(int faceEngineType, int userId, int result, int spentTimeMillis, int extra)
    throws RemoteException;
  
  public abstract void onEndRecognize(int faceEngineType, int userId, int reason)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IOPFacelockCallback
  {
    private static final String DESCRIPTOR = "com.android.internal.policy.IOPFacelockCallback";
    static final int TRANSACTION_onBeginRecognize = 1;
    static final int TRANSACTION_onCompared = 2;
    static final int TRANSACTION_onEndRecognize = 3;
    
    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }
    
    public static IOPFacelockCallback asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // queryLocalInterface finds the Stub when caller and callee share a process, which avoids
      // marshalling; for a remote binder, each call of asInterface creates a new Proxy.
      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && ((iin instanceof IOPFacelockCallback))) {
        return (IOPFacelockCallback)iin;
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
      case TRANSACTION_onBeginRecognize: 
        data.enforceInterface(DESCRIPTOR);
        onBeginRecognize(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_onCompared: 
        data.enforceInterface(DESCRIPTOR);
        // Java evaluates arguments left to right, so the five readInt calls yield faceEngineType,
        // userId, result, spentTimeMillis and extra in the order Proxy wrote them.
        onCompared(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_onEndRecognize: 
        data.enforceInterface(DESCRIPTOR);
        onEndRecognize(data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        return true;
      }
    }
    
    private static class Proxy
      implements IOPFacelockCallback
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
      
      // Writes the token and given values, then makes a synchronous call.
      private void call(int code, int... values)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Each value becomes one int in argument order; for onCompared with (1, 0, 3, 250, 0),
          // the parcel holds the token followed by those five ints, matching the five reads in
          // onTransact.
          for (int value : values) {
            data.writeInt(value);
          }
          // Flags 0 makes the call synchronous, so the caller blocks until the receiver has run
          // the method; readException then rethrows any exception the reply carries.
          this.mRemote.transact(code, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void onBeginRecognize(int faceEngineType)
        throws RemoteException
      {
        call(TRANSACTION_onBeginRecognize, faceEngineType);
      }
      
      public void onCompared(int faceEngineType, int userId, int result, int spentTimeMillis, int extra)
        throws RemoteException
      {
        call(TRANSACTION_onCompared, faceEngineType, userId, result, spentTimeMillis, extra);
      }
      
      public void onEndRecognize(int faceEngineType, int userId, int reason)
        throws RemoteException
      {
        call(TRANSACTION_onEndRecognize, faceEngineType, userId, reason);
      }
    }
  }
}
