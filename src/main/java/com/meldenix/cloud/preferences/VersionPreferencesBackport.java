/*
 * Declares an empty final class with no fields or methods.
 */
package com.meldenix.cloud.preferences;

public final class VersionPreferencesBackport {
}
