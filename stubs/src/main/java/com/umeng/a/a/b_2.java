package com.umeng.a.a;

/**
 * Stand-in for an internal class of the Umeng analytics SDK (obfuscated name): the owner that a
 * record keeps. Nothing is sent anywhere.
 */
public class b_2 {
}
