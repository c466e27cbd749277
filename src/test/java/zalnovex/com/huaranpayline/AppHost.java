package zalnovex.com.huaranpayline;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test and start helper: runs the app the way a phone does under Robolectric. It launches the launcher activity of
 * the manifest, starts the activities and services the app asks for, keeps the back stack (finished activities leave
 * it, the one below comes back), runs the main looper, and reads what the front screen shows.
 */
public final class AppHost {

    private final LinkedList<ActivityController<? extends Activity>> mStack = new LinkedList<>();
    private final List<ServiceController<? extends Service>> mServices = new ArrayList<>();

    /** Starts the activity that the manifest marks as the launcher, in a new process. */
    public Activity launch() {
        // a new process: the app's static caches start empty (an earlier test in this sandbox leaves them filled)
        MyApplication.mCcMap.clear();
        MyApplication.mNameMap.clear();
        MyApplication.mPriceRankMap.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        main.setClassName(app, app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        start(main);
        return front();
    }

    public Activity front() {
        return mStack.getLast().get();
    }

    /** Runs the app for the given time. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until the condition holds, for up to 20 s. */
    public void runUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            step();
        }
    }

    private void step() {
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            startService(intent);
        }
        while ((intent = app.getNextStartedActivity()) != null) {
            start(intent);
        }
        ActivityController<? extends Activity> front = mStack.peekLast();
        boolean frontFinished = front != null && front.get().isFinishing();
        for (Iterator<ActivityController<? extends Activity>> it = mStack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing()) {
                it.remove();
                if (c == front) c.pause().stop();
                c.destroy();
            }
        }
        if (frontFinished && !mStack.isEmpty()) {
            mStack.getLast().restart().resume();
        }
    }

    private void start(Intent intent) {
        ActivityController<? extends Activity> below = mStack.peekLast();
        if (below != null) below.pause();
        mStack.add(Robolectric.buildActivity(activityClass(intent), intent).setup());
        if (below != null) below.stop();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        for (ServiceController<? extends Service> running : mServices) {
            if (running.get().getClass().getName().equals(intent.getComponent().getClassName())) return;
        }
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            mServices.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the front screen's visible text views, top to bottom as laid out. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collect(front().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView tv = (TextView) view;
            // a password shows as dots, so it is listed as dots
            texts.add(tv.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? tv.getTransformationMethod().getTransformation(tv.getText(), tv).toString() : tv.getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the front window into a PNG file. */
    public void screenshot(File file) throws IOException {
        View decor = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Destroys what is still running. */
    public void shutdown() {
        while (!mStack.isEmpty()) {
            ActivityController<? extends Activity> c = mStack.removeLast();
            c.pause().stop().destroy();
        }
        for (ServiceController<? extends Service> s : mServices) {
            s.destroy();
        }
        mServices.clear();
    }
}
