/*
 * Copies the three known keys of an Alipay result map into strings; missing keys, null values and
 * a null map leave them empty, and other keys are ignored.
 */
package com.teltavia.paycomponent.dataclass

/**
 * The result map that Alipay's payV2 returns: resultStatus, result and memo.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    var resultStatus: String = ""
    var result: String = ""
    var memo: String = ""

    init {
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value.orEmpty()
                "result" -> result = value.orEmpty()
                "memo" -> memo = value.orEmpty()
            }
        }
    }

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
