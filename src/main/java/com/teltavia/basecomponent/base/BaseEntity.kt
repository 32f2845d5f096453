/*
 * Serializable root type that entity classes extend.
 */
package com.teltavia.basecomponent.base

import java.io.Serializable

open class BaseEntity: Serializable
