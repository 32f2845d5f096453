/*
 * Yields true only when the receiver and Configs.needThird are both true.
 */
package com.teltavia.basecomponent.extension

import com.teltavia.basecomponent.config.Configs

fun Boolean.ForceCloseThird(): Boolean = this && Configs.needThird
