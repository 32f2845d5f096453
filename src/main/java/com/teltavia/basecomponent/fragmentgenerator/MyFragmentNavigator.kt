/*
 * Can swap the fragment route just before navigating. When the bundle's "columnInfo" is a
 * ColumnEntity, its columnId is looked up in FragmentPathReplaceConfig.fragmentReplaceMap. The
 * current fragmentFlag is given to orElse as the fallback.
 */
package com.teltavia.basecomponent.fragmentgenerator

import androidx.fragment.app.Fragment
import com.teltavia.basecomponent.extension.orElse
import com.teltavia.dbcomponent.entity.ColumnEntity
import com.xiaojinzi.component.impl.FragmentNavigator

class MyFragmentNavigator(path: String) : FragmentNavigator(path) {

    override fun navigate(): Fragment? {
        val serializable = bundle.getSerializable("columnInfo")
        if (serializable is ColumnEntity) {
            fragmentFlag = FragmentPathReplaceConfig.fragmentReplaceMap[serializable.columnId].orElse(this.fragmentFlag)

        }
        return super.navigate()
    }
}
