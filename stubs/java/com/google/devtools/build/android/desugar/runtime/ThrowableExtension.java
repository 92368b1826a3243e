package com.google.devtools.build.android.desugar.runtime;

/** Stand-in for the desugar runtime's ThrowableExtension (not served by the registries). */
public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
