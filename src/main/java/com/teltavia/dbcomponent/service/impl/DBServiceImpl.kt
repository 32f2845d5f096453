/*
 * Declares an empty DBServiceImpl class with no members or behavior.
 */
package com.teltavia.dbcomponent.service.impl

class DBServiceImpl
