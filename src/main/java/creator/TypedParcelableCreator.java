package creator;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.cloudmessaging.UnregisterRequest;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zaaa;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.zzp;
import com.google.android.gms.common.zzr;
import com.google.android.gms.common.zzt;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import reader.ParcelReader;

import writer.ParcelWriter;

public final class TypedParcelableCreator implements Parcelable.Creator {

    // Selects which Parcelable type this creator reads and allocates.
    public final int type;

    public TypedParcelableCreator(final int type) {
        this.type = type;
    }

    @Override public final Object[] newArray(final int size) {
        switch (this.type) {
            case 0: return new ResultReceiver[size];
            case 1: return new ClientIdentity[size];
            case 2: return new zaaa[size];
            case 3: return new TelemetryData[size];
            case 4: return new zab[size];
            case 5: return new MethodInvocation[size];
            case 6: return new zay[size];
            case 7: return new RootTelemetryConfiguration[size];
            case 8: return new zzj[size];
            case 9: return new ConnectionTelemetryConfiguration[size];
            case 10: return new GetServiceRequest[size];
            case 11: return new ConnectionResult[size];
            case 12: return new Feature[size];
            case 13: return new zzp[size];
            case 14: return new zzr[size];
            case 15: return new zzt[size];
            case 16: return new RemoteMessage[size];
            case 17: return new CloudMessage[size];
            case 18: return new UnregisterRequest[size];
            case 19: return new zzd[size];
            default: return new RegisterRequest[size];
        }
    }

    // Field headers carry the field id in their low 16 bits.
    @Override public final Object createFromParcel(final Parcel parcel) {
        int i = 0;
        switch (this.type) {
            case 0: {
                ResultCallback callback;
                final ResultReceiver resultReceiver = new ResultReceiver();
                final IBinder strongBinder = parcel.readStrongBinder();
                if (strongBinder == null) {
                    callback = null;
                } else {
                    IInterface localInterface = strongBinder.queryLocalInterface(ResultCallback.DESCRIPTOR);
                    if (localInterface == null || !(localInterface instanceof ResultCallback)) {
                        final ResultCallbackProxy proxy = new ResultCallbackProxy();
                        proxy.binder = strongBinder;
                        callback = proxy;
                    } else callback = (ResultCallback) localInterface;
                }
                resultReceiver.a = callback;
                return resultReceiver;
            }
            case 1: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                String stringValue = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipField(header, parcel);
                        } else stringValue = ParcelReader.readString(header, parcel);
                    } else i = ParcelReader.readInt(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ClientIdentity(i, stringValue);
            }
            case 2: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                ConnectionResult connectionResult = null;
                IBinder binder = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipField(header, parcel);
                                    } else {
                                        secondFlag = ParcelReader.readBoolean(header, parcel);
                                    }
                                } else firstFlag = ParcelReader.readBoolean(header, parcel);
                            } else {
                                final Parcelable.Creator creator = ConnectionResult.CREATOR;
                                connectionResult = (ConnectionResult)ParcelReader.readParcelable(parcel, header, creator);
                            }
                        } else {
                            binder = ParcelReader.readBinder(header, parcel);
                        }
                    } else {
                        intValue = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zaaa(intValue, binder, connectionResult, firstFlag, secondFlag);
            }
            case 3: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            ParcelReader.skipField(header, parcel);
                        } else {
                            final Parcelable.Creator creator = MethodInvocation.CREATOR;
                            arrayList = ParcelReader.readTypedList(parcel, header, creator);
                        }
                    } else i = ParcelReader.readInt(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TelemetryData(i, arrayList);
            }
            case 4: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                int secondInt = 0;
                int firstInt = 0;
                long longValue = 0L;
                String stringValue = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipField(header, parcel);
                                    } else {
                                        flag = ParcelReader.readBoolean(header, parcel);
                                    }
                                } else {
                                    secondInt = ParcelReader.readInt(header, parcel);
                                }
                            } else {
                                longValue = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            stringValue = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        firstInt = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zab(firstInt, secondInt, longValue, stringValue, flag);
            }
            case 5: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                long firstLong = 0L;
                long secondLong = 0L;
                int fourthInt = 0;
                String firstString = null;
                String secondString = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fifthInt = -1;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            firstInt = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u0002': {
                            secondInt = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            thirdInt = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            firstLong = ParcelReader.readLong(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            secondLong = ParcelReader.readLong(header, parcel);
                            continue;
                        }
                        case '\u0006': {
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0007': {
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\b': {
                            fourthInt = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\t': {
                            fifthInt = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new MethodInvocation(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
            }
            case 6: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                Account account = null;
                int intValue = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    final Parcelable.Creator creator = GoogleSignInAccount.CREATOR;
                                    googleSignInAccount = (GoogleSignInAccount)ParcelReader.readParcelable(parcel, header, creator);
                                }
                            } else {
                                intValue = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            final Parcelable.Creator creator = Account.CREATOR;
                            account = (Account)ParcelReader.readParcelable(parcel, header, creator);
                        }
                    } else {
                        i = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zay(i, account, intValue, googleSignInAccount);
            }
            case 7: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                int secondInt = 0;
                int thirdInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipField(header, parcel);
                                    } else {
                                        thirdInt = ParcelReader.readInt(header, parcel);
                                    }
                                } else secondInt = ParcelReader.readInt(header, parcel);
                            } else secondFlag = ParcelReader.readBoolean(header, parcel);
                        } else firstFlag = ParcelReader.readBoolean(header, parcel);
                    } else i = ParcelReader.readInt(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RootTelemetryConfiguration(i, firstFlag, secondFlag, secondInt, thirdInt);
            }
            case 8: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                Feature[] features = null;
                int intValue = 0;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    final Parcelable.Creator creator = ConnectionTelemetryConfiguration.CREATOR;
                                    connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration)ParcelReader.readParcelable(parcel, header, creator);
                                }
                            } else {
                                intValue = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            features = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                        }
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                final zzj result = new zzj();
                result.a = bundle;
                result.b = features;
                result.c = intValue;
                result.d = connectionTelemetryConfiguration;
                return result;
            }
            case 9: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int intValue = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] firstArray = null;
                int[] secondArray = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            final Parcelable.Creator creator = RootTelemetryConfiguration.CREATOR;
                            rootTelemetryConfiguration = (RootTelemetryConfiguration)ParcelReader.readParcelable(parcel, header, creator);
                            continue;
                        }
                        case '\u0002': {
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            firstArray = ParcelReader.readIntArray(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            intValue = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u0006': {
                            secondArray = ParcelReader.readIntArray(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, firstFlag, secondFlag, firstArray, intValue, secondArray);
            }
            case 10: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                Scope[] scopes = GetServiceRequest.o;
                Bundle bundle = new Bundle();
                Feature[] firstFeatures = GetServiceRequest.p;
                Feature[] secondFeatures = firstFeatures;
                Account account = null;
                IBinder binder = null;
                String firstString = null;
                String secondString = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            firstInt = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u0002': {
                            secondInt = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            thirdInt = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            binder = ParcelReader.readBinder(header, parcel);
                            continue;
                        }
                        case '\u0006': {
                            final Parcelable.Creator creator = Scope.CREATOR;
                            scopes = (Scope[])ParcelReader.readTypedArray(parcel, header, creator);
                            continue;
                        }
                        case '\u0007': {
                            bundle = ParcelReader.readBundle(header, parcel);
                            continue;
                        }
                        case '\b': {
                            final Parcelable.Creator creator = Account.CREATOR;
                            account = (Account)ParcelReader.readParcelable(parcel, header, creator);
                            continue;
                        }
                        case '\n': {
                            final Parcelable.Creator creator = Feature.CREATOR;
                            firstFeatures = (Feature[])ParcelReader.readTypedArray(parcel, header, creator);
                            continue;
                        }
                        case '\u000b': {
                            secondFeatures = ParcelReader.readTypedArray(parcel, header, Feature.CREATOR);
                            continue;
                        }
                        case '\f': {
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case '\r': {
                            fourthInt = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u000e': {
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case '\u000f': {
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new GetServiceRequest(firstInt, secondInt, thirdInt, firstString, binder, scopes, bundle, account, firstFeatures, secondFeatures, firstFlag, fourthInt, secondFlag, secondString);
            }
            case 11: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                PendingIntent pendingIntent = null;
                String stringValue = null;
                Integer integerValue = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipField(header, parcel);
                                    } else {
                                        final int size = ParcelReader.readSize(header, parcel);
                                        if (size == 0) {
                                            integerValue = null;
                                        } else {
                                            ParcelReader.checkSize(parcel, size, 4);
                                            integerValue = parcel.readInt();
                                        }
                                    }
                                } else stringValue = ParcelReader.readString(header, parcel);
                            } else {
                                final Parcelable.Creator creator = PendingIntent.CREATOR;
                                pendingIntent = (PendingIntent)ParcelReader.readParcelable(parcel, header, creator);
                            }
                        } else secondInt = ParcelReader.readInt(header, parcel);
                    } else firstInt = ParcelReader.readInt(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ConnectionResult(firstInt, secondInt, pendingIntent, stringValue, integerValue);
            }
            case 12: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                long longValue = -1L;
                boolean flag = false;
                int intValue = 0;
                String stringValue = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    flag = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                longValue = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            intValue = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        stringValue = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Feature(stringValue, intValue, longValue, flag);
            }
            case 13: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                String stringValue = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            stringValue = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0002': {
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            binder = ParcelReader.readBinder(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case '\u0006': {
                            fourthFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        case '\b': {
                            fifthFlag = ParcelReader.readBoolean(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzp(stringValue, firstFlag, secondFlag, binder, thirdFlag, fourthFlag, fifthFlag);
            }
            case 14: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                int firstInt = 0;
                int secondInt = 0;
                long longValue = -1L;
                String stringValue = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        ParcelReader.skipField(header, parcel);
                                    } else {
                                        longValue = ParcelReader.readLong(header, parcel);
                                    }
                                } else {
                                    secondInt = ParcelReader.readInt(header, parcel);
                                }
                            } else firstInt = ParcelReader.readInt(header, parcel);
                        } else stringValue = ParcelReader.readString(header, parcel);
                    } else flag = ParcelReader.readBoolean(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzr(firstInt, secondInt, longValue, stringValue, flag);
            }
            case 15: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                String stringValue = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    secondFlag = ParcelReader.readBoolean(header, parcel);
                                }
                            } else firstFlag = ParcelReader.readBoolean(header, parcel);
                        } else binder = ParcelReader.readBinder(header, parcel);
                    } else stringValue = ParcelReader.readString(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzt(stringValue, binder, firstFlag, secondFlag);
            }
            case 16: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        ParcelReader.skipField(header, parcel);
                    } else bundle = ParcelReader.readBundle(header, parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RemoteMessage(bundle);
            }
            case 17: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new CloudMessage(intent);
            }
            case 18: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    fourthString = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                thirdString = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            secondString = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        firstString = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new UnregisterRequest(firstString, secondString, thirdString, fourthString);
            }
            case 19:
                return new zzd(parcel.readStrongBinder());
            default: {
                final int end = ParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                int intValue = 0;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                String sixthString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001': {
                            firstString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0002': {
                            secondString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0003': {
                            thirdString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0004': {
                            fourthString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0005': {
                            fifthString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        case '\u0006': {
                            intValue = ParcelReader.readInt(header, parcel);
                            continue;
                        }
                        case '\u0007': {
                            sixthString = ParcelReader.readString(header, parcel);
                            continue;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                            continue;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RegisterRequest(firstString, secondString, thirdString, fourthString, intValue, fifthString, sixthString);
            }
        }
    }

    public static void writeGetServiceRequest(final GetServiceRequest getServiceRequest, final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginVariableField(ParcelWriter.OBJECT_HEADER, parcel);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(getServiceRequest.a);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.b);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.c_3);
        ParcelWriter.writeString(parcel, 4, getServiceRequest.d);
        ParcelWriter.writeBinder(parcel, 5, getServiceRequest.e);
        ParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.f, flags);
        ParcelWriter.writeBundle(parcel, 7, getServiceRequest.g);
        ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.h, flags);
        ParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.i, flags);
        ParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.j, flags);
        ParcelWriter.writeFieldHeader(parcel, 12, 4);
        parcel.writeInt(getServiceRequest.k ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 13, 4);
        parcel.writeInt(getServiceRequest.l);
        ParcelWriter.writeFieldHeader(parcel, 14, 4);
        parcel.writeInt(getServiceRequest.m ? 1 : 0);
        ParcelWriter.writeString(parcel, 15, getServiceRequest.n);
        ParcelWriter.finishVariableField(start, parcel);
    }
}
