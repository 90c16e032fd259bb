/*
 * Declares an empty public class with no fields or methods.
 */
package com.evrevan.wiseguard;

public class GenerateTestUserSig {}
