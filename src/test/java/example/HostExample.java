package example;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.startup.Initializer;

import app.core.DurationProbe;
import wrapper.SwitchableHandler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.KR;
import com.google.android.gms.internal.ads.QR;
import com.google.android.gms.internal.ads.SR;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.cpp.RegistrationIntentService;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.properties.SdkProperties;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The example: does the host's part for the handlers of the build under Robolectric and prints
 * what came back. Run it with the README's second command; it is no test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        // The player's event reaches the duration listener, which posts the cached duration.
        QR player = new QR();
        player.h = new KR(player);
        player.l = new QR.a(new SR(new t0_2(new Handler(Looper.getMainLooper()),
                d -> System.out.println("DurationProbe: posted " + d + " ms"))));
        DurationProbe probe = new DurationProbe();
        probe.duration = 150000;
        probe.zza_5(player.h);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Android's Parcel unparcels a Play services object through its creator.
        Parcel parcelled = Parcel.obtain(); parcelled.writeParcelable(new ConnectionResult(1, 4, null, "sign-in required", null), 0); parcelled.setDataPosition(0);
        System.out.println("TypedParcelableCreator: " + parcelled.readParcelable(getClass().getClassLoader(), ConnectionResult.class));

        Application app = RuntimeEnvironment.getApplication();

        // androidx.startup: make the initializer named in the manifest, check its dependencies, create it.
        Initializer<?> ads = (Initializer<?>) Class.forName("com.unity3d.services.core.configuration.AdsSdkInitializer")
                .getDeclaredConstructor().newInstance();
        System.out.println("AdsSdkInitializer: dependencies " + ads.dependencies());
        ads.create(app);
        System.out.println("AdsSdkInitializer: application " + ClientProperties.getApplication()
                + ", initialized at " + SdkProperties.getAppInitializationTimeSinceEpoch());

        // A click on the video's play control.
        MBridgeVideoView video = new MBridgeVideoView();
        View play = new View(app);
        video.setPlayControl(play);
        play.performClick();
        System.out.println("PlayClickListener: video view got " + video.events);

        // Play services completes the token task; its listener stores the token.
        RegistrationIntentService service = Robolectric.setupService(RegistrationIntentService.class);
        TaskCompletionSource<String> token = new TaskCompletionSource<>();
        token.getTask().addOnCompleteListener(new SwitchableHandler(service, 0));
        token.setResult("token-1");
        System.out.println("SwitchableHandler: stored token " + new String(Files.readAllBytes(
                service.getFileStreamPath(RegistrationIntentService.TOKEN_FILE).toPath()), "UTF-8"));
    }
}
