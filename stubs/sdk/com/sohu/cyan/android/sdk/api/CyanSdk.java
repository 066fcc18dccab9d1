// Stand-in for the Sohu Cyan comment SDK: the real comment service is not rebuilt.
package com.sohu.cyan.android.sdk.api;

public class CyanSdk {
}
