/*
 * Subclasses the AndroidX FileProvider with no changes, giving the update component its own
 * provider class.
 */
package com.teltavia.updatecomponent.provider

import androidx.core.content.FileProvider

class AppUpdaterFileProvider : FileProvider()
