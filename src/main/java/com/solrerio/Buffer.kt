package com.solrerio

typealias Buffer = okio.Buffer
