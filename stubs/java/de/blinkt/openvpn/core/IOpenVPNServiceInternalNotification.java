// Stand-in for the AIDL interface de.blinkt.openvpn.core.IOpenVPNServiceInternalNotification of the
// OpenVPN module (the OpenVPN engine is not rebuilt here). In-process only: asInterface returns the
// local object.
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Stub's onTransact handles no method codes, and asInterface gives null for a binder from
 * another process. An AIDL-generated Stub unmarshals each method and wraps a remote binder in a
 * proxy.
 */
public interface IOpenVPNServiceInternalNotification extends IInterface {
    IOpenVPNServiceInternal asOpenVPNServiceInternal() throws RemoteException;

    void setServiceNotification(int id, Notification notification) throws RemoteException;

    IBinder asBinder();

    abstract class Stub extends Binder implements IOpenVPNServiceInternalNotification {
        private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternalNotification";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNServiceInternalNotification asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IOpenVPNServiceInternalNotification
                    ? (IOpenVPNServiceInternalNotification) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return super.onTransact(code, data, reply, flags);
        }
    }
}
