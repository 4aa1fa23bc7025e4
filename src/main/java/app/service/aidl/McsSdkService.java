/*
 * Binder interface for sending a Bundle across processes. Stub.asInterface returns the local
 * object when the binder is in the same process; otherwise it wraps the binder in Proxy2, which
 * marshals the call. A static default implementation can take the call when the remote side does
 * not handle the transaction.
 */
package app.service.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {

    void sendBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements McsSdkService {

        public static McsSdkService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.mcs.aidl.IMcsSdkService");
            if (iin != null && iin instanceof McsSdkService) {
                return (McsSdkService) iin;
            }
            return new McsSdkService.Stub.Proxy2(obj);
        }

        public static class Proxy2 implements McsSdkService {
            public static McsSdkService sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void sendBundle(Bundle data1) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.mcs.aidl.IMcsSdkService");
                    // The leading 1 or 0 tells the receiver whether a Bundle follows, so a null
                    // bundle is sent as a lone 0.
                    if (data1 != null) {
                        _data.writeInt(1);
                        data1.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // transaction code 1 is sendBundle
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    // Only when transact returns false, and sDefaultImpl is set, is the call sent
                    // to the default implementation instead.
                    if (!_status && McsSdkService.Stub.getDefaultImpl() != null) {
                        McsSdkService.Stub.getDefaultImpl().sendBundle(data1);
                        return;
                    }
                    // Rethrows an exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both pooled parcels are returned on every path, including the early return
                    // and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static McsSdkService getDefaultImpl() {
            return Stub.Proxy2.sDefaultImpl;
        }
    }


}
