/*
 * Holds no state; its constructor takes a Context and ignores it.
 */
package com.lantetec.u7ed8u56fe;

import android.content.Context;

public class u8fdbu5ea6u7ebf {

    public u8fdbu5ea6u7ebf(Context context) {
    }
}
