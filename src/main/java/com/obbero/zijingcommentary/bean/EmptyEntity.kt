package com.obbero.zijingcommentary.bean

//暂无数据
class EmptyEntity
