package com.evrevan.common.mvvm
