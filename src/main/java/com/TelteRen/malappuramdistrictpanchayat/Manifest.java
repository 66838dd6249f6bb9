/*
 * Holds the app's cloud-messaging receive permission name as a constant.
 */
package com.TelteRen.malappuramdistrictpanchayat;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.TelteRen.malappuramdistrictpanchayat.gcm.permission.C2D_MESSAGE";
    }
}
