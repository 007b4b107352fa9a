/*
 * Pairs a path string with a name; both properties can be reassigned.
 */
package com.meldenix.cloud.ui.belnenex.myentity

class PathEntity(var path: String, var name: String)
