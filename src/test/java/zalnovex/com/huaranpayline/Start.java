package zalnovex.com.huaranpayline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The README's start command (not a test; surefire runs it only when asked with -Dtest=Start): the stand-in server,
 * then the app under Robolectric as a phone runs it, for start.seconds seconds (default 20); then it prints what the
 * front screen shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandIn.start();
        AppHost host = new AppHost();
        host.launch();
        host.run(Long.getLong("start.seconds", 20) * 1000);
        System.out.println("Front screen: " + host.front().getClass().getSimpleName());
        for (String text : host.visibleTexts()) {
            System.out.println("  " + text);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File("target/start.png");
        host.screenshot(png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        host.shutdown();
    }
}
