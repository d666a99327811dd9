package com.RalnoLio.AnimalsWordSearch.google;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
