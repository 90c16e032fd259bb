package com.evrevan.common.state
