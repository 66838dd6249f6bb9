package com.TelteRen.malappuramdistrictpanchayat;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
