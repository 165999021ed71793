package com.garvitro.aircarftgame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
