/*
 * Holds a raw JSON string beside a nested, mutable configuration model. ModuleConfig may nest an
 * OpenData, which may in turn hold a ColumnData. Every property has a default except moduleConfig,
 * which each construction must pass, even if null. Only OpenData.columnId carries logic,
 * normalising its stored value when read.
 */
package com.teltavia.basecomponent.entity.http

data class Ext(var extJson: String? ="",var moduleConfig: ModuleConfig?){

    data class ModuleConfig(var name: String? = "",
                       var hiddenMore:Boolean?=false,
                       var imgUrl: String? ="",
                       var moreName: String? = "",
                       var moreImg: String? = "",
                       var backgroundImage: String? = "",
                       var openData: OpenData? = null ){

        class OpenData{
            var columnDataVo : ColumnData? = null
            var openType:String? = ""
            get() {
                return field
            }
            // strips a trailing ".0" left when the id was parsed as a number
            var columnId:String? = ""
                get() {
                    if(field != null && field!!.endsWith(".0")){
                        // Cuts at the first ".0" found by indexOf, so "10.0" becomes "10".
                        var str = field!!.substring(0,field!!.indexOf(".0"))
                        // Writing back makes the trim persist, so later reads return the stored
                        // value unchanged.
                        field = str
                    }
                    return field
                }
            var columnName:String? = ""
            var tempCode:String? = ""
            var url:String? = ""
            var showMoreButton: Boolean = true
            var showTop:Boolean? = true
            var ext:String? =""
        }

        class ColumnData{
            var columnId:String? = ""
            var columnName:String? = ""
            var isAutoPlayVideo:Boolean?=false
            var isContinuousAutoPlayVideo:Boolean?=false
            var columnImgUrl:String?=""
        }

    }

}
