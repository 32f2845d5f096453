package com.teltavia.basecomponent.http

/**
 * Thrown when a response's code is neither 0 nor in the accepted list.
 */
class IllegalCodeException(val code: String?, override val message: String?) : Exception(message)
