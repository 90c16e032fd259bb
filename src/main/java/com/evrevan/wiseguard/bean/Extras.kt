package com.evrevan.wiseguard.bean

/**
 * The extras of a deleted-message push; nothing reads its fields, so none are kept.
 */
class Extras
