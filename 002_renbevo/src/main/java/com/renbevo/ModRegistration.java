/*
 * Holds no members; the private constructor and the final modifier keep it from being instantiated
 * or extended.
 */
package com.renbevo;

public final class ModRegistration {
    private ModRegistration() {}
}
