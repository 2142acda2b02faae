package com.solrerio.fitness

/** The data files a sync read off the watch. */
class SyncResult(val files: List<ByteArray>)
