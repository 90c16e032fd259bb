package com.evrevan.common.ext.util
