package com.jaldevia.eagriculture;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
