package com.teltavia.updatecomponent.data

class UpdateInfoData {
    /**
     * -1 means not set. An installed version below minVersion forces an upgrade.
     */
    var version = -1//版本号 数字
    var minVersion = -1//最低版本号 (小于该版本号强制升级)
    var viewVersion = ""//版本号 给用户看
    var description = ""//版本描述
    var url = ""//apk下载地址
}
