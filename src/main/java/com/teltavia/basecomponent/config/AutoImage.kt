/*
 * Declares AutoImage, an empty class that @Keep preserves through shrinking.
 */
package com.teltavia.basecomponent.config

import androidx.annotation.Keep

@Keep
class AutoImage
