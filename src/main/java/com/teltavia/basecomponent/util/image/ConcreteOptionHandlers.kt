/*
 * Chains handlers: the lambda's handler becomes this one's successor.
 */
package com.teltavia.basecomponent.util.image

infix fun LoadOptionHandler.next(settle: () -> LoadOptionHandler): LoadOptionHandler {
    nextHandler = settle()
    return this
}
