/*
 * Loosely validates email strings, rejecting any doubled dot, through a plain function and a
 * String extension that delegates to it.
 */
package com.meldenix.cloud.util.validator

import kotlin.text.Regex

/**
 * cn : 验证邮箱
 */
fun isValidEmail(email: String): Boolean {
    if (email.contains("..")) {
        return false
    }
    val str = "^[A-Za-z0-9](.*)([@]{1})(.{1,})(\\.)(.{1,})"
    return email.matches(Regex(str))
}

@JvmName("isValidEmailExt")
fun String.isValidEmail() = isValidEmail(this)
