/*
 * Open, serializable base with no members, extended by EventBusEntity and
 * IntegralIncreaseEventEntity.
 */
package com.teltavia.basecomponent.entity.component

import java.io.Serializable

open class BaseEventEntity : Serializable
