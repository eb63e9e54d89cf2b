package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zace;
import com.google.android.gms.common.api.internal.zacg;
import com.google.android.gms.signin.internal.zae;
import com.google.android.gms.signin.internal.zaj;

public class zab extends Binder implements IInterface {
    public zab(String descriptor) {
        attachInterface(this, descriptor);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = false;
        if (code > 16777215) {
            result = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (result) {
            return true;
        }
        zae callbacks = (zae) this;
        switch (code) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
                com.google.android.gms.signin.internal.zaa signInInfo = (com.google.android.gms.signin.internal.zaa) zac.zaa(data, com.google.android.gms.signin.internal.zaa.CREATOR);
                break;
            case 4:
                Status status1 = (Status) zac.zaa(data, Status.CREATOR);
                break;
            case 6:
                Status status2 = (Status) zac.zaa(data, Status.CREATOR);
                break;
            case 7:
                Status status3 = (Status) zac.zaa(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                zaj signInResponse = (zaj) zac.zaa(data, zaj.CREATOR);
                ((zace) callbacks).mHandler.post(new zacg((zace) callbacks, signInResponse));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    public IBinder asBinder() {
        return this;
    }
}
