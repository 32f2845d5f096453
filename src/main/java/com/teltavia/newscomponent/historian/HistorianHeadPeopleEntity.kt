/*
 * Adds a private label field to NewsEntity, which callers read only through getLabel.
 */
package com.teltavia.newscomponent.historian

import com.teltavia.basecomponent.entity.http.NewsEntity

class HistorianHeadPeopleEntity : NewsEntity(){
    fun getLabel():String {
        return label
    }
    private val label:String =""
}
