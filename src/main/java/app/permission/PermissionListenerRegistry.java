/*
 * Keeps one process-wide list of permission callbacks, reached through the nested holder's static
 * instance, which is created when that holder class is first initialized. The list is a plain
 * ArrayList with no locking.
 */
package app.permission;

import app.pay.sdk.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class PermissionListenerRegistry {

    public static class RegistryHolder {
        public static PermissionListenerRegistry instance = new PermissionListenerRegistry();
    }

    public List<PermissionCallback> listeners = new ArrayList<>();
}
