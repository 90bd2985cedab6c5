package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanreza.paysdk.PayServiceJs;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import pay.sdk.core.CoreFlow;
import stub.backend.StubBackend;

/**
 * The start (README): MyApplication, then AppActivity as the launcher, under Robolectric, with the
 * stand-in backend on 127.0.0.1 and SdkConfig.serverUrl pointed at it. It plays the engine's and
 * the device's part for the command file named by -Dstart.commands, one command a line:
 * <pre>
 *   lua &lt;AppInfo method&gt; &lt;args...&gt;  call that static as the bridge would; the last argument takes
 *                                    the rest of the line; ${server} is the backend's URL
 *   tap &lt;view id&gt; [text]         tap it (a list row: the row holding the view of that id and text)
 *   type &lt;view id&gt; &lt;text&gt; | back | screen
 *   bridge &lt;name&gt;                 the host page's part: add the SDK's PayServiceJs to the top
 *                                    activity's WebView under that name and hand it every result
 *                                    that activity receives
 *   js &lt;name&gt; &lt;method&gt; &lt;args...&gt;  the page script's part: call that JavascriptInterface method of
 *                                    the object the top WebView holds under that name (string
 *                                    arguments split as lua's), on the WebView's own thread
 * </pre>
 * After each command it lets the main looper and the backend settle and prints what Lua got,
 * activities started and finished with their results, toasts, dialogs, permission prompts (the
 * start allows each), server calls and the scripts the SDK evaluated in a bridge's page. The
 * device has location on, with a fixed position, two UPI apps (Google Pay, PhonePe), a gallery and
 * a camera: each of these two answers OK with a small solid-colour JPEG.
 * Activities of this app that are started run on top; others are only printed.
 * Its name does not end in Test, so a plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall phone: every row of the checkout's list is laid out, so a tap can reach it
public class GameHostStart {

    private static StubBackend backend;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Who started each activity of the stack, and the results Android holds until their caller is on top again. */
    private final List<Activity> callers = new ArrayList<>();
    private final Map<Activity, List<Object[]>> held = new HashMap<>();
    private int luaSeen;
    private int requestsSeen;
    private int toastsSeen;
    private Dialog dialogSeen;
    /** The bridge each host page's activity added, and the last script seen in its page. */
    private final Map<Activity, PayServiceJs> bridges = new HashMap<>();
    private final Map<PayServiceJs, ValueCallback<String>> scriptsSeen = new HashMap<>();

    @BeforeClass
    public static void startBackend() {
        // before the application is created: MyApplication.onCreate already calls the servers
        backend = CoreFlow.serve();
    }

    @AfterClass
    public static void stopBackend() {
        CoreFlow.stop(backend);
    }

    @Test
    public void run() throws Exception {
        String file = System.getProperty("start.commands");
        if (file == null || file.isEmpty()) {
            throw new IllegalArgumentException("name a command file: -Dstart.commands=examples/host-pay.txt");
        }
        List<String> lines = Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
        System.out.println("backend: " + backend.baseUrl());
        // the device: location on, with a fix (Bengaluru)
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (String provider : lm.getAllProviders()) {
            shadowOf(lm).setLastKnownLocation(provider, fix);
        }
        // and two UPI apps installed, each answering upi://pay
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String[][] upiApps = {{"com.google.android.apps.nbu.paisa.user", "Google Pay"}, {"com.phonepe.app", "PhonePe"}};
        for (String[] app : upiApps) {
            PackageInfo info = new PackageInfo();
            info.packageName = app[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            info.applicationInfo.nonLocalizedLabel = app[1];
            shadowOf(pm).installPackage(info);
            ResolveInfo upi = new ResolveInfo();
            upi.nonLocalizedLabel = app[1];
            upi.activityInfo = new ActivityInfo();
            upi.activityInfo.packageName = app[0];
            upi.activityInfo.name = app[0] + ".UpiPayActivity";
            upi.activityInfo.applicationInfo = info.applicationInfo;
            shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upi);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), AppActivity.class.getName());
        launch(launcher, -1, null);
        settle();
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                command(line.replace("${server}", backend.baseUrl()));
            } catch (InvocationTargetException e) {
                System.out.println("  thrown to Lua: " + e.getCause());
            } catch (Exception e) {
                System.out.println("  error: " + e);
            }
            settle();
        }
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        Activity top = top();
        switch (words[0]) {
            case "lua": {
                String[] call = rest.split("\\s+", 2);
                Method method = null;
                for (Method m : AppInfo.class.getDeclaredMethods()) {
                    if (m.getName().equals(call[0])) {
                        method = m;
                    }
                }
                if (method == null) {
                    System.out.println("  no AppInfo." + call[0]);
                    return;
                }
                method.setAccessible(true);
                Object result = method.invoke(null, values(method, call.length > 1 ? call[1] : ""));
                if (method.getReturnType() != void.class) {
                    System.out.println("  lua <- return " + result);
                }
                break;
            }
            case "tap": {
                // like a finger: the view itself or the nearest clickable view holding it (a list row)
                String[] idText = rest.split("\\s+", 2);
                View v = view(top, idText[0], idText.length > 1 ? idText[1] : null);
                Thread.sleep(500); // a person's pace: the SDK drops taps closer than 500 ms (Throttle)
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                if (!v.isEnabled()) {
                    System.out.println("  (disabled: the tap does nothing)");
                    break;
                }
                v.performClick();
                break;
            }
            case "type": {
                String[] idText = rest.split("\\s+", 2);
                TextView field = (TextView) view(top, idText[0], null);
                field.requestFocus(); // the finger goes into the field: the one before loses focus
                field.setText(idText.length > 1 ? idText[1] : "");
                break;
            }
            case "back":
                top.onBackPressed();
                break;
            case "screen":
                System.out.println("  screen: " + top.getClass().getName());
                printViews(top.getWindow().getDecorView());
                if (dialogSeen != null && dialogSeen.isShowing()) {
                    System.out.println("  dialog: " + dialogSeen.getClass().getName());
                    printViews(dialogSeen.getWindow().getDecorView());
                }
                break;
            case "bridge": {
                // as an SDK host page's activity does; its results are forwarded in deliver()
                WebView page = webView(top);
                PayServiceJs bridge = new PayServiceJs(top, page);
                page.addJavascriptInterface(bridge, rest);
                bridges.put(top, bridge);
                break;
            }
            case "js":
                js(top, rest.split("\\s+", 3));
                break;
            default:
                System.out.println("  unknown command (lua, tap, type, back, screen, bridge, js)");
        }
    }

    /** Arguments split as lua's (the last takes the rest of the line), each converted to its parameter's type. */
    private static Object[] values(Method method, String line) {
        Class<?>[] types = method.getParameterTypes();
        String[] args = types.length == 0 ? new String[0] : line.split("\\s+", types.length);
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String a = i < args.length ? args[i] : "";
            values[i] = types[i] == int.class ? Integer.valueOf(a)
                    : types[i] == float.class ? Float.valueOf(a)
                    : types[i] == boolean.class ? Boolean.valueOf(a) : a;
        }
        return values;
    }

    /** The page's script calls a JavascriptInterface method; of overloads, the one taking strings. */
    private void js(Activity top, String[] call) throws Exception {
        Object target = call.length < 2 ? null : shadowOf(webView(top)).getJavascriptInterface(call[0]);
        Method method = null;
        for (Method m : target == null ? new Method[0] : target.getClass().getMethods()) {
            if (m.getName().equals(call[1]) && m.isAnnotationPresent(JavascriptInterface.class)
                    && (method == null || Arrays.stream(m.getParameterTypes()).allMatch(t -> t == String.class))) {
                method = m;
            }
        }
        if (method == null) {
            System.out.println("  no JavascriptInterface " + call[0] + "." + (call.length > 1 ? call[1] : "") + " in the page");
            return;
        }
        Object[] values = values(method, call.length > 2 ? call[2] : "");
        Method chosen = method;
        Throwable[] thrown = new Throwable[1];
        // a WebView calls its interfaces on its own thread, not on the UI thread
        Thread bridgeThread = new Thread(() -> {
            try {
                chosen.invoke(target, values);
            } catch (InvocationTargetException e) {
                thrown[0] = e.getCause();
            } catch (ReflectiveOperationException | RuntimeException e) {
                thrown[0] = e;
            }
        }, "JavaBridge");
        bridgeThread.start();
        bridgeThread.join();
        if (thrown[0] != null) {
            System.out.println("  thrown to the page: " + thrown[0]);
        }
    }

    private static WebView webView(Activity top) {
        WebView page = (WebView) find(top.getWindow().getDecorView(), v -> v instanceof WebView);
        if (page == null) {
            throw new IllegalArgumentException("no WebView on " + top.getClass().getSimpleName());
        }
        return page;
    }

    /** The view with that id; with a text, the shown one of that id (e.g. a list row's) showing that text. */
    private View view(Activity top, String idName, String text) {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        Predicate<View> shown = v -> v.getId() == id && v.isShown() && v instanceof TextView
                && text.equals(String.valueOf(((TextView) v).getText()));
        View view = id == 0 ? null : text != null ? find(top.getWindow().getDecorView(), shown) : top.findViewById(id);
        if (view == null && id != 0 && dialogSeen != null && dialogSeen.isShowing()) {
            view = text != null ? find(dialogSeen.getWindow().getDecorView(), shown) : dialogSeen.findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + top.getClass().getSimpleName());
        }
        return view;
    }

    /** The first view of the tree, depth first, that matches. */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void printViews(View view) {
        if (!view.isShown()) {
            return;
        }
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        if (view instanceof WebView) {
            text = "url " + shadowOf((WebView) view).getLastLoadedUrl();
        }
        if (view.getId() != View.NO_ID || !text.isEmpty()) {
            String id = "-";
            try {
                id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
                // an id from the framework or generated at run time
            }
            System.out.println("    " + id + "  " + view.getClass().getSimpleName() + (text.isEmpty() ? "" : "  \"" + text + "\"")
                    + (view.isEnabled() ? "" : "  (disabled)"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i));
            }
        }
    }

    /** Runs the main looper (its clock too) until nothing new happens for a while. */
    private void settle() throws InterruptedException {
        int quiet = 0;
        for (int round = 0; round < 150 && quiet < 15; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = report() ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    private boolean report() {
        boolean changed = false;
        while (luaSeen < Cocos2dxLuaJavaBridge.calls.size()) {
            System.out.println("  lua <- " + Cocos2dxLuaJavaBridge.calls.get(luaSeen++));
            changed = true;
        }
        while (requestsSeen < backend.requests().size()) {
            StubBackend.Request r = backend.requests().get(requestsSeen++);
            System.out.println("  server: " + r.path + " " + r.fields.keySet());
            changed = true;
        }
        if (toastsSeen != ShadowToast.shownToastCount()) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            changed = true;
        }
        for (PayServiceJs bridge : bridges.values()) {
            // each evaluation comes with a new callback
            ValueCallback<String> last = shadowOf(bridge.webView).getLastEvaluatedJavascriptCallback();
            if (last != null && last != scriptsSeen.put(bridge, last)) {
                System.out.println("  page <- " + shadowOf(bridge.webView).getLastEvaluatedJavascript());
                changed = true;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != dialogSeen && dialog.isShowing()) {
            System.out.println("  dialog shown: " + dialog.getClass().getName());
            changed = true;
        }
        dialogSeen = dialog;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            changed = true;
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.intent.getAction())) {
                String[] names = started.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                System.out.println("  permission asked (code " + started.requestCode + "): " + Arrays.toString(names)
                        + " -> allowed");
                allow(top(), names, started.requestCode);
                continue;
            }
            String action = started.intent.getAction();
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || (Intent.ACTION_GET_CONTENT.equals(action)
                    && started.intent.getType() != null && started.intent.getType().startsWith("image/"))) {
                System.out.println("  started for result " + started.requestCode + ": " + describe(started.intent));
                photo(started);
                continue;
            }
            System.out.println("  started" + (started.requestCode >= 0 ? " for result " + started.requestCode : "")
                    + ": " + describe(started.intent));
            launch(started.intent, started.requestCode, caller());
        }
        while (stack.size() > 1 && top().isFinishing()) {
            finishTop();
            changed = true;
        }
        return changed;
    }

    /**
     * The device's camera or gallery, on top of the activity that asked: the camera writes a small
     * solid-colour JPEG to EXTRA_OUTPUT, the gallery picks one; either answers OK.
     */
    private void photo(ShadowActivity.IntentForResult started) {
        Activity caller = caller();
        ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
        controller.pause().stop();
        Intent data = null;
        try {
            BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 40; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, 0x1E6FD9);
                }
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", jpeg);
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
                Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = caller.getContentResolver().openOutputStream(output)) {
                    out.write(jpeg.toByteArray());
                }
                System.out.println("    camera: took a " + jpeg.size() + "-byte JPEG into " + output + " -> OK");
            } else {
                File picked = File.createTempFile("gallery", ".jpg");
                picked.deleteOnExit();
                Files.write(picked.toPath(), jpeg.toByteArray());
                data = new Intent().setData(Uri.fromFile(picked));
                System.out.println("    gallery: picked a " + jpeg.size() + "-byte JPEG, " + data.getData() + " -> OK");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        controller.restart();
        deliver(caller, started.requestCode, Activity.RESULT_OK, data);
        controller.resume();
    }

    /** Android hands a result to the activity; a host page's activity forwards it to its bridge. */
    private void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        shadowOf(activity).callOnActivityResult(requestCode, resultCode, data);
        PayServiceJs bridge = bridges.get(activity);
        if (bridge != null) {
            bridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The user taps Allow: the system grants and answers as Activity receives it. */
    private static void allow(Activity activity, String[] names, int requestCode) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        answer(activity, names, requestCode, PackageManager.PERMISSION_GRANTED);
    }

    /** The system's answer to a permission prompt, as Activity receives it. */
    static void answer(Activity activity, String[] names, int requestCode, int result) {
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode,
                Activity.RESULT_OK, data);
    }

    /** The activity of the stack that asked for a result (Activity marks itself), else the one on top. */
    private Activity caller() {
        Activity caller = null;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (caller == null && ReflectionHelpers.<Boolean>getField(a, "mStartedActivity")) {
                caller = a;
            }
            ReflectionHelpers.setField(a, "mStartedActivity", false);
        }
        return caller != null ? caller : top();
    }

    private void launch(Intent intent, int requestCode, Activity caller) {
        Class<? extends Activity> type = null;
        if (intent.getComponent() != null
                && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("    (no such activity)");
            }
        }
        if (type == null) {
            if (!stack.isEmpty()) {
                System.out.println("    (outside the app: not run)");
            }
            return;
        }
        if (!stack.isEmpty()) {
            // as Android does: the activity covered by a full screen is paused and stopped
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(type, intent));
        requestCodes.add(requestCode);
        callers.add(caller);
        stack.get(stack.size() - 1).setup();
    }

    private void finishTop() {
        ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        Activity caller = callers.remove(callers.size() - 1);
        ShadowActivity shadow = shadowOf(c.get());
        Intent data = shadow.getResultIntent();
        System.out.println("  finished: " + c.get().getClass().getName() + " result " + shadow.getResultCode()
                + (data == null ? "" : " " + describe(data)));
        c.pause();
        stack.get(stack.size() - 1).restart();
        if (requestCode >= 0) {
            // Android hands a result to the activity that asked, once that one is on top again
            held.computeIfAbsent(caller, k -> new ArrayList<>()).add(new Object[] {requestCode, shadow.getResultCode(), data});
            if (caller != top()) {
                System.out.println("    (result held for " + caller.getClass().getSimpleName() + " until it is on top)");
            }
        }
        List<Object[]> results = held.remove(top());
        for (Object[] r : results == null ? new ArrayList<Object[]>() : results) {
            deliver(top(), (Integer) r[0], (Integer) r[1], (Intent) r[2]);
        }
        stack.get(stack.size() - 1).resume();
        c.stop().destroy();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private static String describe(Intent intent) {
        StringBuilder sb = new StringBuilder();
        sb.append(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        if (intent.getData() != null) {
            sb.append(' ').append(intent.getData());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                if (value instanceof Intent) {
                    value = "[" + describe((Intent) value) + "]";
                }
                sb.append(' ').append(key).append('=').append(value);
            }
        }
        return sb.toString();
    }
}
