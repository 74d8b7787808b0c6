package com.dralatec.traceback.ads;

// Shared JSON key constants; plain values named after the fields.
final class Constants {
    private Constants() {
    }

    static final String STRIPPED_KEY = "stripped_key";
}
