/*
 * Defines a Binder interface with three calls on a package given by name, plus the stub and proxy
 * pair that carries those calls between processes. A caller gets an implementation from
 * Stub.asInterface. A local Stub object is returned directly; otherwise a Proxy wraps the remote
 * binder. Each Proxy method writes the interface token, the package name and any flag into a
 * Parcel, sends it under a transaction code, then reads back any exception and the result.
 * Stub.onTransact reads the same fields in the same order and calls the concrete implementation,
 * so the codes and the descriptor must match on both sides.
 */
package com.ixlalor.camera.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Package manager proxy.
 */
public interface IPackageManagerProxy extends IInterface {

    boolean getApplicationHiddenSettingAsUser(String packageName) throws RemoteException;

    boolean setApplicationHiddenSettingAsUser(String packageName, boolean hidden) throws RemoteException;

    void setApplicationEnabledSetting(String packageName, boolean enabled) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IPackageManagerProxy {

        /**
         * Interface token that every Proxy call writes first and that enforceInterface checks in
         * onTransact. Both ends must use the same string, or enforceInterface throws instead of
         * running the call.
         */
        private static final String DESCRIPTOR = "com.ixlalor.camera.service.IPackageManagerProxy";
        /**
         * Transaction codes shared by Proxy and onTransact. They do not follow the declaration
         * order of the methods, so a code must change on both sides together.
         */
        static final int TRANSACTION_getApplicationHiddenSettingAsUser = 1;
        static final int TRANSACTION_setApplicationEnabledSetting = 2;
        static final int TRANSACTION_setApplicationHiddenSettingAsUser = 3;

        /**
         * Construct stub.
         */
        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // can hand it back directly when caller and implementation live in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast given remote binder as stub.
         *
         * @param binder Binder.
         * @return Stub.
         */
        public static IPackageManagerProxy asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null match means the binder is in this process and calls skip parceling.
            // Otherwise a Proxy marshals every call.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPackageManagerProxy) {
                return (IPackageManagerProxy) iin;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the interface name, without
                // checking any token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getApplicationHiddenSettingAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    final String packageName = data.readString();
                    final boolean _result = getApplicationHiddenSettingAsUser(packageName);
                    // Writes the no-exception marker that the Proxy's readException expects before
                    // the result. Booleans travel as an int, 1 for true and 0 for false.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setApplicationEnabledSetting: {
                    data.enforceInterface(DESCRIPTOR);
                    final String packageName = data.readString();
                    // Any nonzero int reads as true, matching the Proxy, which writes 1 or 0.
                    final boolean enabled = (0 != data.readInt());
                    setApplicationEnabledSetting(packageName, enabled);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setApplicationHiddenSettingAsUser: {
                    data.enforceInterface(DESCRIPTOR);
                    final String packageName = data.readString();
                    final boolean hidden = (0 != data.readInt());
                    final boolean _result = setApplicationHiddenSettingAsUser(packageName, hidden);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Remote proxy of {@link IPackageManagerProxy}.
         */
        private static class Proxy implements IPackageManagerProxy {

            /**
             * Remote binder that every call is sent through; asBinder also returns it.
             */
            private IBinder mRemote;

            /**
             * Initialize.
             *
             * @param remote Binder to implement interface.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public boolean getApplicationHiddenSettingAsUser(String packageName) throws RemoteException {
                // Parcels come from the framework pool and go back in the finally block, so they
                // are recycled even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getApplicationHiddenSettingAsUser, _data, _reply, 0);
                    // Rethrows any exception the remote side reported before the result is read.
                    // Reads must mirror the order of writes in onTransact.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public boolean setApplicationHiddenSettingAsUser(String packageName, boolean hidden) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // The flag is sent as 1 or 0 after the package name, which is the order
                    // onTransact reads them in.
                    _data.writeInt(hidden ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setApplicationHiddenSettingAsUser, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * No result comes back, but readException still brings remote failures to the caller.
             */
            public void setApplicationEnabledSetting(String packageName, boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setApplicationEnabledSetting, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
