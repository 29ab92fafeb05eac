package com.PriviTo.internetspeed;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
