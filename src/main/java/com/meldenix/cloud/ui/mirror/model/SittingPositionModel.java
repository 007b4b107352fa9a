package com.meldenix.cloud.ui.mirror.model;

/**
 * Reply type of the sitting-position info request (HttpServices); no field is read.
 */
public class SittingPositionModel {
}
