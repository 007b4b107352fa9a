package com.meldenix.czurutils;

public final class R {

    private R() {
    }
}
