/*
 * Ties a granted action and a denied action to one request code. A granted or denied result for
 * that code runs the matching action and then removes this handler from the shared registry list,
 * while other codes are ignored. The raw result callback is left empty.
 */
package app.permission;

import app.pay.sdk.callback.PermissionCallback;

import java.util.List;

public class PermissionResultHandler implements PermissionCallback{
    public Runnable grantedAction;
    public Runnable deniedAction;
    public int requestCode;

    public PermissionResultHandler(int requestCode, Runnable grantedAction, Runnable deniedAction) {
        this.grantedAction = grantedAction;
        this.deniedAction = deniedAction;
        this.requestCode = requestCode;
    }

    @Override
    public void onRequestPermissionsResult(int reqCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onPermissionsGranted(int code, List<String> perms) {
        // Several handlers can be registered at once, and each reacts only to its own code.
        if (code != requestCode) {
            return;
        }
        // The action runs before removal, so if it throws, the handler stays registered. Both
        // actions must be non-null.
        grantedAction.run();
        // One-shot handler: stop listening once its request has been answered
        PermissionListenerRegistry.RegistryHolder.instance.listeners.remove(this);
    }

    @Override
    public void onPermissionsDenied(int code, List<String> perms) {
        if (code != requestCode) {
            return;
        }
        deniedAction.run();
        // Removed after denial as well, so an answered request never fires twice.
        PermissionListenerRegistry.RegistryHolder.instance.listeners.remove(this);
    }
}
