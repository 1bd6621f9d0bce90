// Stand-in for Tracer's native-crash module (ru.ok.tracer, not served here): the code only reads
// Minidump.c to learn whether the module is present.
package ru.ok.tracer.minidump;

public final class Minidump {
    public static final Minidump c = new Minidump();
}
