package com.meldenix.cloud.model;

/**
 * Reply of the account setting updates (no fields are read).
 */
public class UserSettingModel {

}
