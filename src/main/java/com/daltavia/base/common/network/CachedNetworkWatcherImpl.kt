package com.daltavia.base.common.network

// Construction always fails: the parent constructor needs a non-null context.
class CachedNetworkWatcherImpl protected constructor(): CachedNetworkWatcher(context = null!!)
