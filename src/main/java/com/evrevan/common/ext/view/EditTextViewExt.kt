package com.evrevan.common.ext.view
