/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.teltavia.onekeylogincomponent.view

object WaitingDialog {

}
