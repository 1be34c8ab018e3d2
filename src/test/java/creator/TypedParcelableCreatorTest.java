/*
 * Checks the creators behind the Parcelable types handled by TypedParcelableCreator, each tagged
 * with an integer type. Most tests build an object parcel with the ParcelWriter helpers, write
 * numbered fields, rewind, and read it back through the type's CREATOR. Others round-trip a value
 * through its own writeToParcel, write a GetServiceRequest with writeGetServiceRequest, and read
 * strong binders into callbacks. The rest check newArray's component type and feed malformed
 * parcels that must throw BadParcelableException.
 */
package creator;

import static org.junit.Assert.*;
import static writer.ParcelWriter.*;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.cloudmessaging.*;
import com.google.android.gms.common.*;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.*;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelableCreatorTest {
    /**
     * beginVariableField returns the start position that finishVariableField needs to close the
     * object after the fields are written; the rewind to 0 lets the creator read from the start.
     */
    private static Parcel object(Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        int start = beginVariableField(OBJECT_HEADER, parcel);
        fields.accept(parcel);
        finishVariableField(start, parcel);
        parcel.setDataPosition(0);
        return parcel;
    }

    private static <T> T read(Parcelable.Creator<T> creator, Parcel parcel) {
        T result = creator.createFromParcel(parcel);
        // The read position must land exactly on dataSize, which catches a creator that stops
        // early or reads past the object.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        return result;
    }

    /**
     * Writes with the type's own writeToParcel, so writer and creator must agree on field ids and
     * kinds.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return read(creator, parcel);
    }

    @Test
    public void telemetryReadsBackWithItsInvocations() {
        // The expected lists use 4L and 5L because a boxed Long never equals a boxed Integer, so a
        // field read at the wrong width fails the comparison.
        TelemetryData data = roundTrip(new TelemetryData(7, Arrays.asList(new MethodInvocation(1, 2, 3, 4L, 5L, "m", "n", 8, 9))),
                TelemetryData.CREATOR);
        assertEquals(7, data.a);
        MethodInvocation m = data.b.get(0);
        assertEquals(Arrays.asList(1, 2, 3, 4L, 5L, "m", "n", 8, 9), Arrays.asList(m.a, m.b, m.c, m.d, m.e, m.f, m.g, m.h, m.i));
        zab call = roundTrip(new zab(1, 2, 3L, "s", true), zab.CREATOR);
        assertEquals(Arrays.asList(1, 2, 3L, "s", true), Arrays.asList(call.a, call.b, call.c, call.d, call.e));
    }

    @Test
    public void connectionInfoReadsNestedFeaturesAndConfigurations() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ConnectionTelemetryConfiguration config = new ConnectionTelemetryConfiguration(
                new RootTelemetryConfiguration(1, true, false, 4, 5), false, true, new int[] {6}, 7, new int[] {8, 9});
        // Fields go in id order 1 to 4 as a Bundle, a typed Feature array, an int and a nested
        // parcelable, matching what the zzj creator reads.
        zzj info = read(zzj.CREATOR, object(p -> {
            writeBundle(p, 1, extras);
            writeTypedArray(p, 2, new Feature[] {new Feature("f", 2, 3L, true)}, 0);
            writeInt(p, 3, 11);
            // The nested configuration comes back as its own object with a nested
            // RootTelemetryConfiguration, so nesting two levels deep is read.
            writeParcelable(p, 4, config, 0);
        }));
        assertEquals("v", info.a.getString("k"));
        Feature f = info.b[0];
        assertEquals(Arrays.asList("f", 2, 3L, true), Arrays.asList(f.a, f.b, f.c, f.d));
        assertEquals(11, info.c);
        ConnectionTelemetryConfiguration c = info.d;
        RootTelemetryConfiguration r = c.a;
        assertEquals(Arrays.asList(1, true, false, 4, 5), Arrays.asList(r.a, r.b, r.c, r.d, r.e));
        assertEquals(Arrays.asList(false, true, 7), Arrays.asList(c.b, c.c, c.e));
        assertArrayEquals(new int[] {6}, c.d);
        assertArrayEquals(new int[] {8, 9}, c.f);
    }

    @Test
    public void accountsAndResultsReadBack() {
        Binder binder = new Binder();
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("go"), PendingIntent.FLAG_IMMUTABLE);
        // Id 4 is never written, and response.d comes back false, so a missing field keeps its
        // default.
        zaaa response = read(zaaa.CREATOR, object(p -> {
            writeInt(p, 1, 1);
            writeBinder(p, 2, binder);
            writeParcelable(p, 3, new ConnectionResult(1, 4, intent, "m", 6), 0);
            writeBoolean(p, 5, true);
        }));
        ConnectionResult result = response.c;
        assertEquals(Arrays.asList(1, binder, false, true), Arrays.asList(response.a, response.b, response.d, response.e));
        assertEquals(Arrays.asList(1, 4, intent, "m", 6), Arrays.asList(result.a, result.b, result.c, result.d, result.e));
        Account account = new Account("a@b", "google");
        zay resolved = read(zay.CREATOR, object(p -> {
            writeInt(p, 1, 2);
            writeParcelable(p, 2, account, 0);
            writeInt(p, 3, 3);
            writeParcelable(p, 4, new GoogleSignInAccount("a@b"), 0);
        }));
        assertEquals(Arrays.asList(2, account, 3, "a@b"), Arrays.asList(resolved.a, resolved.b, resolved.c, resolved.d.a));
        ClientIdentity id = read(ClientIdentity.CREATOR, object(p -> {
            writeInt(p, 1, 10);
            writeString(p, 2, "pkg");
        }));
        assertEquals(Arrays.asList(10, "pkg"), Arrays.asList(id.a, id.b));
    }

    @Test
    public void getServiceRequestWrittenReadsBackEveryField() {
        Bundle extras = new Bundle();
        extras.putInt("n", 1);
        Binder binder = new Binder();
        Account account = new Account("a@b", "google");
        Parcel parcel = Parcel.obtain();
        // writeGetServiceRequest writes every field; the Bundle is compared through its "n" entry
        // and the arrays element by element afterwards.
        TypedParcelableCreator.writeGetServiceRequest(new GetServiceRequest(1, 2, 3, "pkg", binder, new Scope[] {new Scope("s")},
                extras, account, new Feature[] {new Feature("x", 1, 1L, false)}, new Feature[0], true, 13, true, "attr"), parcel, 0);
        parcel.setDataPosition(0);
        GetServiceRequest r = read(GetServiceRequest.CREATOR, parcel);
        assertEquals(Arrays.asList(1, 2, 3, "pkg", binder, 1, account, true, 13, true, "attr"),
                Arrays.asList(r.a, r.b, r.c_3, r.d, r.e, r.g.getInt("n"), r.h, r.k, r.l, r.m, r.n));
        assertEquals("s", r.f[0].a);
        assertEquals("x", r.i[0].a);
        assertEquals(0, r.j.length);
        // An object with no fields gives the shared GetServiceRequest.o and p arrays and a
        // non-null Bundle, so an empty object leaves none of these null.
        GetServiceRequest empty = read(GetServiceRequest.CREATOR, object(p -> { }));
        assertSame(GetServiceRequest.o, empty.f);
        assertSame(GetServiceRequest.p, empty.j);
        assertNotNull(empty.g);
    }

    @Test
    public void verificationRequestsReadBack() {
        Binder binder = new Binder();
        // Ids 3 and 5 are left out and come back false as c and e, while the last flag is written
        // under id 8 and read into g.
        zzp p13 = read(zzp.CREATOR, object(p -> {
            writeString(p, 1, "pkg");
            writeBoolean(p, 2, true);
            writeBinder(p, 4, binder);
            writeBoolean(p, 6, true);
            writeBoolean(p, 8, true);
        }));
        assertEquals(Arrays.asList("pkg", true, false, binder, false, true, true), Arrays.asList(p13.a, p13.b, p13.c, p13.d, p13.e, p13.f, p13.g));
        // Field letters don't follow ids here: ids 3 and 4 fill a and b, id 2 fills d and id 1
        // fills e. The unwritten c defaults to -1L, not 0.
        zzr r = read(zzr.CREATOR, object(p -> {
            writeBoolean(p, 1, true);
            writeString(p, 2, "s");
            writeInt(p, 3, 3);
            writeInt(p, 4, 4);
        }));
        assertEquals(Arrays.asList(3, 4, -1L, "s", true), Arrays.asList(r.a, r.b, r.c, r.d, r.e));
        // Id 3 is skipped and comes back false in c, while id 4 fills d.
        zzt t = read(zzt.CREATOR, object(p -> {
            writeString(p, 1, "c");
            writeBinder(p, 2, binder);
            writeBoolean(p, 4, true);
        }));
        assertEquals(Arrays.asList("c", binder, false, true), Arrays.asList(t.a, t.b, t.c, t.d));
    }

    @Test
    public void messagingObjectsReadBack() {
        Bundle data = new Bundle();
        data.putString("k", "v");
        assertEquals("v", read(RemoteMessage.CREATOR, object(p -> writeBundle(p, 2, data))).a.getString("k"));
        assertEquals("msg", read(CloudMessage.CREATOR, object(p -> writeParcelable(p, 1, new Intent("msg"), 0))).a.getAction());
        UnregisterRequest u = read(UnregisterRequest.CREATOR, object(p -> {
            for (int id = 1; id <= 4; id++) writeString(p, id, "u" + id);
        }));
        assertEquals(Arrays.asList("u1", "u2", "u3", "u4"), Arrays.asList(u.a, u.b, u.c, u.d));
        RegisterRequest g = read(RegisterRequest.CREATOR, object(p -> {
            for (int id = 1; id <= 7; id++) {
                // Id 6 carries an int, and the expected list puts f before e because id 5 fills f
                // and id 6 fills e.
                if (id == 6) writeInt(p, 6, 60);
                else writeString(p, id, "r" + id);
            }
        }));
        assertEquals(Arrays.asList("r1", "r2", "r3", "r4", "r5", 60, "r7"), Arrays.asList(g.a, g.b, g.c, g.d, g.f, g.e, g.g));
    }

    @Test
    public void bindersBecomeCallbacks() {
        ResultCallbackStub local = new ResultCallbackStub();
        Binder remote = new Binder();
        Parcel parcel = Parcel.obtain();
        // Writes four binders: a local stub, a plain binder, null, and the plain binder again for
        // the zzd read.
        parcel.writeStrongBinder(local);
        parcel.writeStrongBinder(remote);
        parcel.writeStrongBinder(null);
        parcel.writeStrongBinder(remote);
        parcel.setDataPosition(0);
        Parcelable.Creator<ResultReceiver> receivers = ResultReceiver.CREATOR;
        // A ResultCallbackStub comes back as itself, another binder comes back wrapped in a
        // ResultCallbackProxy that keeps it, and null stays null.
        assertSame(local, receivers.createFromParcel(parcel).a);
        assertSame(remote, ((ResultCallbackProxy) receivers.createFromParcel(parcel).a).binder);
        assertNull(receivers.createFromParcel(parcel).a);
        assertSame(remote, zzd.CREATOR.createFromParcel(parcel).a);
    }

    @Test
    public void newArrayHasTheCaseType() throws ReflectiveOperationException {
        // Array index must equal each creator's type number, so the order here has to follow the
        // creator's numbering.
        Class<?>[] types = {ResultReceiver.class, ClientIdentity.class, zaaa.class, TelemetryData.class, zab.class,
                MethodInvocation.class, zay.class, RootTelemetryConfiguration.class, zzj.class,
                ConnectionTelemetryConfiguration.class, GetServiceRequest.class, ConnectionResult.class, Feature.class,
                zzp.class, zzr.class, zzt.class, RemoteMessage.class, CloudMessage.class, UnregisterRequest.class,
                zzd.class, RegisterRequest.class};
        for (int type = 0; type < types.length; type++) {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) types[type].getField("CREATOR").get(null);
            assertEquals(type, ((TypedParcelableCreator) creator).type);
            // The array's component type is checked, so a creator that returns a plain Object[]
            // fails.
            Object[] array = creator.newArray(2);
            assertEquals(types[type], array.getClass().getComponentType());
            assertEquals(2, array.length);
        }
    }

    @Test
    public void unknownFieldsAreSkippedAndMalformedParcelsThrow() {
        // Unknown ids 9 and 8, a string and a long, come before id 1 and are skipped, and a still
        // reads as 5.
        ClientIdentity id = read(ClientIdentity.CREATOR, object(p -> {
            writeString(p, 9, "unknown");
            writeLong(p, 8, 1L);
            writeInt(p, 1, 5);
        }));
        assertEquals(5, id.a);
        // A field written with no object header around it.
        Parcel notObject = Parcel.obtain();
        writeInt(notObject, 1, 5);
        Parcel longerThanParcel = object(p -> writeInt(p, 1, 5));
        // Cuts the last 4 bytes off a well-formed object, so the object no longer fits in the
        // parcel.
        longerThanParcel.setDataSize(longerThanParcel.dataSize() - 4);
        Parcel fieldOverruns = object(p -> writeInt(p, 1, 5));
        // Appends a zero int, then overwrites the int at offset 8 with 8 << 16 | 9; the creator
        // must reject the result.
        fieldOverruns.setDataPosition(fieldOverruns.dataSize());
        fieldOverruns.writeInt(0);
        fieldOverruns.setDataPosition(8);
        fieldOverruns.writeInt(8 << 16 | 9);
        // Id 1 is read as an int by this creator, as the first read shows, so a long under that id
        // must be rejected.
        Parcel wrongSize = object(p -> writeLong(p, 1, 5L));
        for (Parcel bad : new Parcel[] {notObject, longerThanParcel, fieldOverruns, wrongSize}) {
            // Each bad parcel is rewound because its writes and setDataSize left the position
            // elsewhere.
            bad.setDataPosition(0);
            assertThrows(BadParcelableException.class, () -> ClientIdentity.CREATOR.createFromParcel(bad));
        }
    }
}
