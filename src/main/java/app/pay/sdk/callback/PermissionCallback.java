package app.pay.sdk.callback;

import java.util.List;

/**
 * Receives the outcome of a runtime permission request: the raw result first, then the granted
 * and the denied permissions of that request code (each only when not empty).
 */
public interface PermissionCallback {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
