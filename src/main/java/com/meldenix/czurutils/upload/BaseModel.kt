package com.meldenix.czurutils.upload

/**
 * Server reply: a status code (1000 is success) and its body.
 */
data class BaseModel<T>(val code: Int, val body: T)
