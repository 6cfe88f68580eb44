// Stand-in for ics-openvpn's AIDL interface de.blinkt.openvpn.core.IOpenVPNServiceInternal (the OpenVPN
// engine is not rebuilt here): what a bound client may ask the running OpenVPN service.
package de.blinkt.openvpn.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal extends IInterface {
    boolean stopVPN(boolean replaceConnection) throws RemoteException;
}
