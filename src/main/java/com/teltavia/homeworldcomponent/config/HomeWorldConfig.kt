/*
 * Holds a single mutable, process-wide home world ID starting at 59.
 */
package com.teltavia.homeworldcomponent.config

object HomeWorldConfig {
    var homeWorldID = 59
}
