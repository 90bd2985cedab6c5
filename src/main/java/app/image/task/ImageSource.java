/*
 * Offers a camera, gallery or cancel choice and turns the chosen picture into a Base64 string for
 * photoCallback. A click either starts the camera (after the camera permission) or an image
 * picker, always from the host activity. onActivityResult turns the result into a file path: the
 * camera's cache file, or a cache copy of the picked content. It then closes the menu, compresses
 * the file with CompressImageTask on ThreadUtil.executor and encodes the compressed file.
 * photoFile is the state shared between openCamera and onActivityResult, so a camera result is
 * read only on the instance that set it.
 */
package app.image.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lanreza.paysdk.R;

import app.image.PendingCompression;
import app.pay.class_.PayLog;
import app.pay.class_.ThreadUtil;
import app.permission.PermissionListenerRegistry;
import app.permission.PermissionResultHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo source menu of the PAN card form: camera, gallery or cancel. The picked image is
 * compressed (CompressImageTask) and handed to photoCallback as Base64 JPEG/PNG bytes.
 * Intents start from the activity, which forwards every result to onActivityResult here.
 */
public class ImageSource extends Fragment implements View.OnClickListener {

    /**
     * Used for the error logs of start, copyToCache and encodeFile.
     */
    public static final PayLog.LogTag logTag = new PayLog.LogTag("ImageSource");

    /**
     * These codes must differ from any other code the activity forwards here, since
     * onActivityResult keeps only REQ_CAMERA and REQ_GALLERY.
     */
    public static final int REQ_CAMERA = 2101;
    public static final int REQ_GALLERY = 2102;
    /**
     * The same code is used to register the permission handler and to request the permission,
     * which lets the answer be matched to the handler.
     */
    public static final int REQ_CAMERA_PERMISSION = 2103;

    /**
     * Receives the Base64 text of the compressed image.
     */
    public interface FragmentCallback {
        void onPhotoSelected(String photo);
    }

    /**
     * When null at the time compression finishes, the encoded photo is dropped.
     */
    public FragmentCallback photoCallback;
    /**
     * Set by openCamera and read in onActivityResult; a camera result reaching an instance where
     * it is null gives no photo.
     */
    public File photoFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is attached by the fragment manager.
        return inflater.inflate(R.layout.nemo_pay_pan_card_photo_frm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three buttons share this listener; onClick tells them apart by view id.
        view.findViewById(R.id.pan_card_photo_camera).setOnClickListener(this);
        view.findViewById(R.id.pan_card_photo_gallery).setOnClickListener(this);
        view.findViewById(R.id.pan_card_photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final Activity activity = getActivity();
        // A detached fragment has no activity, so a click then does nothing.
        if (activity == null) {
            return;
        }
        if (v.getId() == R.id.pan_card_photo_camera) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera(activity);
            } else {
                // The activity dispatches the answer to the registered handler (one-shot).
                PermissionListenerRegistry.RegistryHolder.instance.listeners.add(new PermissionResultHandler(REQ_CAMERA_PERMISSION,
                        new Runnable() {
                            @Override
                            public void run() {
                                openCamera(activity);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, R.string.pan_card_camera_denied, Toast.LENGTH_SHORT).show();
                            }
                        }));
                // Runs after the handler was added, so the activity already has a handler for this
                // code when the answer arrives.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA_PERMISSION);
            }
        } else if (v.getId() == R.id.pan_card_photo_gallery) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            start(activity, intent, REQ_GALLERY);
        } else if (v.getId() == R.id.pan_card_photo_cancel) {
            activity.onBackPressed();
        }
    }

    public final void openCamera(Activity activity) {
        // A fixed name in the cache directory, so each capture overwrites the previous one.
        photoFile = new File(activity.getCacheDir(), "pan_card_camera.jpg");
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", and the cache directory must be one of its paths, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the image to the file, which is why the result is
        // read from photoFile rather than from the returned intent.
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to and read the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, REQ_CAMERA);
    }

    // Started from the activity, not the fragment, so the request code comes back unchanged.
    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // A missing app (ActivityNotFoundException) is only logged; the user sees nothing.
            PayLog.error(logTag, "no app for " + intent.getAction() + ": " + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final Activity activity = getActivity();
        // Cancelled results and foreign request codes leave the menu open and start nothing.
        if (activity == null || resultCode != Activity.RESULT_OK
                || (requestCode != REQ_CAMERA && requestCode != REQ_GALLERY)) {
            return;
        }
        String path = null;
        if (requestCode == REQ_CAMERA) {
            // length() is 0 for a missing file too, so a camera that reported OK without writing
            // yields no path.
            if (photoFile != null && photoFile.length() > 0) {
                path = photoFile.getAbsolutePath();
            }
        } else if (data != null && data.getData() != null) {
            // The content is copied so that compression always gets a plain file path.
            path = copyToCache(activity, data.getData());
        }
        // The menu closes once a photo came back, as the pickers close on OK.
        activity.onBackPressed();
        // The menu has already closed at this point, so a failed copy ends silently.
        if (path == null) {
            return;
        }
        PendingCompression host = new PendingCompression(activity);
        // The callback is set before the task is submitted, so the result has somewhere to go.
        host.callback = new PendingCompression.Callback() {
            @Override
            public void onResult(String compressedPath) {
                // encodeFile returns null on a read failure, and then nothing is delivered.
                String photo = encodeFile(compressedPath);
                if (photo != null && photoCallback != null) {
                    photoCallback.onPhotoSelected(photo);
                }
            }
        };
        ThreadUtil.executor.execute(new CompressImageTask(host, path));
    }

    private static String copyToCache(Activity activity, Uri uri) {
        // Fixed name, so every gallery pick overwrites the last copy whatever its image type.
        File file = new File(activity.getCacheDir(), "pan_card_gallery.img");
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            // openInputStream can return null, for example for some providers; that counts as no
            // photo.
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            // copy closes both streams itself.
            copy(in, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            PayLog.error(logTag, "copy failed: " + e.getMessage());
            return null;
        }
    }

    private static String encodeFile(String path) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(new FileInputStream(path), out);
            // NO_WRAP gives one line with no line breaks; the whole file is held in memory first.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            PayLog.error(logTag, "read failed: " + e.getMessage());
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8192-byte blocks; a 20000-byte file is written as 8192, 8192 and 3616 bytes
            // before read returns -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Both streams are closed whether the copy ended or threw.
            in.close();
            out.close();
        }
    }
}
