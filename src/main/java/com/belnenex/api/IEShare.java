package com.belnenex.api;

/**
 * Server view of the SDK, reached through BelneNexAPI.server().
 */
public interface IEShare {
}
