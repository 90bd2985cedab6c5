/*
 * Tests the PAN card upload flow. openPanCardUploadUi opens a tip screen that leads to
 * PanCardUploadActivity. Its form fragment validates ID, names, state, birth date and photo
 * through a presenter and, on submit, sends the info on. With a PayServiceJs created for a page,
 * that page's onGetPanCardInfo receives the info as JSON; leaving without a submit reports null to
 * the PanCardInfoListener in ListenerHolder. The state and birth pickers and the photo menu are
 * fragments the activity swaps in; openPicker and openPhotoMenu reach them after idling the
 * looper. setUp resets the static FileProvider cache and the permission registry so that no state
 * carries over between tests.
 */
package com.lanreza.paysdk.pancard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreza.paysdk.PanCardInfoListener;
import com.lanreza.paysdk.PayServiceJs;
import com.lanreza.paysdk.PayServiceNative;
import com.lanreza.paysdk.R;
import com.lanreza.paysdk.pancard.model.PanCardInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import app.image.task.ImageSource;
import app.pancard.state.PanCardStateFragment;
import app.pay.class_.ListenerHolder;
import app.permission.PermissionListenerRegistry;
import pancard.upload.form.PanCardFormFragment;
import pay.sdk.core.CoreFlow;

@RunWith(RobolectricTestRunner.class)
public class PanCardUploadTest {

    private final CoreFlow flow = new CoreFlow();
    /**
     * Every value the listener receives, in order; a null entry means the user left without
     * submitting.
     */
    private final List<PanCardInfo> infos = new ArrayList<>();
    private ActivityController<PanCardUploadActivity> controller;
    private PanCardUploadActivity activity;
    private PanCardFormFragment form;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its roots statically; each test has a new app data directory
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private field, so its access check must be switched off before the map can
        // be read and cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ListenerHolder.instance.panCardListener = new PanCardInfoListener() {
            @Override
            public void onGetInfo(PanCardInfo info) {
                infos.add(info);
            }
        };
        // Empties the permission handler registry; the permission test relies on it being empty
        // after each answer is handled.
        PermissionListenerRegistry.RegistryHolder.instance.listeners.clear();
    }

    @After
    public void tearDown() {
        flow.close();
        ListenerHolder.instance.panCardListener = null;
    }

    @Test
    public void openPanCardUploadUiShowsTipThatOpensFormOrReportsNullOnBack() {
        // "partner1" must arrive as the mid extra on the upload intent.
        PayServiceNative.getInstance().openPanCardUploadUi(flow.activity, "partner1");
        Intent tip = shadowOf(flow.activity).getNextStartedActivity();
        assertEquals(PanCardTipActivity.class.getName(), tip.getComponent().getClassName());

        // Each tip screen is built from its own copy of the started intent; the first copy tests
        // the upload button, the second tests the back icon.
        PanCardTipActivity tipActivity = Robolectric.buildActivity(PanCardTipActivity.class, new Intent(tip)).setup().get();
        tipActivity.findViewById(R.id.btn_go_to_upload).performClick();
        Intent upload = shadowOf(tipActivity).getNextStartedActivity();
        assertEquals(PanCardUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("partner1", upload.getStringExtra("mid"));
        // Moving on to the upload finishes the tip without reporting anything; only the back path
        // reports null.
        assertTrue(tipActivity.isFinishing());
        assertTrue(infos.isEmpty());

        PanCardTipActivity again = Robolectric.buildActivity(PanCardTipActivity.class, new Intent(tip)).setup().get();
        again.findViewById(R.id.back_ic).performClick();
        assertTrue(again.isFinishing());
        assertEquals(1, infos.size());
        assertNull(infos.get(0));
    }

    @Test
    public void validFormSubmitsInfoThroughPayServiceJsToThePageOnce() throws Exception {
        WebView page = new WebView(flow.activity);
        new PayServiceJs(flow.activity, page);
        openForm();
        type("ABCDE1234F", "Ravi", "K", "Sharma");
        // Field 1 takes the state and field 2 the birth date, as the submitted pancard_area and
        // birthday below confirm.
        activity.fieldListener.onFieldSelected(1, "Kerala");
        activity.fieldListener.onFieldSelected(2, "05-03-1990");
        // Everything except the photo is filled in, so the form stays invalid until the photo
        // string arrives.
        assertFalse(form.presenter.valid);
        activity.fragmentCallback.onPhotoSelected("UEhPVE8=");
        assertTrue(form.presenter.valid);

        form.submitButton.performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        String js = shadowOf(page).getLastEvaluatedJavascript();
        String call = "javascript:if(typeof(onGetPanCardInfo) != 'undefined'){onGetPanCardInfo('";
        // The info arrives as one single-quoted JSON argument. Parsing it means dropping the call
        // prefix and the four-character "');}" suffix, then turning doubled backslashes back into
        // single ones.
        assertTrue(js, js.startsWith(call) && js.endsWith("');}"));
        JSONObject info = new JSONObject(js.substring(call.length(), js.length() - 4).replace("\\\\", "\\"));
        assertEquals("ABCDE1234F", info.getString("pancard_id"));
        assertEquals("Ravi", info.getString("first_name"));
        assertEquals("K", info.getString("middle_name"));
        assertEquals("Sharma", info.getString("last_name"));
        // realname joins the first, middle and last names with single spaces.
        assertEquals("Ravi K Sharma", info.getString("realname"));
        assertEquals("Kerala", info.getString("pancard_area"));
        assertEquals("05-03-1990", info.getString("birthday"));
        assertEquals("UEhPVE8=", info.getString("pancard"));
    }

    @Test
    public void fieldRulesFlagBadInputAndRefuseSubmit() {
        openForm();
        activity.fieldListener.onFieldSelected(1, "Kerala");
        activity.fieldListener.onFieldSelected(2, "05-03-1990");
        activity.fragmentCallback.onPhotoSelected("UEhPVE8=");

        // A nine-character ID is wrong, but its error shows only after the ID field loses focus,
        // not while the text is being set.
        type("ABCDE1234", "O'Neil", "", "J. R");
        assertEquals(View.INVISIBLE, form.idErr.getVisibility());
        form.idEdit.getOnFocusChangeListener().onFocusChange(form.idEdit, false);
        assertEquals(View.VISIBLE, form.idErr.getVisibility());

        // Ten characters ending in a digit keep the ID error shown. A hyphen in the first name and
        // a digit in the middle name are flagged, while "Sharma" passes.
        type("ABCDE12345", "Anne-Marie", "K2", "Sharma");
        assertEquals(View.VISIBLE, form.idErr.getVisibility());
        assertEquals(View.VISIBLE, form.firstNameErr.getVisibility());
        assertEquals(View.VISIBLE, form.middleNameErr.getVisibility());
        assertEquals(View.INVISIBLE, form.lastNameErr.getVisibility());
        // While errors are shown, submit neither finishes the activity nor reports anything to the
        // listener.
        form.submitButton.performClick();
        assertFalse(activity.isFinishing());
        assertTrue(infos.isEmpty());

        // lower case passes the PAN check; an empty middle name is fine
        type("abcde1234f", "O'Neil", "", "J. R");
        assertEquals(View.INVISIBLE, form.idErr.getVisibility());
        assertTrue(form.presenter.valid);
    }

    @Test
    public void closingWithoutSubmitReportsNull() {
        openForm();
        type("ABCDE1234F", "Ravi", "", "Sharma");
        // Back before any submit finishes the activity, and after destroy the listener holds
        // exactly one null.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, infos.size());
        assertNull(infos.get(0));
    }

    @Test
    public void statePickerListsAreasFromBackendOnceAndSetsChosenState() {
        openForm();
        PanCardStateFragment picker = openPicker(form.selectStateLayout);
        RecyclerView list = picker.recyclerView;
        // The state list fills asynchronously from the area_list request, so the test waits for a
        // non-empty adapter.
        CoreFlow.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        // The area request carries the intent's mid as its partner field.
        assertEquals("partner1", flow.requests("api/general/area_list").get(0).fields.get("partner"));

        // The RecyclerView is measured and laid out by hand because it creates no view holders
        // until it has been laid out, and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Tapping a row only updates the picker's own text; the form changes when OK is pressed.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Gujarat", picker.stateText.getText().toString());
        picker.okButton.performClick();
        idle();
        assertEquals("Gujarat", form.selectStateText.getText().toString());
        assertEquals("Gujarat", form.presenter.area);
        // OK copies the choice to the form text and the presenter's area, and removes the picker
        // fragment.
        assertFalse(picker.isAdded());

        // Reopening still shows ten states while the request count stays at one, so the list is
        // kept from the first load.
        openPicker(form.selectStateLayout);
        idle();
        assertEquals(10, picker.recyclerView.getAdapter().getItemCount());
        assertEquals(1, flow.requests("api/general/area_list").size());
    }

    @Test
    public void birthPickerOffersHundredToEighteenYearsBackAndSetsDate() {
        openForm();
        PanCardStateFragment picker = openPicker(form.birthLayout);
        // The latest birth date offered is today's day and month, 18 years back.
        Calendar max = Calendar.getInstance();
        int year = max.get(Calendar.YEAR);
        max.set(year - 18, max.get(Calendar.MONTH), max.get(Calendar.DAY_OF_MONTH));
        // The default shown keeps that day and month but uses year - 19; for example, on 5 March
        // of year Y it reads 05-03-(Y-19).
        String byDefault = String.format(Locale.US, "%02d-%02d-%d",
                max.get(Calendar.DAY_OF_MONTH), max.get(Calendar.MONTH) + 1, year - 19);
        assertEquals(byDefault, picker.stateText.getText().toString());

        // Out-of-range dates are clamped. Five years back becomes year - 18, while 150 years back
        // becomes year - 100 with month and day set to 1.
        picker.datePicker.setDate(year - 5, 6, 15);
        assertEquals(year - 18, picker.datePicker.getYear());
        picker.datePicker.setDate(year - 150, 6, 15);
        assertEquals(year - 100, picker.datePicker.getYear());
        assertEquals(1, picker.datePicker.getMonth());
        assertEquals(1, picker.datePicker.getDay());

        // setDate takes a 1-based month here: (1990, 3, 7) is shown as 07-03-1990, in
        // day-month-year order.
        picker.datePicker.setDate(1990, 3, 7);
        picker.okButton.performClick();
        idle();
        assertEquals("07-03-1990", form.birthText.getText().toString());
        assertEquals("07-03-1990", form.presenter.birthday);
    }

    @Test
    public void cameraPhotoIsCompressedAndSetsPhotoRow() throws Exception {
        // With CAMERA already granted, tapping the camera option starts the capture directly,
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openForm();
        ImageSource source = openPhotoMenu();
        source.getView().findViewById(R.id.pan_card_photo_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // The test writes photoFile itself, as a camera would, using a 640x480 PNG of random
        // pixels. That file is larger than 500 KB, so the test can check that the bytes sent are
        // fewer.
        File photo = source.photoFile;
        writeNoisePng(photo);
        assertTrue(photo.length() > 500 * 1024);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(0, activity.fragmentState);
        // The photo is processed asynchronously, so the test waits until the presenter holds the
        // Base64 text.
        CoreFlow.await(() -> form.presenter.pancardPhoto != null);
        byte[] sent = Base64.decode(form.presenter.pancardPhoto, Base64.NO_WRAP);
        assertTrue(sent.length > 0 && sent.length < photo.length());
        assertEquals(activity.getString(R.string.pan_card_pic_done), form.picText.getText().toString());
    }

    @Test
    public void smallGalleryPhotoIsSentUnchanged() throws Exception {
        openForm();
        ImageSource source = openPhotoMenu();
        source.getView().findViewById(R.id.pan_card_photo_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());

        File picked = new File(activity.getCacheDir(), "picked.png");
        // Five bytes, small enough that the picked file's content is expected to be sent as it is.
        java.nio.file.Files.write(picked.toPath(), new byte[]{1, 2, 3, 4, 5});
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        CoreFlow.await(() -> form.presenter.pancardPhoto != null);
        // "AQIDBAU=" is the NO_WRAP Base64 of the five bytes 1 to 5 written above.
        assertEquals("AQIDBAU=", form.presenter.pancardPhoto);
    }

    @Test
    public void cameraPermissionAnswerGoesToTheHandlerThatAsked() {
        openForm();
        ImageSource source = openPhotoMenu();
        View camera = source.getView().findViewById(R.id.pan_card_photo_camera);
        camera.performClick();
        // Without the grant, the camera tap asks for CAMERA instead of starting a capture.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivityForResult(); // the permission dialog
        // A denial shows the denied toast, starts nothing, and leaves the registry empty.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.pan_card_camera_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(PermissionListenerRegistry.RegistryHolder.instance.listeners.isEmpty());

        camera.performClick();
        asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivityForResult();
        // An answer carrying a different request code is ignored. Only the matching code starts
        // the capture, after which the registry is empty again.
        activity.onRequestPermissionsResult(asked.requestCode + 1, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertTrue(PermissionListenerRegistry.RegistryHolder.instance.listeners.isEmpty());
    }

    private void openForm() {
        // The mid becomes the partner in the area request, and isDebug is switched on for the
        // activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanCardUploadActivity.class)
                .putExtra("mid", "partner1").putExtra("isDebug", true);
        controller = Robolectric.buildActivity(PanCardUploadActivity.class, intent).setup();
        activity = controller.get();
        idle();
        form = activity.detailFragment;
        assertTrue(form.isAdded());
        assertNotNull(form.presenter);
    }

    private PanCardStateFragment openPicker(View row) {
        row.performClick();
        idle();
        PanCardStateFragment picker = activity.infoFragment;
        assertTrue(picker.isAdded());
        // The state and birth pickers are both the activity's infoFragment, and fragmentState
        // reads 2 while either one is shown.
        assertEquals(2, activity.fragmentState);
        return picker;
    }

    private ImageSource openPhotoMenu() {
        form.picLayout.performClick();
        idle();
        ImageSource source = activity.dialogFragment;
        assertTrue(source.isAdded());
        return source;
    }

    private void type(String id, String first, String middle, String last) {
        form.firstNameEdit.setText(first);
        form.middleNameEdit.setText(middle);
        form.lastNameEdit.setText(last);
        form.idEdit.setText(id);
    }

    private static void writeNoisePng(File file) throws Exception {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same image, and so the same file size, on every run.
        Random random = new Random(7);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // Each pixel gets a random 24-bit colour, which leaves PNG compression little to
                // gain, so the file stays large.
                image.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        ImageIO.write(image, "png", file);
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as fragment transactions and posted
        // callbacks, before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
