package com.teltavia.basecomponent.config

//不显示图片
class NoneImage()
