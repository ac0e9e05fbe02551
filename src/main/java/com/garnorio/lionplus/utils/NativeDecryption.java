/*
 * Wraps the native library app: the static block loads it when the class is first initialized,
 * before any native method here can run.
 */
package com.garnorio.lionplus.utils;

public class NativeDecryption {
    static {
        System.loadLibrary("app");
    }

    public native String decryptString(String stringAddr);
    public native void setKeyMaterial(byte[] keyMaterial);

    /**
     * A new 32-byte array is built on each call, so a caller can change its copy without affecting
     * later calls.
     */
    public byte[] getExpectedCertHash() {
        return new byte[] {
            (byte) 0x53, (byte) 0xe6, (byte) 0xa4, (byte) 0x39, (byte) 0x18, (byte) 0xe7, (byte) 0x24, (byte) 0x0f,
            (byte) 0x2a, (byte) 0x52, (byte) 0x72, (byte) 0xbe, (byte) 0xbf, (byte) 0x98, (byte) 0x6b, (byte) 0xb1,
            (byte) 0x8d, (byte) 0x5e, (byte) 0x62, (byte) 0x2a, (byte) 0x3a, (byte) 0xec, (byte) 0xb7, (byte) 0xbb,
            (byte) 0xce, (byte) 0x8a, (byte) 0xaf, (byte) 0x95, (byte) 0x60, (byte) 0xd0, (byte) 0x2f, (byte) 0xd5
        };
    }
}
