/*
 * Has no members, so its instances carry no data of their own.
 */
package com.obbero.zijingcommentary.bean

class IpLocalMongoDTO
