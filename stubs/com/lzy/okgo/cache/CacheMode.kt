// Small working replacement for OkGo's cache modes: requests are never cached.
package com.lzy.okgo.cache

enum class CacheMode { NO_CACHE }
