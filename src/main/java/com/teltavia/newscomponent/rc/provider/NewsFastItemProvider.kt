/*
 * Declares an empty open generic class with no members or behavior.
 */
package com.teltavia.newscomponent.rc.provider

open class NewsFastItemProvider<T> {

}
