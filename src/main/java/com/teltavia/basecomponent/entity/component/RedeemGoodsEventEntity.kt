/*
 * Declares a class with no members or supertype, so its instances carry only their type.
 */
package com.teltavia.basecomponent.entity.component

class RedeemGoodsEventEntity
