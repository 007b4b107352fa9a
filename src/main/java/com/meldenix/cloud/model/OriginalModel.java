package com.meldenix.cloud.model;

/**
 * Reply of the original-image request (no fields are read).
 */
public class OriginalModel {

}
