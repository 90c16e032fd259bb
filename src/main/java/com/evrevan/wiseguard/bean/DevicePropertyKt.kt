package com.evrevan.wiseguard.bean
