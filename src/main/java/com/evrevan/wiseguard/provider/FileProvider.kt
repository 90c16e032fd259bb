/*
 * Plain subclass of the AndroidX FileProvider, declared with no added behaviour.
 */
package com.evrevan.wiseguard.provider

class FileProvider : androidx.core.content.FileProvider()
