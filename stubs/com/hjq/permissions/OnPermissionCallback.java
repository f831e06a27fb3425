// Stand-in for the XXPermissions library's OnPermissionCallback: the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    /** never: the system will no longer ask the user for at least one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
