/*
 * Empty class with no properties, constructor parameters or methods of its own.
 */
package com.meldenix.cloud.event.vendorPush

class NewVendorPushRegIDEvent
