/*
 * Declares FormatPrinter, an interface with no members, for this logging package.
 */
package com.evrevan.common.network.interceptor.logging

interface FormatPrinter
