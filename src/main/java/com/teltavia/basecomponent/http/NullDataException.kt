package com.teltavia.basecomponent.http

/**
 * Thrown when a response's code is accepted but its data is null.
 */
class NullDataException(val code: String?, override val message: String?) : Exception(message)
