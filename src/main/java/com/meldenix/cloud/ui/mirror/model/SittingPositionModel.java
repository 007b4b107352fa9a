package com.meldenix.cloud.ui.mirror.model;

/**
 * Reply of the sitting position settings request (no fields are read).
 */
public class SittingPositionModel {
}
