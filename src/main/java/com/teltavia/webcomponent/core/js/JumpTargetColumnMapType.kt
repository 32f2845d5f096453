/*
 * Type token that lets fastjson deserialize JSON into a HashMap from String to String.
 */
package com.teltavia.webcomponent.core.js

import com.alibaba.fastjson.TypeReference

internal class JumpTargetColumnMapType : TypeReference<HashMap<String, String>>()
