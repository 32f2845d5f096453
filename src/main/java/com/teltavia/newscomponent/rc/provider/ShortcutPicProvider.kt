/*
 * Reuses ShortcutProvider's binding and response handling unchanged, swapping only the cell layout
 * for a picture variant and reporting its own view type.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs

class ShortcutPicProvider<T> : ShortcutProvider<T>() {
    override var customItemLayoutRes: Int = com.teltavia.basecomponent.R.layout.shortcut_item_pic_layout

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.SHORTCUT_PIC
}
