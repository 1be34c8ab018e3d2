package example;

import android.app.Application;
import android.view.View;

import androidx.startup.Initializer;

import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.properties.SdkProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example: does the host's part for the handlers of the build under Robolectric and prints
 * what came back. Run it with the README's second command; it is no test of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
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
    }
}
