package com.belnenex.api;

/**
 * Sensor view of the SDK, reached through BelneNexAPI.sensor().
 */
public interface ISensor {
}
