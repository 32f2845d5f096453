package com.obbero.zijingcommentary.ui.web.param;

import java.io.Serializable;

/**
 * The extra parameters of a native operation's options, carried along with them; no operation
 * here reads one.
 */
public class NativeParams implements Serializable {
}
