package com.evrevan.wiseguard.ext
