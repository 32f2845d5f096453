/*
 * Marker type with no members that every manager passed to BaseDBManager implements.
 */
package com.teltavia.dbcomponent.base

interface ITableManager
