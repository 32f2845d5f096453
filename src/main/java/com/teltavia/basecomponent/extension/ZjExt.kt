/*
 * Small helpers that run callbacks depending on a response's code, and that test the configured
 * app id.
 */
package com.teltavia.basecomponent.extension

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.http.CustomResponse

/**
 * 接口是否正常
 */
fun <T> CustomResponse<T>.checkReqSuccess(op: () -> Unit) {
  if (checkResSuccess(code))
    op()
}

fun <T> CustomResponse<T>.checkReqSuccessWithElse(callbackSuccess: () -> Unit, callbackFail: () -> Unit) {
  if (checkResSuccess(code))
    callbackSuccess()
  else callbackFail()
}

/**
 * 应用id是否为 44
 */
fun checkZj(): Boolean {
  return Configs.appId == "44"
}

/**
 * 接口返回码是否正常
 */
private fun checkResSuccess(code: Int): Boolean {
  // Both 0 and 200 count as success. Any other code, negative ones included, is a failure.
  return code == 0 || code == 200
}
