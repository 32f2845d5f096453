/*
 * Declares an interface with no members, so implementers supply no methods.
 */
package com.obbero.zijingcommentary.pay

interface OnRechargeStateListener
